/*
 * Lists drugs related to a project in a pull-to-refresh grid that loads page by page through the
 * presenter. A ProjectEvent of type 2 supplies the project, and the first load starts only while
 * the adapter is still empty. Pulling down reloads from offset 0 with type 1. Pulling up asks for
 * more from helper.getSize of the adapter with type 2. The presenter answers through
 * datamedicalList, which hands the rows and the type to ListViewHelper and shows defaultView when
 * a fresh load comes back empty.
 */
package com.welvonex.spring.although.fragment.project;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.project.RelatedDrugsAdapter;
import com.welvonex.spring.although.event.ProjectEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.project.IRelatedDrugsView;
import com.welvonex.spring.although.model.http.drugs.RelatedDrugsListGetContent;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.presenter.project.RelatedDrugsPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelatedDrugsFragment extends AppBaseMvpFragment<RelatedDrugsPresenter> implements IRelatedDrugsView, PullToRefreshBase.OnRefreshListener2 {

    private ProjectGetContent projectGetContent;
    @Bind(R.id.gv_drugs)
    PullToRefreshGridView gvDrugs;
    private DefaultView defaultView;
    private ListViewHelper helper = new ListViewHelper();
    /**
     * The adapter's backing list, created empty and handed over in initData.
     */
    private List<RelatedDrugsListGetContent> relatedDrugsArr = new ArrayList<>();
    /**
     * 1 means a fresh load and 2 means loading more. It is set before each request and read in
     * datamedicalList when the result comes back.
     */
    private int type = 1;
    RelatedDrugsAdapter relatedDrugsAdapter;

    @Override
    protected RelatedDrugsPresenter createPresenter() {
        return new RelatedDrugsPresenter(getActivity(), this, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.register(this);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        // The view shown in place of the grid when a fresh load returns nothing.
        defaultView = new DefaultView(getActivity());
        defaultView.setType(7);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {
        gvDrugs.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_drugs;
    }

    @Override
    public void initData() {
        relatedDrugsAdapter = new RelatedDrugsAdapter(getContext(), R.layout.layout_item_project_related_drugs, relatedDrugsArr);
        gvDrugs.setAdapter(relatedDrugsAdapter);

    }

    /**
     * Runs on the main thread. A repeat type 2 event does not reload: with 20 drugs already shown,
     * getCount is 20 and the event only replaces projectGetContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(ProjectEvent projectEvent) {
        if (projectEvent.getType() == 2) {
            projectGetContent = projectEvent.getProjectGetContent();
            if (relatedDrugsAdapter.getCount() == 0) {
                getData(0);
            }

        }
    }

    /**
     * size is the offset to load from. Passing 0 forces type 1, so a load started by an event
     * counts as a fresh one.
     */
    private void getData(int size) {
        if (size == 0) {
            type = 1;
        }
        // A pull before any type 2 event has no project to load: the pull just ends.
        if (EmptyUtils.isEmpty(projectGetContent)) {
            gvDrugs.onRefreshComplete();
            return;
        }
        mvpPresenter.datamedicalList(projectGetContent.getId(), size);
    }

    /**
     * Binds the views on the view built by the base class before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * With type 1 and an empty list, the grid shows defaultView. Any other result, including an
     * empty page on a pull-up, removes it, so the message only shows when there is nothing at all.
     */
    @Override
    public void datamedicalList(List<RelatedDrugsListGetContent> relatedDrugsListGetContents) {
        helper.loadData(gvDrugs, relatedDrugsListGetContents, relatedDrugsAdapter, type);
        if (type == 1 && EmptyUtils.isEmpty(relatedDrugsListGetContents)) {
            gvDrugs.setEmptyView(defaultView);
        } else {
            gvDrugs.removeView(defaultView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        type = 1;
        getData(0);
    }

    /**
     * The offset for the next page comes from what the adapter already holds, and type 2 tells
     * datamedicalList to treat the reply as more rows.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        getData(helper.getSize(relatedDrugsAdapter));
    }
}
