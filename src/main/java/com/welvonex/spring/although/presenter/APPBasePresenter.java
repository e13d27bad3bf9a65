/*
 * Gives presenters a context, an HttpBusinessIm request object, a CommonView for reporting
 * failures and a TextViewHelper for watching input fields. isHaveInterNet checks the connection
 * and reports through CommonView when it is down.
 */
package com.welvonex.spring.although.presenter;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.NetWorkUtils;
import com.welvonex.spring.although.http.HttpBusiness;
import com.welvonex.spring.although.http.HttpBusinessIm;
import com.welvonex.spring.although.utils.TextViewHelper;

public class APPBasePresenter<T> extends BasePresenter<T> {
    protected Context context;
    protected CommonView mCommonView;
    protected TextViewHelper mHelper;
    /**
     * One Message is created per presenter and reused for each failure report.
     */
    protected Message msg;
    protected HttpBusiness mHttpBusiness;


    public APPBasePresenter(Context context, CommonView commonView, T view) {
        super(view);
        this.context = context;
        this.mHttpBusiness = new HttpBusinessIm(context);
        this.mCommonView = commonView;
        this.msg = new Message();
        mHelper = new TextViewHelper(commonView);
    }

    /**
     * 监听输入框地内容
     */
    public void verifyInputParams(TextView... textViews) {
        // Watches the given fields through the helper built on the same CommonView.
        mHelper.addTextChange(textViews);
    }

    /**
     * 网络检测
     */
    public boolean isHaveInterNet() {
        // When there is no connection, a message is set on msg, mCommonView.fail is called and
        // false is returned.
        if (NetWorkUtils.isNetConnect(context)) {
            return true;
        } else {
            msg.obj = "当前没有网络,请检查网络配置";
            mCommonView.fail(msg);
            return false;
        }
    }
}
