/*
 * Keeps search history as a JSON string list in preferences under the key hot_desc, written with
 * Gson in save and read back in getHos. clear stores an empty string, which getHos then returns as
 * an empty list.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:搜索历史记录detail 工具类
 */
public class HistoryUtils {
    /**
     * @description 保存和处理搜索
     **/
    public static List<String> save(List<String> hots, String search,Context context){
        // Returns a copy, while hots itself is changed in place when the term is new.
        List<String> tempArr = new ArrayList<>();
        // A term already present is neither added nor moved, and preferences are not written.
        if(isHasHis(hots,search)){
            tempArr.addAll(hots);
        } else {
            // Drops the oldest entry only when more than 8 are held: with 9 entries one is removed
            // and one added, leaving 9, while with 8 none is removed and the list grows to 9.
            if (hots.size() > 8) hots.remove(0);
            hots.add(search);
            Gson gson = new Gson();
            String hotsDesc = gson.toJson(hots);
            PreferencesUtils.putString(context,"hot_desc",hotsDesc);
            tempArr.addAll(hots);
        }
        return tempArr;
    }

    /**
     * @description 清除历史记录
     **/
    public static List<String> clear(Context context){
        List<String> arr = new ArrayList<>();
        PreferencesUtils.putString(context,"hot_desc","");
        return arr;
    }

    /**
     * @description 获取列表
     **/
    public static List<String> getHos(Context context){
        List<String> temp = new ArrayList<>();
        String arr = PreferencesUtils.getString(context,"hot_desc","");
        Gson gson = new Gson();
        if(EmptyUtils.isNotEmpty(arr)){
            temp = gson.fromJson(arr, new TypeToken<ArrayList<String>>(){}.getType());
        }
        return temp;
    }

    public  static boolean isHasHis(List<String> hots,String search){
        for(String temp:hots){
            // Exact, case-sensitive String.equals comparison.
            if(search.equals(temp))return true;
        }
        return  false;
    }
}
