package com.welvonex.spring.although.fragment;

import android.support.v4.app.FragmentManager;

import com.welvonex.spring.although.fragment.product.ProductDetailFragment;
import com.welvonex.spring.although.utils.BaseFragmentController;

import java.util.ArrayList;

/**
 * 商品主界面
 */
public class ProductFragmentController extends BaseFragmentController {
    /**
     * One shared instance for the latest product screen: a screen with another FragmentManager
     * gets a new one, the earlier screen keeps its own.
     */
    private static ProductFragmentController controller;

    /**
     * 单例
     */
    public static ProductFragmentController getInstance(FragmentManager fm, int containerId) {
        if (controller == null || controller.fm != fm) {
            controller = new ProductFragmentController(containerId, fm);
        }
        return controller;
    }

    private ProductFragmentController(int containerId, FragmentManager fm) {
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
        // The only page, at index 0.
        fragments.add(new ProductDetailFragment());//产品详情
    }
}
