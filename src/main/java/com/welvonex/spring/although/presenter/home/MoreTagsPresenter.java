/*
 * Supports tag picking. It fetches tag groups from three endpoints that all feed the view's
 * moreTags, and fetches adviser users. Helpers convert between id lists and tag objects, cut a
 * flat list into rows of four, and test for duplicates by id and type. Tag data is two levels
 * deep: each entry of hotTags is a group whose getTags() holds the selectable tags, and id lookup
 * searches only those children.
 */
package com.welvonex.spring.although.presenter.home;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.HttpUploadParams;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.home.IMoreTagsView;
import com.welvonex.spring.although.model.http.adviser.AdviserUserGetModelData;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.MoreTagsModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: MoreTagsPresenter
 * </p>
 */
public class MoreTagsPresenter extends APPBasePresenter<IMoreTagsView> {
    public MoreTagsPresenter(Context context, CommonView mCommonView, IMoreTagsView iMoreTagsView) {
        super(context, mCommonView, iMoreTagsView);
    }

    /**
     * This is the only loader here that shows progress. It uses instanceof instead of an emptiness
     * check, so a null or foreign reply is ignored, and it calls mvpView without a null check.
     */
    public void getMoreTags() {
        if (isHaveInterNet()) {
            mCommonView.showProgress();
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (msg.obj instanceof MoreTagsModel) {
                        MoreTagsModel moreTags = (MoreTagsModel) msg.obj;
                        mvpView.moreTags(moreTags.getTags());
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.getMoreTags(params.getParams(), listener, MoreTagsModel.class);
        }
    }

    /**
     * Extracts ids in input order and keeps duplicates, for example [tag 3, tag 3, tag 7] gives
     * [3, 3, 7].
     */
    public List<Integer> getModelsArr(List<SubItemMenuModel> models) {
        List<Integer> integers = new ArrayList<>();
        for (SubItemMenuModel model : models) {
            integers.add(model.getId());
        }
        return integers;
    }

    /**
     * Looks up each id across all groups. An id with no match adds a null entry, so the result is
     * as long as models and may contain nulls. A null or empty models list gives an empty list.
     */
    public List<SubItemMenuModel> getSubItemModelsArr(List<Integer> models, List<SubItemMenuModel> hotTags) {
        List<SubItemMenuModel> subModels = new ArrayList<>();
        if (!EmptyUtils.isEmpty(models)) {
            for (Integer model : models) {
                subModels.add(getSubItemMenuModel(model, hotTags));
            }
        }
        return subModels;
    }

    // Returns the first tag with the given id across all groups, or null if none matches
    private SubItemMenuModel getSubItemMenuModel(int id, List<SubItemMenuModel> hotTags) {
        // Group entries themselves are never matched, only their children. The cost grows with the
        // total number of child tags.
        for (SubItemMenuModel model : hotTags) {
            for (SubItemMenuModel subItemMenuModel : model.getTags()) {
                if (subItemMenuModel.getId() == id) {
                    return subItemMenuModel;
                }
            }
        }
        return null;
    }

    /**
     * Same handling as adviserTagGet except for the endpoint. The view is called only when both
     * the reply and mvpView are present.
     */
    public void getItemList() {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        MoreTagsModel moreTags = (MoreTagsModel) msg.obj;
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            mvpView.moreTags(moreTags.getTags());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.getItemList(params.getParams(), listener, MoreTagsModel.class);
        }
    }

    public void adviserTagGet() {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        MoreTagsModel moreTags = (MoreTagsModel) msg.obj;
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            mvpView.moreTags(moreTags.getTags());
                        }
                    }
                }

                // Overrides other() with an empty body, so replies routed there are dropped here
                // and do not get the listener's normal handling.
                @Override
                public void other(Message msg) {
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.adviserTagGet(params.getParams(), listener, MoreTagsModel.class);
        }
    }

    /**
     * Passes only the inner data of AdviserUserGetModelData to the view, guarded by the same reply
     * and view checks as the tag loaders.
     */
    public void adviserUserGet() {
        if (isHaveInterNet()) {
            ResultCallbackIm im = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    if (!EmptyUtils.isEmpty(msg.obj)) {
                        AdviserUserGetModelData adviserUserGetModel = (AdviserUserGetModelData) msg.obj;
                        if (!EmptyUtils.isEmpty(mvpView)) {
                            mvpView.adviserUserGet(adviserUserGetModel.getData());
                        }
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(im, mCommonView);
            HttpUploadParams params = new HttpUploadParams(context);
            mHttpBusiness.adviserUserGet(params.getParams(), listener, AdviserUserGetModelData.class);
        }
    }

    /**
     * Cuts the list into rows of four and adds a row only when its fourth item is placed, at i % 4
     * == 3, so a final partial row is dropped. For example, 10 tags give rows 0–3 and 4–7, and
     * tags 8 and 9 are lost. An empty list gives no rows.
     */
    public List<List<SubItemMenuModel>> groupOrder(List<SubItemMenuModel> tagHots) {
        List<List<SubItemMenuModel>> tempArr = new ArrayList<>();

        List<SubItemMenuModel> temp = null;
        for (int i = 0; i < tagHots.size(); i++) {
            if (i % 4 == 0) {
                temp = new ArrayList<>();
            }

            // temp is always assigned at i == 0, so this null check never skips an item.
            if (temp != null) {
                temp.add(tagHots.get(i));
            }
            if (EmptyUtils.isNotEmpty(temp)) {
                if (i % 4 == 3) {
                    tempArr.add(temp);
                }
            }
        }
        return tempArr;
    }

    /**
     * Returns false if models already holds an entry with the same id and type, and true
     * otherwise, including for an empty list.
     */
    public boolean iAllowAdd(List<SubItemMenuModel> models, SubItemMenuModel model) {
        boolean isAllowAdd = true;
        for (SubItemMenuModel tempModel : models) {
            if (tempModel.getId() == model.getId() && tempModel.getType() == model.getType()) {
                isAllowAdd = false;
                break;
            }
        }
        return isAllowAdd;
    }
}
