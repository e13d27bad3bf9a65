// Stand-in for TakePhoto (com.jph.takephoto): not served by Maven Central; only the members this app calls.
package com.jph.takephoto.model;

/**
 * One picked photo: the path of its file.
 */
public class TImage {
    private String originalPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
