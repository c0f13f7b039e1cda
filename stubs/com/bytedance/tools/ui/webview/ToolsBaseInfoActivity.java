// Stand-in for the ad SDK test tools' base info page.
package com.bytedance.tools.ui.webview;

import androidx.appcompat.app.AppCompatActivity;

public class ToolsBaseInfoActivity extends AppCompatActivity {
}
