// Stand-in for the ad SDK test tools' new interstitial load listener; keeps the test ad it reports to.
package handlers;

public class CodeTenCallback {
    public final CodeTenHandler owner;

    public CodeTenCallback(CodeTenHandler owner) {
        this.owner = owner;
    }
}
