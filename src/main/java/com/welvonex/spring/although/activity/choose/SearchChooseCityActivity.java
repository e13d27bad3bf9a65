/*
 * Shows cities in two panes and returns the tapped one to the calling screen. chooseCity fills the
 * left list with the entries from getPro and keeps getCityGroup as cityArr; tapping tab i fills
 * the right grid with group i, and group 0 is shown first. Tapping a city passes its sname to
 * resultC, which maps 全国 to an empty name and finishes with result code 262. Location runs
 * alongside: once permission is granted an AMap client starts, and a successful fix sets the label
 * and stores the coordinates in Config and shoppingParams; the label itself takes no clicks.
 */
package com.welvonex.spring.although.activity.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galmeno.base.permission.LocationRequest;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.CityUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.choose.TabSearchCityAdapter;
import com.welvonex.spring.although.adapter.choose.TabSearchCityContentAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.iview.choose.IChooseCityView;
import com.welvonex.spring.although.model.http.adviser.ChooseLoanCityModel;
import com.welvonex.spring.although.model.http.adviser.City;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.product.LocsModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.choose.ChooseCityPresenter;
import com.welvonex.spring.although.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchChooseCityActivity extends AppBaseActivity<ChooseCityPresenter>
        implements IChooseCityView, AMapLocationListener {
    @Bind(R.id.lv_left_tab)
    ListView lvLeftTab;
    @Bind(R.id.tv_location_name)
    TextView tvLocationName;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts as an empty instance, so resultC has an object to write into even when initBundleData
     * finds no IntentParams; a bundle that has them replaces it.
     */
    ShoppingUploadParams shoppingParams = new ShoppingUploadParams();
    @Bind(R.id.lv_content)
    GridView lvContent;
    @Bind(R.id.ll_show_tab)
    LinearLayout llShowTab;
    /**
     * Index i holds the cities of left tab i; filled in chooseCity and read by the tab click
     * listener.
     */
    private ArrayList<ArrayList<City>> cityArr;
    private TabSearchCityAdapter tabSearchCityAdapter;
    private TabSearchCityContentAdapter tabSearchCityContentAdapter;
    private LocationRequest locationRequest;
    private DialogUtils dialogUtils;
    private AMapLocation location;
    public List<LocsModel> locsModels = new ArrayList<>();
    private LocsModel model = new LocsModel();

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(this, this, this);
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }

    @Override
    public void loc(List<LocsModel> locs) {

    }

    @Override
    public void chooseCity(ChooseLoanCityModel model) {
        // Tab positions from this list are used as cityArr indexes by the tab click listener.
        tabSearchCityAdapter.replaceAll(model.getPro());

        cityArr = model.getCityGroup();

        // Shows group 0 so the grid matches the first tab when data arrives.
        tabSearchCityContentAdapter.replaceAll(cityArr.get(0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_choose_city;
    }

    @Override
    public void initView() {
        setTitle("选择城市");
        if (EmptyUtils.isNotEmpty(shoppingParams)
                && EmptyUtils.isNotEmpty(shoppingParams.getCityName())) {
        }
    }

    @Override
    public void initData() {
        // Both adapters start empty and are attached before the presenter request, so chooseCity
        // always finds them.
        tabSearchCityAdapter = new TabSearchCityAdapter(this, R.layout.layout_item_tab);
        tabSearchCityContentAdapter = new TabSearchCityContentAdapter(this, R.layout.layout_item_choos_city);
        lvLeftTab.setAdapter(tabSearchCityAdapter);
        lvContent.setAdapter(tabSearchCityContentAdapter);
        dialogUtils = new DialogUtils(this);
        mvpPresenter.cityLoan();
        // A permission denial only shows a toast; mlocationClient then stays null, and onResume,
        // onPause and onDestroy skip it.
        locationRequest = new LocationRequest(this, new LocationRequest.PermissionCallback() {
            @Override
            public void onSuccessful() {
                mlocationClient = new AMapLocationClient(SearchChooseCityActivity.this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(SearchChooseCityActivity.this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // A 10000 ms interval is set, but onLocationChanged stops updates after the first
                // successful fix.
                mLocationOption.setInterval(10000);
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            }

            @Override
            public void onFailure() {
                ToastUtils.show(SearchChooseCityActivity.this, "获取定位权限失败");
            }
        });
        locationRequest.request();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client; stopLocation alone leaves the local location service alive.
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Without IntentParams in the bundle, the default empty shoppingParams is kept.
        IntentParams obj = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(obj)) {
            shoppingParams = obj.getShoppingParams();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mlocationClient != null) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the updates that onPause stopped.
        if (mlocationClient != null) {
            // Unlike ChooseActivity, this starts without an isStarted check, so every resume asks
            // for a fresh fix that updates the label again.
            mlocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        }
    }

    @Override
    public void setListener() {
        lvLeftTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tab is highlighted first; the grid changes only when cityArr has a group at
                // that position, so an extra tab leaves the previous cities on screen.
                tabSearchCityAdapter.setSelect(position);
                if (position < cityArr.size())
                    tabSearchCityContentAdapter.replaceAll(cityArr.get(position));
            }
        });

        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped grid item is read back from the content adapter by position.
                City model = tabSearchCityContentAdapter.getItem(position);
                resultC(model.getSname());
            }
        });
    }

    /**
     * 返回城市
     */
    private void resultC(String cityName) {
        // Example: a tap on 全国 sends back an empty string as the city name, while every other name
        // is sent as is.
        if ("全国".equals(cityName)) {
            cityName = "";
        }
        IntentParams params = new IntentParams();
        shoppingParams.setCityName(cityName);
        // The name is stored both in shoppingParams and on params, and BundleUtils packs params
        // into the result bundle.
        params.setShoppingParams(shoppingParams);
        params.setCityName(cityName);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        BundleUtils.setObj(bundle, params);
        intent.putExtras(bundle);
        // Same result code 262 as ChooseActivity, so a caller can handle both pickers alike.
        setResult(262, intent);
        finish();
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; a failure only stops updates and logs, since this screen
            // has no error row.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getAccuracy();//获取精度信息
                String cityName = CityUtils.getCityName(amapLocation.getCity());
                // Stopping after a success means each start yields one fix; the coordinates go to
                // the shared Config fields and to shoppingParams, which resultC returns.
                if (EmptyUtils.isNotEmpty(mlocationClient)) {
                    mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                    Config.lat = amapLocation.getLatitude();
                    Config.lon = amapLocation.getLongitude();
                    Config.city = cityName;
                    shoppingParams.setLat(amapLocation.getLatitude());
                    shoppingParams.setLon(amapLocation.getLongitude());
                }
                // An empty city name leaves the label unchanged.
                if (EmptyUtils.isNotEmpty(cityName)) {
                    tvLocationName.setText(cityName);
                }
            } else {
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                }
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
