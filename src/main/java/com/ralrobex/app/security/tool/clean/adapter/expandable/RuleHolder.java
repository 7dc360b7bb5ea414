/*
 * View holder for one rule-based junk entry in the expandable list. bind resets the row and maps
 * the rule's numeric junk type to a label. It titles the row with the installed app's name
 * followed by that label, or with the rule's own title when the app is not found. A checkbox
 * listener copies the box's state back into the rule, which is where the selection is kept.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.ExpandableChildViewHolder;
import app.ads.support.FileUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseApplication;
import com.security.base.utils.junk.Rule;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

public class RuleHolder extends ExpandableChildViewHolder {

    private TextView titleView;
    private TextView extraView;
    private View dividerView;
    private CheckBox checkBox;
    private TextView sizeView;
    private ImageView iconView;

    public RuleHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.main_text);
        extraView = itemView.findViewById(R.id.extra_desc_text);
        dividerView = itemView.findViewById(R.id.img_divider);
        checkBox = itemView.findViewById(R.id.checkBox);
        sizeView = itemView.findViewById(R.id.text_view_size);
        iconView = itemView.findViewById(R.id.app_icon);
    }

    /**
     * Reads the box after the click has toggled it; the clicked view is unused.
     */
    private void onCheckChanged(Rule child, View v) {
        child.setChecked(checkBox.isChecked());
    }

    public void bind(final Rule child) {
        // Without a package, bind returns before any view or listener is set, so the row keeps its
        // earlier content and checkbox listener.
        if (child.getPkg() == null || child.getPkg().isEmpty()) {
            return;
        }
        extraView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        checkBox.setChecked(child.isChecked());
        sizeView.setVisibility(View.VISIBLE);
        sizeView.setText(FileUtils.formatSize(itemView.getContext(), child.getSize()));

        String junkName;
        // Any code without a case here, such as 105, gets "unknown". The label appears only when
        // the app is found; otherwise the rule's title is shown instead.
        switch (child.getJunkType()) {
            case 100:
                junkName = "cache";
                break;
            case 101:
                junkName = "picture cache";
                break;
            case 102:
                junkName = "video cache";
                break;
            case 103:
                junkName = "ad cache";
                break;
            case 104:
                junkName = "music cache";
                break;
            case 200:
                junkName = "logs";
                break;
            case 300:
                junkName = "temp files";
                break;
            case 400:
                junkName = "junk file";
                break;
            case 500:
                junkName = "thumbnail files";
                break;
            default:
                junkName = "unknown";
                break;
        }

        // Replaced on every bind, so the holder writes only into the rule it currently shows.
        checkBox.setOnClickListener(view -> onCheckChanged(child, view));

        AppInfo appInfo = AppInfoHelper.getAppInfo(BaseApplication.getContext(), child.getPkg());
        // Without app info, the rule's own title shows and no icon. For example, an app named
        // Gallery with junk type 101 shows "Gallery picture cache".
        if (appInfo != null) {
            iconView.setImageDrawable(appInfo.getIcon());
            titleView.setText(String.format("%s %s", appInfo.getAppName(), junkName));
        } else {
            iconView.setImageDrawable(null);
            titleView.setText(child.getTitle());
        }
    }
}
