/*
 * Setup hooks that the base activity calls while building its views.
 */
package com.galmeno.base.callback;

/**
 *  基类Interface
 */
public interface BaseViewInterface {
    void bindView();

    void initData();

    void initView();

    void setListener();
}
