// Stand-in for the ad SDK test tools' registry of the open rit page's callback.
package testregistry;

public class RitInfoRegistry {
    public static final RitInfoRegistry instance = new RitInfoRegistry();
    public Object infoCallback;
}
