/*
 * Shows one product's details in a single pull list. Its header swaps between a web page for the
 * detail, science and environmental tabs, and a rating summary above a paged comment list for the
 * evaluate tab. Product data and the tab to open arrive as ProductEvent messages of type 0 on the
 * event bus. Taps on either the pinned tab bar or the tab row inside the list also lead to
 * showTitle. Comment pages come from the presenter through getData, which stores in type whether
 * the request is a first page or a follow-on, and commentListGet reads it to replace or append
 * rows. showTitle relies on initView and initData having built the header views, adapter and web
 * view.
 */
package com.welvonex.spring.although.fragment.product;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.CommonWebView;
import com.galmeno.library.bus.EventBusManager;
import com.galmeno.library.thirdparty.widgets.SimpleRatingBar;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.shopping.OrderEvaluateAdapter;
import com.welvonex.spring.although.event.ProductEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.product.IProductDetailView;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.presenter.product.ProductDetailPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情 Fragment
 */

public class ProductDetailFragment extends AppBaseMvpFragment<ProductDetailPresenter> implements IProductDetailView {
    /**
     * Bound by ButterKnife in bindKnife from the fragment layout; llProductHeader is shown or
     * hidden on scroll, and the four tab views carry the same ids as the tab row inflated inside
     * the list.
     */
    @Bind(R.id.lv_evaluate_list)
    PullListView lvEvaluateList;
    @Bind(R.id.ll_product_header)
    LinearLayout llProductHeader;
    @Bind(R.id.tv_product_detail)
    TextView tvProductDetail;
    @Bind(R.id.tv_polular_science)
    TextView tvPolularScience;
    @Bind(R.id.tv_environmental)
    TextView tvEnvironmental;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    /**
     * Found by hand in initView from the two inflated header layouts, not by ButterKnife, so
     * unbind never clears them.
     */
    TextView tvAllComment;
    TextView tvAllDesc;
    TextView tvMajor;
    TextView tvService;
    TextView tvTitleEnvironmental;
    TextView tvEffect;
    LinearLayout llCommonTopAll;
    LinearLayout llCommonTotal;
    TextView tvBottomProductDetail;
    TextView tvBottomPolularScience;
    TextView tvBottomEnvironmental;
    TextView tvBottomEvaluate;
    CommonWebView webView;
    SimpleRatingBar rtViewTotal;
    View commentAll;
    /**
     * Last product received with a type 0 event; every tab action reads its URLs, scores or id,
     * and clicks do nothing while it is empty.
     */
    private ProductContentModel model;
    /**
     * Comment rows already fetched, so returning to the evaluate tab can show them without a new
     * request; commentListGet re-points it at the adapter's data after each page.
     */
    private List<CommnetListGetContent> commnetListGetContents = new ArrayList<>();
    private OrderEvaluateAdapter orderEvaluateAdapter;
    /**
     * Pinned tabs and in-list tabs, filled in matching order in initView; index i in both lists is
     * the tab that showTitle treats as type i.
     */
    private List<TextView> chooseViews = new ArrayList<>();
    private List<TextView> headerViews = new ArrayList<>();
    /**
     * Set by getData: 1 for a first-page request, 2 for a load-more request; commentListGet uses
     * it to choose between replacing and appending.
     */
    private int type;
    private ListViewHelper helper;
    /**
     * True while the web view, rather than the comment summary, is attached as a list header;
     * showTitle checks it so headers are swapped only when moving between the two kinds of tab.
     */
    private boolean isAlreadyWv = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(getActivity(), this, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering once the view exists, and unregistering in onDestroyView, keeps events from
        // reaching views that are not there.
        EventBusManager.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        // The web view is created in initData, not bound from the layout, so it is destroyed here
        // before ButterKnife clears the bound fields.
        webView.destroy();
        ButterKnife.unbind(this);
    }

