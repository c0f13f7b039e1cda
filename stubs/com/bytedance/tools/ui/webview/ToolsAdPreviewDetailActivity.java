// Stand-in for the ad SDK test tools' ad preview page.
package com.bytedance.tools.ui.webview;

import androidx.appcompat.app.AppCompatActivity;

public class ToolsAdPreviewDetailActivity extends AppCompatActivity {
}
