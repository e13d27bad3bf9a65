/*
 * Empty view interface; an implementing class owes no methods at all.
 */
package com.welvonex.spring.although.iview.user;

public interface IPhoneVerLoginView {
}
