// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not served by Maven Central; only the members this app calls.
package net.lucode.hackware.magicindicator;

/**
 * Moves the indicator of a MagicIndicator that has no ViewPager when the shown fragment changes.
 */
public class FragmentContainerHelper {
    private final MagicIndicator mMagicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        mMagicIndicator.onPageSelected(selectedIndex);
    }
}
