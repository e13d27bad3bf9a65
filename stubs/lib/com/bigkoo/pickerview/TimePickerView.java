// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): not served by Maven Central; only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog with year, month and day spinners starting at today and 取消/确定 buttons;
 * 确定 reports the chosen day at midnight.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog mDialog;
    private final DatePicker mPicker;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mPicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        mPicker.setCalendarViewShown(false);
        mPicker.setSpinnersShown(true);
        mDialog = OptionsPickerView.sheet(context, mPicker, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(mPicker.getYear(), mPicker.getMonth(), mPicker.getDayOfMonth());
                    mListener.onTimeSelect(calendar.getTime());
                }
            }
        });
    }

    /** Android's date spinners decide their own wrapping, so there is nothing to switch. */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
