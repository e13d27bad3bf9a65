/*
 * Builds a preconfigured ActionSheet for an activity; callers then supply item labels, and
 * optionally more ids, through the two setters.
 */
package com.welvonex.spring.although.utils;

import android.app.Activity;
import android.view.View;

import com.galmeno.base.view.ActionSheet;
import com.welvonex.spring.although.R;

public class ActionSheetUtils {

    public static ActionSheet getActionSheet(Activity activity, View v, ActionSheet.MenuItemClickListener itemClickListener) {
        // The theme is set on the whole activity, not only on the sheet, and before the sheet is
        // built from it.
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(activity, v);
        menuView.setCancelButtonTitle("取消");
        // 设置ids
        menuView.addItemids("0", "1", "2", "3", "4", "5", "6");
        menuView.setItemClickListener(itemClickListener);
        menuView.setCancelableOnTouchMenuOutside(true);
        return menuView;
    }

    public static void setItems(ActionSheet menuView, String... items) {
        menuView.addItems(items);
    }

    public static void setItemIds(ActionSheet menuView, String... itemids) {
        menuView.addItemids(itemids);
    }

}
