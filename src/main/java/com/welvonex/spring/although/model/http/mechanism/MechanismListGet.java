/*
 * Wraps one MechanismListGetData under data, so the entries are reached through
 * getData().getContent().
 */
package com.welvonex.spring.although.model.http.mechanism;

import java.io.Serializable;

/**
 * 机构列表返回参数
 */
public class MechanismListGet implements Serializable {
    MechanismListGetData data;

    public MechanismListGetData getData() {
        return data;
    }

    public void setData(MechanismListGetData data) {
        this.data = data;
    }

}
