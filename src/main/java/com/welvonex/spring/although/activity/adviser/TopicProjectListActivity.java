/*
 * Shows one topic: a header with image, title, subtitle and text, and below it the topic's
 * projects. initBundleData takes the topic summary from the intent. initData then sets the page
 * title from it and requests the topic detail by id, and solutionDetail fills both the list and
 * the header from the reply. Rows open ProjectActivity for a result, which onActivityResult hands
 * with the adapter to ListViewHelper. Follow taps go through ProjectDetailPresenter, with
 * optContent remembering the row for the reply handlers.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.search.ProjectActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.search.SearchProjectAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.iview.project.IProjectDetailView;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.home.SolutionListHomeModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.project.ProjectDetailPresenter;
import com.welvonex.spring.although.presenter.search.ProjectPresenter;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.SkipUtils;

import java.util.ArrayList;
import java.util.List;

//专题项目列表页
public class TopicProjectListActivity extends AppBaseActivity<ProjectPresenter> implements ProductBottomCallback
        , SearchProjectAdapter.SearchProjectCallback, IProjectDetailView, IProjectView {

    @Bind(R.id.lv_recommend_list)
    ListView lvRecommendList;
    @Bind(R.id.iv_topic_header)
    ImageView ivTopicHeader;
    @Bind(R.id.tv_topic_project_title)
    TextView tvTopicProjectTitle;
    @Bind(R.id.tv_topic_project_sub_title)
    TextView tvTopicProjectSubTitle;
    @Bind(R.id.tv_topic_project_content)
    TextView tvTopicProjectContent;

    private SearchProjectAdapter searchProjectAdapter;
    private List<ProjectGetContent> shoppingModels = new ArrayList<>();
    private ShoppingUploadParams params = new ShoppingUploadParams();
    /**
     * Topic summary from the intent; it is null when the bundle had none, and then initData
     * requests nothing and the list stays empty.
     */
    private SolutionListHomeModel solutionListHomeModel;
    /**
     * Image display options built in initData and used only for the header image.
     */
    DisplayImageOptions options;
    /**
     * Receives each activity result together with the adapter.
     */
    private ListViewHelper helper;

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_project;
    }

    @Override
    public void initView() {
    }

    /**
     * The adapter is attached before the detail request so the reply finds it in place; the page
     * title comes from the summary at once, while the header text waits for the reply.
     */
    @Override
    public void initData() {
        helper = new ListViewHelper();
        options = ImageLoaderConfig.getConfiguration(this);
        projectDetailPresenter = new ProjectDetailPresenter(this, this, this);
        searchProjectAdapter = new SearchProjectAdapter(this, R.layout.layout_item_search_project, shoppingModels);
        searchProjectAdapter.setType(1);
        searchProjectAdapter.setSearchProjectCallback(this);
        searchProjectAdapter.setProductBottomCallback(this);
        lvRecommendList.setAdapter(searchProjectAdapter);
        //默认加载
        if (EmptyUtils.isNotEmpty(solutionListHomeModel)) {
            setTitle(solutionListHomeModel.getTitle());
            mvpPresenter.solutionDetail(solutionListHomeModel.getId());
        }
    }

    @Override
    public void setListener() {
        // The project page is opened with request code 0, so its result comes back through
        // onActivityResult.
        lvRecommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectGetContent projectGetContent = searchProjectAdapter.getItem(position);
                IntentParams params = new IntentParams();
                params.setProjectGetContent(projectGetContent);

                ActivitySkip skip = new ActivitySkip(ProjectActivity.class, TopicProjectListActivity.this);
                skip.startActivityForResult(params, 0);
            }
        });
    }

    /**
     * Every result goes to the helper with the adapter, whatever its request code; request code 0
     * is the only one this page starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.onActivityResult(resultCode,data,searchProjectAdapter);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Only the SolutionListHomeModel of the IntentParams is used here.
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(params)) {
            solutionListHomeModel = params.getSolutionListHomeModel();
        }
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    /**
     * Reply to a follow request: sets the saved row to followed, hands it back to the adapter and
     * raises the static Config.isForceData flag; optContent must have been set by isFollow first.
     */
    @Override
    public void dataiItemFollow() {
        optContent.setIsFollow(1);
        searchProjectAdapter.set(optContent, optContent);
        Config.isForceData = true;
    }

    /**
     * Mirror of dataiItemFollow that sets the follow state to 0.
     */
    @Override
    public void dataiItemUnFollow() {
        optContent.setIsFollow(0);
        searchProjectAdapter.set(optContent, optContent);
        Config.isForceData = true;
    }

    /**
     * The tag on the clicked view must be the row's ProjectGetContent; its name is passed as the
     * item name to SearchShoppingListActivity.
     */
    @Override
    public void productBottomCallback(View view) {
        ProjectGetContent mechanismListGetContent = (ProjectGetContent) view.getTag();
        IntentParams params = new IntentParams();

        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        shoppingUploadParams.setItemName(mechanismListGetContent.getName());
        params.setShoppingParams(shoppingUploadParams);

        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, this);
        skip.startActivity(params);
    }

    @Override
    public void productListGet(List<ProjectGetContent> productGetContent) {

    }

    /**
     * Replaces the rows with the topic's items, then fills the header inside the same reply;
     * model.getSolution() must be non-null, since initSolutionDetail reads it directly.
     */
    @Override
    public void solutionDetail(SolutionDetailModel model) {
        searchProjectAdapter.replaceAll(model.getItems());

        //初始化专题详情
        initSolutionDetail(model.getSolution());
    }

    /**
     * Each header field is written only when the reply has a non-empty value, so an empty value
     * keeps whatever the view showed before.
     */
    private void initSolutionDetail(SolutionListHomeModel solution) {
        if (EmptyUtils.isNotEmpty(solution.getContent())) {
            tvTopicProjectContent.setText(solution.getContent());
        }
        if (EmptyUtils.isNotEmpty(solution.getTitle())) {
            tvTopicProjectTitle.setText(solution.getTitle());
        }
        if (EmptyUtils.isNotEmpty(solution.getSubtitle())) {
            tvTopicProjectSubTitle.setText(solution.getSubtitle());
        }
        if (EmptyUtils.isNotEmpty(solution.getImgUrl())) {
            // The image loads with the options built in initData.
            ImageLoader.getInstance().displayImage(solution.getImgUrl(), ivTopicHeader, options);
        }
    }

    /**
     * Set in isFollow before each request and read by the two follow reply handlers.
     */
    ProjectGetContent optContent;
    private ProjectDetailPresenter projectDetailPresenter;

    /**
     * Works only when SkipUtils.isAllowLoadingData permits; an isFollow of 1 means followed, so
     * that row is unfollowed and any other value is followed.
     */
    @Override
    public void isFollow(ProjectGetContent content) {
        if (SkipUtils.isAllowLoadingData(this)) {
            optContent = content;
            if (content.getIsFollow() == 1) { //取消收藏
                projectDetailPresenter.dataiItemUnFollow(content.getId());
            } else {//收藏
                projectDetailPresenter.dataiItemFollow(content.getId());
            }
        }
    }
}
