/*
 * Builds one LinearLayout row per OrderTuansModel for a marquee, inflated from
 * layout_item_product_detial_team, showing the founder's avatar and nickname plus how many people
 * are still needed and the time left. Before a row is bound, generateMarqueeItemView passes the
 * item through orderTuanModel, which swaps it for the entry with the same order id in the list
 * given to setTempData. The go-team button of every row shares one listener, which reads the row's
 * model back from the view tag and hands it to the callback set through setRegimentCallback.
 */
package com.welvonex.spring.although.widgets.marque;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.TimeUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.shopping.RegimentAdapter;
import com.welvonex.spring.although.model.http.shopping.FounderInfoModel;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class ComplexViewMF extends MarqueeFactory<LinearLayout, OrderTuansModel> {
	
	private LayoutInflater inflater;
    public void setRegimentCallback(RegimentAdapter.RegimentCallback regimentCallback) {
        this.regimentCallback = regimentCallback;
    }

    private RegimentAdapter.RegimentCallback regimentCallback;
    /**
     * Replacement models looked up by order id when rows are built; while null or empty, items are
     * shown exactly as passed in.
     */
    private List<OrderTuansModel> tempModels;

    public void setTempData(List<OrderTuansModel> tempModels) {
        this.tempModels = tempModels;
    }

    /**
     * Only adds a log line after the base marquee behaviour runs.
     */
    @Override
    public void notifyObservers ( Object data ) {
        super.notifyObservers(data);

        LogUtil.logE("-------------data---------------");
    }

    public ComplexViewMF ( Context mContext ) {
		super(mContext);
		inflater = LayoutInflater.from(mContext);
        // Display options are built once here and reused for every avatar load.
        options = ImageLoaderConfig.initAdapterOptions();
    }
    DisplayImageOptions options;
	@Override
	public LinearLayout generateMarqueeItemView(OrderTuansModel item) {
        LogUtil.logE("------------------" + item.getLastTimeTuan());

        // The swap happens before anything is bound, so the texts, avatar and button tag all come
        // from the replacement model when one matches.
        OrderTuansModel model = orderTuanModel(item);
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.layout_item_product_detial_team, null);
        FounderInfoModel founder = model.getFounderInfo();
		ImageView ivHeaer=(ImageView) mView.findViewById(R.id.iv_header_top);
		TextView tvTeamName=(TextView) mView.findViewById(R.id.tv_team_name);
		TextView tvTeamTime=(TextView) mView.findViewById(R.id.tv_team_time);
		TextView tvGoTime=(TextView) mView.findViewById(R.id.tv_go_team);
        tvGoTime.setOnClickListener(listener);
        // The tag carries the row's model so the one shared listener can tell which row was
        // tapped.
        tvGoTime.setTag(model);
        // Without founder info the avatar and name keep whatever the inflated layout shows.
        if (EmptyUtils.isNotEmpty(founder)) {
            ImageLoader.getInstance().displayImage(founder.getAvatar(),ivHeaer,options);
            tvTeamName.setText(founder.getNickName());
        }

        StringBuffer buffer=new StringBuffer();
        // Reads as "still N people short of forming a group, time left T"; with getLastTuanNum 2
        // it starts "还差2人成团", followed by TimeUtils.formatTime of the remaining time converted
        // with Long.valueOf.
        buffer.append("还差").append(model.getLastTuanNum()).append("人成团").append(",剩余时间").append(TimeUtils.formatTime(Long.valueOf(model.getLastTimeTuan())));
        tvTeamTime.setText(buffer.toString());
		return mView;
	}
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // With no callback set, taps are ignored.
            if (EmptyUtils.isEmpty(regimentCallback)) return;

            switch (v.getId()){
                case R.id.tv_go_team:
                    if (v.getTag() instanceof  OrderTuansModel){
                        regimentCallback.goTeam((OrderTuansModel) v.getTag());
                    }
                    break;
            }

        }
    };


    /**
     * 刷新参团信息
     */
    public OrderTuansModel orderTuanModel(OrderTuansModel model){

        // Returns the input unchanged when no replacement list has been set or the list is empty.
        if (EmptyUtils.isEmpty(tempModels))return model;

        // The first entry with a matching order id wins; if none matches, the original item is
        // returned below.
        for (OrderTuansModel _model:tempModels){
            if (_model.getOrderId() == model.getOrderId()){
                return _model;
            }
        }



        return model;
    }

    public interface RegimentCallback{
        //参团
        void goTeam(OrderTuansModel messageModel);
    }

}
