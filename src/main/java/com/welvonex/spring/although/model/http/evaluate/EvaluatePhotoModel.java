package com.welvonex.spring.although.model.http.evaluate;

import java.io.Serializable;

/**
 * A cell of the evaluate photo grid: an uploaded photo, or (addPhoto) the add-photo cell.
 */
public class EvaluatePhotoModel implements Serializable {

    private String photoUrl;
    private boolean addPhoto;
    private int icon;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isAddPhoto() {
        return addPhoto;
    }

    public void setAddPhoto(boolean addPhoto) {
        this.addPhoto = addPhoto;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
