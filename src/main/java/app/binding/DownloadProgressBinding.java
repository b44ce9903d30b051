/*
 * Binds a download button layout whose ConstraintLayout root holds a progress bar, a download icon
 * and a title text. bind looks the children up one at a time and throws a NullPointerException
 * naming the first id it cannot find. The finished binding exposes the root twice, as
 * continuteRoot and as container.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res4.ResourceIds;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;

public final class DownloadProgressBinding implements ViewBinding {
    /**
     * Always 0 when built by bind; getRoot returns continuteRoot whatever the value.
     */
    public final int variant;
    public final ConstraintLayout continuteRoot;
    public final ProgressBar downloadProgress;
    public final AppCompatImageView icDownload;
    public final ConstraintLayout container;
    public final MyTextView titleButton;

    public DownloadProgressBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, MyTextView myTextView, int i) {
        this.variant = i;
        this.continuteRoot = constraintLayout;
        this.downloadProgress = progressBar;
        this.icDownload = appCompatImageView;
        this.container = constraintLayout2;
        this.titleButton = myTextView;
    }

    public static DownloadProgressBinding bind(View rootView) {
        // i holds the id currently being searched, so the exception at the end names exactly the
        // missing child. For example, if the progress bar exists but the icon does not, i is
        // ResourceIds.ic_download.
        int i = ResourceIds.download_progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
        if (progressBar != null) {
            i = ResourceIds.ic_download;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (appCompatImageView != null) {
                // The root is cast only after the first two children are found, so a root that is
                // not a ConstraintLayout throws ClassCastException here instead of the
                // missing-view exception.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = ResourceIds.title_button;
                MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(rootView, i);
                if (myTextView != null) {
                    // The same root object is passed as both continuteRoot and container.
                    return new DownloadProgressBinding(constraintLayout, progressBar, appCompatImageView, constraintLayout, myTextView, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.continuteRoot;
            default:
                return this.continuteRoot;
        }
    }
}
