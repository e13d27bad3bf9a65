/*
 * Two int codes, type and optType, for subclasses to inherit; both default to 0, and no range is
 * checked, so a subclass starts with them unset.
 */
package com.welvonex.spring.although.model.http.params;

import java.io.Serializable;

/**
 * Base of IntentParams, which travels in a Bundle.
 */
public class BaseParams implements Serializable {

    private int type;
    private int optType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }
}
