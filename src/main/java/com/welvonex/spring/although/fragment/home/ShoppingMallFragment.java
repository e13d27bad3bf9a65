/*
 * Shows a searchable product list under four top tabs (location, project, sort, filter) that all
 * edit one shared ShoppingUploadParams and re-query through the presenter. A choice made in a
 * popup, the project panel or the city screen comes back through a callback (sort, filter,
 * tabContent, onActivityResult). The callback updates params, relabels its tab through
 * initServerData, then calls getData, whose results return in productListGet and go to
 * ListViewHelper. The field type records whether a response is a first page or a next page. Views
 * must be bound before initData, and bus events arrive only between onViewCreated and
 * onDestroyView.
 */
package com.welvonex.spring.although.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.choose.ChooseActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.adapter.search.SearchShoppingAdapter;
import com.welvonex.spring.although.adapter.shopping.TabAdapter;
import com.welvonex.spring.although.adapter.shopping.TabContentAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.home.IShoppingMallView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.MoreTagsModel;
import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.popu.FilterPopup;
import com.welvonex.spring.although.popu.SortPopup;
import com.welvonex.spring.although.presenter.home.ShoppingMallPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.ResultUtils;
import com.welvonex.spring.although.widgets.DefaultView;
import com.welvonex.spring.although.widgets.home.ShoppingMallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物广场
 */
public class ShoppingMallFragment extends AppBaseMvpFragment<ShoppingMallPresenter> implements TabContentAdapter.TabContentCallback, FilterPopup.FilterCallback, SortPopup.SortCallback, IShoppingMallView, PullToRefreshBase.OnRefreshListener2 {


	@Bind(R.id.view_shopping_location)
	ShoppingMallView viewShoppingLocation;

	@Bind(R.id.view_shopping_project)
	ShoppingMallView viewShoppingProject;

	@Bind(R.id.view_shopping_sort)
	ShoppingMallView viewShoppingSort;

	@Bind(R.id.view_shopping_filter)
	ShoppingMallView viewShoppingFilter;

	@Bind(R.id.ll_show_tab)
	LinearLayout llShowTab;

	@Bind(R.id.ll_show_content)
	LinearLayout llShowContent;

	@Bind(R.id.lv_left_tab)
	ListView lvLeftTab;

	@Bind(R.id.lv_content)
	ListView lvContent;

	@Bind(R.id.ll_top_choose_tab)
	LinearLayout llTopChooseTab;

	@Bind(R.id.lv_pull_list)
	PullToRefreshListView lvPullList;

	private TabAdapter tabAdapter;
	private List<SubItemMenuModel> models;
	private TabContentAdapter tabContentAdapter;
	private List<SubItemMenuModel> tabContentModels;
	private ShortCutentranceListModel.ShortcutEntranceBean shortcutEntranceBean;
	private SortPopup sortPopup;
	private FilterPopup filterPopup;
	private List<SubItemMenuModel> itemList; //分类数据
	private List<ProductContentModel> shoppingModels = new ArrayList<>();
	private SearchShoppingAdapter shoppingAdapter;
	private ListViewHelper helper = new ListViewHelper();
	/**
	 * 1 means the next response is a first page (pull-down or any page-0 request) and 2 means a
	 * pull-up next page; productListGet passes it to ListViewHelper and shows the empty view only
	 * for 1.
	 */
	private int type = 1;
	/**
	 * tabContent clears and refills this single list and gives the same instance to params, so it
	 * holds at most one project ID.
	 */
	private List<Integer> projectIds = new ArrayList<>();
	/**
	 * Shared query state; -1 for sort type or isTuan and an empty item ID list mean no choice,
	 * which initTabStyle reads to decide which tabs appear checked.
	 */
	private ShoppingUploadParams params = new ShoppingUploadParams();
	private DialogUtils dialogUtils;
	private DefaultView defaultView;  // 默认的界面

