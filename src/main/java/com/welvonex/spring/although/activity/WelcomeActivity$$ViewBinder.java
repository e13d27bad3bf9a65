/*
 * Binds the splash image view from the layout to WelcomeActivity.imgSplash and clears that
 * reference on unbind. findRequiredView fails the bind if the layout has no img_splash.
 */
package com.welvonex.spring.although.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvonex.spring.although.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_splash, "field 'imgSplash'");
        target.imgSplash = finder.castView(view, R.id.img_splash, "field 'imgSplash'");

    }

    @Override
    public void unbind(T target) {
        // Only the view reference is released here.
        target.imgSplash = null;

    }
}
