/*
 * Wraps one ProjectListGetData under data, which holds the project list; data is null until
 * setData runs.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;

public class ProjectListGet implements Serializable {
    ProjectListGetData data;

    public ProjectListGetData getData() {
        return data;
    }

    public void setData(ProjectListGetData data) {
        this.data = data;
    }
}
