/*
 * Three text fields, title, cue and method, each with a getter and setter; ProjectGetContent holds
 * a list of these as postOperatives.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;

public class PostOperativesModel implements Serializable {
    private String title;
    private String cue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCue() {
        return cue;
    }

    public void setCue(String cue) {
        this.cue = cue;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Declared after the accessors that use it; a Java field is visible throughout its class
     * wherever it sits.
     */
    private String method;
}
