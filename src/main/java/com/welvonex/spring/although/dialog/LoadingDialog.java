/*
 * Loading dialog holding a SpinKit spinner. It registers no listeners and loads no data; its only
 * setup is finding the spinner in initView.
 */
package com.welvonex.spring.although.dialog;

import android.content.Context;
import android.graphics.Color;

import com.github.ybq.android.spinkit.SpinKitView;
import com.welvonex.spring.although.R;

public class LoadingDialog extends com.galmeno.base.view.BaseDialog {

    SpinKitView progress;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_loading;
    }



    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        progress = (SpinKitView) mAllLayout.findViewById(R.id.spin_kit);
        // Clearing the root background leaves only the spinner visible over the screen.
        mAllLayout.setBackgroundColor(Color.TRANSPARENT);
    }
}
