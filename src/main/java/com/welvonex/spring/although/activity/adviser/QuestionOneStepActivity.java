/*
 * Runs the first step of a three-step recommendation questionnaire: the user picks up to five tags
 * from grouped lists, then moves on to QuestionTwoStepActivity. initData asks the presenter for
 * tags, and the moreTags callback builds one OneStepView per group; those views call back into
 * selectSubTag and optCurrentView. The chosen tags live in alreadyModels and are shown in the flow
 * layout through tagsAdapter. Every add or remove is followed by bottomOpt, so each step view
 * reflects the current choice. A result code of 69889 coming back from later steps closes this
 * screen as well.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.home.TagsAdapter;
import com.welvonex.spring.although.iview.home.IMoreTagsView;
import com.welvonex.spring.although.model.http.adviser.AdviserUserGetModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.AdviserParams;
import com.welvonex.spring.although.model.inner.TagsModel;
import com.welvonex.spring.although.presenter.home.MoreTagsPresenter;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.adviser.OneStepView;

import java.util.ArrayList;
import java.util.List;

public class QuestionOneStepActivity extends AppBaseActivity<MoreTagsPresenter> implements IMoreTagsView, OneStepView.OneStepCallback {

    @Bind(R.id.fl_checked_tag)
    FlowLayout flCheckedTag;
    @Bind(R.id.ll_step_one)
    LinearLayout llStepOne;
    private TagsAdapter tagsAdapter;
    /**
     * Tags the user has chosen, in the order picked; this list feeds the adapter, the five-tag
     * cap, the duplicate check and the tag ids sent on.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();
    private List<TagsModel> tagsModel = new ArrayList<>();
    private List<SubItemMenuModel> models = new ArrayList<>();
    /**
     * Holds one view per group in orderGroups, at the same index; each view's tag holds that index
     * so optIsBottom can find the selected one.
     */
    private List<OneStepView> stepViews = new ArrayList<>();
    private List<List<SubItemMenuModel>> orderGroups;
    /**
     * Collects answers across the steps; this step fills only the tag ids before passing it on.
     */
    private AdviserParams adviserParams = new AdviserParams();

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected MoreTagsPresenter createPresenter() {
        return new MoreTagsPresenter(this, this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_one_step;
    }

    @Override
    public void initView() {
        tagsAdapter = new TagsAdapter(this, R.layout.layout_item_tag, alreadyModels);
        flCheckedTag.setAdapter(tagsAdapter);
        setRightTitleHtml(TextViewUtils.getStepText(1));
        setIdVisible(R.id.ll_right);
        setRightTitleColor(UIUtils.getColor(R.color.color_666666));
        setTitle("伊美推荐");
    }

    @Override
    public void initData() {
        mvpPresenter.adviserTagGet();
    }

    @Override
    public void setListener() {
        flCheckedTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // position is the chip's index in the flow layout, which matches alreadyModels
                // because the adapter was last filled from that list.
                alreadyModels.remove(position);
                tagsAdapter.replaceAll(alreadyModels);
                bottomOpt();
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

    @OnClick(R.id.tv_question_step_next)
    public void onClick() {
        // Checks the adapter's data rather than alreadyModels; both hold the same items because
        // every change to alreadyModels is followed by replaceAll.
        if (EmptyUtils.isEmpty(tagsAdapter.getData())) {
            showErrorDialog("请选择想要改善的部位");
        } else {
            IntentParams params = new IntentParams();
            adviserParams.setTagIds(mvpPresenter.getModelsArr(alreadyModels));
            params.setAdviserParams(adviserParams);
            // Request code 0 is never inspected on return; onActivityResult acts on the result
            // code alone.
            new ActivitySkip(QuestionTwoStepActivity.class, this).startActivityForResult(params, 0);
        }
    }


    @Override
    public void moreTags(List<SubItemMenuModel> tagHots) {
        if (EmptyUtils.isEmpty(tagHots)) return;
        // The list and the container are both cleared first, so a repeated response rebuilds the
        // groups instead of appending duplicates.
        stepViews.clear();
        llStepOne.removeAllViews();
        orderGroups = mvpPresenter.groupOrder(tagHots);
        if (EmptyUtils.isEmpty(orderGroups)) return;
        for (int index = 0; index < orderGroups.size(); index++) {
            List<SubItemMenuModel> arr = orderGroups.get(index);
            OneStepView stepView = new OneStepView(this);
            stepView.setOneStepCallback(this);
            stepView.setTag(index);
            stepView.setData(arr);
            llStepOne.addView(stepView);
            stepViews.add(stepView);
        }
        // Marks the first item of the first group as current, so the first view shows its bottom
        // section on load.
        optCurrentView(stepViews.get(0), orderGroups.get(0).get(0));
    }

    @Override
    public void adviserUserGet(AdviserUserGetModel adviserUserGetModel) {

    }

    private void optIsBottom(OneStepView view, SubItemMenuModel model) {
        // The tag set in moreTags is the group index, so comparing tags picks out exactly the
        // tapped view; every other view is told to hide its bottom part.
        int select = (int) view.getTag();
        for (int index = 0; index < stepViews.size(); index++) {
            OneStepView oneStepView = stepViews.get(index);
            int oneTag = (int) oneStepView.getTag();
            if (oneTag == select) {
                oneStepView.isShowBottom(true, model);
            } else {
                oneStepView.isShowBottom(false, model);
            }
        }
    }


    @Override
    public void selectSubTag(SubItemMenuModel model) {
        // The cap is checked first and the presenter's duplicate test second, so at the limit no
        // duplicate toast is shown.
        if (isAllowAdd()) {
            if (mvpPresenter.iAllowAdd(alreadyModels, model)) {
                alreadyModels.add(model);
                tagsAdapter.replaceAll(alreadyModels);
                bottomOpt();
            } else {
                ToastUtils.show(this, "已经添加了该标签，请选择其他的标签");
            }
        }
    }

    private void bottomOpt() {
        for (int index = 0; index < stepViews.size(); index++) {
            OneStepView oneStepView = stepViews.get(index);
            oneStepView.showBottomOpt(alreadyModels);
        }
    }

    private boolean isAllowAdd() {
        boolean isAllow = true;
        // With five tags already chosen (size 5), a sixth is refused and the message goes through
        // fail; sizes 0 to 4 pass.
        if (alreadyModels.size() >= 5) {
            Message msg = new Message();
            msg.obj = "最多添加五个标签";
            fail(msg);
            isAllow = false;
        }
        return isAllow;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 69889:
                // pass the result on to the caller and close this step too
                setResult(69889);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void optCurrentView(OneStepView view, SubItemMenuModel model) {
        optIsBottom(view, model);
    }
}
