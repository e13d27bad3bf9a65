/*
 * Binds a list of AlikeItemsModel entries into ranked rows, each showing a rank label, the item
 * name and a background chosen by position. The first three positions get their own image
 * backgrounds with left padding and vertical centering. Rows from the fourth onward get one shared
 * plain shape with the text centered. All binding happens in convert, using the row position
 * reported by the helper.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.AlikeItemsModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AlikeItemsAdapter extends QuickAdapter<AlikeItemsModel> {


    public AlikeItemsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private DisplayImageOptions displayImageOptions;

    public AlikeItemsAdapter(Context context, int layoutResId, List<AlikeItemsModel> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, AlikeItemsModel item) {
        TextView tvAlikeLeft = (TextView) helper.getView(R.id.tv_alike_left);
        TextView tvAlikeContent = (TextView) helper.getView(R.id.tv_alike_center);
        TextView view = (TextView) helper.getView(R.id.tv_alike_right);
        // The rank label is one-based, so position 0 shows NO.1 and position 4 shows NO.5.
        tvAlikeLeft.setText("NO." + (helper.getPosition() + 1));
        tvAlikeContent.setText(item.getName());
        // Every branch sets background, gravity and padding together, so a view reused for another
        // position carries none of the earlier styling over.
        switch (helper.getPosition()) {
            case 0:
                tvAlikeContent.setBackgroundResource(R.mipmap.icon_project_no_one);
                tvAlikeContent.setGravity(Gravity.CENTER_VERTICAL);
                // The 28 dp left inset is converted to pixels for the screen density of context.
                tvAlikeContent.setPadding(UIUtil.dip2px(context, 28), 0, 0, 0);
                break;
            case 1:
                tvAlikeContent.setBackgroundResource(R.mipmap.icon_project_no_two);
                tvAlikeContent.setGravity(Gravity.CENTER_VERTICAL);
                tvAlikeContent.setPadding(UIUtil.dip2px(context, 28), 0, 0, 0);
                break;
            case 2:
                tvAlikeContent.setBackgroundResource(R.mipmap.icon_project_no_three);
                tvAlikeContent.setGravity(Gravity.CENTER_VERTICAL);
                tvAlikeContent.setPadding(UIUtil.dip2px(context, 28), 0, 0, 0);
                break;
            // Positions 3 and above share one look and reset padding to zero.
            default:
                tvAlikeContent.setBackgroundResource(R.drawable.common_rect_eee_shape);
                tvAlikeContent.setGravity(Gravity.CENTER);
                tvAlikeContent.setPadding(0, 0, 0, 0);
                break;
        }
    }
}
