/*
 * Shows a slide-down panel of three tag grids (products, anaesthesia types, operation types) plus
 * low and high price fields, and returns the edited filter as a ShoppingUploadParams.
 * setShoppingUploadParams adopts the caller's params object, fills the price fields and marks each
 * grid's selected id. Grid taps then write the tapped tag's id and value straight into that
 * object. Confirm copies the two price texts into it and passes it to projectFilter. Each
 * dismissal, confirm and cancel included, calls dismissFilterPopup when a callback is set, and
 * grid taps and confirm act only when one is registered.
 */
package com.welvonex.spring.although.popu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.BaseGridView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.FilterAdapter;
import com.welvonex.spring.although.model.http.common.TagModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class ProjectPopup extends BasePopupWindow {

    private BaseGridView flTypeTag;//手术和产品
    private BaseGridView flAnaesthesiaType; //麻醉方式
    private BaseGridView flOptType;//手术类型
    private ProjectCallback filterCallback;//回调
    private FilterAdapter filterAdapter;
    private FilterAdapter anaesthesiaAdapter;
    private FilterAdapter optAdapter;

    private TextView tvCancel;
    private TextView tvConfirm;
    private EditText etHighPrice, etLowPrice;

    /**
     * Starts as a fresh instance with -1 ids, so taps work before setShoppingUploadParams swaps in
     * the caller's object.
     */
    private ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();


    public void setCallback(ProjectCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public ProjectPopup(Activity context) {
        super(context);
        // Views are found right after super(context), so popup_project must contain every id
        // looked up here.
        flTypeTag = (BaseGridView) findViewById(R.id.fl_product_type);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        etHighPrice = (EditText) findViewById(R.id.et_high_price);
        etLowPrice = (EditText) findViewById(R.id.et_low_price);
        flAnaesthesiaType = (BaseGridView) findViewById(R.id.fl_anaesthesia_type);
        flOptType = (BaseGridView) findViewById(R.id.fl_opt_type);

        filterAdapter = new FilterAdapter(getContext(), R.layout.layout_item_filter);
        filterAdapter.setType(1);

        anaesthesiaAdapter = new FilterAdapter(getContext(), R.layout.layout_item_filter);
        anaesthesiaAdapter.setType(1);
        optAdapter = new FilterAdapter(getContext(), R.layout.layout_item_filter);
        optAdapter.setType(1);
        flTypeTag.setAdapter(filterAdapter);
        flAnaesthesiaType.setAdapter(anaesthesiaAdapter);
        flOptType.setAdapter(optAdapter);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses. Tag taps already written into the params object are not
                // rolled back.
                dismiss();
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, confirm does nothing. Otherwise the prices are read from the
                // fields after dismiss is requested, raw and unparsed, so an empty field sends an
                // empty string. The search argument is always empty.
                if (!EmptyUtils.isEmpty(filterCallback)) {
                    dismiss();
                    shoppingUploadParams.setHighPrice(etHighPrice.getText().toString());
                    shoppingUploadParams.setLowPrice(etLowPrice.getText().toString());
                    filterCallback.projectFilter(shoppingUploadParams, "");
                }
            }
        });


        flTypeTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TagModel tagModel = filterAdapter.getItem(position);
                // A tap records the tag's id and value in the product pair (isTuan, productDesc)
                // and re-marks the grid by that id. Tapping the selected tag again keeps it
                // selected, and with no callback the tap is ignored entirely.
                if (!EmptyUtils.isEmpty(filterCallback)) {
                    shoppingUploadParams.setIsTuan(tagModel.getId());
                    shoppingUploadParams.setProductDesc(tagModel.getValue());
                    filterAdapter.setIsSelectId(shoppingUploadParams.getIsTuan());
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });

        flAnaesthesiaType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TagModel tagModel = anaesthesiaAdapter.getItem(position);
                // Same pattern as the product grid, writing anaesthesiaType and anaesthesiaDesc.
                if (!EmptyUtils.isEmpty(filterCallback)) {
                    shoppingUploadParams.setAnaesthesiaType(tagModel.getId());
                    shoppingUploadParams.setAnaesthesiaDesc(tagModel.getValue());
                    anaesthesiaAdapter.setIsSelectId(shoppingUploadParams.getAnaesthesiaType());
                    anaesthesiaAdapter.notifyDataSetChanged();
                }
            }
        });

        flOptType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TagModel tagModel = optAdapter.getItem(position);
                // Same pattern again, writing optType and optDesc.
                if (!EmptyUtils.isEmpty(filterCallback)) {
                    shoppingUploadParams.setOptType(tagModel.getId());
                    shoppingUploadParams.setOptDesc(tagModel.getValue());
                    optAdapter.setIsSelectId(shoppingUploadParams.getOptType());
                    optAdapter.notifyDataSetChanged();
                }
            }
        });


        setAutoShowInputMethod(false);
        // Changes the host activity's window soft input mode, which stays in effect after the
        // popup closes.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        bindEvent();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for confirm, cancel and any other dismissal, so the caller gets
                // dismissFilterPopup even when projectFilter was also called.
                if (EmptyUtils.isNotEmpty(filterCallback)) {
                    filterCallback.dismissFilterPopup();
                }

            }
        });
    }


    public void setShoppingUploadParams(ShoppingUploadParams params, List<TagModel> tagModels,
                                        List<TagModel> anaesthesia, List<TagModel> optType) {
        // From here the popup holds the caller's object, so later taps and confirm change it in
        // place and projectFilter hands back that same reference.
        this.shoppingUploadParams = params;
        // An empty price clears its text field, so text from an earlier showing is not read back
        // on confirm.
        if (EmptyUtils.isNotEmpty(params.getHighPrice())) {
            shoppingUploadParams.setHighPrice(params.getHighPrice());
            etHighPrice.setText(params.getHighPrice());
        } else {
            etHighPrice.setText("");
        }

        if (EmptyUtils.isNotEmpty(params.getLowPrice())) {
            shoppingUploadParams.setLowPrice(params.getLowPrice());
            etLowPrice.setText(params.getLowPrice());
        } else {
            etLowPrice.setText("");
        }


        shoppingUploadParams.setOptType(params.getOptType());
        shoppingUploadParams.setOptDesc(params.getOptDesc());


        shoppingUploadParams.setAnaesthesiaType(params.getAnaesthesiaType());
        shoppingUploadParams.setAnaesthesiaDesc(params.getAnaesthesiaDesc());

        shoppingUploadParams.setIsTuan(params.getIsTuan());
        shoppingUploadParams.setProductDesc(params.getProductDesc());


        // Each grid gets its selected id before its list is replaced. For example, params whose
        // ids were never set pass -1 to all three adapters.
        filterAdapter.setIsSelectId(params.getIsTuan());
        filterAdapter.replaceAll(tagModels);


        anaesthesiaAdapter.setIsSelectId(params.getAnaesthesiaType());
        anaesthesiaAdapter.replaceAll(anaesthesia);

        optAdapter.setIsSelectId(params.getOptType());
        optAdapter.replaceAll(optType);

    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {

    }

    @Override
    public Animator initShowAnimator() {
        return SimpleAnimUtil.getSlideFromUpToDown(initAnimaView());
    }

    @Override
    public EditText getInputView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_project, null);
    }

    @Override
    public View initAnimaView() {
        // Both the show and exit animations move rl_support_collage rather than the whole popup
        // root.
        return findViewById(R.id.rl_support_collage);
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = null;
        if (Build.VERSION.SDK_INT >= 11) {
            // Below API 11 the exit animator is null.
            set = SimpleAnimUtil.getDefaultSlideFromUpAnimationSet(initAnimaView());
        }
        return set;
    }

    public interface ProjectCallback {
        /**
         * From this popup, search is always an empty string, and the params are the object last
         * given to setShoppingUploadParams or the initial fresh one.
         */
        void projectFilter(ShoppingUploadParams shoppingUploadParams, String search);

        void dismissFilterPopup();
    }
}
