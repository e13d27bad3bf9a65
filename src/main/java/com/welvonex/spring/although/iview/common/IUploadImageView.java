/*
 * One callback delivers an UploadPictureModel together with an int type passed by the caller.
 */
package com.welvonex.spring.although.iview.common;

import com.welvonex.spring.although.model.http.common.UploadPictureModel;

public interface IUploadImageView {
    void uploadPicture(UploadPictureModel uploadPictureModel, int type);
}