    /**
     * Delivered on the main thread, where the view updates in every branch must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(ProductEvent event) {
        // Only type 0 carries a product to show; type 1 is what this fragment's own pull to
        // refresh posts, and it is ignored here.
        if (event.getType() == 0) {
            model = event.getModel();
            if (!EmptyUtils.isEmpty(event.getModel()) && event.getType() == 0) {
                // The model is stored first, even when empty; chooseTab then picks the tab to
                // open: 0 detail, 1 science, 2 environmental, 3 evaluate. Any other value changes
                // nothing on screen.
                switch (event.getChooseTab()) {
                    case 0:
                        showTitle(0, model.getUrlDetail());
                        break;
                    case 1:
                        showTitle(1, model.getUrlScience());
                        break;
                    case 2:
                        showTitle(2, model.getUrlEnvironment());
                        break;
                    case 3:
                        showTitle(3, "");
                        initCommentTopData(model);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void initView() {
        helper = new ListViewHelper();
        // Inflated without a parent and added as the list's first header, so this tab row scrolls
        // with the content; its four text views reuse the pinned tabs' ids.
        View tabHeader = View.inflate(getContext(), R.layout.view_tab_header, null);
        tvBottomProductDetail = (TextView) tabHeader.findViewById(R.id.tv_product_detail);
        tvBottomPolularScience = (TextView) tabHeader.findViewById(R.id.tv_polular_science);
        tvBottomEnvironmental = (TextView) tabHeader.findViewById(R.id.tv_environmental);
        tvBottomEvaluate = (TextView) tabHeader.findViewById(R.id.tv_evaluate);
        lvEvaluateList.addHeaderView(tabHeader);
        // Comment summary header, attached or detached by showTitle; its tv_environmental view is
        // the environmental score, not a tab, because the lookup is scoped to this layout.
        commentAll = View.inflate(getContext(), R.layout.view_comment_list, null);
        llCommonTotal = (LinearLayout) commentAll.findViewById(R.id.ll_common_total);
        llCommonTopAll = (LinearLayout) commentAll.findViewById(R.id.ll_common_top_all);
        tvAllComment = (TextView) commentAll.findViewById(R.id.tv_all_comment);
        rtViewTotal = (SimpleRatingBar) commentAll.findViewById(R.id.rt_view_total);
        tvAllDesc = (TextView) commentAll.findViewById(R.id.tv_all_desc);
        tvMajor = (TextView) commentAll.findViewById(R.id.tv_major);
        tvService = (TextView) commentAll.findViewById(R.id.tv_service);
        tvTitleEnvironmental = (TextView) commentAll.findViewById(R.id.tv_environmental);
        tvEffect = (TextView) commentAll.findViewById(R.id.tv_effect);
        chooseViews.add(tvProductDetail);
        chooseViews.add(tvPolularScience);
        chooseViews.add(tvEnvironmental);
        chooseViews.add(tvEvaluate);
        headerViews.add(tvBottomProductDetail);
        headerViews.add(tvBottomPolularScience);
        headerViews.add(tvBottomEnvironmental);
        headerViews.add(tvBottomEvaluate);

    }

    @Override
    public void setListener() {
        tvBottomProductDetail.setOnClickListener(onClickListener);
        tvBottomPolularScience.setOnClickListener(onClickListener);
        tvBottomEnvironmental.setOnClickListener(onClickListener);
        tvBottomEvaluate.setOnClickListener(onClickListener);
        // Load more asks for the next page; the page number is computed by ListViewHelper from the
        // adapter.
        lvEvaluateList.setOnGetMoreListener(new PullListView.OnGetMoreListener() {
            @Override
            public void onGetMore() {
                LogUtil.logE("more--------------");
                //获取当前页
                int page = helper.getSize(orderEvaluateAdapter);
                getData(page);
            }
        });

        lvEvaluateList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Once the list has scrolled past its first row, the pinned bar is shown so the
                // tabs stay reachable; back at the top it is hidden so two tab rows are not on
                // screen.
                if (firstVisibleItem >= 1) {
                    llProductHeader.setVisibility(View.VISIBLE);

                } else {
                    llProductHeader.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles the in-list tab row, which ButterKnife does not bind; it switches on the same ids
     * with the same mapping as onClick and likewise ignores taps before a product has arrived.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!EmptyUtils.isEmpty(model)) {
                switch (v.getId()) {
                    case R.id.tv_environmental:
                        showTitle(2, model.getUrlEnvironment());
                        break;
                    case R.id.tv_product_detail:
                        showTitle(0, model.getUrlDetail());
                        break;
                    case R.id.tv_polular_science:
                        showTitle(1, model.getUrlScience());
                        break;
                    case R.id.tv_evaluate:
                        showTitle(3, "");
                        initCommentTopData(model);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Clears history and form data, then removes all cookies through the app-wide CookieManager,
     * which affects every WebView in the process, not only this one; cookies stay accepted for the
     * next page load.
     */
    private void clearWebView(WebView webView) {
        // 清除浏览历史
        webView.clearHistory();
        // 清除表格数据
        webView.clearFormData();
        // 清除Cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Switches the display to tab type 0 to 3: 0 to 2 load url into the web view header, and 3
     * shows the comment summary and list; in both cases the tab colours are updated afterwards.
     */
    private void showTitle(int type, String url) {
        if (type != 3) {
            lvEvaluateList.setNoMore();
            // Leaving the comments stops load more and empties the rows, so only the web page
            // header remains.
            orderEvaluateAdapter.replaceAll(new ArrayList<CommnetListGetContent>());
            llCommonTopAll.setVisibility(View.GONE);
            clearWebView(webView);
            // The comment header is detached before the web view is attached; ListView ignores
            // removal of a header it does not hold, so the first call is harmless.
            if (!isAlreadyWv) {
                lvEvaluateList.removeHeaderView(commentAll);
                lvEvaluateList.addHeaderView(webView);
                isAlreadyWv = true;
            }
            webView.loadUrl(url);
        } else {
            llCommonTopAll.setVisibility(View.VISIBLE);
            // The comment header goes back on before the web view comes off; the flag stays false
            // afterwards, so repeated taps on the evaluate tab do not swap again.
            if (isAlreadyWv) {
                lvEvaluateList.addHeaderView(commentAll);
                lvEvaluateList.removeHeaderView(webView);
                isAlreadyWv = false;
            }
            // Cached rows are reused; otherwise the first page is fetched.
            if (EmptyUtils.isNotEmpty(commnetListGetContents)) {
                orderEvaluateAdapter.replaceAll(commnetListGetContents);
                // A cached count that is a multiple of the page size of 10 may have more behind
                // it, so load more is turned back on; for example 20 rows turn it on, while 23
                // rows leave it as it was.
                if (commnetListGetContents.size() % 10 == 0) {
                    lvEvaluateList.setHasMore();
                }
            } else {
                getData(0);
            }
        }
        // Colours tab i in both rows with color_d7ae77 when i equals type and with color_787878
        // otherwise; with type 2 the environmental tab in each row is highlighted and the other
        // three are dimmed.
        int size = chooseViews.size();
        for (int i = 0; i < size; i++) {
            TextView tempView = chooseViews.get(i);
            TextView detailView = headerViews.get(i);
            if (type == i) {
                tempView.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                detailView.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            } else {
                tempView.setTextColor(UIUtils.getColor(R.color.color_787878));
                detailView.setTextColor(UIUtils.getColor(R.color.color_787878));
            }
        }
    }

    /**
     * Records whether this is a first page (page 0, type 1) or a follow-on (any other page, type
     * 2) before asking the presenter, whose answer arrives in commentListGet; model must already
     * be set.
     */
    private void getData(int page) {
        if (page == 0) {
            type = 1;
        } else {
            type = 2;
        }
        mvpPresenter.commentListGet(model.getId(), page);
    }


    @Override
    public void initData() {
        // The adapter starts on the cached list, so rows fetched earlier are what it shows first.
        orderEvaluateAdapter = new OrderEvaluateAdapter(getActivity(), R.layout.layout_item_evaluate,
                commnetListGetContents);
        lvEvaluateList.setCanRefresh(true);
        // Refresh is passed on as a type 1 ProductEvent, which onEventHome ignores, and the
        // spinner is closed at once instead of waiting for new data.
        lvEvaluateList.setOnRefreshListener(new PullListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ProductEvent event = new ProductEvent();
                event.setType(1);
                EventBusManager.post(event);
                lvEvaluateList.refreshComplete();
            }
        });
        // Created in code rather than taken from the layout, so showTitle can add it to and remove
        // it from the list's headers.
        webView = new CommonWebView(getActivity());
        showSetting(webView);
        lvEvaluateList.setAdapter(orderEvaluateAdapter);
    }

    /**
     * Fills the comment summary from the model's scores, each passed through
     * TextViewUtils.exceptTen; the total feeds both the label and the rating bar. An empty model
     * leaves the summary unchanged.
     */
    public void initCommentTopData(ProductContentModel model) {
        if (!EmptyUtils.isEmpty(model)) {
            tvAllComment.setText(String.valueOf(TextViewUtils.exceptTen(model.getCommentTotal())));
            tvAllDesc.setText(model.getCommentDesc());
            rtViewTotal.setRating(TextViewUtils.exceptTen(model.getCommentTotal()));
            rtViewTotal.setIndicator(true);
            tvMajor.setText(String.valueOf(TextViewUtils.exceptTen(model.getCommentProfessional())));
            tvService.setText(String.valueOf(TextViewUtils.exceptTen(model.getCommentService())));
            tvTitleEnvironmental.setText(String.valueOf(TextViewUtils.exceptTen(model.getCommentEnvironment())));
            tvEffect.setText(String.valueOf(TextViewUtils.exceptTen(model.getCommentEffect())));
        }
    }

    @Override
    public void bindKnife() {
        //ButterKnife 绑定
        ButterKnife.bind(this, getRootView());
    }

    /**
     * Configures the page web view: scripts and content access on, no app cache, and LOAD_NO_CACHE
     * so each load comes from the network; a wide viewport in overview mode with single-column
     * layout fits pages to the screen width.
     */
    private void showSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);  //可用JS
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);//禁用应用缓存
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不使用缓存，只从网络获取
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this web view instead of being handed to another app;
                // returning true tells WebView the load has already been dealt with.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();  // 当出现ssl错误的时候，拒绝加载。
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public void productDetailGet(ProductContentModel model) {

    }

    /**
     * Handles one page of comments requested by getData. A page of fewer than 10 rows ends load
     * more, and a full page keeps it on; for example 7 rows stop it, while 10 rows allow another
     * request.
     */
    @Override
    public void commentListGet(List<CommnetListGetContent> models) {
        if (!EmptyUtils.isEmpty(models)) {
            //是否有更多数据
            if (models.size() < 10) {
                lvEvaluateList.setNoMore();
            } else {
                lvEvaluateList.setHasMore();
            }
            // type, set by getData, decides whether the page replaces the rows or is appended to
            // them.
            switch (type) {
                case 1:
                    //第一页
                    orderEvaluateAdapter.replaceAll(models);
                    // After replacing, the cache points at the adapter's data so the evaluate tab
                    // can restore it later.
                    commnetListGetContents = orderEvaluateAdapter.getData();
                    break;
                case 2:
                    //加载更多状态完成
                    lvEvaluateList.getMoreComplete();
                    // The page is appended to the cache, which is then re-pointed at the adapter's
                    // data before the adapter is told to redraw.
                    commnetListGetContents.addAll(models);
                    commnetListGetContents = orderEvaluateAdapter.getData();
                    orderEvaluateAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else if (type == 2) {
            lvEvaluateList.setNoMore();
            lvEvaluateList.getMoreComplete();
        }
    }

    /**
     * Bound by ButterKnife to the four pinned tabs through the debouncing listener; maps each id
     * to the same tab as the in-list row's listener.
     */
    @OnClick({R.id.tv_product_detail, R.id.tv_polular_science, R.id.tv_environmental, R.id.tv_evaluate})
    public void onClick(View view) {
        // Tabs cannot open anything until a product has arrived through onEventHome.
        if (EmptyUtils.isEmpty(model)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_environmental:
                showTitle(2, model.getUrlEnvironment());
                break;
            case R.id.tv_product_detail:
                showTitle(0, model.getUrlDetail());
                break;
            case R.id.tv_polular_science:
                showTitle(1, model.getUrlScience());
                break;
            case R.id.tv_evaluate:
                showTitle(3, "");
                initCommentTopData(model);
                break;
            default:
                break;
        }
    }
}
