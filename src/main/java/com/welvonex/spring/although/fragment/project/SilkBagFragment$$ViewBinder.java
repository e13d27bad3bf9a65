/*
 * Connects the view fields of SilkBagFragment to the views of its layout and later releases them.
 * bind resolves each layout id against source through the Finder, casts the found view to the
 * field's declared type and stores it on the target; unbind sets the same seventeen fields back to
 * null. bind has to run before any fragment code reads these fields, and unbind after the fragment
 * stops using them, which SilkBagFragment arranges through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.welvonex.spring.although.fragment.project;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.lib.ExpandTextView;
import com.welvonex.spring.although.widgets.project.ProjectTitleView;

/**
 * T is bounded by SilkBagFragment, so the same binder serves that class and any subclass, writing
 * the package-visible fields directly.
 */
public class SilkBagFragment$$ViewBinder<T extends SilkBagFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with an exception naming the quoted field
   * when the id is missing from source, and castView then converts the View to the field's type,
   * such as ProjectTitleView for viewProjectPrinciple or BaseListView for the lv fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a find and the cast
    // right after it.
    View view;
    view = finder.findRequiredView(source, R.id.view_project_principle, "field 'viewProjectPrinciple'");
    target.viewProjectPrinciple = finder.castView(view, R.id.view_project_principle, "field 'viewProjectPrinciple'");
    view = finder.findRequiredView(source, R.id.view_intro, "field 'viewIntro'");
    target.viewIntro = finder.castView(view, R.id.view_intro, "field 'viewIntro'");
    view = finder.findRequiredView(source, R.id.fl_project_tags, "field 'flProjectTags'");
    target.flProjectTags = finder.castView(view, R.id.fl_project_tags, "field 'flProjectTags'");
    view = finder.findRequiredView(source, R.id.view_operation_description, "field 'viewOperationDescription'");
    target.viewOperationDescription = finder.castView(view, R.id.view_operation_description, "field 'viewOperationDescription'");
    view = finder.findRequiredView(source, R.id.lv_operation_description, "field 'lvOperationDescription'");
    target.lvOperationDescription = finder.castView(view, R.id.lv_operation_description, "field 'lvOperationDescription'");
    view = finder.findRequiredView(source, R.id.view_taboo_population, "field 'viewTabooPopulation'");
    target.viewTabooPopulation = finder.castView(view, R.id.view_taboo_population, "field 'viewTabooPopulation'");
    view = finder.findRequiredView(source, R.id.lv_taboo_population, "field 'lvTabooPopulation'");
    target.lvTabooPopulation = finder.castView(view, R.id.lv_taboo_population, "field 'lvTabooPopulation'");
    view = finder.findRequiredView(source, R.id.view_preoperative_knowledge, "field 'viewPreoperativeKnowledge'");
    target.viewPreoperativeKnowledge = finder.castView(view, R.id.view_preoperative_knowledge, "field 'viewPreoperativeKnowledge'");
    view = finder.findRequiredView(source, R.id.lv_preoperative_knowledge, "field 'lvPreoperativeKnowledge'");
    target.lvPreoperativeKnowledge = finder.castView(view, R.id.lv_preoperative_knowledge, "field 'lvPreoperativeKnowledge'");
    view = finder.findRequiredView(source, R.id.view_postoperative_nursing, "field 'viewPostoperativeNursing'");
    target.viewPostoperativeNursing = finder.castView(view, R.id.view_postoperative_nursing, "field 'viewPostoperativeNursing'");
    view = finder.findRequiredView(source, R.id.lv_postoperative_nursing, "field 'lvPostoperativeNursing'");
    target.lvPostoperativeNursing = finder.castView(view, R.id.lv_postoperative_nursing, "field 'lvPostoperativeNursing'");
    view = finder.findRequiredView(source, R.id.ll_kill_contain_one, "field 'llKillContainOne'");
    target.llKillContainOne = finder.castView(view, R.id.ll_kill_contain_one, "field 'llKillContainOne'");
    // Lookup goes only by id, so llKillContainTwo is filled from ll_skill_bag_two while the first
    // container comes from ll_kill_contain_one; renaming a field or an id means changing both the
    // quoted description and the R.id here.
    view = finder.findRequiredView(source, R.id.ll_skill_bag_two, "field 'llKillContainTwo'");
    target.llKillContainTwo = finder.castView(view, R.id.ll_skill_bag_two, "field 'llKillContainTwo'");
    view = finder.findRequiredView(source, R.id.ll_skill_bag_three, "field 'llKillContainThree'");
    target.llKillContainThree = finder.castView(view, R.id.ll_skill_bag_three, "field 'llKillContainThree'");
    view = finder.findRequiredView(source, R.id.ll_skill_bag_four, "field 'llKillContainFour'");
    target.llKillContainFour = finder.castView(view, R.id.ll_skill_bag_four, "field 'llKillContainFour'");
    view = finder.findRequiredView(source, R.id.ll_skill_bag_five, "field 'llKillContainFive'");
    target.llKillContainFive = finder.castView(view, R.id.ll_skill_bag_five, "field 'llKillContainFive'");
    // llEffectContain is the container the fragment shows or hides depending on whether the
    // content has effect tags.
    view = finder.findRequiredView(source, R.id.ll_effect_contain, "field 'llEffectContain'");
    target.llEffectContain = finder.castView(view, R.id.ll_effect_contain, "field 'llEffectContain'");
  }

  /**
   * Clears exactly the fields bind assigned, so the fragment keeps no reference to a destroyed
   * view hierarchy; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.viewProjectPrinciple = null;
    target.viewIntro = null;
    target.flProjectTags = null;
    target.viewOperationDescription = null;
    target.lvOperationDescription = null;
    target.viewTabooPopulation = null;
    target.lvTabooPopulation = null;
    target.viewPreoperativeKnowledge = null;
    target.lvPreoperativeKnowledge = null;
    target.viewPostoperativeNursing = null;
    target.lvPostoperativeNursing = null;
    target.llKillContainOne = null;
    target.llKillContainTwo = null;
    target.llKillContainThree = null;
    target.llKillContainFour = null;
    target.llKillContainFive = null;
    target.llEffectContain = null;
  }
}
