/*
 * Drives a RecyclerView of solution cards for the home page, each with a rounded image and a
 * title. The list comes from the constructor or from setmDatas, which swaps it and refreshes every
 * row. When ImageLoader finishes an image, the adapter rounds its corners and keeps the result in
 * a map keyed by image URI, so later loads of the same URI reuse the rounded copy. A tap on a card
 * passes its SolutionListHomeModel to the registered GalleryCallback.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ScreenUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.home.SolutionListHomeModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolder> {
    /**
     * Maps each image URI to its rounded-corner version; the loading listener in onBindViewHolder
     * fills it.
     */
    private  HashMap<String,Bitmap> bitMap = new HashMap<>();
    private Context context;
    private LayoutInflater mInflater;
    private List<SolutionListHomeModel> mDatas;
    DisplayImageOptions options;
    private GalleryCallback galleryCallback;

    public ProgramAdapter(Context mcontext, List<SolutionListHomeModel> datats) {
        this.context = mcontext;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        options = ImageLoaderConfig.initHomeShape();
    }

    public void setGalleryCallback(GalleryCallback galleryCallback) {
        this.galleryCallback = galleryCallback;
    }

    public interface GalleryCallback{
        void galleryCallback(SolutionListHomeModel model);
    }
    public List<SolutionListHomeModel> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<SolutionListHomeModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.layout_item_home_program,viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Child views are looked up once per holder here and stored on it, so binding does not
        // search the layout again.
        viewHolder.mImg = view.findViewById(R.id.iv_home_program);
        viewHolder.rl = view.findViewById(R.id.rl_home_topic_item);
        viewHolder.htContain = view.findViewById(R.id.ht_contain);
        viewHolder.mTxt = view.findViewById(R.id.tv_home_program_title);
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final SolutionListHomeModel item = mDatas.get(i);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.htContain.getLayoutParams();
        // Margins are set in both branches because a holder that showed position 0 can be reused
        // for another position. The first card gets margin15 on both sides and the others only on
        // the right, so the row starts indented and the cards are spaced one margin15 apart.
        if(i==0){
            lp.leftMargin= UIUtils.getDimens(R.dimen.margin15);
            lp.rightMargin=UIUtils.getDimens(R.dimen.margin15);
        }else{
            lp.leftMargin=UIUtils.getDimens(R.dimen.sh_length_0);
            lp.rightMargin=UIUtils.getDimens(R.dimen.margin15);
        }
        String  homeImageUrl = item.getHomeImgUrl();
        // An item with an empty home image URL shows its general image URL instead.
        if(EmptyUtils.isEmpty(homeImageUrl)){
            homeImageUrl = item.getImgUrl();
        }
        ImageLoader.getInstance().displayImage(homeImageUrl, viewHolder.mImg, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // On the first completion for a URI, the loaded bitmap is rounded with a
                    // radius of 5 dp converted to pixels, stored, and shown in place of the square
                    // image. Later completions for that URI show the stored copy and skip the
                    // rounding.
                    final Bitmap bitmap = bitMap.get(imageUri);
                    if(EmptyUtils.isEmpty(bitmap)){
                    Bitmap map = ImageUtils.getRoundedCornerBitmap(loadedImage, ScreenUtils.dpToPx(context,5),context);
                    bitMap.put(imageUri,map);
                    viewHolder.mImg.setImageBitmap(map);
                }else{
                    viewHolder.mImg.setImageBitmap(bitmap);
                }
            }
        });
        // The item is stored on the card and read back when it is tapped, so a recycled card
        // reports its current item.
        viewHolder.rl.setTag(item);
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!EmptyUtils.isEmpty(galleryCallback)){
                    galleryCallback.galleryCallback((SolutionListHomeModel) v.getTag());
                }
            }
        });
        viewHolder.mTxt.setText(item.getTitle());
    }




    public static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl;
        LinearLayout htContain;
        ImageView mImg;
        TextView mTxt;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
