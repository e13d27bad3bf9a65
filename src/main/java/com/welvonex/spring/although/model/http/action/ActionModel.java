package com.welvonex.spring.although.model.http.action;

import java.io.Serializable;

/**
 * The activity of an assistance/active/get answer; id goes into the shared link.
 */
public class ActionModel implements Serializable {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
