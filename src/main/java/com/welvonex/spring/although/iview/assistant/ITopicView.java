/*
 * A single callback hands the implementer a list of EsarticleModel items.
 */
package com.welvonex.spring.although.iview.assistant;

import com.welvonex.spring.although.model.http.assistant.EsarticleModel;

import java.util.List;

/**
 * desc: 智能助手接口
 */
public interface ITopicView {
    void esarticleList(List<EsarticleModel> esarticleModels);
}
