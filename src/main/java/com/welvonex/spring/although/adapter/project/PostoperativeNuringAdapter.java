/*
 * Binds post-operative care steps into rows that each show a title, a cue and a column of method
 * lines, with connector lines hidden at both ends of the list. The method text is split on
 * BConstant.SPITE_HOR_LINE. Each piece becomes its own grey TextView, built in code inside the
 * row's LinearLayout.
 */
package com.welvonex.spring.although.adapter.project;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ScreenUtils;
import com.galmeno.base.utils.StringUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.base.BConstant;
import com.welvonex.spring.although.model.http.project.PostOperativesModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PostoperativeNuringAdapter extends QuickAdapter<PostOperativesModel> {


    public PostoperativeNuringAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public PostoperativeNuringAdapter(Context context, int layoutResId, List<PostOperativesModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PostOperativesModel item) {
        View topLine = helper.getView(R.id.vTopLine);
        View vBottomLine = helper.getView(R.id.vBottomLine);
        // Position 0 hides the top connector and the last position hides the bottom one, and
        // INVISIBLE keeps their space.
        if (helper.getPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        if (helper.getPosition() == getCount() - 1) {
            vBottomLine.setVisibility(View.INVISIBLE);
        } else {
            vBottomLine.setVisibility(View.VISIBLE);
        }
        ImageView view = (ImageView) helper.getView(R.id.ivFollowUpIcon);
        if (helper.getPosition() == 0) {

        }
        TextView tvPostTitle = (TextView) helper.getView(R.id.tv_post_title);
        tvPostTitle.setText(item.getTitle());
        TextView tvPostValue = (TextView) helper.getView(R.id.tv_post_value);
        tvPostValue.setText(item.getCue());
        LinearLayout llMethod = (LinearLayout) helper.getView(R.id.tv_method);
        // The container is cleared before lines are added, so a rebound row keeps no method lines
        // from its previous item.
        llMethod.removeAllViews();
        String[] methodArr = StringUtils.divisionStr(BConstant.SPITE_HOR_LINE, item.getMethod());
        // An empty split result leaves the container empty; otherwise each piece of the split
        // becomes one line, in order.
        if (EmptyUtils.isNotEmpty(methodArr)) {
            for (String tempItem : methodArr) {
                TextView tempTv = new TextView(context);
                tempTv.setText(tempItem);
                tempTv.setTextColor(UIUtils.getColor(R.color.color_999999));
                tempTv.setTextSize(12f);
                // The extra 5 dp of line spacing, with a multiplier of 1, spaces the wrapped text
                // inside a piece, and 5 dp padding above and below separates one piece from the
                // next.
                tempTv.setLineSpacing(ScreenUtils.dpToPx(context, 5), 1);
                tempTv.setPadding(0, UIUtil.dip2px(context, 5), 0, UIUtil.dip2px(context, 5));
                llMethod.addView(tempTv);
            }
        }
    }
}
