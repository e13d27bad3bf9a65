/*
 * Runs a popup for picking tags from a two-level menu. The left list holds top-level entries, and
 * picking one fills the right list with that entry's tags. Picking one of those tags appends it to
 * alreadyModels, which the flow layout shows as chips. alreadyModels is the one shared state:
 * every add, remove or clear is pushed to both tagsAdapter and subTagAdapter so they stay in step.
 * Adds only happen once setMoreTagsPresenter has supplied a presenter, and confirming hands the
 * selection to the callback.
 */
package com.welvonex.spring.although.popu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.adviser.AdvserPopupSubTagAdapter;
import com.welvonex.spring.although.adapter.adviser.AdvserPopupTagAdapter;
import com.welvonex.spring.although.adapter.home.TagsAdapter;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.presenter.home.MoreTagsPresenter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class RecommendProjectPopup extends BasePopupWindow {
    private FlowLayout flTypeTag;
    /**
     * The current selection, in the order tags were added; chip positions in flTypeTag follow this
     * order.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();
    private ListView lvLeftTab;
    private ListView lvContent;
    private TextView tvClearChoose;
    private TextView tvConfirm;
    private AdvserPopupTagAdapter tagAdapter;
    private AdvserPopupSubTagAdapter subTagAdapter;
    private TagsAdapter tagsAdapter;
    private RecommendProjectCallback recommendProjectCallback;
    private MoreTagsPresenter moreTagsPresenter;

    public List<SubItemMenuModel> getAlreadyModels() {
        return alreadyModels;
    }

    /**
     * Replaces the list reference itself, so later adds, removals and clears change the caller's
     * list object.
     */
    public void setAlreadyModels(List<SubItemMenuModel> alreadyModels) {
        this.alreadyModels = alreadyModels;
        if (EmptyUtils.isNotEmpty(subTagAdapter)){
            subTagAdapter.setAlreadyModels(alreadyModels);   //每个子标签的adapter来保存已添加的标签，用于判断是否已经添加过
        }
        if (EmptyUtils.isNotEmpty(tagsAdapter)){
            tagsAdapter.replaceAll(alreadyModels);
        }
    }

    public void setMoreTagsPresenter(MoreTagsPresenter moreTagsPresenter){
        this.moreTagsPresenter = moreTagsPresenter;
    }

    public void setCallback(RecommendProjectCallback filterCallback){
        this.recommendProjectCallback = filterCallback;
    }

    /**
     * Adapters are created first and views looked up next, so both exist before the adapters are
     * attached and the listeners are set.
     */
    public RecommendProjectPopup(Activity context) {
        super(context);
        tagAdapter = new AdvserPopupTagAdapter(getContext(), R.layout.layout_item_advser_popup_tag);
        subTagAdapter = new AdvserPopupSubTagAdapter(getContext(), R.layout.layout_item_advser_sub_popup_tag);
        tagsAdapter = new TagsAdapter(getContext(), R.layout.layout_item_tag,alreadyModels);
        initViews();
        flTypeTag.setAdapter(tagsAdapter);
        lvLeftTab.setAdapter(tagAdapter);
        lvContent.setAdapter(subTagAdapter);
        lvLeftTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a left entry marks it selected and reloads the right list with its
                // tags.
                SubItemMenuModel model = tagAdapter.getItem(position);
                subItemModel(model);
            }
        });
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a right-hand tag goes through selectSubTag, where the presenter decides
                // whether it may be added.
                SubItemMenuModel model = subTagAdapter.getItem(position);
                selectSubTag(model);
            }
        });


        flTypeTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The chip's position indexes alreadyModels directly; tapping the second chip
                // removes the second selected model.
                alreadyModels.remove(position);
                tagsAdapter.replaceAll(alreadyModels);
                subTagAdapter.setAlreadyModels(alreadyModels);
            }
        });
        tvClearChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place rather than replacing it, so both adapters keep working
                // on the same list object.
                alreadyModels.clear();
                tagsAdapter.replaceAll(alreadyModels);
                subTagAdapter.setAlreadyModels(alreadyModels);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast is shown and the popup stays open.
                if (EmptyUtils.isEmpty(alreadyModels)){
                    ToastUtils.show(getContext(),"请选择标签添加");
                }else {
                    dismiss();
                    recommendProjectCallback.subItemConfirm(alreadyModels);
                }
            }
        });
        // Keeps the keyboard from opening with the popup and sets the host window to resize when a
        // keyboard does appear.
        setAutoShowInputMethod(false);
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bindEvent();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, including one from confirm, reaches dismissFilterPopup through
                // this listener when a callback is set.
                if (EmptyUtils.isNotEmpty(recommendProjectCallback)){

                    recommendProjectCallback.dismissFilterPopup();
                }
            }
        });
    }

    /**
     * Fills the left list and preselects its first entry so the right list is not blank; an empty
     * list leaves the right list unchanged.
     */
    public void setData(List<SubItemMenuModel> models){
        tagAdapter.replaceAll(models);
        if (EmptyUtils.isNotEmpty(models)){
            subItemModel(models.get(0));
        }
    }

    private void initViews() {
        flTypeTag = (FlowLayout) findViewById(R.id.fl_choose_tag);
        lvLeftTab = (ListView) findViewById(R.id.lv_left_tab);
        lvContent = (ListView) findViewById(R.id.lv_content);
        tvClearChoose = (TextView) findViewById(R.id.tv_clear_choose);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }

    private void bindEvent() {

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        // Slides the rl_support_collage view downward into place.
        return SimpleAnimUtil.getSlideFromUpToDown(initAnimaView());
    }

    @Override
    public EditText getInputView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping anywhere on the popup's root view dismisses it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_recommend_project, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.rl_support_collage);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        // No exit animator is built below API 11, so null is returned there.
        if (Build.VERSION.SDK_INT >= 11) {
            set = SimpleAnimUtil.getDefaultSlideFromUpAnimationSet(initAnimaView());
        }
        return set;
    }

    /**
     * Marks the entry as selected in the left adapter and shows its getTags() on the right.
     */
    private void subItemModel(SubItemMenuModel model) {
        tagAdapter.setModel(model);
        subTagAdapter.replaceAll(model.getTags());

    }

    /**
     * 选择子标签
     */
    public void selectSubTag(SubItemMenuModel model) {
        // Without a presenter, taps on tags do nothing. When iAllowAdd refuses, for example a tag
        // already in the list, a toast is shown and the selection stays unchanged.
        if (!EmptyUtils.isEmpty(moreTagsPresenter)){
            if (moreTagsPresenter.iAllowAdd(alreadyModels,model)){
                alreadyModels.add(model);
                tagsAdapter.replaceAll(alreadyModels);
                subTagAdapter.setAlreadyModels(alreadyModels);
            }else {
                ToastUtils.show(getContext(),"已经添加了该标签，请选择其他的标签");
            }
        }
    }

    /**
     * Implemented by the host to receive the confirmed selection and to hear when the popup
     * closes.
     */
    public interface RecommendProjectCallback {
        void subItemConfirm(List<SubItemMenuModel> models);

        void subItemCancel( List<SubItemMenuModel> models);

        void dismissFilterPopup();
    }
}
