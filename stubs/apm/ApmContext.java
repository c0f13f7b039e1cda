// Stand-in for ByteDance APMplus's context (its app context and its config).
package apm;

import android.content.Context;

public final class ApmContext {
    public static Context appContext;
    public static final Config config = new Config();

    private ApmContext() {
    }

    /** The APM config; prepare readies it before an upload. */
    public static class Config {
        public boolean prepared;

        public void prepare() {
            prepared = true;
        }
    }
}
