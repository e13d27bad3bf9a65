/*
 * RecyclerView adapter that shows doctor entries as cards with avatar, verification badge, name,
 * level, years of practice, visit count and score. onCreateViewHolder inflates each card once and
 * caches its child views in ViewHolder. onBindViewHolder fills those views from mDatas at the
 * given position. Tapping a card passes the card's item, kept as the card's tag, to an optional
 * GalleryCallback. setmDatas swaps the list and refreshes every row.
 */
package com.welvonex.spring.although.adapter.project;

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
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

public class RCDoctorAdapter extends RecyclerView.Adapter<RCDoctorAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Image options built once in the constructor and shared by every avatar load.
     */
    DisplayImageOptions options;
    private Context context;
    private GalleryCallback galleryCallback;

    public void setGalleryCallback(GalleryCallback galleryCallback) {
        this.galleryCallback = galleryCallback;
    }

    public interface GalleryCallback {
        void galleryCallback(DoctorListGetContent doctorListGetContent);
    }

    /**
     * Backing list; getItemCount reads its size, so it must not be null once the RecyclerView asks
     * for items.
     */
    private List<DoctorListGetContent> mDatas;

    public List<DoctorListGetContent> getmDatas() {
        return mDatas;
    }

    /**
     * Stores the given list itself and notifies, so every visible row binds again from it.
     */
    public void setmDatas(List<DoctorListGetContent> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    public RCDoctorAdapter(Context mcontext, List<DoctorListGetContent> datats) {
        this.context = mcontext;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        options = ImageLoaderConfig.initAdapterOptions();
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.layout_item_project_doctor, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        viewHolder.rlDoctorContain = (RelativeLayout) view.findViewById(R.id.rl_doctor_contain);
        viewHolder.ivYmAuth = (ImageView) view.findViewById(R.id.iv_ym_auth);
        viewHolder.tvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
        viewHolder.tvPhysicianLevel = (TextView) view.findViewById(R.id.tv_physician_level);
        viewHolder.tvPhysicianTime = (TextView) view.findViewById(R.id.tv_physician_time);
        viewHolder.tvVisitNumber = (TextView) view.findViewById(R.id.tv_visit_number);
        viewHolder.tvYmScore = (TextView) view.findViewById(R.id.tv_ym_score);
        viewHolder.llContain = (LinearLayout) view.findViewById(R.id.ll_contain);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        DoctorListGetContent item = mDatas.get(position);
        if (EmptyUtils.isNotEmpty(item.getAvatar())) {
            ImageLoader.getInstance().displayImage(item.getAvatar(), viewHolder.ivHeader, options);
        } else {
            // Entries with no avatar URL are handed to AdapterUtils.getHeader360 with the same
            // options.
            AdapterUtils.getHeader360(viewHolder.ivHeader, options);
        }
        // INVISIBLE keeps the badge's space reserved even when the doctor is not verified.
        if (item.getIsAuth() == 0) {
            viewHolder.ivYmAuth.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivYmAuth.setVisibility(View.VISIBLE);
        }

        // The params are changed in place. The cast requires llContain to be the item's root view,
        // because only direct children of a RecyclerView carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.llContain.getLayoutParams();
        // Only the first card gets a left margin of margin15, and every card gets margin15 on its
        // right, so the first card is inset and later cards are spaced by a single gap.
        if (position == 0) {
            params.leftMargin = UIUtils.getDimens(R.dimen.margin15);
            params.rightMargin = UIUtils.getDimens(R.dimen.margin15);
        } else {
            params.leftMargin = UIUtils.getDimens(R.dimen.sh_length_0);
            params.rightMargin = UIUtils.getDimens(R.dimen.margin15);
        }

        viewHolder.tvDoctorName.setText(item.getName());
        viewHolder.tvPhysicianLevel.setText(TextViewUtils.getPhysicianLevelDesc(item.getPhysicianLevel()));
        // Zero work years hides the line rather than showing a zero.
        if (item.getWorkYears() == 0) {
            viewHolder.tvPhysicianTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvPhysicianTime.setVisibility(View.VISIBLE);
            viewHolder.tvPhysicianTime.setText(TextViewUtils.getWorkYears(item.getWorkYears()));
        }
        // A zero count shows a placeholder; a count of 12 shows as 到诊数>12条.
        if (item.getDoneCount() == 0) {
            viewHolder.tvVisitNumber.setText("到诊数:暂无");
        } else {
            viewHolder.tvVisitNumber.setText("到诊数>" + item.getDoneCount() + "条");
        }
        // The listener reads the item from the tag at click time, so it acts on whatever item the
        // card last bound.
        viewHolder.llContain.setTag(item);
        viewHolder.tvYmScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
        viewHolder.llContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(galleryCallback)) {
                    galleryCallback.galleryCallback((DoctorListGetContent) v.getTag());
                }
            }
        });

        // The shadow is applied to the card container on every bind.
        ShadowUtils.setShadow(context, viewHolder.rlDoctorContain);
    }

    /**
     * Holds child views found once in onCreateViewHolder, so binding needs no repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHeader;
        ImageView ivYmAuth;
        TextView tvDoctorName;
        TextView tvPhysicianLevel;
        TextView tvPhysicianTime;
        TextView tvVisitNumber;
        TextView tvYmScore;
        RelativeLayout rlDoctorContain;
        LinearLayout llContain;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
