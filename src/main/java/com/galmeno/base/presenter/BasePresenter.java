package com.galmeno.base.presenter;

/**
 * Presenter基类，持有视图
 */
public class BasePresenter<V> {
    protected V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Drops the view when its screen is destroyed; later results find mvpView null.
     */
    public void detachView() {
        this.mvpView = null;
    }
}
