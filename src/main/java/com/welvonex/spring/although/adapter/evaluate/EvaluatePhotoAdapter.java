/*
 * Binds a grid of evaluation photos in which one model can stand for an add-photo tile: that tile
 * shows the app's plus icon with its delete button hidden, while every other model loads its photo
 * URL with the delete button shown. Tapping a delete button hands that row's model to the
 * EvaluatePhotoCallback registered through the setter; the adapter itself does not remove anything
 * from its list.
 */
package com.welvonex.spring.although.adapter.evaluate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.evaluate.EvaluatePhotoModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class EvaluatePhotoAdapter extends QuickAdapter<EvaluatePhotoModel>{
    private EvaluatePhotoCallback evaluatePhotoCallback;
    /**
     * 图片对象
     */
    private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();

    public void setEvaluatePhotoCallback(EvaluatePhotoCallback evaluatePhotoCallback) {
        this.evaluatePhotoCallback = evaluatePhotoCallback;
    }

    public EvaluatePhotoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public EvaluatePhotoAdapter(Context context, int layoutResId, List<EvaluatePhotoModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EvaluatePhotoModel item) {
        ImageView iconDeletePhoto = helper.getView(R.id.icon_delete_photo);
        ImageView photo = helper.getView(R.id.iv_evaluate_photo);
        // The tag is rewritten on every bind, so a recycled row reports the model it shows now,
        // not the one it first showed.
        iconDeletePhoto.setTag(item);
        iconDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof test lets through only a row tagged with an EvaluatePhotoModel,
                // and the call is skipped while EmptyUtils reports the callback as empty.
                if(!EmptyUtils.isEmpty(evaluatePhotoCallback) && v.getTag() instanceof EvaluatePhotoModel){
                    evaluatePhotoCallback.deletePhoto((EvaluatePhotoModel)v.getTag());
                }
            }
        });
        if(item.isAddPhoto()){
          //加号显示，删除按钮不显示
            iconDeletePhoto.setVisibility(View.GONE);
           //加号图片显示
            String url = "drawable://" + R.mipmap.icon_add_photo;
            ImageLoader.getInstance().displayImage(url,photo,displayImageOptions);

        }else{
            //显示其他图片，删除按钮显示
            ImageLoader.getInstance().displayImage(item.getPhotoUrl(),photo,displayImageOptions);
            iconDeletePhoto.setVisibility(View.VISIBLE);
        }
    }
    public interface EvaluatePhotoCallback{
        /**
         * 删除图片
         * @param model
         */
        void deletePhoto(EvaluatePhotoModel model);
    }
}
