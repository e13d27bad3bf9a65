/*
 * Binds a user's consultation questions: the creation time, the title, a flow of tag chips and a
 * recommend link, with a shadow applied to each card. Taps go to a MyQuestionCallback: the
 * recommend link sends the row's SubMyConsultationModel, and a tag chip sends the SubItemMenuModel
 * at the tapped position. The tag flow keeps one MyQuestionTagAdapter per row view and refills it
 * on each bind.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.SubMyConsultationModel;
import com.welvonex.spring.although.utils.ShadowUtils;

import java.util.List;

public class MyQuestionAdapter extends QuickAdapter<SubMyConsultationModel> {
    private MyQuestionCallback questionCallback;

    public void setQuestionCallback(MyQuestionCallback questionCallback) {
        this.questionCallback = questionCallback;
    }

    public MyQuestionAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MyQuestionAdapter(Context context, int layoutResId, List<SubMyConsultationModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SubMyConsultationModel item) {
        TextView tvQuestionTime = helper.getView(R.id.tv_question_time);
        LinearLayout llMyQuestionContain =  helper.getView(R.id.ll_my_question_contain);
        tvQuestionTime.setText(TimeUtils.getTime(item.getCreateTime(),TimeUtils.DEFAULT_DATE_FORMAT));
        TextView tvQuestionContent = helper.getView(R.id.tv_my_question_content);
        LinearLayout llCheckRecommend = helper.getView(R.id.ll_check_recommend);
        // The model travels as the view's tag and is read back at click time, so after recycling a
        // tap reports the item the row shows now.
        llCheckRecommend.setTag(item);
        llCheckRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!EmptyUtils.isEmpty(questionCallback)){
                    questionCallback.recommend((SubMyConsultationModel) v.getTag());
                }
            }
        });
        tvQuestionContent.setText(item.getQestionTitle());
        FlowLayout flTag = helper.getView(R.id.fl_tag);
        // With no tags the flow is hidden but keeps its adapter, which a later bind of this
        // recycled view will refill.
        if(EmptyUtils.isEmpty(item.getTags())){
            flTag.setVisibility(View.GONE);
        }else{
            flTag.setVisibility(View.VISIBLE);
            // The first bind of a row view creates the tag adapter, and later binds reuse it
            // through replaceAll instead of building a new one. This relies on the flow's adapter
            // being a MyQuestionTagAdapter for the cast below.
            if(EmptyUtils.isEmpty(flTag.getAdapter())){
                MyQuestionTagAdapter myQuestionTagAdapter = new MyQuestionTagAdapter(context, R.layout.layout_item_my_question_tag,item.getTags());
                flTag.setAdapter(myQuestionTagAdapter);
            }else{
                MyQuestionTagAdapter adapter = (MyQuestionTagAdapter) flTag.getAdapter();
                adapter.replaceAll(item.getTags());
            }
            flTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    if(!EmptyUtils.isEmpty(questionCallback)){
                        // The tag is looked up from the flow's current adapter when tapped, so it
                        // matches the tags shown at that moment rather than those from an earlier
                        // bind.
                        questionCallback.questionTag(((MyQuestionTagAdapter) flTag.getAdapter()).getItem(position));
                    }
                }
            });
        }
        ShadowUtils.setShadow(context,llMyQuestionContain);
    }

    public interface MyQuestionCallback{
        /**
         * 问题推荐查看
         * @param model
         */
        void recommend(SubMyConsultationModel model);

        /**
         * 问题标签跳转
         * @param tag
         */
        void questionTag(SubItemMenuModel tag);
    }
}
