/*
 * Shows one icon and one caption from the view_top_image layout, which are set together through
 * setIconText. init inflates the layout and finds both children at once. The later initParams and
 * addView calls only build full-width, wrap-height params and attach the root. Apart from the
 * layout it inflates, it matches the assistant package's ImageTextView.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class ImageTextView extends BaseLinearLayout{

    ImageView icon;
    TextView text;

    public ImageTextView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_top_image, null);
        viewFinder = new ViewFinder(rootView);

        icon = viewFinder.find(R.id.iv_top_image);
        text = viewFinder.find(R.id.tv_top_image_text);
    }

    /**
     * Both parts are replaced on each call; there is no way to set only one, so pass the current
     * value to keep it.
     */
    public void setIconText(int resId, String content){
        icon.setImageResource(resId);
        text.setText(content);
    }

    @Override
    public void addView() {
        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
