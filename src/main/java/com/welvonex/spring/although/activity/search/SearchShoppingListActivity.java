/*
 * Shows a pull-to-refresh list of products matching search parameters taken from the launching
 * bundle. initData binds the adapter to shoppingModels and asks the presenter for the first page.
 * The presenter answers through productListGet, which hands the rows to ListViewHelper together
 * with type, so pulling down reloads from page 0 and pulling up appends. Tapping a row opens
 * ProductDetailActivity for that product.
 */
package com.welvonex.spring.although.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.adapter.search.SearchShoppingAdapter;
import com.welvonex.spring.although.iview.home.IShoppingMallView;
import com.welvonex.spring.although.model.http.home.MoreTagsModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.home.ShoppingMallPresenter;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索跳转的商品列表
 */
public class SearchShoppingListActivity extends AppBaseActivity<ShoppingMallPresenter> implements PullToRefreshBase.OnRefreshListener2, IShoppingMallView {

    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;

    /**
     * Default instance, replaced by the bundle's shopping params in initBundleData and then sent
     * unchanged with every page request.
     */
    private ShoppingUploadParams params = new ShoppingUploadParams();
    private SearchShoppingAdapter searchShoppingAdapter;
    /**
     * 用于加载的数据
     */
    private List<ProductContentModel> shoppingModels = new ArrayList<>();
    private DialogUtils dialogUtils;
    /**
     * 列表加载数据的标识
     */
    private int type;
    /**
     * Placeholder of type 2, set as the list's empty view only when the first page comes back
     * empty.
     */
    private DefaultView defaultView;
    /**
     * 列表的帮助类
     */
    private ListViewHelper helper = new ListViewHelper();

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected ShoppingMallPresenter createPresenter() {
        // The activity serves as all three constructor arguments.
        return new ShoppingMallPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shopping_list;
    }

    @Override
    public void initView() {
        defaultView = new DefaultView(this);
        defaultView.setType(2);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        this.params = params.getShoppingParams();
    }

    @Override
    public void initData() {
        setTitle("相关产品");
        dialogUtils = new DialogUtils(this);
        // The adapter is built over shoppingModels, the same list object this activity holds.
        searchShoppingAdapter = new SearchShoppingAdapter(this, R.layout.layout_item_search_shopping, shoppingModels);
        lvPullList.setAdapter(searchShoppingAdapter);
        getData(0);
    }

    /**
     * 获取商品列表
     *
     * @param page
     */
    private void getData(int page) {
        // Page 0 always marks the load as fresh (type 1), so the first load from initData is
        // treated like a pull-down.
        if (page == 0) {
            type = 1;
        }
        mvpPresenter.searchProductList(page, params);
    }

    @Override
    public void setListener() {
        lvPullList.setOnRefreshListener(this);
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the clicked row position through helper before using it to index the
                // adapter.
                int temp = helper.getPosition(true, position);
                IntentParams params = new IntentParams();
                ProductContentModel contentModel = searchShoppingAdapter.getItem(temp);
                params.setProductContentModel(contentModel);
                ActivitySkip skip = new ActivitySkip(ProductDetailActivity.class, SearchShoppingListActivity.this);
                skip.startActivity(params);
            }
        });
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void itemList(MoreTagsModel model, boolean isShow) {

    }

    @Override
    public void productListGet(List<ProductContentModel> models) {
        helper.loadData(lvPullList, models, searchShoppingAdapter, type);
        // Only a fresh load with no results shows the empty placeholder; every other response
        // removes it.
        if (type == 1 && EmptyUtils.isEmpty(models)) {
            lvPullList.setEmptyView(defaultView);
        } else {
            lvPullList.removeView(defaultView);
        }
    }

    /**
     * Type 1 makes productListGet treat the response as a fresh list.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.type = 1;
        getData(0);
    }

    /**
     * Marks the load as an append (type 2) and requests the page that helper.getSize reports for
     * the current adapter.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.type = 2;
        getData(helper.getSize(searchShoppingAdapter));
    }
}
