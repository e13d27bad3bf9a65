/*
 * Declares two result callbacks: one receives a list of ProjectGetContent, the other an ArrayList
 * of EventsModel together with a hasNext flag.
 */
package com.welvonex.spring.although.iview.adviser;

import com.welvonex.spring.although.model.http.adviser.EventsModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;

import java.util.ArrayList;
import java.util.List;

public interface IQuestionView {
    void adviserCommitSuccess(List<ProjectGetContent> list);

    void adviserEventGet(boolean hasNext, ArrayList<EventsModel> list);
}
