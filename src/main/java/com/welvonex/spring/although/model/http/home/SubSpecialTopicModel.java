package com.welvonex.spring.although.model.http.home;

import java.io.Serializable;

/**
 * The article of a special topic answer; no field of it is read.
 */
public class SubSpecialTopicModel implements Serializable {
}
