/*
 * Declares two no-argument callbacks, onFold and onExpand, that an implementer receives.
 */
package com.welvonex.spring.although.widgets.lib;

public interface OnReadMoreClickListener {
    
    public void onFold();
    public void onExpand();
}
