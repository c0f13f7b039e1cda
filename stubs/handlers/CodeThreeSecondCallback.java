// Stand-in for the ad SDK test tools' splash show listener; keeps the test ad it reports to.
package handlers;

public class CodeThreeSecondCallback {
    public final CodeThreeHandler owner;

    public CodeThreeSecondCallback(CodeThreeHandler owner) {
        this.owner = owner;
    }
}
