/*
 * Serializable response body that carries a single message field.
 */
package com.galmeno.base.model;

import java.io.Serializable;

/**
 * 返回数据基类；失败时 values 只带 message
 */
public class BaseUpload implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
