/*
 * Shows one icon with a caption from the view_ass_top_image layout, and setIconText fills both.
 * Unlike its sibling widgets, init both inflates the layout and finds the children, so icon and
 * text are ready right after init. addView only attaches the root with the full-width, wrap-height
 * params that initParams builds just before it.
 */
package com.welvonex.spring.although.widgets.assistant;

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
        rootView = mLayoutInflater.inflate(R.layout.view_ass_top_image, null);
        viewFinder = new ViewFinder(rootView);

        icon = viewFinder.find(R.id.iv_top_image);
        text = viewFinder.find(R.id.tv_top_image_text);
    }

    /**
     * resId is a drawable resource id; both the image and the caption are replaced on every call.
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
