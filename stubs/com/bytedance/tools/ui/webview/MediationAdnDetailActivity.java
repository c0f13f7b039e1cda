// Stand-in for the ad SDK test tools' ad network detail page.
package com.bytedance.tools.ui.webview;

import androidx.appcompat.app.AppCompatActivity;

public class MediationAdnDetailActivity extends AppCompatActivity {
}
