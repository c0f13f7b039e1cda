// Stand-in for a CSJ mediation GDT adapter ad object whose views are registered for clicks.
package app.callback;

public class RecommendContentLambda extends AdHolder {
}
