/*
 * Two callbacks with no arguments, so they signal an outcome but carry no data.
 */
package com.welvonex.spring.although.iview.setting;

public interface ISettingView {
    void logoutSuccess();

    void cacheSuccess();
}
