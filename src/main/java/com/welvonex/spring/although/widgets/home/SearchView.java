/*
 * Provides a search bar with an input field, a back area on the left and a button on the right
 * whose label follows the input. Typing switches that label between a search wording and a cancel
 * wording. Tapping the button reports the entered text through searchText, or calls searchHide
 * when the field is empty; tapping the back area calls rightSearchBack. Both taps are skipped
 * while no callback is set. setHint also decides whether the back area shows and adjusts the left
 * padding to match.
 */
package com.welvonex.spring.although.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.BaseLinearLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.widgets.ClearEditText;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchView extends BaseLinearLayout{

    ClearEditText etSearch;
    private LinearLayout llSearchBack;//左边的返回文字
    TextView tvSearch;

    /**
     * Set through setSearchCallback; while it is unset, both tap handlers do nothing.
     */
    SearchCallback searchCallback;

    public SearchView(Context context) {
        super(context);
        init();
        initParams();
        addView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initParams();
        addView();
    }

    @Override
    public void init() {
        rootView = mLayoutInflater.inflate(R.layout.view_search, null);
    }

    @Override
    public void addView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);//居中显示

        viewFinder = new ViewFinder(rootView);

        etSearch = viewFinder.find(R.id.et_search);
        tvSearch = viewFinder.find(R.id.tv_search);
        llSearchBack = viewFinder.find(R.id.ll_search_back);

        llSearchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(searchCallback)){
                    searchCallback.rightSearchBack();
                }
            }
        });

        tvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(searchCallback)){
                    final String s = etSearch.getText().toString();
                    // The field is read at tap time, so text placed by setText is searched too.
                    // When EmptyUtils reports the text empty, the tap cancels instead of
                    // searching.
                    if (EmptyUtils.isEmpty(s)){
                        searchCallback.searchHide();
                    }else {
                        searchCallback.searchText(s);
                    }
                }
            }
        });

        etSearch.setTextChangeCallback(new ClearEditText.TextChangeCallback() {
            @Override
            public void textCallback(CharSequence s, int start, int before, int count) {
                // Only the length matters: a single character, even a space, switches the label to
                // search, and clearing the field switches it back to cancel.
                if (s.length() > 0){
                    tvSearch.setText("搜索");
                }else {
                    tvSearch.setText("取消");
                }
            }
        });
        addView(rootView, layoutParams);
    }

    @Override
    public void initParams() {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setSearchCallback(SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    public void setHint(String hint, boolean isHideBack){
        etSearch.setHint(hint);

        if (isHideBack){
            // With the back area gone, 15 dp of left padding, converted to pixels for this screen,
            // keeps the field off the edge; showing the back area again resets all padding to
            // zero.
            setPadding(UIUtil.dip2px(getContext(), 15), 0, 0, 0);
            llSearchBack.setVisibility(GONE);
        }else {
            setPadding(0, 0, 0, 0);
            llSearchBack.setVisibility(VISIBLE);
        }
    }

    public void setText(String text){
        etSearch.setText(text);
    }

    public interface SearchCallback{
        /**
         * 文字搜索
         * @param content
         */
        void searchText(String content);

        /**
         * 搜索取消
         */
        void searchHide();

        /**
         * 返回
         */
        void rightSearchBack();
    }
}
