/*
 * Shows TagModel filter options and marks the option whose id matches isSelectId with the
 * chosen-tag background and the accent text colour. When type is 1, the text view gets a fixed
 * size and centred text. Neither setter calls notifyDataSetChanged, so after changing type or
 * isSelectId the caller must refresh the adapter for rows already on screen to update.
 */
package com.welvonex.spring.although.adapter.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.TagModel;

import java.util.List;

/**
 * 过滤器
 */
public class FilterAdapter extends QuickAdapter<TagModel> {

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A value of 1 selects the fixed-size, centred layout; any other value keeps the layout's own
     * size.
     */
    private int type;

    public int getIsSelectId() {
        return isSelectId;
    }

    public void setIsSelectId(int isSelectId) {
        this.isSelectId = isSelectId;
    }

    /**
     * Compared against item ids, not positions. It defaults to 0, so an item with id 0 shows as
     * selected until this is set.
     */
    private int isSelectId;

    public FilterAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public FilterAdapter(Context context, int layoutResId, List<TagModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TagModel item) {
        TextView text = helper.getView(R.id.tv_all);
        LinearLayout llContain = helper.getView(R.id.ll_contain);
        text.setText(item.getValue());
        if (item.getId() == isSelectId) {
            llContain.setBackgroundResource(R.mipmap.icon_choose_already_tag);
            text.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        }else {
            text.setTextColor(UIUtils.getColor(R.color.color_aaaaaa));
            llContain.setBackgroundResource(R.drawable.common_rect_f6f6f6_4_shape);
        }
        // Width comes from sh_length_85 and height from sh_length_33. When type is not 1 the
        // params are left untouched, so if a row view is reused it keeps any fixed size set
        // earlier.
        if (type == 1){
            ViewGroup.LayoutParams params = text.getLayoutParams();
            params.width = UIUtils.getDimens(R.dimen.sh_length_85);
            params.height = UIUtils.getDimens(R.dimen.sh_length_33);
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(params);
        }
    }

    @Override
    public List<TagModel> getData() {
        return data;
    }
}
