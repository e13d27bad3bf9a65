/*
 * Shows a slide-down popup of tag choices in a flow layout and reports the tapped tag to a
 * registered callback. The caller fills in the tags and the selected id through
 * setShoppingUploadParams. A tag tap dismisses the popup and passes that tag's id and value to
 * filter, and every dismissal with a callback set also calls dismissFilterPopup. The callback is
 * read on each tap and dismissal, and taps made before it is set do nothing.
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
import android.widget.EditText;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.FilterAdapter;
import com.welvonex.spring.although.model.http.common.TagModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class FilterPopup extends BasePopupWindow {

    private FlowLayout flTypeTag;
    private FilterCallback filterCallback;
    private FilterAdapter filterAdapter;

    public void setCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public FilterPopup(Activity context) {
        super(context);
        // Views are looked up right after super(context), so the layout inflated in
        // onCreatePopupView must contain fl_type_tag.
        flTypeTag = (FlowLayout) findViewById(R.id.fl_type_tag);

        filterAdapter = new FilterAdapter(getContext(), R.layout.layout_item_filter);
        flTypeTag.setAdapter(filterAdapter);
        flTypeTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                TagModel tagModel = filterAdapter.getItem(position);
                // With no callback the tap does nothing, not even closing the popup. Otherwise
                // dismiss is requested before filter receives the tag's id and value.
                if (!EmptyUtils.isEmpty(filterCallback)) {
                    dismiss();
                    filterCallback.filter(tagModel.getId(), tagModel.getValue());
                }
            }
        });

        setAutoShowInputMethod(false);
        // Sets the soft input mode on the host activity's window, not the popup's, and nothing
        // here restores it after dismissal.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        bindEvent();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for any dismissal, whether from a tag tap or a tap on the dismiss view.
                if (EmptyUtils.isNotEmpty(filterCallback)) {
                    filterCallback.dismissFilterPopup();
                }
            }
        });
    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    public void setShoppingUploadParams(ShoppingUploadParams shoppingUploadParams, List<TagModel> tagModels) {
        // Only isTuan is read from the params, as the id of the tag to mark selected. A null
        // params throws here before the tag list is replaced.
        filterAdapter.setIsSelectId(shoppingUploadParams.getIsTuan());
        filterAdapter.replaceAll(tagModels);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {

    }

    @Override
    public Animator initShowAnimator() {
        // The show animation slides rl_support_collage down rather than the whole popup root.
        return SimpleAnimUtil.getSlideFromUpToDown(initAnimaView());
    }

    @Override
    public EditText getInputView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_filter_list, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.rl_support_collage);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        // Below API 11 no exit animator is built, and null is returned.
        if (Build.VERSION.SDK_INT >= 11) {
            set = SimpleAnimUtil.getDefaultSlideFromUpAnimationSet(initAnimaView());
        }
        return set;
    }

    public interface FilterCallback {
        /**
         * id and title are the tapped tag's getId and getValue.
         */
        void filter(int id, String title);

        void dismissFilterPopup();
    }
}
