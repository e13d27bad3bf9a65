package com.welvonex.spring.although.iview.project;

import com.welvonex.spring.although.model.http.drugs.RelatedDrugsListGetContent;

import java.util.List;

/**
 * desc: 项目详情相关药品接口文件
 */
public interface IRelatedDrugsView {
    /**
     * 相关药品
     */
    void datamedicalList(List<RelatedDrugsListGetContent> drugs);
}
