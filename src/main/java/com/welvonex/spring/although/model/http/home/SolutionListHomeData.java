/*
 * Holds a list of SolutionListHomeModel under data on top of BaseUpload; the list reference is
 * stored and returned as is.
 */
package com.welvonex.spring.although.model.http.home;

import com.galmeno.base.model.BaseUpload;

import java.util.List;

public class SolutionListHomeData extends BaseUpload{
    private List<SolutionListHomeModel> data;

    public List<SolutionListHomeModel> getData() {
        return data;
    }

    public void setData(List<SolutionListHomeModel> data) {
        this.data = data;
    }
}
