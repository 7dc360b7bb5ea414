/*
 * Checkable row holder for one app junk rule: it looks up the rule's app by package to fill the
 * title and icon, shows the rule's checked state, and sets a formatted size that stays hidden. The
 * base class reaches the checkbox through getCheckable.
 */
package com.ralrobex.app.security.tool.clean.adapter.expandable;

import app.ads.support.CheckableViewHolder;
import app.ads.support.FileUtils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.app.security.tool.R;
import com.security.base.BaseApplication;
import com.security.base.utils.junk.Rule;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

public class RuleViewHolder extends CheckableViewHolder {

    private TextView titleText;
    private TextView subtitleText;
    private View dividerView;
    private CheckBox checkBox;
    private TextView sizeText;
    private ImageView iconView;

    public RuleViewHolder(View view) {
        super(view);

        titleText = view.findViewById(R.id.tv_junk_pkg_name);
        subtitleText = view.findViewById(R.id.tv_junk_des);
        dividerView = view.findViewById(R.id.viewBottomLine);
        checkBox = view.findViewById(R.id.cb_junk_check);
        sizeText = view.findViewById(R.id.tv_junk_size);
        iconView = view.findViewById(R.id.im_logo_bottom);
    }

    @Override
    public Checkable getCheckable() {
        return checkBox;
    }

    public void bind(Rule rule) {
        // A rule without a package binds nothing, so the row's views keep whatever they held
        // before.
        if (rule.getPkg() == null || rule.getPkg().isEmpty()) {
            return;
        }

        // Null means no app info was found for the package; both the title fallback and the icon
        // check for it.
        AppInfo appInfo = AppInfoHelper.getAppInfo(BaseApplication.getContext(), rule.getPkg());

        // An empty rule title falls back to the app's name, when the app is installed. A null title
        // is not handled here.
        titleText.setText(rule.getTitle().isEmpty() && appInfo != null ? appInfo.getAppName() : rule.getTitle());
        titleText.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        checkBox.setChecked(rule.isChecked());
        sizeText.setVisibility(View.GONE);
        sizeText.setText(FileUtils.formatSize(itemView.getContext(), rule.getSize()));
        // With no app info the icon is cleared, rather than left over from an earlier bind.
        iconView.setImageDrawable(appInfo != null ? appInfo.getIcon() : null);
    }
}
