/*
 * Shows a countdown on a TextView. start disables the view and runs a CountDownTimer, each tick
 * shows the remaining seconds followed by defaultString, and the finish restores the label,
 * re-enables the view and calls the optional listener.
 */
package com.welvonex.spring.although.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

    private TextView countDownButton;
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    private boolean isTimerEnd = true;
    /**
     * 初始化数据
     *
     * @param max           倒数读数
     * @param interval      倒数间隔(秒)
     */
    public CountDownButtonHelper(final TextView countDownButton,
                                 final String defaultString, int max, int interval) {
        this.countDownButton = countDownButton;
        // With max 60 and interval 1, the timer runs 60000 ms and ticks every 990 ms.
        countDownTimer = new CountDownTimer(max * 1000, interval * 1000 - 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The 15 ms added before integer division makes a tick just under a whole second
                // display that second, so 59990 ms shows 60 rather than 59.
                countDownButton.setText((millisUntilFinished + 15)
                        / 1000
                        + defaultString);
            }

            @Override
            public void onFinish() {
                countDownButton.setEnabled(true);
                countDownButton.setText(defaultString);
                // isTimerEnd returns to true only when a listener is set; without one it stays
                // false after the countdown ends.
                if (listener != null) {
                    isTimerEnd = true;
                    listener.finish();
                }
            }
        };

    }

    /**
     * 开始计时
     */
    public void start() {
        isTimerEnd = false;
        countDownButton.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }

    public boolean isTimerEnd() {
        return isTimerEnd;
    }

    public void setIsTimerEnd(boolean isTimerEnd) {
        this.isTimerEnd = isTimerEnd;
    }
}
