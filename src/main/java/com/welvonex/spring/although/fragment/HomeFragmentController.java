/*
 * Keeps the main screen's tab fragments in a single static controller built on the first
 * getInstance call. Later calls return that same instance and ignore their manager and container
 * arguments until onDestroy sets the field back to null; the next call after that builds a new
 * one.
 */
package com.welvonex.spring.although.fragment;

import android.support.v4.app.FragmentManager;

import com.welvonex.spring.although.fragment.home.AssistantFragment;
import com.welvonex.spring.although.fragment.home.HomeFragment;
import com.welvonex.spring.although.fragment.home.MeFragment;
import com.welvonex.spring.although.fragment.home.NoNetWorkFragment;
import com.welvonex.spring.although.fragment.home.SearchFragment;
import com.welvonex.spring.although.fragment.home.ShoppingMallFragment;
import com.welvonex.spring.although.utils.BaseFragmentController;

import java.util.ArrayList;

/**
 * 主界面tab切换控制器
 */
public class HomeFragmentController extends BaseFragmentController {

    private static HomeFragmentController controller;

    /**
     * 单例
     */
    public static HomeFragmentController getInstance(FragmentManager fm, int containerId) {
        if (controller == null) {
            controller = new HomeFragmentController(containerId, fm);
        }
        return controller;
    }

    private HomeFragmentController(int containerId, FragmentManager fm) {
        super(containerId, fm);
    }


    @Override
    public void onDestroy() {
        controller = null;
    }

    @Override
    public void initFragment() {
        // The list is appended to rather than replaced, so positions follow this order: 0 home, 1
        // search, 2 shopping mall, 3 assistant, 4 me, 5 the no-network page.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new HomeFragment());// 主界面
        fragments.add(new SearchFragment());// 搜索
        fragments.add(new ShoppingMallFragment());// （新）主界面
        fragments.add(new AssistantFragment());// 小助手
        fragments.add(new MeFragment());//我的
        fragments.add(new NoNetWorkFragment());//没网状态
    }
}
