// Stand-in for the ad SDK test tools' default mode value.
package utils;

public final class Defaults {
    public static int mode;

    private Defaults() {
    }
}
