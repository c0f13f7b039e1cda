// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) holder of the page's web view.
package X0;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

public class WebViewProvider {
    public View view;
    public WebView webView;

    public WebViewProvider(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object handler, String name) {
        webView.addJavascriptInterface(handler, name);
    }
}
