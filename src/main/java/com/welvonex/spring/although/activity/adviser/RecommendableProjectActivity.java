/*
 * Shows a list of recommended projects and lets the user request items for chosen tags, follow or
 * unfollow a row, and open a project or its shopping list. initBundleData reads a back-button mode
 * into optType, and both initView and finishCurrentPage switch on it. initData attaches one
 * adapter and starts two loads, the item list and the hot tags. The tag reply, moreTags, stores
 * tagHots and only then asks for the user's own tags, so that adviserUserGet can match them
 * against tagHots into alreadyModels. The popup reads alreadyModels and tagHots, and each follow
 * request records its row in optContent for the reply handlers.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.home.ConsultationActivity;
import com.welvonex.spring.although.activity.search.ProjectActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.search.SearchProjectAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.iview.adviser.IQuestionView;
import com.welvonex.spring.although.iview.home.IMoreTagsView;
import com.welvonex.spring.although.iview.project.IProjectDetailView;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.model.http.adviser.AdviserUserGetModel;
import com.welvonex.spring.although.model.http.adviser.EventsModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.AdviserParams;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.popu.RecommendProjectPopup;
import com.welvonex.spring.although.presenter.adviser.QuestionPresenter;
import com.welvonex.spring.although.presenter.home.MoreTagsPresenter;
import com.welvonex.spring.although.presenter.project.ProjectDetailPresenter;
import com.welvonex.spring.although.presenter.search.ProjectPresenter;
import com.welvonex.spring.although.utils.SkipUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendableProjectActivity extends AppBaseActivity<ProjectPresenter> implements IQuestionView
        , IMoreTagsView, ProductBottomCallback, SearchProjectAdapter.SearchProjectCallback, IProjectDetailView, IProjectView {

    @Bind(R.id.tv_recommendable_project_notice)
    TextView tvRecommendableProjectNotice;
    @Bind(R.id.tv_recommendable_project_update)
    TextView tvRecommendableProjectUpdate;
    @Bind(R.id.lv_recommend_list)
    ListView lvRecommendList;
    @Bind(R.id.tv_recommend_project)
    TextView tvRecommendProject;
    @Bind(R.id.ll_recommendable)
    LinearLayout llRecommendable;

    private AdviserUserGetModel adviserUserGetModel;
    private MoreTagsPresenter moreTagsPresenter;
    private QuestionPresenter questionPresenter;
    private ProjectDetailPresenter projectDetailPresenter;
    private SearchProjectAdapter searchProjectAdapter;
    /**
     * Backing list handed to the adapter in initData; later loads go through replaceAll on the
     * adapter rather than through this field.
     */
    private List<ProjectGetContent> shoppingModels = new ArrayList<>();
    private ShoppingUploadParams params = new ShoppingUploadParams();
    private RecommendProjectPopup recommendProjectPopup;
    /**
     * Tags the user already has, matched against tagHots in adviserUserGet; it starts empty, so a
     * popup opened before that reply receives an empty list.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();
    /**
     * Hot tags from moreTags; stays null until that reply arrives, and until then showPopup skips
     * setData.
     */
    private List<SubItemMenuModel> tagHots;
    /**
     * Row whose follow state is being changed; set in isFollow and read by the two reply handlers,
     * which assume it is non-null.
     */
    ProjectGetContent optContent;
    /**
     * Mode from the intent: 0 shows the back icon and simply finishes, 1 shows the text link
     * instead and sets a result code before finishing.
     */
    private int optType=0;

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(this,this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommendable_project;
    }

    /**
     * Looks up the shared header's back icon and back text by id and restyles the text; optType
     * picks which of the two is visible, so it must already be set by initBundleData, or the
     * default 0 applies.
     */
    @Override
    public void initView() {
        setTitle("推荐项目");

        ImageView ivToBack = (ImageView) mViewFinder.find(R.id.toBack);
        TextView tvBackText = (TextView) mViewFinder.find(R.id.tv_back_text);
        tvBackText.setTextSize(14f);
        tvBackText.setText("返回首页");
        tvBackText.setTextColor(UIUtils.getColor(R.color.color_666666));

        //初始化返回按钮
        switch (optType){
            case 0:
                ivToBack.setVisibility(View.VISIBLE);
                tvBackText.setVisibility(View.GONE);
                break;
            case 1:
                ivToBack.setVisibility(View.GONE);
                tvBackText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Also reached from onKeyDown for the back key; with optType 1 a fixed result code is set
     * first, so a caller that started this page for a result receives it.
     */
    @Override
    protected void finishCurrentPage() {
        switch (optType){
            case 0:
                finish();
                break;
            case 1:
                setResult(69889);
                finish();
                break;
        }
    }

    /**
     * The adapter is attached before the two loads start, so later replaceAll calls find it in
     * place; mvpPresenter asks for the first item list with argument 0, and moreTagsPresenter asks
     * for the hot tags, which starts the moreTags then adviserUserGet chain.
     */
    @Override
    public void initData() {
        questionPresenter = new QuestionPresenter(this, this, this);
        moreTagsPresenter = new MoreTagsPresenter(this,this,this);
        projectDetailPresenter = new ProjectDetailPresenter(this,this,this);
        searchProjectAdapter = new SearchProjectAdapter(this, R.layout.layout_item_search_project, shoppingModels);
        searchProjectAdapter.setType(1);
        searchProjectAdapter.setSearchProjectCallback(this);
        searchProjectAdapter.setProductBottomCallback(this);
        lvRecommendList.setAdapter(searchProjectAdapter);

        mvpPresenter.adviserUserGetItemsOnly(0);
        moreTagsPresenter.adviserTagGet();
        // Paint.setFlags replaces the whole flag set and so would drop anti-aliasing; setAntiAlias
        // is called afterwards to turn it back on.
        tvRecommendProject.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecommendProject.getPaint().setAntiAlias(true);
    }

    /**
     * A bundle without IntentParams leaves optType at 0.
     */
    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(params)) {
            optType=params.getType();
        }
    }

    /**
     * Each row opens ProjectActivity with that row's ProjectGetContent, started without waiting
     * for a result.
     */
    @Override
    public void setListener() {
        lvRecommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectGetContent projectGetContent= searchProjectAdapter.getItem(position);
                IntentParams params=new IntentParams();
                params.setProjectGetContent(projectGetContent);

                ActivitySkip skip =new ActivitySkip(ProjectActivity.class,RecommendableProjectActivity.this);
                skip.startActivity(params);
            }
        });
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    /**
     * Reply to a follow request: marks the saved row as followed, hands it back to the adapter as
     * both old and new entry, and raises the static Config.isForceData flag; isFollow must have
     * set optContent first.
     */
    @Override
    public void dataiItemFollow() {
        optContent.setIsFollow(1);
        searchProjectAdapter.set(optContent,optContent);
        Config.isForceData=true;
    }

    /**
     * Same as dataiItemFollow, with the follow state set back to 0.
     */
    @Override
    public void dataiItemUnFollow() {
        optContent.setIsFollow(0);
        searchProjectAdapter.set(optContent,optContent);
        Config.isForceData=true;
    }

    /**
     * The clicked view's tag must hold the row's ProjectGetContent, otherwise the cast fails; only
     * the project name is carried on, as the item name for SearchShoppingListActivity.
     */
    @Override
    public void productBottomCallback(View view) {
        ProjectGetContent mechanismListGetContent= (ProjectGetContent) view.getTag();
        IntentParams params=new IntentParams();

        ShoppingUploadParams shoppingUploadParams=new ShoppingUploadParams();
        shoppingUploadParams.setItemName(mechanismListGetContent.getName());
        params.setShoppingParams(shoppingUploadParams);

        ActivitySkip skip=new ActivitySkip(SearchShoppingListActivity.class,this);
        skip.startActivity(params);
    }

    /**
     * Replaces every row in the adapter with the received list.
     */
    @Override
    public void productListGet(List<ProjectGetContent> productGetContent) {
        searchProjectAdapter.replaceAll(productGetContent);
    }

    @Override
    public void solutionDetail(SolutionDetailModel model) {

    }

    /**
     * Does nothing unless SkipUtils.isAllowLoadingData permits. An isFollow of 1 means followed,
     * so that row is unfollowed and any other value is followed. optContent is saved before the
     * request so the reply handler updates that same row.
     */
    @Override
    public void isFollow(ProjectGetContent content) {
        if(SkipUtils.isAllowLoadingData(this)) {
            optContent=content;
            if(content.getIsFollow()==1){ //取消收藏
                projectDetailPresenter.dataiItemUnFollow(content.getId());
            }else {//收藏
                projectDetailPresenter.dataiItemFollow(content.getId());
            }
        }
    }

    /**
     * Reached through the ViewBinder's debounced listeners: the update link opens the tag popup,
     * and the consult area opens ConsultationActivity with request code 0.
     */
    @OnClick({R.id.tv_recommendable_project_update, R.id.ll_recommendable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recommendable_project_update:
                showPopup(view);
                break;
            case R.id.ll_recommendable:
                new ActivitySkip(ConsultationActivity.class, this).startActivityForResult(0);
                break;
        }
    }

    /**
     * The back key always goes to finishCurrentPage and returns true, so the default back handling
     * does not also run; other keys keep their normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rst = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishCurrentPage();
                break;
            default:
                rst = super.onKeyDown(keyCode, event);
                break;
        }
        return rst;
    }

    /**
     * A new popup is built on each tap and given the current alreadyModels list object, so a later
     * reassignment in adviserUserGet does not reach a popup already open. Confirm and cancel do
     * the same thing: both turn the given tags into ids and request matching items through
     * questionPresenter, and the list is replaced when adviserCommitSuccess fires.
     */
    private void showPopup(View view) {
        recommendProjectPopup = new RecommendProjectPopup(this);
        recommendProjectPopup.setRelativeToAnchorView(true);
        recommendProjectPopup.setAlreadyModels(alreadyModels);
        recommendProjectPopup.setMoreTagsPresenter(moreTagsPresenter);
        recommendProjectPopup.setCallback(new RecommendProjectPopup.RecommendProjectCallback() {
            @Override
            public void subItemConfirm(List<SubItemMenuModel> models) {
                AdviserParams params=new AdviserParams();
                params.setTagIds(moreTagsPresenter.getModelsArr(models));
                questionPresenter.adviserUserGetItems(params);
            }

            @Override
            public void subItemCancel(List<SubItemMenuModel> models) {
                AdviserParams params=new AdviserParams();
                params.setTagIds(moreTagsPresenter.getModelsArr(models));
                questionPresenter.adviserUserGetItems(params);
            }

            @Override
            public void dismissFilterPopup() {
            }
        });
        // Hot tags are pushed only after the popup is shown and only once moreTags has delivered
        // them; before that the popup gets none.
        recommendProjectPopup.showPopupWindow();
        //初始化热门标签
        if(EmptyUtils.isNotEmpty(tagHots)){
            recommendProjectPopup.setData(tagHots);
        }
    }

    /**
     * tagHots is stored before asking for the user's tags because adviserUserGet matches those
     * tags against it; swapping the two lines would match against null or stale data.
     */
    @Override
    public void moreTags(List<SubItemMenuModel> tagHots) {
        this.tagHots=tagHots;
        moreTagsPresenter.adviserUserGet();
    }

    @Override
    public void adviserUserGet(AdviserUserGetModel adviserUserGetModel) {
        // Converts the user's tag ids into the matching entries of tagHots; the result replaces
        // alreadyModels for the next popup.
        this.adviserUserGetModel = adviserUserGetModel;
        //关注标签
        alreadyModels = moreTagsPresenter.getSubItemModelsArr(adviserUserGetModel.getTagIds(),tagHots);
    }

    @Override
    public void adviserEventGet(boolean type, ArrayList<EventsModel> items) {

    }

    /**
     * Items returned for a tag request replace the whole list.
     */
    @Override
    public void adviserCommitSuccess(List<ProjectGetContent> contents) {
        searchProjectAdapter.replaceAll(contents);
    }
}
