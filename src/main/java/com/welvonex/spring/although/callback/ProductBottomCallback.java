/*
 * Single-method callback interface that hands a clicked or chosen View to its implementer.
 */
package com.welvonex.spring.although.callback;

import android.view.View;

public interface ProductBottomCallback {

    void productBottomCallback(View view);
}
