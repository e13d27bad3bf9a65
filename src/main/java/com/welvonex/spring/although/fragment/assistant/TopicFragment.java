/*
 * Lists articles from the presenter in a pull-to-refresh list and opens a tapped article in
 * CommonWebActivity with sharing enabled. The type field records whether the next reply replaces
 * the list (1) or is appended to it (2). It is set before each request and read by esarticleList
 * when the reply arrives. ListViewHelper loads replies into the adapter, works out the offset of
 * the next page and maps tapped rows to adapter positions.
 */
package com.welvonex.spring.although.fragment.assistant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.adapter.assistant.TopicAdapter;
import com.welvonex.spring.although.event.AssistantEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.assistant.ITopicView;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.assistant.TopicPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged article list. Pull down reloads from the start and pull up loads the next page. The first
 * load comes from an AssistantEvent of type 2.
 */
public class TopicFragment extends AppBaseMvpFragment<TopicPresenter> implements ITopicView,
        PullToRefreshBase.OnRefreshListener2,AdapterView.OnItemClickListener{

    @Bind(R.id.lv_topic_list)
    PullToRefreshListView lvTopicList;

    private TopicAdapter topicAdapter;
    private List<EsarticleModel> esarticleModels  = new ArrayList<>();
    private ListViewHelper helper;
    /**
     * Value 1 means the next reply replaces the list and 2 means it is appended. Because this is a
     * field rather than a parameter, a reply is handled with whatever the most recent request set.
     */
    private int type = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topicEvent(AssistantEvent event){
        // Type 2 events request the first page only when the adapter is missing or empty, so a
        // repeated event does not reload articles already shown.
        if (event.getType() == 2){
            if (EmptyUtils.isEmpty(topicAdapter)){
                getData(0);
            }else {
                if (topicAdapter.getCount() == 0){
                    getData(0);
                }
            }

        }
    }

    private void getData(int start) {
        // An offset of 0 always means a fresh load, so type is forced to 1. If the helper reports
        // offset 0 on a pull-up, the type 2 set there becomes 1 here, and the page replaces the
        // list instead of being appended.
        if (start == 0){
            type = 1;
        }
        mvpPresenter.esarticleList(start);
    }

    @Override
    public void initView() {}

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void setListener() {
        lvTopicList.setOnRefreshListener(this);
        lvTopicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row position goes through helper.getPosition before indexing the
                // adapter rather than being used as is.
                EsarticleModel esarticleModel = topicAdapter.getItem(helper.getPosition(true, i));
                IntentParams intentParams = new IntentParams();
                CommonWebModel commonWebModel = new CommonWebModel();
                commonWebModel.setUrl(esarticleModel.getDetailUrl());
                intentParams.setCommonWebModel(commonWebModel);
                // Sharing is enabled, with the article's title, description and image URL as the
                // share title, content and photo.
                commonWebModel.setIsShare(true);
                commonWebModel.setShareTitle(esarticleModel.getTitle());
                commonWebModel.setShareContent(esarticleModel.getDesc());
                commonWebModel.setSharePhoto(esarticleModel.getImgUrl());
                ActivitySkip activitySkip = new ActivitySkip(CommonWebActivity.class, getActivity());
                activitySkip.startActivity(intentParams);

            }
        });
    }

    @Override
    public void initData() {
        helper = new ListViewHelper();
        topicAdapter = new TopicAdapter(getContext(), R.layout.layout_item_topic, esarticleModels);
        lvTopicList.setAdapter(topicAdapter);
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(getContext(), this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always restarts from offset 0 and replaces the list.
        type = 1;
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // The next page starts at the offset the helper derives from the adapter, and type 2 makes
        // the reply append.
        int start = helper.getSize(topicAdapter);
        getData(start);
    }

    @Override
    public void esarticleList(List<EsarticleModel> models) {
        // Uses whatever type the latest pull or event set, so overlapping requests are all loaded
        // with that one type.
        helper.loadData(lvTopicList,models, topicAdapter, type);
    }
}
