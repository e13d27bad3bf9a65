/*
 * An empty interface that declares no methods for implementers.
 */
package com.welvonex.spring.although.iview.project;

public interface ISilkBagView {
}
