/*
 * Uploads a list of image files to a fixed repository path and passes the parsed
 * UploadPictureModel back to the view with the caller's type value. The type lets one screen with
 * several upload slots tell which slot a result belongs to. A progress indicator is shown before
 * the request is sent. Errors and the rest of the request lifecycle are handled by the
 * BaseRequestListener built around mCommonView.
 */
package com.welvonex.spring.although.presenter.common;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.callback.ResultCallbackIm;
import com.welvonex.spring.although.http.lisenter.BaseRequestListener;
import com.welvonex.spring.although.iview.common.IUploadImageView;
import com.welvonex.spring.although.model.http.common.UploadPictureModel;
import com.welvonex.spring.although.presenter.APPBasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadImagePresenter extends APPBasePresenter<IUploadImageView> {

    public UploadImagePresenter(Context context, CommonView mCommonView, IUploadImageView iUploadImageView) {
        super(context, mCommonView, iUploadImageView);
    }

    /**
     * type is final because the anonymous callback captures it. It reaches uploadPicture
     * unchanged, so a call with type 2 produces a callback with 2.
     */
    public void uploadImage(List<File> files, final int type) {
        if (isHaveInterNet()) {
            // Progress is shown only once the network check passes, so an offline call shows
            // nothing.
            mCommonView.showProgress();
            // The map is empty, so the upload carries only the files. Unlike the other presenters,
            // it does not add the common HttpUploadParams fields.
            Map<String, String> map = new HashMap<>();
            ResultCallbackIm call = new ResultCallbackIm() {
                @Override
                public void success(Message msg) {
                    // An empty reply never reaches the view, so the caller gets no callback for
                    // that upload.
                    if (EmptyUtils.isNotEmpty(msg.obj)) {
                        UploadPictureModel model = (UploadPictureModel) msg.obj;
                        mvpView.uploadPicture(model, type);
                    }
                }
            };
            BaseRequestListener listener = new BaseRequestListener(call,
                    mCommonView);
            mHttpBusiness.uploadPhoto("/ymeixin/repository-proxy/repository/v1/img/upload", map, files,
                    listener, UploadPictureModel.class);
        }
    }
}
