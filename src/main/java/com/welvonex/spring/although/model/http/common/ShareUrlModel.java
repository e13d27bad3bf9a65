package com.welvonex.spring.although.model.http.common;

import java.io.Serializable;

/**
 * The data of a getExplore answer; no field of it is read.
 */
public class ShareUrlModel implements Serializable {
}
