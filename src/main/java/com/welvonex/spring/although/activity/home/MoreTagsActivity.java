/*
 * Lets the user build a list of chosen tags from two lists: categories on the left and the
 * selected category's tags on the right, with the chosen tags shown in a flow row above.
 * initBundleData takes the already chosen tags and a type from the caller. initData attaches the
 * three adapters and asks the presenter for data according to type, and moreTags fills both lists.
 * Tapping a tag on the right goes through tabContent, which applies a count limit and the
 * presenter's duplicate check before adding, and tapping a chosen tag removes it. rightClick
 * returns the chosen tags to the caller and finishes.
 */
package com.welvonex.spring.although.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.home.TagsAdapter;
import com.welvonex.spring.although.adapter.shopping.TabAdapter;
import com.welvonex.spring.although.adapter.shopping.TabContentAdapter;
import com.welvonex.spring.although.iview.home.IMoreTagsView;
import com.welvonex.spring.although.model.http.adviser.AdviserUserGetModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.home.MoreTagsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MoreTagsActivity extends AppBaseActivity<MoreTagsPresenter> implements IMoreTagsView, TabContentAdapter.TabContentCallback {
    /**
     * Adapter of the flow row of chosen tags; its data is what rightClick sends back.
     */
    private TagsAdapter tagsAdapter;
    @Bind(R.id.fl_type_tag)
    FlowLayout flTypeTag;
    @Bind(R.id.lv_left_tab)
    ListView lvLeftTab;
    @Bind(R.id.lv_content)
    ListView lvContent;
    /**
     * Categories for the left list; tabAdapter starts on this empty list and moreTags refills it.
     */
    private List<SubItemMenuModel> models = new ArrayList<>();
    /**
     * Tags of the selected category, backing the right list and refilled on each category tap.
     */
    private List<SubItemMenuModel> tabContentModels = new ArrayList<>();
    private TabAdapter tabAdapter;
    private TabContentAdapter tabContentAdapter;
    /**
     * Read from the bundle, and 0 if no params were passed. It picks the presenter request in
     * initData, the add limit in isAllowAdd, whether the right list is marked hot, and the result
     * code.
     */
    private int type;
    /**
     * 已经添加的
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();

    @Override
    protected MoreTagsPresenter createPresenter() {
        return new MoreTagsPresenter(this, this, this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_tags;
    }

    @Override
    protected void rightClick() {
        // Packs the flow row's current tags into IntentParams in the bundle and uses type as the
        // result code, so the caller gets the tags along with the kind it asked for.
        IntentParams params = new IntentParams();
        params.setSubItemMenuModels(tagsAdapter.getData());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        BundleUtils.setObj(bundle, params);
        intent.putExtras(bundle);
        setResult(type, intent);
        finish();
    }

    @Override
    public void initView() {
        setRightTitle("确认");
        setIdVisible(R.id.ll_right);
        setRightTitleColor(UIUtils.getColor(R.color.color_d7ae77));
        setTitle("添加更多标签");
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(intentParams)) {
            alreadyModels = intentParams.getSubItemMenuModels();
            type = intentParams.getType();
        }
    }

    @Override
    public void initData() {

        // Relies on bound views and on initBundleData having set alreadyModels and type. When
        // isEmpty reports no chosen tags, a new list is put in place so later adds and removes
        // have a list to work on, and the empty row is hidden.
        if (EmptyUtils.isEmpty(alreadyModels)) {
            alreadyModels = new ArrayList<>();
            flTypeTag.setVisibility(View.GONE);
        } else {
            flTypeTag.setVisibility(View.VISIBLE);
        }
        tagsAdapter = new TagsAdapter(this, R.layout.layout_item_tag, alreadyModels);
        tagsAdapter.setOptType(1);
        flTypeTag.setAdapter(tagsAdapter);
        tabAdapter = new TabAdapter(this, R.layout.layout_item_tab, models);
        tabContentAdapter = new TabContentAdapter(this, R.layout.layout_item_tab_content, tabContentModels);
        tabContentAdapter.setTabContentCallback(this);
        lvLeftTab.setAdapter(tabAdapter);
        lvContent.setAdapter(tabContentAdapter);
        // Type 0 calls getMoreTags and types 1 and 2 call getItemList. Any other type makes no
        // request, so both lists stay empty.
        switch (type) {
            case 0:
                //更多标签
                mvpPresenter.getMoreTags();
                break;
            case 1:
                mvpPresenter.getItemList();
                break;
            case 2:
                mvpPresenter.getItemList();
                break;
        }
    }

    @Override
    public void setListener() {
        flTypeTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                SubItemMenuModel subItemMenuModel = alreadyModels.get(position);
                alreadyModels.remove(position);
                tagsAdapter.replaceAll(alreadyModels);
            }
        });
        // A category tap marks that row selected and shows its tags on the right, or an empty list
        // when it has none.
        lvLeftTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubItemMenuModel subItemModel = tabAdapter.getItem(position);
                tabAdapter.setSelect(position);
                // Row 0 is the category moreTags selects and marks hot for type 0, so the hot
                // flag follows that row there.
                if (position == 0 && type == 0) {
                    tabContentAdapter.setHot(true);
                } else {
                    tabContentAdapter.setHot(false);
                }
                if (EmptyUtils.isEmpty(subItemModel.getTags())) {
                    tabContentAdapter.replaceAll(new ArrayList<SubItemMenuModel>());
                } else {
                    tabContentAdapter.replaceAll(subItemModel.getTags());
                }
            }
        });
        // Tapping a chosen tag removes the one at that position, refreshes the row and hides it
        // once no tags are left.
        flTypeTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                alreadyModels.remove(position);
                tagsAdapter.replaceAll(alreadyModels);
                isShowFlow();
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

    @Override
    public void moreTags(List<SubItemMenuModel> tagHots) {
        // Nothing is shown unless the first category has tags. That category is then preselected,
        // and marked hot where it is the hot group (type 0).
        if (!EmptyUtils.isEmpty(tagHots)) {
            List<SubItemMenuModel> subModels = tagHots.get(0).getTags();
            if (!EmptyUtils.isEmpty(subModels)) {
                tabContentAdapter.replaceAll(subModels);
                tabContentAdapter.setHot(type == 0);
                tabAdapter.replaceAll(tagHots);
                tabAdapter.setSelect(0);
            }
        }
    }

    @Override
    public void adviserUserGet(AdviserUserGetModel adviserUserGetModel) {

    }

    @Override
    public void tabContent(SubItemMenuModel model) {
        // A tag tapped in the right list is added only if the count limit allows it and the
        // presenter finds it is not already chosen. isAllowAdd reports a limit refusal, and a
        // duplicate gets a toast here.
        if (isAllowAdd()) {
            if (mvpPresenter.iAllowAdd(alreadyModels, model)) {
                alreadyModels.add(model);
                // Shows the row in case this is the first chosen tag.
                isShowFlow();
                LogUtil.logE("size-->" + alreadyModels.size());
                tagsAdapter.replaceAll(alreadyModels);
            } else {
                ToastUtils.show(MoreTagsActivity.this, "已经添加了该标签，请选择其他的标签");
            }
        }

    }

    private void isShowFlow() {
        // Hides the row when no tags are chosen and shows it otherwise, skipping the call when it
        // is already visible.
        if (EmptyUtils.isEmpty(alreadyModels)) {
            flTypeTag.setVisibility(View.GONE);
        } else {
            if (flTypeTag.getVisibility() != View.VISIBLE) {
                flTypeTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否允许继续添加标签
     *
     * @return 是否允许添加
     */
    private boolean isAllowAdd() {
        // The count is checked before each add, so the list stops at the limit. With type 0 and
        // five tags chosen, 5 >= 5 passes the limit message to fail and falls through to return
        // false; with four it returns true. Types 1 and 2 allow ten, and any other type has no
        // limit.
        switch (type) {
            case 0:
                if (alreadyModels.size() >= 5) {
                    Message msg = new Message();
                    msg.obj = "最多添加五个标签";
                    fail(msg);
                } else {
                    return true;
                }
                break;
            case 1:
            case 2:
                if (alreadyModels.size() >= 10) {
                    Message msg = new Message();
                    msg.obj = "最多添加十个标签";
                    fail(msg);
                } else {
                    return true;
                }
                break;
            default:
                return true;
        }
        return false;
    }
}
