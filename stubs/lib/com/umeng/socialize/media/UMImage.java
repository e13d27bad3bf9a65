// Stand-in for Umeng share (com.umeng.socialize): a service SDK; nothing is shared, no keys used; only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A share thumbnail given by its url.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
