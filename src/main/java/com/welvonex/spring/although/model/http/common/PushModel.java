/*
 * A push message whose title and content sit one level down in the nested ExtMapBean, so readers
 * go through getExtMap() before reaching either.
 */
package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;

public class PushModel implements Serializable {

    /**
     * Null until set; without it there is no title or content to read.
     */
    private ExtMapBean extMap;

    public ExtMapBean getExtMap() {
        return extMap;
    }

    public void setExtMap(ExtMapBean extMap) {
        this.extMap = extMap;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer PushModel
     * instance.
     */
    public static class ExtMapBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
