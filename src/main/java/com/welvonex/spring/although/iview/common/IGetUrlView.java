/*
 * An empty marker interface; it declares no methods for implementers.
 */
package com.welvonex.spring.although.iview.common;

public interface IGetUrlView {
}
