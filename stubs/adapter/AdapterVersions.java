// Stand-in for the CSJ mediation adapter's versions of a network (its SDK and its adapter).
package adapter;

public class AdapterVersions {
    public String networkSdkVersion;
    public String adapterSdkVersion;
}
