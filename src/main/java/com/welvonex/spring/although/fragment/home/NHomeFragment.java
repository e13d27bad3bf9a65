/*
 * Drives the home screen: a banner carousel, a grid of shortcut entries and a horizontal gallery
 * of topic articles inside a pull-to-refresh scroll view. HomePresenter delivers data through the
 * IHomeView callbacks here, and each callback stores its list in a field and hands it to its
 * widget. Loading starts when a type-0 MainEvent arrives on the event bus, but only for sections
 * whose list is still empty; a pull-down reloads all three. Clicks either open another activity
 * directly or post a type-6 MainEvent for other subscribers, and scrolling cross-fades the header
 * between the title and a notice bar.
 */
package com.welvonex.spring.although.fragment.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.activity.home.ConsultationActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.adapter.home.HomeQuickInnerAdapter;
import com.welvonex.spring.although.adapter.home.TopicGalleyAdapter;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.home.IHomeView;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.model.http.common.BannerModel;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;
import com.welvonex.spring.although.model.http.home.SolutionListHomeModel;
import com.welvonex.spring.although.model.http.home.SubSpecialTopicModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.presenter.home.HomePresenter;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.widgets.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:首页
 */

public class NHomeFragment extends AppBaseMvpFragment<HomePresenter> implements PullToRefreshScrollView
        .OnObservableScrollViewListener, BGABanner.Adapter<ImageView, BannerModel>,
        BGABanner.Delegate<ImageView, BannerModel>, TopicGalleyAdapter.GalleryCallback,
        PullToRefreshBase.OnRefreshListener2, IHomeView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.nf_home_contain_notice)
    TextView nfHomeContainNotice;
    @Bind(R.id.nf_home_contain)
    LinearLayout nfHomeContain;
    @Bind(R.id.bga_banner)
    BGABanner bgaBanner;
    @Bind(R.id.sv_contain)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.gv_home_quick_inner)
    BaseGridView gvHomeQuickInner;
    @Bind(R.id.rv_gallery)
    RecyclerView galleryStyle;
    /**
     * Scroll distance in pixels over which the header fades from the title to the notice bar; it
     * is set in setListener.
     */
    private int mHeight;
    private List<ImageView> views = new ArrayList<>();//轮动
    private DisplayImageOptions options;
    private HomeQuickInnerAdapter quickInnerAdapter;//快捷入口
    private TopicGalleyAdapter galleryAdapter;
    /**
     * These three lists start empty and are replaced by presenter callbacks; onEventHome checks
     * them to decide which sections still need loading.
     */
    List<BannerModel> messageBeans = new ArrayList<>();
    private List<ShortCutentranceListModel.ShortcutEntranceBean> models = new ArrayList<>();
    private List<EsarticleModel> esarticleModels = new ArrayList<>();

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration waits until the view exists, because a type-0 event leads to presenter
        // callbacks that write to bound views.
        EventBusManager.register(this);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding means no bus event is delivered after the view fields are
        // cleared.
        EventBusManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        options = ImageLoaderConfig.getTopHeader(getContext());
    }

    @RequiresApi(api = Build.VERSION_CODES.M) @Override
    public void setListener() {
        pullToRefreshScrollView.setOnObservableScrollViewListener(this);
        // mHeight must be set before the first scroll callback; if it were 0, no offset could fall
        // in the fading band, and any positive offset would jump straight to the fully scrolled
        // state.
        mHeight = UIUtils.getDimens(R.dimen.height_50);
        pullToRefreshScrollView.setOnRefreshListener(this);
        gvHomeQuickInner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItem returns the entry at the clicked position, cast to the shortcut bean
                // type the adapter holds.
                ShortCutentranceListModel.ShortcutEntranceBean shortcutEntranceBean = (ShortCutentranceListModel
                        .ShortcutEntranceBean) quickInnerAdapter.getItem(position);
                // onEventHome here acts only on type 0, so this type-6 event, which carries
                // position 1 and the chosen entry, matters only to other subscribers.
                MainEvent mainEvent = new MainEvent();
                mainEvent.setPosition(1);
                mainEvent.setShortcutEntranceBean(shortcutEntranceBean);
                mainEvent.setType(6);
                EventBusManager.post(mainEvent);
            }
        });
        // Banner clicks arrive in onBannerItemClick; the page-filling adapter is attached later,
        // in showBannerTitle.
        bgaBanner.setDelegate(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n_frament_home;
    }

    @Override
    public void initData() {
        // Both adapters start on the fields' current lists, which are empty at first; later
        // results reach them through replaceAll and setmDatas, not through new adapters.
        quickInnerAdapter = new HomeQuickInnerAdapter(getContext(), R.layout.layout_item_quick_inner, models);
        gvHomeQuickInner.setAdapter(quickInnerAdapter);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        // Horizontal orientation lays the topic gallery out as a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryStyle.setLayoutManager(linearLayoutManager);
        galleryAdapter = new TopicGalleyAdapter(getContext(), esarticleModels);
        galleryAdapter.setGalleryCallback(this);
        galleryStyle.setAdapter(galleryAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(MainEvent mainEvent) {
        // Only type 0 starts loading, and each section is requested only while its list is empty.
        // After a successful load, repeated type-0 events make no requests, but a section whose
        // last result was empty is requested again.
        if (mainEvent.getType() == 0) {
            if (EmptyUtils.isEmpty(messageBeans)) {
                mvpPresenter.bannerGetList();
            }
            if (EmptyUtils.isEmpty(models)) {
                mvpPresenter.shortCutentranceList();
            }
            if (EmptyUtils.isEmpty(esarticleModels)) {
                mvpPresenter.esarticleTopicList();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showBannerTitle(List<BannerModel> modelList) {
        // Storing the list marks the banners as loaded for onEventHome. Autoplay is on only for
        // two or more banners, so a single banner stays still, and setAdapter(this) makes
        // fillBannerItem draw each page.
        messageBeans = modelList;
        //是否开启轮播
        bgaBanner.setAutoPlayAble(modelList.size() > 1);
        //设置适配器
        bgaBanner.setAdapter(this);
        //设置数据源
        bgaBanner.setData(modelList, new ArrayList<String>());
    }

    @Override
    public void shortCutentranceList(List<ShortCutentranceListModel.ShortcutEntranceBean> modelList) {
        models = modelList;
        // This is the only callback that calls onRefreshComplete, so the pull-down indicator
        // clears when the shortcut list arrives, whatever the state of the other two requests.
        quickInnerAdapter.replaceAll(modelList);
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void solutionListHome(List<SolutionListHomeModel> models) {

    }


    @Override
    public void specialTopic(SubSpecialTopicModel subSpecialTopicModel) {

    }

    @Override
    public void specialTopic(List<EsarticleModel> esarticleModels) {
        LogUtil.logE("size--->" + esarticleModels.size());
        // The field is replaced even by an empty list, but the adapter is updated only for a
        // non-empty one. An empty response therefore keeps the gallery's previous items on screen,
        // while the next type-0 event requests topics again.
        this.esarticleModels = esarticleModels;
        if (EmptyUtils.isNotEmpty(esarticleModels)) {
            galleryAdapter.setmDatas(esarticleModels);
        }
    }

    //key (0、商品详情 1、图文详情)
    private void onBannerItem(BannerModel bannerModel) {
        // For type 0, typeId becomes the product id; for type 1, jumpUrl becomes the web address.
        // Any other type matches no case, and nothing opens.
        switch (bannerModel.getType()) {
            case 0:
                IntentParams params = new IntentParams();
                ProductContentModel productContentModel = new ProductContentModel();
                productContentModel.setId(bannerModel.getTypeId());
                params.setProductContentModel(productContentModel);
                ActivitySkip activitySkip = new ActivitySkip(ProductDetailActivity.class, getActivity());
                activitySkip.startActivity(params);
                break;
            case 1:

                //图文详情
                IntentParams intentParams = new IntentParams();
                CommonWebModel commonWebModel = new CommonWebModel();
                commonWebModel.setUrl(bannerModel.getJumpUrl());
                intentParams.setCommonWebModel(commonWebModel);
                ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, getActivity());
                skip.startActivity(intentParams);
                break;
        }
    }

    @OnClick({R.id.iv_question, R.id.rl_topic_more})
    public void onClick(View view) {
        // Both ids reach this handler through the generated binder; a view with any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_question:
                // The consultation screen opens only when SkipUtils.isAllowLoadingData returns
                // true; otherwise the click is ignored.
                if (SkipUtils.isAllowLoadingData(getContext())) {
                    ActivitySkip questionSkip = new ActivitySkip(ConsultationActivity.class, getActivity());
                    questionSkip.startActivity();
                }
                break;
            case R.id.rl_topic_more:
                // Like the shortcut grid, this posts a type-6 event, here with position 2 and
                // child position 0, for other subscribers.
                MainEvent mainEvent = new MainEvent();
                mainEvent.setPosition(2);
                mainEvent.setChildPosition(0);
                mainEvent.setType(6);
                EventBusManager.post(mainEvent);
                break;

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Unlike onEventHome, a pull-down requests all three sections whether or not they are
        // already loaded.
        mvpPresenter.bannerGetList();
        mvpPresenter.shortCutentranceList();
        mvpPresenter.esarticleTopicList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void galleryCallback(EsarticleModel model) {
        // Opens the article's detail URL in the shared web activity, the same path a type-1 banner
        // takes.
        IntentParams intentParams = new IntentParams();
        CommonWebModel commonWebModel = new CommonWebModel();
        commonWebModel.setUrl(model.getDetailUrl());
        intentParams.setCommonWebModel(commonWebModel);
        ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, getActivity());
        skip.startActivity(intentParams);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerModel model, int position) {
        onBannerItem(model);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerModel model, int position) {
        // The banner calls this for each page, and the image loads asynchronously into that page's
        // view using the home-banner display options.
        ImageLoader.getInstance().displayImage(model.getImgUrl(), itemView, ImageLoaderConfig.getHomeBanner
                (getContext()));
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // The header has three bands by vertical offset t. At the top only the opaque title shows;
        // between 0 and mHeight the title fades out as the notice bar fades in; from mHeight on
        // only the notice bar shows, and the title is INVISIBLE, so it keeps its space.
        if (t <= 0) {
            tvTitle.setTextColor(Color.argb(255, 51, 51, 51));
            nfHomeContainNotice.setTextColor(Color.argb(0, 51, 51, 51));
            nfHomeContain.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            nfHomeContain.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tvTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else if (t > 0 && t < mHeight) {
            // Alpha grows linearly with the offset. With mHeight 100 and t 25, scale is 0.25 and
            // alpha 63.75, truncated to 63, so the notice bar gets alpha 63 and the title 255 - 63
            // = 192; in this band the two alphas always sum to 255.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            tvTitle.setVisibility(View.VISIBLE);
            nfHomeContain.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(Color.argb(255 - (int) alpha, 51, 51, 51));
            nfHomeContainNotice.setTextColor(Color.argb((int) alpha, 51, 51, 51));
            nfHomeContain.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tvTitle.setBackgroundColor(Color.argb(255 - (int) alpha, 255, 255, 255));
        } else {
            nfHomeContain.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(Color.argb(0, 51, 51, 51));
            nfHomeContainNotice.setTextColor(Color.argb(255, 51, 51, 51));
            tvTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            nfHomeContain.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
