/*
 * Callback for a click on a text range, with text, range and tag.
 */
package com.galmeno.library.text;

/**
 * 文本点击监听
 */
public interface OnTextClickListener {

    public void onClicked(CharSequence text, Range range, Object tag);
}
