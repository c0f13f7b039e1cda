// Stand-in for the CSJ mediation GDT adapter's loader that loads without the adapter plugin.
package app.splash;

public interface OriginLoader {
    void useOriginLoader();
}
