// Stand-in for the ad SDK test tools' media test page (ad containers, loaded test ad i, media config j).
package com.bytedance.tools.ui.webview;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.h2_2;

import model.MediationMediaConfig;

public class MediationRitDetailActivity extends AppCompatActivity {
    public static h2_2 i;
    public static MediationMediaConfig j;
    public FrameLayout e_3;
    public FrameLayout f;
    public FrameLayout g;
    public FrameLayout h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the tools' page, this one holds nothing but the four ad containers, empty and
        // stacked top to bottom.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        e_3 = new FrameLayout(this);
        f = new FrameLayout(this);
        g = new FrameLayout(this);
        h = new FrameLayout(this);
        root.addView(e_3);
        root.addView(f);
        root.addView(g);
        root.addView(h);
        setContentView(root);
    }
}
