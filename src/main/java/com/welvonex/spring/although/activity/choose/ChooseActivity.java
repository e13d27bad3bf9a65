/*
 * Lets the user pick a city and hands it back to the calling screen. initData fills a flow layout
 * of hot cities through CityAdapter, asks the presenter for the open location list and requests
 * location permission. Only when permission is granted is an AMap client built and started;
 * onLocationChanged stops it after the first successful fix, saves the coordinates and city in
 * Config and shoppingParams, and shows the city. Tapping a hot city or the located city name calls
 * resultC, which returns the name with result code 262 and finishes. onStart, onPause and
 * onDestroy restart, stop and release the client when it exists.
 */
package com.welvonex.spring.although.activity.choose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galmeno.base.permission.LocationRequest;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.CityUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.shopping.CityAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.iview.choose.IChooseCityView;
import com.welvonex.spring.although.model.http.adviser.ChooseLoanCityModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.product.LocsModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.choose.ChooseCityPresenter;
import com.welvonex.spring.although.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends AppBaseActivity<ChooseCityPresenter>
        implements IChooseCityView, AMapLocationListener{
    /**
     * Fields marked Bind are filled by ButterKnife.bind in bindView and cleared by the binder's
     * unbind.
     */
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Stays null until location permission is granted, which is why the lifecycle methods test it
     * before use.
     */
    public AMapLocationClient mlocationClient ;
    public AMapLocationClientOption mLocationOption = null;
    @Bind(R.id.et_choose_city)
    EditText etChooseCity;
    @Bind(R.id.tv_city_name)
    TextView tvCityName;
    @Bind(R.id.ll_choose_open_service)
    LinearLayout llChooseOpenService;
    @Bind(R.id.ll_city_error)
    LinearLayout llCityError;
    /**
     * Comes from the incoming bundle in initBundleData; resultC writes the chosen city into it and
     * onLocationChanged writes the coordinates.
     */
    ShoppingUploadParams shoppingParams;
    private LocationRequest locationRequest;

    @Bind(R.id.ll_service_contain)
    LinearLayout llServiceContain;
    @Bind(R.id.ll_choose_again_location)
    LinearLayout llChooseAgainLocation;
    private AMapLocation location;
    @Bind(R.id.ll_location_fail_contain)
    LinearLayout llLocationFailContain;
    @Bind(R.id.fl_hot_city)
    FlowLayout flHotCity;

    private CityAdapter cityAdapter;
    public List<LocsModel> locsModels = new ArrayList<>();
    private LocsModel model = new LocsModel();

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    private DialogUtils dialogUtils;
    @Override
    protected ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(this,this,this);
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose;
    }

    @Override
    public void initView() {
        setTitle("选择城市");
        if(EmptyUtils.isNotEmpty(shoppingParams)
                && EmptyUtils.isNotEmpty(shoppingParams.getCityName())){
        }
    }

    @Override
    public void initData() {
        // The adapter starts on the empty locsModels list and is attached before the presenter
        // request below, so loc always has an adapter to refill.
        cityAdapter = new CityAdapter(this, R.layout.layout_item_choose,locsModels);
        flHotCity.setAdapter(cityAdapter);
        mvpPresenter.getOpenLocList();
        dialogUtils = new DialogUtils(this);
        // onFailure only shows a toast and leaves mlocationClient null, so onStart, onPause and
        // onDestroy then skip the client.
        locationRequest = new LocationRequest(this, new LocationRequest.PermissionCallback() {
            @Override
            public void onSuccessful() {
                mlocationClient = new AMapLocationClient(ChooseActivity.this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(ChooseActivity.this);
                // High-accuracy mode with a 10000 ms interval asks for repeated fixes, but
                // onLocationChanged stops the client after the first successful one.
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setInterval(10000);
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            }

            @Override
            public void onFailure() {
                ToastUtils.show(ChooseActivity.this, "获取定位权限失败");
            }
        });
        locationRequest.request();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client; stopLocation alone leaves the local service alive, as the
        // comments below note.
        if(mlocationClient!=null)
            mlocationClient.onDestroy();
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // If the bundle holds no IntentParams, shoppingParams keeps its earlier value.
        IntentParams obj = BundleUtils.getObj(bundle, IntentParams.class);
        if(EmptyUtils.isNotEmpty(obj)){
            shoppingParams = obj.getShoppingParams();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mlocationClient != null){
            // Restarts updates on return only when onPause or a fix has stopped them; isStarted
            // guards against a second start.
            if(!mlocationClient.isStarted())
                mlocationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mlocationClient != null){
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        }
    }

    @Override
    public void setListener() {
        flHotCity.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // Remembers the adapter item at the tapped position and returns its sname.
                ChooseActivity.this.model = cityAdapter.getItem(pos);
                resultC(ChooseActivity.this.model.getSname());
            }
        });
    }

    /**
     * 返回城市
     */
    private void resultC(String cityName) {
        // The name goes both into shoppingParams and directly onto params, so the caller can read
        // it from either; BundleUtils packs params into the result bundle.
        IntentParams params = new IntentParams();
        shoppingParams.setCityName(cityName);
        params.setShoppingParams(shoppingParams);
        params.setCityName(cityName);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        BundleUtils.setObj(bundle,params);
        intent.putExtras(bundle);
        // 262 is the result code the calling screen receives; finish then closes this screen with
        // that result.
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

    @OnClick({R.id.ll_back, R.id.ll_choose_open_service, R.id.tv_city_name, R.id.ll_city_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_choose_open_service:
                dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
                    @Override
                    public void confirm() {

                    }
                });
                // Shows a dialog built from the open_at_once, location_service_not_open and
                // dialog_setting strings; the confirm callback set just above has an empty body.
                dialogUtils.showDialog(DialogUtils.CANCEL,
                        UIUtils.getString(R.string.open_at_once),
                        UIUtils.getString(R.string.location_service_not_open),
                        UIUtils.getString(R.string.dialog_setting),true);
                break;
            case R.id.tv_city_name:
                // Returns the label only when it has text, so a tap does nothing until a fix or
                // the layout has given it some.
                if(EmptyUtils.isNotEmpty(tvCityName.getText().toString()))
                    resultC(tvCityName.getText().toString());
                break;
            case R.id.ll_city_error:
                // The city error row doubles as a retry: it restarts the updates that the error
                // branch below stopped.
                if(!mlocationClient.isStarted())
                    mlocationClient.startLocation();
                break;
            default:
                break;
        }
    }

    /**
     * 定位监听
     * */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // AMap reports success with error code 0; any other code goes to the error branch.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getAccuracy();//获取精度信息
                // The raw city from the fix passes through CityUtils.getCityName before it is
                // stored and shown.
                String cityName = CityUtils.getCityName(amapLocation.getCity());
                // Stopping here means one fix per start despite the 10000 ms interval; the
                // coordinates then go to the shared Config fields and to shoppingParams, which
                // resultC returns.
                if(EmptyUtils.isNotEmpty(mlocationClient)){
                    mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                    Config.lat = amapLocation.getLatitude();
                    Config.lon = amapLocation.getLongitude();
                    Config.city = cityName;
                    shoppingParams.setLat(amapLocation.getLatitude());
                    shoppingParams.setLon(amapLocation.getLongitude());
                }
                // An empty city name leaves whatever the label already showed.
                if(EmptyUtils.isNotEmpty(cityName)) {
                    tvCityName.setText(cityName);
                }
            } else {
                // On failure, updates stop and the error row appears; tapping that row restarts
                // location through onClick.
                if(mlocationClient != null){
                    mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
                }
                llCityError.setVisibility(View.VISIBLE);
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void loc(List<LocsModel> locs) {
        // Replaces the hot cities shown in the flow layout with the given list.
        cityAdapter.replaceAll(locs);
    }

    @Override
    public void chooseCity(ChooseLoanCityModel models) {

    }
}
