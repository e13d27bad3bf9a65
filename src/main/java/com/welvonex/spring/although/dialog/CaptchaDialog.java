/*
 * Dialog that shows a captcha image loaded over HTTP, takes the code the user types and passes it
 * to a DialogCallback. initView looks up every widget from mAllLayout, and initListener and
 * initData use those fields, so initView must have run before either of them. initData loads the
 * first image, and the refresh icon loads a new one through the same method. The confirm button
 * validates the input and then hands it on. The cancel button closes the dialog and clears the
 * text, so the next showing starts empty.
 */
package com.welvonex.spring.although.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.base.utils.NetWorkUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.http.HttpBusiness;
import com.welvonex.spring.although.http.HttpBusinessIm;
import com.welvonex.spring.although.http.HttpUploadParams;

public class CaptchaDialog extends com.galmeno.base.view.BaseDialog {

    ImageView ivCaptchaDialog;
    EditText etCaptchaCode;
    TextView negativeButton;
    TextView btnPositive;
    ImageView ivRefresh;
    DialogCallback dialogCallback;

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public CaptchaDialog(Context context) {
        super(context);
    }

    public CaptchaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_captcha;
    }

    @Override
    public void initListener() {
        ivRefresh.setOnClickListener(click);
        btnPositive.setOnClickListener(click);
        negativeButton.setOnClickListener(click);
    }

    /**
     * One listener serves the refresh, confirm and cancel views and tells them apart by view id.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.negativeButton:
                    dismiss();
                    etCaptchaCode.setText("");
                    break;
                case R.id.btnPositive:
                    String result = etCaptchaCode.getText().toString();
                    // Empty input shows a toast and returns early, so the dialog stays open for
                    // another try.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.show(getContext(), UIUtils.getString(R.string.input_photo_error));
                        return;
                    }
                    // With no callback set, a non-empty confirm does nothing and the dialog stays
                    // open.
                    if (dialogCallback != null) {
                        dismiss();
                        dialogCallback.confirm(result);
                    }
                    break;
                case R.id.ivRefresh:
                    loanImage();
                    break;
            }
        }
    };

    /**
     * With no connection it shows the no-network icon and sends no request. Otherwise a new
     * HttpBusinessIm requests the captcha with the common upload params and targets
     * ivCaptchaDialog for the image.
     */
    public void loanImage() {
        if (!NetWorkUtils.isNetConnect(getContext())) {
            ivCaptchaDialog.setImageResource(R.mipmap.icon_no_network);
            return;
        }
        HttpBusiness business = new HttpBusinessIm(getContext());
        business.captcha("/ymeixin/user-proxy/kaptcha/v1/get", new HttpUploadParams(getContext()).getParams(), ivCaptchaDialog);
    }

    @Override
    public void initData() {
        loanImage();
    }

    @Override
    public void initView() {
        ivCaptchaDialog = (ImageView) mAllLayout.findViewById(R.id.ivCaptchaDialog);
        etCaptchaCode = (EditText) mAllLayout.findViewById(R.id.etCaptchaCode);
        negativeButton = (TextView) mAllLayout.findViewById(R.id.negativeButton);
        btnPositive = (TextView) mAllLayout.findViewById(R.id.btnPositive);
        ivRefresh = (ImageView) mAllLayout.findViewById(R.id.ivRefresh);
    }

    /**
     * Receives the non-empty code typed by the user, after the dialog has been dismissed.
     */
    public interface DialogCallback {
        void confirm(String result);
    }

}
