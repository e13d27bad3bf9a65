/*
 * An answer extending BaseUpload that carries the banner list; each BannerModel picks its target
 * by its type.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.common.BannerModel;

import java.util.List;

public class BannerGetListModel extends BaseUpload {

    private List<BannerModel> banners;

    public List<BannerModel> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }
}
