/*
 * Renders price-range rows, each with a price range, the share of users who chose that range and a
 * praise ratio line. The share is measured against a separate reference model passed in through
 * setModel. convert reads that model's choose count whenever the row item's own count is nonzero,
 * so setModel must be called before such rows bind.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.NumberTransUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.PricesModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.List;

public class BetweenAdapter extends QuickAdapter<PricesModel> {

    /**
     * Reference entry whose choose count serves as the total when each row's share is computed.
     */
    public PricesModel model;

    public PricesModel getModel() {
        return model;
    }

    public void setModel(PricesModel model) {
        this.model = model;
    }

    public BetweenAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private DisplayImageOptions displayImageOptions;

    public BetweenAdapter(Context context, int layoutResId, List<PricesModel> data) {
        super(context, layoutResId, data);
        displayImageOptions = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, PricesModel item) {
        ImageView view = (ImageView) helper.getView(R.id.icon_project);
        TextView tvItemPrice = (TextView) helper.getView(R.id.tv_item_price);
        TextView tvItemDesc = (TextView) helper.getView(R.id.tv_item_desc);
        TextView tvItemFew = (TextView) helper.getView(R.id.tv_item_few);
        // The price helper receives the maximum first and then the minimum.
        tvItemPrice.setText(TextViewUtils.getPriceBetweenDesc(item.getPriceMax(), item.getPriceMin()));
        // A zero count on either side blanks the line, which also keeps the division below from
        // dividing by zero.
        if (item.getChooseCount() == 0f ||  model.getChooseCount() == 0f) {
            tvItemDesc.setText("");
        } else {
            // Scales the share to tenths: 30 choices out of 120 gives 30 * 10 / 120 = 2.5, which
            // the text shows as about 2.5 tenths of users.
            float few = item.getChooseCount() * 10 / model.getChooseCount();
            StringBuffer buffer = new StringBuffer();
            buffer.append("约").append(NumberTransUtils.doubleKeepTwo(few)).append("成网友选择");
            tvItemDesc.setText(buffer.toString());
        }
        StringBuffer praiseRatioDesc = new StringBuffer();
        // a ratio of 200 marks an item without reviews
        if (item.getPraiseRatio() != 200) {
            praiseRatioDesc.append("好评率").append(item.getPraiseRatio()).append("%");
        } else {
            praiseRatioDesc.append("暂无评价");
        }
        tvItemFew.setText(praiseRatioDesc.toString());
    }
}
