/*
 * Holds the list of MechanismListGetContent entries that MechanismListGet wraps; the
 * package-private field is exposed through a plain getter and setter.
 */
package com.welvonex.spring.although.model.http.mechanism;

import java.io.Serializable;
import java.util.List;

public class MechanismListGetData  implements Serializable {

    List<MechanismListGetContent> content;

    public List<MechanismListGetContent> getContent() {
        return content;
    }

    public void setContent(List<MechanismListGetContent> content) {
        this.content = content;
    }
}
