/*
 * Runs the home screen: a pull-to-refresh page showing followed projects as tags, the selected
 * project's ratings, recommended institutions and doctors for that project in the chosen city, a
 * gallery of plans, and entry points to other screens. Data arrives through presenter callbacks
 * and EventBus MainEvent messages. Choosing a project, either the first followed one or a tapped
 * tag, goes through getData, which stores it in curProjectModel, writes its id into the shared
 * params and requests both recommendation lists. The city lives in that same params object,
 * changed by an event or by the city chooser's result.
 */
package com.welvonex.spring.although.fragment.home;

import android.content.Intent;
import android.os.Bundle;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.ScreenManager;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.adviser.FollowListActivity;
import com.welvonex.spring.although.activity.adviser.TopicProjectListActivity;
import com.welvonex.spring.although.activity.adviser.YMAdviserChooseActivity;
import com.welvonex.spring.although.activity.choose.SearchChooseCityActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.activity.common.WebActionActivity;
import com.welvonex.spring.although.activity.search.DoctorDetailActivity;
import com.welvonex.spring.although.activity.search.DoctorListActivity;
import com.welvonex.spring.although.activity.search.MechanismDetailActivity;
import com.welvonex.spring.although.activity.search.MechanismListActivity;
import com.welvonex.spring.although.activity.search.ProjectActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.home.HomeMechanismAdapter;
import com.welvonex.spring.although.adapter.home.ProgramAdapter;
import com.welvonex.spring.although.adapter.home.ProjectAdapter;
import com.welvonex.spring.although.adapter.project.RCDoctorAdapter;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.home.IHomeView;
import com.welvonex.spring.although.iview.project.IRelatedRecommendView;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.model.http.common.BannerModel;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;
import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.home.SolutionListHomeModel;
import com.welvonex.spring.although.model.http.home.SubSpecialTopicModel;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.home.HomePresenter;
import com.welvonex.spring.although.presenter.project.RelatedRecommendPresenter;
import com.welvonex.spring.although.presenter.search.ProjectPresenter;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ResultUtils;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.utils.UrlUtils;
import com.welvonex.spring.although.widgets.FullyLinearLayoutManager;
import com.welvonex.spring.although.widgets.home.TitleView;
import com.welvonex.spring.although.widgets.product.BottomProductView;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements these interfaces so that presenters, adapters and the pull-to-refresh view can call
 * back into it. The view interfaces receive network results; the others receive item clicks and
 * pulls.
 */
public class HomeFragment extends AppBaseMvpFragment<HomePresenter> implements PullToRefreshBase.OnRefreshListener2, IProjectView, ProductBottomCallback, RCDoctorAdapter.GalleryCallback, IRelatedRecommendView, IHomeView {
    @Bind(R.id.sv_contain)
    PullToRefreshScrollView svContain;
    @Bind(R.id.lv_home_logo)
    ImageView lvHomeLogo;
    @Bind(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @Bind(R.id.tv_plan_notice)
    TextView tvPlanNotice;
    @Bind(R.id.rv_gallery)
    RecyclerView rvGallery;
    @Bind(R.id.ll_add_follow)
    LinearLayout llAddFollow;
    @Bind(R.id.tv_city_name)
    TextView tvCityName;
    @Bind(R.id.fl_type_tag)
    FlowLayout flTypeTag;
    @Bind(R.id.view_bottom_more)
    BottomProductView viewBottomMore;
    @Bind(R.id.view_project_rating_bar)
    ProjectRatingView viewProjectRatingBar;
    @Bind(R.id.view_project_trend)
    ProjectHotView viewProjectTrend;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_hos_title)
    TitleView llHosTitle;
    @Bind(R.id.lv_hos_list)
    BaseListView lvHosList;
    @Bind(R.id.ll_doctor_title)
    TitleView llDoctorTitle;
    @Bind(R.id.lv_doctor_list)
    RecyclerView lvDoctorList;
    @Bind(R.id.ll_fragment_already_follow)
    LinearLayout llFragmentAlreadyFollow;
    @Bind(R.id.ll_add_project)
    LinearLayout llAddProject;
    @Bind(R.id.ll_fragment_un_follow)
    LinearLayout llFragmentUnFollow;
    private ProjectAdapter projectAdapter;//关注的项目头部item
    private List<DoctorListGetContent> docArr = new ArrayList<>();//推荐的医生列表
    private HomeMechanismAdapter rcMechanismAdapter;//推荐的机构列表
    private RCDoctorAdapter rcDoctorAdapter;//推荐的医生列表

