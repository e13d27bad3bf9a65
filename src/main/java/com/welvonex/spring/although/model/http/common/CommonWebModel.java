/*
 * Carries the settings for opening a page in the common web view: the address to load and,
 * separately, a share title, text, photo and int share type. The two flags are plain booleans that
 * default to false, so a page neither shares nor loads share state unless they are set.
 */
package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;

/**
 * What the common web page opens (url) and, when isShare, what it shares.
 */
public class CommonWebModel implements Serializable {

    private String url;
    /**
     * Read with isShare() but written with setIsShare(), so by JavaBeans naming the getter names a
     * property share while the setter names one isShare.
     */
    private boolean isShare;
    private boolean loadShareActionStatus;
    /**
     * An int code whose values are not checked here; it is 0 until set.
     */
    private int shareType;
    private String shareTitle;
    private String shareContent;
    /**
     * Holds an image address as text, the same way url does.
     */
    private String sharePhoto;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public boolean isLoadShareActionStatus() {
        return loadShareActionStatus;
    }

    public void setLoadShareActionStatus(boolean loadShareActionStatus) {
        this.loadShareActionStatus = loadShareActionStatus;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public void setSharePhoto(String sharePhoto) {
        this.sharePhoto = sharePhoto;
    }
}
