/*
 * Builds a two-level menu. Each row is a SubItemMenuModel heading, and its getTags children appear
 * in a nested two-column grid driven by TabContentSubAdapter. Clicks on a heading or on a grid
 * child both go to the TabContentCallback, but heading clicks are ignored while isHot is true. The
 * selection held in ShoppingUploadParams is passed to each nested adapter, so headings and
 * children with the chosen id are colored. setShoppingUploadParams refreshes the list, while
 * setHot only takes effect at the next bind or click.
 */
package com.welvonex.spring.although.adapter.shopping;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.BaseGridView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;

import java.util.List;

public class TabContentAdapter extends QuickAdapter<SubItemMenuModel> {
    private TabContentCallback tabContentCallback;
    /**
     * Read both at bind time and inside the heading click listener, so changing it affects later
     * clicks without a rebind.
     */
    private boolean isHot;
    private ShoppingUploadParams shoppingUploadParams;

    public void setShoppingUploadParams(ShoppingUploadParams shoppingUploadParams) {
        this.shoppingUploadParams = shoppingUploadParams;
        notifyDataSetChanged();
    }

    public TabContentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public TabContentAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
    }

    public void setTabContentCallback(TabContentCallback tabContentCallback) {
        this.tabContentCallback = tabContentCallback;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final SubItemMenuModel item) {
        TextView titleKey = helper.getView(R.id.tv_title_key);
        TextView tvTabContentTitle = helper.getView(R.id.tv_tab_content_title);
        BaseGridView gvContent = helper.getView(R.id.gv_content);
        LinearLayout llOtherTitle = helper.getView(R.id.ll_other_title);
        LinearLayout llHotTitle = helper.getView(R.id.ll_hot_title);
        // The tag is reset on each bind so the heading listener reads the item of the row
        // currently shown.
        llOtherTitle.setTag(item);
        llOtherTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SubItemMenuModel model = (SubItemMenuModel) v.getTag();
                if (!EmptyUtils.isEmpty(tabContentCallback)) {
                    if (!isHot) {
                        tabContentCallback.tabContent(model);
                    }
                }
            }
        });

        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The child is looked up by grid position in the getTags list captured for this
                // row; the positions match because the nested adapter was built from that same
                // list.
                SubItemMenuModel model = item.getTags().get(position);
                if (!EmptyUtils.isEmpty(tabContentCallback)) {
                    tabContentCallback.tabContent(model);
                }
            }
        });

        // The other-title layout is always shown and the hot-title layout always hidden, whatever
        // isHot is.
        llOtherTitle.setVisibility(View.VISIBLE);
        llHotTitle.setVisibility(View.GONE);

        // A show-all item gets a fixed label and no grid, even if it has tags.
        if (item.isShowAll()) {
            titleKey.setText("全部");
            gvContent.setVisibility(View.GONE);
        } else {
            titleKey.setText(item.getName());
            if (EmptyUtils.isNotEmpty(item.getTags())) {
                TabContentSubAdapter tabContentSubAdapter;
                if (isHot) {
                    tabContentSubAdapter = new TabContentSubAdapter(context, R.layout.layout_item_content, item.getTags());
                    gvContent.setAdapter(tabContentSubAdapter);
                    gvContent.setNumColumns(2);
                } else {
                    tabContentSubAdapter = new TabContentSubAdapter(context, R.layout.layout_item_content, item.getTags());
                    gvContent.setAdapter(tabContentSubAdapter);
                    gvContent.setNumColumns(2);
                }
                // A new nested adapter is built on each bind and receives the current params, so
                // its child colors follow the same selection as the headings.
                tabContentSubAdapter.setShoppingUploadParams(shoppingUploadParams);
                gvContent.setVisibility(View.VISIBLE);
            } else {
                gvContent.setVisibility(View.GONE);
            }
        }

        if (EmptyUtils.isNotEmpty(shoppingUploadParams)) {
            SubItemMenuModel subItemMenuModel = shoppingUploadParams.getSubItemMenuModel();
            if (EmptyUtils.isNotEmpty(subItemMenuModel)) {
                // A heading is colored color_d7ae77 only when it is itself the selected model.
                // Missing params or a missing selected model leave it at color_444444.
                if (subItemMenuModel.getId() == item.getId()) {
                    titleKey.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                } else {
                    titleKey.setTextColor(UIUtils.getColor(R.color.color_444444));
                }
            }else {
                titleKey.setTextColor(UIUtils.getColor(R.color.color_444444));
            }
        }else {
            titleKey.setTextColor(UIUtils.getColor(R.color.color_444444));
        }
    }

    public interface TabContentCallback {
        void tabContent(SubItemMenuModel subItemMenuModel);
    }
}
