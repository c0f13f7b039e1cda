// Stand-in for the ad SDK test tools' provider, which holds the app context for the tools.
package com.bytedance.tools;

import android.content.Context;

public class ToolsProvider {
    public static Context a;
    public Context context;

    public ToolsProvider(Context context) {
        this.context = context;
        a = context;
    }
}
