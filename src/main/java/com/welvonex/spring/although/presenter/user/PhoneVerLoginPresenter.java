/*
 * Presenter for phone-verification login that holds the context, common view and
 * IPhoneVerLoginView through its base class and adds no behaviour beyond that.
 */
package com.welvonex.spring.although.presenter.user;

import android.content.Context;

import com.galmeno.base.callback.CommonView;
import com.welvonex.spring.although.iview.user.IPhoneVerLoginView;
import com.welvonex.spring.although.presenter.APPBasePresenter;

public class PhoneVerLoginPresenter extends APPBasePresenter<IPhoneVerLoginView> implements IPhoneVerLoginView {

    public PhoneVerLoginPresenter(Context context, CommonView mCommonView, IPhoneVerLoginView iPhoneVerLoginView) {
        super(context, mCommonView, iPhoneVerLoginView);
    }
}
