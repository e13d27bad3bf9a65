/*
 * Shows the user's orders in a pull-to-refresh list, with a row of status tabs above it that
 * filter the list. A tab click or the launch type (optType) goes through showTitle, which rebuilds
 * the status filter list and highlights the tab, and then asks the presenter for page 0. The
 * presenter answers through showContent, which uses the shared type flag to choose between
 * replacing and appending rows. Row buttons call back into orderOpt and evaluateOrder, which open
 * refund, evaluate, share, product or pay flows. An OrderPayEvent received on the bus replaces the
 * whole list.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.library.bus.EventBusManager;
import com.umeng.socialize.PlatformConfig;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.product.PayActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.adapter.order.MyOrderAdapter;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.base.ShareConfig;
import com.welvonex.spring.although.event.OrderPayEvent;
import com.welvonex.spring.although.iview.order.IMyOrderView;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.presenter.order.MyOrderPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.OrderUtils;
import com.welvonex.spring.although.utils.ShareUtils;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends AppBaseActivity<MyOrderPresenter> implements MyOrderAdapter.MyOrderCallback,
        IMyOrderView, PullToRefreshBase.OnRefreshListener2 {
    private List<MyOrderModel> models = new ArrayList<>();
    @Bind(R.id.view_indicator)
    MagicIndicator viewIndicator;
    @Bind(R.id.tv_my_order_title_contain)
    LinearLayout tvMyOrderTitleContain;
    @Bind(R.id.my_order_list)
    PullToRefreshListView myOrderList;
    private List<String> mDataList;
    FragmentContainerHelper fragmentContainerHelper;
    /**
     * Load mode read by showContent: 1 for a fresh first page (tab change, pull-down, onStart) and
     * 2 for appending on pull-up.
     */
    private int type = 1;
    private MyOrderModel model;
    private Timer timer;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Order status codes sent with every list request; showTitle clears and refills it, so it
     * always matches the current optType.
     */
    private List<Integer> orderStatusArr = new ArrayList<>();
    private ListViewHelper helper;
    /* 传递过来的 */
    private int optType, pageOptType;
    private ShareUtils shareUtils;
    /**
     * Set when the empty placeholder is attached, so the placeholder is only removed once after
     * data shows up again.
     */
    private boolean isAllowRemove;
    private DefaultView defaultView;

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this, this, this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        EventBusManager.register(this);
        // A launch type of 4 gets the "refund/cancelled" title and any other value gets "my
        // orders"; onStart applies the same rule again after reading the intent.
        if (4 == optType) {
            setTitle("退款/已取消");
        } else {
            setTitle("我的订单");
        }
        defaultView = new DefaultView(this);
        defaultView.setType(1);
        // The timer is cancelled and cleared in onDestroy.
        timer = new Timer();
    }

    /**
     * Runs on the main thread because it touches the adapter; the event's list replaces both the
     * field and the adapter contents, not just one row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(OrderPayEvent event) {
        models = event.getModels();
        myOrderAdapter.replaceAll(models);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets the next onStart read its extras when BConstant.isGetBundle
        // is set.
        setIntent(intent);
    }

    @Override
    public void initData() {
        shareUtils = new ShareUtils(this);
        PlatformConfig.setWeixin(ShareConfig.WEIXIN_APP_ID, ShareConfig.WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        helper = new ListViewHelper();
        // The adapter is handed the models field as its list, and the activity receives its row
        // callbacks (orderOpt, evaluateOrder).
        myOrderAdapter = new MyOrderAdapter(this, R.layout.layout_item_my_order
                , models);
        myOrderAdapter.setOrderCallback(this);
        myOrderList.setAdapter(myOrderAdapter);
        // The title list sets the tab count, and tab positions are expected to line up with the
        // indexes chooseTab and showTitle use (0 to 4).
        mDataList = DataUtils.initOrderTitle(this);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        fragmentContainerHelper = new FragmentContainerHelper(viewIndicator);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D7AE77"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator moves first, and then chooseTab reloads the list for that
                        // tab.
                        fragmentContainerHelper.handlePageSelected(index);
                        chooseTab(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setColors(Color.parseColor("#D7AE77"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        viewIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so the only effect of this divider is
        // a 15dp gap between tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MyOrderActivity.this, 15);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The static flag gates re-reading the intent, so only the first onStart after it is set
        // takes the extras; clearing it afterwards stops later returns to this screen from
        // resetting optType and model.
        if (BConstant.isGetBundle) {
            Intent intent = getIntent();
            if (intent != null) {
                mBundle = intent.getExtras();
                if (mBundle != null) {
                    initBundleData(mBundle);
                }
            }
            if (4 == optType) {
                setTitle("退款/已取消");
            } else {
                setTitle("我的订单");
            }
            BConstant.isGetBundle = false;
        }
        // Runs on every onStart, so coming back from a child screen reloads page 0 for the current
        // filter.
        optData();
    }

    private void optData() {
        type = 1;
        showTitle(optType);
        getData(0);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        // type from the params becomes the status filter and optType from the params becomes the
        // back-key mode; the names cross over here.
        optType = params.getType();
        pageOptType = params.getOptType();
        model = params.getMyOrderModel();
    }

    @Override
    protected void finishCurrentPage() {
        // Mode 1 returns the user to the ordered product when it can: with no order or no product,
        // or a product whose status is 3 (the toast says it was taken off sale), the screen simply
        // finishes, otherwise product detail opens and this screen is not finished.
        switch (pageOptType) {
            case 0:
                finish();
                break;
            case 1:
                if (EmptyUtils.isEmpty(model)) {
                    finish();
                } else {
                    ProductContentModel productContentModel = model.getProduct();
                    if (EmptyUtils.isEmpty(productContentModel)) {
                        finish();
                    } else {
                        if (productContentModel.getStatus() == 3) {
                            ToastUtils.show(this, "该商品已下架");
                            finish();
                        } else {
                            IntentParams params = new IntentParams();
                            params.setProductContentModel(model.getProduct());
                            ActivitySkip skip
                                    = new ActivitySkip(ProductDetailActivity.class, this);
                            skip.startActivity(params);
                        }
                    }

                }
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // The back key goes to finishCurrentPage instead of the default handling, and every other
        // key keeps the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishCurrentPage();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public void setListener() {
        myOrderList.setOnRefreshListener(this);
        myOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw list position goes through the helper before it indexes the adapter,
                // because the pull-to-refresh list's positions and the adapter's indexes are not
                // used directly.
                MyOrderModel model = myOrderAdapter.getItem(helper.getPosition(true, position));
                IntentParams params = new IntentParams();
                params.setMyOrderModel(model);
                ActivitySkip skip
                        = new ActivitySkip(OrderDetailActivity.class, MyOrderActivity.this);
                skip.startActivity(params);
            }
        });
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(timer)) {
            timer.cancel();
            timer = null;
        }
        EventBusManager.unregister(this);
    }

    public void chooseTab(int index) {
        // Maps the tab index to optType, one lower for each index; for example index 2 gives
        // optType 1, and showTitle then filters on status 1 and highlights tab 2. An index above 4
        // leaves optType unchanged.
        type = 1;
        switch (index) {
            case 0:
                optType = -1;
                break;
            case 1:
                optType = 0;
                break;
            case 2:
                optType = 1;
                break;
            case 3:
                optType = 2;
                break;
            case 4:
                optType = 3;
                break;
        }
        showTitle(optType);
        getData(0);
    }

    private void getData(int page) {
        // The presenter is asked for the list, and the result comes back through showContent.
        mvpPresenter.orderGetList(orderStatusArr, page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        type = 1;
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // For pull-up the argument comes from the helper's size of the current adapter contents,
        // and type 2 makes showContent append the rows.
        getData(helper.getSize(myOrderAdapter));
    }

    @Override
    public void showContent(List<MyOrderModel> models) {
        // The helper receives the mode, so it can replace or append rows and handle the list's
        // refresh state.
        helper.loadData(myOrderList, models, myOrderAdapter, type);
        if (type == 1) {
            // Only a fresh load can show the placeholder; an empty appended page keeps the
            // existing rows.
            if (EmptyUtils.isEmpty(models)) {
                myOrderList.setEmptyView(defaultView);
                isAllowRemove = true;
            } else {
                if (isAllowRemove) {
                    myOrderList.removeView(defaultView);
                    isAllowRemove = false;
                }
            }
        } else {
            if (isAllowRemove) {
                myOrderList.removeView(defaultView);
                isAllowRemove = false;
            }
        }
    }

    private void showTitle(int checkType) {
        int temp = 0;
        // The filter is rebuilt from scratch on each call, and an empty list (tab 0, optType -1)
        // requests all statuses.
        orderStatusArr.clear();
        // temp is the tab to highlight; for example optType 3 filters on status 7 and selects tab
        // 4, and an optType outside -1 to 4 leaves the filter empty and selects tab 0.
        switch (checkType) {
            case -1:
                temp = 0;
                break;
            case 0:
                temp = 1;
                orderStatusArr.add(0);
                break;
            case 1:
                temp = 2;
                orderStatusArr.add(1);
                break;
            case 2:
                orderStatusArr.add(2);
                temp = 3;
                break;
            case 3:
                orderStatusArr.add(7);
                temp = 4;
                break;
            // optType 4 combines statuses 4, 5 and 6 and has no tab of its own, so the tab row is
            // hidden instead of highlighting a tab.
            case 4:
                temp = 5;
                orderStatusArr.clear();
                orderStatusArr.add(4);
                orderStatusArr.add(5);
                orderStatusArr.add(6);
                break;
        }
        if (temp==5){
            tvMyOrderTitleContain.setVisibility(View.GONE);
        }else{
            tvMyOrderTitleContain.setVisibility(View.VISIBLE);
            fragmentContainerHelper.handlePageSelected(temp);
        }
    }

    @Override
    public void orderOpt(MyOrderModel model) {
        if (!EmptyUtils.isEmpty(model)) {
            IntentParams params = new IntentParams();
            params.setMyOrderModel(model);
            // OrderUtils turns the order's status and type into an action code: 0 shares the
            // product, 1 applies for a refund, 2 evaluates, 3 reopens the product and 4 goes to
            // payment. Any other code does nothing.
            switch (OrderUtils.getOptType(model.getOrderStatus(), model.getOrderType(), true)) {
                case 0:
                    shareUtils.shareProductUrl(this,
                            shareUtils.getShareUrl(model),
                            model.getProduct().getTitle(),
                            model.getProduct().getShareContent(),
                            model.getProduct().getIco(), true);
                    break;
                case 1:
                    ActivitySkip refundSkip = new ActivitySkip(ApplyRefundActivity.class, this);
                    refundSkip.startActivity(params);
                    break;
                case 2:
                    ActivitySkip evaluate = new ActivitySkip(EvaluateOrderActivity.class, this);
                    evaluate.startActivity(params);
                    break;
                case 3:
                    ProductContentModel product = model.getProduct();
                    params.setProductContentModel(product);
                    ActivitySkip productSkip = new ActivitySkip(ProductDetailActivity.class, this);
                    productSkip.startActivity(params);
                    break;
                case 4:
                    ActivitySkip paySkip = new ActivitySkip(PayActivity.class, this);
                    params.setMyOrderModel(model);
                    // optType 1 tells the pay screen that it was opened for an existing order from
                    // this list.
                    params.setOptType(1);
                    paySkip.startActivity(params);
                    break;
            }
        }
    }

    @Override
    public void evaluateOrder(MyOrderModel model) {
        IntentParams params = new IntentParams();
        params.setMyOrderModel(model);
        ActivitySkip evaluate = new ActivitySkip(EvaluateOrderActivity.class, this);
        evaluate.startActivity(params);
    }
}
