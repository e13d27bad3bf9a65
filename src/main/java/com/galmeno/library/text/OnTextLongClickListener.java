/*
 * Callback for a long press on a text range, with text, range and tag.
 */
package com.galmeno.library.text;

/**
 * 文本长按监听
 */
public interface OnTextLongClickListener {

    public void onLongClicked(CharSequence text, Range range, Object tag);
}
