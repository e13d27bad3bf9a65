/*
 * Feeds a RecyclerView with topic article cards, each showing the article's home image and its
 * title. The image is loaded through Universal Image Loader with display options built once in the
 * constructor. The list is held by reference and replaced through setmDatas, which refreshes every
 * row. A tap on a card passes the article bound to it to the GalleryCallback the caller
 * registered.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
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
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class TopicGalleyAdapter extends RecyclerView.Adapter<TopicGalleyAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<EsarticleModel> mDatas;
    DisplayImageOptions options;

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(View arg0)
        {
            super(arg0);
        }
        ImageView mImg;
        TextView mTxt;
        RelativeLayout rl;
        LinearLayout htContain;
    }
    private GalleryCallback galleryCallback;

    public void setGalleryCallback(GalleryCallback galleryCallback) {
        this.galleryCallback = galleryCallback;
    }

    public interface GalleryCallback{
        void galleryCallback(EsarticleModel esarticleModel);
    }
    public List<EsarticleModel> getmDatas() {
        return mDatas;
    }
    /**
     * Swaps in the new list and redraws all rows in one pass, so callers need no separate notify
     * call.
     */
    public void setmDatas(List<EsarticleModel> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }
    /**
     * The inflater and image options are created once here and reused for every card.
     */
    public TopicGalleyAdapter(Context context, List<EsarticleModel> mDatas){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        options = ImageLoaderConfig.initHomeShape();
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Each holder looks its views up once, so binding never searches the view tree again.
        // onBindViewHolder casts ht_contain's layout params to RecyclerView.LayoutParams, which
        // holds only while that view is the row's root. Inflating against the parent with
        // attachToRoot false is what creates those params.
        View view = mInflater.inflate(
                R.layout.layout_item_home_topic, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.iv_home_topic);
        viewHolder.rl = (RelativeLayout) view.findViewById(R.id.rl_home_topic_item);
        viewHolder.htContain = (LinearLayout) view.findViewById(R.id.ht_contain);
        viewHolder.mTxt = (TextView) view
                .findViewById(R.id.tv_home_topic_title);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        EsarticleModel esarticle = mDatas.get(i);
        int position = i;
        // The first card gets margin15 on both sides and every later card only on its right, so
        // neighbouring cards sit one margin15 apart. For example, three cards get left margins
        // margin15, 0, 0 and right margins margin15 on all three. Both branches set both margins,
        // so a reused holder never keeps old values.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.htContain.getLayoutParams();
        if (position==0){
            params.leftMargin = UIUtils.getDimens(R.dimen.margin15);
            params.rightMargin = UIUtils.getDimens(R.dimen.margin15);
        }else {
            params.leftMargin = UIUtils.getDimens(R.dimen.sh_length_0);
            params.rightMargin = UIUtils.getDimens(R.dimen.margin15);
        }
        ImageLoader.getInstance().displayImage(esarticle.getHomeImgUrl(),   viewHolder.mImg,options);
        // The article is stored on the card view, so the listener reads the item bound at tap time
        // instead of capturing it.
        viewHolder.rl.setTag(esarticle);
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no callback has been set.
                if (!EmptyUtils.isEmpty(galleryCallback)){
                    galleryCallback.galleryCallback((EsarticleModel) v.getTag());
                }
            }
        });
        viewHolder. mTxt.setText(esarticle.getTitle());
    }

}
