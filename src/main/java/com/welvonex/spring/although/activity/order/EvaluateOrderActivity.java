/*
 * Screen for rating an order. It takes the order from the launch bundle, reloads its detail to
 * fill the product header, and collects five star ratings, a text review and uploaded photos,
 * which it submits through EvaluateOrderPresenter. Photos come from the TakePhoto library. A
 * successful pick is posted on the event bus as a PersonInfoEvent of type 0 and received back here
 * on the main thread. It is then uploaded through UploadImagePresenter, and each returned URL
 * becomes a new grid item. The grid is seeded with an add-photo placeholder whose tap opens a
 * two-item action sheet.
 */
package com.welvonex.spring.although.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.view.ActionSheet;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.evaluate.EvaluatePhotoAdapter;
import com.welvonex.spring.although.event.PersonInfoEvent;
import com.welvonex.spring.although.iview.common.IUploadImageView;
import com.welvonex.spring.although.iview.order.IEvaluateOrderView;
import com.welvonex.spring.although.iview.product.IOrderDetailView;
import com.welvonex.spring.although.model.http.common.UploadPictureModel;
import com.welvonex.spring.although.model.http.evaluate.EvaluatePhotoModel;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderTimes;
import com.welvonex.spring.although.model.http.order.ReasonCancelItemModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.EvaluateModel;
import com.welvonex.spring.although.presenter.common.UploadImagePresenter;
import com.welvonex.spring.although.presenter.order.EvaluateOrderPresenter;
import com.welvonex.spring.although.presenter.product.OrderDetailPresenter;
import com.welvonex.spring.although.utils.ActionSheetUtils;
import com.welvonex.spring.although.utils.CustomHelper;
import com.welvonex.spring.although.utils.ImageUtils;
import com.welvonex.spring.although.widgets.order.RatingView;
import com.welvonex.spring.although.widgets.product.ProductInfoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <br/>
 *
 * @Description 评价订单
 */
