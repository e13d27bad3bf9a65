/*
 * Binds review entries to rows: the reviewer's avatar and nickname through initPerson, the review
 * text, a grid of attached photos, a badge for one cashback status, a star rating and the
 * formatted creation time. Each convert call builds a new photo adapter for its row, so photos
 * never carry over between recycled rows. Avatars load through the shared ImageLoader with the
 * options held in this adapter.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.library.thirdparty.widgets.SimpleRatingBar;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.evaluate.ShowPhotoAdapter;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.inner.UploadPersonModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

public class OrderEvaluateAdapter extends QuickAdapter<CommnetListGetContent> {
    /**
     * Avatar display options; only the constructor that takes a data list assigns them.
     */
    DisplayImageOptions options;

    public OrderEvaluateAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public OrderEvaluateAdapter(Context context, int layoutResId, List<CommnetListGetContent> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.initAdapterOptions();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommnetListGetContent item) {
        UploadPersonModel uploadPersonModel = item.getUserInfo();
        initPerson(helper, uploadPersonModel);

        TextView tvEvaluateDesc = helper.getView(R.id.tv_evaluate_desc);
        BaseGridView gridView = helper.getView(R.id.gv_evaluate_content);
        ImageView ivSelectiveEvaluation = helper.getView(R.id.iv_selective_evaluation);
        // When there are image URLs, a fresh ShowPhotoAdapter is attached to the grid and then
        // filled with replaceAll. Without images the grid is hidden rather than left showing the
        // previous row's photos.
        if (EmptyUtils.isNotEmpty(item.getImgUrls())) {
            ShowPhotoAdapter showPhotoAdapter = new ShowPhotoAdapter(context, R.layout.layout_item_photo);
            gridView.setAdapter(showPhotoAdapter);
            showPhotoAdapter.replaceAll(item.getImgUrls());
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }

        // Only cashback status 3 shows the selective-evaluation badge; every other value hides it.
        if (item.getCashbackStatus() == 3) {
            ivSelectiveEvaluation.setVisibility(View.VISIBLE);
        } else {
            ivSelectiveEvaluation.setVisibility(View.GONE);
        }
        SimpleRatingBar rtRatingBar = helper.getView(R.id.rt_rating_bar);
        if (EmptyUtils.isNotEmpty(item.getContent())) {
            tvEvaluateDesc.setText(item.getContent());
        } else {
            tvEvaluateDesc.setText("");
        }

        // The total passes through TextViewUtils.exceptTen before it reaches the rating bar, and
        // the bar is marked as an indicator so it only displays the score.
        rtRatingBar.setRating(TextViewUtils.exceptTen(item.getTotal()));
        rtRatingBar.setIndicator(true);
        TextView tvEvaluateTime = helper.getView(R.id.tv_evaluate_time);
        tvEvaluateTime.setText(TimeUtils.getTime(item.getCreateTime()));
    }

    /**
     * Fills the avatar and nickname when the reviewer model and each field are present. A missing
     * model or field resets the corresponding view.
     */
    private void initPerson(BaseAdapterHelper helper, UploadPersonModel personModel) {
        ImageView ivHeader = helper.getView(R.id.iv_default_header);
        TextView tvEvaluateNickName = helper.getView(R.id.tv_evaluate_nick_name);
        if (!EmptyUtils.isEmpty(personModel)) {
            if (EmptyUtils.isNotEmpty(personModel.getAvatar())) {
                ImageLoader.getInstance().displayImage(personModel.getAvatar(), ivHeader, options);
            } else {
                // A null URI still goes through ImageLoader with the same options, so the view's
                // pending load is replaced and the options decide what is shown for an empty URI.
                ImageLoader.getInstance().displayImage(null, ivHeader, options);
            }


            if (EmptyUtils.isNotEmpty(personModel.getNickName())) {
                tvEvaluateNickName.setText(personModel.getNickName());
            } else {
                tvEvaluateNickName.setText("");
            }
        } else {
            ImageLoader.getInstance().displayImage(null, ivHeader, options);
            tvEvaluateNickName.setText("");
        }
    }
}
