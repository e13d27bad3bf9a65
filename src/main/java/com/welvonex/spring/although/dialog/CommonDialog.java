/*
 * Builds a dialog from the dialog_common layout with the dialog style. The Builder collects the
 * title, the message and the two buttons' texts and listeners, and create puts them into a new
 * CommonDialog. A button whose text was never set (null) is hidden. A shown button calls its
 * listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, or just dismisses the dialog
 * when no listener was given.
 */
package com.welvonex.spring.although.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvonex.spring.although.R;

/**
 * 提示框：标题、内容、取消与确认按钮；没有设置文字的按钮不显示
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A listener passed here replaces the default dismiss, so it has to close the dialog
         * itself when that is wanted.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog, so one Builder can create several with the same settings.
         */
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context, R.style.dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
            ((TextView) layout.findViewById(R.id.tv_common_dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_common_dialog_message)).setText(message);
            // For example, with only setPositiveButton("OK", null) the cancel button is hidden,
            // back cannot close the dialog, and OK dismisses it.
            setButton((TextView) layout.findViewById(R.id.tv_common_dialog_confirm), dialog,
                    positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton((TextView) layout.findViewById(R.id.tv_common_dialog_cancel), dialog,
                    negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            // Without a cancel button (e.g. a forced upgrade) back does not close it either.
            dialog.setCancelable(negativeButtonText != null);
            return dialog;
        }

        private void setButton(TextView button, final CommonDialog dialog, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button. An empty string still shows it, so setPositiveButton("",
            // l) leaves an empty but clickable confirm button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
