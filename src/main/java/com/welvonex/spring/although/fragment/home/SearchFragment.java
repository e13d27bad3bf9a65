/*
 * Search screen fragment that shows a search box, a history tag list, a hot-words tag list and a
 * grid of effect words, and turns a tap on any of them into a search. Every search goes through
 * searchText, which saves the term to history with HistoryUtils, refreshes the history list and
 * hands the term to the presenter's check. The view callback serchCheckIndex then either shows a
 * no-result dialog or opens SearchActivity. Hot and effect words arrive through hotGet and are
 * cached in hotGetModel. A type-1 MainEvent reloads history and asks for hot words only while none
 * are cached.
 */
package com.welvonex.spring.although.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.KeyBoardUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.base.view.FlowLayout;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.search.SearchActivity;
import com.welvonex.spring.although.adapter.home.EffectAdapter;
import com.welvonex.spring.although.adapter.home.HistoryAdapter;
import com.welvonex.spring.although.adapter.home.RecordAdapter;
import com.welvonex.spring.although.dialog.SearchNoDialog;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.home.ISearchView;
import com.welvonex.spring.although.model.http.common.HotGetModel;
import com.welvonex.spring.although.model.http.common.HotWordsModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.home.SearchPresenter;
import com.welvonex.spring.although.utils.HistoryUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.home.SearchView;
import com.welvonex.spring.although.widgets.home.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */

public class SearchFragment extends AppBaseMvpFragment<SearchPresenter> implements ISearchView,SearchView.SearchCallback {
    @Bind(R.id.view_search)
    SearchView viewSearch;
    @Bind(R.id.view_title_history)
    TitleView viewTitleHistory;
    @Bind(R.id.view_flow_history)
    FlowLayout viewFlowHistory;
    @Bind(R.id.view_hot_record)
    TitleView viewHotRecord;
    @Bind(R.id.view_flow_record)
    FlowLayout viewFlowRecord;
    @Bind(R.id.view_effect)
    TitleView viewEffect;
    @Bind(R.id.gv_effect)
    BaseGridView gvEffect;

