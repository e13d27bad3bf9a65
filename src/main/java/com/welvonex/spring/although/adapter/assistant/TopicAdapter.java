/*
 * Binds one article row: the publisher's name and avatar, the formatted creation time, the cover
 * image, the title and the description. The three-argument constructor loads two option sets, one
 * for the avatar and one for the cover; with the two-argument constructor both stay null.
 */
package com.welvonex.spring.although.adapter.assistant;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.assistant.ArticlePublisherModel;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class TopicAdapter extends QuickAdapter<EsarticleModel> {
    DisplayImageOptions options;
    DisplayImageOptions headerOptions;

    public TopicAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TopicAdapter(Context context, int layoutResId, List<EsarticleModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getTopicHeader(context);
        headerOptions = ImageLoaderConfig.initAdapterOptions();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EsarticleModel item) {

        ImageView ivTopicHeader = helper.getView(R.id.iv_topic_header);
        TextView tvHeaderName = helper.getView(R.id.tv_header_name);
        TextView tvHeaderTime = helper.getView(R.id.tv_header_time);
        TextView tvTopicTitle = helper.getView(R.id.tv_topic_title);
        TextView tvTopicContent = helper.getView(R.id.tv_topic_content);
        ImageView ivCover = helper.getView(R.id.iv_cover);

        ArticlePublisherModel articleModel = item.getArticlePublisher();
        // The publisher's name is preferred, and the nickname replaces it only when the name is
        // empty. For example, a publisher with an empty name and a non-empty nickname shows the
        // nickname.
        if (EmptyUtils.isNotEmpty(articleModel)) {
            tvHeaderName.setText(articleModel.getName());
            if (!EmptyUtils.isNotEmpty(articleModel.getName())) {
                tvHeaderName.setText(articleModel.getNickName());
            }
            ImageLoader.getInstance().displayImage(articleModel.getAvatar(), ivTopicHeader, headerOptions);
        } else {
            tvHeaderName.setText("");
            ImageLoader.getInstance().displayImage(null, ivTopicHeader, headerOptions);
        }
        tvHeaderTime.setText(TimeUtils.getTime(item.getCreateTime()));
        // The cover uses options and the avatar uses headerOptions; the two sets come from
        // different ImageLoaderConfig calls.
        ImageLoader.getInstance().displayImage(item.getImgUrl(), ivCover, options);
        tvTopicTitle.setText(item.getTitle());
        tvTopicContent.setText(item.getDesc());
    }
}
