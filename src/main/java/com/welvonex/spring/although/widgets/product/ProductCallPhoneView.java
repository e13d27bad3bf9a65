/*
 * Compound view that inflates view_product_call_phone to show a hospital's name and address next
 * to a call icon. init finds the views and wires the icon, addView attaches the layout, and
 * productCallPhone fills the texts from an order's hospital info. Tapping the icon calls the
 * ProductCallBack registered through setProductCallBack.
 */
package com.welvonex.spring.although.widgets.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.shopping.HospInfoModel;

public class ProductCallPhoneView extends BaseLinearLayout {

	TextView tvHosName;
	TextView tvHosAddress;
	ImageView ivCallPhone;

	private ProductCallBack productCallBack;

	/**
	 * May be called at any time after construction, since the click listener reads this field only
	 * when the icon is tapped.
	 */
	public void setProductCallBack ( ProductCallBack productCallBack ) {
		this.productCallBack = productCallBack;
	}

	public ProductCallPhoneView ( Context context ) {
		super(context);
		init();
		initParams();
		addView();
	}
	
	public ProductCallPhoneView ( Context context, AttributeSet attrs ) {
		super(context, attrs);
		init();
		initParams();
		addView();
	}

	@Override
	public void init () {
		rootView = mLayoutInflater.inflate(R.layout.view_product_call_phone, null);
		tvHosName = (TextView) rootView.findViewById(R.id.tv_hos_name);
		tvHosAddress = (TextView) rootView.findViewById(R.id.tv_hos_address);
		ivCallPhone = (ImageView) rootView.findViewById(R.id.iv_call_phone);


		// Set up in init, so the icon responds as soon as the view exists.
		ivCallPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {

				// With no callback registered, taps on the icon do nothing.
				if (EmptyUtils.isNotEmpty(productCallBack)){
					productCallBack.callPhone();
				}

			}
		});
	}

	@Override
	public void addView () {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		viewFinder = new ViewFinder(rootView);

		addView(rootView, layoutParams);
	}

	
	public void setText(String grave,String price){
	}
	
	@Override
	public void initParams() {
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * model itself must not be null, because getHospInfo is called on it before any check.
	 */
	public void productCallPhone(MyOrderModel model){
		HospInfoModel hospInfoModel = model.getHospInfo();


		// When the hospital info is empty, both texts keep their previous values.
		if (EmptyUtils.isNotEmpty(hospInfoModel)){

			tvHosName.setText(hospInfoModel.getName());
			tvHosAddress.setText(hospInfoModel.getAddress());

		}




		}


	/**
	 * Implemented by the owner to act when the call icon is tapped.
	 */
	public interface ProductCallBack {
		//打电话
		public void callPhone();
	}

}
