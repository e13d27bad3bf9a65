/*
 * Drives a consultation question screen. It loads hot tags, checks that a question title and at
 * least one tag are present, converts selected SubItemMenuModel items into TagsModel entries, and
 * submits both. A screen is expected to call isAllowCommit first, then getTagArr, then
 * consultationAdd, because consultationAdd does no checking itself. Both updateCheckStatus
 * overloads change the checked flag on the items passed in and return a new list holding those
 * same objects.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.IConsultationView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.TagHotsModel;
import com.welvonex.spring.although.model.inner.QuestionModel;
import com.welvonex.spring.although.model.inner.TagsModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: ConsultationPresenter
 * </p>
 */
public class ConsultationPresenter extends APPBasePresenter<IConsultationView> {

    public ConsultationPresenter(Context context, CommonView mCommonView, IConsultationView iConsultationView) {
        super(context, mCommonView, iConsultationView);
    }

    /**
     * Shows progress, then requests hot tags with the common parameters. Offline, it returns
     * without any feedback.
     */
    public void getTagHotList() {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        // The instanceof check means a reply of any other type is dropped silently
                        // instead of failing a cast.
                        if (msg.obj instanceof TagHotsModel) {
                            TagHotsModel tagHotsModel = (TagHotsModel) msg.obj;
                            mvpView.getTagHotList(tagHotsModel.getTags());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.getTagHotList(params.getParams(), listener, TagHotsModel.class);
        }

    }

    /**
     * The checks run in order, title first, so only the first problem is reported through
     * mCommonView.fail, with the message text in msg.obj. For example, a filled title with an
     * empty tag list reports the tag message and returns false. It returns true only when both are
     * present. questionModel must not be null.
     */
    public boolean isAllowCommit(QuestionModel questionModel, List<TagsModel> tags) {
        boolean b = false;
        if (EmptyUtils.isEmpty(questionModel.getQestionTitle())) {
            msg.obj = "请输入问题内容";
            mCommonView.fail(msg);
        } else if (EmptyUtils.isEmpty(tags)) {
            msg.obj = "请选择咨询的标签";
            mCommonView.fail(msg);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Copies each item's id and type into a new TagsModel and keeps the input order. An empty
     * input gives an empty list; a null input throws.
     */
    public List<TagsModel> getTagArr(List<SubItemMenuModel> items) {
        List<TagsModel> temp = new ArrayList<>();
        for (SubItemMenuModel itemModel : items) {
            TagsModel model = new TagsModel();
            model.setTagId(itemModel.getId());
            model.setType(itemModel.getType());
            temp.add(model);
        }
        return temp;
    }

    /**
     * Unchecks every item whose id matches model's id. Unlike the other overload it ignores type,
     * so tags of different types that share an id are all unchecked. No item is ever set to
     * checked here.
     */
    public List<SubItemMenuModel> updateCheckStatus(List<SubItemMenuModel> items, SubItemMenuModel model) {
        List<SubItemMenuModel> temp = new ArrayList<>();
        for (SubItemMenuModel tempModel : items) {
            if (model.getId() == tempModel.getId()) {
                tempModel.setChecked(false);
            }
            temp.add(tempModel);
        }
        return temp;
    }

    /**
     * Rewrites every item's flag: checked when checkModels holds an entry with the same id and
     * type, otherwise unchecked. For example, items A(id 1) and B(id 2) with checkModels [B] give
     * A unchecked and B checked. The cost is items times checkModels comparisons.
     */
    public List<SubItemMenuModel> updateCheckStatus(List<SubItemMenuModel> items, List<SubItemMenuModel> checkModels) {
        List<SubItemMenuModel> temp = new ArrayList<>();
        for (SubItemMenuModel tempModel : items) {
            boolean isHaveTag = false;

            for (SubItemMenuModel model : checkModels) {
                if (model.getId() == tempModel.getId() && model.getType() == tempModel.getType()) {
                    isHaveTag = true;
                    break;
                }
            }
            if (isHaveTag) {
                tempModel.setChecked(true);
            } else {
                tempModel.setChecked(false);
            }
            temp.add(tempModel);
        }
        return temp;
    }

    /**
     * Sends the question under "qa" and the tag list under "qaTags" as objects, not flattened
     * fields. The fields are not checked here, so the caller should run isAllowCommit first.
     */
    public void consultationAdd(QuestionModel questionModel, List<TagsModel> tags) {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // The view is checked before use, so a missing view simply skips the callback.
                    if (EmptyUtils.isNotEmpty(mvpView)) {
                        mvpView.consultation();
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            params.put("qa", questionModel);
            params.put("qaTags", tags);
            mHttpBusiness.consultationAdd(params.getParams(), listener, BaseUpload.class);
        }
    }
}
