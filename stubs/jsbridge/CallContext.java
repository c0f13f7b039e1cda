// Stand-in for the ad SDK test tools' JS bridge call context, as its bridge methods take it.
package jsbridge;

public class CallContext extends call.CallContext {
}
