/*
 * Lists recommended articles under a single heading: the first row shows the title and its divider
 * line, and later rows hide them. Each row shows the article title and description, and tapping
 * either the description or the check-all area sends that row's EsarticleModel to the
 * RecommendCallback.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;

import java.util.List;

public class RecommendAdapter extends QuickAdapter<EsarticleModel> {
    private RecommendCallback recommendCallback;

    public void setRecommendCallback(RecommendCallback recommendCallback) {
        this.recommendCallback = recommendCallback;
    }

    public RecommendAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public RecommendAdapter(Context context, int layoutResId, List<EsarticleModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EsarticleModel item) {
        TextView tvRecommendTitle = helper.getView(R.id.tv_recommend_title);
        View tvRecommendTitleLine = helper.getView(R.id.tv_recommend_title_line);
        // Visibility is set in both branches because rows are recycled; otherwise a view that once
        // held position 0 would keep the heading at another position.
        if(helper.getPosition()==0){
            tvRecommendTitle.setVisibility(View.VISIBLE);
            tvRecommendTitleLine.setVisibility(View.VISIBLE);
        }else{
            tvRecommendTitle.setVisibility(View.GONE);
            tvRecommendTitleLine.setVisibility(View.GONE);
        }
        LinearLayout llCheckAll = helper.getView(R.id.ll_check_all);
        TextView tvQuestionTitle = helper.getView(R.id.tv_question_title);
        TextView tvCommentDesc = helper.getView(R.id.tv_comment_desc);
        // Both clickable views carry the item as their tag and call the same detail method,
        // reading the tag at click time so that a recycled row reports its current article.
        llCheckAll.setTag(item);
        llCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!EmptyUtils.isEmpty(recommendCallback)){
                    recommendCallback.detail((EsarticleModel) v.getTag());
                }
            }
        });
        tvCommentDesc.setTag(item);
        tvCommentDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!EmptyUtils.isEmpty(recommendCallback)){
                    recommendCallback.detail((EsarticleModel) v.getTag());
                }
            }
        });
        tvQuestionTitle.setText(item.getTitle());
        tvCommentDesc.setText(item.getDesc());
    }

    public interface RecommendCallback{
        /**
         * 推荐查看详情
         * @param model
         */
        void detail(EsarticleModel model);
    }
}
