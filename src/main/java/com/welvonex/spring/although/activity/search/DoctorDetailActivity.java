/*
 * Shows one doctor's profile from a DoctorListGetContent passed in the launch bundle and lists
 * related doctors below it. initBundleData stores that object. initData then builds the
 * recommendation adapter, sets the title, asks the presenter for related doctors and fills the
 * header, hospital, score, tag, trend and impression views from that object. When the object is
 * empty, the views keep their layout defaults and no request is made. Taps open another instance
 * of this screen for a recommended doctor, a shopping list filtered by doctor, or a
 * permission-gated dialog that dials the hospital's service number.
 */
package com.welvonex.spring.although.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.permission.CallPhoneRequest;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.IntentUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.common.CommentProjectAdapter;
import com.welvonex.spring.although.adapter.common.TagProjectAdapter;
import com.welvonex.spring.although.adapter.project.DetailDoctorAdapter;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.iview.project.IRelatedRecommendView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.project.RelatedRecommendPresenter;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;
import com.welvonex.spring.although.widgets.project.ProjectTitleView;
import com.welvonex.spring.although.widgets.project.ProjectTrendView;

import java.util.List;

/**
 * 医生详情
 */
public class DoctorDetailActivity extends AppBaseActivity<RelatedRecommendPresenter> implements ProductBottomCallback, IRelatedRecommendView {

