/*
 * Binds each MeModel to one row of a menu-style list: an optional leading icon, a key label, a
 * trailing arrow, an update dot, a fixed-height row with a bottom gap, and an optional right-hand
 * text whose colour marks an update. Every branch in convert sets both the shown and the hidden
 * state of its view, so a reused row view never keeps the look of the item it showed before.
 */
package com.welvonex.spring.although.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.inner.MeModel;

import java.util.List;

public class MeAdapter extends QuickAdapter<MeModel> {
  public MeAdapter(Context context, int layoutResId) {
    super(context, layoutResId);
  }

  public MeAdapter(Context context, int layoutResId, List<MeModel>
      data) {
    super(context, layoutResId, data);
  }

  @Override protected void convert(BaseAdapterHelper helper, MeModel item) {
    // An icon value of -1 means "no icon"; the image view is hidden rather than given -1 as a
    // resource id.
    if (item.getIcon() == -1) {
      helper.setVisible(R.id.iv_me_icon, false);
    } else {
      helper.setVisible(R.id.iv_me_icon, true);
      helper.setImageResource(R.id.iv_me_icon, item.getIcon());
    }
    helper.setText(R.id.tv_me_key, item.getKey());

    if (item.isHideIcon()) {
      helper.setVisible(R.id.iv_me_pay_next, false);
    } else {
      helper.setVisible(R.id.iv_me_pay_next, true);
    }

    ImageView ivCircleUpdate = helper.getView(R.id.iv_circle_update);
    if (item.isShowCircle()) {
      ivCircleUpdate.setVisibility(View.VISIBLE);
    } else {
      ivCircleUpdate.setVisibility(View.GONE);
    }

    RelativeLayout itemMe = helper.getView(R.id.layout_adapter_item_me);
    int height = UIUtils.getDimens(R.dimen.sh_length_48);
    // A width of -1 is MATCH_PARENT, and the height is the sh_length_48 dimension; new params
    // replace the row's old ones on every bind, so a margin from an earlier item cannot leak in.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
    // Rows flagged setDistance get the margin5 gap below them, all others the line_1 dimension.
    if (item.isSetDistance()){
      int margin = UIUtils.getDimens(R.dimen.margin5);
      params.bottomMargin = margin;
    }else{
      int margin = UIUtils.getDimens(R.dimen.line_1);
      params.bottomMargin = margin;
    }

    itemMe.setLayoutParams(params);

    if (item.isHideRightText()){
      helper.setVisible(R.id.tv_me_right,false);
    }else{
      // Empty text is written as "" rather than skipped, so a reused row does not show the
      // previous item's right-hand text.
      if (EmptyUtils.isNotEmpty(item.getText())){
        helper.setText(R.id.tv_me_right,item.getText());
      }else{
        helper.setText(R.id.tv_me_right,"");
      }
      helper.setVisible(R.id.tv_me_right,true);
    }

    // The colour is set even when the text is hidden, so it is already right if a later bind shows
    // the view.
    if (item.isUpdateColor()){
      helper.setTextColorRes(R.id.tv_me_right, R.color.color_fa863e);
    }else{
      helper.setTextColorRes(R.id.tv_me_right, R.color.color_aaaaaa);
    }


  }
}
