/*
 * Loads the home screen sections, each through its own independent request built from the common
 * HttpUploadParams fields: shortcut entries, recommended topics, a solution list, banners and an
 * article topic list. Each success handler casts msg.obj to the model class it requested. It
 * forwards the inner list only when that list is non-empty, so an empty section leaves the view as
 * it was. None of these calls shows progress, and they can be issued in any order. specialTopic
 * and esarticleTopicList both deliver to mvpView.specialTopic.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.IHomeView;
import com.welvonex.spring.although.model.http.home.BannerGetListModel;
import com.welvonex.spring.although.model.http.home.EsarticleTopicListModel;
import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;
import com.welvonex.spring.although.model.http.home.SolutionListHomeData;
import com.welvonex.spring.although.model.http.home.SpecialTopicModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

/**
 * <p>
 * Description: HomePresenter
 * </p>
 */
public class HomePresenter extends APPBasePresenter<IHomeView> {
    public HomePresenter(Context context, CommonView mCommonView, IHomeView iHomeView) {
        super(context, mCommonView, iHomeView);
    }

    /**
     * 快捷入口
     */
    public void shortCutentranceList() {
        // Offline, it returns without a request or any feedback. The same holds for every loader
        // in this class.
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // There are two guards: an empty reply object, then an empty shortcut list.
                    // Either one skips the view call.
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        ShortCutentranceListModel model = (ShortCutentranceListModel) msg.obj;
                        if (!EmptyUtils.isEmpty(model.getShortcutEntrance())) {
                            mvpView.shortCutentranceList(model.getShortcutEntrance());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.shortCutentranceList(params.getParams(), listener, ShortCutentranceListModel.class);
        }
    }

    /**
     * 首页专题推荐
     */
    public void specialTopic() {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        SpecialTopicModel model = (SpecialTopicModel) msg.obj;
                        // Only the article list inside the model reaches the view; any other
                        // fields of SpecialTopicModel are dropped.
                        if (!EmptyUtils.isEmpty(model.getArticle())) {
                            mvpView.specialTopic(model.getArticle());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.specialTopic(params.getParams(), listener, SpecialTopicModel.class);
        }
    }

    /**
     * Loads the home solution list and forwards model.getData() only when it is non-empty.
     */
    public void solutionListHome() {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        SolutionListHomeData model = (SolutionListHomeData) msg.obj;
                        if (!EmptyUtils.isEmpty(model.getData())) {
                            mvpView.solutionListHome(model.getData());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.solutionListHome(params.getParams(), listener, SolutionListHomeData.class);
        }
    }

    /**
     * Banner列表
     */
    public void bannerGetList() {
        // Loads banners. The list goes to showBannerTitle only when it is non-empty, so the view
        // is never asked to show an empty banner set.
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        BannerGetListModel model = (BannerGetListModel) msg.obj;
                        if (!EmptyUtils.isEmpty(model.getBanners())) {
                            mvpView.showBannerTitle(model.getBanners());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.bannerGetList(params.getParams(), listener, BannerGetListModel.class);
        }
    }

    /**
     * Uses the same view method as specialTopic, so the view cannot tell which request produced a
     * list. Whichever of the two replies arrives later is delivered last.
     */
    public void esarticleTopicList() {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        EsarticleTopicListModel model = (EsarticleTopicListModel) msg.obj;
                        if (!EmptyUtils.isEmpty(model.getData())) {
                            mvpView.specialTopic(model.getData());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.esarticleTopicList(params.getParams(), listener, EsarticleTopicListModel.class);
        }
    }
}
