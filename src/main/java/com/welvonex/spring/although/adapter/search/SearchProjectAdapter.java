/*
 * Fills one search-result row per project: name, score, operation and anaesthesia modes, price
 * range, done and want counts, two score bars, a follow button, effect tags and a product strip.
 * Two optional callbacks report taps to the caller: one for the follow button with the tapped
 * project, and one for the product strip with the clicked view. Both callbacks and the layout mode
 * are plain fields read at bind or click time. The layout mode must therefore be set before rows
 * bind for it to affect their margins.
 */
package com.welvonex.spring.although.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.TagItemsProjectAdapter;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.model.http.project.EffectTagsModel;
import com.welvonex.spring.although.model.http.project.OperateModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.utils.AdapterUtils;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.product.BottomProductView;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;

import java.util.List;

public class SearchProjectAdapter extends QuickAdapter<ProjectGetContent> {

	private SearchProjectCallback searchProjectCallback;
	private ProductBottomCallback productBottomCallback;
	private DisplayImageOptions displayImageOptions;
	/**
	 * Layout mode read in convert; only the value 1 changes anything, and it adds margins and a
	 * shadow to the row.
	 */
	private int type;

	public void setType(int type) {
		this.type = type;
	}

	public void setProductBottomCallback(ProductBottomCallback productBottomCallback) {
		this.productBottomCallback = productBottomCallback;
	}

	public void setSearchProjectCallback(SearchProjectCallback searchProjectCallback) {
		this.searchProjectCallback = searchProjectCallback;
	}

	public SearchProjectAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	public SearchProjectAdapter(Context context, int layoutResId, List<ProjectGetContent> data) {
		super(context, layoutResId, data);
		displayImageOptions = ImageLoaderConfig.getConfiguration(context);
	}