    List<SubItemMenuModel> models = new ArrayList<>();
    List<String> hotArr = new ArrayList<>();
    /**
     * These adapters are created in initData. The listeners, the event handler and hotGet all use
     * them, so initData has to run first.
     */
    HistoryAdapter historyAdapter;
    RecordAdapter recordAdapter;
    EffectAdapter effectAdapter;
    /**
     * A new dialog is made each time a check comes back empty.
     */
    SearchNoDialog searchNoDialog;
    /**
     * The last hot-words response. While EmptyUtils treats it as empty, each type-1 MainEvent
     * requests hot words again.
     */
    private HotGetModel hotGetModel;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is registered here and unregistered in onDestroyView, so onEventHome is
        // only delivered while the fragment has a view.
        EventBusManager.register(this);
    }

    @Override
    public void bindKnife() {
        // Binds the view fields against the fragment's root view.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        // Unregistering comes before unbinding, so no event can reach onEventHome after the fields
        // have been nulled.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        viewTitleHistory.setText("历史记录", false);
        viewHotRecord.setText("热门记录", true);
        viewEffect.setText("功效", true);
    }

    /**
     * listeners
     */
    @Override
    public void setListener() {
        // The right action on the history title wipes the stored history, empties the list and
        // hides the title. The title shows again on the next search, or on a type-1 event when
        // stored history is not empty.
        viewTitleHistory.setRightViewCallback(new TitleView.TitleViewCallback() {
            @Override
            public void rightOpt(String text) {
                HistoryUtils.clear(getActivity());
                historyAdapter.replaceAll(new ArrayList<String>());
                viewTitleHistory.setVisibility(View.GONE);
            }
        });
        // Tapping a history tag runs that text through searchText again, which also saves it to
        // history again.
        viewFlowHistory.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                String searchText = historyAdapter.getItem(position);
                searchText(searchText);
            }
        });
        // Hot tags hold HotWordsModel items, so the search uses the model's word rather than the
        // item itself.
        viewFlowRecord.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                HotWordsModel model = recordAdapter.getItem(position);
                searchText(model.getWord());
            }
        });
        gvEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String search = effectAdapter.getItem(position);
                searchText(search);
            }
        });
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // Sends the search box's callbacks to this fragment.
        viewSearch.setHint(UIUtils.getString(R.string.search_hint), true);
        viewSearch.setSearchCallback(this);
        // Only the history adapter starts with data, loaded from storage. The record and effect
        // adapters stay empty until hotGet fills them.
        historyAdapter = new HistoryAdapter(getContext(), R.layout.layout_item_history,HistoryUtils.getHos(getActivity()));
        recordAdapter = new RecordAdapter(getContext(), R.layout.layout_item_record);
        effectAdapter=new EffectAdapter(getContext(),R.layout.layout_item_effect);
        viewFlowHistory.setAdapter(historyAdapter);
        viewFlowRecord.setAdapter(recordAdapter);
        gvEffect.setAdapter(effectAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(MainEvent event) {
        // Only type 1 is handled, and other types are ignored. For example, stored history with 3
        // entries gives a count of 3 and shows the title, while a count of 0 hides it.
        if (event.getType() == 1) {
            historyAdapter.replaceAll(HistoryUtils.getHos(getActivity()));
            if (historyAdapter.getCount()==0){
                viewTitleHistory.setVisibility(View.GONE);
            }else {
                viewTitleHistory.setVisibility(View.VISIBLE);
            }
            // Once hotGet has stored a response, later events skip this request.
            if (EmptyUtils.isEmpty(hotGetModel)){
                mvpPresenter.hotGet();
            }
        }
    }

    /**
     * 重写onCreateView方法，绑定视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to the root view the base class inflated before returning it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void searchText(String text) {
        // HistoryUtils.save takes the current list and the new text and returns the list to
        // display, which then replaces the adapter contents. The title is shown again in case a
        // clear had hidden it.
        List<String> temp=HistoryUtils.save(historyAdapter.getData(),text,getActivity());
        if (viewTitleHistory.getVisibility() == View.GONE) {
            viewTitleHistory.setVisibility(View.VISIBLE);
        }
        historyAdapter.replaceAll(temp);
        // The presenter checks the term, and the outcome comes back through serchCheckIndex.
        mvpPresenter.serchCheckIndex(text);
    }

    @Override
    public void searchHide() {
        KeyBoardUtils.hideInputForce(getActivity());
    }

    @Override
    public void rightSearchBack() {

    }

    @Override
    public void serchCheckIndex(String data,String search) {
        // An empty result means the term matched nothing, so the no-result dialog is shown.
        // Otherwise getSkipType maps data to the SearchActivity type, and the typed search text is
        // passed along.
        if (EmptyUtils.isEmpty(data)) {
            searchNoDialog = new SearchNoDialog(getActivity(), R.style.dialog);
            searchNoDialog.show();
        } else {
            ActivitySkip skip = new ActivitySkip(SearchActivity.class, getActivity());
            IntentParams params = new IntentParams();
            params.setType(TextViewUtils.getSkipType(data));
            params.setSearchText(search);
            skip.startActivity(params);
        }
    }

    @Override
    public void hotGet(HotGetModel data) {
        // The response is cached even when both lists are empty, which still stops onEventHome
        // from asking again. An empty list leaves that adapter's old contents in place instead of
        // clearing them.
        hotGetModel=data;
        if (EmptyUtils.isNotEmpty(data.getEffectWords())){
            effectAdapter.replaceAll(data.getEffectWords());
        }
        if (EmptyUtils.isNotEmpty(data.getHotWords())){
            recordAdapter.replaceAll(data.getHotWords());
        }
    }
}
