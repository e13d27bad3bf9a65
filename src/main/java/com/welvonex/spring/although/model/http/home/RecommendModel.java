package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;

/**
 * 首页推荐区
 */
public class RecommendModel extends BaseUpload {
}
