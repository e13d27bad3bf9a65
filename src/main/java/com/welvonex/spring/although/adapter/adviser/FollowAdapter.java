/*
 * Shows each ProjectGetContent as a row with its name and applies a shadow to the row's container
 * through ShadowUtils on every bind.
 */
package com.welvonex.spring.although.adapter.adviser;

import android.content.Context;
import android.widget.LinearLayout;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.utils.ShadowUtils;

import java.util.List;

public class FollowAdapter extends QuickAdapter<ProjectGetContent> {
    public FollowAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public FollowAdapter(Context context, int layoutResId, List<ProjectGetContent> data) {
        super(context, layoutResId, data);
    }

    @Override protected void convert(BaseAdapterHelper helper, ProjectGetContent item) {
        helper.setText(R.id.tv_follow_name, item.getName());

        LinearLayout llFollowContain = helper.getView(R.id.ll_follow_contain);

        // Runs on every bind, including when a row view is reused for another item.
        ShadowUtils.setShadow(context, llFollowContain);
    }

    /**
     * Returns the live data list, not a copy.
     */
    @Override
    public List<ProjectGetContent> getData() {
        return this.data;
    }
}
