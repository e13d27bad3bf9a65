/*
 * Shows a list of PricesModel entries as city-name tags in a RecyclerView. The entry whose id
 * equals currentModel's id gets a filled background and white text; every other entry gets a
 * border and the accent text colour. setCurrentModel and setmDatas both call notifyDataSetChanged,
 * so every visible row is bound again with the new data or selection. A click on a row's container
 * passes that row's model to the optional GalleryCallback; the adapter does not change
 * currentModel itself, so the caller must call setCurrentModel to move the highlight.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.PricesModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class RCTagAdapter extends RecyclerView.Adapter<RCTagAdapter.ViewHolder> {

    private List<PricesModel> mDatas;
    private LayoutInflater mInflater;
    DisplayImageOptions options;
    private Context context;
    /**
     * Must be set before any row is bound, because onBindViewHolder reads its id for every row.
     */
    private PricesModel currentModel;

    public void setCurrentModel(PricesModel currentModel) {
        this.currentModel = currentModel;
        notifyDataSetChanged();
    }

    private GalleryCallback galleryCallback;

    public void setGalleryCallback(GalleryCallback galleryCallback) {
        this.galleryCallback = galleryCallback;
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<PricesModel> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<PricesModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * datats must not be null, since getItemCount calls size on it directly.
     */
    public RCTagAdapter(Context mcontext, List<PricesModel> datats) {
        this.context = mcontext;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datats;
        options = ImageLoaderConfig.initHomeShape();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = mInflater.inflate(R.layout.layout_item_city_tag, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Both child views are found once per holder here, so binding does not search the view
        // tree again.
        viewHolder.tvTag = (TextView) view.findViewById(R.id.tv_person_project_content);
        viewHolder.llContain = (LinearLayout) view.findViewById(R.id.ll_contain);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        PricesModel item = mDatas.get(i);
        viewHolder.tvTag.setText(item.getCityName());
        // Selection is decided per row by comparing ids, so a different PricesModel instance with
        // the same id still shows as selected.
        if (item.getId() == currentModel.getId()) {
            viewHolder.tvTag.setBackgroundResource(R.drawable.common_rect_d7ae77_shape);
            viewHolder.tvTag.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            viewHolder.tvTag.setBackgroundResource(R.drawable.common_border_d7ae77_shape);
            viewHolder.tvTag.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
        }
        // The click handler reads the model from the tag, so it reports the item bound last, even
        // after the holder is reused for another position.
        viewHolder.llContain.setTag(item);
        viewHolder.llContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is checked when the click happens, so setting it after binding
                // still works.
                if (!EmptyUtils.isEmpty(galleryCallback)) {
                    galleryCallback.galleryCallback((PricesModel) v.getTag());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        LinearLayout llContain;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the owner to receive the PricesModel of the tapped tag.
     */
    public interface GalleryCallback {
        public void galleryCallback(PricesModel model);
    }
}
