/*
 * Shows adviser tags as single-select items, each with a name and an icon taken from two maps
 * keyed by item id, one for the default icon and one for the checked icon. Both maps are filled in
 * the constructors, before any bind. setModel stores the selected item and redraws. In convert,
 * the item whose id matches it gets the checked icon, the common_yellow_d7ae77_shape background
 * and the accent text colour, and every other item gets its default icon and the grey oval
 * background.
 */
package com.welvonex.spring.although.adapter.adviser;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;

import java.util.HashMap;
import java.util.List;

public class AdvserTagAdapter extends QuickAdapter<SubItemMenuModel> {
    private SubItemMenuModel model;
    /**
     * Item id to default icon; holds only the eight ids filled in by initHash.
     */
    private HashMap<Integer, Integer> tags = new HashMap<>();
    /**
     * Item id to checked icon, with the same eight keys as tags.
     */
    private HashMap<Integer, Integer> checkedImg = new HashMap<>();


    public SubItemMenuModel getModel() {
        return model;
    }

    public void setModel(SubItemMenuModel model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public AdvserTagAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        // Both constructors must fill the maps, since convert reads them on the first bind.
        initHash();
    }

    public AdvserTagAdapter(Context context, int layoutResId, List<SubItemMenuModel> data) {
        super(context, layoutResId, data);
        initHash();

    }

    // Maps tag ids to their default and checked icons
    private void initHash() {
        // Every item id shown must be one of these eight keys in both maps, because convert passes
        // the lookup result straight to setImageResource, which takes an int, and a missing key
        // gives null.
        tags.put(1, R.mipmap.icon_adviser_default_1);
        tags.put(9, R.mipmap.icon_adviser_default_2);
        tags.put(15, R.mipmap.icon_adviser_default_3);
        tags.put(19, R.mipmap.icon_adviser_default_4);
        tags.put(23, R.mipmap.icon_adviser_default_5);
        tags.put(30, R.mipmap.icon_adviser_default_6);
        tags.put(33, R.mipmap.icon_adviser_default_7);
        tags.put(27, R.mipmap.icon_adviser_default_8);

        checkedImg.put(1, R.mipmap.icon_adviser_checked_1);
        checkedImg.put(9, R.mipmap.icon_adviser_checked_2);
        checkedImg.put(15, R.mipmap.icon_adviser_checked_3);
        checkedImg.put(19, R.mipmap.icon_adviser_checked_4);
        checkedImg.put(23, R.mipmap.icon_adviser_checked_5);
        checkedImg.put(30, R.mipmap.icon_adviser_checked_6);
        checkedImg.put(33, R.mipmap.icon_adviser_checked_7);
        checkedImg.put(27, R.mipmap.icon_adviser_checked_8);
    }

    @Override protected void convert(BaseAdapterHelper helper, SubItemMenuModel item) {
        TextView tvAdvserName = helper.getView(R.id.tv_advser_name);
        ImageView ivAdviserLogo = helper.getView(R.id.iv_adviser_logo);

        tvAdvserName.setText(item.getName());

        LinearLayout llAdviserTag = helper.getView(R.id.ll_adviser_tag);

        // Without a stored model, all items use their default icon.
        if (EmptyUtils.isNotEmpty(model)){
            if (model.getId() == item.getId()){
                // The icon is picked by the item's id: with id 9 selected, that item shows
                // icon_adviser_checked_2 and the others show their default icons, such as
                // icon_adviser_default_2 for id 9 when it is not selected.
                ivAdviserLogo.setImageResource(checkedImg.get(item.getId()));
                llAdviserTag.setBackgroundResource(R.drawable.common_yellow_d7ae77_shape);
                tvAdvserName.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            }else{
                ivAdviserLogo.setImageResource(tags.get(item.getId()));
                llAdviserTag.setBackgroundResource(R.drawable.common_oval_eee__50_shape);
                tvAdvserName.setTextColor(UIUtils.getColor(R.color.color_666666));
            }
        }else{
            ivAdviserLogo.setImageResource(tags.get(item.getId()));
            llAdviserTag.setBackgroundResource(R.drawable.common_oval_eee__50_shape);
            tvAdvserName.setTextColor(UIUtils.getColor(R.color.color_666666));
        }
    }

    /**
     * Returns the live data list, not a copy.
     */
    @Override
    public List<SubItemMenuModel> getData() {
        return this.data;
    }
}
