/*
 * Shows and edits a patient's profile: a list of info rows plus two tag groups, one for projects
 * already done and one for projects wanted. initData asks the presenter for the profile, and its
 * patientGet callback fills the rows and tags and keeps an UploadPersonModel that every edit
 * writes into. Row clicks open a photo action sheet, a gender picker or a date picker, and their
 * callbacks update both that model and the shown row. A taken photo is posted on the event bus,
 * received back here and uploaded, and the returned value becomes the avatar. The header save
 * button sends the model and both tag lists; a successful update shows a toast and closes the
 * screen.
 */
package com.welvonex.spring.although.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.ActionSheet;
import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.home.MoreTagsActivity;
import com.welvonex.spring.although.adapter.home.TagsAdapter;
import com.welvonex.spring.although.adapter.user.PersonInfoAdapter;
import com.welvonex.spring.although.event.PersonInfoEvent;
import com.welvonex.spring.although.iview.common.IUploadImageView;
import com.welvonex.spring.although.iview.user.IPersonInfoView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.common.UploadPictureModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.model.http.user.OrderCountUsingModel;
import com.welvonex.spring.although.model.http.user.PersonInfoData;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;
import com.welvonex.spring.although.model.inner.MeBaseModel;
import com.welvonex.spring.although.model.inner.PatientTagsModel;
import com.welvonex.spring.although.model.inner.PersonInfoParams;
import com.welvonex.spring.although.model.inner.SexModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;
import com.welvonex.spring.although.presenter.common.UploadImagePresenter;
import com.welvonex.spring.although.presenter.user.PersonInfoPresenter;
import com.welvonex.spring.although.utils.ActionSheetUtils;
import com.welvonex.spring.although.utils.CustomHelper;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.ImageUtils;
import com.welvonex.spring.although.utils.ResultUtils;
import com.welvonex.spring.although.widgets.user.TagView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc   : 个人资料
 * </pre>
 */
