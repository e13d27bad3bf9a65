/*
 * Adds no members of its own to those BaseUpload supplies.
 */
package com.welvonex.spring.although.model.http.shopping;

import com.galmeno.base.model.BaseUpload;

public class TabContentModel extends BaseUpload {
}
