/*
 * Shows one product's details. It takes a product from the launch bundle, asks the presenter for
 * the full record by id, and, when productDetailGet answers, fills the banner pager, the price
 * block, the hospital info and a flipping list of open group buys. While groups exist, a
 * java.util.Timer ticks every second: it takes 1000 ms off each group's remaining time and posts
 * the list on the event bus, and onEventHome rewrites the countdown text of the visible marquee
 * item on the main thread. A VerticalSlide switches between the top summary and a lower page of
 * fragments, and isSettingTop restyles the status bar and title row on each switch. The buy
 * buttons and the join-group dialog all open the order screen through skipPlace, each with its own
 * type code.
 */
package com.welvonex.spring.although.activity.product;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gongwen.marqueen.MarqueeView;
import com.gyf.barlibrary.ImmersionBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.permission.CallPhoneRequest;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.IntentUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.view.VerticalSlide;
import com.galmeno.library.bus.EventBusManager;
import com.umeng.socialize.PlatformConfig;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.adapter.shopping.OrderEvaluateAdapter;
import com.welvonex.spring.although.adapter.shopping.RegimentAdapter;
import com.welvonex.spring.although.base.ShareConfig;
import com.welvonex.spring.although.dialog.GoTeamDialog;
import com.welvonex.spring.although.event.ProductEvent;
import com.welvonex.spring.although.event.TuanTimeEvent;
import com.welvonex.spring.although.fragment.ProductFragmentController;
import com.welvonex.spring.although.iview.product.IProductDetailView;
import com.welvonex.spring.although.model.http.common.BannerModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.presenter.product.ProductDetailPresenter;
import com.welvonex.spring.although.utils.BaseFragmentController;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.ShareUtils;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.utils.ViewFactory;
import com.welvonex.spring.although.widgets.home.TextTopAndBottomView;
import com.welvonex.spring.although.widgets.marque.ComplexViewMF;
import com.welvonex.spring.although.widgets.viewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品详情页
 */
public class ProductDetailActivity extends AppBaseActivity<ProductDetailPresenter> implements GoTeamDialog.GoTeamDialogCallback, RegimentAdapter.RegimentCallback, CycleViewPager.ImageCycleViewListener, IProductDetailView {
    //滚动view
    @Bind(R.id.lv_product_list)
    MarqueeView lvProductList;
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @Bind(R.id.tv_previous_price)
    TextView tvPreviousPrice;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    //拼团
    private List<OrderTuansModel> regimentModels = new ArrayList<>();
    @Bind(R.id.ll_product_bottom)
    LinearLayout llProductBottom;
    @Bind(R.id.fragment_product_viewpager_content)
    FrameLayout fragmentProductViewpagerContent;
    @Bind(R.id.tv_product_detail_title)
    TextView tvProductDetailTitle;
    @Bind(R.id.ll_product_detail_price_contain)
    LinearLayout llProductDetailPriceContain;
    @Bind(R.id.iv_call_phone)
    ImageView ivCallPhone;
    /**
     * Created again on every tap of the call icon and holds that tap's permission request.
     */
    private CallPhoneRequest callPhoneRequest;
    @Bind(R.id.ll_product_detail_location_contain)
    LinearLayout llProductDetailLocationContain;
    @Bind(R.id.tv_product_hos_name)
    TextView tvProductHosName;
    @Bind(R.id.tv_product_hos_address)
    TextView tvProductHosAddress;
    @Bind(R.id.iv_no_group_default)
    ImageView ivNoGroupDefault;
    @Bind(R.id.tv_product_title_line)
    View tvProductTitleLine;
    @Bind(R.id.drag_layout)
    VerticalSlide dragLayout;
    /**
     * Shows the lower page's fragments inside fl_product_detail; onShowNextPage shows index 0 and
     * onDestroy releases it.
     */
    BaseFragmentController controller;
    @Bind(R.id.view_product_original_price)
    TextTopAndBottomView viewProductOriginalPrice;
    @Bind(R.id.view_product_discount)
    TextTopAndBottomView viewProductDiscount;
    @Bind(R.id.tv_product_title)
    TextView tvProductTitle;
    @Bind(R.id.ll_product_back)
    LinearLayout llProductBack;
    @Bind(R.id.rl_title_contain)
    RelativeLayout rlTitleContain;
    @Bind(R.id.ll_product_share)
    LinearLayout llProductShare;

