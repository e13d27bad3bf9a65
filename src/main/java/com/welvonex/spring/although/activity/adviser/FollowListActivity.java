/*
 * Lists followed projects page by page. getData records whether the request is a refresh or a
 * load-more and asks the presenter for ten items. The presenter answers through productListGet,
 * which hands the list, adapter and type to ListViewHelper and shows or drops the empty view.
 * Opening an item starts ProjectActivity for a result, and any return reloads from page 0.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.search.ProjectActivity;
import com.welvonex.spring.although.adapter.adviser.FollowAdapter;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.presenter.search.ProjectPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.List;

/**
 * 我的关注：关注的项目列表，下拉刷新、上拉加载，点击进入项目详情。
 */
public class FollowListActivity extends AppBaseActivity<ProjectPresenter> implements IProjectView, PullToRefreshBase.OnRefreshListener2 {
    PullToRefreshListView lvPullList;
    private FollowAdapter followAdapter;
    private ListViewHelper helper;
    private DefaultView defaultView;
    /**
     * True only while defaultView is set as the empty view, so a later non-empty result removes it
     * once.
     */
    private boolean isAllowRemove;
    // 1 = refresh, 2 = load more
    private int type = 1;

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(this, this, this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initView() {
        setTitle("我的关注");
        lvPullList = (PullToRefreshListView) mViewFinder.find(R.id.lv_pull_list);
        defaultView = new DefaultView(this);
        defaultView.setType(6);
        followAdapter = new FollowAdapter(this, R.layout.layout_item_follow);
        lvPullList.setAdapter(followAdapter);
    }

    @Override
    public void initData() {
        helper = new ListViewHelper();
        getData(0);
    }

    /**
     * Page 0 is a refresh; any other value is a load-more. productListGet reads type later.
     */
    private void getData(int page) {
        if (page == 0) {
            type = 1;
        } else {
            type = 2;
        }
        mvpPresenter.getFollowItems(page, 10);
    }

    @Override
    public void setListener() {
        lvPullList.setOnRefreshListener(this);
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position goes through helper.getPosition before indexing followAdapter.
                ProjectGetContent model = followAdapter.getItem(helper.getPosition(true, position));
                IntentParams params = new IntentParams();
                params.setProjectGetContent(model);
                // 返回时刷新，取消关注的项目不再显示
                new ActivitySkip(ProjectActivity.class, FollowListActivity.this).startActivityForResult(params, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page whatever the request or result code, including a plain back
        // press.
        getData(0);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The next request's page argument comes from helper.getSize over the adapter's current
        // contents.
        getData(helper.getSize(followAdapter));
    }

    @Override
    public void productListGet(List<ProjectGetContent> list) {
        helper.loadData(lvPullList, list, followAdapter, type);
        // Only an empty refresh shows the empty view. An empty load-more leaves the list and empty
        // view as they are.
        if (type == 1 && EmptyUtils.isEmpty(list)) {
            lvPullList.setEmptyView(defaultView);
            isAllowRemove = true;
        } else if (isAllowRemove) {
            lvPullList.removeView(defaultView);
            isAllowRemove = false;
        }
    }

    /**
     * Required by IProjectView; this screen does nothing with solution details.
     */
    @Override
    public void solutionDetail(SolutionDetailModel solutionDetail) {

    }
}
