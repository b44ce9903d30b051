/*
 * Handles a click on a promoted ad entry. It logs the click with the stored title and package
 * name, then asks NativeAdHelper to open either an app package (mode 0) or a link (any other
 * mode), and finally reports an external click to the shared ad state. All inputs are fixed at
 * construction.
 */
package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.AdManager;

public final class AdClickListener implements View.OnClickListener {
   public final Context appContext;
    public final Activity activity;
    public final String packageName;
      public final String title;
    public final String placement;
   public final int mode;


    public AdClickListener(String title, String pkg, Activity activity, String placement, Context appContext, int mode) {
        this.mode = mode;
        this.title = title;
        this.packageName = pkg;
        this.activity = activity;
        this.placement = placement;
        this.appContext = appContext;
    }


   @Override public void onClick(View view) {
      switch (mode) {
         case 0:
            NativeAdHelper.logCrossClick(view.getContext(), title, packageName);
            // With a null activity, the clicked view's own context is used instead, so the open
            // step still has a context to launch from.
            Context ctx = activity == null ? view.getContext() : activity;

            NativeAdHelper.openAppPackage(ctx, appContext, placement);
            // The ad state is reached through the AdManager singleton at click time, not through a
            // stored reference.
            AdManager.getInstance().getAdState().onExternalClick();
            break;
      default:
         NativeAdHelper.logCrossClick(view.getContext(), title, packageName);
         Context ctx1 = activity == null ? view.getContext() : activity;

         NativeAdHelper.openLink(ctx1, appContext, placement);
         AdManager.getInstance().getAdState().onExternalClick();
      }
   }
}
