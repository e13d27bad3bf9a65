/*
 * A web page for an activity that can share a link carrying the activity id. When the model asks
 * for share status, initData asks the presenter for the activity. assistanceActiveId stores its id
 * and requests the share content, and shareGet then shows the share button. Otherwise a share
 * title alone is enough to show the button.
 */
package com.welvonex.spring.although.activity.common;

import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.model.http.action.ActionModel;
import com.welvonex.spring.although.model.http.action.ShareGetModel;
import com.welvonex.spring.although.utils.UrlUtils;

/**
 * 活动网页（0元体验、皮肤测试、领券）：url由UrlUtils拼好传入。
 * loadShareActionStatus时先查活动，再取分享内容，之后才能分享带活动id的链接。
 */
public class WebActionActivity extends CommonWebActivity {

    private String actionId;

    @Override
    public void initData() {
        super.initData();
        // The check is repeated because super.initData returns early without telling this method.
        if (EmptyUtils.isEmpty(webModel) || EmptyUtils.isEmpty(webModel.getUrl())) return;
        if (webModel.isLoadShareActionStatus()) {
            mvpPresenter.assistanceActiveId();
        } else if (EmptyUtils.isNotEmpty(webModel.getShareTitle())) {
            showShare();
        }
    }

    @Override
    public void assistanceActiveId(ActionModel actionModel) {
        if (EmptyUtils.isNotEmpty(actionModel)) {
            actionId = String.valueOf(actionModel.getId());
            mvpPresenter.shareGet(actionId);
        }
    }

    @Override
    public void shareGet(ShareGetModel shareGetModel) {
        showShare();
    }

    @Override
    protected void rightClick() {
        if (EmptyUtils.isNotEmpty(actionId)) {
            // 分享的链接带上活动id
            share(UrlUtils.getUrl(webModel.getUrl().split("\\?")[0], this, "", actionId, ""));
        } else {
            super.rightClick();
        }
    }
}