	@Override
	protected ShoppingMallPresenter createPresenter() {
		return new ShoppingMallPresenter(getContext(), this, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Paired with unregister in onDestroyView, so MainEvent is handled only while the bound
		// views exist.
		EventBusManager.register(this);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusManager.unregister(this);
		ButterKnife.unbind(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shopping_mall;
	}

	@Override
	public void bindKnife() {
		ButterKnife.bind(this, getRootView());
	}

	@Override
	public void initView() {
		defaultView = new DefaultView(getActivity());   //初始化没有数据的时候显示的View
		defaultView.setType(2);
	}

	@Override
	public void initData() {
		dialogUtils = new DialogUtils(getContext());
		models = new ArrayList<>();
		// A fresh list replaces the field's initial one; shoppingAdapter is built afterwards, so
		// it wraps this list.
		shoppingModels = new ArrayList<>();
		tabContentModels = new ArrayList<>();
		tabContentAdapter = new TabContentAdapter(getContext(), R.layout.layout_item_tab_content, tabContentModels);
		tabContentAdapter.setTabContentCallback(this);
		lvContent.setAdapter(tabContentAdapter);
		tabAdapter = new TabAdapter(getContext(), R.layout.layout_item_tab, models);
		lvLeftTab.setAdapter(tabAdapter);
		initShoppingMallData();
		shoppingAdapter = new SearchShoppingAdapter(getActivity(), R.layout.layout_item_search_shopping, shoppingModels);
		lvPullList.setAdapter(shoppingAdapter);
	}


	/**
	 * 初始化数据
	 */
	public void initShoppingMallData() {
		// Without a known city, the default city text is used for both the label and the query.
		if (EmptyUtils.isNotEmpty(Config.city)) {
			viewShoppingLocation.setIConText(Config.city);
			params.setCityName(Config.city);
		} else {
			viewShoppingLocation.setIConText("北京");
			params.setCityName("北京");
		}
		viewShoppingProject.setIConText("全部项目");
		viewShoppingSort.setIConText("排序");
		viewShoppingFilter.setIConText("全部筛选");
		// Resets every filter to its "none" value; later tab styling depends on these exact
		// sentinels.
		params.setItemIds(new ArrayList<Integer>());
		params.setSortType(-1);
		params.setIsTuan(-1);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventHome(MainEvent event) {
		// Only type 2 events concern this screen. A refresh event that carries a shortcut resets
		// the filters, then applies it: shortcut type 0 sets group filter 1, and type 1 selects
		// the project whose ID is the shortcut's jump code.
		if (2 == event.getType()) {
			if (event.isRefreshData()) {
				ShortCutentranceListModel.ShortcutEntranceBean shortcutEntranceBean = event.getShortcutEntranceBean();
				if (EmptyUtils.isNotEmpty(shortcutEntranceBean)) {
					initShoppingMallData();
					switch (shortcutEntranceBean.getType()) {
						case 0:
							filter(1, "支持拼团");
							break;
						case 1:
							SubItemMenuModel model = new SubItemMenuModel();
							model.setId(shortcutEntranceBean.getJumpCode());
							model.setName(shortcutEntranceBean.getDesc());
							tabContent(model);
							break;
					}

				}
			} else {
				// Otherwise data is loaded lazily. The category list is requested with isShow
				// false, so itemList keeps the product panel, and page 0 is requested only when no
				// product rows exist yet.
				if (EmptyUtils.isEmpty(itemList)) {
					mvpPresenter.getItemList(false);
				}
				if (EmptyUtils.isNotEmpty(shoppingAdapter)) {
					if (shoppingAdapter.getCount() == 0) {
						getData(0);
					}
				} else {
					getData(0);
				}
			}
		}
	}


	private void initTabStyle() {
		// Each tab's checked state follows whether params holds a choice for it, and an unchecked
		// tab gets its default label back.
		if (params.getSortType() != -1) {
			viewShoppingSort.setChecked(true);
		} else {
			viewShoppingSort.setChecked(false);
			viewShoppingSort.setIConText("排序");
		}

		if (params.getIsTuan() != -1) {
			viewShoppingFilter.setChecked(true);
		} else {
			viewShoppingFilter.setChecked(false);
			viewShoppingFilter.setIConText("全部筛选");
		}

		if (EmptyUtils.isNotEmpty(params.getItemIds())) {
			viewShoppingProject.setChecked(true);
		} else {
			viewShoppingProject.setChecked(false);
			viewShoppingProject.setIConText("全部项目");
		}
	}

	public void setCheckPhoto(int type) {
		// The tabs are first synced to params, then the tab for type 1, 2 or 3 is forced on so the
		// tab whose panel or popup is open stays highlighted; type 0 only syncs.
		initTabStyle();
		switch (type) {
			case 0:

				break;
			case 1:
				if (!viewShoppingProject.isChecked()) {
					viewShoppingProject.setChecked(true);
				}
				break;
			case 2:
				if (!viewShoppingSort.isChecked()) {
					viewShoppingSort.setChecked(true);
				}
				break;
			case 3:
				if (!viewShoppingFilter.isChecked()) {
					viewShoppingFilter.setChecked(true);
				}
				break;
			default:
				break;
		}
	}


	@Override
	public void setListener() {
		lvPullList.setOnRefreshListener(this);
		lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				IntentParams params = new IntentParams();
				// The row position goes through ListViewHelper before indexing the adapter, rather
				// than being used directly.
				ProductContentModel model = shoppingAdapter.getItem(helper.getPosition(true, position));
				params.setProductContentModel(model);
				ActivitySkip productSkip = new ActivitySkip(ProductDetailActivity.class, getActivity());
				productSkip.startActivity(params);
			}
		});

		lvLeftTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SubItemMenuModel menuModel = tabAdapter.getItem(position);
				tabAdapter.setSelect(position);
				List<SubItemMenuModel> subItemMenuModels = menuModel.getTags();
				// A category's own entry is put first in its tag list with showAll set, so the
				// content list can offer the whole category. A null list is created and stored on
				// the model first. Checking isShowAll on the head item stops a repeat click from
				// adding the entry twice. Position 0 is the "全部项目" entry from setCheckAll, whose
				// list already holds "查看全部", so it is left as is.
				if (EmptyUtils.isEmpty(subItemMenuModels)) {
					if (subItemMenuModels == null) {
						subItemMenuModels = new ArrayList<>();
						menuModel.setTags(subItemMenuModels);
					}
					menuModel.setShowAll(true);
					subItemMenuModels.add(0, menuModel);
				} else {
					if (position != 0) {
						if (!subItemMenuModels.get(0).isShowAll()) {
							menuModel.setShowAll(true);
							subItemMenuModels.add(0, menuModel);
						}
					}
				}
				tabContentAdapter.replaceAll(subItemMenuModels);
			}
		});
	}


	@OnClick({R.id.view_shopping_location, R.id.view_shopping_project, R.id.view_shopping_sort, R.id.view_shopping_filter})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.view_shopping_location:   //选择地址
				// Location, sort and filter first switch back to the product panel if the project
				// panel is open, since showType(0) is what hides it.
				if (llShowContent.getVisibility() == View.GONE) {
					showType(0);
				}
				setCheckPhoto(0);
				IntentParams params = new IntentParams();
				params.setShoppingParams(this.params);
				ActivitySkip chooseCity = new ActivitySkip(ChooseActivity.class, getActivity());
				// Request code 1 is sent, but onActivityResult matches the result code 262
				// instead.
				chooseCity.startActivityForResult(this, params, 1);
				break;

			case R.id.view_shopping_project:    //选择项目
				// The project tab toggles panels: from the product view it opens the project
				// panel, fetching categories first with isShow true if none are loaded; from the
				// project panel it returns to products.
				if (llShowContent.getVisibility() == View.VISIBLE) {
					if (EmptyUtils.isEmpty(itemList)) {
						mvpPresenter.getItemList(true);
					} else {
						showType(1);
					}
				} else {
					showType(0);
				}

				break;
			case R.id.view_shopping_sort:   //选择排序
				if (llShowContent.getVisibility() == View.GONE) {
					showType(0);
				}
				setCheckPhoto(2);
				showPopupSort(llTopChooseTab);
				break;
			case R.id.view_shopping_filter:    //选择筛选
				if (llShowContent.getVisibility() == View.GONE) {
					showType(0);
				}
				setCheckPhoto(3);
				showFilterPopup(llTopChooseTab);
				break;

			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			case 262:    //选择地址
				IntentParams params = ResultUtils.getParams(data);
				if (EmptyUtils.isNotEmpty(params.getShoppingParams())) {
					// The returned object replaces params entirely, so every filter chosen on the
					// city screen takes effect; the location label is updated and page 0 is
					// fetched again.
					this.params = params.getShoppingParams();
					settingCityName();
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void settingCityName() {
		viewShoppingLocation.setText(params.getCityName());
		getData(0);
	}


	/**
	 * 创建筛选
	 */
	private void showFilterPopup(View parent) {
		filterPopup = new FilterPopup(getActivity());
		// The popup opens just below the anchor bar, offset by its measured height, and reports
		// sort, filter or dismiss back here once it has the callback and the current params.
		filterPopup.setOffsetY(parent.getMeasuredHeight());
		filterPopup.setRelativeToAnchorView(true);
		filterPopup.showPopupWindow(parent);
		filterPopup.setCallback(this);
		filterPopup.setShoppingUploadParams(this.params, DataUtils.initTagModels());
	}


	/**
	 * 创建弹框
	 *
	 * @param parent
	 */
	private void showPopupSort(View parent) {
		sortPopup = new SortPopup(getActivity());
		sortPopup.setOffsetY(parent.getMeasuredHeight());
		sortPopup.setRelativeToAnchorView(true);
		sortPopup.showPopupWindow(parent);
		sortPopup.setSortCallback(this);
		sortPopup.setShoppingUploadParams(this.params, DataUtils.initSortOne());
	}

	private void showType(int type) {
		switch (type) {
			// Case 0 shows products, hides the project panel, and passes params to the content
			// adapter; case 1 does the reverse.
			case 0:
				setCheckPhoto(0);
				llShowTab.setVisibility(View.GONE);
				llShowContent.setVisibility(View.VISIBLE);
				tabContentAdapter.setShoppingUploadParams(params);
				break;
			case 1:
				setCheckPhoto(1);
				llShowTab.setVisibility(View.VISIBLE);
				llShowContent.setVisibility(View.GONE);
				break;
		}
	}


	@Override
	public void itemList(MoreTagsModel model, boolean isShow) {
		if (EmptyUtils.isEmpty(itemList)) {
			itemList = new ArrayList<>();
		} else {
			itemList.clear();
		}
		// A null tag list leaves itemList empty and changes no panel.
		if (model.getTags() == null) {
			return;
		}
		itemList = model.getTags();
		// setCheckAll inserts into the model's own list, so model.getTags() now starts with
		// "全部项目". As a result, this branch always runs after the null check, and subModels is that
		// entry's one-item "查看全部" list, which fills both adapters.
		setCheckAll();
		if (!EmptyUtils.isEmpty(model.getTags())) {
			if (isShow) {
				showType(1);
			} else {
				showType(0);
			}
			List<SubItemMenuModel> subModels = model.getTags().get(0).getTags();
			if (!EmptyUtils.isEmpty(subModels)) {
				tabContentAdapter.replaceAll(subModels);
				tabAdapter.replaceAll(model.getTags());
			}
		}
	}

	/**
	 * ID -1 on both the entry and its child is what tabContent reads as "no project filter".
	 */
	public void setCheckAll() {
		SubItemMenuModel menu = new SubItemMenuModel();
		menu.setId(-1);
		menu.setName("全部项目");
		List<SubItemMenuModel> temp = new ArrayList<>();
		SubItemMenuModel subItem = new SubItemMenuModel();
		subItem.setName("查看全部");
		subItem.setId(-1);
		temp.add(subItem);
		menu.setTags(temp);
		itemList.add(0, menu);
	}

	@Override
	public void productListGet(List<ProductContentModel> models) {
		shoppingModels = models;
		helper.loadData(lvPullList, shoppingModels, shoppingAdapter, type);
		// The empty view appears only when a first page comes back empty; an empty next page keeps
		// the rows already shown.
		if (type == 1 && EmptyUtils.isEmpty(models)) {
			lvPullList.setEmptyView(defaultView);     //设置没有数据的View
		} else {
			lvPullList.removeView(defaultView);       //移除没有数据的View
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		type = 1;
		getData(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		type = 2;
		// The value ListViewHelper derives from the adapter is passed as the page, so a next page
		// never uses 0.
		getData(helper.getSize(shoppingAdapter));
	}

	private void getData(int page) {
		if (page == 0) {
			// Page 0 always forces a first-page response, so callers that restart the list need
			// not set type.
			type = 1;
		}
		mvpPresenter.productListGet(page, params);
	}

	@Override
	public void sort(int type, String value) {
		params.setSortType(type);
		setCheckPhoto(0);
		this.type = 1;
		initServerData(2, value);
		switch (type) {
			// Sort type 3 also needs coordinates. When Config.lat or lon is 0, a dialog is shown
			// and params keeps its earlier coordinates, but the request is still sent.
			case 3:
				if (Config.lat != 0 && Config.lon != 0) {
					params.setLat(Config.lat);
					params.setLon(Config.lon);
				} else {
					dialogUtils.showDialog(DialogUtils.MESSAGE1);
				}
				break;
		}
		getData(0);
	}

	@Override
	public void dismissSort() {
		setCheckPhoto(0);
	}

	@Override
	public void filter(int filterType, String value) {
		// A choice from the filter popup restarts the list the same way sort does, relabelling the
		// filter tab first.
		type = 1;
		params.setIsTuan(filterType);
		setCheckPhoto(0);
		initServerData(3, value);
		getData(0);
	}

	@Override
	public void dismissFilterPopup() {
		setCheckPhoto(0);
	}


	@Override
	public void tabContent(SubItemMenuModel model) {
		// Example: a model with ID 12 and name N gives projectIds [12] and the project tab text N.
		// ID -1 leaves the list empty, meaning all projects, with the label "全部项目".
		if (EmptyUtils.isNotEmpty(projectIds)) {
			projectIds.clear();
		}
		params.setSubItemMenuModel(model);
		setCheckPhoto(0);
		if (model.getId() == -1) {   //查看所有项目id
			params.setItemIds(projectIds);
			getData(0);
			showType(0);
			initServerData(1, "全部项目");
		} else {
			projectIds.add(model.getId());
			params.setItemIds(projectIds);
			showType(0);
			getData(0);
			initServerData(1, model.getName());
		}
	}


	/**
	 * 更新顶部标签的文字
	 *
	 * @param type
	 * @param value
	 */
	public void initServerData(int type, String value) {  //type 1 修改项目  2修改排序  3 修改筛选
		// For sort and filter, the default choices "综合排序" and "全部" leave the current label
		// unchanged.
		switch (type) {
			case 0:   //修改地址
				viewShoppingLocation.setText(value);
				break;
			case 1:
				viewShoppingProject.setText(value);
				break;
			case 2:
				if (!"综合排序".equals(value)) {
					viewShoppingSort.setText(value);
				}
				break;
			case 3:
				if (!"全部".equals(value)) {
					viewShoppingFilter.setText(value);
				}
				break;
		}
	}
}
