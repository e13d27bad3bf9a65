// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): not served by Maven Central; only the members this app calls.
package cn.bingoogolapple.bgabanner;

/** Size bounds for decoding local guide images: decoded at most this large, kept at least the minimum. */
public class BGALocalImageSize {
    private final int mMaxWidth;
    private final int mMaxHeight;
    private final float mMinWidth;
    private final float mMinHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMinWidth = minWidth;
        mMinHeight = minHeight;
    }

    /** The power-of-two sample size that brings the image within the maximum but not under the minimum. */
    int sampleSize(int width, int height) {
        int sample = 1;
        while ((width / sample > mMaxWidth || height / sample > mMaxHeight)
                && width / (sample * 2) >= mMinWidth && height / (sample * 2) >= mMinHeight) {
            sample *= 2;
        }
        return sample;
    }
}
