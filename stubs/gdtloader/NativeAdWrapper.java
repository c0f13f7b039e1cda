// Stand-in for the CSJ mediation GDT adapter's native ad object, which the adapter also names NativeAdListItem.
package gdtloader;

public class NativeAdWrapper extends NativeAdListItem {
}
