/*
 * Holds the search screen's four result pages in one static controller. The first getInstance call
 * fixes the manager and container; later calls return the stored instance unchanged until
 * onDestroy nulls the field. initFragment appends new fragment objects onto any existing list each
 * time it runs, and positions 0 to 3 follow the add order below.
 */
package com.welvonex.spring.although.fragment;

import android.support.v4.app.FragmentManager;

import com.welvonex.spring.although.fragment.search.DoctorFragment;
import com.welvonex.spring.although.fragment.search.MechanismFragment;
import com.welvonex.spring.although.fragment.search.ProjectFragment;
import com.welvonex.spring.although.fragment.search.ShoppingFragment;
import com.welvonex.spring.although.utils.BaseFragmentController;

import java.util.ArrayList;

/**
 * 搜索主界面
 */
public class SearchController extends BaseFragmentController {

    private static SearchController controller;

    /**
     * 单例
     */
    public static SearchController getInstance(FragmentManager fm, int containerId) {
        if (controller == null) {
            controller = new SearchController(containerId, fm);
        }
        return controller;
    }

    private SearchController(int containerId, FragmentManager fm) {
        super(containerId, fm);
    }


    @Override
    public void onDestroy() {
        controller = null;
    }

    @Override
    public void initFragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new ProjectFragment());//产品
        fragments.add(new MechanismFragment());//机构
        fragments.add(new DoctorFragment());//医生
        fragments.add(new ShoppingFragment());//商城
    }
}
