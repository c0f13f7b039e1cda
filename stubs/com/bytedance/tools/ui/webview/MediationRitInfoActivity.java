// Stand-in for the ad SDK test tools' mediation rit page (b_2 is its JS bridge host).
package com.bytedance.tools.ui.webview;

import androidx.appcompat.app.AppCompatActivity;

public class MediationRitInfoActivity extends AppCompatActivity {
    public X0.h_2 b_2 = new X0.h_2();
}
