/*
 * Shows the details of one organization handed in through the launching Bundle and links out to
 * its doctors, similar organizations and a shopping search. initBundleData stores that object;
 * initData, which needs it, the bound views and the adapters from initView, fills the header,
 * scores, trend, tags and credit sections and asks RelatedRecommendPresenter for two lists.
 * Answers come back through dataHospLikeList and dataRLikeList. The phone icon, doctor link and
 * refresh text all land in onClick, while list, gallery and product-bottom callbacks each start
 * another screen with an IntentParams.
 */
package com.welvonex.spring.although.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.welvonex.spring.although.adapter.project.RCDoctorAdapter;
import com.welvonex.spring.although.adapter.project.RCMechanismAdapter;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.iview.project.IRelatedRecommendView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListHospCreditGet;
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
import com.welvonex.spring.although.widgets.FullyLinearLayoutManager;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;
import com.welvonex.spring.although.widgets.project.ProjectTitleView;
import com.welvonex.spring.although.widgets.project.ProjectTrendView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：机构详情界面
 */
public class MechanismDetailActivity extends AppBaseActivity<RelatedRecommendPresenter> implements ProductBottomCallback, RCDoctorAdapter.GalleryCallback, IRelatedRecommendView {
    /**
     * Image options for the header logo, created in initData before either logo branch uses them.
     */
    private DisplayImageOptions displayImageOptions;
    @Bind(R.id.tv_mechanism_name)
    TextView tvMechanismName;
    @Bind(R.id.tv_all_number_doctor)
    TextView tvAllNumberDoctor;
    @Bind(R.id.tv_mechanism_address)
    TextView tvMechanismAddress;
    @Bind(R.id.ll_hos_basic)
    LinearLayout llHosBasic;
    @Bind(R.id.tv_number_total)
    TextView tvNumberTotal;
    @Bind(R.id.view_rating_bar)
    ProjectRatingView viewRatingBar;
    @Bind(R.id.view_project_hot)
    ProjectHotView viewProjectHot;
    @Bind(R.id.tv_mechanism_score)
    TextView tvMechanismScore;
    @Bind(R.id.ll_hos_other_info)
    LinearLayout llHosOtherInfo;
    @Bind(R.id.view_good_project)
    ProjectTitleView viewGoodProject;
    @Bind(R.id.fl_type_tag)
    FlowLayout flTypeTag;
    @Bind(R.id.iv_call_phone)
    ImageView ivCallPhone;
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
    @Bind(R.id.ll_check_all_doctor)
    LinearLayout llCheckAllDoctor;
    @Bind(R.id.rv_gallery)
    RecyclerView rvGallery;
    @Bind(R.id.lv_related_recommend)
    BaseListView lvRelatedRecommend;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.view_call_phone_line)
    View viewCallPhoneLine;
    @Bind(R.id.iv_mechanism_name)
    TextView ivMechanismName;
    @Bind(R.id.ll_doctor_basic)
    LinearLayout llDoctorBasic;
    @Bind(R.id.ll_check_mechanism_doctor)
    LinearLayout llCheckMechanismDoctor;
    @Bind(R.id.ll_contain_mech)
    LinearLayout llContainMech;
    @Bind(R.id.ll_mechanism_basic)
    LinearLayout llMechanismBasic;
    /**
     * Adapter for the similar-organization list; built in initView and refilled by
     * dataHospLikeList, so initView must have run before any presenter result arrives.
     */
    private RCMechanismAdapter rcMechanismAdapter;
    /**
     * Adapter for the doctor gallery, created over docArr and later given the presenter's results
     * through setmDatas.
     */
    private RCDoctorAdapter rcDoctorAdapter;
    /**
     * 非分页请求，无论多少数据，不需要翻页请求加载数据
     */
    private List<DoctorListGetContent> docArr = new ArrayList<>();
    @Bind(R.id.tv_mechanism_type)
    TextView tvMechanismType;
    @Bind(R.id.tv_mechanism_enterprise_type)
    TextView tvMechanismEnterpriseType;
    @Bind(R.id.tv_mechanism_chain_size)
    TextView tvMechanismChainSize;
    @Bind(R.id.tv_owner)
    TextView tvOwner;
    @Bind(R.id.tv_register_capital)
    TextView tvRegisterCapital;
    @Bind(R.id.tv_reg_time)
    TextView tvRegTime;
    /**
     * The organization being shown, taken from the Bundle in initBundleData; the sections,
     * requests and click handlers all read it.
     */
    private MechanismListGetContent mechanismListGetContent;
    private CallPhoneRequest callPhoneRequest;

    @Override
    protected boolean hasTitleHeader() {
        // A title header is needed because initData sets the title to the organization's name.
        return true;
    }

    @Override
    protected RelatedRecommendPresenter createPresenter() {
        // The activity itself is passed for all three arguments; as IRelatedRecommendView it
        // receives dataHospLikeList and dataRLikeList.
        return new RelatedRecommendPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanism_detail;
    }

    @Override
    public void clientVerify(Context context, int type) {
    }

    @Override
    public void initView() {
        // This activity is the adapter's ProductBottomCallback, so a tap on the bottom area of a
        // row reaches productBottomCallback.
        rcMechanismAdapter = new RCMechanismAdapter(this, R.layout.layout_item_project_mechanism);
        rcMechanismAdapter.setProductBottomCallback(this);
        lvRelatedRecommend.setAdapter(rcMechanismAdapter);
        // A horizontal FullyLinearLayoutManager makes the doctor gallery scroll sideways; the
        // adapter starts on the still empty docArr.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGallery.setLayoutManager(linearLayoutManager);
        rcDoctorAdapter = new RCDoctorAdapter(this, docArr);
        rcDoctorAdapter.setGalleryCallback(this);
        rvGallery.setAdapter(rcDoctorAdapter);
        //擅长项目、求美者印象
        viewGoodProject.setProjectContent("擅长项目", R.mipmap.icon_hot_project);
        viewGoodProject.hideLine();
        viewImpressionProject.setProjectContent("求美者印象", R.mipmap.icon_detail_impression);
        viewImpressionProject.hideLine();
        ShadowUtils.setShadow(this, llHosBasic);
        ShadowUtils.setShadow(this, llHosOtherInfo);
    }

    /**
     * Requests the related lists for the current organization by its id: the first flag asks for
     * similar organizations, the second for its doctors. Both calls pass 0 and 3 as fixed first
     * and last arguments. The tv_change_mechanism click calls it with (true, false), so only the
     * organization list is fetched again. mechanismListGetContent must be non-null here; initData
     * calls it only after checking.
     */
    private void getData(boolean isLoadHosp, boolean isLoadDoc) {
        //医院ID
        if (isLoadHosp) {
            mvpPresenter.dataHospLikeList(0, mechanismListGetContent.getId(), 3);
        }
        if (isLoadDoc) {
            // Doctors are requested with a ShoppingUploadParams that carries just the hospital id.
            ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
            shoppingUploadParams.setHospitalId(mechanismListGetContent.getId());
            mvpPresenter.dataRLikeList(0, shoppingUploadParams, 3);
        }
    }

    @Override
    public void initData() {
        displayImageOptions = ImageLoaderConfig.initAdapterOptions();
        // If no organization arrived, the screen stays as the layout defines it and no request is
        // made.
        if (!EmptyUtils.isEmpty(mechanismListGetContent)) {
            setTitle(mechanismListGetContent.getName());
            getData(true, true);
            // An empty logo URL falls back to a default header image from AdapterUtils.
            if (EmptyUtils.isNotEmpty(mechanismListGetContent.getLogoImg())) {
                ImageLoader.getInstance().displayImage(mechanismListGetContent.getLogoImg(), ivHeader, displayImageOptions);
            } else {
                AdapterUtils.getHeader360(ivHeader, displayImageOptions);
            }
            // The name goes into the title and ivMechanismName, while tvMechanismName receives the
            // business-hours text.
            ivMechanismName.setText(mechanismListGetContent.getName());
            tvMechanismType.setText(TextViewUtils.getHosTypeDesc(mechanismListGetContent.getType()));
            tvMechanismEnterpriseType.setText(TextViewUtils.getEnterpriseTypeDesc(mechanismListGetContent.getEnterpriseType()));
            // The chain-size line is hidden in every case; its text is still filled, so showing it
            // later needs only a visibility change.
            tvMechanismChainSize.setVisibility(View.GONE);
            tvMechanismChainSize.setText(TextViewUtils.getChainSizeDesc(mechanismListGetContent.getChainSize()));
            tvMechanismName.setText(TextViewUtils.getBusTime(mechanismListGetContent.getBusTime()));
            tvMechanismAddress.setText(mechanismListGetContent.getAddress());
            tvNumberTotal.setText(TextViewUtils.getNetFriendDesc(mechanismListGetContent.getDoneCount(), mechanismListGetContent.getCommentCount()));
            tvMechanismScore.setText(TextViewUtils.getYmScoreDesc(mechanismListGetContent.getYmScore()));
            //好评度
            viewRatingBar.setProjectContent("网友好评度", mechanismListGetContent.getPraiseScore(), TextViewUtils.getScoreDesc(mechanismListGetContent.getPraiseScore()));
            viewProjectHot.setProjectContent("网友关注热度", mechanismListGetContent.getFollowScore(), TextViewUtils.getScoreDesc(mechanismListGetContent.getFollowScore()));
            //趋势
            if (EmptyUtils.isNotEmpty(mechanismListGetContent.getNumbers())) {
                viewTrendProject.setVisibility(View.VISIBLE);
                viewTrendProject.setData(mechanismListGetContent.getNumbers());
            } else {
                viewTrendProject.setVisibility(View.GONE);
            }
            //项目
            List<MechanismListItemsGet> mIGetList = mechanismListGetContent.getItems();
            if (EmptyUtils.isNotEmpty(mIGetList)) {
                llGoodProject.setVisibility(View.VISIBLE);
                // The FlowLayout lays out tags through an adapter; the comments below reuse the
                // same item layout with CommentProjectAdapter.
                TagProjectAdapter tagsAdapter = new TagProjectAdapter(this, R.layout.layout_item_tags, mIGetList);
                flTypeTag.setAdapter(tagsAdapter);
            } else {
                llGoodProject.setVisibility(View.GONE);
            }
            List<CommnetListGetContent> comments = mechanismListGetContent.getComments();
            if (EmptyUtils.isNotEmpty(comments)) {
                llPersonImpression.setVisibility(View.VISIBLE);
                CommentProjectAdapter tagsAdapter = new CommentProjectAdapter(this, R.layout.layout_item_tags, comments);
                flImpressionTag.setAdapter(tagsAdapter);
            } else {
                llPersonImpression.setVisibility(View.GONE);
            }
            // The phone icon and its divider are shown or hidden only when credit data exists;
            // without it they keep the layout's visibility and owner, registration time and
            // capital stay unset.
            MechanismListHospCreditGet hospCreditGet = mechanismListGetContent.getHospCredit();
            if (!EmptyUtils.isEmpty(hospCreditGet)) {
                if (EmptyUtils.isEmpty(mechanismListGetContent.getServiceTel())) {
                    ivCallPhone.setVisibility(View.GONE);
                    viewCallPhoneLine.setVisibility(View.GONE);
                } else {
                    ivCallPhone.setVisibility(View.VISIBLE);
                    viewCallPhoneLine.setVisibility(View.VISIBLE);
                }
                // An empty owner shows the placeholder 暂无 instead of a blank field.
                if (EmptyUtils.isEmpty(hospCreditGet.getOwner())) {
                    tvOwner.setText("暂无");
                } else {
                    tvOwner.setText(hospCreditGet.getOwner());
                }
                tvRegTime.setText(TextViewUtils.getHosRegTime(hospCreditGet.getRegTime()));
                tvRegisterCapital.setText(TextViewUtils.getRegisterCapital(hospCreditGet.getRegisterCapital()));
            }
        }
    }

    @Override
    public void setListener() {
        //相关机构点击，打开该机构详情
        lvRelatedRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MechanismListGetContent mechanismListGetContent = rcMechanismAdapter.getItem(position);
                IntentParams intentParams = new IntentParams();
                intentParams.setMechanismListGetContent(mechanismListGetContent);
                ActivitySkip activitySkip = new ActivitySkip(MechanismDetailActivity.class, MechanismDetailActivity.this);
                activitySkip.startActivity(intentParams);
            }
        });
    }

    @OnClick({R.id.iv_call_phone, R.id.ll_check_mechanism_doctor, R.id.tv_change_mechanism})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_call_phone:
                // The call goes through CallPhoneRequest first; only its onSuccessful path shows
                // the number in a confirm dialog.
                callPhoneRequest = new CallPhoneRequest(this, new CallPhoneRequest.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        DialogUtils dialogUtils = new DialogUtils(MechanismDetailActivity.this);
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, mechanismListGetContent.getServiceTel());
                        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                            @Override
                            public void confirm() {
                                // Dialing happens only from confirm, and only while the
                                // organization is non-empty.
                                if (EmptyUtils.isNotEmpty(mechanismListGetContent)) {
                                    IntentUtils.callPhone(MechanismDetailActivity.this, mechanismListGetContent.getServiceTel());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        DialogUtils dialogUtils = new DialogUtils(MechanismDetailActivity.this);
                        // When the request fails, a dialog with DialogUtils' fixed title and
                        // message is shown and no call is made.
                        dialogUtils.showDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.title, DialogUtils.MESSAGE2, false);
                    }
                });
                callPhoneRequest.request();
                break;
            case R.id.ll_check_mechanism_doctor:
                //跳转到医生列表
                IntentParams intentParams = new IntentParams();
                intentParams.setMechanismListGetContent(mechanismListGetContent);
                ActivitySkip activitySkip = new ActivitySkip(DoctorListActivity.class, this);
                activitySkip.startActivity(intentParams);
                break;
            case R.id.tv_change_mechanism:
                // Only the similar-organization list is requested again; the doctor gallery is
                // left as it is.
                getData(true, false);
                break;
        }

    }

    @Override
    public void initBundleData(Bundle bundle) {
        // All screen data comes from the IntentParams stored in the Bundle; only its organization
        // is kept.
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        mechanismListGetContent = intentParams.getMechanismListGetContent();
    }

    @Override
    public void bindView() {
        // Runs the generated binder; the @Bind fields are null until this has run.
        ButterKnife.bind(this);
    }

    /**
     * 相关机构条目底部点击回调，按机构名称打开商品列表
     *
     * @param view 携带机构数据的控件
     */
    @Override
    public void productBottomCallback(View view) {
        // The row's view must carry its MechanismListGetContent as its tag, or the cast fails.
        // Only the name is forwarded, as the hospital-name filter of the shopping search.
        MechanismListGetContent mechanismListGetContent = (MechanismListGetContent) view.getTag();
        IntentParams mIntenParams = new IntentParams();
        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        shoppingUploadParams.setHospitalName(mechanismListGetContent.getName());
        mIntenParams.setShoppingParams(shoppingUploadParams);
        ActivitySkip activitySkip = new ActivitySkip(SearchShoppingListActivity.class, this);
        activitySkip.startActivity(mIntenParams);
    }


    @Override
    public void dataHospLikeList(List<MechanismListGetContent> models) {
        // Null or empty results hide the whole similar-organization block; otherwise the adapter's
        // list is replaced, so each refresh shows only the newest answer.
        if (EmptyUtils.isEmpty(models)) {
            llContainMech.setVisibility(View.GONE);
        } else {
            llContainMech.setVisibility(View.VISIBLE);
            rcMechanismAdapter.replaceAll(models);
        }
    }

    @Override
    public void galleryCallback(DoctorListGetContent item) {
        // A tapped doctor card opens DoctorDetailActivity with that doctor's object.
        IntentParams mIntentParams = new IntentParams();
        mIntentParams.setDoctorListGetContent(item);
        ActivitySkip mActivitySkip = new ActivitySkip(DoctorDetailActivity.class, this);
        mActivitySkip.startActivity(mIntentParams);
    }

    @Override
    public void dataRLikeList(List<DoctorListGetContent> models, int size) {
        // With no doctors both the doctor link and the gallery are hidden. Otherwise the count in
        // the link comes from size, which may differ from models.size(): for size 12 the text
        // reads 全部12个医师.
        if (EmptyUtils.isEmpty(models)) {
            llCheckMechanismDoctor.setVisibility(View.GONE);
            rvGallery.setVisibility(View.GONE);
        } else {
            llCheckMechanismDoctor.setVisibility(View.VISIBLE);
            rcDoctorAdapter.setmDatas(models);
            StringBuffer buffer = new StringBuffer();
            buffer.append("全部").append(size).append("个医师");
            tvAllNumberDoctor.setText(buffer.toString());
        }
    }
}
