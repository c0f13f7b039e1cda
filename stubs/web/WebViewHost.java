// Stand-in for ByteDance's SSWebView: a web view that keeps its download listener and layout algorithm.
package web;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHost extends WebView {
    public DownloadListener downloadListener;
    public WebSettings.LayoutAlgorithm layoutAlgorithm;

    public WebViewHost(Context context) {
        super(context);
    }

    public static void applyDownloadListener(WebViewHost host, DownloadListener listener) {
        host.setDownloadListener(listener);
    }
}
