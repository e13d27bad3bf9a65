/*
 * Shows each string of its list in one row's tv_item_key text view.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class TextAdapter extends QuickAdapter<String> {

    private DisplayImageOptions displayImageOptions;

    public TextAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TextAdapter(Context context, int layoutResId, List<String> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
        // The row layout must contain a TextView with id tv_item_key.
        TextView tvOptKey = helper.getView(R.id.tv_item_key);
        // A null or empty string clears the text view.
        if(EmptyUtils.isNotEmpty(item)){
            tvOptKey.setText(item);
        } else {
            tvOptKey.setText("");
        }
    }
}
