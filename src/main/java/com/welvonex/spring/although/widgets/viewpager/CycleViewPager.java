/*
 * A Fragment that shows a ViewPager banner with a row of indicator dots and optional automatic
 * paging. setData may come before or after onCreateView; showData runs once both the views and the
 * pager exist, building one dot per real banner, a new adapter and the start page. In cycle mode
 * position 0 and the last position hold copies, getRealPosition maps pager positions to banner
 * indexes, and jumpFromCopy moves off a copy without animation when scrolling stops or before an
 * automatic step. The auto-advance runnable reposts itself every time milliseconds while isWheel
 * is set.
 */
package com.welvonex.spring.although.widgets.viewpager;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvonex.spring.although.model.http.common.BannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图。循环时传入的 views 比 banner 多两张：首位是最后一张的副本，末位是第一张的副本，
 * 滑到副本上时无动画跳到对应的真实页。
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Pager pages in order, copies included in cycle mode; the adapter hands out these same
     * ImageView instances.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<BannerModel> infos;
    private ImageCycleViewListener mImageCycleViewListener;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private ImageView[] indicators = new ImageView[0];
    private boolean isCycle;
    private boolean isWheel;
    private boolean indicatorCenter;
    private int time = 5000;
    /**
     * Pager position, copies included, last reported by onPageSelected or set by showData.
     */
    private int currentPosition;
    private CycleViewPagerHandler handler;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Requires more than one view so a single banner never pages.
            if (isWheel && viewPager != null && imageViews.size() > 1) {
                // 停在副本上(滑动结束的回调没有来)时先跳到对应的真实页
                jumpFromCopy();
                // Past the last view wraps to 0; in cycle mode the copy step normally comes first,
                // e.g. with views [C', A, B, C, A'] an automatic step from C goes to position 4,
                // the copy of A.
                int next = currentPosition + 1;
                viewPager.setCurrentItem(next < imageViews.size() ? next : 0, true);
                handler.postDelayed(this, time);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler exists only from here on, so startWheel calls made earlier do nothing and
        // showData starts the timer.
        handler = new CycleViewPagerHandler(getActivity());
        FrameLayout root = new FrameLayout(getActivity());
        viewPager = new ViewPager(getActivity());
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(getActivity());
        int padding = dp(10);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        root.addView(indicatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        indicatorLayout.setGravity(indicatorCenter ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
        if (!imageViews.isEmpty()) {
            showData();
        }
        return root;
    }

    /**
     * 设置轮播的图片、对应的数据和点击监听
     */
    public void setData(List<ImageView> views, List<BannerModel> list, ImageCycleViewListener listener) {
        mImageCycleViewListener = listener;
        infos = list;
        imageViews.clear();
        imageViews.addAll(views);
        if (viewPager != null) {
            showData();
        }
    }

    private void showData() {
        int count = isCycle ? imageViews.size() - 2 : imageViews.size();
        indicatorLayout.removeAllViews();
        // In cycle mode fewer than three views give a count of zero or less, clamped to no dots.
        indicators = new ImageView[Math.max(count, 0)];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicatorLayout.addView(indicators[i], lp);
        }
        viewPager.setAdapter(new ViewPagerAdapter());
        // Cycle mode starts on position 1, the first real banner, skipping the leading copy.
        currentPosition = isCycle && imageViews.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
        setIndicator(getRealPosition(currentPosition));
        startWheel();
    }

    /**
     * 是否循环(views 首尾各多一张副本)
     */
    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    /**
     * 是否自动轮播
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        startWheel();
    }

    /**
     * 自动轮播的间隔(毫秒)
     */
    public void setTime(int time) {
        this.time = time;
        startWheel();
    }

    /**
     * 指示点居中
     */
    public void setIndicatorCenter() {
        indicatorCenter = true;
        if (indicatorLayout != null) {
            indicatorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    private void startWheel() {
        if (handler == null) {
            return;
        }
        // Removing first keeps repeated calls from queuing a second timer.
        handler.removeCallbacks(runnable);
        if (isWheel && imageViews.size() > 1) {
            handler.postDelayed(runnable, time);
        }
    }

    private int getRealPosition(int position) {
        if (!isCycle || imageViews.size() <= 2) {
            return position;
        }
        int count = imageViews.size() - 2;
        // Shifts by one for the leading copy and wraps; with three banners position 0 maps to 2
        // and position 4 maps to 0, the double modulo keeping the -1 from position 0 non-negative.
        return ((position - 1) % count + count) % count;
    }

    private void setIndicator(int selected) {
        for (int i = 0; i < indicators.length; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicators[i].setImageDrawable(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        int real = getRealPosition(position);
        // Dots and the listener use the banner index, not the pager position.
        setIndicator(real);
        if (mImageCycleViewListener != null) {
            mImageCycleViewListener.onPageSelected(real);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            jumpFromCopy();
        }
    }

    private void jumpFromCopy() {
        if (isCycle && imageViews.size() > 2) {
            int max = imageViews.size() - 1;
            // The leading copy jumps to the last real page, max - 1, and the trailing copy to the
            // first, 1.
            if (currentPosition == 0) {
                viewPager.setCurrentItem(max - 1, false);
            } else if (currentPosition == max) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Cleared so the runnable and setData stop touching the destroyed pager; a later
        // onCreateView builds a new one.
        viewPager = null;
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = imageViews.get(position);
            // The same ImageView is reused when a new adapter is set, and addView requires that a
            // view has no parent, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int real = getRealPosition(position);
                    // Clicks on a copy report the banner it copies; indexes past the end of infos
                    // are ignored.
                    if (mImageCycleViewListener != null && infos != null && real < infos.size()) {
                        mImageCycleViewListener.onImageClick(infos.get(real), real, v);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 轮播图点击与切换回调
     */
    public interface ImageCycleViewListener {
        void onImageClick(BannerModel info, int postion, View imageView);

        void onPageSelected(int postion);
    }
}
