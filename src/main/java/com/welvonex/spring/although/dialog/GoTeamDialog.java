/*
 * Dialog inviting the user to join a group order. It shows how many members are still missing, the
 * time left and the founder's avatar. setModel writes into views found by initView, so it must be
 * called after initView. It also stores the model as the join button's tag. The click listener
 * reads that tag back and passes the model to GoTeamDialogCallback.dialogGoTeam.
 */
package com.welvonex.spring.although.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.widgets.TextViewFixTouchConsume;

public class GoTeamDialog extends com.galmeno.base.view.BaseDialog {
    private ImageView ivCancel;
    private TextViewFixTouchConsume viewContentNotice;
    private ImageView ivTeamLeader;
    private TextView tvJoinTeam;
    GoTeamDialogCallback dialogCallback;
    private OrderTuansModel model;

    public void setDialogCallback(GoTeamDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public GoTeamDialog(Context context) {
        super(context);
    }

    public GoTeamDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_go_time;
    }

    @Override
    public void initListener() {
        ivCancel.setOnClickListener(click);
        tvJoinTeam.setOnClickListener(click);
    }

    /**
     * Every click dismisses the dialog first. With no callback it stops there. Only the join
     * button whose tag is an OrderTuansModel forwards the model; the cancel icon just closes.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (EmptyUtils.isEmpty(dialogCallback)) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_join_team:

                    if (v.getTag() instanceof OrderTuansModel) {
                        dialogCallback.dialogGoTeam(((OrderTuansModel) v.getTag()));
                    }
                    break;
            }
        }
    };

    public void setModel(OrderTuansModel model) {
        this.model = model;
        // The tag lets the click listener get the model from the clicked view itself.
        tvJoinTeam.setTag(model);
        StringBuffer buffer = new StringBuffer();
        // Builds the notice from the missing member count and the remaining time formatted by
        // TimeUtils.formatTime. For example, 2 missing members gives "还差2人成团,剩余时间" followed by the
        // formatted time.
        buffer.append("还差")
                .append(model.getLastTuanNum())
                .append("人成团")
                .append(",")
                .append("剩余时间")
                .append(TimeUtils.formatTime(Long.valueOf(model.getLastTimeTuan())));

        viewContentNotice.setText(buffer.toString());
        // Universal Image Loader fetches the founder's avatar into ivTeamLeader using the shared
        // adapter display options.
        ImageLoader.getInstance().displayImage(model.getFounderInfo().getAvatar(),
                ivTeamLeader, ImageLoaderConfig.initAdapterOptions());

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ivCancel = (ImageView) mAllLayout.findViewById(R.id.iv_cancel_dialog);
        viewContentNotice = (TextViewFixTouchConsume) mAllLayout.findViewById(R.id.view_content_notice);
        ivTeamLeader = (ImageView) mAllLayout.findViewById(R.id.iv_team_leader);
        tvJoinTeam = (TextView) mAllLayout.findViewById(R.id.tv_join_team);
    }

    public interface GoTeamDialogCallback {
        void dialogGoTeam(OrderTuansModel model);
    }

}
