/*
 * Fills one search-result row per medical institution, using the same row layout ids as the doctor
 * results but with institution data: logo, name, score, verification badge, type, credit-based
 * owner and capital line, address, review counts, hot-project tags, score bars and products.
 * Display text comes from TextViewUtils, and the product strip comes from
 * AdapterUtils.setAdapterBottomProduct. Rows share the image options and an optional
 * ProductBottomCallback. That callback is read at click time, so setting it late still takes
 * effect for rows already shown.
 */
package com.welvonex.spring.although.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.TagProjectAdapter;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListHospCreditGet;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.BottomProductView;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;

import java.util.List;

public class SearchMechanismAdapter extends QuickAdapter<MechanismListGetContent> {

	/**
	 * Created once and reused for every logo load and for the fallback header.
	 */
	private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();
	private ProductBottomCallback productBottomCallback;

	public SearchMechanismAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
		this.productBottomCallback = productBottomCallback;
	}

	public SearchMechanismAdapter(Context context, int layoutResId, List<MechanismListGetContent> data) {
		super(context, layoutResId, data);
	}

	/**
	 * As in the doctor rows, every optional view is assigned in all branches, so a rebound row
	 * view keeps nothing from its previous item.
	 */
	@Override protected void convert(BaseAdapterHelper helper, MechanismListGetContent item) {
		ImageView mechanismHeader = helper.getView(R.id.iv_search_mechanism_header);
		View viewMechanismLine = helper.getView(R.id.view_mechanism_line);
		LinearLayout llNetFriendProject = helper.getView(R.id.ll_net_friend_project);
		// An empty logo URL skips loading and shows the shared default header through
		// AdapterUtils.getHeader4.
		if (EmptyUtils.isNotEmpty(item.getLogoImg())) {
			ImageLoader.getInstance().displayImage(item.getLogoImg(), mechanismHeader, displayImageOptions);
		} else {
			AdapterUtils.getHeader4(mechanismHeader, displayImageOptions);
		}

		TextView tvMechanismScore = helper.getView(R.id.tv_mechanism_score);
		TextView tvSearchName = helper.getView(R.id.tv_search_name);
		tvSearchName.setText(item.getName());

		TextView tvEnterpriseType = helper.getView(R.id.tv_enterprise_type);
		// Institutions have no level to show here, so this field is always hidden; doctor rows use
		// it for the physician level.
		tvEnterpriseType.setVisibility(View.GONE);
		ImageView ivSearchAuth = helper.getView(R.id.iv_search_auth);

		tvMechanismScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
		// Any non-zero isAuth shows the badge; only 0 hides it.
		if (item.getIsAuth() == 0) {
			ivSearchAuth.setVisibility(View.GONE);
		} else {
			ivSearchAuth.setVisibility(View.VISIBLE);
		}


		TextView tvSearchType = helper.getView(R.id.tv_search_type);
		// The numeric type code is turned into display text by getHosTypeDesc.
		tvSearchType.setText(TextViewUtils.getHosTypeDesc(item.getType()));

		MechanismListHospCreditGet hospCredit = item.getHospCredit();

		TextView tvSearchBasic = helper.getView(R.id.tv_search_basic);
		if (EmptyUtils.isNotEmpty(hospCredit)) {
			// Owner and registered capital both come from the credit record, so the line is
			// filled only when that record is present and cleared otherwise.
			tvSearchBasic.setText(TextViewUtils.getHosBasic(hospCredit.getOwner(), hospCredit.getRegisterCapital()));
		} else {
			tvSearchBasic.setText("");
		}
		TextView tvSearchAddress = helper.getView(R.id.tv_search_address);
		// The address comes straight from the item, whereas doctor rows take it from the nested
		// hospital record.
		tvSearchAddress.setText(item.getAddress());


		TextView tvSearchNetFriend = helper.getView(R.id.tv_search_net_friend);
		tvSearchNetFriend.setText(TextViewUtils.getNetFriendDesc(item.getDoneCount(), item.getCommentCount()));


		FlowLayout flHotProject = helper.getView(R.id.fl_hot_project);
		List<MechanismListItemsGet> mIGetList = item.getHotItems();
		// An empty or missing list hides the whole tag block. Otherwise the FlowLayout's existing
		// TagProjectAdapter is refilled with replaceAll, and one (type 1) is created only on the
		// first bind.
		if (EmptyUtils.isEmpty(mIGetList)) {
			llNetFriendProject.setVisibility(View.GONE);
		} else {
			llNetFriendProject.setVisibility(View.VISIBLE);
			if (EmptyUtils.isEmpty(flHotProject.getAdapter())) {
				TagProjectAdapter tagsAdapter = new TagProjectAdapter(context, R.layout.layout_item_tags, mIGetList);
				tagsAdapter.setType(1);
				flHotProject.setAdapter(tagsAdapter);
			} else {
				((TagProjectAdapter) flHotProject.getAdapter()).replaceAll(mIGetList);
			}
		}

		ProjectRatingView projectRatingView = helper.getView(R.id.view_project_rating_bar);
		projectRatingView.setProjectContent("网友好评度", item.getPraiseScore(), TextViewUtils.getScoreDesc(item.getPraiseScore()));

		ProjectHotView viewProjectTrend = helper.getView(R.id.view_project_trend);
		viewProjectTrend.setProjectContent("网友关注热度", item.getFollowScore(), TextViewUtils.getScoreDesc(item.getFollowScore()));

		LinearLayout llProduct = helper.getView(R.id.ll_product);
		// The container is cleared first so that repeated binds do not append products twice.
		llProduct.removeAllViews();
		BottomProductView viewBottomProduct = helper.getView(R.id.view_bottom_product);
		// The tag carries the institution to the callback, which receives only the clicked view.
		viewBottomProduct.setTag(item);
		viewBottomProduct.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!EmptyUtils.isEmpty(productBottomCallback)) {
					productBottomCallback.productBottomCallback(v);
				}
			}
		});
		// The divider view is handed to the helper together with the product list, so its state
		// follows the products.
		AdapterUtils.setAdapterBottomProduct(llProduct, viewBottomProduct, viewMechanismLine, item.getProducts(), context);
	}
}
