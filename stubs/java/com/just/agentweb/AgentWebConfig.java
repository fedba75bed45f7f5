// Stand-in for AgentWeb 4.x (com.just.agentweb) AgentWebConfig: clears the WebView's disk cache.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
