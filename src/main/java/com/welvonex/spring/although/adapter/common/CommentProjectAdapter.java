/*
 * Shows comment tags as padded labels. Each label's background is chosen from the item's nature
 * value, and getData hands callers the adapter's backing list.
 */
package com.welvonex.spring.although.adapter.common;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 评论标签
 */
public class CommentProjectAdapter extends QuickAdapter<CommnetListGetContent> {

    public void setOptType(int optType) {
        this.optType = optType;
    }

    private int optType;

    public CommentProjectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public CommentProjectAdapter(Context context, int layoutResId, List<CommnetListGetContent> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommnetListGetContent item) {
        TextView text = helper.getView(R.id.tv_person_project_content);
        // Padding is given in dp and converted to pixels for the screen density: 10 dp left and
        // right, 3 dp top and bottom. At a density of 2 that comes to 20 and 6 pixels.
        text.setPadding(UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 3), UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 3));
        text.setText(item.getCommentTag());
        // Only a nature of exactly 0 gets the light filled background. Every other value,
        // including negatives, falls to the grey shape.
        if (item.getNature() == 0) {
            text.setBackgroundResource(R.drawable.common_rect_fbf3e8_15_shape);
        } else {
            text.setBackgroundResource(R.drawable.common_rect_eee_shape);
        }
    }

    @Override
    public List<CommnetListGetContent> getData() {
        // Returns the inherited data field directly rather than building a new list here.
        return data;
    }

}
