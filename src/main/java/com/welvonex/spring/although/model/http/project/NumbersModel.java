package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;

/**
 * A point of a trend chart; no field of it is read.
 */
public class NumbersModel implements Serializable {
}
