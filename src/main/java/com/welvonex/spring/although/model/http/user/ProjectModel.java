/*
 * Adds no members of its own to those BaseUpload supplies.
 */
package com.welvonex.spring.although.model.http.user;

import com.galmeno.base.model.BaseUpload;

public class ProjectModel extends BaseUpload {
}
