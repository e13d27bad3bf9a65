/*
 * Declares three callbacks, forceUpload, notForceUpload and noUpload, each handed a
 * VersionUpgrade.
 */
package com.welvonex.spring.although.iview;

import com.welvonex.spring.although.model.http.VersionUpgrade;

/**
 * desc: 欢迎页主界面接口
 */
public interface IWelcomeView {
    void forceUpload(VersionUpgrade packages);
    void notForceUpload(VersionUpgrade packages);
    void noUpload(VersionUpgrade packages);
}
