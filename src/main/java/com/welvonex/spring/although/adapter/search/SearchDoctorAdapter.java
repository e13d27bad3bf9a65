/*
 * Fills one search-result row per doctor: avatar, name, years of work, physician level, score,
 * verification badge, hospital name and address, review counts, hot-project tags, two score bars
 * and a product strip. Display strings come from TextViewUtils helpers, and the product strip is
 * built by AdapterUtils.setAdapterBottomProduct. The only state shared between rows is the image
 * options and an optional ProductBottomCallback. The callback can be set before or after rows are
 * bound, because the click listener reads the field only when a click happens.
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
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.BottomProductView;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;

import java.util.List;

public class SearchDoctorAdapter extends QuickAdapter<DoctorListGetContent> {

	/**
	 * Built once per adapter and used both for loading the avatar URL and for the fallback header
	 * image.
	 */
	private DisplayImageOptions displayImageOptions = ImageLoaderConfig.initHomeShape();
	private ProductBottomCallback productBottomCallback;

	public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
		this.productBottomCallback = productBottomCallback;
	}

	public SearchDoctorAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	public SearchDoctorAdapter(Context context, int layoutResId, List<DoctorListGetContent> data) {
		super(context, layoutResId, data);
	}

	/**
	 * Each optional field is set in both of its branches, either text or empty text, or VISIBLE or
	 * GONE. This way no value from an earlier bind of the same row view is left behind.
	 */
	@Override protected void convert(BaseAdapterHelper helper, DoctorListGetContent item) {
		ImageView mechanismHeader = helper.getView(R.id.iv_search_mechanism_header);
		LinearLayout llNetFriendProject = helper.getView(R.id.ll_net_friend_project);
		View viewMechanismLine = helper.getView(R.id.view_mechanism_line);
		TextView tvProjectNotice = helper.getView(R.id.tv_project_notice);
		// With no avatar URL nothing is loaded, and AdapterUtils.getHeader4 supplies the default
		// header image instead.
		if (EmptyUtils.isNotEmpty(item.getAvatar())) {
			ImageLoader.getInstance().displayImage(item.getAvatar(), mechanismHeader, displayImageOptions);
		} else {
			AdapterUtils.getHeader4(mechanismHeader, displayImageOptions);
		}

		TextView tvMechanismScore = helper.getView(R.id.tv_mechanism_score);
		TextView tvSearchName = helper.getView(R.id.tv_search_name);
		tvSearchName.setText(item.getName());

		TextView tvEnterpriseType = helper.getView(R.id.tv_enterprise_type);
		TextView tvEnterpriseOther = helper.getView(R.id.tv_enterprise_other);
		// A work-year count of 0 hides the field instead of showing zero; any other value,
		// negatives included, is formatted by getWorkYears.
		if (item.getWorkYears() == 0) {
			tvEnterpriseOther.setVisibility(View.GONE);
		} else {
			tvEnterpriseOther.setVisibility(View.VISIBLE);
			tvEnterpriseOther.setText(TextViewUtils.getWorkYears(item.getWorkYears()));
		}
		ImageView ivSearchAuth = helper.getView(R.id.iv_search_auth);
		tvEnterpriseType.setText(TextViewUtils.getPhysicianLevelDesc(item.getPhysicianLevel()));

		tvMechanismScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
		// Only 0 hides the badge; any non-zero isAuth value shows it.
		if (item.getIsAuth() == 0) {
			ivSearchAuth.setVisibility(View.GONE);
		} else {
			ivSearchAuth.setVisibility(View.VISIBLE);
		}


		TextView tvSearchType = helper.getView(R.id.tv_search_type);
		TextView tvSearchAddress = helper.getView(R.id.tv_search_address);
		MechanismListGetContent mechanismListGetContent = item.getHospInfo();
		// A doctor with no hospital record gets empty name and address strings, so text from a
		// previously bound item does not remain.
		if (EmptyUtils.isNotEmpty(mechanismListGetContent)) {
			tvSearchType.setText(mechanismListGetContent.getName());
			tvSearchAddress.setText(mechanismListGetContent.getAddress());
		} else {
			tvSearchType.setText("");
			tvSearchAddress.setText("");
		}


		TextView tvSearchBasic = helper.getView(R.id.tv_search_basic);
		// Doctor rows never show the basic-info line; the same layout id is filled only for
		// institutions.
		tvSearchBasic.setVisibility(View.GONE);


		TextView tvSearchNetFriend = helper.getView(R.id.tv_search_net_friend);
		tvSearchNetFriend.setText(TextViewUtils.getNetFriendDesc(item.getDoneCount(), item.getCommentCount()));


		FlowLayout flHotProject = helper.getView(R.id.fl_hot_project);
		List<MechanismListItemsGet> mIGetList = item.getHotItems();
		// The FlowLayout keeps its tag adapter across binds. The first bind creates a
		// TagProjectAdapter (type 1), and later binds only swap its data through replaceAll. The
		// cast assumes any adapter already attached is a TagProjectAdapter. The notice text is
		// written only when the adapter is first created.
		if (EmptyUtils.isNotEmpty(mIGetList)) {
			llNetFriendProject.setVisibility(View.VISIBLE);
			if (EmptyUtils.isEmpty(flHotProject.getAdapter())) {
				tvProjectNotice.setText("网评擅长项目");
				TagProjectAdapter tagsAdapter = new TagProjectAdapter(context, R.layout.layout_item_tags, mIGetList);
				tagsAdapter.setType(1);
				flHotProject.setAdapter(tagsAdapter);
			} else {
				((TagProjectAdapter) flHotProject.getAdapter()).replaceAll(mIGetList);
			}
		} else {
			llNetFriendProject.setVisibility(View.GONE);
		}


		ProjectRatingView projectRatingView = helper.getView(R.id.view_project_rating_bar);
		// The same praise score feeds both the bar value and its descriptive text, so the two
		// always match.
		projectRatingView.setProjectContent("网友好评度", item.getPraiseScore(), TextViewUtils.getScoreDesc(item.getPraiseScore()));

		ProjectHotView viewProjectTrend = helper.getView(R.id.view_project_trend);
		viewProjectTrend.setProjectContent("网友关注热度", item.getFollowScore(), TextViewUtils.getScoreDesc(item.getFollowScore()));

		LinearLayout llProduct = helper.getView(R.id.ll_product);
		// The container is emptied before setAdapterBottomProduct refills it, so products from an
		// earlier bind do not pile up.
		llProduct.removeAllViews();
		BottomProductView viewBottomProduct = helper.getView(R.id.view_bottom_product);
		// The item is stored as the view's tag, so the callback, which receives only the clicked
		// view, can read which doctor it belongs to. A null callback makes the click do nothing.
		viewBottomProduct.setTag(item);
		viewBottomProduct.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!EmptyUtils.isEmpty(productBottomCallback)) {
					productBottomCallback.productBottomCallback(v);
				}
			}
		});
		// The divider view is passed along with the product views, so the helper decides its state
		// together with the product list.
		AdapterUtils.setAdapterBottomProduct(llProduct, viewBottomProduct, viewMechanismLine, item.getProducts(), context);
	}
}
