// Stand-in for the ad SDK test tools' splash load listener; keeps the test ad it reports to.
package handlers;

public class CodeThreeFirstCallback {
    public final CodeThreeHandler owner;

    public CodeThreeFirstCallback(CodeThreeHandler owner) {
        this.owner = owner;
    }
}
