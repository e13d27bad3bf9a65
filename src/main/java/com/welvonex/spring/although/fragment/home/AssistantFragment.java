/*
 * Shows one of three child pages in a tabbed area and keeps the tab labels and a sliding underline
 * in step with it. A page change comes either from a tapped label or from a MainEvent of type 3 on
 * the event bus. Both paths go through showFragment, which switches the child page via the
 * controller and posts an AssistantEvent with the new index. It then slides the underline and
 * recolors the labels. initData must run before any tab switch, because showFragment does nothing
 * while the controller is null and the underline geometry is computed there.
 */
package com.welvonex.spring.although.fragment.home;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.ScreenManager;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.event.AssistantEvent;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.fragment.FragmentControllerFactory;
import com.welvonex.spring.although.utils.BaseFragmentController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantFragment extends AppBaseMvpFragment {


    @Bind(R.id.tv_already_pay)
    TextView tvAlreadyPay;
    @Bind(R.id.tv_encyclopedia)
    TextView tvEncyclopedia;
    @Bind(R.id.tv_topic)
    TextView tvTopic;
    private BaseFragmentController controller;
    @Bind(R.id.iv_bottom_line)
    ImageView ivBottomLine;
    /**
     * Index of the last page shown through showFragment, or -1 before any; a non-refresh MainEvent
     * reopens this page instead of the one the event names.
     */
    private int showPosition = -1;

    /**
     * Number of tabs; the underline view is one tab wide, that is the screen width divided by
     * this, and each slide step is one tab width.
     */
    private static final int TAB_COUNT = 3;

    /**
     * 横线图片宽度
     */
    private int lineWidth = 0;
    /**
     * 图片移动的偏移量
     */
    private int offset = 0;

    /**
     * Tab the underline currently sits under; chooseTab animates from this position and then
     * updates it.
     */
    private int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for bus events once the view exists; onDestroyView unregisters, so events only
        // arrive while the view is alive.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assistantEvent(MainEvent event) {
        // Only type 3 is handled here. Example: a refresh event with child position 2 always opens
        // page 2. A plain event opens the remembered page if there is one, say 1, and falls back
        // to position 2 only while showPosition is still -1.
        if (event.getType() == 3) {
            if (event.isRefreshData()) {
                showFragment(event.getChildPosition());
            } else {
                if (showPosition != -1) {
                    showFragment(showPosition);
                } else {
                    showFragment(event.getChildPosition());
                }
            }
        }
    }

    private void initChooseTab() {
        //得到图片的宽度并赋值
        lineWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.with_line).getWidth();
        //屏幕的宽度
        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        ViewGroup.LayoutParams params = ivBottomLine.getLayoutParams();
        // Example: a 1080 px wide screen gives each tab 360 px; with a 120 px line image the
        // offset becomes (360 - 120) / 2 = 120, which centers the image inside its tab.
        int tempWidth = screenWidth / TAB_COUNT;
        params.width = tempWidth;
        ivBottomLine.setLayoutParams(params);
        ivBottomLine.setBackgroundColor(UIUtils.getColor(R.color.color_d7ae77));
        Matrix matrix = new Matrix();
        offset = (tempWidth - lineWidth) / 2;
        matrix.postTranslate(offset, 0);
        ivBottomLine.setImageMatrix(matrix);
    }

    private void chooseTab(int index) {
        // One step is the tab width again: 120 * 2 + 120 = 360 in the example above. When
        // tempWidth - lineWidth is odd, integer division makes it one pixel shorter than the tab.
        int one = (offset * 2) + lineWidth;
        Animation animation = new TranslateAnimation(currentIndex * (one), one * index, 0, 0);
        // fillAfter keeps the line drawn at the end position, since a TranslateAnimation moves
        // only the drawing and not the layout; the next animation starts from currentIndex times
        // one step.
        animation.setFillAfter(true);
        animation.setDuration(300);
        ivBottomLine.startAnimation(animation);
        currentIndex = index;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void initData() {
        // The controller places its pages in the fl_assistant container through the child fragment
        // manager.
        controller = FragmentControllerFactory.getFragment(1, getChildFragmentManager(), R.id.fl_assistant);
        initChooseTab();
    }

    public void showFragment(int index) {
        if (controller != null) {
            // chooseTitle recolors only for indexes 0 to 2 and leaves the labels unchanged for
            // other values.
            showPosition = index;
            controller.showFragment(index);
            AssistantEvent assistantEvent = new AssistantEvent();
            assistantEvent.setType(index);
            // Other subscribers learn the selected page index through the AssistantEvent type.
            EventBusManager.post(assistantEvent);
            chooseTab(index);
            chooseTitle(index);
        }
    }

    private void chooseTitle(int index) {
        // The selected label gets color_d7ae77, the same color the underline is given in
        // initChooseTab, and the other two get color_787878.
        switch (index) {
            case 0:
                chooseTitleColor(R.color.color_d7ae77, R.color.color_787878, R.color.color_787878);
                break;
            case 1:
                chooseTitleColor(R.color.color_787878, R.color.color_d7ae77, R.color.color_787878);
                break;
            case 2:
                chooseTitleColor(R.color.color_787878, R.color.color_787878, R.color.color_d7ae77);
                break;
        }
    }

    private void chooseTitleColor(int one, int two, int three) {
        tvAlreadyPay.setTextColor(UIUtils.getColor(one));
        tvEncyclopedia.setTextColor(UIUtils.getColor(two));
        tvTopic.setTextColor(UIUtils.getColor(three));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBusManager.unregister(this);
        // controller is created in initData, so this relies on initData having run before the view
        // is torn down.
        controller.onDestroy();
    }

    @OnClick({R.id.tv_already_pay, R.id.tv_encyclopedia, R.id.tv_topic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_already_pay:
                //已购买
                showFragment(0);
                break;
            case R.id.tv_encyclopedia:
                //百科
                showFragment(1);
                break;
            case R.id.tv_topic:
                //主题
                showFragment(2);
                break;
        }
    }
}
