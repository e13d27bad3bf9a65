/*
 * Shows one project's detail sections: an expandable introduction, effect tags, operation steps,
 * taboo population, preoperative knowledge and postoperative nursing. Content arrives through an
 * EventBus ProjectEvent of type 0, and onEventHome keeps it in projectGetContent. initGetContent
 * then fills each section with a fresh adapter, hiding a section's container when its data is
 * empty. Views are bound and the bus registered in onCreateView, and both are released in
 * onDestroyView. Because projectGetContent outlives the view, a recreated view is filled again
 * from the stored content without waiting for another event.
 */
package com.welvonex.spring.although.fragment.project;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.StringUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.TagItemsProjectAdapter;
import com.welvonex.spring.although.adapter.project.OptAdapter;
import com.welvonex.spring.although.adapter.project.PostoperativeNuringAdapter;
import com.welvonex.spring.although.adapter.project.TextAdapter;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.event.ProjectEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.project.ISilkBagView;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.presenter.project.SilkBagPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.widgets.lib.ExpandTextView;
import com.welvonex.spring.although.widgets.project.ProjectTitleView;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SilkBagFragment extends AppBaseMvpFragment<SilkBagPresenter> implements ISilkBagView {
    @Bind(R.id.view_project_principle)
    ProjectTitleView viewProjectPrinciple;
    @Bind(R.id.view_intro)
    ExpandTextView viewIntro;
    @Bind(R.id.fl_project_tags)
    FlowLayout flProjectTags;
    @Bind(R.id.view_operation_description)
    ProjectTitleView viewOperationDescription;
    @Bind(R.id.lv_operation_description)
    BaseListView lvOperationDescription;
    @Bind(R.id.view_taboo_population)
    ProjectTitleView viewTabooPopulation;
    @Bind(R.id.lv_taboo_population)
    BaseListView lvTabooPopulation;
    @Bind(R.id.view_preoperative_knowledge)
    ProjectTitleView viewPreoperativeKnowledge;
    @Bind(R.id.lv_preoperative_knowledge)
    BaseListView lvPreoperativeKnowledge;
    @Bind(R.id.view_postoperative_nursing)
    ProjectTitleView viewPostoperativeNursing;
    @Bind(R.id.lv_postoperative_nursing)
    BaseListView lvPostoperativeNursing;
    /**
     * Latest content from a type-0 ProjectEvent; it stays null until the first such event, and
     * onCreateView checks for that before filling the views.
     */
    private ProjectGetContent projectGetContent;
    /**
     * Every initGetContent call rebuilds these adapters, and the fields only keep the current
     * ones; postoperativeAdapter holds the preoperative-knowledge items.
     */
    TagItemsProjectAdapter tagItemProjectAdapter;
    TextAdapter textAdapter;
    OptAdapter optAdapter;
    TextAdapter postoperativeAdapter;
    PostoperativeNuringAdapter postoperativeNuringAdapter;
    @Bind(R.id.ll_kill_contain_one)
    LinearLayout llKillContainOne;
    @Bind(R.id.ll_skill_bag_two)
    LinearLayout llKillContainTwo;
    @Bind(R.id.ll_skill_bag_three)
    LinearLayout llKillContainThree;
    @Bind(R.id.ll_skill_bag_four)
    LinearLayout llKillContainFour;
    @Bind(R.id.ll_skill_bag_five)
    LinearLayout llKillContainFive;
    @Bind(R.id.ll_effect_contain)
    LinearLayout llEffectContain;

    @Override
    protected SilkBagPresenter createPresenter() {
        return new SilkBagPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    /**
     * Unregistering together with unbinding stops onEventHome from running while the fields are
     * null; it pairs with the register call in onCreateView, so each view lifetime registers once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        // Sets the fixed title text and icon of the five section headers, which do not depend on
        // the loaded content.
        viewProjectPrinciple.setProjectContent("项目原理", R.mipmap.icon_project_principle);
        viewOperationDescription.setProjectContent("操作说明", R.mipmap.icon_project_ins);
        viewTabooPopulation.setProjectContent("禁忌人群", R.mipmap.icon_project_prohibit);
        viewPreoperativeKnowledge.setProjectContent("术前须知", R.mipmap.icon_project_preoperative_knowledge);
        viewPostoperativeNursing.setProjectContent("术后护理", R.mipmap.icon_project_postoperative_nursing);
        // The first four containers get a shadow from ShadowUtils, while the fifth takes the
        // bg_shadow image as its background instead.
        ShadowUtils.setShadow(getActivity(), llKillContainOne);
        ShadowUtils.setShadow(getActivity(), llKillContainTwo);
        ShadowUtils.setShadow(getActivity(), llKillContainThree);
        ShadowUtils.setShadow(getActivity(), llKillContainFour);
        llKillContainFive.setBackgroundResource(R.mipmap.bg_shadow);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_skill_bag;
    }

    @Override
    public void initData() {

    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the view updates in initGetContent run
     * there; events of any type other than 0 are ignored and leave the stored content unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(ProjectEvent event) {
        if (event.getType() == 0) {
            projectGetContent = event.getProjectGetContent();
            initGetContent();
        }
    }

    /**
     * Needs projectGetContent and its getOperate() to be non-null and the views bound. Each call
     * replaces the adapters, so a repeated event redraws the sections. The effect, taboo,
     * preoperative and postoperative containers can be hidden; the operation list always gets an
     * adapter.
     */
    public void initGetContent() {
        viewIntro.setContent(projectGetContent.getDesc());
        viewIntro.setMinVisibleLines(3);
        viewIntro.setHintTextColor(UIUtils.getColor(R.color.color_d7ae77));
        viewIntro.setContentTextColor(UIUtils.getColor(R.color.color_666666));
        //项目效果
        if (EmptyUtils.isNotEmpty(projectGetContent.getEffectTags())) {
            // With no effect tags, all of llEffectContain goes GONE and flProjectTags keeps
            // whatever adapter it had before.
            llEffectContain.setVisibility(View.VISIBLE);
            tagItemProjectAdapter = new TagItemsProjectAdapter(getContext(), R.layout.layout_item_tags, projectGetContent.getEffectTags());
            flProjectTags.setAdapter(tagItemProjectAdapter);
        } else llEffectContain.setVisibility(View.GONE);
        //操作说明
        optAdapter = new OptAdapter(getContext(), R.layout.layout_item_opt, DataUtils.initItemIntroTags(projectGetContent.getOperate()));
        // This section has no empty check; its items come from DataUtils.initItemIntroTags applied
        // to the operate object.
        lvOperationDescription.setAdapter(optAdapter);
        //禁忌人群
        String[] tabooCrowd = StringUtils.divisionStr(BConstant.SPITE_HOR_LINE, projectGetContent.getOperate().getTabooCrowd());
        // tabooCrowd is the taboo text split on BConstant.SPITE_HOR_LINE; an empty result hides
        // llKillContainThree, otherwise the array is wrapped as a list for TextAdapter.
        if (EmptyUtils.isNotEmpty(tabooCrowd)) {
            llKillContainThree.setVisibility(View.VISIBLE);
            textAdapter = new TextAdapter(getContext(), R.layout.layout_item_text, Arrays.asList(tabooCrowd));
            lvTabooPopulation.setAdapter(textAdapter);
        } else llKillContainThree.setVisibility(View.GONE);
        //术前须知
        String[] preoprative = StringUtils.divisionStr(BConstant.SPITE_HOR_LINE, projectGetContent.getOperate().getPreoprative());
        // Same split and show-or-hide rule as the taboo section, applied to the preoperative text
        // and llKillContainFour.
        if (EmptyUtils.isNotEmpty(preoprative)) {
            llKillContainFour.setVisibility(View.VISIBLE);
            postoperativeAdapter = new TextAdapter(getContext(), R.layout.layout_item_text, Arrays.asList(preoprative));
            lvPreoperativeKnowledge.setAdapter(postoperativeAdapter);
        } else llKillContainFour.setVisibility(View.GONE);
        //术后护理
        if (EmptyUtils.isNotEmpty(projectGetContent.getPostOperatives())) {
            llKillContainFive.setVisibility(View.VISIBLE);
            postoperativeNuringAdapter = new PostoperativeNuringAdapter(getActivity(), R.layout.layout_item_postoperative, projectGetContent.getPostOperatives());
            lvPostoperativeNursing.setAdapter(postoperativeNuringAdapter);
        } else llKillContainFive.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view comes from super, and it has to be bound before the null check below
        // because initGetContent writes straight into the bound fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registration comes after binding, so any event delivered from here on finds the fields
        // set.
        EventBusManager.register(this);
        // Non-null only when content arrived before this view was created, because onDestroyView
        // does not clear projectGetContent.
        if (projectGetContent != null) {
            initGetContent();
        }
        return rootView;
    }
}
