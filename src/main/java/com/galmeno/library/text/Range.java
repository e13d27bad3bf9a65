/*
 * Holds two final int offsets set once by the constructor.
 */
package com.galmeno.library.text;

/**
 * 文本中的一段：[start, end)
 */
public class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
