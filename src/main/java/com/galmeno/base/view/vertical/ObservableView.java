package com.galmeno.base.view.vertical;

/**
 * ClassName: ObservableView</br>
 * 包名:com.galmeno.base.view.vertical</br>
 */
public interface ObservableView {
    /**
     * 是否顶部
     *
     * @return
     */
    boolean isTop();

    /**
     * 是否底部
     *
     * @return
     */
    boolean isBottom();

    /**
     * 到顶部
     */
    void goTop();

}
