/*
 * Holds a list of ProjectGetContent under content; the list is stored as passed and reads null
 * until set.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;
import java.util.List;

public class ProjectListGetData implements Serializable {
    List<ProjectGetContent> content;

    public List<ProjectGetContent> getContent() {
        return content;
    }

    public void setContent(List<ProjectGetContent> content) {
        this.content = content;
    }
}
