/*
 * Checks the answers of a multi-step questionnaire and fetches its data: the event list, the
 * experience list, and finally the projects that match the answers. The two check methods report a
 * bad answer through the shared msg and mCommonView.fail and return false, so a caller should move
 * on to adviserUserGetItems only once they return true. Each request method first checks
 * connectivity, shows progress, then sends the request with a callback that gives the parsed model
 * to the view.
 */
package com.welvonex.spring.although.presenter.adviser;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.adviser.IQuestionView;
import com.welvonex.spring.although.model.http.adviser.AdviserEvent;
import com.welvonex.spring.although.model.http.adviser.AdviserExperience;
import com.welvonex.spring.although.model.http.project.FollowItemsModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.AdviserParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * *************************************
 * 类  名:问卷
 * *************************************
 */
public class QuestionPresenter extends APPBasePresenter<IQuestionView> {

    public QuestionPresenter(Context mContext, CommonView mCommonView, IQuestionView mvpView) {
        super(mContext, mCommonView, mvpView);
    }

    /**
     * 验证实际发生时间 第一问问题
     *
     * @param adviserParams
     */
    public boolean checkQuestion(AdviserParams adviserParams) {
        // Starts false, so every branch except the two accepting ones reports a failure. For
        // example, eventId -1 fails with the choose-time message, eventId 6 passes with an empty
        // description, and eventId 2 with an empty description fails.
        boolean isTrue = false;
        if (adviserParams.getEventId() < 0) {// 未选择时间
            // msg is shared presenter state, so only its obj is replaced before fail shows the
            // text.
            msg.obj = "请选择时间";
            mCommonView.fail(msg);
        } else if (adviserParams.getEventId() == 6) {// eventId 为 6 时不需要验证活动名称
            isTrue = true;
        } else if (EmptyUtils.isEmpty(adviserParams.getEventDesc())) {
            msg.obj = "请填写活动的名称";
            mCommonView.fail(msg);
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 验证是否是医疗的问题
     */
    public boolean checkQuestionThree(AdviserParams adviserParams) {
        boolean isTrue = false;
        // Zero and negative ids both count as no choice, unlike checkQuestion where only negatives
        // do. A valid experience id must therefore be 1 or more.
        if (adviserParams.getExperienceId() <= 0) {
            msg.obj = "请选择是否尝试过医疗美容";
            mCommonView.fail(msg);
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 获取活动列表
     */
    public void adviserEventGet(final boolean isShow) {
        // With no network the method returns before showProgress, so no progress indicator is
        // opened for a request that is never sent.
        if (!isHaveInterNet())
            return;
        mCommonView.showProgress();
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                // If the view reference is empty when the response arrives, the result is dropped.
                if (EmptyUtils.isEmpty(mvpView))
                    return;
                // Only a response parsed as AdviserEvent reaches the view, and isShow is handed
                // back unchanged from the caller.
                if (msg.obj instanceof AdviserEvent) {
                    AdviserEvent event = (AdviserEvent) msg.obj;
                    mvpView.adviserEventGet(isShow, event.getEvents());
                }

            }
        };
        // The request carries only the default upload parameters built from the context, with no
        // question-specific fields.
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        mHttpBusiness.adviserEventGet(uploadParams.getParams(), requestListener, AdviserEvent.class);
    }

    /**
     * 获取经历列表
     */
    public void adviserExperienceGet(final boolean isShow) {
        if (!isHaveInterNet())
            return;
        mCommonView.showProgress();
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                if (EmptyUtils.isEmpty(mvpView))
                    return;
                if (msg.obj instanceof AdviserExperience) {
                    AdviserExperience event = (AdviserExperience) msg.obj;
                    mvpView.adviserEventGet(isShow, event.getExperiences());
                }

            }
        };
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        mHttpBusiness.adviserExperience(uploadParams.getParams(), requestListener, AdviserExperience.class);
    }

    /**
     * 根据问卷结果获取项目列表
     */
    public void adviserUserGetItems(final AdviserParams adviserParams) {
        if (!isHaveInterNet())
            return;
        mCommonView.showProgress();
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                // A missing view or an empty response body ends here without calling the view.
                if (EmptyUtils.isEmpty(mvpView) || EmptyUtils.isEmpty(msg.obj))
                    return;
                List<ProjectGetContent> mList = new ArrayList<>();
                if (msg.obj instanceof FollowItemsModel) {
                    FollowItemsModel followModel = (FollowItemsModel) msg.obj;
                    // An empty or missing data list becomes a fresh empty list, so the view always
                    // gets a non-null list once a FollowItemsModel arrives.
                    if (EmptyUtils.isNotEmpty(followModel.getData())) {
                        mList = followModel.getData();
                        mvpView.adviserCommitSuccess(mList);
                    } else {
                        mvpView.adviserCommitSuccess(new ArrayList<ProjectGetContent>());
                    }
                }
            }
        };
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        // All four answers are sent as collected and nothing here checks them again, so the check
        // methods have to run first.
        uploadParams.put("tagIds", adviserParams.getTagIds());
        uploadParams.put("eventId", adviserParams.getEventId());
        uploadParams.put("eventDesc", adviserParams.getEventDesc());
        uploadParams.put("experienceId", adviserParams.getExperienceId());
        // cityName is sent only when Config holds a city. Otherwise the parameter is left out
        // entirely.
        if (EmptyUtils.isNotEmpty(Config.city))
            uploadParams.put("cityName", Config.city);
        mHttpBusiness.adviserUserGetItems(uploadParams.getParams(), requestListener, FollowItemsModel.class);
    }

}
