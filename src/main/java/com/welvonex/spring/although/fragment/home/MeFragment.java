/*
 * Builds the user's own page: a header with avatar, phone and nickname, five order-status
 * shortcuts with counts, and a menu list whose items open other screens. Data loads when a
 * MainEvent of type 4 arrives on the bus, which asks the presenter for order counts and patient
 * data. The presenter answers through the IPersonInfoView callbacks, which fill the header, set
 * the counts and toggle the circle on the fourth menu item. Shortcut clicks open the order list
 * with a status type, and menu clicks go by each item's id rather than its position. Views must be
 * bound and initData must have set the adapter before those callbacks arrive.
 */
package com.welvonex.spring.although.fragment.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.adviser.FollowListActivity;
import com.welvonex.spring.although.activity.home.MyQuestionActivity;
import com.welvonex.spring.although.activity.order.MyOrderActivity;
import com.welvonex.spring.although.activity.setting.CardTicketActivity;
import com.welvonex.spring.although.activity.setting.FeedBackActivity;
import com.welvonex.spring.although.activity.setting.HelpActivity;
import com.welvonex.spring.although.activity.setting.SettingActivity;
import com.welvonex.spring.although.activity.user.PersonInfoActivity;
import com.welvonex.spring.although.adapter.MeAdapter;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.user.IPersonInfoView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.model.http.user.OrderCountUsingModel;
import com.welvonex.spring.although.model.http.user.PersonInfoData;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;
import com.welvonex.spring.although.model.inner.MeModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;
import com.welvonex.spring.although.presenter.user.PersonInfoPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.widgets.home.MeTopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页->我的Fragment
 */
