// Stand-in for the CSJ mediation GDT adapter's banner loader, holding the mediation SDK's loader.
package gdtadapter;

public class BannerLoader {
    public MediationLoader mediationLoader = new MediationLoader();
}
