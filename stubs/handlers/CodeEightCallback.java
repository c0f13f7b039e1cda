// Stand-in for the ad SDK test tools' full-screen video load listener; keeps the test ad it reports to.
package handlers;

public class CodeEightCallback {
    public final CodeEightHandler owner;

    public CodeEightCallback(CodeEightHandler owner) {
        this.owner = owner;
    }
}
