/*
 * Supports the profile screen with two kinds of work. Local helpers set or clear the checked flags
 * on SubItemMenuModel lists and turn selected items into PatientTagsModel entries. Network methods
 * load the hot tags, order usage, patient data, and send first-time or updated profile data.
 * checkInfo validates nickname, gender and birthday before a profile submit. getPatientTags and
 * getWannatTags build the tag lists that patientUpdate sends as usedTags and wannaTags. Each
 * request routes its result through an anonymous ResultCallbackIm to the matching IPersonInfoView
 * method.
 */
package com.welvonex.spring.although.presenter.user;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.user.IPersonInfoView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.TagHotsModel;
import com.welvonex.spring.although.model.http.user.OrderCountUsingModel;
import com.welvonex.spring.although.model.http.user.PersonInfoData;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;
import com.welvonex.spring.although.model.inner.PatientTagsModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoPresenter extends APPBasePresenter<IPersonInfoView> {

    public PersonInfoPresenter(Context context, CommonView mCommonView, IPersonInfoView iPersonInfoView) {
        super(context, mCommonView, iPersonInfoView);
    }

    /**
     * 取消选中与所选项id相同的数据
     *
     * @param allModels
     * @param selectedModel
     * @return
     */
    public List<SubItemMenuModel> updateCheckStatus(List<SubItemMenuModel> allModels, SubItemMenuModel selectedModel) {
        List<SubItemMenuModel> temps = new ArrayList<>();
        for (SubItemMenuModel tempModel : allModels) {
            if (selectedModel.getId() == tempModel.getId()) {
                tempModel.setChecked(false);
            }
            temps.add(tempModel);
        }
        return temps;
    }

    /**
     * 根据选中列表更新checked状态
     *
     * @param mTitles
     * @param data
     * @return
     */
    public List<SubItemMenuModel> updateCheckStatus(List<SubItemMenuModel> mTitles, List<SubItemMenuModel> data) {
        List<SubItemMenuModel> temps = new ArrayList<>();
        for (SubItemMenuModel temp : mTitles) {
            boolean isExitTag = false;
            for (SubItemMenuModel data1 : data) {
                if (temp.getId() == data1.getId()) {
                    //当选中的tag中存在这个标签，则为选中状态
                    isExitTag = true;
                    break;
                }
            }
            if (isExitTag) {
                temp.setChecked(true);
            } else {
                temp.setChecked(false);
            }
            temps.add(temp);
        }
        return temps;
    }

    /**
     * 获取二级标题
     *
     * @param datas
     * @return
     */
    public List<SubItemMenuModel> getSubItems(List<SubItemMenuModel> datas) {
        List<SubItemMenuModel> items = new ArrayList<>();
        for (SubItemMenuModel tempModel : datas) {
            SubItemMenuModel item = new SubItemMenuModel();
            item.setChecked(false);
            item.setId(tempModel.getId());
            item.setName(tempModel.getName());
            item.setTags(tempModel.getTags());
            item.setType(tempModel.getType());
            items.add(item);
        }
        return items;
    }

    public boolean checkInfo(String nickname, int sex, long birth) {
        String msgStr = "";
        boolean isOk = false;
        // Checks run in order and only the first failure is reported. A sex of -1 means no choice
        // has been made, and any birth value of 0 or less counts as missing.
        if (EmptyUtils.isEmpty(nickname)) {
            //用户昵称
            msgStr = "请输入用户昵称";
            msg.obj = msgStr;
            mCommonView.fail(msg);
        } else if (sex == -1) {
            //性别
            msgStr = "请选择性别";
            msg.obj = msgStr;
            mCommonView.fail(msg);
        } else if (birth <= 0) {
            msgStr = "请选择生日";
            //生日
            msg.obj = msgStr;
            mCommonView.fail(msg);
        } else {
            isOk = true;
        }
        return isOk;
    }

    public List<PatientTagsModel> getPatientTags(List<SubItemMenuModel> alreadyFinish) {
        List<PatientTagsModel> tags = new ArrayList<>();
        for (SubItemMenuModel tempModel : alreadyFinish) {
            PatientTagsModel temp = new PatientTagsModel();
            // Type 0 marks these ids as already-used tags, as opposed to type 1 in getWannatTags.
            temp.setType(0);
            temp.setId(tempModel.getId());
            tags.add(temp);
        }
        return tags;
    }

    public List<PatientTagsModel> getWannatTags(List<SubItemMenuModel> noFinishModels) {
        List<PatientTagsModel> tags = new ArrayList<>();
        for (SubItemMenuModel tempModel : noFinishModels) {
            PatientTagsModel temp = new PatientTagsModel();
            // Type 1 marks these ids as wanted tags; apart from the type, the loop matches
            // getPatientTags.
            temp.setType(1);
            temp.setId(tempModel.getId());
            tags.add(temp);
        }
        return tags;
    }

    /**
     * 患者首页标签
     */
    public void getTagHotList() {
        // This is the only request in this presenter that calls showProgress before sending.
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The view is called only for a non-empty TagHotsModel; any other result type
                    // is ignored.
                    if (!EmptyUtils.isEmpty(msg.obj) && msg.obj instanceof TagHotsModel) {
                        TagHotsModel tagHotsModel = (TagHotsModel) msg.obj;
                        mvpView.getTagHotList(tagHotsModel.getTags());
                    }
                }
            };
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.getTagHotList(params.getParams(), listenner, TagHotsModel.class);
        }
    }

    /**
     * 订单使用情况
     */
    public void orderCountUsing() {
        if (isHaveInterNet()) {
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // Unlike the hot-tag callback, there is no type check before the cast, so a
                    // non-empty obj of another type would raise a ClassCastException.
                    if (!EmptyUtils.isEmpty(msg.obj) && !EmptyUtils.isEmpty(mvpView)) {
                        OrderCountUsingModel useModel = (OrderCountUsingModel) msg.obj;
                        mvpView.orderCountUsing(useModel);
                    }
                }
            };
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            //进行请求
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.orderCountUsing(params.getParams(), listenner, OrderCountUsingModel.class);
        }
    }

    /**
     * 获取病人信息
     */
    public void patientGet() {
        if (isHaveInterNet()) {
            HttpUploadParams params = new HttpUploadParams(context);
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(mvpView) && EmptyUtils.isNotEmpty(msg.obj)) {
                        PersonInfoData personInfoData = (PersonInfoData) msg.obj;
                        // The view gets the result twice, first split into patient data and user
                        // basics, then as the whole PersonInfoData.
                        mvpView.patientGet(personInfoData.getPatientData(), personInfoData.getUserBasic());
                        mvpView.patientGet(personInfoData);
                    }
                }
            };
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            mHttpBusiness.patientGet(params.getParams(), listenner, PersonInfoData.class);
        }
    }

    /**
     * 首次填充个人信息
     *
     * @param nickName
     * @param gender
     * @param birth
     */
    public void patientFillInfo(String nickName, int gender, long birth) {
        if (isHaveInterNet()) {
            HttpUploadParams params = new HttpUploadParams(context);
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // Shares the view callback patientUpdate with the update request, so the view
                    // handles a first fill and a later edit the same way.
                    if (!EmptyUtils.isEmpty(mvpView)) {
                        mvpView.patientUpdate((PersonInfoModel) msg.obj);
                    }
                }
            };
            // The params are filled after the callback is built, which is fine because nothing is
            // sent until patientFillInfo is called below.
            params.put("nickName", nickName);
            params.put("gender", gender);
            params.put("birthday", birth);
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            mHttpBusiness.patientFillInfo(params.getParams(), listenner, PersonInfoModel.class);
        }
    }

    /**
     * 更新个人信息
     *
     * @param patientInfoModel
     * @param alreadyFinish
     * @param noFinishModels
     */
    public void patientUpdate(UploadPersonModel patientInfoModel, List<PatientTagsModel> alreadyFinish, List<PatientTagsModel> noFinishModels) {
        if (isHaveInterNet()) {
            HttpUploadParams params = new HttpUploadParams(context);
            ResultCallbackIm resultCallback = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(mvpView)) {
                        mvpView.patientUpdate((PersonInfoModel) msg.obj);
                    }
                }
            };
            params.put("patientInfo", patientInfoModel);

            // Empty or absent tag lists add no key at all, so the request then carries only
            // patientInfo.
            if (EmptyUtils.isNotEmpty(alreadyFinish)) {
                params.put("usedTags", alreadyFinish);
            }

            if (EmptyUtils.isNotEmpty(noFinishModels)) {
                params.put("wannaTags", noFinishModels);
            }
            BaseRequestListener listenner = new BaseRequestListener(resultCallback, mCommonView);
            mHttpBusiness.patientUpdate(params.getParams(), listenner, PersonInfoModel.class);
        }
    }
}
