/*
 * Binds a layout with a toolbar above a web view to typed fields. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each required child by id and throws if
 * one is missing, so a returned binding holds a non-null toolbar and webview.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

import com.android.messenger.color.core.ui.views.custom.MyToolbar;

/** Binding for activity_web_view.xml: a toolbar above the web view. */
public final class ActivityWebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final MyToolbar toolbar;
    public final WebView webview;

    public ActivityWebViewBinding(LinearLayout root, MyToolbar toolbar, WebView webview) {
        this.root = root;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false, so the parent only supplies layout params, then adds the
     * root by hand when asked. A true flag therefore needs a non-null parent.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        // Holds the id of the view being looked up, so after a break it names the missing view in
        // the exception message.
        int id;
        missingId: {
            id = ResourceIds.toolbar;
            MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = ResourceIds.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            return new ActivityWebViewBinding((LinearLayout) rootView, toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