public class MeFragment extends AppBaseMvpFragment<PersonInfoPresenter>
        implements IPersonInfoView
        , AdapterView.OnItemClickListener {

    @Bind(R.id.lv_me_list)
    BaseListView lvMeList;
    @Bind(R.id.iv_my_header)
    ImageView ivMyHeader;
    @Bind(R.id.tv_me_phone)
    TextView tvMePhone;
    @Bind(R.id.tv_me_score)
    TextView tvMeScore;
    private MeAdapter meAdapter;
    /**
     * Menu items; replaced in initData by the list from DataUtils.initMe and handed to the
     * adapter.
     */
    List<MeModel> models = new ArrayList<>();
    @Bind(R.id.ll_me_contain)
    LinearLayout llMeContain;
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    @Bind(R.id.view_stay_payment)
    MeTopView viewStayPayment;
    @Bind(R.id.view_stay_share)
    MeTopView viewStayShare;
    @Bind(R.id.view_stay_use)
    MeTopView viewStayUse;
    @Bind(R.id.view_stay_evaluate)
    MeTopView viewStayEvaluate;
    @Bind(R.id.view_customer_service)
    MeTopView viewCustomerService;
    /**
     * Last PersonInfoData from the presenter; null until the first reply, in which case the
     * settings entry passes passwordSettable 0.
     */
    private PersonInfoData personInfoData;
    /**
     * Patient info of the latest reply, or a new empty model when the reply carried none.
     */
    private UploadPersonModel uploadPersonModel;

    @Override
    protected int getLayoutId() {
        return R.layout.ryd_fragment_me;
    }

    @Override
    public void initView() {
        // Header texts start blank and are filled only when patientGet delivers a phone or
        // nickname.
        tvMePhone.setText("");
        tvMeScore.setText("");
        viewStayPayment.setIconAndText(R.mipmap.icon_my_pay, "待付款");
        viewStayShare.setIconAndText(R.mipmap.icon_my_share, "待分享");
        viewStayUse.setIconAndText(R.mipmap.icon_my_use, "待使用");
        viewStayEvaluate.setIconAndText(R.mipmap.icon_my_evaluate, "待评价");
        viewCustomerService.setIconAndText(R.mipmap.icon_my_after_sale, "退款/已取消");
        ShadowUtils.setShadow(getActivity(), llMeContain);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void initData() {
        sp = getActivity().getSharedPreferences("zelyyconfig", Context.MODE_PRIVATE);
        edit = sp.edit();
        // onItemClick switches on each item's id, so the ids in this list must match its cases 0
        // to 5.
        models = DataUtils.initMe();
        meAdapter = new MeAdapter(getContext(), R.layout.layout_item_me, models);
        lvMeList.setAdapter(meAdapter);
        lvMeList.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(MainEvent event) {
        // Only type 4 triggers loading, and each such event issues both requests again, so the
        // counts and profile refresh every time it arrives.
        if (4 == event.getType()) {
            mvpPresenter.orderCountUsing();
            mvpPresenter.patientGet();
        }
    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        // The presenter receives this fragment in both trailing arguments; results come back
        // through the IPersonInfoView methods below.
        return new PersonInfoPresenter(getActivity(), this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBusManager.unregister(this);
    }

    @Override
    public void patientGet(List<SubItemMenuModel> models, List<SubItemMenuModel> otherModels) {
    }

    /**
     * 获取个人信息
     *
     * @param model
     * @param loginModel
     */
    @Override
    public void patientGet(PersonInfoModel model, LoginModel loginModel) {
        // When EmptyUtils reports the patient info empty, a new UploadPersonModel stands in so the
        // getters below can be called on it.
        uploadPersonModel = model.getPatientInfo();
        if (EmptyUtils.isEmpty(uploadPersonModel)){
            uploadPersonModel = new UploadPersonModel();
        }
        // The avatar URL is stored as the image view's tag, so the same URL in a later reply is
        // not loaded again. A first or changed URL is displayed and then becomes the tag.
        if (EmptyUtils.isNotEmpty(uploadPersonModel.getAvatar())
                && !uploadPersonModel.getAvatar().equals(ivMyHeader.getTag())) {
            //显示图片的配置
            ImageLoader.getInstance()
                    .displayImage(uploadPersonModel.getAvatar(), ivMyHeader, ImageLoaderConfig.initAdapterOptions());
            ivMyHeader.setTag(uploadPersonModel.getAvatar());
        }
        // The nickname goes into tvMeScore. An empty nickname or phone leaves the previous text in
        // place rather than clearing it.
        if (EmptyUtils.isNotEmpty(uploadPersonModel.getNickName())) {
            tvMeScore.setText(uploadPersonModel.getNickName());
        }
        String phone = "";
        if (EmptyUtils.isNotEmpty(loginModel)) {
            phone = loginModel.getPhone();
        }
        if (EmptyUtils.isNotEmpty(phone)) {
            tvMePhone.setText(phone);
        }
    }

    @Override
    public void patientGet(PersonInfoData model) {
        this.personInfoData = model;
        // Position 3 of the menu is fetched directly, so the list needs at least four items.
        // Example: passwordSettable 0 hides the circle, while 1 or any other value shows it.
        MeModel tempMeModel = meAdapter.getItem(3);
        if (personInfoData.getPasswordSettable() == 0) {
            tempMeModel.setShowCircle(false);
        } else {
            tempMeModel.setShowCircle(true);
        }
        meAdapter.set(tempMeModel, tempMeModel);
    }

    @Override
    public void getTagHotList(List<SubItemMenuModel> models) {
    }

    @Override
    public void patientUpdate(PersonInfoModel model) {
    }

    /**
     * 显示各状态的订单数量
     *
     * @param model
     */
    @Override
    public void orderCountUsing(OrderCountUsingModel model) {
        // The refund/cancelled shortcut gets no count; only these four status views are updated.
        viewStayPayment.setOptNumber(model.getPayingCount());
        viewStayShare.setOptNumber(model.getSharingCount());
        viewStayUse.setOptNumber(model.getUsingCount());
        viewStayEvaluate.setOptNumber(model.getCommentingCount());
    }

    /**
     * Opens the given activity class from the hosting activity without extra parameters.
     */
    public void skipActivity(Class<?> tclass) {
        ActivitySkip skip = new ActivitySkip(tclass, getActivity());
        skip.startActivity();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch uses the item's id, so reordering the menu list keeps each entry's target;
        // ids outside 0 to 5 do nothing.
        MeModel model = meAdapter.getItem(position);
        switch (model.getId()) {
            case 0:
                //我的问诊
                ActivitySkip questionSkip = new ActivitySkip(MyQuestionActivity.class, getActivity());
                questionSkip.startActivity();
                break;
            case 1:
                //我的关注
                ActivitySkip followSkip = new ActivitySkip(FollowListActivity.class, getActivity());
                followSkip.startActivity();
                break;
            case 2:
                //系统设置
                int passwordSettable = 0;
                if (EmptyUtils.isNotEmpty(personInfoData)) {
                    passwordSettable = personInfoData.getPasswordSettable();
                }
                IntentParams params = new IntentParams();
                params.setPasswordSettable(passwordSettable);
                ActivitySkip settingSkip = new ActivitySkip(SettingActivity.class, getActivity());
                settingSkip.startActivity(params);
                break;
            case 3:
                //意见反馈
                ActivitySkip feedBackSkip = new ActivitySkip(FeedBackActivity.class, getActivity());
                feedBackSkip.startActivity();
                break;
            case 4:
                //帮助
                ActivitySkip skip = new ActivitySkip(HelpActivity.class, getActivity());
                skip.startActivity();
                break;
            case 5:
                //卡券抵用券
                ActivitySkip ticketSkip = new ActivitySkip(CardTicketActivity.class, getActivity());
                ticketSkip.startActivity();
                break;
        }
    }

    /**
     * Shortcut ids map to order types: -1 for all orders, 0 pending payment, 1 pending share, 2
     * pending use, 3 pending review and 4 refund or cancelled. The settings icon opens the
     * personal info screen instead.
     */
    @OnClick({R.id.iv_icon_my_setting, R.id.ll_check_all_order, R.id.view_stay_payment,
            R.id.view_stay_share, R.id.view_stay_use,
            R.id.view_stay_evaluate, R.id.view_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_my_setting:
                ActivitySkip personSkip = new ActivitySkip(PersonInfoActivity.class, getActivity());
                personSkip.startActivity();
                break;
            case R.id.ll_check_all_order:
                //查看全部
                skipOrder(-1);
                break;
            case R.id.view_stay_payment:
                //待付款
                skipOrder(0);
                break;
            case R.id.view_stay_share:
                //待分享
                skipOrder(1);
                break;
            case R.id.view_stay_use:
                //待使用
                skipOrder(2);
                break;
            case R.id.view_stay_evaluate:
                //待评价
                skipOrder(3);
                break;
            case R.id.view_customer_service:
                //退款/取消
                skipOrder(4);
                break;
        }
    }

    public void skipOrder(int type) {
        IntentParams params = new IntentParams();
        params.setType(type);
        // The shared static flag is raised before the launch, so it is already true when
        // MyOrderActivity starts with the type in its IntentParams.
        BConstant.isGetBundle = true;
        ActivitySkip skip = new ActivitySkip(MyOrderActivity.class, getActivity());
        skip.startActivity(params);
    }
}
