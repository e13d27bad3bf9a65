/*
 * Carries a list of RefundItemModel entries plus three text strings, afterWords, pageWords and
 * confirmWords, held alongside it. All four are plain fields with no checks; the strings and the
 * list stay null until set.
 */
package com.welvonex.spring.although.model.http.order;

import java.io.Serializable;
import java.util.List;

public class RefundReasonData implements Serializable {

    private String afterWords;
    private String pageWords;
    private String confirmWords;
    private List<RefundItemModel> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<RefundItemModel> getData() {
        return data;
    }

    public void setData(List<RefundItemModel> data) {
        this.data = data;
    }

    public String getAfterWords() {
        return afterWords;
    }

    public void setAfterWords(String afterWords) {
        this.afterWords = afterWords;
    }

    public String getPageWords() {
        return pageWords;
    }

    public void setPageWords(String pageWords) {
        this.pageWords = pageWords;
    }

    public String getConfirmWords() {
        return confirmWords;
    }

    public void setConfirmWords(String confirmWords) {
        this.confirmWords = confirmWords;
    }
}
