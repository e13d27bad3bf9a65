/*
 * BaseUpload subclass holding two lists: hot words as HotWordsModel objects and effect words as
 * plain strings.
 */
package com.welvonex.spring.although.model.http.common;

import com.galmeno.base.model.BaseUpload;

import java.util.List;

public class HotGetModel extends BaseUpload {
    private List<HotWordsModel> hotWords;
    private List<String> effectWords;

    public List<HotWordsModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotWordsModel> hotWords) {
        this.hotWords = hotWords;
    }

    public List<String> getEffectWords() {
        return effectWords;
    }

    /**
     * Keeps the given list reference; no copy or null check is made.
     */
    public void setEffectWords(List<String> effectWords) {
        this.effectWords = effectWords;
    }
}
