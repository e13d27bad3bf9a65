/*
 * Binds MeBaseModel rows for the profile screen. Each row shows its key and, by type, the avatar
 * image (0), an editable value (2) or plain value text (any other type). Edits of a type 2 row are
 * reported through PersonInfoCallback.change with the row position and the trimmed text. The
 * watcher that does this is kept in the EditText's tag, so a reused row can drop it.
 */
package com.welvonex.spring.although.adapter.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.inner.MeBaseModel;
import com.welvonex.spring.although.utils.ImageLoaderConfig;

import java.util.List;

/**
 * 个人资料行：type 0 头像，type 2 昵称（可直接编辑，经change回传），其他显示文字。
 */
public class PersonInfoAdapter extends QuickAdapter<MeBaseModel> {
    private PersonInfoCallback personInfoCallback;
    /**
     * Display options for the avatar, built once from ImageLoaderConfig in the constructor.
     */
    private DisplayImageOptions options;

    public interface PersonInfoCallback {
        void change(int position, String content);
    }

    public void setPersonInfoCallback(PersonInfoCallback personInfoCallback) {
        this.personInfoCallback = personInfoCallback;
    }

    public PersonInfoAdapter(Context context, int layoutResId, List<MeBaseModel> data) {
        super(context, layoutResId, data);
        options = ImageLoaderConfig.getConfiguration(context);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MeBaseModel item) {
        helper.setText(R.id.tv_person_key, item.getKey());
        ImageView ivAvatar = helper.getView(R.id.iv_person_avatar);
        EditText etValue = helper.getView(R.id.et_person_value);
        // 复用的行先去掉上一次的监听
        if (etValue.getTag() instanceof TextWatcher) {
            etValue.removeTextChangedListener((TextWatcher) etValue.getTag());
            etValue.setTag(null);
        }
        // Exactly one of the three value views is visible for any type.
        helper.setVisible(R.id.iv_person_avatar, item.getType() == 0);
        helper.setVisible(R.id.et_person_value, item.getType() == 2);
        helper.setVisible(R.id.tv_person_value, item.getType() != 0 && item.getType() != 2);
        switch (item.getType()) {
            case 0:
                if (EmptyUtils.isNotEmpty(item.getUrl())) {
                    ImageLoader.getInstance().displayImage(item.getUrl(), ivAvatar, options);
                }
                break;
            case 2:
                // setText runs before the new watcher is added, so filling in the stored value
                // does not call change.
                etValue.setText(item.getValue());
                // The position is captured at bind time, and the watcher reports edits under that
                // position.
                final int position = helper.getPosition();
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (EmptyUtils.isNotEmpty(personInfoCallback)) {
                            personInfoCallback.change(position, s.toString().trim());
                        }
                    }
                };
                etValue.addTextChangedListener(watcher);
                etValue.setTag(watcher);
                break;
            default:
                helper.setText(R.id.tv_person_value, item.getValue());
                break;
        }
    }
}
