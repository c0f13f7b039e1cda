// Stand-in for the ad SDK test tools' state value.
package util;

public final class ToolsState {
    public static int value;

    private ToolsState() {
    }
}
