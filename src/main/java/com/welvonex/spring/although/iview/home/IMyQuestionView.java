/*
 * A single callback, myConsultation, receives a list of SubMyConsultationModel items.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.home.SubMyConsultationModel;

import java.util.List;

public interface IMyQuestionView {
    void myConsultation(List<SubMyConsultationModel> list);
}
