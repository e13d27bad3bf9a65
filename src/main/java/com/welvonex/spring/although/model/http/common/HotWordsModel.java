/*
 * A hot word with its fire count; fire is an int that is 0 when unset, and word stays null until
 * set.
 */
package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;

public class HotWordsModel implements Serializable {

    private String word;
    private int fire;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getFire() {
        return fire;
    }

    public void setFire(int fire) {
        this.fire = fire;
    }
}
