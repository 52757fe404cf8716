// Stand-in for WebViewJavascriptBridge for Android (wendux), which no registry serves: a WebView
// whose page can call the handlers registered from Java. After each page load it installs
// window.WebViewJavascriptBridge with callHandler(name, data, responseCallback); a call runs the
// handler on the main thread and the handler's answer comes back to the page's callback.
package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){if(typeof data==='function'){cb=data;data=undefined;}"
            + "var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + "WVJBNative.call(name,data===undefined?null:JSON.stringify(data),id);},"
            + "_respond:function(id,json){var cb=cbs[id];if(cb){delete cbs[id];cb(JSON.parse(json));}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);"
            + "var q=window.WVJBCallbacks;if(q){delete window.WVJBCallbacks;"
            + "for(var i=0;i<q.length;i++)q[i](window.WebViewJavascriptBridge);}})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WVJBNative");
        super.setWebViewClient(new BridgeClient(new WebViewClient()));
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) handlers.put(handlerName, handler);
    }

    /** Keeps the bridge installed after each page load while the caller's client does its work. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new BridgeClient(client != null ? client : new WebViewClient()));
    }

    private void respond(String callbackId, Object result) {
        if (callbackId == null || callbackId.isEmpty()) return;
        String json;
        if (result == null) {
            json = "null";
        } else if (result instanceof JSONObject || result instanceof JSONArray) {
            json = result.toString();
        } else {
            json = JSONObject.quote(String.valueOf(result));
            if (result instanceof Number || result instanceof Boolean) json = String.valueOf(result);
        }
        final String js = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._respond("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(json) + ")";
        main.post(() -> evaluateJavascript(js, null));
    }

    private class Bridge {
        @JavascriptInterface
        public void call(final String name, final String dataJson, final String callbackId) {
            main.post(() -> {
                WVJBHandler handler = handlers.get(name);
                if (handler == null) return;
                Object data = JSONObject.NULL;
                if (dataJson != null) {
                    try {
                        data = new JSONTokener(dataJson).nextValue();
                    } catch (JSONException e) {
                        data = dataJson;
                    }
                }
                handler.handler(data, result -> respond(callbackId, result));
            });
        }
    }

    /**
     * Only the callbacks overridden here reach the caller's client; any other WebViewClient method
     * it overrides, such as shouldInterceptRequest, is never called, whereas a WebView calls all
     * of them on the client it is given.
     */
    private class BridgeClient extends WebViewClient {
        private final WebViewClient client;

        BridgeClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.evaluateJavascript(BRIDGE_JS, null);
            client.onPageFinished(view, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            client.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }
    }
}
