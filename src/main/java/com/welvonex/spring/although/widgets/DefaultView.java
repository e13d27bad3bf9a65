/*
 * Shows an empty-state panel with an icon, a message and an optional action label, inflated from a
 * layout and filled in by type. The constructors run init, initParams and addView in that order,
 * because addView needs both the inflated root view and the layout parameters. setType stores a
 * numeric case and picks the icon and texts through setIConText. The click handler on the action
 * label later reads the same stored type to decide whether to open the consultation screen.
 */
package com.welvonex.spring.although.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.home.ConsultationActivity;

public class DefaultView extends BaseLinearLayout {

    ImageView ivTop;
    TextView tvDefaultNotice;
    TextView tvDefaultOpt;
    /**
     * Case number chosen by setType and read again on each click; until setType is called it stays
     * 0, so a click on the label acts as for case 0.
     */
    private int type;
    private Activity activity;

    public DefaultView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }


    public DefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        // Inflating with a null parent drops the root layout parameters from the XML, so the size
        // set in initParams decides how the panel is laid out.
        rootView = mLayoutInflater.inflate(R.layout.view_show_default, null);
    }

    @Override
    public void addView() {
        viewFinder = new ViewFinder(rootView);
        ivTop = viewFinder.find(R.id.iv_top_default);
        tvDefaultNotice = viewFinder.find(R.id.tv_default_notice);
        tvDefaultOpt = viewFinder.find(R.id.tv_default_opt);
        tvDefaultOpt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs an Activity context to start a screen; with any other context
                // the click is ignored.
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    // Only case 0 leads anywhere, to the consultation screen; every other type
                    // falls through to the empty default.
                    switch (type) {
                        case 0:
                            ActivitySkip questionSkip = new ActivitySkip(ConsultationActivity.class,activity);
                            questionSkip.startActivity();
                            break;
                        default:
                    }
                }
            }
        });
        addView(rootView, layoutParams);
    }


    /**
     * Sets all three parts in one call; a caller can pass an empty string to leave the action
     * label blank.
     */
    public void setIConText(int icon, String text, String bottomNotice) {
        ivTop.setImageResource(icon);
        tvDefaultNotice.setText(text);
        tvDefaultOpt.setText(bottomNotice);
    }

    public void setType(int type) {
        this.type = type;
        // Cases 1 to 11 hide the action label before setting the texts; case 0 leaves its
        // visibility as it is, and numbers outside 0 to 11 only store the type without changing
        // the display.
        switch (type) {
            case 0:
                setIConText(R.mipmap.icon_question_empty, "您暂时没有提问", "去提问");
                break;
            case 1:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无订单", "");
                break;
            case 2:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "未查询到产品", "");
                break;
            case 3:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无已购项目", "");
                break;
            case 4:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无推荐", "");
                break;
            case 5:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_search_empty, "抱歉，没有为您找到相关的内容\n要不要换个词试试", "去提问");
                break;
            case 6:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_search_empty, "暂无关注项目，请添加关注项目", "");
                break;
            case 7:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无相关药品", "");
                break;
            case 8:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无相关的医生和机构", "");
                break;
            case 9:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无相关的医生", "");
                break;
            case 10:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无相关的机构", "");
                break;
            case 11:
                tvDefaultOpt.setVisibility(GONE);
                setIConText(R.mipmap.icon_default_pic, "暂无卡券", "");
                break;
        }
    }

    /**
     * 创建每个Item的布局参数
     */
    @Override
    public void initParams() {
        // Fills the parent in both directions so the panel covers the whole area it is placed in.
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