    /**
     * The banner list from the latest detail response, kept next to the padded views list that is
     * built from it.
     */
    private List<BannerModel> messageBeans;

    //轮播图
    private CycleViewPager fragmentCycleVPContent;

    /**
     * The banner image views, padded with a copy of the last image at the front and the first
     * image at the end so the cycling pager can wrap.
     */
    private List<ImageView> views = new ArrayList<>();
    private DisplayImageOptions options;

    private OrderEvaluateAdapter orderEvaluateAdapter;
    private ListViewHelper helper;
    private List<CommnetListGetContent> commnetListGetContents = new ArrayList<>();
    private RegimentAdapter regimentAdapter;
    private ShareUtils shareUtils;
    /**
     * Comes from the launch params; the value 2 makes back navigation open HomeActivity before
     * this page finishes.
     */
    private int optType;
    private ComplexViewMF marqueeFactory;
    private int type;
    /**
     * Starts as the model from the bundle, whose id drives the detail request, and is replaced by
     * the full response in productDetailGet.
     */
    private ProductContentModel model;
    /**
     * Created in initData, scheduled by startTimer only when groups exist, and cancelled in
     * onDestroy.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that timer ticks and ProductEvents reach this page; onDestroy
        // unregisters it.
        EventBusManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A Timer thread keeps running until cancelled, so without this it would go on posting
        // TuanTimeEvents after the page is gone.
        if (EmptyUtils.isNotEmpty(timer)) {
            timer.cancel();
            timer = null;
        }
        EventBusManager.unregister(this);
        // Lets the fragment controller release its state, then drops the reference.
        if (EmptyUtils.isNotEmpty(controller)) {
            controller.onDestroy();
            controller = null;
        }
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void initView() {
        options = ImageLoaderConfig.getShoppingHeader(this);
        // The controller is bound to the fl_product_detail container for the lower page.
        controller = ProductFragmentController.getInstance(getSupportFragmentManager(), R.id.fl_product_detail);
        // The base title bar is hidden while the top summary shows; onShowNextPage makes it
        // visible again.
        setGoneView(R.id.baseTitleView);
        // The banner pager is created and attached only once. commitAllowingStateLoss still
        // commits if the activity state was already saved, but then the transaction is not
        // restored with that state.
        if (EmptyUtils.isEmpty(fragmentCycleVPContent)) {
            fragmentCycleVPContent = new CycleViewPager();
            fragmentProductViewpagerContent.setPadding(0, 0, 0, 0);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_product_viewpager_content, fragmentCycleVPContent, "topBanner");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // There is no null check on params, so the bundle must carry an IntentParams. Its product
        // model may be absent, and initData then skips setup.
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        model = params.getProductContentModel();
        optType = params.getOptType();
    }

    /**
     * Runs on the main thread for each timer tick. It takes the group at the marquee's displayed
     * index from the ticked list, which relies on the marquee items following the list's order. If
     * the current item is a LinearLayout, its tv_team_time text is rewritten: for example,
     * lastTuanNum 2 with 65000 ms left gives 还差2人成团,剩余时间 followed by TimeUtils.formatTime(65000).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(TuanTimeEvent event) {
        // The ticked list holds the same group objects the timer changed, so the field and the
        // marquee data stay in step.
        regimentModels = event.getModels();
        int index = lvProductList.getDisplayedChild();
        OrderTuansModel item = regimentModels.get(index);
        if (lvProductList.getCurrentView() instanceof LinearLayout) {
            TextView tvTeamTime = (TextView) ((LinearLayout) lvProductList.getCurrentView()).findViewById(R.id.tv_team_time);
            StringBuffer buffer = new StringBuffer();
            buffer.append("还差").append(item.getLastTuanNum()).append("人成团").append(",剩余时间").append(TimeUtils.formatTime(item.getLastTimeTuan()));
            tvTeamTime.setText(buffer.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProductModel(ProductEvent event) {
        // A ProductEvent with type 1 slides back to the top summary. Once the slide arrives, the
        // transparent status bar and the hidden base title are restored, which reverses
        // onShowNextPage.
        if (event.getType() == 1) {
            dragLayout.goTop(new VerticalSlide.OnGoTopListener() {
                @Override
                public void goTop() {
                    isSettingTop(false);
                    setGoneView(R.id.baseTitleView);
                }
            });
        }
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // The page starts in the top-summary style: custom title row shown over a transparent
        // status bar.
        isSettingTop(false);
    }

    /**
     * true gives the lower-page style: the custom title row is hidden, and the status bar turns
     * white with dark icons where dark font is supported, black otherwise, with space reserved for
     * its height. false shows the title row over a transparent bar of zero height. Both branches
     * end with init() so the settings take effect.
     */
    public void isSettingTop(boolean isSetting) {
        if (isSetting) {
            rlTitleContain.setVisibility(View.GONE);
            if (mImmersionBar.isSupportStatusBarDarkFont()) {
                mImmersionBar.statusBarColor(R.color.white);
                mImmersionBar.statusBarDarkFont(true);
            } else {
                mImmersionBar.statusBarColor(R.color.color_000000);
            }

            setStatusHeightBar();
            mImmersionBar.init();
        } else {
            rlTitleContain.setVisibility(View.VISIBLE);
            mImmersionBar.transparentStatusBar();
            setStatusHeightZero();
            mImmersionBar.init();
        }
    }

