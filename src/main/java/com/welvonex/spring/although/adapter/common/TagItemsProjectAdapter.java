/*
 * Shows effect tag names as labels whose text size depends on the type value set by the caller.
 */
package com.welvonex.spring.although.adapter.common;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.EffectTagsModel;

import java.util.List;

/*
 * 效果标签
 */
public class TagItemsProjectAdapter extends QuickAdapter<EffectTagsModel> {

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A value of 1 gives small 9 sp text and anything else gives 12 sp; setTextSize with a single
     * argument uses scaled pixels. Set it before rows are bound, because the setter does not
     * refresh the list.
     */
    private int type;

    public TagItemsProjectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TagItemsProjectAdapter(Context context, int layoutResId, List<EffectTagsModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EffectTagsModel item) {
        TextView text = helper.getView(R.id.tv_person_project_content);
        if (type == 1){
            text.setTextSize(9);
        }else {
            text.setTextSize(12);
        }
        text.setText(item.getName());
    }

    @Override
    public List<EffectTagsModel> getData() {
        return data;
    }
}
