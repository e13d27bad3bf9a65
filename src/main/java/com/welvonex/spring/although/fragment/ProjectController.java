/*
 * Supplies the four pages of the project screen from one shared controller. getInstance creates it
 * with the first manager and container it is given and returns that same object afterwards,
 * whatever arguments later calls pass. onDestroy only clears the static reference, so the next
 * getInstance starts over with new arguments. initFragment creates the list if it is absent and
 * appends the pages, and their order sets their indices.
 */
package com.welvonex.spring.although.fragment;

import android.support.v4.app.FragmentManager;

import com.welvonex.spring.although.fragment.project.DataIndexFragment;
import com.welvonex.spring.although.fragment.project.RelatedDrugsFragment;
import com.welvonex.spring.although.fragment.project.RelatedRecommendFragment;
import com.welvonex.spring.although.fragment.project.SilkBagFragment;
import com.welvonex.spring.although.utils.BaseFragmentController;

import java.util.ArrayList;

/**
 * 真丝产品主界面
 */
public class ProjectController extends BaseFragmentController {
    private static ProjectController controller;

    /**
     * 单例
     */
    public static ProjectController getInstance(FragmentManager fm, int containerId) {
        if (controller == null) {
            controller = new ProjectController(containerId, fm);
        }
        return controller;
    }

    private ProjectController(int containerId, FragmentManager fm) {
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
        fragments.add(new SilkBagFragment());//介绍(fragment0)
        fragments.add(new DataIndexFragment());//数据指标(fragment1)
        fragments.add(new RelatedDrugsFragment());//关联用药(fragment2)
        fragments.add(new RelatedRecommendFragment());//关联推荐(fragment3)
    }
}
