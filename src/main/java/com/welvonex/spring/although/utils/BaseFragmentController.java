/*
 * Switches one container between fragments that a subclass supplies. The constructor calls
 * initFragment, which must fill fragments before showFragment runs. showFragment adds the chosen
 * fragment on its first show, shows it and hides every other fragment it added, all in one
 * transaction. That transaction is executed at once.
 */
package com.welvonex.spring.although.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 在同一个容器中切换一组 Fragment：显示的一个，隐藏其余
 */
public abstract class BaseFragmentController {
    private int containerId;
    protected FragmentManager fm;
    protected List<Fragment> fragments;
    /**
     * 已提交加入容器的 Fragment(提交是异步的，isAdded 要等事务执行后才为 true)
     */
    private List<Fragment> addedFragments = new ArrayList<>();

    public BaseFragmentController(int containerId, FragmentManager fm) {
        this.containerId = containerId;
        this.fm = fm;
        // This runs inside the base constructor, before the subclass's field initializers, so
        // initFragment must not rely on subclass fields assigned in their declarations.
        initFragment();
    }

    public abstract void initFragment();

    /**
     * 显示 position 对应的 Fragment，首次显示时加入容器
     */
    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                // Checking addedFragments as well as isAdded prevents a second add of the same
                // fragment when it has been queued but the manager has not yet marked it added.
                // Adding the same fragment twice makes the fragment manager throw.
                if (!fragment.isAdded() && !addedFragments.contains(fragment)) {
                    ft.add(containerId, fragment);
                    addedFragments.add(fragment);
                }
                ft.show(fragment);
            } else if (addedFragments.contains(fragment)) {
                // Fragments never added are skipped, so the transaction only touches fragments
                // already in the container.
                ft.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a switch after the state is saved go through instead of
        // throwing, but such a switch can be lost when the state is restored.
        ft.commitAllowingStateLoss();
        // 立即执行：显示后紧接着发送的事件要由已创建(已注册)的 Fragment 接收
        fm.executePendingTransactions();
    }

    public void onDestroy() {
    }
}
