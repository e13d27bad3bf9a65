/*
 * Supplies the city picker with two kinds of city data: the opened locations fetched over the
 * network, and a city list loaded by a ChooseCityTask queued on a Consumer. The task reports back
 * through the CommonHandler field, whose callback casts the result to ChooseLoanCityModel and
 * gives it to the view. The handler, its callback and the consumer therefore live as long as the
 * presenter. checkCityIsExits compares cities by code to tell whether one is already in a list.
 */
package com.welvonex.spring.although.presenter.choose;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.CommonHandler;
import com.galmeno.base.utils.Consumer;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.choose.IChooseCityView;
import com.welvonex.spring.although.model.http.adviser.ChooseLoanCityModel;
import com.welvonex.spring.although.model.http.adviser.City;
import com.welvonex.spring.although.model.http.product.GetOpenLocModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;
import com.welvonex.spring.although.task.ChooseCityTask;

import java.util.List;

/**
 * *************************************
 * 类  名:选择城市Presenter
 * *************************************
 */
public class ChooseCityPresenter extends APPBasePresenter<IChooseCityView> {

    /**
     * There is one consumer per presenter, so repeated cityLoan calls add their tasks to the same
     * consumer.
     */
    private Consumer consumer = new Consumer();
    /**
     * Receives whatever object the task hands to the handler. It must be a ChooseLoanCityModel or
     * the cast throws.
     */
    private CommonHandler.HandlerCallbackIm handlerCall = new CommonHandler.HandlerCallbackIm() {
        @Override
        public void success(Object obj) {
            mvpView.chooseCity((ChooseLoanCityModel) obj);
        }
    };
    private CommonHandler handler = new CommonHandler(handlerCall);

    public ChooseCityPresenter(Context mContext, CommonView mCommonView, IChooseCityView mvpView) {
        super(mContext, mCommonView, mvpView);
    }

    /**
     * 获取已开放城市列表
     */
    public void getOpenLocList() {
        if (!isHaveInterNet()) return;
        mCommonView.showProgress();
        ResultCallbackIm callbackIm = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {
                // An empty response stops here. Otherwise only the locs list of the
                // GetOpenLocModel reaches the view.
                if (EmptyUtils.isEmpty(msg.obj)) return;
                GetOpenLocModel openLocModel = (GetOpenLocModel) msg.obj;
                mvpView.loc(openLocModel.getLocs());
            }
        };
        BaseRequestListener requestListener = new BaseRequestListener(callbackIm, mCommonView);
        HttpUploadParams uploadParams = new HttpUploadParams(context);
        mHttpBusiness.getOpenLocList(uploadParams.getParams(), requestListener, GetOpenLocModel.class);
    }

    /**
     * 通过后台任务加载城市数据，结果经 handler 回调给视图
     */
    public void cityLoan() {
        // The task gets the handler and context, and its result comes back through handlerCall,
        // not as a return value.
        ChooseCityTask task = new ChooseCityTask(handler, context);
        consumer.add(task);
    }

    /**
     * 检查城市是否已在列表中
     */
    public boolean checkCityIsExits(City city, List<City> cityList) {
        // A linear scan that stops at the first matching code. An empty list gives false, and a
        // null code on city throws.
        boolean isTre = false;
        for (City mCity : cityList) {
            if (city.getCode().equals(mCity.getCode())) {
                isTre = true;
                break;
            }
        }
        return isTre;
    }

}
