/*
 * A vertical, centered header row made of an icon, a text line and a separator view. The
 * constructors call init, initParams and then addView: inflate the layout, build full-width,
 * wrap-height params, then find the three children and attach the root. setProjectContent fills
 * the icon and text, and hideLine drops the separator. Both methods rely on the children that
 * addView found during construction.
 */
package com.welvonex.spring.although.widgets.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;

public class ProjectTitleView extends BaseLinearLayout {
    ImageView viewProjectIcon;
    TextView viewProjectContent;
    View viewProjectLine;

    public ProjectTitleView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public ProjectTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_project_title, null);
    }

    @Override
    public void addView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        viewFinder = new ViewFinder(rootView);

        viewProjectIcon = viewFinder.find(R.id.view_project_icon);
        viewProjectContent = viewFinder.find(R.id.view_project_content);
        viewProjectLine = viewFinder.find(R.id.view_project_line);

        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * icon must be a drawable resource id, because it is passed straight to setImageResource.
     */
    public void setProjectContent(String content, int icon) {
        viewProjectIcon.setImageResource(icon);
        viewProjectContent.setText(content);
    }

    public void hideLine() {
        // GONE rather than INVISIBLE, so the separator stops taking up space in the layout.
        viewProjectLine.setVisibility(View.GONE);
    }
}
