// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): not served by Maven Central; only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bottom dialog with one wheel over the items (shown by toString) and 取消/确定 buttons;
 * 确定 reports the chosen index as options1.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog mDialog;
    private final NumberPicker mPicker;
    private ArrayList<T> mItems = new ArrayList<>();
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mDialog = sheet(context, mPicker, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !mItems.isEmpty()) {
                    // option2 and options3 are always 0 because this stub keeps a single list; the
                    // library can link a second and third list and report positions in them.
                    mListener.onOptionsSelect(mPicker.getValue(), 0, 0);
                }
            }
        });
    }

    /** A bottom dialog holding the picker under 取消/确定; both close it, 确定 then calls onConfirm. */
    static Dialog sheet(Context context, View picker, final View.OnClickListener onConfirm) {
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView confirm = button(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(bar);
        content.addView(picker);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.onClick(v);
            }
        });
        return dialog;
    }

    static TextView button(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(gravity);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setPicker(ArrayList<T> optionsItems) {
        mItems = optionsItems != null ? optionsItems : new ArrayList<T>();
        String[] values = new String[Math.max(mItems.size(), 1)];
        values[0] = "";
        for (int i = 0; i < mItems.size(); i++) {
            values[i] = String.valueOf(mItems.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(values.length - 1);
        mPicker.setDisplayedValues(values);
        mPicker.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        mPicker.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
