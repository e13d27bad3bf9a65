/*
 * Declares five callbacks, each delivering one kind of data to the implementer. specialTopic is
 * overloaded and takes either a SubSpecialTopicModel or a list of EsarticleModel. A call passing a
 * bare null is therefore ambiguous and must be cast to pick one.
 */
package com.welvonex.spring.although.iview.home;

import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.model.http.common.BannerModel;
import com.welvonex.spring.although.model.http.home.ShortCutentranceListModel;
import com.welvonex.spring.although.model.http.home.SolutionListHomeModel;
import com.welvonex.spring.although.model.http.home.SubSpecialTopicModel;

import java.util.List;

public interface IHomeView {
    void specialTopic(SubSpecialTopicModel subSpecialTopicModel);
    void specialTopic(List<EsarticleModel> list);
    /**
     * Takes the nested ShortcutEntranceBean type of ShortCutentranceListModel, not the outer
     * model.
     */
    void shortCutentranceList(List<ShortCutentranceListModel.ShortcutEntranceBean> shortcutEntranceBean);
    void solutionListHome(List<SolutionListHomeModel> list);
    void showBannerTitle(List<BannerModel> list);
}
