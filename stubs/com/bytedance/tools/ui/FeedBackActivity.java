// Stand-in for the ad SDK test tools' feedback page (its message field).
package com.bytedance.tools.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class FeedBackActivity extends Activity {
    public static Object e_3;
    public EditText a_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_5 = new EditText(this);
        setContentView(a_5);
    }
}
