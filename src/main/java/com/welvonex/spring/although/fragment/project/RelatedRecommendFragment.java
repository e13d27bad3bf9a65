/*
 * Shows a project's related recommendations: a vertical list of hospitals or institutions and a
 * horizontal gallery of doctors, each with links to detail and list screens. A type-3 ProjectEvent
 * delivers the project, and getData asks the presenter for both lists. The presenter answers
 * through dataHospLikeList and dataRLikeList, which fill the adapters and hide empty sections.
 * Each empty answer calls isShowDefault, and when both answers are empty the content area is
 * replaced by a placeholder view. Clicks on list items, gallery items, the booking button and the
 * two header links each open another screen, passing IntentParams.
 */
package com.welvonex.spring.although.fragment.project;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.search.DoctorDetailActivity;
import com.welvonex.spring.although.activity.search.DoctorListActivity;
import com.welvonex.spring.although.activity.search.MechanismDetailActivity;
import com.welvonex.spring.although.activity.search.MechanismListActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.project.RCDoctorAdapter;
import com.welvonex.spring.although.adapter.project.RCMechanismAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.event.ProjectEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.project.IRelatedRecommendView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.project.RelatedRecommendPresenter;
import com.welvonex.spring.although.widgets.DefaultView;
import com.welvonex.spring.although.widgets.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：相关推荐
 */

