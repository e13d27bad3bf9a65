/*
 * Declares two callbacks: one delivers a ChooseLoanCityModel, the other a list of LocsModel
 * entries.
 */
package com.welvonex.spring.although.iview.choose;

import com.welvonex.spring.although.model.http.adviser.ChooseLoanCityModel;
import com.welvonex.spring.although.model.http.product.LocsModel;

import java.util.List;

public interface IChooseCityView {

    void chooseCity(ChooseLoanCityModel chooseLoanCityModel);
    void loc(List<LocsModel> list);
}
