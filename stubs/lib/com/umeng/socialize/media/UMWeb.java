// Stand-in for Umeng share (com.umeng.socialize): a service SDK; nothing is shared, no keys used; only the members this app calls.
package com.umeng.socialize.media;

/**
 * A link to share with its title, description and thumbnail. Nothing is shared here, so they are
 * not kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
