/*
 * Builds a dialog anchored to the bottom of the screen in code. It holds a vertical list of text
 * buttons, one per added title, followed by a cancel button set 8 dp apart. showMenu reads the
 * background, item and cancel colors from the activity theme's ActionSheet attributes, builds a
 * new Dialog on each call and stores it in dialog, which the click handlers then dismiss. Tapping
 * an item closes the sheet and reports the item's index and view to the listener.
 */
package com.galmeno.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部动作面板：一列选项加一个取消按钮。颜色取自 activity 主题（ActionSheetStyleIOS7）。
 */
public class ActionSheet {
    private final Activity activity;
    private final List<String> items = new ArrayList<String>();
    /**
     * Matched to items by index; items past the last id get no tag.
     */
    private final List<String> itemIds = new ArrayList<String>();
    private String cancelTitle = "取消";
    private boolean cancelableOnTouchOutside = true;
    private MenuItemClickListener itemClickListener;
    /**
     * Replaced on every showMenu call. The handlers read this field only when tapped, so they
     * dismiss the dialog that was shown most recently.
     */
    private Dialog dialog;

    public ActionSheet(Activity activity, View view) {
        this.activity = activity;
    }

    public void addItems(String... titles) {
        items.addAll(Arrays.asList(titles));
    }

    /**
     * Ids are appended in order; item i carries id i as its view tag.
     */
    public void addItemids(String... ids) {
        itemIds.addAll(Arrays.asList(ids));
    }

    public void setCancelButtonTitle(String title) {
        this.cancelTitle = title;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void showMenu() {
        // Reads the attributes from the activity's theme. White, black and gray apply when the
        // theme leaves an attribute unset.
        TypedArray a = activity.obtainStyledAttributes(R.styleable.ActionSheet);
        int background = a.getColor(R.styleable.ActionSheet_actionSheetBackground, Color.WHITE);
        int itemColor = a.getColor(R.styleable.ActionSheet_actionSheetItemColor, Color.BLACK);
        int cancelColor = a.getColor(R.styleable.ActionSheet_actionSheetCancelColor, Color.GRAY);
        // The colors are copied out first, because a recycled TypedArray must not be used again.
        a.recycle();

        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        // This light gray shows through the gaps between buttons: 1 px between items and 8 dp
        // above cancel.
        menu.setBackgroundColor(Color.parseColor("#EEEEEE"));
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local, so each listener keeps its own index rather than the
            // loop's last value.
            final int position = i;
            TextView item = createButton(items.get(i), itemColor, background);
            if (i < itemIds.size()) {
                item.setTag(itemIds.get(i));
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then reports the tap; with no listener, a tap only
                    // closes the sheet.
                    dialog.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, v);
                    }
                }
            });
            // The first item has no top margin. Each later item gets 1 px, which draws a thin line
            // in the gray background color.
            menu.addView(item, buttonParams(i == 0 ? 0 : 1));
        }
        TextView cancel = createButton(cancelTitle, cancelColor, background);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // dp(8) turns 8 dp into pixels; at density 1.5 that is 12.
        menu.addView(cancel, buttonParams(dp(8)));

        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(menu);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = dialog.getWindow();
        // getWindow can return null. When it does not, the window sits at the bottom, at full
        // width, and only as tall as the list.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView createButton(String text, int textColor, int background) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(background);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams(int topMargin) {
        // Every button is full width and 48 dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 48 dp at density 2.75 gives 132.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * itemPosition is the 0-based index in the order the titles were added. The view's tag holds
     * the matching id when one was given.
     */
    public interface MenuItemClickListener {
        void onItemClick(int itemPosition, View view);
    }
}
