/*
 * Fills one list row for each cleanup rule in a BaseQuickAdapter: title, size, checkbox state and
 * the owning app's icon. The rule's package is looked up once, and the result decides both the
 * title fallback and whether an icon is shown. Checkbox taps go out through the adapter's child
 * click mechanism.
 */
package com.ralrobex.app.security.tool.clean.adapter;

import app.ads.support.FileUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrobex.app.security.tool.R;
import com.security.base.utils.junk.Rule;
import com.security.base.utils.packages.AppInfo;
import com.security.base.utils.packages.AppInfoHelper;

import java.util.List;

public class AppJunkAdapter  extends BaseQuickAdapter<Rule, BaseViewHolder> {

    private Context context;

    public AppJunkAdapter(Context context, int layoutResId, @NonNull List<Rule> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rule item) {
        // A rule with a null or empty package returns before anything is set, so the row keeps
        // whatever its views already held.
        if (item.getPkg() == null || item.getPkg().isEmpty()) {
            return;
        }
        // Looked up once and reused for the title and for the icon below, both of which allow for
        // null.
        AppInfo appInfo = AppInfoHelper.getAppInfo(context, item.getPkg());

        // An empty rule title falls back to the installed app's name; an app that is not installed
        // shows the rule's own title and no icon.
        String title = item.getTitle().isEmpty() && appInfo != null ? appInfo.getAppName() : item.getTitle();
        // As in the cache adapter, setGone with true shows the view and false hides it.
        helper
                .setText(R.id.main_text, title)
                .setGone(R.id.extra_desc_text, false)
                .setGone(R.id.img_divider, false)
                .setChecked(R.id.checkBox, item.isChecked())
                .setGone(R.id.text_view_size, true)
                .setText(R.id.text_view_size, FileUtils.formatSize(helper.itemView.getContext(), item.getSize()))
                .setImageDrawable(R.id.app_icon, appInfo != null ? appInfo.getIcon() : null)
                .addOnClickListener(R.id.checkBox);

    }
}
