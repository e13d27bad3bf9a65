/*
 * Shows the user's coupons in a pull-to-refresh list, filtered by a row of tab titles. Clicking a
 * tab stores its index as the status filter, moves the indicator and asks the presenter for page
 * 0. Pulling the list asks for either the first page or the next one. The presenter answers
 * through userCouponList, which passes the rows to the list helper and shows or removes an empty
 * placeholder. The type field carries the kind of the most recent request, refresh or load-more,
 * until its reply is handled.
 */
package com.welvonex.spring.although.activity.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.common.WebActionActivity;
import com.welvonex.spring.although.activity.order.EvaluateOrderActivity;
import com.welvonex.spring.although.activity.order.OrderDetailActivity;
import com.welvonex.spring.although.adapter.ticket.CardTicketAdapter;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.iview.setting.ICardTicketView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.ticket.TicketContent;
import com.welvonex.spring.although.presenter.setting.CardTicketPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.UrlUtils;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.List;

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

public class CardTicketActivity extends AppBaseActivity<CardTicketPresenter> implements CardTicketAdapter.CardTicketCallback, ICardTicketView, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.view_indicator)
    MagicIndicator viewIndicator;
    @Bind(R.id.ll_indicator)
    LinearLayout llIndicator;
    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;

    private List<String> mTitleList;
    private FragmentContainerHelper fragmentContainerHelper;
    private CardTicketAdapter mCardTicketAdapter;
    private ListViewHelper helper;
    private List<TicketContent> ticketContents;

    private DefaultView defaultView;
    /**
     * True only while defaultView is set as the list's empty view, so it is removed once and only
     * after it was attached.
     */
    private boolean isAllowRemove;

    private int showPosition;

    /**
     * Tab index sent to the presenter as the coupon filter; it starts at 0, the first tab.
     */
    private int status = 0;
    // 1 = refresh, 2 = load more
    private int type = 1;

    @Override
    protected CardTicketPresenter createPresenter() {
        return new CardTicketPresenter(this, this, this);
    }


    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_ticket;
    }

    @Override
    public void initView() {
        setTitle("我的卡券");
        defaultView = new DefaultView(this);
        defaultView.setType(11);
        mCardTicketAdapter = new CardTicketAdapter(this, R.layout.layout_item_ticket);
        mCardTicketAdapter.setCardTicketCallback(this);
        lvPullList.setAdapter(mCardTicketAdapter);
        mTitleList = DataUtils.initCardTicketTitle();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        fragmentContainerHelper = new FragmentContainerHelper(viewIndicator);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field at call time, so the count follows whichever list mTitleList
                // holds then.
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D7AE77"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title reloads that tab's coupons from page 0; there is no
                        // view pager behind the tabs.
                        showPosition(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 45dp width set next, instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setColors(Color.parseColor("#D7AE77"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // With adjust mode on, equal weights of 1 split the bar evenly: three titles each
                // take a third of the width, less the dividers.
                return 1;
            }
        });
        viewIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set, so its only effect is the overridden 15dp width.
        // SHOW_DIVIDER_MIDDLE places it between titles but not at either end.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(CardTicketActivity.this, 15);
            }
        });
    }


    /**
     * Keeps the status filter and the indicator in step. Without handlePageSelected, the underline
     * and title colours would stay on the old tab while the new tab's data loads.
     */
    private void showPosition(int position) {
        showPosition = position;
        status = position;
        fragmentContainerHelper.handlePageSelected(position);
        getData(0);
    }

    @Override
    public void initData() {
        helper = new ListViewHelper();
        // Replaces the title list from initView with a fresh one from the same source, then
        // selects the first tab, which starts the first fetch.
        mTitleList = DataUtils.initCardTicketTitle();
        showPosition(0);
    }

    /**
     * Page 0 marks a refresh (type 1); any other value, such as 10, marks a load-more (type 2).
     * userCouponList reads type when the reply arrives.
     */
    private void getData(int page) {
        if (page == 0) {
            type = 1;
        } else {
            type = 2;
        }
        mvpPresenter.userCouponList(status, page);
    }

    @Override
    public void setListener() {
        lvPullList.setOnRefreshListener(this);
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position is mapped through the helper before indexing the adapter,
                // so list rows and adapter items are not assumed to line up one to one.
                TicketContent model = mCardTicketAdapter.getItem(helper.getPosition(true, position));
                IntentParams params = new IntentParams();
                MyOrderModel orderModel = new MyOrderModel();
                // Status 0 opens the pay web page for the ticket id, status 3 does nothing, and
                // every other status opens order detail. Unlike cardItem, status 2 here goes to
                // order detail rather than evaluation.
                switch (model.getStatus()) {
                    case 0:
                        CommonWebModel webModel = new CommonWebModel();
                        webModel.setShareType(1);
                        webModel.setUrl(UrlUtils.getUrl(BConstant.PAY_ACTION, CardTicketActivity.this, model.getId()));
                        params.setCommonWebModel(webModel);
                        ActivitySkip actionSkip = new ActivitySkip(WebActionActivity.class, CardTicketActivity.this);
                        actionSkip.startActivity(params);
                        break;
                    case 3:
                        break;
                    default:
                        // Long.parseLong throws NumberFormatException if the order id is null or
                        // not numeric.
                        orderModel.setOrderId(Long.parseLong(model.getOrderId()));
                        params.setMyOrderModel(orderModel);
                        ActivitySkip skip = new ActivitySkip(OrderDetailActivity.class, CardTicketActivity.this);
                        skip.startActivity(params);
                        break;
                }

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
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always restarts at page 0; getData(0) sets type to 1 again as well.
        type = 1;
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // The page argument is the helper's size of the current adapter. If that size is 0,
        // getData treats the request as a refresh and sets type back to 1.
        getData(helper.getSize(mCardTicketAdapter));
    }

    @Override
    public void userCouponList(List<TicketContent> ticketContents) {
        // The helper receives type to tell a refresh from a load-more. type holds whatever the
        // latest request set, so a slower, older reply is handled with the newer request's type.
        helper.loadData(lvPullList, ticketContents, mCardTicketAdapter, type);
        // Only an empty refresh shows the placeholder; an empty load-more leaves the existing rows
        // and views as they are.
        if (type == 1 && EmptyUtils.isEmpty(ticketContents)) {
            lvPullList.setEmptyView(defaultView);
            isAllowRemove = true;
        } else {
            // The flag limits removeView to one call, made only after the placeholder was set.
            if (isAllowRemove) {
                lvPullList.removeView(defaultView);
                isAllowRemove = false;
            }
        }
    }

    /**
     * Adapter callback that routes by ticket status. 0 opens the pay web page, 1 opens order
     * detail, 2 opens order evaluation, and any other status does nothing. Statuses 1 and 2 parse
     * the order id with Long.parseLong, which throws on a null or non-numeric id.
     */
    @Override
    public void cardItem(TicketContent model) {
        IntentParams params = new IntentParams();
        MyOrderModel orderModel = new MyOrderModel();
        switch (model.getStatus()) {
            case 0:
                CommonWebModel webModel = new CommonWebModel();
                webModel.setShareType(1);
                webModel.setUrl(UrlUtils.getUrl(BConstant.PAY_ACTION, this, model.getId()));
                params.setCommonWebModel(webModel);
                ActivitySkip actionSkip = new ActivitySkip(WebActionActivity.class, this);
                actionSkip.startActivity(params);
                break;
            case 1:
                orderModel.setOrderId(Long.parseLong(model.getOrderId()));
                params.setMyOrderModel(orderModel);
                ActivitySkip skip = new ActivitySkip(OrderDetailActivity.class, this);
                skip.startActivity(params);
                break;
            case 2:
                orderModel.setOrderId(Long.parseLong(model.getOrderId()));
                params.setMyOrderModel(orderModel);
                ActivitySkip orderDetailSkip = new ActivitySkip(EvaluateOrderActivity.class, this);
                orderDetailSkip.startActivity(params);
                break;
            default:
                break;
        }
    }
}
