/*
 * Lists open group-buy teams, each row showing the founder's avatar and nickname, how many people
 * are still missing, the remaining time and a join button. Every button shares the single listener
 * field and carries its row's item as a tag. The listener passes the tagged item to the
 * RegimentCallback registered through setRegimentCallback. With no callback set, clicks do
 * nothing.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.shopping.FounderInfoModel;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class RegimentAdapter extends QuickAdapter<OrderTuansModel> {

    DisplayImageOptions options;
    /**
     * Receiver for join clicks; it stays null until setRegimentCallback is called.
     */
    private RegimentCallback regimentCallback;

    public void setRegimentCallback(RegimentCallback regimentCallback) {
        this.regimentCallback = regimentCallback;
    }

    public RegimentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public RegimentAdapter(Context context, int layoutResId, List<OrderTuansModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OrderTuansModel item) {
        FounderInfoModel founder = item.getFounderInfo();

        ImageView ivHeaer = helper.getView(R.id.iv_header_top);
        TextView tvTeamName = helper.getView(R.id.tv_team_name);
        TextView tvTeamTime = helper.getView(R.id.tv_team_time);
        TextView tvGoTime = helper.getView(R.id.tv_go_team);
        // The tag is reset on every bind so a recycled button always reports the item currently
        // shown in its row.
        tvGoTime.setOnClickListener(listener);
        tvGoTime.setTag(item);

        if (EmptyUtils.isNotEmpty(founder)) {
            ImageLoader.getInstance().displayImage(founder.getAvatar(), ivHeaer, options);
            tvTeamName.setText(founder.getNickName());
        } else {
            // Without a founder, any pending avatar load for this view is cancelled before the
            // image is cleared, so an image for the previous item cannot arrive afterwards.
            ImageLoader.getInstance().cancelDisplayTask(ivHeaer);
            ivHeaer.setImageDrawable(null);
            tvTeamName.setText("");
        }
        StringBuffer buffer = new StringBuffer();
        // The text joins fixed literals with getLastTuanNum and the remaining time, which is
        // converted with Long.valueOf before TimeUtils.formatTime formats it.
        buffer.append("还差").append(item.getLastTuanNum()).append("人成团").append(",").append("剩余时间").append(TimeUtils.formatTime(Long.valueOf(item.getLastTimeTuan())));
        tvTeamTime.setText(buffer.toString());
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!EmptyUtils.isEmpty(regimentCallback)) {
                switch (v.getId()) {
                    case R.id.tv_go_team:
                        // The instanceof check keeps a missing tag or a tag of another type from
                        // reaching the cast.
                        if (v.getTag() instanceof OrderTuansModel) {
                            regimentCallback.goTeam((OrderTuansModel) v.getTag());
                        }
                        break;
                }
            }
        }
    };

    public interface RegimentCallback {
        void goTeam(OrderTuansModel orderTuansModel);
    }
}
