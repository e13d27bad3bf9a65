/*
 * Helps pull-to-refresh lists in four ways. It maps click positions past the header row and gives
 * the loaded count as the start of the next page. It merges a fetched page into a QuickAdapter. It
 * also replaces one project whose details came back changed from the detail page.
 */
package com.welvonex.spring.although.utils;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welvonex.spring.although.adapter.search.SearchProjectAdapter;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新列表的位置换算、分页与数据合并
 */
public class ListViewHelper {

    /**
     * 下拉刷新列表的第 0 行是刷新头，点击位置减一才是适配器的下标
     */
    public int getPosition(boolean isPullList, int position) {
        // For example, a tap on list row 3 of a pull list is adapter index 2; the header itself
        // gives -1, which callers must not use as an index.
        return isPullList ? position - 1 : position;
    }

    /**
     * 已加载的条数，作为下一次请求的起始值
     */
    public int getSize(BaseAdapter adapter) {
        // A null adapter counts as 0 loaded items, so the first request starts from 0.
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * type 1：替换为第一页数据；type 2：追加到已有数据后。结束刷新状态。
     */
    public <T> void loadData(PullToRefreshBase view, List<T> models, QuickAdapter<T> adapter, int type) {
        // The refresh state ends first, even when the page is empty or type is neither 1 nor 2.
        view.onRefreshComplete();
        if (type == 1) {
            // Copying into a fresh list turns a null page into an empty list, so a first page with
            // no data clears the adapter instead of failing.
            List<T> temp = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(models)) {
                temp.addAll(models);
            }
            adapter.replaceAll(temp);
        } else if (EmptyUtils.isNotEmpty(models) && models != adapter.getData()) {
            adapter.getData().addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 项目详情返回(resultCode 7)时，用返回的项目替换列表中同 id 的项目(关注状态)
     */
    public void onActivityResult(int resultCode, Intent data, SearchProjectAdapter adapter) {
        if (resultCode != 7) {
            return;
        }
        IntentParams params = ResultUtils.getParams(data);
        if (EmptyUtils.isEmpty(params) || !(params.getTempObject() instanceof ProjectGetContent)) {
            return;
        }
        ProjectGetContent result = (ProjectGetContent) params.getTempObject();
        List<ProjectGetContent> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == result.getId()) {
                adapter.set(list.get(i), result);
                // Only the first project with a matching id is replaced; the loop stops there.
                break;
            }
        }
    }
}
