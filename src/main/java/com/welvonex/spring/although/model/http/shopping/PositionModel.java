package com.welvonex.spring.although.model.http.shopping;

import java.io.Serializable;

/**
 * A location; no field of it is read.
 */
public class PositionModel implements Serializable {
}
