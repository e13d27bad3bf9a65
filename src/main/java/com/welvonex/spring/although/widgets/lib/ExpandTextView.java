/*
 * A vertical pair of a text view and a hint label: after setContent the text is measured at full
 * length, and if it runs past minVisibleLines the hint appears and tapping it toggles between the
 * collapsed and full text.
 */
package com.welvonex.spring.although.widgets.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文本：默认显示 minVisibleLines 行，超出时显示"展开全文"，点击展开/收起
 */
public class ExpandTextView extends LinearLayout {
    private TextView tvContent;
    private TextView tvHint;
    private int minVisibleLines = 3;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setLineSpacing(0, 1.2f);
        tvHint = new TextView(context);
        tvHint.setTextSize(14);
        tvHint.setGravity(Gravity.RIGHT);
        tvHint.setVisibility(GONE);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showState();
            }
        });
    }

    public void setContent(String content) {
        expanded = false;
        tvContent.setText(content);
        // Unlimited lines make getLineCount in the posted check report the full text's line count,
        // not a count cut by a previous collapse.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        // 行数在布局后才知道
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // Example: five lines with the default limit of 3 shows the hint and then
                // collapses to 3 lines.
                tvHint.setVisibility(tvContent.getLineCount() > minVisibleLines ? VISIBLE : GONE);
                showState();
            }
        });
    }

    public void setMinVisibleLines(int minVisibleLines) {
        this.minVisibleLines = minVisibleLines;
        // Reapplies the limit to the current state but does not recheck whether the hint should
        // show; that is decided only in setContent.
        showState();
    }

    public void setHintTextColor(int color) {
        tvHint.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        tvContent.setTextColor(color);
    }

    private void showState() {
        // Short text with the hint hidden keeps its unlimited max lines.
        if (tvHint.getVisibility() != VISIBLE) {
            return;
        }
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : minVisibleLines);
        tvHint.setText(expanded ? "收起" : "展开全文");
    }
}
