/*
 * Binds one menu section. convert sets the section name and builds a nested PersonProjectAdapter
 * over the section's tags for a grid inside the row. A click on a grid cell looks up that cell's
 * entry in the nested adapter and passes it to the MenuCallback, if one has been set. Sections
 * without tags hide the grid.
 */
package com.welvonex.spring.although.adapter.assistant;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.BaseGridView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.PersonProjectAdapter;
import com.welvonex.spring.although.model.http.assistant.MenuModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

public class MenuAdapter extends QuickAdapter<MenuModel> {
    DisplayImageOptions options;
    private MenuCallback menuCallback;

    public void setMenuCallback(MenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    public MenuAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MenuAdapter(Context context, int layoutResId, List<MenuModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MenuModel item) {
        // A new nested adapter is built on every bind, so the grid lists the tags of the item
        // currently bound to this row.
        final PersonProjectAdapter adapter = new PersonProjectAdapter(context, R.layout.layout_item_person_project, item.getTags());
        BaseGridView gvHotTag = helper.getView(R.id.gv_hot_tag);
        TextView tvMenu = helper.getView(R.id.tv_menu);
        tvMenu.setText(item.getName());

        // The listener captures this bind's adapter, so position maps into the current section's
        // tags. menuCallback is read when the click happens, and while it is null the click is
        // ignored.
        gvHotTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(EmptyUtils.isNotEmpty(menuCallback)){
                   SubItemMenuModel   subItemMenuModel = adapter.getItem(position);
                   menuCallback.menuCallback(subItemMenuModel);
               }
            }
        });

        // The adapter is attached only when tags exist; otherwise the grid is hidden and no
        // adapter is set in this bind.
        if (EmptyUtils.isNotEmpty(item.getTags())) {
            gvHotTag.setVisibility(View.VISIBLE);
            gvHotTag.setAdapter(adapter);

        } else {
            gvHotTag.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host to receive the entry chosen in a section's grid.
     */
    public interface MenuCallback {
        void menuCallback(SubItemMenuModel subItemMenuModel);
    }
}
