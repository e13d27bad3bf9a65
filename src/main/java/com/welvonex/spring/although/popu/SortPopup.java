/*
 * Shows a drop-down list of sort options. Tapping an option dismisses the popup and passes that
 * option's id and value to SortCallback. Any dismissal also calls dismissSort. The list stays
 * empty until setShoppingUploadParams supplies the options and the current sort type. Two calls
 * are null-checked, so the popup works without a callback.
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
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.SortAdapter;
import com.welvonex.spring.although.model.http.common.TagModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class SortPopup extends BasePopupWindow {

    private ListView lvSortList;
    private SortAdapter sortAdapter;
    private SortCallback sortCallback;
    private List<TextView> views = new ArrayList<>();

    public SortCallback getSortCallback() {
        return sortCallback;
    }

    public void setSortCallback(SortCallback sortCallback) {
        this.sortCallback = sortCallback;
    }

    public SortPopup(Activity context) {
        super(context);
        sortAdapter = new SortAdapter(getContext(), R.layout.layout_item_sort);
        initViews();
        lvSortList.setAdapter(sortAdapter);
        lvSortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The option is read before dismiss so the tapped row's model is captured. The
                // callback is skipped when none is set.
                TagModel model = sortAdapter.getItem(position);
                dismiss();
                if (!EmptyUtils.isEmpty(sortCallback)) {
                    // The option's id becomes the index argument and its value the sort argument.
                    sortCallback.sort(model.getId(),model.getValue());
                }
            }
        });
        setAutoShowInputMethod(false);
        // Sets the host window to resize for the keyboard; automatic keyboard display is turned
        // off just above.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bindEvent();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (EmptyUtils.isNotEmpty(sortCallback)) {
                    sortCallback.dismissSort();
                }
            }
        });

    }

    private void initViews() {
        lvSortList = (ListView) findViewById(R.id.lv_sort_list);
    }

    private void bindEvent() {

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public Animator initShowAnimator() {
        // Slides the ll_sort_list view downward into place.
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
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_sort_list, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.ll_sort_list);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        // Below API 11, null is returned and no exit animator is used.
        if (Build.VERSION.SDK_INT >= 11) {
            set = SimpleAnimUtil.getDefaultSlideFromUpAnimationSet(initAnimaView());
        }
        return set;

    }

    /**
     * The selected id is set before the rows are replaced, so the new rows are drawn with the
     * current sort type already known.
     */
    public void setShoppingUploadParams(ShoppingUploadParams shoppingUploadParams, List<TagModel> models) {
        sortAdapter.setIsSelectId(shoppingUploadParams.getSortType());  //排序类型
        sortAdapter.replaceAll(models);    //排序列表
    }

    /**
     * Implemented by the host to receive the chosen sort and the close event.
     */
    public interface SortCallback {
        void dismissSort();

        void sort(int index,String sort);
    }

}
