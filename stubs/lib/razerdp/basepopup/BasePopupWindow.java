// Stand-in for BasePopup 1.x (razerdp.basepopup): not served by Maven Central; only the members this app calls.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * A full-width PopupWindow holding the subclass's view, built in the constructor. Tapping the
 * click-to-dismiss view (outside the animated panel) or outside the window closes it; the show
 * and exit animations run on the panel.
 */
public abstract class BasePopupWindow {
    private final Activity mContext;
    private final View mPopupView;
    private final PopupWindow mPopupWindow;
    private int mOffsetY;
    private boolean mRelativeToAnchorView;
    private boolean mAutoShowInputMethod;
    private boolean mExiting;
    private OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mExiting = false;
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            View animaView = initAnimaView();
            if (animaView != null && animaView != dismissView) {
                // Taps on the panel itself must not reach the dismiss view behind it.
                animaView.setClickable(true);
            }
        }
    }

    protected abstract Animation initShowAnimation();

    protected abstract Animator initShowAnimator();

    protected abstract Animator initExitAnimator();

    protected abstract EditText getInputView();

    protected abstract View getClickToDismissView();

    protected abstract View onCreatePopupView();

    protected abstract View initAnimaView();

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    /** When set, setOffsetY counts from the anchor's top instead of the window's top. */
    public void setRelativeToAnchorView(boolean relativeToAnchorView) {
        mRelativeToAnchorView = relativeToAnchorView;
    }

    public void setAutoShowInputMethod(boolean autoShowInputMethod) {
        mAutoShowInputMethod = autoShowInputMethod;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /** Covers the whole screen. */
    public void showPopupWindow() {
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        onShown();
    }

    /** Drops down from the offset, to the bottom of the screen. */
    public void showPopupWindow(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int y = (mRelativeToAnchorView ? location[1] : 0) + mOffsetY;
        Rect frame = new Rect();
        anchorView.getWindowVisibleDisplayFrame(frame);
        int height = frame.bottom - y;
        mPopupWindow.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, 0, y);
        onShown();
    }

    private void onShown() {
        View animaView = initAnimaView();
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) {
            animaView.startAnimation(animation);
        }
        Animator animator = initShowAnimator();
        if (animator != null) {
            animator.start();
        }
        EditText input = getInputView();
        if (mAutoShowInputMethod && input != null) {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Runs the exit animation, then closes the window. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mExiting) {
            return;
        }
        Animator animator = initExitAnimator();
        if (animator == null) {
            mPopupWindow.dismiss();
            return;
        }
        mExiting = true;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPopupWindow.dismiss();
            }
        });
        animator.start();
    }
}
