/*
 * Builds omidBridge calls as JavaScript text and runs them in a WebView. callJsMethod turns a
 * method name and its arguments into a guarded call string. It runs the string at once when there
 * is no handler or the caller is already on the handler's looper, and otherwise posts it to that
 * handler. evaluateScript performs the actual run.
 */
package viewability;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import app.dispatch.TaskRunner;

public final class JavascriptBridge {
    public static final JavascriptBridge instance = new JavascriptBridge();

    public static void evaluateScript(WebView webView, String script) {
        // Null views and null or empty scripts are ignored.
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, null);
                return;
            } catch (IllegalStateException ignored) {
            }
            // Fall back to a javascript: URL when the script cannot be evaluated directly
            webView.loadUrl("javascript: ".concat(String.valueOf(script)));
        }
    }

    public final void callJsMethod(WebView webView, String method, Object... args) {
        if (webView != null) {
            // Example: method setState with the arguments "backgrounded" and 7 yields
            // if(window.omidBridge!==undefined){omidBridge.setState("backgrounded",7)}. The guard
            // makes the call do nothing when the page has not defined omidBridge.
            StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge.");
            builder.append(method);
            builder.append("(");
            if (args.length > 0) {
                for (Object arg : args) {
                    if (arg == null) {
                        builder.append("null");
                    } else if (arg instanceof String) {
                        String text = arg.toString();
                        // JSON objects are passed as is, other strings are quoted
                        if (text.startsWith("{")) {
                            builder.append(text);
                        } else {
                            builder.append('\"');
                            builder.append(text);
                            builder.append('\"');
                        }
                    } else {
                        // Other objects are appended unquoted, in their toString form.
                        builder.append(arg);
                    }
                    builder.append(",");
                }
                // Drops the trailing comma. With no arguments this step is skipped, which gives
                // method().
                builder.setLength(builder.length() - 1);
            }
            builder.append(")}");
            String command = builder.toString();
            Handler handler = webView.getHandler();
            // With no handler there is nothing to post to, so the script runs on the calling
            // thread.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, command);
                return;
            }
            handler.post(new TaskRunner(this, webView, command, 1));
        }
    }
}