public class RelatedRecommendFragment extends AppBaseMvpFragment<RelatedRecommendPresenter> implements
        ProductBottomCallback, RCDoctorAdapter.GalleryCallback, IRelatedRecommendView {

    @Bind(R.id.tv_all_number_doctor) //全部的个数
            TextView tvAllNumberDoctor;
    @Bind(R.id.lv_related_recomend) //相关机构
            BaseListView lvRelatedRecomend;
    @Bind(R.id.ll_check_all_doctor)//查看所有医生
            LinearLayout llCheckAllDoctor;
    @Bind(R.id.ll_check_more)
    LinearLayout llCheckMore;
    @Bind(R.id.rv_gallery)
    RecyclerView rvGallery;
    /**
     * Wraps the hospital section; it is hidden when the hospital result is empty.
     */
    @Bind(R.id.ll_contain_mech)
    LinearLayout llContainMech;
    /**
     * When both results are empty, every child of this container is removed and replaced with
     * defaultView.
     */
    @Bind(R.id.ll_contain)
    LinearLayout llContain;

    private RCMechanismAdapter rcMechanismAdapter;
    private RCDoctorAdapter rcDoctorAdapter;
    /**
     * Starts empty and is the list the doctor adapter is created with, so the gallery shows no
     * items until dataRLikeList supplies data.
     */
    private List<DoctorListGetContent> docArr = new ArrayList<>();

    private DefaultView defaultView;
    private ProjectGetContent projectGetContent;
    /**
     * Counts empty results from the two loads; reaching exactly 2 means both lists came back
     * empty. It is never reset here, so only the second empty result shows the placeholder.
     */
    private int step = 0;
    /**
     * Guards the increment and the check on step so that together they act as a single step.
     */
    private Lock lock = new ReentrantLock();//锁

    @Override
    protected RelatedRecommendPresenter createPresenter() {
        return new RelatedRecommendPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so ProjectEvents reach the fragment
        // only while its bound views exist.
        EventBusManager.register(this);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        // Nulls the @Bind fields, so any callback that arrives after this point and touches a view
        // field would find null.
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        defaultView = new DefaultView(getActivity());
        defaultView.setType(8);
        // The hospital adapter also reports each row's booking button back to
        // productBottomCallback.
        rcMechanismAdapter = new RCMechanismAdapter(getContext(), R.layout.layout_item_project_mechanism);
        rcMechanismAdapter.setProductBottomCallback(this);
        lvRelatedRecomend.setAdapter(rcMechanismAdapter);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        // A horizontal FullyLinearLayoutManager makes the doctor gallery scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGallery.setLayoutManager(linearLayoutManager);
        rcDoctorAdapter = new RCDoctorAdapter(getContext(), docArr);
        rcDoctorAdapter.setGalleryCallback(this);
        rvGallery.setAdapter(rcDoctorAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {
        lvRelatedRecomend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as the adapter index, which assumes the
                // list has no header rows.
                MechanismListGetContent mechanismListGetContent
                        = rcMechanismAdapter.getItem(position);
                IntentParams params = new IntentParams();
                params.setMechanismListGetContent(mechanismListGetContent);
                ActivitySkip skip = new ActivitySkip(MechanismDetailActivity.class, getActivity());
                skip.startActivity(params);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_related_recommend;
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(ProjectEvent event) {
        // Only type-3 events are handled; any other type is ignored.
        if (event.getType() == 3) {
            projectGetContent = event.getProjectGetContent();
            // Loads only while both adapters are still empty, so a repeated event does not fetch
            // again once either list has data.
            if (EmptyUtils.isEmpty(rcDoctorAdapter.getmDatas())
                    && rcMechanismAdapter.getCount() == 0) {
                getData(true, true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 项目的医院列表
     *
     * @param models
     */
    @Override
    public void dataHospLikeList(List<MechanismListGetContent> models) {
        // Replaces the adapter's items before the emptiness check, so an empty result also clears
        // any earlier rows.
        rcMechanismAdapter.replaceAll(models);
        if (EmptyUtils.isEmpty(models)) {
            llContainMech.setVisibility(View.GONE);
            isShowDefault();
        } else {
            llContainMech.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dataRLikeList(List<DoctorListGetContent> models, int size) {
        rcDoctorAdapter.setmDatas(models);
        // size is the total from the server, not models.size(); for example, size 12 gives the
        // text 全部12个医师 even when fewer doctors are listed. The header is set even when the list is
        // empty.
        StringBuffer buffer = new StringBuffer();
        buffer.append("全部").append(size).append("个医师");
        tvAllNumberDoctor.setText(buffer.toString());
        if (EmptyUtils.isEmpty(models)) {
            // Hiding the check-more link also removes the click target that opens the full doctor
            // list.
            llCheckMore.setVisibility(View.GONE);
            isShowDefault();
        } else {
            llCheckMore.setVisibility(View.VISIBLE);
        }
    }

    public void isShowDefault() {
        lock.lock();
        // The counter is raised on each call, so the first empty result leaves it at 1 and only
        // the second one triggers the swap.
        step = step + 1;
        try {
            if (step == 2) {
                // removeAllViews runs first so the placeholder fully replaces both sections
                // instead of being added below them.
                llContain.removeAllViews();
                llContain.addView(defaultView);
            }
        } finally {
            lock.unlock();
        }
    }


    /*
    获取数据
     */
    private void getData(boolean isLoadHosp, boolean isLoadDoc) {
        ShoppingUploadParams params = new ShoppingUploadParams();
        // projectGetContent must already be set; the only assignment shown is in onEventHome, just
        // before this call.
        params.setItemId(projectGetContent.getId());
        params.setLat(Config.lat);
        params.setLon(Config.lon);
        if (isLoadHosp) {
            // Both requests share the same params, built from the project id and the global
            // location in Config.
            mvpPresenter.dataHospLikeList(0, params, 3);
        }
        if (isLoadDoc) {
            mvpPresenter.dataRLikeList(0, params, 8);
        }
    }

    @OnClick({R.id.tv_change, R.id.ll_check_more})
    public void onClick(View view) {
        // Both links pass the stored location and project, so the list screen they open is scoped
        // to this project and place.
        IntentParams params = new IntentParams();
        params.setLat(Config.lat);
        params.setLon(Config.lon);
        switch (view.getId()) {
            case R.id.tv_change://切换机构
                params.setProjectGetContent(projectGetContent);
                // tv_change opens the institution list, and ll_check_more opens the doctor list.
                ActivitySkip mechanSkip = new ActivitySkip(MechanismListActivity.class, getActivity());
                mechanSkip.startActivity(params);
                break;
            case R.id.ll_check_more://查看更多
                params.setProjectGetContent(projectGetContent);
                ActivitySkip skip = new ActivitySkip(DoctorListActivity.class, getActivity());
                skip.startActivity(params);
                break;
            default:
                break;
        }
    }

    /**
     * 进入查看医生详情
     *
     * @param item
     */
    @Override
    public void galleryCallback(DoctorListGetContent item) {
        // Called by the doctor adapter when a gallery item is tapped; the tapped doctor is passed
        // on to the detail screen.
        IntentParams params = new IntentParams();
        params.setDoctorListGetContent(item);
        ActivitySkip skip = new ActivitySkip(DoctorDetailActivity.class, getActivity());
        skip.startActivity(params);
    }

    /**
     * 立即预约
     *
     * @param view
     */
    @Override
    public void productBottomCallback(View view) {
        // The clicked view's tag must hold the row's MechanismListGetContent; any other tag type
        // makes this cast throw.
        MechanismListGetContent mechanismListGetContent = (MechanismListGetContent) view.getTag();
        IntentParams params = new IntentParams();
        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        // Only the institution name is sent to the shopping search screen; the id and location are
        // left unset.
        shoppingUploadParams.setHospitalName(mechanismListGetContent.getName());
        params.setShoppingParams(shoppingUploadParams);
        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, getActivity());
        skip.startActivity(params);
    }
}
