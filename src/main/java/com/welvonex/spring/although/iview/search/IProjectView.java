/*
 * Two independent callbacks: one delivers a single solution detail model, the other a list of
 * project entries.
 */
package com.welvonex.spring.although.iview.search;

import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;

import java.util.List;

public interface IProjectView {

    void solutionDetail(SolutionDetailModel solutionDetail);

    void productListGet(List<ProjectGetContent> productListGet);

}
