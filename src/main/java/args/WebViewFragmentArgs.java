package args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of WebViewFragment, as HomeToWebViewAction writes them: "title" and "url", both
 * strings. navArgs() reads them through fromBundle.
 */
public final class WebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are required; a missing "url" or a null one throws IllegalArgumentException. The
     * title may be null.
     */
    @SuppressWarnings("unchecked")
    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        webViewFragmentArgs.arguments.put("title", bundle.getString("title"));
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        webViewFragmentArgs.arguments.put("url", url);
        return webViewFragmentArgs;
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }
}
