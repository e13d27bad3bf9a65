/*
 * Turns HTTP callback messages into calls on a ResultCallback and a CommonView. onSuccess hides
 * progress, then picks a parser by msg.what. A Common body is sorted by its string code into
 * success, login, numbered other results or failure, while a CommonList body is only logged.
 * onFail hides progress and forwards the message to the view's fail.
 */
package com.welvonex.spring.although.http.lisenter;

import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.callback.HttpCallback;
import com.galmeno.base.http.Common;
import com.galmeno.base.http.CommonList;
import com.galmeno.base.model.BaseUpload;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.welvonex.spring.although.callback.ResultCallback;

/**
 * desc: Http请求回调
 */
public class BaseRequestListener implements HttpCallback {

    private CommonView mCommonView;
    private ResultCallback mResultCallback;

    /**
     * The view is called with no null check in onSuccess and onFail, so it must be non-null. Calls
     * to the result callback are skipped whenever EmptyUtils.isEmpty reports it as empty.
     */
    public BaseRequestListener(ResultCallback resultCallback, CommonView commonView) {
        mResultCallback = resultCallback;
        mCommonView = commonView;
    }

    @Override
    public void onSuccess(Message msg) {
        // Locks on the class object, so success handling is serialized across every instance, not
        // just this one; onFail takes no lock.
        synchronized (BaseRequestListener.class) {
            mCommonView.hideProgress();
            // Only what 1 with a Common or what 2 with a CommonList is parsed; any other pairing
            // is dropped after the progress is hidden.
            switch (msg.what) {
                case 1://Common的格式
                    if (msg.obj instanceof Common) {
                        commonProcessing((Common) msg.obj);
                    }
                    break;
                case 2://CommonList的格式
                    if (msg.obj instanceof CommonList) {
                        commonListProcessing((CommonList) msg.obj);
                    }
                    break;
            }
        }

    }

    /**
     * 进行Common的解析
     */
    private void commonProcessing(Common common) {
        Message msg = new Message();
        // Comparing from the literal means a null code does not throw and goes to the non-success
        // branch.
        if ("0".equals(common.getCode())) {
            msg.obj = common.getValues();
            //成功的返回
            if (!EmptyUtils.isEmpty(mResultCallback)){
                mResultCallback.success(msg);
            }
        } else {
            // A non-zero code whose values are not a BaseUpload reports nothing to either
            // collaborator.
            if (common.getValues() instanceof BaseUpload) {
                BaseUpload upload = (BaseUpload) common.getValues();
                msg.obj = upload.getMessage();
                if ("1001".equals(common.getCode())) {
                    //需要登录
                    mCommonView.needUserLogin();
                } else if ("2".equals(common.getCode())){
                    // Each listed code is copied as a number into msg.what, e.g. code "5" gives
                    // what 5 with obj set to the upload's message, then passed to other.
                    msg.what = 2;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                }  else if ("3".equals(common.getCode())){
                    msg.what = 3;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                }  else if ("5".equals(common.getCode())){
                    msg.what = 5;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                } else if ("6".equals(common.getCode())){
                    msg.what = 6;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                } else if ("8".equals(common.getCode())){
                    msg.what = 8;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                } else if ("9".equals(common.getCode())){
                    msg.what = 9;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                } else if ("10".equals(common.getCode())){
                    msg.what = 10;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                } else if ("11".equals(common.getCode())){
                    msg.what = 11;
                    if (!EmptyUtils.isEmpty(mResultCallback)) mResultCallback.other(msg);
                }

                else {
                    //其他错误
                    mCommonView.fail(msg);
                }
            }
        }
    }

    /**
     * 进行CommonList的解析
     */
    private void commonListProcessing(CommonList commonList) {
        // The list body is only logged; neither callback is invoked for it.
        LogUtil.logD("CommonList");
        LogUtil.logD(commonList.getMsg());
    }

    @Override
    public void onFail(Message msg) {
        mCommonView.hideProgress();
        mCommonView.fail(msg);
    }
}
