/*
 * Fills a product row with clickable views that open the product detail screen, trims nested lists
 * to fixed lengths (three hot items, six projects), and shows bundled default header images
 * through Universal Image Loader. All methods are static and share no state. The trimming helpers
 * return new lists, but the two list builders also change the items passed in.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.model.http.mechanism.MechanismListProductGet;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.widgets.product.BottomProductView;
import com.welvonex.spring.although.widgets.project.ProjectBuyView;

import java.util.ArrayList;
import java.util.List;

public class AdapterUtils {

    /**
     * 适配医院模块中热门的项目
     */
    public static void setAdapterBottomProduct(LinearLayout llProduct, BottomProductView viewBottomProduct,
                                               View viewMechanismLine, List<MechanismListProductGet> products, Context context) {
        // For a non-empty list, one ProjectBuyView per product is appended to llProduct in list
        // order, and views already in llProduct are kept.
        if (EmptyUtils.isNotEmpty(products)) {
            for (int i = 0; i < products.size(); i++) {
                ProjectBuyView mechanismProjectItemView = new ProjectBuyView(context);
                mechanismProjectItemView.setText(products.get(i));
                mechanismProjectItemView.setTag(products.get(i));
                // The click handler reads the product back from the view's tag, and the instanceof
                // check ignores the click if the tag holds anything else.
                mechanismProjectItemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (v.getTag() instanceof MechanismListProductGet) {
                            MechanismListProductGet mechanismListProductGet = (MechanismListProductGet) v.getTag();
                            ProductContentModel pc = new ProductContentModel();
                            // Only the product id is forwarded, as a string in a
                            // ProductContentModel wrapped in IntentParams, which BundleUtils puts
                            // into the extras for ProductDetailActivity.
                            pc.setId(String.valueOf(mechanismListProductGet.getId()));
                            IntentParams params = new IntentParams();
                            params.setProductContentModel(pc);
                            Bundle bundle = new Bundle();
                            BundleUtils.setObj(bundle, params);
                            Intent mIntent = new Intent(context, ProductDetailActivity.class);
                            mIntent.putExtras(bundle);
                            context.startActivity(mIntent);
                        }
                    }

                });
                llProduct.addView(mechanismProjectItemView);
            }
            viewMechanismLine.setVisibility(View.VISIBLE);
            // The bottom view shows only for more than two products: three show it, two or one
            // hide it.
            if (products.size() <= 2) {
                viewBottomProduct.setVisibility(View.GONE);
            } else {
                viewBottomProduct.setVisibility(View.VISIBLE);
            }
        } else {
            viewMechanismLine.setVisibility(View.GONE);
            viewBottomProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each item's hot items to at most its first three items and returns a new list of the
     * same, now changed, objects. items must not be null.
     */
    public static List<MechanismListGetContent> getMechanismListItems(List<MechanismListGetContent> items) {
        List<MechanismListGetContent> array = new ArrayList<>();
        for (MechanismListGetContent item : items) {
            item.setHotItems(getItems(item.getItems()));
            array.add(item);
        }
        return array;
    }

    public static List<DoctorListGetContent> getDoctorListItems(List<DoctorListGetContent> items) {
        List<DoctorListGetContent> array = new ArrayList<>();
        for (DoctorListGetContent item : items) {
            item.setHotItems(getItems(item.getItems()));
            array.add(item);
        }
        return array;
    }

    /**
     * Copies into a new list, so the result is not a subList view of the input: five items give
     * indices 0 to 2, two give both, and empty gives an empty list.
     */
    private static List<MechanismListItemsGet> getItems(List<MechanismListItemsGet> itemsGets) {
        List<MechanismListItemsGet> array = new ArrayList<>();
        if (EmptyUtils.isEmpty(itemsGets)) {
            return array;
        }
        if (itemsGets.size() < 3) {
            array.addAll(itemsGets);
        } else {
            array.addAll(itemsGets.subList(0, 3));
        }
        return array;
    }

    public static void getHeader4(ImageView header, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.icon_default_square_header, header, options);
    }

    public static void getDrugs4(ImageView header, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.icon_default_square_header, header,
                options);
    }

    public static void getHeader360(ImageView header, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.icon_default_round_header, header,
                options);
    }

    public static List<ProjectGetContent> getProjectGetModels(List<ProjectGetContent> itemsGets) {
        List<ProjectGetContent> array = new ArrayList<>();
        if (EmptyUtils.isEmpty(itemsGets)) {
            return array;
        }
        // Seven projects give the first six, and six or fewer are copied whole.
        if (itemsGets.size() <= 6) {
            array.addAll(itemsGets);
        } else {
            array.addAll(itemsGets.subList(0, 6));
        }
        return array;
    }


}