    private RelatedRecommendPresenter relatedRecommendPresenter;//机构、医生网络请求数据相关

    /**
     * Shared request state. It holds the city name used for display and queries, and getData
     * overwrites its item id before every recommendation request. It is also handed to the city
     * chooser and replaced wholesale by the chooser's result.
     */
    private ShoppingUploadParams params = new ShoppingUploadParams();//城市上传参数

    private ProjectPresenter projectPresenter;//项目网络请求数据相关
    /**
     * The project whose ratings and recommendations are on screen. The detail, institution-title
     * and doctor-title clicks do nothing while it is null.
     */
    private ProjectGetContent curProjectModel;//当前项目的model

    private DisplayImageOptions options;//头部图片显示

    private List<SolutionListHomeModel> esaArr = new ArrayList<>();//抗衰规划model集合
    private ProgramAdapter programAdapter;//规划Recycler View适配器

    /**
     * Results requested through mvpPresenter, such as the plan list, come back through the
     * IHomeView callbacks below.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity(), this, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registering here and unregistering in onDestroyView ties event delivery to the view's
     * lifetime. The subscriber methods use the bound views, so they should only run while those
     * views exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.register(this);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops further MainEvent delivery before unbind sets the view fields to
        // null.
        EventBusManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        viewProjectRatingBar.setTextSizeTwelve();//设置比较小
        viewProjectTrend.setTextSizeTwelve();//设置比较小
        viewBottomMore.setProductNotice(UIUtils.getString(R.string.check_more_notice));//设置更多的文本信息
        llHosTitle.setText("相关机构", false);//设置机构相关的文本信息
        llHosTitle.setRightIcon(R.mipmap.icon_next);//设置机构相关的图片
        llHosTitle.setLeftTextSize(18);//设置机构文字大小
        llHosTitle.setTitleBg();//设置机构相关的背景

        llDoctorTitle.setText("相关医生", false);//设置医生相关的文本信息
        llDoctorTitle.setRightIcon(R.mipmap.icon_next);//设置医生相关的图片
        llDoctorTitle.setLeftTextSize(18);//设置医生相关的文本大小
        llDoctorTitle.setTitleBg();//设置相关的背景


        // 创建管理器（默认垂直）
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        // Horizontal, so the doctor list scrolls sideways. A second manager is created below for
        // the gallery because a RecyclerView cannot share a layout manager with another one.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        options = ImageLoaderConfig.getTopHeader(getContext());
        // This local params hides the ShoppingUploadParams field, but only inside initView.
        ViewGroup.LayoutParams params = svContain.getLayoutParams();

        // 滚动区域高度为屏幕高度减去51dp
        params.height = ScreenManager.getInstance().getScreenHeight() - UIUtil.dip2px(getActivity(), 51);
        // For example, a 1920 px screen at density 3 gives 1920 − 153 = 1767 px for the scroll
        // area.
        svContain.setLayoutParams(params);

        projectAdapter = new ProjectAdapter(getActivity(), R.layout.layout_item_history);
        flTypeTag.setAdapter(projectAdapter);

        flTypeTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes projectAdapter. Picking a tag reloads both recommendation
                // lists.
                curProjectModel = projectAdapter.getItem(position);
                getData(true, true, curProjectModel);
            }
        });

        rcMechanismAdapter = new HomeMechanismAdapter(getContext(), R.layout.layout_item_mechanism);
        rcMechanismAdapter.setProductBottomCallback(this);//设置地点的点击方法
        lvHosList.setAdapter(rcMechanismAdapter);

        lvDoctorList.setLayoutManager(linearLayoutManager);
        // docArr starts empty; dataRLikeList later sets the doctors through setmDatas.
        rcDoctorAdapter = new RCDoctorAdapter(getContext(), docArr);
        rcDoctorAdapter.setGalleryCallback(this);
        lvDoctorList.setAdapter(rcDoctorAdapter);


        FullyLinearLayoutManager otherLineManager = new FullyLinearLayoutManager(getActivity());
        otherLineManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        programAdapter = new ProgramAdapter(getActivity(), esaArr);
        // A plan tapped in the gallery is passed whole to TopicProjectListActivity inside
        // IntentParams.
        programAdapter.setGalleryCallback(new ProgramAdapter.GalleryCallback() {
            @Override
            public void galleryCallback(SolutionListHomeModel item) {
                IntentParams solutionListParams = new IntentParams();
                solutionListParams.setSolutionListHomeModel(item);
                ActivitySkip topicSkip = new ActivitySkip(TopicProjectListActivity.class, getActivity());
                topicSkip.startActivity(solutionListParams);
            }
        });
        rvGallery.setLayoutManager(otherLineManager);
        rvGallery.setAdapter(programAdapter);

        ShadowUtils.setShadow(getContext(), llHomeSearch);
        ShadowUtils.setShadow(getContext(), llDetail);
    }

    @Override
    public void setListener() {
        lvHosList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes rcMechanismAdapter, whose item is passed whole
                // to MechanismDetailActivity.
                MechanismListGetContent mechanismListGetContent = rcMechanismAdapter.getItem(position);
                IntentParams params = new IntentParams();
                params.setMechanismListGetContent(mechanismListGetContent);
                ActivitySkip skip = new ActivitySkip(MechanismDetailActivity.class, getActivity());
                skip.startActivity(params);
            }
        });
        // The fragment itself handles pull events. Only pull-down does any work; onPullUpToRefresh
        // is empty.
        svContain.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ryd_frament_home;
    }

    @Override
    public void initData() {
        // These two presenters are created here, not in createPresenter. getData, onEventHome,
        // onEventCityHome and onPullDownToRefresh all call them, so those paths need initData to
        // have run first.
        relatedRecommendPresenter = new RelatedRecommendPresenter(getActivity(), this, this);
        projectPresenter = new ProjectPresenter(getActivity(), this, this);
    }

    /**
     * 接收到相应的请求数据的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(MainEvent event) {
        // EventBus delivers every MainEvent to both subscriber methods, and each one filters by
        // type: 0 here, 10 in onEventCityHome. Other types, such as the 6 posted by the search
        // click, are ignored by this fragment.
        if (event.getType() == 0) {//首页自身的网络请求
            // Plans are fetched only while the gallery is empty, so repeated type 0 events don't
            // refetch them. Pull-down refresh fetches them regardless.
            if (EmptyUtils.isEmpty(programAdapter.getmDatas())) {//没有规划数据时加载
                mvpPresenter.solutionListHome();
            }
            // The flag is cleared only on the logged-in path. While logged out it stays set, so
            // every type 0 event repeats the empty-follow rendering until a logged-in event
            // reaches this point.
            if (Config.isForceData) {//为了登录之后，或者退出登录之后强制的去刷新数据
                if (SkipUtils.isAlreadyLogin(getContext())) {
                    Config.isForceData = false;
                    projectPresenter.getFollowItems(0, 7);
                } else {
                    productListGet(new ArrayList<ProjectGetContent>());//加载关注的项目为空的情况
                }
            }
        }
    }

    /**
     * 接收到相应的请求数据的通知-修改城市相关的网络请求数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCityHome(MainEvent event) {
        // Only the city name in params changes; an item id set earlier by getData is kept. When
        // followed projects are already shown, no request is made, so the recommendation lists
        // keep their previous city until a project is chosen again.
        if (10 == event.getType()) {
            //城市名字发生了变化
            params.setCityName(event.getCityName());
            cityName();
            if (SkipUtils.isAlreadyLogin(getContext())) {
                if (EmptyUtils.isEmpty(projectAdapter.getData())) {
                    projectPresenter.getFollowItems(0, 7);
                }
            } else {
                productListGet(new ArrayList<ProjectGetContent>());
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here sets the fields as soon as the root view exists. ButterKnife.unbind in
        // onDestroyView clears them again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void showBannerTitle(List<BannerModel> banners) {

    }

    @Override
    public void shortCutentranceList(List<ShortCutentranceListModel.ShortcutEntranceBean> models) {

    }

    @Override
    public void specialTopic(SubSpecialTopicModel model) {

    }

    @Override
    public void specialTopic(List<EsarticleModel> esarticleModels) {

    }

    @Override
    public void solutionListHome(List<SolutionListHomeModel> models) {//加载抗衰规划
        // Once plans are set here, later type 0 events skip the plan request, because onEventHome
        // checks this adapter's data.
        programAdapter.setmDatas(models);
    }

    @Override
    public void dataHospLikeList(List<MechanismListGetContent> models) {//加载推荐的机构
        rcMechanismAdapter.replaceAll(models);
        // An empty result hides the title, so no heading sits above an empty list; the doctor
        // callback below does the same.
        if (EmptyUtils.isEmpty(models)) {
            llHosTitle.setVisibility(View.GONE);
        } else {
            llHosTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dataRLikeList(List<DoctorListGetContent> models, int size) {//加载推荐的医生
        rcDoctorAdapter.setmDatas(models);
        if (EmptyUtils.isEmpty(models)) {
            llDoctorTitle.setVisibility(View.GONE);
        } else {
            llDoctorTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void productBottomCallback(View view) {//点击机构的地点的触发函数
        // The clicked view's tag must hold a MechanismListGetContent, or the cast fails. Only the
        // institution name is carried into the shopping search.
        MechanismListGetContent mechanismListGetContent = (MechanismListGetContent) view.getTag();
        IntentParams params = new IntentParams();
        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        shoppingUploadParams.setHospitalName(mechanismListGetContent.getName());
        params.setShoppingParams(shoppingUploadParams);
        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, getActivity());
        skip.startActivity(params);
    }

    @Override
    public void galleryCallback(DoctorListGetContent item) {
        IntentParams params = new IntentParams();
        params.setDoctorListGetContent(item);
        ActivitySkip skip = new ActivitySkip(DoctorDetailActivity.class, getActivity());
        skip.startActivity(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode, so result 262 is handled the same whichever
        // request started the activity. The city chooser is started with request code 1.
        switch (resultCode) {
            case 262:
                IntentParams intentParams = ResultUtils.getParams(data);
                if (EmptyUtils.isNotEmpty(intentParams.getShoppingParams())) {
                    // The returned object replaces params entirely. getData, reached through
                    // settingCityName, writes the current item id back into it before the next
                    // request.
                    params = intentParams.getShoppingParams();
                    settingCityName();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void settingCityName() {
        cityName();
        // With no project selected there is nothing to reload, so only the label changes.
        if (EmptyUtils.isNotEmpty(curProjectModel)) {
            getData(true, true, curProjectModel);
        }
    }

    private void cityName() {//城市名字显示
        // An empty city name shows the nationwide label instead.
        if (EmptyUtils.isNotEmpty(params.getCityName())) {
            tvCityName.setText(params.getCityName());
        } else {
            tvCityName.setText("全国");
        }
    }

    /**
     * 所有控件的点击事件
     */
    @OnClick({R.id.ll_action_assistance_left, R.id.ll_action_assistance_right, R.id.ll_welfare_area_left,
            R.id.ll_welfare_area_right, R.id.ll_choose_city, R.id.ll_home_search, R.id.ll_detail, R.id.ll_hos_title,
            R.id.ll_doctor_title, R.id.ll_add_follow, R.id.view_bottom_more, R.id.ll_add_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_follow://添加关注列表明细
            case R.id.view_bottom_more:
            case R.id.ll_add_project:
                // The three follow-related ids share this branch. Each opens the follow list, but
                // only when SkipUtils.isAllowLoadingData permits it.
                if (SkipUtils.isAllowLoadingData(getContext())) {
                    ActivitySkip addFllowSkip = new ActivitySkip(FollowListActivity.class, getActivity());
                    addFllowSkip.startActivity();
                }
                break;
            case R.id.ll_choose_city://点击城市响应事件
                IntentParams chooseParams = new IntentParams();
                chooseParams.setShoppingParams(this.params);
                ActivitySkip chooseCitySkip = new ActivitySkip(SearchChooseCityActivity.class, getActivity());
                // Started for a result so that the chosen city returns through onActivityResult.
                // The current params are sent so the chooser receives the present city.
                chooseCitySkip.startActivityForResult(this, chooseParams, 1);
                break;
            case R.id.ll_home_search:
                // This fragment's own subscribers also receive this event but act only on types 0
                // and 10.
                MainEvent mainEvent = new MainEvent();
                mainEvent.setPosition(1);
                mainEvent.setType(6);//发通知，让底部条转换
                EventBusManager.post(mainEvent);
                break;
            case R.id.ll_action_assistance_left://点击左侧指定部分
                chooseTab(0);
                break;
            case R.id.ll_action_assistance_right://点击右侧指定分部
                chooseTab(1);
                break;
            case R.id.ll_welfare_area_left://福利左部区域
                welfareAreaTab(0);
                break;
            case R.id.ll_welfare_area_right://福利右部区域
                welfareAreaTab(1);
                break;
            case R.id.ll_detail://详情
                // Detail, institution-title and doctor-title clicks all need a selected project.
                // They do nothing until productListGet or a tag tap has set one. The two list
                // screens also receive the current city name.
                if (!EmptyUtils.isEmpty(curProjectModel)) {
                    IntentParams params = new IntentParams();
                    params.setProjectGetContent(curProjectModel);
                    ActivitySkip skip = new ActivitySkip(ProjectActivity.class, getActivity());
                    skip.startActivity(params);
                }
                break;
            case R.id.ll_hos_title://相关机构全局
                if (!EmptyUtils.isEmpty(curProjectModel)) {
                    IntentParams mechanismParams = new IntentParams();
                    mechanismParams.setCityName(this.params.getCityName());
                    mechanismParams.setProjectGetContent(curProjectModel);
                    ActivitySkip mechanismSkip = new ActivitySkip(MechanismListActivity.class, getActivity());
                    mechanismSkip.startActivity(mechanismParams);
                }
                break;
            case R.id.ll_doctor_title://相关医生全局
                if (!EmptyUtils.isEmpty(curProjectModel)) {
                    IntentParams doctorParams = new IntentParams();
                    doctorParams.setCityName(this.params.getCityName());
                    doctorParams.setProjectGetContent(curProjectModel);
                    ActivitySkip doctorSkip = new ActivitySkip(DoctorListActivity.class, getActivity());
                    doctorSkip.startActivity(doctorParams);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void productListGet(List<ProjectGetContent> model) {//产品列表头部关注的项目
        // The refresh spinner is stopped first, so it ends for empty and non-empty results alike.
        // A logged-out pull-down reaches this method directly with an empty list.
        svContain.onRefreshComplete();
        if (EmptyUtils.isNotEmpty(model)) {
            llFragmentAlreadyFollow.setVisibility(View.VISIBLE);
            llFragmentUnFollow.setVisibility(View.GONE);
            // The more view appears only past six items: seven followed projects show it, six hide
            // it.
            if (model.size() > 6) {
                viewBottomMore.setVisibility(View.VISIBLE);//更多
            } else {
                viewBottomMore.setVisibility(View.GONE);//更多
            }
            // The tags show the models as converted by AdapterUtils, while the first raw model
            // from the response becomes the current project.
            projectAdapter.replaceAll(AdapterUtils.getProjectGetModels(model));//头部数据展示
            ProjectGetContent temp = model.get(0);
            getData(true, true, temp);
        } else {
            // On an empty list the unfollowed block is shown, but curProjectModel and the
            // recommendation lists keep whatever they held before.
            llFragmentAlreadyFollow.setVisibility(View.GONE);
            llFragmentUnFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void solutionDetail(SolutionDetailModel model) {

    }

    /**
     * Every caller passes true for both flags, so both lists are requested each time.
     */
    private void getData(boolean isLoadHosp, boolean isLoadDoc, ProjectGetContent item) {//获取到相应的项目id值
        curProjectModel = item;//记录下来当前的项目内容
        viewProjectRatingBar.setProjectContent("网友好评度", item.getPraiseScore(), TextViewUtils.getScoreDesc(item.getPraiseScore()));
        viewProjectTrend.setProjectContent("网友关注热度", item.getFollowScore(), TextViewUtils.getScoreDesc(item.getFollowScore()));
        // Marks the chosen project in the tag adapter.
        projectAdapter.setCurrentModel(item);
        //加载数据的参数
        params.setItemId(item.getId());
        // The id was just written into the shared params, so both requests carry it along with the
        // current city.
        if (isLoadHosp) {
            // Both requests pass the same arguments 0 and 3 and the same params object. Their
            // results return in dataHospLikeList and dataRLikeList.
            relatedRecommendPresenter.dataHospLikeList(0, params, 3);
        }
        if (isLoadDoc) {
            relatedRecommendPresenter.dataRLikeList(0, params, 3);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // When logged in, the follow list is fetched and productListGet later ends the refresh.
        // When logged out, the empty list is rendered at once. The plan list is reloaded in both
        // cases, unlike onEventHome, which loads it only when it is empty.
        if (SkipUtils.isAlreadyLogin(getContext())) {
            projectPresenter.getFollowItems(0, 7);
        } else {
            productListGet(new ArrayList<ProjectGetContent>());
        }
        mvpPresenter.solutionListHome();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * 福利区域点击内容
     */
    private void welfareAreaTab(int type) {
        // Nothing opens when SkipUtils.isAllowLoadingData refuses, or when type is neither 0 nor
        // 1.
        if (SkipUtils.isAllowLoadingData(getContext())) {
            IntentParams params = new IntentParams();
            CommonWebModel webModel = new CommonWebModel();
            switch (type) {
                // The two cases differ only in the URL constant, the logging of the URL in case 0,
                // and setLoadShareActionStatus(true) in case 1. Both open WebActionActivity with
                // the same share title and text.
                case 0:
                    webModel.setShareType(1);
                    webModel.setUrl(UrlUtils.getUrl(BConstant.ZERO_ACTION, getActivity()));
                    LogUtil.logE(UrlUtils.getUrl(BConstant.ZERO_ACTION, getActivity()));
                    webModel.setShareTitle("测测你的皮肤年龄");
                    webModel.setShareContent("1分钟快速知晓自己的肌肤状态， 快来试试吧~");
                    params.setCommonWebModel(webModel);
                    ActivitySkip actionSkip = new ActivitySkip(WebActionActivity.class, getActivity());
                    actionSkip.startActivity(params);
                    break;
                case 1://皮肤年龄测试
                    webModel.setShareType(1);
                    webModel.setUrl(UrlUtils.getUrl(BConstant.SELF_ACTION, getActivity()));
                    webModel.setShareTitle("测测你的皮肤年龄");
                    webModel.setShareContent("1分钟快速知晓自己的肌肤状态， 快来试试吧~");
                    webModel.setLoadShareActionStatus(true);
                    params.setCommonWebModel(webModel);
                    ActivitySkip selfActionSkip = new ActivitySkip(WebActionActivity.class, getActivity());
                    selfActionSkip.startActivity(params);
                    break;
            }
        }
    }

    /**
     * 助手区域点击内容
     */
    private void chooseTab(int position) {
        switch (position) {
            case 0://选择项目
                // Only the project choice is gated by isAllowLoadingData; the share page in case 1
                // opens without that check.
                if (SkipUtils.isAllowLoadingData(getContext())) {
                    ActivitySkip questionSkip = new ActivitySkip(YMAdviserChooseActivity.class, getActivity());
                    questionSkip.startActivity();
                }
                break;
            case 1://打开可分享的网页
                IntentParams params = new IntentParams();
                CommonWebModel webModel = new CommonWebModel();
                webModel.setIsShare(true);
                webModel.setShareType(1);
                // This page uses a fixed URL constant rather than UrlUtils.getUrl. It opens in
                // CommonWebActivity with sharing switched on.
                webModel.setUrl(BConstant.FRIEND_SHARE_URL);
                webModel.setShareTitle("测测你的皮肤年龄");
                webModel.setShareContent("1分钟快速知晓自己的肌肤状态， 快来试试吧~");
                params.setCommonWebModel(webModel);
                ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, getActivity());
                skip.startActivity(params);
                break;
        }
    }

}
