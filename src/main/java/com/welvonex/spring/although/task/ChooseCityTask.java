/*
 * Loads province and city lists from two raw JSON resources, groups each city under the province
 * whose code matches its parent code, and sends the result to the supplied CommonHandler as a
 * ChooseLoanCityModel in a message with what 4097. The province list and the group list stay
 * index-aligned: province i corresponds to group i, including the catch-all entry prepended to
 * both at index 0. If either resource fails to parse, nothing is sent.
 */
package com.welvonex.spring.although.task;

import android.content.Context;
import android.os.Message;

import com.galmeno.base.http.CommonList;
import com.galmeno.base.utils.CommonHandler;
import com.galmeno.base.utils.GetRawJsonUtil;
import com.galmeno.base.utils.Task;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.adviser.ChooseLoanCityModel;
import com.welvonex.spring.although.model.http.adviser.City;

import java.util.ArrayList;

public class ChooseCityTask implements Task {

    private Context context;
    private CommonHandler handler;

    private boolean isAddNoLimit = false;

    /**
     * Cities with these codes are left out of every group below, even when their parent code
     * matches.
     */
    private final String BEI_JING = "1010100000";
    private final String TIAN_JIN = "1020100000";
    private final String CHONG_QING = "1220100000";
    private final String SHANG_HAI = "1090100000";

    private final String BEI_JING_Z = "1010000000";
    private final String TIAN_JIN_Z = "1020000000";
    private final String CHONG_QING_Z = "1220000000";
    private final String SHANG_HAI_Z = "1090000000";

    public ChooseCityTask(CommonHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }


    public ChooseCityTask(CommonHandler handler, Context context, boolean isAddNoLimit) {
        this.handler = handler;
        this.context = context;
        this.isAddNoLimit = isAddNoLimit;
    }

    @Override
    public void runTask() {
        String provinceJson = GetRawJsonUtil.getJson(context, R.raw.app_loc_province);
        String cityJson = GetRawJsonUtil.getJson(context, R.raw.app_loc_city);
        CommonList<City> provinceList = CommonList.fromJson(provinceJson, City.class);
        CommonList<City> cityList = CommonList.fromJson(cityJson, City.class);
        // A null parse result or null records list from either file ends the task quietly, so the
        // handler gets no message at all.
        if (provinceList == null || provinceList.getRECORDS() == null || cityList == null || cityList.getRECORDS() == null) {
            return;
        }
        // 城市分组
        ArrayList<ArrayList<City>> cityGoup = new ArrayList<ArrayList<City>>();
        ArrayList<City> provinceModels = new ArrayList<City>();
        provinceModels.addAll(provinceList.getRECORDS());
        // Each group starts with a new copy of the province (code, level, parent code, name), then
        // the cities whose parent code equals the province code, in file order. For example,
        // province X with two cities whose pcode is X gives [copy of X, city1, city2]. The full
        // city list is scanned once per province.
        for (City city : provinceModels) {
            // 临时对象
            ArrayList<City> cities = new ArrayList<City>();
            City cityShopping = null;
            String groupCode;
            cityShopping = new City();
            cityShopping.setCode(city.getCode());
            cityShopping.setLevel(city.getLevel());
            cityShopping.setPcode(city.getPcode());
            groupCode = city.getCode();
            if (BEI_JING_Z.equals(groupCode) || TIAN_JIN_Z.equals(groupCode)
                    || CHONG_QING_Z.equals(groupCode)
                    || SHANG_HAI_Z.equals(groupCode)) {
                cityShopping.setSname(city.getSname());
            } else {
                StringBuffer buffer = new StringBuffer();
                buffer.append(city.getSname());
                cityShopping.setSname(buffer.toString());
            }
            cities.add(cityShopping);
            for (City sc : cityList.getRECORDS()) {
                // equals is called on the province code, so each province record needs a non-null
                // code.
                if (!BEI_JING.equals(sc.getCode())
                        && !TIAN_JIN.equals(sc.getCode())
                        && !CHONG_QING.equals(sc.getCode())
                        && !SHANG_HAI.equals(sc.getCode())
                        && city.getCode().equals(sc.getPcode())) {
                    cities.add(sc);
                }
            }
            cityGoup.add(cities);
        }
        ChooseLoanCityModel clcm = new ChooseLoanCityModel();

        City pro = new City(); // 省市对象
        pro.setCode("10000000");
        pro.setSname("全部城市");
        // Prepending here shifts every province up one place, matching the single-entry group
        // inserted at index 0 of cityGoup below.
        provinceModels.add(0, pro);
        ArrayList<City> tempCity = new ArrayList<City>();// 临时对象
        City c = new City();
        // The nationwide entry has an empty code rather than null.
        c.setCode("");
        c.setSname("全国");
        tempCity.add(c);
        cityGoup.add(0, tempCity);
        clcm.setPro(provinceModels);
        clcm.setCityGroup(cityGoup);
        Message msg = new Message();
        msg.obj = clcm;
        msg.what = 4097;
        handler.sendMessage(msg);

    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void cacelTask() {

    }

}
