/*
 * Shows one project: its name as the title, a follow toggle, and a row of equal-width tabs that
 * switch fragments inside fl_project_content. initBundleData takes the project from IntentParams,
 * and initData builds everything only when a project is present. Each tab tap goes through
 * showPosition, which shows that tab's fragment and posts a ProjectEvent carrying the tab index
 * and the project over the event bus. Follow taps ask the presenter to follow or unfollow, and its
 * callbacks update isFollow, set Config.isForceData and refresh the label. Back hands the project
 * to the presenter as the activity's result.
 */
package com.welvonex.spring.although.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.event.ProjectEvent;
import com.welvonex.spring.although.fragment.FragmentControllerFactory;
import com.welvonex.spring.although.iview.project.IProjectDetailView;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.presenter.project.ProjectDetailPresenter;
import com.welvonex.spring.although.utils.BaseFragmentController;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.SkipUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ProjectActivity extends AppBaseActivity<ProjectDetailPresenter> implements IProjectDetailView {

    @Bind(R.id.view_indicator)
    MagicIndicator viewIndicator;
    @Bind(R.id.ll_choose_tab)
    LinearLayout llChooseTab;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.fl_project_content)
    FrameLayout flProjectContent;

    @Bind(R.id.ll_add_follow)
    LinearLayout llAddFollow;
    @Bind(R.id.tv_project_follow)
    TextView tvProjectFollow;
    /**
     * Created only in initData when a project exists, which is why onStart and onDestroy check it
     * before use.
     */
    private BaseFragmentController controller;
    /**
     * Tab titles from DataUtils; their count sets how many tabs the navigator builds.
     */
    private List<String> mDataList;
    /**
     * Moves the indicator to the selected tab. Title taps update it before the fragment switch.
     */
    FragmentContainerHelper fragmentContainerHelper;
    /**
     * Read by the title, the follow toggle, every ProjectEvent and the result sent back on finish.
     */
    private ProjectGetContent projectGetContent;


    public ProjectActivity() {
    }

    @Override
    protected ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter(this, this, this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        // The only place projectGetContent is assigned.
        projectGetContent = params.getProjectGetContent();
    }

    @Override
    public void initData() {
        // Without a project nothing below runs: there is no title, no tabs and no controller, so
        // onStart and onDestroy skip the controller.
        if (!EmptyUtils.isEmpty(projectGetContent)) {
            setFollow();
            setTitle(projectGetContent.getName());
            mDataList = DataUtils.initProjectTitle();
            // showPosition later asks this controller to show one fragment per tab index inside
            // fl_project_content.
            controller = FragmentControllerFactory.getFragment(4, getSupportFragmentManager(),
                    R.id.fl_project_content);
            CommonNavigator commonNavigator = new CommonNavigator(this);

            fragmentContainerHelper = new FragmentContainerHelper(viewIndicator);
            // Marks tab 0 as selected before any tap, which matches the default showPosition of 0
            // that onStart re-applies.
            fragmentContainerHelper.handlePageSelected(0);
            // Adjust mode together with a title weight of 1 spreads the tabs evenly across the
            // width.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(mDataList.get(index));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#D7AE77"));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The indicator is updated first, then showPosition switches the
                            // fragment and posts the event. Index is final, so each title keeps
                            // its own position.
                            fragmentContainerHelper.handlePageSelected(index);
                            showPosition(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the underline at the fixed 60dp width set below rather
                    // than at each title's width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(UIUtil.dip2px(context, 60));
                    indicator.setColors(Color.parseColor("#D7AE77"));
                    return indicator;
                }

                @Override
                public float getTitleWeight(Context context, int index) {
                    return 1f;
                }
            });
            viewIndicator.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The divider is a ColorDrawable with no color set. It only supplies a 15dp intrinsic
            // width, which leaves a 15dp gap between neighbouring titles but none before the first
            // or after the last.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return UIUtil.dip2px(ProjectActivity.this, 15);
                }
            });
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applies the last selected tab each time the activity starts with a controller. The
        // fragment is shown again and the event is posted again, with tab 0 on the first start.
        if (EmptyUtils.isNotEmpty(controller))
            showPosition(showPosition);

    }

    /**
     * Last tab shown; it starts at 0 and is re-applied by onStart.
     */
    private int showPosition;

    /**
     * Stores the index for onStart, shows that tab's fragment and posts a ProjectEvent with the
     * index as its type and the current project, so listeners get the project each time a tab is
     * shown. The controller must already exist; the callers are title taps, which exist only after
     * initData built it, and onStart after its null check.
     */
    private void showPosition(int position) {
        showPosition = position;
        controller.showFragment(position);
        ProjectEvent event = new ProjectEvent();
        event.setType(position);
        event.setProjectGetContent(projectGetContent);
        EventBusManager.post(event);
    }


    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller stays null when no project was passed, hence the check.
        if (EmptyUtils.isNotEmpty(controller))
            controller.onDestroy();
    }

    /**
     * Does nothing unless SkipUtils.isAllowLoadingData allows it. An isFollow of 1 sends an
     * unfollow request and any other value sends a follow request. The local flag changes only
     * when the presenter calls back, not here.
     */
    @OnClick(R.id.ll_add_follow)
    public void onClick() {
        if (SkipUtils.isAllowLoadingData(this)) {
            if (projectGetContent.getIsFollow() == 1) {
                mvpPresenter.dataiItemUnFollow(projectGetContent.getId());
            } else
                mvpPresenter.dataiItemFollow(projectGetContent.getId());
        }
    }

    @Override
    public void dataiItemFollow() {
        projectGetContent.setIsFollow(1);
        Config.isForceData = true;
        setFollow();
    }

    @Override
    public void dataiItemUnFollow() {
        Config.isForceData = true;
        projectGetContent.setIsFollow(0);
        setFollow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOverride = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishCurrentPage();
                isOverride = true;
                break;
            default:
                isOverride = super.onKeyDown(keyCode, event);
                break;
        }
        return isOverride;
    }

    @Override
    protected void finishCurrentPage() {
        IntentParams params = new IntentParams();
        if (EmptyUtils.isNotEmpty(projectGetContent)) {
            params.setTempObject(projectGetContent);
        }
        mvpPresenter.setResult(params, this);
    }

    private void setFollow() {
        // Only the label text differs between the two states; both use the icon_project_bg
        // background.
        if (projectGetContent.getIsFollow() == 1) {
            tvProjectFollow.setText("取消关注该项目");
            llAddFollow.setBackgroundResource(R.mipmap.icon_project_bg);
        } else {
            tvProjectFollow.setText("关注该项目");
            llAddFollow.setBackgroundResource(R.mipmap.icon_project_bg);
        }
    }
}