    @Override
    public void initData() {
        // Without a model, nothing is requested and the timer, share helper and group adapter are
        // never created.
        if (EmptyUtils.isEmpty(model)) {
        } else {
            setTitle("产品详情");
            helper = new ListViewHelper();
            shareUtils = new ShareUtils(this);
            // The share platforms are registered here, before any share tap can reach shareUtils.
            PlatformConfig.setWeixin(ShareConfig.WEIXIN_APP_ID, ShareConfig.WEIXIN_APP_SECRET);
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            // The timer is created here so that startTimer, reached later through productDetailGet
            // and showGroup, has one to schedule on.
            timer = new Timer();
            // The full record comes back asynchronously in productDetailGet.
            mvpPresenter.productDetailGet(model.getId());
            regimentAdapter = new RegimentAdapter(this, R.layout.layout_item_product_detial_team, regimentModels);
            regimentAdapter.setRegimentCallback(this);
            // The lower labels are set now; the price lines are filled in productDetailGet.
            viewProductOriginalPrice.setText("", "单独购买");
            viewProductDiscount.setText("", "发起拼团超值购买");
        }
    }

    private void startTimer() {
        // The first tick runs at once and each following tick runs 1000 ms later, on the Timer's
        // own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick builds a new list with every group and counts down only those still
                // above zero. For example, 1500 becomes 500, then -500, and then stays at -500,
                // because entries at or below zero pass through unchanged.
                List<OrderTuansModel> tempModels = new ArrayList<>();
                for (OrderTuansModel model : regimentModels) {
                    if (model.getLastTimeTuan() > 0) {
                        model.setLastTimeTuan(model.getLastTimeTuan() - 1000);
                        tempModels.add(model);
                    } else {
                        tempModels.add(model);
                    }
                }
                TuanTimeEvent event = new TuanTimeEvent();
                event.setModels(tempModels);
                // This is posted from the timer thread; ThreadMode.MAIN on onEventHome moves
                // delivery to the UI thread.
                EventBusManager.post(event);
            }
        }, 0, 1000);
    }

    @Override
    public void setListener() {
        // On reaching the lower page, the status bar switches to that page's style, the base title
        // shows, fragment 0 is displayed, and a ProductEvent carrying the model and tab 0 is
        // posted so the fragments get the product.
        dragLayout.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                isSettingTop(true);
                setIdVisible(R.id.baseTitleView);
                ProductEvent productEvent = new ProductEvent();
                productEvent.setModel(model);
                productEvent.setChooseTab(0);
                controller.showFragment(0);
                EventBusManager.post(productEvent);
            }
        });

    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void needUserLogin() {

    }


    @Override
    public void clientVerify(Context context, int type) {

    }

    /**
     * Every id listed here is also wired by the view binder; each one is handled by a case below.
     */
    @OnClick({R.id.iv_call_phone, R.id.ll_product_back, R.id.ll_product_share, R.id.view_product_discount, R.id.view_product_original_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_call_phone:
                // The phone permission is requested first. Once it is granted, a dialog shows the
                // hospital's service number and confirming dials it; nothing shows until the
                // detail and its hospital info have arrived.
                callPhoneRequest = new CallPhoneRequest(this, new CallPhoneRequest.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        if (EmptyUtils.isEmpty(detail) || EmptyUtils.isEmpty(detail.getHospInfo())) {
                            return;
                        }
                        DialogUtils dialogUtils = new DialogUtils(ProductDetailActivity.this);
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, detail.getHospInfo().getServiceTel());
                        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                            @Override
                            public void confirm() {
                                if (EmptyUtils.isNotEmpty(detail))
                                    IntentUtils.callPhone(ProductDetailActivity.this, detail.getHospInfo().getServiceTel());
                            }
                        });
                    }

                    // When the permission is refused, a fixed message dialog is shown instead.
                    @Override
                    public void onFailure() {
                        DialogUtils dialogUtils = new DialogUtils(ProductDetailActivity.this);
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.title, DialogUtils.MESSAGE2, false);
                    }
                });
                callPhoneRequest.request();
                break;
            case R.id.view_product_original_price:
                // Buying alone uses type 0 and starting a new group uses type 1, both without a
                // group; joining an existing group arrives through dialogGoTeam with type 2.
                skipPlace(null, 0);
                break;
            case R.id.view_product_discount:
                skipPlace(null, 1);
                break;
            case R.id.ll_product_back:
                finishCurrentPage();
                break;
            case R.id.ll_product_share:
                // Shares using model, which after productDetailGet is the full response and no
                // longer the bundle copy.
                shareUtils.shareProductUrl(this, shareUtils.getShareUrl(model), model.getTitle(), model.getShareContent(), model.getIco(), false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void finishCurrentPage() {
        // optType 2 opens HomeActivity before finishing; any other value just finishes.
        switch (optType) {
            case 2:
                ActivitySkip skip = new ActivitySkip(HomeActivity.class, this);
                skip.startActivity();
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * The full detail response. It stays null until productDetailGet runs, and it is what the call
     * dialog and the order screen receive.
     */
    private ProductContentModel detail;

    @Override
    public void productDetailGet(ProductContentModel model) {
        detail = model;
        this.model = model;
        // The steps run in order: banners, group list with its timer, product text, and then the
        // two button prices.
        showBanners(model.getProductImgs());
        showGroup(model.getOrderTuans());
        initProduct(model);
        viewProductOriginalPrice.setPrice(TextViewUtils.getPrice(model.getPriceOnline()));
        // When the product supports group buying (isTuan 1), the group button shows the group
        // price; otherwise the button is hidden.
        if (model.getIsTuan() == 1) {
            viewProductDiscount.setPrice(TextViewUtils.getPrice(model.getPriceTuan()));
        } else {
            viewProductDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void commentListGet(List<CommnetListGetContent> models) {
        // Only a non-empty list replaces the adapter's contents, so an empty reply leaves the
        // earlier comments on screen.
        if (!EmptyUtils.isEmpty(models)) {
            orderEvaluateAdapter.replaceAll(models);
        }
    }

    private void initProduct(ProductContentModel product) {
        tvProductDetailTitle.setText(product.getTitle());
        // The headline price is the group price when isTuan is 1 and the online price otherwise;
        // the original price is shown struck through.
        if (product.getIsTuan() == 1) {
            tvCurrentPrice.setText(TextViewUtils.getPrice(product.getPriceTuan()));
        } else {
            tvCurrentPrice.setText(TextViewUtils.getPrice(product.getPriceOnline()));
        }
        tvPreviousPrice.setText(TextViewUtils.getPrice(product.getPriceOrigin()));
        // OR-ing in the flag keeps the paint's existing flags.
        tvPreviousPrice.getPaint().setFlags(tvPreviousPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // A discount of 0 hides the label instead of showing a zero.
        if (product.getDiscount() != 0) {
            tvDiscount.setText(TextViewUtils.getDiscount(product.getDiscount()));
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(product.getHospInfo())) {
            tvProductHosName.setText(product.getHospInfo().getName());
            tvProductHosAddress.setText(product.getHospInfo().getAddress());
        }
    }

    private void showGroup(List<OrderTuansModel> models) {
        // The timer iterates this field, so after this line it counts down the response's groups.
        regimentModels = models;
        // With no groups, the title, divider and marquee are hidden, and a placeholder image takes
        // their place. The image is icon_no_group when the product supports group buying and
        // icon_wipe_up otherwise.
        if (EmptyUtils.isEmpty(models)) {
            tvProductTitle.setVisibility(View.GONE);
            tvProductTitleLine.setVisibility(View.GONE);
            lvProductList.setVisibility(View.GONE);
            if (EmptyUtils.isEmpty(model)) {

            } else {
                if (model.getIsTuan() == 1) {
                    ivNoGroupDefault.setVisibility(View.VISIBLE);
                    ivNoGroupDefault.setImageResource(R.mipmap.icon_no_group);
                } else {
                    ivNoGroupDefault.setVisibility(View.VISIBLE);
                    ivNoGroupDefault.setImageResource(R.mipmap.icon_wipe_up);
                }
            }
        } else {
            tvProductTitle.setVisibility(View.VISIBLE);
            // The divider stays hidden in both branches.
            tvProductTitleLine.setVisibility(View.GONE);
            lvProductList.setVisibility(View.VISIBLE);
            marqueeFactory = new ComplexViewMF(this);
            marqueeFactory.setData(models);
            marqueeFactory.setRegimentCallback(this);
            lvProductList.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
            lvProductList.setMarqueeFactory(marqueeFactory);
            lvProductList.setFlipInterval(5000);
            lvProductList.setAnimDuration(1000);
            // The list flips every 5000 ms with a 1000 ms animation; a single group is left still
            // because there is nothing to flip to.
            if (models.size() <= 1) {
                lvProductList.stopFlipping();
            } else {
                lvProductList.startFlipping();
            }
            // The countdown starts only when groups exist. Each call schedules another task on the
            // same timer.
            startTimer();
        }
    }

    private void showBanners(List<BannerModel> banners) {
        messageBeans = banners;
        if (!EmptyUtils.isEmpty(messageBeans)) {
            views.clear();
            // For banners A, B and C, the views are C, A, B, C, A, five views for three banners.
            // The extra end copies let the pager wrap, and the raw banner list is passed along
            // with them.
            views.add(ViewFactory.getImageView(this, banners.get(banners.size() - 1).getUrl(), options));
            for (int i = 0; i < banners.size(); i++) {
                views.add(ViewFactory.getImageView(this, banners.get(i).getUrl(), options));
            }
            views.add(ViewFactory.getImageView(this, banners.get(0).getUrl(), options));

            fragmentCycleVPContent.setCycle(true);
            fragmentCycleVPContent.setData(views, banners, this);
            fragmentCycleVPContent.setWheel(true);
            fragmentCycleVPContent.setTime(10000);
            fragmentCycleVPContent.setIndicatorCenter();
        }
    }

    @Override
    public void onImageClick(BannerModel info, int postion, View imageView) {
    }

    @Override
    public void onPageSelected(int postion) {
    }


    /**
     * Called back from the group list. It opens a dialog for the chosen group, whose join action
     * comes back in dialogGoTeam.
     */
    @Override
    public void goTeam(OrderTuansModel model) {
        GoTeamDialog goTeamDialog = new GoTeamDialog(ProductDetailActivity.this, R.style.dialog);
        goTeamDialog.show();
        goTeamDialog.setDialogCallback(this);
        goTeamDialog.setModel(model);
    }

    @Override
    public void dialogGoTeam(OrderTuansModel model) {
        // Joining an existing group opens the order screen with type 2 and that group.
        skipPlace(model, 2);
    }

    /**
     * Returns early when SkipUtils.isAllowLoadingData refuses. Otherwise it opens
     * PlaceOrderActivity with the type code, the chosen group (null for types 0 and 1) and the
     * detail response.
     */
    private void skipPlace(OrderTuansModel model, int type) {
        if (!SkipUtils.isAllowLoadingData(this)) {
            return;
        }
        ActivitySkip skip = new ActivitySkip(PlaceOrderActivity.class, this);
        IntentParams params = new IntentParams();
        params.setType(type);
        params.setOrderTuansModel(model);
        params.setProductContentModel(detail);
        skip.startActivity(params);
    }
}
