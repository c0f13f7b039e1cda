// Stand-in for the GDT SDK's GDTAppDialogClickListener (download dialog buttons).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int clickType);
}
