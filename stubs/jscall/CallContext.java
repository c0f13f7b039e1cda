// Stand-in for the ad SDK test tools' JS bridge call context, as its stateless methods take it.
package jscall;

public class CallContext extends call.CallContext {
}
