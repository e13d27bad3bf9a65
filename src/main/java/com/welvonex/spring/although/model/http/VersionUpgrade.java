/*
 * Mutable upgrade record extending BaseUpload: an availability flag, version, guidance text,
 * download url and an int force value, each reached only through plain accessors.
 */
package com.welvonex.spring.although.model.http;

import com.galmeno.base.model.BaseUpload;

public class VersionUpgrade extends BaseUpload {
    private boolean isUpgrade; // 是否有可用升级
    private String version;// 版本号
    private String content;// 升级指引
    private String upgradeUrl;
    /**
     * Held as a raw int; nothing here checks its range or gives its values meaning.
     */
    private int force;

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    /**
     * This accessor pair makes the bean property name isUpgrade, matching the field.
     */
    public boolean isIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
