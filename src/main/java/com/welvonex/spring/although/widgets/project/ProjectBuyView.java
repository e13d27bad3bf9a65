/*
 * A vertical, centered layout that inflates a product row and shows a product's title and its
 * formatted online price. Each constructor calls init, initParams and then addView, in that order.
 * init inflates the root view, and initParams builds full-width, wrap-height params. addView then
 * finds the two text views and attaches the root with those params. setText writes into the views
 * that addView found, so it only works once construction has finished.
 */
package com.welvonex.spring.although.widgets.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.mechanism.MechanismListProductGet;
import com.welvonex.spring.although.utils.TextViewUtils;

public class ProjectBuyView extends BaseLinearLayout {

    TextView tvShoppingName;
    TextView tvShoppingPrice;

    public ProjectBuyView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ProjectBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_project_buy, null);
    }

    @Override
    public void addView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        viewFinder = new ViewFinder(rootView);
        tvShoppingName = viewFinder.find(R.id.tv_shopping_name);
        tvShoppingPrice = viewFinder.find(R.id.tv_shopping_price);

        // layoutParams must already exist at this point, which holds because both constructors
        // call initParams before addView.
        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    public void setText(MechanismListProductGet mechanismListProductGet) {
        tvShoppingName.setText(mechanismListProductGet.getTitle());
        tvShoppingPrice.setText(TextViewUtils.getPrice(mechanismListProductGet.getPriceOnline()));
    }
}