public class EvaluateOrderActivity extends AppBaseActivity<EvaluateOrderPresenter> implements IOrderDetailView,
        EvaluatePhotoAdapter.EvaluatePhotoCallback, IEvaluateOrderView, IUploadImageView, TakePhoto.TakeResultListener, InvokeListener, ActionSheet.MenuItemClickListener {

    @Bind(R.id.view_evaluate_product_detail)
    ProductInfoView viewEvaluateProductDetail;
    @Bind(R.id.tv_evaluate_order_service)
    EditText tvEvaluateOrderService;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.rl_evaluate_service_contain)
    RelativeLayout rlEvaluateServiceContain;
    @Bind(R.id.view_total_evaluate)
    RatingView viewTotalEvaluate;
    @Bind(R.id.view_total_evaluate_line)
    View viewTotalEvaluateLine;
    @Bind(R.id.view_envir_evaluate)
    RatingView viewEnvirEvaluate;
    @Bind(R.id.view_major_evaluate)
    RatingView viewMajorEvaluate;
    @Bind(R.id.view_service_evaluate)
    RatingView viewServiceEvaluate;
    @Bind(R.id.view_effect_evaluate)
    RatingView viewEffectEvaluate;
    @Bind(R.id.gv_evaluate_photo)
    BaseGridView gvEvaluatePhoto;

    /**
     * Created lazily by getTakePhoto; onItemClick reads this field directly, so it relies on
     * onCreate having created it first.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check answered WAIT, so onRequestPermissionsResult can resume
     * that pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * A single instance reused by every submit; onClick overwrites all of its fields each time.
     */
    EvaluateModel evaluateModel = new EvaluateModel();
    private ActionSheet menuView;//动作面板

    private EvaluatePhotoAdapter evaluatePhotoAdapter;

    private OrderDetailPresenter orderDetailPresenter;

    private MyOrderModel orderModel;

    private UploadImagePresenter uploadImagePresenter;
    private CustomHelper helper;

    /**
     * Replaced, not appended to, by each pick, so it holds only the latest batch.
     */
    private List<File> files = new ArrayList<>();

    /**
     * The adapter's list; initData puts the placeholder in first, and uploadPicture swaps in a
     * fresh list after each upload.
     */
    private List<EvaluatePhotoModel> photoModels = new ArrayList<>();

    /**
     * 获取TakePhoto实例
     *
     * @return TakePhoto
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps TakePhotoImpl in a proxy that routes each call through
            // invoke for a permission check before the real method runs; this activity is both the
            // context and the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets TakePhoto restore any saved state from the bundle. The bus registration here is
        // what lets onEventDemand receive the picked files.
        getTakePhoto().onCreate(savedInstanceState);
        EventBusManager.register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first, so it can match its own requests and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant outcome into a permission type, and PermissionManager then resumes or
        // reports the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The proxy calls this before each TakePhoto method, and the returned type decides whether
        // that method goes ahead.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDemand(PersonInfoEvent event) {
        // Only type 0 is handled, which is what takeSuccess posts. The 10 comes back as chooseType
        // in uploadPicture, which does not read it.
        if (event.getType() == 0) {
            files = event.getFiles();
            uploadImagePresenter.uploadImage(files, 10);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        //获取拍照返回的Uri并上传图片
        files = ImageUtils.getUploadFile(result);
        // The files are not uploaded here; they travel over the event bus, and the upload starts
        // in onEventDemand on the main thread.
        PersonInfoEvent uploadEvent = new PersonInfoEvent();
        uploadEvent.setType(0);
        uploadEvent.setFiles(files);
        EventBusManager.post(uploadEvent);
    }

    /**
     * Failure and cancel are both ignored, so the user sees no message.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected EvaluateOrderPresenter createPresenter() {
        return new EvaluateOrderPresenter(this, this, this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_order;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        // If the bundle carries no params, orderModel stays null: initData then skips the detail
        // request and the counter watcher, and submit does nothing.
        if (EmptyUtils.isNotEmpty(params)) {
            orderModel = params.getMyOrderModel();
        }
    }

    @Override
    public void initView() {
        setTitle("评价订单");
        // Each rating row gets its label and 5 as the second argument; only the overall row is
        // made bold.
        viewTotalEvaluate.setIConText("总体评价", 5);
        viewTotalEvaluate.setBold();
        viewEnvirEvaluate.setIConText("环境", 5);
        viewMajorEvaluate.setIConText("专业度", 5);
        viewServiceEvaluate.setIConText("服务", 5);
        viewEffectEvaluate.setIConText("效果", 5);
    }

    public void choosePhoto(View view) {
        menuView = ActionSheetUtils.getActionSheet(this, view, this);
        ActionSheetUtils.setItems(menuView, "本地上传", "拍照上传");
        // The ids are set, but onItemClick switches on position: 0 is the first item (local
        // upload) and 1 the second (camera).
        ActionSheetUtils.setItemIds(menuView, "8", "9");
        menuView.showMenu();
    }

    @Override
    public void initData() {
        orderDetailPresenter = new OrderDetailPresenter(this, this, this);
        // The placeholder carries only an icon and the add flag, so setListener can tell it apart
        // from real photos.
        EvaluatePhotoModel addPhoto = new EvaluatePhotoModel();
        addPhoto.setAddPhoto(true);
        addPhoto.setIcon(R.mipmap.icon_add_photo);
        photoModels.add(addPhoto);
        evaluatePhotoAdapter = new EvaluatePhotoAdapter(this, R.layout.layout_item_evaluate_photo, photoModels);
        evaluatePhotoAdapter.setEvaluatePhotoCallback(this);
        gvEvaluatePhoto.setAdapter(evaluatePhotoAdapter);
        uploadImagePresenter = new UploadImagePresenter(this, this, this);
        helper = new CustomHelper();
        // The detail request and the character counter are set up only when the bundle supplied an
        // order.
        if (!EmptyUtils.isEmpty(orderModel)) {
            orderDetailPresenter.orderDetailGet(orderModel.getOrderId());
            tvEvaluateOrderService.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter reads the field itself rather than s. For example, typing "  abc
                    // " trims to "abc" and shows "3/300", and text of only spaces shows "0/300".
                    // The watcher only displays the count.
                    String consultationContent = tvEvaluateOrderService.getText().toString().trim();
                    StringBuffer buffer = new StringBuffer();
                    if (EmptyUtils.isEmpty(consultationContent)) {
                        buffer.append(0).append("/").append(300);
                    } else {
                        buffer.append(consultationContent.length()).append("/").append(300);
                    }
                    tvNumber.setText(buffer.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    @Override
    public void setListener() {
        // Only a tap on the placeholder does anything; photo items are removed through the
        // adapter's deletePhoto callback instead.
        gvEvaluatePhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EvaluatePhotoModel evaluatePhotoModel = evaluatePhotoAdapter.getItem(position);
                if (evaluatePhotoModel.isAddPhoto()) {
                    choosePhoto(view);
                }
            }
        });
    }

    @Override
    public void bindView() {
        // Runs the generated ViewBinder, which fills every @Bind field and wires onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void commentAdd() {
        // Called after the presenter reports a successful submit; it shows a toast and closes the
        // screen.
        ToastUtils.show(this, "评价成功");
        finish();
    }

    @Override
    public void orderUpdateStatusSuccess() {

    }

    @OnClick({R.id.tv_consultation_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation_evaluate:
                // Unlike the counter, the review text is sent untrimmed.
                String content = tvEvaluateOrderService.getText().toString();
                // With no order, nothing is sent and no message is shown.
                if (EmptyUtils.isEmpty(orderModel)) {
                    break;
                }
                evaluateModel.setOrderId(orderModel.getOrderId());
                // orderModel may already be the server copy from orderDetailGet, which replaces
                // the one from the bundle.
                evaluateModel.setProductId(orderModel.getProduct().getId());
                evaluateModel.setContent(content);
                evaluateModel.setTotal(viewTotalEvaluate.getRatingStep());
                evaluateModel.setProfessional(viewMajorEvaluate.getRatingStep());
                evaluateModel.setEnvironment(viewEnvirEvaluate.getRatingStep());
                evaluateModel.setService(viewServiceEvaluate.getRatingStep());
                evaluateModel.setEffect(viewEffectEvaluate.getRatingStep());
                // The URLs come from the adapter's current items, so deleted photos are left out,
                // and the presenter derives them from those items.
                evaluateModel.setImgUrls(mvpPresenter.getImgUrls(evaluatePhotoAdapter.getData()));
                // The request is sent only if the presenter's isCheck accepts the model.
                if (mvpPresenter.isCheck(evaluateModel)) {
                    mvpPresenter.commentAdd(evaluateModel);
                }
                break;
        }
    }

    @Override
    public void uploadPicture(UploadPictureModel upload, int chooseType) {
        // Each successful upload becomes one non-placeholder item holding the returned URL.
        EvaluatePhotoModel evaluatePhotoModel = new EvaluatePhotoModel();
        evaluatePhotoModel.setPhotoUrl(upload.getData());
        evaluatePhotoModel.setAddPhoto(false);
        // The presenter builds the new list from the adapter's current data plus this item, and
        // both photoModels and the adapter contents are replaced with it.
        photoModels = mvpPresenter.getPhotoModels(evaluatePhotoAdapter.getData(), evaluatePhotoModel);
        evaluatePhotoAdapter.replaceAll(photoModels);
    }

    @Override
    public void onItemClick(int itemPosition, View view) {
        // The position of the tapped action-sheet item is passed on as helper.takePhoto's mode;
        // any other position is ignored.
        switch (itemPosition) {
            //本地上传
            case 0:
                helper.takePhoto(0, takePhoto);
                break;
            //拍照上传
            case 1:
                helper.takePhoto(1, takePhoto);
                break;
        }
    }

    @Override
    public void deletePhoto(EvaluatePhotoModel model) {
        // Removing the item from the adapter is enough to drop its URL, because onClick builds the
        // image list from the adapter's data.
        evaluatePhotoAdapter.remove(model);
    }

    @Override
    public void orderDetailGet(MyOrderModel model, OrderTimes orderTimes) {
        // The server copy replaces the bundle order, and the header is filled from its product and
        // order type.
        orderModel = model;
        viewEvaluateProductDetail.initProductContentModel(orderModel.getProduct(), orderModel.getOrderType());
    }

    @Override
    public void orderReasonCancel(List<ReasonCancelItemModel> models, boolean isShowDialog) {

    }
}
