/*
 * Shows the assistant's list of completed orders, or a login prompt when the user is signed out.
 * An AssistantEvent of type 0 decides which of the two is visible and triggers the first load.
 * Pull down reloads from page 0 and pull up asks for a following page, each through getData, which
 * sends order statuses 2 and 3 to MyOrderPresenter. Results come in through showContent, where the
 * type field tells ListViewHelper whether they start the list or extend it. Row buttons from the
 * adapter open the order detail, dial the hospital, or open one of three web pages.
 */
package com.welvonex.spring.although.fragment.assistant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.IntentUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.activity.order.OrderDetailActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.adapter.assistant.AlreadyPayAdapter;
import com.welvonex.spring.although.event.AssistantEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.order.IMyOrderView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.order.MyOrderPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * -----------------------小助手已完成页面---------------------
 */
public class AlreadyPayFragment extends AppBaseMvpFragment<MyOrderPresenter> implements AlreadyPayAdapter.AlreadyPayCallback, IMyOrderView, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    // 列表视图
    @Bind(R.id.lv_already__pay_list)
    PullToRefreshListView lvAlreadyPayList;
    @Bind(R.id.ll_go_login_contain)
    LinearLayout llGoLoginContain;
    // 定义 列表数据适配器
    private AlreadyPayAdapter alreadyPayAdapter;
    //默认界面
    private DefaultView defaultView;
    /**
     * Created in initData; onPullUpToRefresh and showContent both use it.
     */
    private ListViewHelper helper;

    private List<Integer> orderStatusArr = new ArrayList<>();//订单状态list.必须为内部参数
    private List<MyOrderModel> models = new ArrayList<>();

    /**
     * 1 marks a first-page load and 2 a following page; getData sets 1 for page 0, and
     * onPullUpToRefresh sets 2 before asking for more.
     */
    private int type = 1;  // 当前 上拉 下拉刷新时使用

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so the subscription follows the
        // fragment's lifetime rather than its view's.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assistantEvent(AssistantEvent event) {
        // Type 0 is this page, index 0 in AssistantFragmentController. When logged out, the login
        // prompt replaces the list. When logged in, the list comes back and the first page loads
        // only if there is no adapter or it has no rows, so returning to the tab keeps loaded
        // rows.
        if (event.getType() == 0) {
            //已开通页面
            if (!SkipUtils.isAlreadyLogin(getActivity())) {
                llGoLoginContain.setVisibility(View.VISIBLE);
                lvAlreadyPayList.setVisibility(View.GONE);
            } else {
                if (llGoLoginContain.getVisibility() == View.VISIBLE) {
                    llGoLoginContain.setVisibility(View.GONE);
                }
                if (lvAlreadyPayList.getVisibility() == View.GONE) {
                    lvAlreadyPayList.setVisibility(View.VISIBLE);
                }
                if (EmptyUtils.isEmpty(alreadyPayAdapter)) {
                    getData(0);
                } else {
                    if (alreadyPayAdapter.getCount() == 0) {
                        getData(0);
                    }
                }
            }
        }
    }

    @Override
    public void setListener() {
        lvAlreadyPayList.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        //默认界面
        defaultView = new DefaultView(getActivity());
        defaultView.setType(3);
    }

    @Override
    public void bindKnife() {
        // Fills lvAlreadyPayList and llGoLoginContain through AlreadyPayFragment$$ViewBinder;
        // until then they are null, so setListener, initData and assistantEvent need this binding
        // to have run first.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void initData() {
        // The adapter is built over models and reports row actions back to this fragment through
        // AlreadyPayCallback.
        helper = new ListViewHelper();
        //初始化数据适配器
        alreadyPayAdapter = new AlreadyPayAdapter(getContext(), R.layout.layout_item_already_pay, models);
        //设置点击事件接口
        alreadyPayAdapter.setAlreadyPayCallback(this);
        // 设置 适配器
        lvAlreadyPayList.setAdapter(alreadyPayAdapter);
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        // This fragment is handed to the presenter, which can then reach it as the IMyOrderView
        // whose showContent receives order lists.
        return new MyOrderPresenter(getContext(), this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    private void getData(int page) {
        if (page == 0) {
            type = 1;
        }
        // Cleared and refilled on each call so repeated loads never stack duplicate statuses;
        // every request sends exactly 2 and 3.
        orderStatusArr.clear();
        orderStatusArr.add(2);
        orderStatusArr.add(3);
        mvpPresenter.orderGetList(orderStatusArr, page);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // type is set before getData because getData only changes it for page 0. If helper.getSize
        // reports 0 for an empty adapter, getData resets type to 1 and the request counts as a
        // first load.
        type = 2;
        getData(helper.getSize(alreadyPayAdapter));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * ( 列表展示 ) 小助手已完成页面
     */
    @Override
    public void showContent(List<MyOrderModel> models) {
        // Passes the current type so the helper can tell a first page from a following one.
        helper.loadData(lvAlreadyPayList, models, alreadyPayAdapter, type);
        // The default view becomes the empty view only when a first-page load returns no rows; on
        // any other result it is removed from the list view.
        if (type == 1 && EmptyUtils.isEmpty(models)) {
            lvAlreadyPayList.setEmptyView(defaultView);
        } else {
            lvAlreadyPayList.removeView(defaultView);
        }
    }

    /**
     * --------------------item 内部接口实现--------------------------------------
     */
    @Override
    public void orderDetail(MyOrderModel model) {
        // The whole order model goes to the detail screen inside IntentParams.
        ActivitySkip skp = new ActivitySkip(OrderDetailActivity.class, getActivity());
        IntentParams params = new IntentParams();
        params.setMyOrderModel(model);
        skp.startActivity(params);
    }

    @Override
    public void callPhone(MyOrderModel model) {
        // Dials only when the hospital's service number is non-empty.
        if (EmptyUtils.isNotEmpty(model.getHospInfo().getServiceTel())) {
            IntentUtils.callPhone(getActivity(), model.getHospInfo().getServiceTel());
        }

    }

    /**
     * left, center and right each open CommonWebActivity with a different URL from the order:
     * urlBefore, urlAfter and urlItem respectively.
     */
    @Override
    public void left(MyOrderModel model) {
        //待交付
        ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, getActivity());
        IntentParams params = new IntentParams();
        CommonWebModel commonWebModel = new CommonWebModel();
        commonWebModel.setUrl(model.getUrlBefore());
        params.setCommonWebModel(commonWebModel);
        skip.startActivity(params);
    }

    @Override
    public void center(MyOrderModel model) {
        //代分析
        ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, getActivity());
        IntentParams params = new IntentParams();
        CommonWebModel commonWebModel = new CommonWebModel();
        commonWebModel.setUrl(model.getUrlAfter());
        params.setCommonWebModel(commonWebModel);
        skip.startActivity(params);
    }

    @Override
    public void right(MyOrderModel model) {
        //报告单
        ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, getActivity());
        IntentParams params = new IntentParams();
        CommonWebModel commonWebModel = new CommonWebModel();
        commonWebModel.setUrl(model.getUrlItem());
        params.setCommonWebModel(commonWebModel);
        skip.startActivity(params);
    }

    /**
     * Login button in the signed-out prompt; the ViewBinder debounces its clicks before calling
     * this.
     */
    @OnClick(R.id.tv_go_login)
    public void onClick(View view) {
        //登录
        ActivitySkip skip = new ActivitySkip(LoginActivity.class,getActivity());
        skip.startActivity();
    }
}
