/*
 * Dialog for a search that found nothing. Its only interaction is a close icon that dismisses it.
 */
package com.welvonex.spring.although.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welvonex.spring.although.R;

public class SearchNoDialog extends com.galmeno.base.view.BaseDialog {
    ImageView ivIconClose;

    public SearchNoDialog(Context context) {
        super(context);
    }

    public SearchNoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_no_search;
    }

    @Override
    public void initListener() {
        ivIconClose.setOnClickListener(click);
    }

    /**
     * Only the close icon's id is handled; a click from any other view does nothing.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.iv_icon_close:
                    dismiss();
                    break;
            }
        }
    };


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ivIconClose = (ImageView) mAllLayout.findViewById(R.id.iv_icon_close);
    }

}
