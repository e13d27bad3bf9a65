/*
 * Dialog that wraps a FlikerProgressBar and lets callers push progress values into it through
 * setProgress. It registers no listeners and loads no data.
 */
package com.welvonex.spring.although.dialog;

import android.content.Context;

import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.progress.FlikerProgressBar;

public class ProgressDialog extends com.galmeno.base.view.BaseDialog {

    FlikerProgressBar progress;
    DialogCallback dialogCallback;

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_progress;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        progress = (FlikerProgressBar) mAllLayout.findViewById(R.id.round_flikerbar);
    }

    /**
     * Passes the value straight to the bar without range checking. progress is only assigned in
     * initView, so calling this before initView dereferences null.
     */
    public void setProgress(int step) {
        progress.setProgress(step);
    }


    /**
     * Confirm callback interface that setDialogCallback stores on this dialog.
     */
    public interface DialogCallback {
        void confirm(String result);
    }


}
