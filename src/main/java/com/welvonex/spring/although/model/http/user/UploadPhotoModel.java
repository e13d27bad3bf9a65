/*
 * Declares an empty Serializable type with no fields or methods of its own.
 */
package com.welvonex.spring.although.model.http.user;

import java.io.Serializable;

public class UploadPhotoModel implements Serializable {
}
