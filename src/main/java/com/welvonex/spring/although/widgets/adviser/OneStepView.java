/*
 * Shows a two-level tag picker: an upper grid of top-level tags and a lower grid holding the sub
 * tags of the upper tag picked last. Tapping an upper tag loads its getTags() list into the lower
 * grid, then reports this view and that tag to the callback. Tapping a lower tag only reports that
 * sub tag. setData fills the upper grid and preselects the first entry's sub tags. Each
 * constructor runs init, initParams and addView in that order, because addView needs the inflated
 * rootView and the layoutParams built just before it.
 */
package com.welvonex.spring.although.widgets.adviser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.adviser.AdvserSubTagAdapter;
import com.welvonex.spring.although.adapter.adviser.AdvserTagAdapter;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.List;

public class OneStepView extends BaseLinearLayout{

    AdvserTagAdapter advserTagAdapter;
    AdvserSubTagAdapter advserSubTagAdapter;

    BaseGridView gvStopTop;//上面的标签
    BaseGridView flQuestionTag;//下面的标签

    /**
     * Optional listener; with none set, an upper tap still refreshes the lower grid and a lower
     * tap does nothing.
     */
    private OneStepCallback oneStepCallback;

    public void setOneStepCallback(OneStepCallback oneStepCallback) {
        this.oneStepCallback = oneStepCallback;
    }

    public OneStepView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public OneStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_step_one, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);

        gvStopTop = viewFinder.find(R.id.gv_stop_top);
        flQuestionTag = viewFinder.find(R.id.fl_question_tag);

        addView(rootView, layoutParams);

        advserTagAdapter = new AdvserTagAdapter(getContext(),R.layout.layout_item_advser_tag);
        gvStopTop.setAdapter(advserTagAdapter);
        gvStopTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final SubItemMenuModel model = advserTagAdapter.getItem(position);
                // Sub tags are swapped before the callback runs, so a callback that calls
                // isShowBottom or showBottomOpt already acts on the lower grid holding this tag's
                // children.
                showSubTags(model.getTags());

                if (!EmptyUtils.isEmpty(oneStepCallback)){
                    oneStepCallback.optCurrentView(OneStepView.this, model);
                }
            }
        });

        advserSubTagAdapter = new AdvserSubTagAdapter(getContext(), R.layout.layout_item_advser_sub_tag);
        flQuestionTag.setAdapter(advserSubTagAdapter);
        flQuestionTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the upper grid, a lower tap with no callback set has no effect at all,
                // not even a lookup of the model.
                if (!EmptyUtils.isEmpty(oneStepCallback)){
                    final SubItemMenuModel model = advserSubTagAdapter.getItem(position);
                    oneStepCallback.selectSubTag(model);
                }
            }
        });
    }

    public void setData(List<SubItemMenuModel> items){
        advserTagAdapter.replaceAll(items);

        // When the list is empty the lower grid is left untouched and keeps the sub tags it showed
        // before; with items [A, B], A's sub tags show until B is tapped.
        if (!EmptyUtils.isEmpty(items)){
            //显示第一个的标签
            showSubTags(items.get(0).getTags());
        }
    }

    private void showSubTags(List<SubItemMenuModel> arr){
        advserSubTagAdapter.replaceAll(arr);
    }

    /**
     * 根据模型设置是否隐藏底部
     * @param isShowBottom
     * @param model
     */
    public void isShowBottom(boolean isShowBottom, SubItemMenuModel model) {
        // The model goes to the upper adapter whatever the flag, so the upper grid is updated even
        // while the lower one is hidden; GONE also removes the lower grid's space from the layout.
        advserTagAdapter.setModel(model);

        if (isShowBottom){
            flQuestionTag.setVisibility(VISIBLE);
        }else {
            flQuestionTag.setVisibility(GONE);
        }
    }


    public void showBottomOpt(List<SubItemMenuModel> models){
        advserSubTagAdapter.setAlreadyModels(models);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public interface OneStepCallback{

        /**
         * 点击标签 并显示二级菜单，模型带着数据回传
         * @param view  当前控件
         * @param model 模型
         */
        void optCurrentView(OneStepView view, SubItemMenuModel model);

        /**
         * 点击二级菜单
         * @param model 选中的模型带着数据回传
         */
        void selectSubTag(SubItemMenuModel model);
    }
}
