/*
 * Declares nothing of its own; all members come from BaseUpload.
 */
package com.welvonex.spring.although.model.http.product;

import com.galmeno.base.model.BaseUpload;

public class OrderDetailModel extends BaseUpload {
}
