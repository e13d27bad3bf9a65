/*
 * Fragment base that builds its presenter in init through createPresenter. On destroy it first
 * runs the fragment's own onDestroy, then detaches the presenter from its view.
 */
package com.galmeno.base.fragment;

import com.galmeno.base.presenter.BasePresenter;

/**
 * MVP Fragment基类：init 时创建 presenter
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void init() {
        mvpPresenter = createPresenter();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
