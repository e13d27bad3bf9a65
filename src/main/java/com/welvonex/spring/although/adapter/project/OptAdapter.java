/*
 * Binds key-value pairs from TagsModel entries into rows that have connector lines above and
 * below. The first row hides its top line and the last row hides its bottom line, so lines show
 * only between neighbouring rows. With a single row, both lines are hidden.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.inner.TagsModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class OptAdapter extends QuickAdapter<TagsModel> {

    public OptAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private DisplayImageOptions displayImageOptions;

    public OptAdapter(Context context, int layoutResId, List<TagsModel> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TagsModel item) {
        TextView tvOptKey = (TextView) helper.getView(R.id.tv_opt_key);
        TextView tvOptValue = (TextView) helper.getView(R.id.tv_opt_value);
        tvOptKey.setText(item.getKey());
        tvOptValue.setText(item.getValue());
        View topLine = helper.getView(R.id.vTopLine);
        View vBottomLine = helper.getView(R.id.vBottomLine);
        // INVISIBLE rather than GONE keeps the space the line takes, so every row keeps the same
        // height and alignment.
        if (helper.getPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        // With getCount() of 4, only position 3 hides its bottom line.
        if (helper.getPosition() == getCount() - 1) {
            vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            vBottomLine.setVisibility(View.VISIBLE);
        }
    }
}
