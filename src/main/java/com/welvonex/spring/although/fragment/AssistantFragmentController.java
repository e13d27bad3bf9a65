/*
 * Holds the assistant tab's fragments in one process-wide controller. getInstance builds it on the
 * first call only. Later calls return that object with its original manager and container and
 * ignore their arguments, until onDestroy clears the static field. initFragment appends three
 * pages in order, so each fragment's list position is its index; AlreadyPayFragment is 0.
 */
package com.welvonex.spring.although.fragment;

import android.support.v4.app.FragmentManager;

import com.welvonex.spring.although.fragment.assistant.AlreadyPayFragment;
import com.welvonex.spring.although.fragment.assistant.EncyclopediaFragment;
import com.welvonex.spring.although.fragment.assistant.TopicFragment;
import com.welvonex.spring.although.utils.BaseFragmentController;

import java.util.ArrayList;

/**
 * 小助手主界面
 */
public class AssistantFragmentController extends BaseFragmentController {

    private static AssistantFragmentController controller;

    /**
     * 单例
     */
    public static AssistantFragmentController getInstance(FragmentManager fm, int containerId) {
        if (controller == null) {
            controller = new AssistantFragmentController(containerId, fm);
        }
        return controller;
    }

    private AssistantFragmentController(int containerId, FragmentManager fm) {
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
        fragments.add(new AlreadyPayFragment());// 已开通(fragment0)
        fragments.add(new EncyclopediaFragment());// 百科(fragment1)
        fragments.add(new TopicFragment());//话题(fragment2)
    }
}
