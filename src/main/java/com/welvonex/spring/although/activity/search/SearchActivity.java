/*
 * Hosts a search box above a row of tab titles that swap fragments in one container. The start tab
 * and any query come from the launching bundle, initData builds the tab bar and fragment
 * controller, and onStart shows the saved tab. Switching tabs or submitting text posts a
 * SearchEvent on the event bus, carrying the current tab as its type and any non-empty query.
 */
package com.welvonex.spring.although.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.KeyBoardUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.event.SearchEvent;
import com.welvonex.spring.although.fragment.FragmentControllerFactory;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.utils.BaseFragmentController;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.HistoryUtils;
import com.welvonex.spring.although.widgets.home.SearchView;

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

/**
 * 搜索
 */
public class SearchActivity extends AppBaseActivity implements SearchView.SearchCallback {

    @Bind(R.id.view_indicator)
    MagicIndicator viewIndicator;
    @Bind(R.id.view_search)
    SearchView viewSearch;

    private BaseFragmentController controller;//Fragment控制类
    /**
     * Tab titles from DataUtils.initTitle. The list's size fixes the tab count, and each index is
     * also the fragment index shown.
     */
    private List<String> mDataList;
    /**
     * 搜索框内的文字
     */
    private String searchText;
    /**
     * Index of the current tab. It is seeded from the bundle's type and updated by showPosition,
     * so onStart restores the last chosen tab.
     */
    private int showPosition;

    /**
     * 页码指示器的帮助类
     */
    FragmentContainerHelper fragmentContainerHelper;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Where dark status-bar icons are supported, uses a white bar with dark font; otherwise falls
     * back to the color_000000 bar without changing the icon colour.
     */
    @Override
    protected void initImmersionBar() {
        setStatusHeightBar();
        mImmersionBar = ImmersionBar.with(this);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarColor(R.color.white);
            mImmersionBar.statusBarDarkFont(true).init();
        } else {
            mImmersionBar.statusBarColor(R.color.color_000000);
            mImmersionBar.init();
        }
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Both the starting tab and any pre-filled query come from one IntentParams object in the
        // bundle.
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        showPosition = params.getType();
        searchText = params.getSearchText();
    }

    @Override
    public void initView() {
        viewSearch.setHint(UIUtils.getString(R.string.search_hint), false);
        // Pre-fills the box only when the bundle carried text; otherwise the hint shows.
        if (EmptyUtils.isNotEmpty(searchText)) {
            viewSearch.setText(searchText);
        }
        viewSearch.setSearchCallback(this);
    }

    @Override
    public void initData() {
        mDataList = DataUtils.initTitle();
        // Factory key 3 picks the controller that swaps fragments inside fl_search_layout.
        controller = FragmentControllerFactory.getFragment(3, getSupportFragmentManager(), R.id.fl_search_layout);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        fragmentContainerHelper = new FragmentContainerHelper(viewIndicator);
        // Adjust mode spreads the titles across the bar, and with a weight of 1.0 for every title
        // each tab gets an equal share.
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
                        // Moves the indicator, then calls showPosition, which selects the same
                        // index again, swaps the fragment and posts a SearchEvent for that tab.
                        fragmentContainerHelper.handlePageSelected(index);
                        showPosition(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at a fixed 45dp under the selected title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 45));
                linePagerIndicator.setColors(Color.parseColor("#D7AE77"));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        viewIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Adds a blank 15dp-wide divider between titles only, not before the first or after the
        // last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SearchActivity.this, 15);
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * Runs on every start, including a return from another screen, so the current tab is shown
     * again and its event is reposted. It relies on initData having created the helper and
     * controller.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showPosition(showPosition);
    }

    /**
     * 页面切换显示
     */
    private void showPosition(int position) {
        // Records the index, syncs the indicator and shows the fragment before posting, so the
        // event goes out with that tab visible.
        showPosition = position;
        fragmentContainerHelper.handlePageSelected(position);
        controller.showFragment(position);
        SearchEvent event = new SearchEvent();
        // With empty text the product name stays unset, so the event carries only the tab type.
        if (EmptyUtils.isNotEmpty(searchText)) {
            event.setProductName(searchText);
        }
        event.setType(position);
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
        if (EmptyUtils.isNotEmpty(controller)) {
            controller.onDestroy();
        }
    }

    /**
     * Receives submitted text from the search box. Non-empty text is saved to history and flagged
     * as a refresh. Empty text still posts an event for the current tab, but with no name or
     * refresh flag. The stored text is reused by later tab switches.
     */
    @Override
    public void searchText(String text) {
        this.searchText = text;
        SearchEvent event = new SearchEvent();
        if (EmptyUtils.isNotEmpty(this.searchText)) {
            event.setProductName(this.searchText);
            HistoryUtils.save(HistoryUtils.getHos(this), text, this);
            event.setRefresh(true);
        }
        event.setType(showPosition);
        EventBusManager.post(event);
    }

    @Override
    public void searchHide() {
        KeyBoardUtils.hideInputForce(this);
        finish();
    }

    @Override
    public void rightSearchBack() {
        finish();
    }
}
