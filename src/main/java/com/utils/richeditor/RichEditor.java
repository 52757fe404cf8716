/*
 * Drives an editable HTML page inside the WebView from Java. Each setter builds a script string
 * and passes it to exec, which runs it at once or queues it until the page has loaded. The page
 * reports its HTML after each change by loading a callback address. EditorClient intercepts that
 * address, and onCallback decodes it into contents and hands it to the listener.
 */
package com.utils.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A rich text editor: a WebView showing one editable block. Formatting and inserts go to the page
 * as script calls; after every change the page sends its HTML back through a "re-callback://"
 * address, which the listener receives.
 */
public class RichEditor extends WebView {
    /**
     * The page navigates to this prefix plus the encoded HTML; shouldOverrideUrlLoading matches on
     * it, so both sides must use the same string.
     */
    private static final String CALLBACK_SCHEME = "re-callback://";
    /**
     * RE.exec fires RE.callback after every command, so formatting changes reach the listener as
     * well as typed input.
     */
    private static final String EDITOR_HTML = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}"
            + "#editor{outline:0;min-height:100%;overflow:auto;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}"
            + "img{max-width:100%;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.callback=function(){window.location.href='" + CALLBACK_SCHEME + "'+encodeURIComponent(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.callback);"
            + "RE.setHtml=function(h){RE.editor.innerHTML=decodeURIComponent(h.replace(/\\+/g,'%20'));};"
            + "RE.setPlaceholder=function(p){RE.editor.setAttribute('placeholder',p);};"
            + "RE.setBaseFontSize=function(s){RE.editor.style.fontSize=s;};"
            + "RE.setHeight=function(h){RE.editor.style.minHeight=h;};"
            + "RE.setPadding=function(l,t,r,b){RE.editor.style.padding=t+' '+r+' '+b+' '+l;};"
            + "RE.exec=function(c,v){RE.editor.focus();document.execCommand(c,false,v);RE.callback();};"
            + "RE.insertHTML=function(h){RE.exec('insertHTML',h);};"
            + "</script></body></html>";

    /**
     * Scripts sent before onPageFinished, run later in the order they were added; without the
     * queue, calls made right after construction would hit a page with no RE object yet.
     */
    private final List<String> pending = new ArrayList<>();
    private boolean ready;
    /**
     * Last HTML known on the Java side, from setHtml or the latest decoded callback.
     */
    private String contents;
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        /**
         * text is the editor's HTML after the change.
         */
        void onTextChange(String text);
    }

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new EditorClient());
        // With this base, relative image and link addresses in the editor resolve against the
        // app's assets.
        loadDataWithBaseURL("file:///android_asset/", EDITOR_HTML, "text/html", "utf-8", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        // URLEncoder writes spaces as '+' and a literal '+' as %2B, and RE.setHtml turns '+' back
        // into %20 before decoding: "a b+c" becomes "a+b%2Bc", then "a%20b%2Bc", then "a b+c"
        // again. The encoded text holds no quote, so it cannot break the script string.
        exec("RE.setHtml('" + encode(contents) + "');");
    }

    public void setPlaceholder(String placeholder) {
        // The '+' to %20 swap is done here rather than in the page, because RE.setPlaceholder does
        // not decode.
        String text = encode(placeholder == null ? "" : placeholder).replace("+", "%20");
        exec("RE.setPlaceholder(decodeURIComponent('" + text + "'));");
    }

    /**
     * The least height of the editable block, in CSS pixels.
     */
    public void setEditorHeight(int px) {
        exec("RE.setHeight('" + px + "px');");
    }

    public void setEditorFontSize(int px) {
        exec("RE.setBaseFontSize('" + px + "px');");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Sets the native view padding and also the CSS padding of the block; RE.setPadding
        // reorders its arguments into CSS top, right, bottom, left order.
        exec("RE.setPadding('" + left + "px','" + top + "px','" + right + "px','" + bottom + "px');");
    }

    /**
     * The colour of the text typed next, or of the selected text.
     */
    public void setTextColor(int color) {
        // The mask drops the alpha byte, so 0xFF336699 gives "#336699".
        String hex = String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
        exec("RE.exec('foreColor','" + hex + "');");
    }

    /**
     * HTML font size 1 (smallest) to 7.
     */
    public void setFontSize(int size) {
        // Clamped to the HTML range: 0 becomes 1 and 9 becomes 7.
        int s = Math.max(1, Math.min(7, size));
        exec("RE.exec('fontSize','" + s + "');");
    }

    public void insertImage(String url, String alt) {
        exec("RE.insertHTML('<img src=\"" + escape(url) + "\" alt=\"" + escape(alt) + "\"/><br/>');");
    }

    public void insertLink(String href, String title) {
        exec("RE.insertHTML('<a href=\"" + escape(href) + "\">" + escape(title) + "</a>');");
    }

    private void exec(String script) {
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }

    private void onCallback(String url) {
        try {
            // Removes the scheme prefix and decodes the rest of the address.
            contents = URLDecoder.decode(url.substring(CALLBACK_SCHEME.length()), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Malformed percent-encoding drops this update; contents and the listener keep the
            // previous HTML.
            return;
        }
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(contents);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The editor gets an empty string instead of an exception.
            return "";
        }
    }

    /**
     * Makes a text safe inside a single-quoted script string and an HTML attribute.
     */
    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        // Backslashes are doubled before quotes are escaped, so the added backslashes are not
        // doubled again. Newlines become spaces because a raw newline would end the single-quoted
        // script string.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "&quot;")
                .replace("<", "&lt;").replace(">", "&gt;").replace("\n", " ");
    }

    private class EditorClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // From here exec runs scripts directly; the queue is flushed in order and then
            // emptied.
            ready = true;
            for (String script : pending) {
                evaluateJavascript(script, null);
            }
            pending.clear();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith(CALLBACK_SCHEME)) {
                onCallback(url);
                // Returning true stops the navigation, so the editor page stays loaded.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
