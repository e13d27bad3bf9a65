package com.welvonex.spring.although.model.http.action;

import com.galmeno.base.model.BaseUpload;

/**
 * Answer of the share/get request; no field of it is read.
 */
public class ShareGetModel extends BaseUpload {
}
