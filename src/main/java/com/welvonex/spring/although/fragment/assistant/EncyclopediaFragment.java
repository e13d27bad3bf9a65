/*
 * Shows an encyclopedia screen made of a grid of category headers, a title, a grid of hot items
 * and a menu list, all filled from presenter replies. An AssistantEvent of type 1 starts loading
 * the headers. That reply replaces the header grid and selects the first header, which requests
 * that header's menu. The menu reply then fills the title, hot grid and menu list. Tapping a
 * header reselects it and reloads its menu, while tapping a hot item or menu entry opens
 * CommonWebActivity on that entry's detail URL.
 */
package com.welvonex.spring.although.fragment.assistant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.base.view.BaseListView;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.adapter.assistant.EncyclopediaAdapter;
import com.welvonex.spring.although.adapter.assistant.GvHotAdapter;
import com.welvonex.spring.although.adapter.assistant.MenuAdapter;
import com.welvonex.spring.although.event.AssistantEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.assistant.IEncyclopediaView;
import com.welvonex.spring.although.model.http.assistant.BaiGetKeMenuModel;
import com.welvonex.spring.although.model.http.assistant.EncyclopediaHeaderModel;
import com.welvonex.spring.although.model.http.assistant.HotsModel;
import com.welvonex.spring.although.model.http.assistant.MenuModel;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.assistant.EncyclopediaPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EncyclopediaFragment extends AppBaseMvpFragment<EncyclopediaPresenter> implements MenuAdapter.MenuCallback,
        IEncyclopediaView, AdapterView.OnItemClickListener {


    @Bind(R.id.gv_encyclopedia_title)
    GridView gvEncyclopediaTitle;
    @Bind(R.id.lv_topic_list)
    BaseListView lvTopicList;
    @Bind(R.id.gv_hot)
    BaseGridView gvHot;
    @Bind(R.id.tv_encyclopedia_title)
    TextView tvEncyclopediaTitle;

    private EncyclopediaAdapter encyclopediaAdapter;
    private GvHotAdapter gvHotAdapter;
    private MenuAdapter menuAdapter;

    /**
     * These are the backing lists handed to the three adapters in initData; later content arrives
     * through each adapter's replaceAll.
     */
    private List<EncyclopediaHeaderModel> models = new ArrayList<>();
    private List<HotsModel> hotsModels = new ArrayList<>();
    private List<MenuModel> menuModels = new ArrayList<>();
    /**
     * 百科header model
     */
    private EncyclopediaHeaderModel headerModel;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_encyclopedia;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events keep arriving between
        // onDestroyView and onDestroy, while the bound views are cleared.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assistantEvent(AssistantEvent event) {
        // Only type 1 concerns this screen. Headers are requested when the adapter does not exist
        // yet or holds no items, so a repeated event does not reload headers already shown.
        if (event.getType() == 1 ) {
            if (EmptyUtils.isEmpty(encyclopediaAdapter)) {
                mvpPresenter.baikeHeader();
            }else {
                if (encyclopediaAdapter.getCount() == 0){
                    mvpPresenter.baikeHeader();
                }
            }
        }
    }

    @Override
    public void setListener() {
        gvEncyclopediaTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped header becomes the selected one and its menu is fetched, replacing
                // the title, hots and menu on screen.
                headerModel = encyclopediaAdapter.getItem(i);
                getMenu(headerModel);
            }
        });

        gvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HotsModel hotsModel = gvHotAdapter.getItem(i);
                // A null hot item is ignored. Otherwise its detail URL is wrapped in a
                // CommonWebModel inside IntentParams and passed to CommonWebActivity.
                if (!EmptyUtils.isEmpty(hotsModel)){
                    IntentParams intentParams = new IntentParams();
                    CommonWebModel commonWebModel = new CommonWebModel();
                    commonWebModel.setUrl(hotsModel.getUrlDetail());
                    intentParams.setCommonWebModel(commonWebModel);
                    ActivitySkip activitySkip = new ActivitySkip(CommonWebActivity.class, getActivity());
                    activitySkip.startActivity(intentParams);
                }
            }
        });
    }

    /**
     * Records the header as the current selection, passes it to the header adapter, and asks the
     * presenter for its menu only when the header is not empty. The stored header is what later
     * lets baikeGetMenu apply the reply.
     */
    private void getMenu(EncyclopediaHeaderModel headerModel) {
        this.headerModel = headerModel;
        encyclopediaAdapter.setModel(headerModel);
        if (EmptyUtils.isNotEmpty(headerModel)) {
            mvpPresenter.baikeGetMenu(headerModel);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void initData() {
        // The adapters are built over the fragment's lists and attached to the bound views here.
        // The click handlers and presenter callbacks dereference these adapters, so they rely on
        // this method having run.
        menuAdapter = new MenuAdapter(getActivity(), R.layout.layout_item_menu, menuModels);
        lvTopicList.setAdapter(menuAdapter);
        gvHotAdapter = new GvHotAdapter(getActivity(), R.layout.layout_item_hot, hotsModels);
        menuAdapter.setMenuCallback(this);
        gvHot.setAdapter(gvHotAdapter);
        encyclopediaAdapter = new EncyclopediaAdapter(getActivity(), R.layout.layout_item_encyclopedia_header, models);
        gvEncyclopediaTitle.setAdapter(encyclopediaAdapter);
    }

    @Override
    protected EncyclopediaPresenter createPresenter() {
        return new EncyclopediaPresenter(getActivity(), this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the event bus registration stays
        // until onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void baikeHeader(List<EncyclopediaHeaderModel> models) {
        // The header grid is replaced first. When the list has at least one entry, the first
        // header is selected: a reply of three headers selects index 0 and requests its menu. An
        // empty reply just empties the grid.
        encyclopediaAdapter.replaceAll(models);
        if (EmptyUtils.isNotEmpty(models)) {
            EncyclopediaHeaderModel headerModel = models.get(0);
            getMenu(headerModel);
        }
    }

    @Override
    public void baikeGetMenu(BaiGetKeMenuModel model) {
        // The reply is applied only while a header is selected, and then the title, hot grid and
        // menu list are updated together from this one reply.
        if (EmptyUtils.isNotEmpty(headerModel)) {
            tvEncyclopediaTitle.setText(model.getTitle());
            gvHotAdapter.replaceAll(model.getHots());
            menuAdapter.replaceAll(model.getMenu());
        }
    }

    @Override
    public void menuCallback(SubItemMenuModel subItemMenuModel) {
            IntentParams intentParams = new IntentParams();
            CommonWebModel commonWebModel = new CommonWebModel();
            // A null entry opens nothing. Otherwise its detail URL is sent to CommonWebActivity
            // the same way as a hot item tap.
            if (!EmptyUtils.isEmpty(subItemMenuModel)){
                commonWebModel.setUrl(subItemMenuModel.getUrlDetail());

                intentParams.setCommonWebModel(commonWebModel);
                ActivitySkip activitySkip = new ActivitySkip(CommonWebActivity.class, getActivity());
                activitySkip.startActivity(intentParams);
            }
    }
}