    /**
     * Each annotated field is filled by ButterKnife.bind in bindView, so code that reads these
     * fields must run after binding.
     */
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_type)
    TextView tvDoctorType;
    @Bind(R.id.tv_work_years)
    TextView tvWorkYears;
    @Bind(R.id.ll_doctor_basic)
    LinearLayout llDoctorBasic;
    @Bind(R.id.tv_certificate_number)
    TextView tvCertificateNumber;
    @Bind(R.id.tv_mechanism_name)
    TextView tvMechanismName;
    @Bind(R.id.tv_mechanism_address)
    TextView tvMechanismAddress;
    @Bind(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @Bind(R.id.ll_hos_basic)
    LinearLayout llHosBasic;
    @Bind(R.id.tv_number_total)
    TextView tvNumberTotal;
    @Bind(R.id.view_rating_bar)
    ProjectRatingView viewRatingBar;
    @Bind(R.id.view_project_hot)
    ProjectHotView viewProjectHot;
    @Bind(R.id.tv_ym_score)
    TextView tvYmScore;
    @Bind(R.id.view_call_phone_line)
    View viewCallPhoneLine;
    @Bind(R.id.ll_hos_other_info)
    LinearLayout llHosOtherInfo;
    @Bind(R.id.view_good_project)
    ProjectTitleView viewGoodProject;
    @Bind(R.id.fl_type_tag)
    FlowLayout flTypeTag;
    @Bind(R.id.ll_good_project)
    LinearLayout llGoodProject;
    @Bind(R.id.view_impression_project)
    ProjectTitleView viewImpressionProject;
    @Bind(R.id.fl_impression_tag)
    FlowLayout flImpressionTag;
    @Bind(R.id.ll_person_impression)
    LinearLayout llPersonImpression;
    @Bind(R.id.view_trend_project)
    ProjectTrendView viewTrendProject;
    @Bind(R.id.lv_recommend_list)
    BaseListView lvRecommendList;

    /**
     * Assigned in initData and used for the avatar load, so it stays null until initData runs.
     */
    private DisplayImageOptions displayImageOptions;
    /**
     * The doctor being shown. It is assigned only in initBundleData, and every display step and
     * request reads from it.
     */
    private DoctorListGetContent doctorListGetContent;
    /**
     * Backs lvRecommendList. Its items are the related doctors handed over in dataRLikeList.
     */
    private DetailDoctorAdapter detailDoctorAdapter;

    /**
     * Holds the latest call request; each tap on the call icon replaces it with a new one.
     */
    private CallPhoneRequest callPhoneRequest;

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_detial;
    }

    /**
     * The activity itself is passed for all three constructor arguments.
     */
    @Override
    protected RelatedRecommendPresenter createPresenter() {
        return new RelatedRecommendPresenter(this, this, this);
    }

    /**
     * Sets up only the static parts, so nothing here depends on the doctor data. The two section
     * headers get their labels and icons with their divider lines hidden, and the two hospital
     * cards get a shadow.
     */
    @Override
    public void initView() {
        viewGoodProject.setProjectContent("擅长项目", R.mipmap.icon_hot_project);
        viewGoodProject.hideLine();

        viewImpressionProject.setProjectContent("求美者印象", R.mipmap.icon_detail_impression);
        viewImpressionProject.hideLine();

        ShadowUtils.setShadow(this, llHosBasic);
        ShadowUtils.setShadow(this, llHosOtherInfo);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Recovers the IntentParams object from the bundle and keeps only its doctor. The
        // recommendation click handler below builds the same kind of IntentParams when it reopens
        // this screen.
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        doctorListGetContent = intentParams.getDoctorListGetContent();
    }

    @Override
    public void initData() {
        displayImageOptions = ImageLoaderConfig.initAdapterOptions();
        // The adapter is created and attached before the empty check, so the list always has an
        // adapter, even when no doctor was supplied.
        detailDoctorAdapter = new DetailDoctorAdapter(this, R.layout.layout_item_project_mechanism);
        // Routes each row's bottom-button taps to productBottomCallback on this activity.
        detailDoctorAdapter.setProductBottomCallback(this);
        lvRecommendList.setAdapter(detailDoctorAdapter);
        // Without a doctor, setTitle, the recommendation request and initDoctorData are all
        // skipped.
        if (EmptyUtils.isEmpty(doctorListGetContent)) return;
        setTitle(doctorListGetContent.getName());
        //相关推荐
        getData(false, true);
        //初始化数据
        initDoctorData();
    }

    /**
     * Copies fields from doctorListGetContent into the bound views. Each optional section is made
     * visible only when its data is non-empty and hidden otherwise.
     */
    private void initDoctorData() {
        // Falls back to AdapterUtils.getHeader360 for the avatar when the URL is empty.
        if (EmptyUtils.isNotEmpty(doctorListGetContent.getAvatar())) {
            ImageLoader.getInstance().displayImage(doctorListGetContent.getAvatar(), ivHeader, displayImageOptions);
        } else {
            AdapterUtils.getHeader360(ivHeader, displayImageOptions);
        }
        tvDoctorName.setText(doctorListGetContent.getName());
        tvDoctorType.setText(TextViewUtils.getPhysicianLevelDesc(doctorListGetContent.getPhysicianLevel()));

        // A work-year count of zero hides the label entirely. Any other value, for example 5,
        // makes the label visible with the text that TextViewUtils.getWorkYears builds from 5.
        if (doctorListGetContent.getWorkYears() == 0) {
            tvWorkYears.setVisibility(View.GONE);
        } else {
            tvWorkYears.setVisibility(View.VISIBLE);
            tvWorkYears.setText(TextViewUtils.getWorkYears(doctorListGetContent.getWorkYears()));
        }

        tvCertificateNumber.setText(TextViewUtils.getCertificateNo(doctorListGetContent.getCertificateNo()));
        // Passes both the done count and the comment count so one label can describe both.
        tvNumberTotal.setText(TextViewUtils.getNetFriendDesc(doctorListGetContent.getDoneCount(), doctorListGetContent.getCommentCount()));

        // Each score is formatted through a TextViewUtils helper. The rating and hot views that
        // follow get the raw score together with its getScoreDesc description.
        tvYmScore.setText(TextViewUtils.getYmScoreDesc(doctorListGetContent.getYmScore()));
        //网友好评
        viewRatingBar.setProjectContent("网友好评度", doctorListGetContent.getPraiseScore(), TextViewUtils.getScoreDesc(doctorListGetContent.getPraiseScore()));
        //网友关注热度
        viewProjectHot.setProjectContent("网友关注热度", doctorListGetContent.getFollowScore(), TextViewUtils.getScoreDesc(doctorListGetContent.getFollowScore()));

        // Read once here but used only at the end, where an empty hospital leaves the hospital
        // name, address and call icon untouched.
        MechanismListGetContent mechanismListGetContent = doctorListGetContent.getHospInfo();

        //项目
        List<MechanismListItemsGet> mIGetList = doctorListGetContent.getItems();
        // A non-empty item list gets a tag adapter on flTypeTag; an empty one hides the whole
        // llGoodProject block.
        if (EmptyUtils.isNotEmpty(mIGetList)) {
            llGoodProject.setVisibility(View.VISIBLE);
            TagProjectAdapter tagsAdapter = new TagProjectAdapter(this, R.layout.layout_item_tags, mIGetList);
            flTypeTag.setAdapter(tagsAdapter);
        } else {
            llGoodProject.setVisibility(View.GONE);
        }

        //关注数趋势
        if (EmptyUtils.isNotEmpty(doctorListGetContent.getNumbers())) {
            // The trend chart is shown and fed only when getNumbers is non-empty.
            viewTrendProject.setVisibility(View.VISIBLE);
            viewTrendProject.setData(doctorListGetContent.getNumbers());
        } else {
            viewTrendProject.setVisibility(View.GONE);
        }

        //求美者印象
        List<CommnetListGetContent> models = doctorListGetContent.getComments();
        // Impressions reuse the tag item layout but go through CommentProjectAdapter, because this
        // list holds comment objects rather than hospital items.
        if (EmptyUtils.isNotEmpty(models)) {
            llPersonImpression.setVisibility(View.VISIBLE);
            CommentProjectAdapter tagsAdapter = new CommentProjectAdapter(this, R.layout.layout_item_tags, models);
            flImpressionTag.setAdapter(tagsAdapter);
        } else {
            llPersonImpression.setVisibility(View.GONE);
        }

        if (!EmptyUtils.isEmpty(mechanismListGetContent)) {
            // The call icon and its divider line show together only when the hospital has a
            // service number, which is the number onClick dials.
            if (EmptyUtils.isEmpty(mechanismListGetContent.getServiceTel())) {
                viewCallPhoneLine.setVisibility(View.GONE);
                ivCallPhone.setVisibility(View.GONE);
            } else {
                viewCallPhoneLine.setVisibility(View.VISIBLE);
                ivCallPhone.setVisibility(View.VISIBLE);
            }
            tvMechanismName.setText(mechanismListGetContent.getName());
            tvMechanismAddress.setText(mechanismListGetContent.getAddress());
        }
    }

    @Override
    public void setListener() {

        // A tapped recommendation opens a new DoctorDetailActivity for that doctor on top of this
        // one, rather than refreshing this screen.
        lvRecommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local doctorListGetContent shadows the field, so the doctor shown on this
                // screen is left unchanged.
                DoctorListGetContent doctorListGetContent = detailDoctorAdapter.getItem(position);
                IntentParams intentParams = new IntentParams();
                intentParams.setDoctorListGetContent(doctorListGetContent);

                ActivitySkip activitySkip = new ActivitySkip(DoctorDetailActivity.class, DoctorDetailActivity.this);
                activitySkip.startActivity(intentParams);
            }
        });
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context mContext, int type) {

    }

    /**
     * Uses the same empty check as initData. Each true flag sends one presenter request with 0,
     * this doctor's id and 3 as arguments.
     */
    private void getData(boolean isLoadHosp, boolean isLoadDoc) {
        if (EmptyUtils.isEmpty(doctorListGetContent)) return;
        if (isLoadHosp) {
            mvpPresenter.dataHospLikeList(0, doctorListGetContent.getId(), 3);
        }
        if (isLoadDoc) {
            mvpPresenter.dataRLikeList(0, doctorListGetContent.getId(), 3);
        }
    }

    @Override
    public void dataHospLikeList(List<MechanismListGetContent> models) {

    }

    /**
     * Receives the related-doctor list and hands it to detailDoctorAdapter through replaceAll.
     */
    @Override
    public void dataRLikeList(List<DoctorListGetContent> models, int pages) {
        detailDoctorAdapter.replaceAll(models);
    }

    /**
     * One handler serves both ids through the listeners that bind attaches, and it dispatches on
     * the tapped view's id.
     */
    @OnClick({R.id.iv_call_phone, R.id.tv_change_doctor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call_phone:
                // A fresh CallPhoneRequest is built on every tap. On success, a confirm dialog
                // shows the hospital's service number and dials it only if the user confirms; on
                // failure, a fixed notice dialog is shown instead.
                callPhoneRequest = new CallPhoneRequest(this, new CallPhoneRequest.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        DialogUtils dialogUtils = new DialogUtils(DoctorDetailActivity.this);
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, doctorListGetContent.getHospInfo().getServiceTel());
                        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                            @Override
                            public void confirm() {
                                // Re-checks the doctor before dialing, and reads the number from
                                // getHospInfo again at confirm time.
                                if (EmptyUtils.isNotEmpty(doctorListGetContent)) {
                                    IntentUtils.callPhone(DoctorDetailActivity.this, doctorListGetContent.getHospInfo().getServiceTel());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        DialogUtils dialogUtils = new DialogUtils(DoctorDetailActivity.this);
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.title, DialogUtils.MESSAGE2, false);
                    }
                });
                // The permission callbacks above run only from the outcome of this request call.
                callPhoneRequest.request();
                break;
            case R.id.tv_change_doctor:
                // Repeats the related-doctor request that initData made, with the same arguments.
                getData(false, true);
                break;
        }
    }

    /**
     * Opens SearchShoppingListActivity for the doctor whose row had its bottom button tapped.
     */
    @Override
    public void productBottomCallback(View view) {
        // The tapped view's tag must hold a DoctorListGetContent: any other object fails the cast,
        // and a null tag fails at getId.
        DoctorListGetContent doctor = (DoctorListGetContent) view.getTag();
        IntentParams intentParams = new IntentParams();
        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        // Only the doctor id is set on the new ShoppingUploadParams; its other fields are left as
        // the constructor leaves them.
        shoppingUploadParams.setDoctorId(doctor.getId());
        intentParams.setShoppingParams(shoppingUploadParams);
        ActivitySkip activitySkip = new ActivitySkip(SearchShoppingListActivity.class, this);
        activitySkip.startActivity(intentParams);
    }
}
