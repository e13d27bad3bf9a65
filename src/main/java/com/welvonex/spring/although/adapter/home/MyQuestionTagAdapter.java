/*
 * Renders each SubItemMenuModel as one tag chip showing its name; MyQuestionAdapter attaches it to
 * a row's FlowLayout and reads tapped tags back through getItem.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public class MyQuestionTagAdapter extends QuickAdapter<SubItemMenuModel>{
    public MyQuestionTagAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MyQuestionTagAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        // Only getName is shown, but the whole model remains the list item, and that model is what
        // a tag tap hands on.
        TextView myQuestionContent = helper.getView(R.id.tv_my_question_tag_content);
        myQuestionContent.setText(item.getName());
    }
}
