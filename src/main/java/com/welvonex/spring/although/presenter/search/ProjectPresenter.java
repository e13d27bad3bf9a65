/*
 * Drives the project search screens. Four request methods each check connectivity, show progress,
 * build HttpUploadParams and send them through mHttpBusiness, using a BaseRequestListener that
 * wraps an anonymous ResultCallbackIm. dataItemList, adviserUserGetItemsOnly and getFollowItems
 * deliver a list of ProjectGetContent to the view's productListGet, substituting an empty
 * ArrayList when the reply holds no rows. solutionDetail passes a SolutionDetailModel to the
 * view's solutionDetail. The three list calls take the city from the shared static Config.city
 * rather than from the caller, and isUpdateParams reports whether any of dataItemList's filter
 * fields is set.
 */
package com.welvonex.spring.although.presenter.search;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.MoneyUtils;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.project.FollowItemsModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.http.project.ProjectListGet;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProjectPresenter extends APPBasePresenter<IProjectView> {

    public ProjectPresenter(Context context, CommonView mCommonView, IProjectView view) {
        super(context, mCommonView, view);
    }

    /***
     * 搜索获取项目列表
     */
    public void dataItemList(final int page, ShoppingUploadParams model) {

        // Returning here skips both the progress indicator and the request, so the view gets no
        // callback for this page.
        if (!isHaveInterNet()) {
            return;
        }

        //显示进度条
        mCommonView.showProgress();

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                if (EmptyUtils.isEmpty(msg.obj)) {
                    return;
                }

                if (!(msg.obj instanceof ProjectListGet))
                    return;

                ProjectListGet model = (ProjectListGet) msg.obj;

                if (EmptyUtils.isEmpty(mvpView))
                    return;

                List<ProjectGetContent> list = new ArrayList<>();
                // A null data object or an empty content list both lead to an empty list, so the
                // view always sees a list for a handled reply.
                if (model.getData() != null && EmptyUtils.isNotEmpty(model.getData().getContent())) {
                    list = model.getData().getContent();
                    mvpView.productListGet(list);
                } else {
                    mvpView.productListGet(new ArrayList<ProjectGetContent>());

                }
            }
        };
        BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
        HttpUploadParams params = new HttpUploadParams(context);
        // The search text is sent as itemName, and isTuan is reused as existProduct.
        if (EmptyUtils.isNotEmpty(model.getProductName()))
            params.put("itemName", model.getProductName());

        if (model.getSortType() != -1)
            params.put("sortType", model.getSortType());

        if (model.getIsTuan() != -1)
            params.put("existProduct", model.getIsTuan());

        // The numeric type decides whether the filter is sent, but its description string is the
        // value that goes out; the same holds for anaesthesia below.
        if (model.getOptType() != -1)
            params.put("operateMode", model.getOptDesc());
        if (model.getAnaesthesiaType() != -1)
            params.put("anaesthesia", model.getAnaesthesiaDesc());
        // The converted price string is parsed with Integer.parseInt, so a result that is not a
        // plain integer throws NumberFormatException and no request is sent.
        if (EmptyUtils.isNotEmpty(model.getHighPrice()))
            params.put("priceMax", Integer.parseInt(MoneyUtils.changeY2F(model.getHighPrice())));
        if (EmptyUtils.isNotEmpty(model.getLowPrice()))
            params.put("priceMin", Integer.parseInt(MoneyUtils.changeY2F(model.getLowPrice())));

        params.put("page", page);
        params.put("size", 10);
        // The city comes from the static Config.city, so whatever that field holds at call time
        // applies to the search.
        if (EmptyUtils.isNotEmpty(Config.city))
            params.put("cityName", Config.city);

        if (model.getLat() != 0)
            params.put("lat", model.getLat());
        if (model.getLon() != 0)
            params.put("lon", model.getLon());

        mHttpBusiness.dataItemList(params.getParams(), listener, ProjectListGet.class);
    }


    /**
     * Loads items for the adviser user, one page of 10 rows with the current city, and expects a
     * FollowItemsModel whose data is the list itself rather than a wrapper with content.
     */
    public void adviserUserGetItemsOnly(final int page) {

        if (!isHaveInterNet()) {
            return;
        }

        //显示进度条
        mCommonView.showProgress();

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                if (EmptyUtils.isEmpty(msg.obj))
                    return;

                if (EmptyUtils.isEmpty(mvpView))
                    return;

                if (!(msg.obj instanceof FollowItemsModel))
                    return;
                FollowItemsModel model = (FollowItemsModel) msg.obj;
                List<ProjectGetContent> list = new ArrayList<>();
                // An empty data list becomes a new empty ArrayList, so the view receives a
                // non-null list either way.
                if (EmptyUtils.isNotEmpty(model.getData())) {
                    list = model.getData();
                    mvpView.productListGet(list);
                } else {
                    mvpView.productListGet(new ArrayList<ProjectGetContent>());
                }
            }
        };
        BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
        HttpUploadParams params = new HttpUploadParams(context);

        params.put("page", page);
        params.put("size", 10);
        if (EmptyUtils.isNotEmpty(Config.city))
            params.put("cityName", Config.city);
        mHttpBusiness.adviserUserGetItemsOnly(params.getParams(), listener, FollowItemsModel.class);
    }

    /**
     * Unlike the other list calls, this one takes the page size from the caller; the reply is
     * parsed as ProjectListGet, as in dataItemList.
     */
    public void getFollowItems(final int page, final int size) {
        if (!isHaveInterNet()) {
            return;
        }

        //显示进度条
        mCommonView.showProgress();

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                if (EmptyUtils.isEmpty(msg.obj))
                    return;

                if (EmptyUtils.isEmpty(mvpView))
                    return;

                if (!(msg.obj instanceof ProjectListGet))
                    return;
                ProjectListGet model = (ProjectListGet) msg.obj;
                // Null data yields a null list, so the following check can choose between the
                // content and an empty list without reading through a null data object.
                List<ProjectGetContent> list = model.getData() == null ? null : model.getData().getContent();
                if (EmptyUtils.isNotEmpty(list)) {
                    mvpView.productListGet(list);
                } else {
                    mvpView.productListGet(new ArrayList<ProjectGetContent>());
                }
            }
        };
        BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
        HttpUploadParams params = new HttpUploadParams(context);
        if (EmptyUtils.isNotEmpty(Config.city))
            params.put("cityName", Config.city);

        params.put("page", page);
        params.put("size", size);
        mHttpBusiness.getFollowItems(params.getParams(), listener, ProjectListGet.class);
    }



    /**
     * Returns true when any of isTuan, optType, anaesthesiaType, highPrice or lowPrice is set,
     * with -1 and empty prices meaning unset; sortType and the search text are not considered. For
     * example, all three types at -1 with both prices empty gives false, while lowPrice "100"
     * alone gives true.
     */
    public boolean isUpdateParams(ShoppingUploadParams model){
        return !(model.getIsTuan() == -1 && model.getOptType() == -1
                && model.getAnaesthesiaType() == -1 && !EmptyUtils.isNotEmpty(model.getHighPrice())
                && !EmptyUtils.isNotEmpty(model.getLowPrice()));
    }

    /***
     * 查询项目解决方案
     */
    public void solutionDetail(long id) {

        if (!isHaveInterNet()) {
            return;
        }

        //显示进度条
        mCommonView.showProgress();

        ResultCallbackIm im = new ResultCallbackIm() {
            @Override
            public void success(Message msg) {

                if (EmptyUtils.isEmpty(msg.obj))
                    return;

                if (EmptyUtils.isEmpty(mvpView))
                    return;

                if (!(msg.obj instanceof SolutionDetailModel))
                    return;
                SolutionDetailModel model = (SolutionDetailModel) msg.obj;
                mvpView.solutionDetail(model);
            }
        };
        BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
        HttpUploadParams params = new HttpUploadParams(context);
        // The solution is looked up by id alone; no page, size or city is sent.
        params.put("id", id);
        mHttpBusiness.solutionDetail(params.getParams(), listener, SolutionDetailModel.class);
    }

}
