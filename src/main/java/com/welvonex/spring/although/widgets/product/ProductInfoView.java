/*
 * Compound view that inflates view_product_info, a product image with a title, a left text and a
 * right price. It is filled either from a product with initProductContentModel, where a type code
 * picks which price appears on the left and the right price is struck through, or from an order
 * with initOrderDetail, which shows a label and the order's reserve price. Both entry points load
 * the image through ImageLoader and do nothing when given an empty model.
 */
package com.welvonex.spring.although.widgets.product;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;
import com.welvonex.spring.although.utils.TextViewUtils;

public class ProductInfoView extends BaseLinearLayout {
	ImageView productHeader;
	TextView tvProductTitle;
	TextView tvLeftNotice;
	TextView tvRightPrice;


	public ProductInfoView(Context context) {
		super(context);
		init();
		initParams();
		addView();
	}
	public ProductInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		initParams();
		addView();
	}

	@Override
	public void init() {
		rootView=mLayoutInflater.inflate(R.layout.view_product_info, null);

	}
	@Override
	public void addView() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		viewFinder = new ViewFinder(rootView);
		// The four views are looked up only here, so both fill methods depend on addView having
		// run, which both constructors ensure.
		productHeader=(ImageView) viewFinder.find(R.id.iv_product_header);
		tvProductTitle=(TextView) viewFinder.find(R.id.tv_product_title);
		tvLeftNotice=(TextView) viewFinder.find(R.id.tv_left_notice);
		tvRightPrice=(TextView) viewFinder.find(R.id.tv_right_price);

		addView(rootView, layoutParams);
	}
	
	/**
	 * Type 0 puts the online price on the left and the original price on the right; types 1 and 2
	 * put the group price on the left. Any other type leaves both price texts unchanged, but the
	 * title, strike-through and image are still applied.
	 */
	public void initProductContentModel(ProductContentModel model,int type){
		
		
		if (!EmptyUtils.isEmpty(model)){
			tvProductTitle.setText(model.getTitle());
			switch (type) {
			case 0:
				tvLeftNotice.setText(TextViewUtils.getPrice(model.getPriceOnline()));
				tvRightPrice.setText(TextViewUtils.getPrice(model.getPriceOrigin()));
				break;
			case 1:
			case 2:
				tvLeftNotice.setText(TextViewUtils.getPrice(model.getPriceTuan()));
				tvRightPrice.setText(TextViewUtils.getPrice(model.getPriceOrigin()));
				break;
			default:
				break;
			}
			// The strike-through flag is added to the paint's flags, so the right price is struck
			// through as the original price.
			tvRightPrice.getPaint().setFlags(tvRightPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// Loads the product icon with the display configuration from ImageLoaderConfig.
			ImageLoader.getInstance().displayImage(model.getIco(), productHeader, ImageLoaderConfig.getConfiguration(getContext()));
		}	
	}
	
	
	public void initOrderDetail(MyOrderModel model){
		
		if (!EmptyUtils.isEmpty(model)){
			
			// The product is not checked, so an order without one fails on the next line.
			ProductContentModel proContentModel=model.getProduct();		
			tvProductTitle.setText(proContentModel.getTitle());
				// These colours are never reset by initProductContentModel, so they stay if that
				// method is called later on the same view.
				tvLeftNotice.setTextColor(UIUtils.getColor(R.color.color_787878));
			 	tvRightPrice.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
			// Order type 1 shows the label "group-buy product amount:"; every other type shows
			// "product amount:".
			if (model.getOrderType()==1){
				tvLeftNotice.setText("拼团商品金额:");
			}else {
				tvLeftNotice.setText("商品金额:");
			}
			// TextView.setTextSize(float) takes scaled pixels, so this is 14sp.
			tvLeftNotice.setTextSize(14);
			// The reserve price goes on the right; no strike-through is added here, though a flag
			// set earlier by initProductContentModel stays on the paint.
			tvRightPrice.setText(TextViewUtils.getPrice(model.getReservePrice()));
			ImageLoader.getInstance().displayImage(proContentModel.getIco(), productHeader, ImageLoaderConfig.getConfiguration(getContext()));
		}
	}

	@Override
	public void initParams() {
		layoutParams=new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}

}
