/*
 * Maps a tab type to its controller by calling that controller's getInstance with the given
 * manager and container id. Types 0 to 4 pick the home, assistant, product, search and project
 * controllers; any other value returns null, so callers must check the result. The arguments only
 * matter when an instance is created, except that the product controller is rebuilt when it is
 * given a different manager.
 */
package com.welvonex.spring.although.fragment;

import android.support.v4.app.FragmentManager;

import com.welvonex.spring.although.utils.BaseFragmentController;

/**
 * 上面tab页 切换主界面工厂控制器
 */
public class FragmentControllerFactory {
    /**
     * @param type 获取对应控制器
     * @return controller
     */
    public static BaseFragmentController getFragment(int type, FragmentManager fm, int containerId) {
        BaseFragmentController controller = null;
        switch (type) {
            case 0://主界面(主tab)
                controller = HomeFragmentController.getInstance(fm, containerId);
                break;
            case 1://小助手(主tab)
                controller = AssistantFragmentController.getInstance(fm, containerId);
                break;
            case 2:// 商品主界面
                controller = ProductFragmentController.getInstance(fm, containerId);
                break;
            case 3: //搜索主界面
                controller = SearchController.getInstance(fm, containerId);
                break;
            case 4://真丝项目主界面
                controller = ProjectController.getInstance(fm, containerId);
                break;
        }
        return controller;
    }

}
