/*
 * Offline placeholder page. It listens for type 5 MainEvents to remember a tab position and, when
 * tapped, posts a type 6 MainEvent with that position.
 */
package com.welvonex.spring.although.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 没网状态：HomeActivity 离线时显示(tab 5)。点击重新加载，再次切换到离线时想打开的 tab。
 */
public class NoNetWorkFragment extends Fragment {
    /**
     * 离线时想打开的 tab，来自 HomeActivity 的 type 5 事件
     */
    private int position;

    /**
     * 创建时即注册：HomeActivity 先发 type 5 事件再显示本页，此时本页的生命周期还未开始
     */
    public NoNetWorkFragment() {
        EventBusManager.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_network, container, false);
        // The whole page is the click target; if no type 5 event has arrived, position is 0.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainEvent event = new MainEvent();
                event.setPosition(position);
                event.setType(6);
                EventBusManager.post(event);
            }
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainEvent event) {
        // Only type 5 is handled, so this fragment's own type 6 posts are ignored when they are
        // delivered back to it.
        if (event.getType() == 5) {
            position = event.getPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the registration made in the constructor; without it the bus would keep this
        // fragment after it is destroyed.
        EventBusManager.unregister(this);
    }
}
