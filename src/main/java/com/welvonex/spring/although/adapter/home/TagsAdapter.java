/*
 * Binds tag models to tag chips and shows each tag's name. When the adapter is put into mode 1
 * through setOptType, each chip gets the chosen-tag background, the delete icon and the accent
 * text colour. The mode is a single field for the whole adapter, so it applies to every row bound
 * after it is set, not to individual items.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public class TagsAdapter extends QuickAdapter<SubItemMenuModel> {
    private int optType;//1 表示点击在已选择的tag上，0表示点击在推荐的tag上

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public TagsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    public TagsAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }
    @Override
    protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView tvConsultation = helper.getView(R.id.tv_consultation_tag);
        LinearLayout llChooseTag = helper.getView(R.id.ll_choose_tag);
        ImageView ivChooseTagDelete = helper.getView(R.id.iv_choose_tag_delete);
        tvConsultation.setText(item.getName());
        // Any value other than 1, including the default 0, skips the restyle, so the chip keeps
        // whatever background, icon and colour its views already have.
        if (optType==1){
            llChooseTag.setBackgroundResource(R.mipmap.icon_choose_already_tag);
            ivChooseTagDelete.setImageResource(R.mipmap.icon_choose_tag_delete);
            tvConsultation.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        }
    }

    public List<SubItemMenuModel> getData() {
        return data;
    }
}