public class PersonInfoActivity extends AppBaseActivity<PersonInfoPresenter> implements PersonInfoAdapter.PersonInfoCallback, TimePickerView.OnTimeSelectListener,
        OptionsPickerView.OnOptionsSelectListener, IUploadImageView, TakePhoto.TakeResultListener, InvokeListener, ActionSheet.MenuItemClickListener, IPersonInfoView {


    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this, this, this);
    }

    @Bind(R.id.view_already_project)
    TagView viewAlreadyProject;
    @Bind(R.id.view_not_done_project)
    TagView viewNotDoneProject;
    @Bind(R.id.fl_already_tags)
    FlowLayout flAlreadyTags;
    @Bind(R.id.fl_no_tags)
    FlowLayout flNoTags;
    @Bind(R.id.lv_person_info)
    BaseListView lvPersonInfo;
    @Bind(R.id.tv_already_edit_notice)
    TextView tvAlreadyEditNotice;
    @Bind(R.id.tv_no_edit_notice)
    TextView tvNoEditNotice;
    private OptionsPickerView optionsPickerView;
    private PersonInfoAdapter personInfoAdapter;
    private ArrayList<SexModel> sexModels;
    private TimePickerView timePickerView;
    private UploadImagePresenter uploadImagePresenter;
    private TakePhoto takePhoto;
    private CustomHelper helper;
    /**
     * Holds the permission request that invoke parks when the check answers WAIT; it is handed
     * back to PermissionManager once the user responds.
     */
    private InvokeParam invokeParam;
    private ActionSheet menuView;
    private TagsAdapter alreadyTagsAdapter;
    private TagsAdapter noTagsAdapter;
    /**
     * Hold the last lists returned by the tag screen. The tags actually shown and saved live in
     * the adapters.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();
    private List<SubItemMenuModel> notDoneModels = new ArrayList<>();
    private List<File> files = new ArrayList<>();
    /**
     * The profile being edited. patientGet replaces it with the server copy, and every picker and
     * text callback mutates it before rightClick sends it.
     */
    private UploadPersonModel uploadPersonModel = new UploadPersonModel();
    /**
     * Row models for the info list, null until patientGet builds them.
     */
    private List<MeBaseModel> models;
    private List<PatientTagsModel> patientTagsModels = new ArrayList<>();
    PersonInfoParams uploadParams = new PersonInfoParams();
    /**
     * Backing lists for the two tag adapters, created empty so both flow layouts start with no
     * tags.
     */
    private List<SubItemMenuModel> alreadyProjectModels = new ArrayList<>();
    private List<SubItemMenuModel> noProjectModels = new ArrayList<>();

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }


    @Override
    public void initView() {
        // Turns the right header slot into the save button that rightClick handles.
        setRightTitle("保存");
        setIdVisible(R.id.ll_right);
        setRightTitleColor(UIUtils.getColor(R.color.color_d7ae77));
        optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setCancelable(true);
        // The date picker is limited to year, month and day, and setCyclic(false) stops the wheels
        // from wrapping around.
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        viewAlreadyProject.setKeyAndValue("已做项目", "编辑");
        viewNotDoneProject.setKeyAndValue("想做项目", "编辑");
        setTitle("个人资料");
    }


    @Override
    protected void rightClick() {
        // Saves the edited profile together with the tags currently shown, which the presenter
        // converts first. Success arrives in patientUpdate.
        mvpPresenter.patientUpdate(uploadPersonModel, mvpPresenter.getPatientTags(alreadyTagsAdapter.getData()), mvpPresenter.getWannatTags(noTagsAdapter.getData()));
    }

    @Override
    public void initData() {
        // Starts the profile request; its patientGet callback fills the adapters created below.
        mvpPresenter.patientGet();
        alreadyTagsAdapter = new TagsAdapter(this, R.layout.layout_item_tag, alreadyProjectModels);
        flAlreadyTags.setAdapter(alreadyTagsAdapter);
        noTagsAdapter = new TagsAdapter(this, R.layout.layout_item_tag, noProjectModels);
        flNoTags.setAdapter(noTagsAdapter);
        uploadImagePresenter = new UploadImagePresenter(this, this, this);
        helper = new CustomHelper();
        alreadyModels = new ArrayList<>();
        notDoneModels = new ArrayList<>();
        sexModels = DataUtils.getSexArr();
        optionsPickerView.setPicker(sexModels);
        optionsPickerView.setCyclic(false);
        // models is still null at this point. patientGet replaces the adapter contents once the
        // profile arrives.
        personInfoAdapter = new PersonInfoAdapter(this, R.layout.layout_item_person_info, models);
        personInfoAdapter.setPersonInfoCallback(this);
        lvPersonInfo.setAdapter(personInfoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 1 and 2 are read as the done and wanted tag lists chosen in the screen
        // opened by onClick, and empty params leave the current tags untouched. Any other result
        // code is passed to TakePhoto for the photo flow and then to the base class.
        IntentParams params = ResultUtils.getParams(data);
        switch (resultCode) {
            case 1:
                if (EmptyUtils.isNotEmpty(params)) {
                    alreadyModels = params.getSubItemMenuModels();
                    alreadyTagsAdapter.replaceAll(alreadyModels);
                    isShowAlreadyTags();
                }
                break;
            case 2:
                if (EmptyUtils.isNotEmpty(params)) {
                    notDoneModels = params.getSubItemMenuModels();
                    noTagsAdapter.replaceAll(notDoneModels);
                    isShowNoTags();
                }
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Keeps exactly one of the done-tag flow layout and its edit notice visible, showing the
     * notice when the adapter holds no tags. It is called after every change to that adapter.
     */
    private void isShowAlreadyTags() {
        if (alreadyTagsAdapter.getCount() == 0) {
            flAlreadyTags.setVisibility(View.GONE);
            tvAlreadyEditNotice.setVisibility(View.VISIBLE);
        } else {
            flAlreadyTags.setVisibility(View.VISIBLE);
            tvAlreadyEditNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same toggle to the wanted tags and their notice.
     */
    private void isShowNoTags() {
        if (noTagsAdapter.getCount() == 0) {
            flNoTags.setVisibility(View.GONE);
            tvNoEditNotice.setVisibility(View.VISIBLE);
        } else {
            flNoTags.setVisibility(View.VISIBLE);
            tvNoEditNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        optionsPickerView.setOnoptionsSelectListener(this);
        timePickerView.setOnTimeSelectListener(this);
        flAlreadyTags.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                SubItemMenuModel item = alreadyTagsAdapter.getItem(position);
                // Tapping a tag removes it at once. The visibility check then shows the notice if
                // that was the last tag.
                alreadyTagsAdapter.remove(position);
                isShowAlreadyTags();
            }
        });
        flNoTags.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                SubItemMenuModel item = noTagsAdapter.getItem(position);
                noTagsAdapter.remove(position);
                isShowNoTags();
            }
        });

        lvPersonInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MeBaseModel meBaseModel = personInfoAdapter.getItem(position);
                // Dispatches on the row's type rather than its position. Type 0 opens the photo
                // sheet, 3 the gender picker and 5 the birthday picker; any other type ignores the
                // click.
                switch (meBaseModel.getType()) {
                    case 0:
                        choosePhoto(view);
                        break;
                    case 3:
                        optionsPickerView.show();
                        break;
                    case 5:
                        timePickerView.show();
                        break;
                }
            }
        });
    }

    public void choosePhoto(View view) {
        // The two items get ids 8 and 9, but onItemClick acts on the tapped position: 0 for local
        // upload and 1 for the camera.
        menuView = ActionSheetUtils.getActionSheet(this, view, this);
        ActionSheetUtils.setItems(menuView, "本地上传", "拍照上传");
        ActionSheetUtils.setItemIds(menuView, "8", "9");
        menuView.showMenu();
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }


    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.view_already_project, R.id.view_not_done_project})
    public void onClick(View view) {
        // Both rows open MoreTagsActivity with request code 0, passing type 1 or 2 and the tags
        // currently shown so the screen starts from them. onActivityResult tells the results apart
        // by result code.
        IntentParams params = new IntentParams();
        switch (view.getId()) {
            case R.id.view_already_project:
                params.setType(1);
                params.setSubItemMenuModels(alreadyTagsAdapter.getData());
                ActivitySkip skip = new ActivitySkip(MoreTagsActivity.class, this);
                skip.startActivityForResult(params, 0);
                break;
            case R.id.view_not_done_project:
                params.setType(2);
                params.setSubItemMenuModels(noTagsAdapter.getData());
                ActivitySkip noSkip = new ActivitySkip(MoreTagsActivity.class, this);
                noSkip.startActivityForResult(params, 0);
                break;

        }

    }

    @Override
    public void onItemClick(int itemPosition, View view) {
        // The position, 0 for the first sheet item or 1 for the second, is passed on to
        // helper.takePhoto. This uses the takePhoto field directly, which onCreate has already
        // filled.
        switch (itemPosition) {
            case 0:
                helper.takePhoto(0, takePhoto);
                break;
            case 1:
                helper.takePhoto(1, takePhoto);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creating TakePhoto here, before super.onCreate, lets it restore its saved state and
        // ensures the field is set before any sheet item reaches onItemClick. Registering on the
        // bus lets onEventDemand receive the photo events this activity posts.
        getTakePhoto().onCreate(savedInstanceState);
        EventBusManager.register(this);
        super.onCreate(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler lets the library consult invoke about
            // permissions before it runs a call.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDemand(PersonInfoEvent event) {
        // Only type 0 events trigger an upload. 10 is passed as the choose type, and the result
        // comes back through uploadPicture.
        if (event.getType() == 0) {
            files = event.getFiles();
            uploadImagePresenter.uploadImage(files, 10);

        }

    }

    @Override
    public void takeSuccess(TResult result) {
        // Rather than uploading directly, the picked files are posted as a type 0 event, which
        // this registered activity receives in onEventDemand on the main thread.
        files = ImageUtils.getUploadFile(result);
        PersonInfoEvent uploadEvent = new PersonInfoEvent();
        uploadEvent.setType(0);
        uploadEvent.setFiles(files);
        EventBusManager.post(uploadEvent);

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT answer means a system permission request is pending, so the parameter is kept for
        // onRequestPermissionsResult to resume the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result and lets PermissionManager continue or drop the call parked in
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void uploadPicture(UploadPictureModel upload, int chooseType) {
        // Stores the returned value both as the avatar to save and as the url of row 0, then
        // refreshes that row.
        uploadPersonModel.setAvatar(upload.getData());
        MeBaseModel model = personInfoAdapter.getItem(0);
        model.setUrl(upload.getData());
        personInfoAdapter.set(model, model);

    }

    @Override
    public void patientGet(PersonInfoModel model, LoginModel loginModel) {
        // A profile without patient info gets a fresh empty model, so later setters never act on
        // null.
        uploadPersonModel = model.getPatientInfo();
        if (EmptyUtils.isEmpty(uploadPersonModel)) {
            uploadPersonModel = new UploadPersonModel();
        }
        String phone = "";
        // The phone shown in the rows comes from the login model and stays blank without one.
        if (EmptyUtils.isNotEmpty(loginModel)) {
            phone = loginModel.getPhone();
        }
        models = DataUtils.getMeModel(model, phone);
        personInfoAdapter.replaceAll(models);
        // Passes the wanted tags before the used tags, matching the parameter order of the
        // overload below.
        patientGet(model.getWannaTags(), model.getUsedTags());

    }

    @Override
    public void patientGet(PersonInfoData model) {

    }

    @Override
    public void patientGet(List<SubItemMenuModel> wannaTags, List<SubItemMenuModel> usedTags) {
        // A null or empty list from the server keeps the adapter's current tags. The visibility
        // toggles run in every case.
        if (EmptyUtils.isNotEmpty(wannaTags)) {
            noTagsAdapter.replaceAll(wannaTags);

        }
        if (EmptyUtils.isNotEmpty(usedTags)) {
            alreadyTagsAdapter.replaceAll(usedTags);

        }

        isShowAlreadyTags();
        isShowNoTags();
    }

    @Override
    public void patientUpdate(PersonInfoModel model) {
        ToastUtils.show(this, "个人资料修改成功");
        finish();
    }

    @Override
    public void getTagHotList(List<SubItemMenuModel> models) {

    }

    @Override
    public void orderCountUsing(OrderCountUsingModel model) {

    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // options1 indexes the same list that was given to the picker in initData. The entry's
        // type is saved as the gender, and its label is shown in row 3.
        SexModel sexModel = sexModels.get(options1);
        uploadPersonModel.setGender(sexModel.getType());
        updateModel(3, sexModel.getSex());
    }

    /**
     * Edits the row's model in place and hands it to the adapter's set so the list redraws.
     * position must be an existing row.
     */
    public void updateModel(int position, String content) {
        MeBaseModel model = personInfoAdapter.getItem(position);
        model.setValue(content);
        personInfoAdapter.set(model, model);
    }

    @Override
    public void onTimeSelect(Date date) {
        // The birthday is stored as the date's epoch milliseconds, while row 4 shows it formatted
        // with DATE_FORMAT_DATE.
        String time = TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE);
        uploadPersonModel.setBirthday(date.getTime());
        updateModel(4, time);

    }

    @Override
    public void change(int position, String content) {
        // Only position 2 is handled: the text is saved as the nickname and copied into that row's
        // value without a redraw. Other positions are ignored.
        if (!EmptyUtils.isEmpty(uploadPersonModel)) {
            switch (position) {
                case 2:
                    uploadPersonModel.setNickName(content);
                    personInfoAdapter.getItem(position).setValue(content);
                    break;


            }
        }

    }
}
