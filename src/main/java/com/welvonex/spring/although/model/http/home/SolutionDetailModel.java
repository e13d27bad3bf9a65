/*
 * Pairs one SolutionListHomeModel with a list of ProjectGetContent items on top of BaseUpload.
 * Both fields are set and read independently, and nothing checks that the items belong to the
 * solution.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;

import java.util.List;

/**
 * 方案优惠
 */
public class SolutionDetailModel extends BaseUpload {
    private SolutionListHomeModel solution;
    private List<ProjectGetContent> items;

    public SolutionListHomeModel getSolution() {
        return solution;
    }

    public void setSolution(SolutionListHomeModel solution) {
        this.solution = solution;
    }

    public List<ProjectGetContent> getItems() {
        return items;
    }

    public void setItems(List<ProjectGetContent> items) {
        this.items = items;
    }

}
