/*
 * A single callback, consultationDetail, receives a list of EsarticleModel items.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.assistant.EsarticleModel;

import java.util.List;

public interface IMyQuestionDetailView {
    void consultationDetail(List<EsarticleModel> list);
}
