/*
 * Event pairing a ProjectGetContent with an int type. The type defaults to 0 until setType is
 * called.
 */
package com.welvonex.spring.although.event;

import com.welvonex.spring.although.model.http.project.ProjectGetContent;

public class ProjectEvent {
    private ProjectGetContent projectGetContent;
    private int type;

    public ProjectGetContent getProjectGetContent() {
        return projectGetContent;
    }

    public void setProjectGetContent(ProjectGetContent projectGetContent) {
        this.projectGetContent = projectGetContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