	/**
	 * Fields that depend on an optional nested object are cleared when that object is null, so a
	 * reused row view shows no stale text.
	 */
	@Override protected void convert(BaseAdapterHelper helper, ProjectGetContent item) {
		LinearLayout llItemSearchProject = helper.getView(R.id.ll_item_search_project);
		View viewSearchLine = helper.getView(R.id.view_search_line);
		LinearLayout llNetFriendProject = helper.getView(R.id.ll_net_friend_project);

		TextView tvProjectName = helper.getView(R.id.tv_project_name);
		TextView tvOperateMode = helper.getView(R.id.tv_operate_mode);
		TextView tvPriceBetween = helper.getView(R.id.tv_price_between);
		TextView tvAnaesthesiaModel = helper.getView(R.id.tv_anaesthesia_model);
		TextView tvNetFriend = helper.getView(R.id.tv_net_friend);
		TextView tvYmScore = helper.getView(R.id.tv_ym_score);

		tvProjectName.setText(item.getName());

		OperateModel operateModel = item.getOperate();
		tvYmScore.setText(TextViewUtils.getYmScoreDesc(item.getYmScore()));
		// With no operation record, both the operation-mode text and the anaesthesia text are
		// blanked together.
		if (EmptyUtils.isNotEmpty(operateModel)) {
			tvOperateMode.setText(TextViewUtils.getOperateMode(operateModel.getOperateMode()));
			tvAnaesthesiaModel.setText(TextViewUtils.getAnaesthesiaMode(operateModel.getAnaesthesia()));
		} else {
			tvOperateMode.setText("");
			tvAnaesthesiaModel.setText("");
		}
		// The maximum is passed before the minimum, followed by a flag and the price unit.
		tvPriceBetween.setText(TextViewUtils.getPriceDesc(item.getPriceMax(), item.getPriceMin(), true, item.getPriceUnit()));
		// Project rows pass the want count as the second figure; the institution and doctor rows
		// pass the comment count.
		tvNetFriend.setText(TextViewUtils.getNetFriendDesc(item.getDoneCount(), item.getWantCount()));
		ProjectRatingView projectRatingView = helper.getView(R.id.view_project_rating_bar);
		projectRatingView.setProjectContent("网友好评度", item.getPraiseScore(), TextViewUtils.getScoreDesc(item.getPraiseScore()));


		ProjectHotView viewProjectTrend = helper.getView(R.id.view_project_trend);
		viewProjectTrend.setProjectContent("网友关注热度", item.getFollowScore(), TextViewUtils.getScoreDesc(item.getFollowScore()));


		LinearLayout llProduct = helper.getView(R.id.ll_product);
		llProduct.removeAllViews();


		TextView tvProjectFollow = helper.getView(R.id.tv_project_follow);
		// The listener below does not capture item. It reads the tag when tapped, so the callback
		// gets whichever project is bound to the view at that moment.
		tvProjectFollow.setTag(item);

		// Only isFollow == 1 shows the "followed" label and background; any other value shows the
		// follow prompt.
		if (item.getIsFollow() == 1) {
			tvProjectFollow.setText("取消关注");
			tvProjectFollow.setBackgroundResource(R.mipmap.icon_project_follow);

		} else {
			tvProjectFollow.setText("+关注");
			tvProjectFollow.setBackgroundResource(R.mipmap.icon_project_un_follow);
		}
		tvProjectFollow.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!EmptyUtils.isEmpty(searchProjectCallback)) {
					// The adapter never changes isFollow itself, so the label only flips after the
					// caller updates the item and the row is bound again.
					searchProjectCallback.isFollow((ProjectGetContent) v.getTag());
				}
			}
		});

		FlowLayout flHotProject = helper.getView(R.id.fl_hot_project);
		List<EffectTagsModel> mIGetList = item.getEffectTags();
		// Effect tags use the same create-once and then replaceAll scheme as the other search
		// rows, but with TagItemsProjectAdapter. The cast assumes no other adapter type was
		// attached to this FlowLayout.
		if (EmptyUtils.isNotEmpty(mIGetList)) {
			llNetFriendProject.setVisibility(View.VISIBLE);

			if (EmptyUtils.isEmpty(flHotProject.getAdapter())) {
				TagItemsProjectAdapter tagsAdapter = new TagItemsProjectAdapter(context, R.layout.layout_item_tags, mIGetList);
				tagsAdapter.setType(1);
				flHotProject.setAdapter(tagsAdapter);
			} else {
				((TagItemsProjectAdapter) flHotProject.getAdapter()).replaceAll(mIGetList);
			}
		} else {
			llNetFriendProject.setVisibility(View.GONE);
		}


		BottomProductView viewBottomProduct = helper.getView(R.id.view_bottom_product);
		viewBottomProduct.setTag(item);
		viewBottomProduct.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!EmptyUtils.isEmpty(productBottomCallback)) {
					productBottomCallback.productBottomCallback(v);
				}
			}
		});
		// This must run after the container is cleared above; the search divider view is passed so
		// its state follows the product list.
		AdapterUtils.setAdapterBottomProduct(llProduct, viewBottomProduct, viewSearchLine, item.getProducts(), context);
		// The params object is changed in place and then set again, so the view applies the new
		// margins. The cast needs the row's parent to supply LinearLayout.LayoutParams. Rows bound
		// while type is not 1 get no margin changes here.
		if (type == 1) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llItemSearchProject.getLayoutParams();
			params.leftMargin = UIUtils.getDimens(R.dimen.sh_length_15);
			params.rightMargin = UIUtils.getDimens(R.dimen.sh_length_15);
			params.bottomMargin = UIUtils.getDimens(R.dimen.margin10);
			ShadowUtils.setShadow(context, llItemSearchProject);
			llItemSearchProject.setLayoutParams(params);
		}
	}

	/**
	 * Implemented by the caller and invoked only from the follow button, with the project taken
	 * from that button's tag.
	 */
	public interface SearchProjectCallback {
		public void isFollow(ProjectGetContent projectGetContent);
	}
}
