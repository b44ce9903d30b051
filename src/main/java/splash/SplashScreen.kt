/*
 * Draws a splash screen for an activity from its theme, and also serves as a holder that an
 * executor-based constructor fills for asset loading and dispatch. Its Any-typed fields hold
 * different kinds of values depending on the constructor. On the Activity path, context is the
 * Activity, themeBackground a resource id and backgroundColor a color. The other path stores the
 * Executor in context and the ResultListener in themeBackground. showSplash reads the fields that
 * readThemeAttributes fills, so it runs after it; without that call it shows no icon and falls
 * back to the window decor background.
 */
package splash

import android.app.Activity
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import androidx.core.splashscreen.SplashScreen.OnExitAnimationListener
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import app.navigation.LayoutChangeListener
import androidx.core.splashscreen.R.attr as SplashAttr
import splashscreen.SplashBinding
import androidx.core.splashscreen.R.dimen as SplashDimen
import splashscreen.SplashDrawListener
import splashscreen.SplashIconDrawable
import androidx.core.splashscreen.R.id as SplashIdRes
import androidx.core.splashscreen.R.drawable as SplashLayoutRes
import app.conversation.listeners.DispatchRunnable2

class SplashScreen {

    var state: Any? = null
    var backgroundColor: Any? = null
    var iconDrawable: Any? = null
    var hasIconBackground: Boolean = false
    var themeBackground: Any? = null
    var target: Any? = null
    val context: Any
    var payload: Any? = null

    constructor(manager: AssetManager, executor: Executor, resultListener: ResultListener, state: String, target: File) {
        // dispatch and openAssetStream cast context and themeBackground back to Executor and
        // ResultListener, so those two methods rely on this constructor.
        context = executor
        this.themeBackground = resultListener
        this.state = state
        this.target = target

        //  Pick the version bytes for the running SDK
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU + 1 /*android 14*/) {
            backgroundColor =
                when (Build.VERSION.SDK_INT) {
                    Build.VERSION_CODES.TIRAMISU /* 33*/,
                    Build.VERSION_CODES.TIRAMISU + 1 /* 34*/,
                    Build.VERSION_CODES.S_V2 /* 32*/,
                    Build.VERSION_CODES.S /* 31 */ -> SplashBackgrounds.FOR_SDK_31_TO_34
                    Build.VERSION_CODES.R /* 30 */,
                    Build.VERSION_CODES.Q /* 29 */,
                    Build.VERSION_CODES.P /* 28 */ -> SplashBackgrounds.FOR_SDK_28_TO_30
                    Build.VERSION_CODES.O_MR1 /* 27 */ -> SplashBackgrounds.FOR_SDK_27
                    Build.VERSION_CODES.O /* 26 */ -> SplashBackgrounds.FOR_SDK_26
                    else -> null
                }
        }
    }

    /// Create splash screen for an activity
    constructor(activity: Activity) {
        context = activity

        // The default keep-on-screen condition always returns false until attachPreDrawListener
        // replaces it.
        target = KeepOnScreenCondition { false }
    }

    //  Read theme attributes
    fun readThemeAttributes() {
        val activity: Activity = context as Activity

        val typedValue = TypedValue()
        val currentTheme = activity.theme
        if (currentTheme.resolveAttribute(SplashAttr.windowSplashScreenBackground, typedValue, true)) {
            themeBackground = typedValue.resourceId
            backgroundColor = typedValue.data
        }

        if (currentTheme.resolveAttribute(SplashAttr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            iconDrawable = currentTheme.getDrawable(typedValue.resourceId)
        }

        if (currentTheme.resolveAttribute(SplashAttr.splashScreenIconSize, typedValue, true)) {
            // hasIconBackground is true only when the size attribute points at the with-background
            // dimension; any other size resource counts as no background.
            hasIconBackground = typedValue.resourceId == SplashDimen.splashscreen_icon_size_with_background
        }

        // Runs last so the splash attributes above are read before the activity switches to its
        // post-splash theme.
        applyPostSplashTheme(currentTheme, typedValue)
    }

    //  Other utility methods
    @Throws(IOException::class)
    fun openAssetStream(assets: AssetManager, name: String): FileInputStream? {
        // openFd throws FileNotFoundException for assets stored compressed, and that case also
        // notifies the ResultListener held in themeBackground. Every FileNotFoundException yields
        // null, while other IOExceptions propagate to the caller.
        return try {
            assets.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            if (e.message?.contains("compressed") == true) (themeBackground as ResultListener).onCompressedAsset()
            null
        }
    }

    /**
     * Hands what and obj to DispatchRunnable2 through the Executor stored in context, so when it
     * runs depends on that executor.
     */
    fun dispatch(what: Int, obj: Serializable?) { (context as Executor).execute(DispatchRunnable2(this, what, obj, 8)) }

    fun attachPreDrawListener(f: KeepOnScreenCondition) {
        // The given condition replaces the default one before the pre-draw listener is added to
        // the content view.
        target = f
        val activity: Activity = context as Activity
        val content = activity.findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(SplashDrawListener(this, content, 0))
    }

    fun showSplash(dependencySelector: OnExitAnimationListener) {
        // The exit listener is kept but never called here: it takes the library's
        // SplashScreenViewProvider, which only the library itself can construct.
        state = dependencySelector

        val activity: Activity = context as Activity

        val binding = SplashBinding(activity)
        val background = themeBackground as Int?
        val color = backgroundColor as Int?
        val rootView: View = binding.provider.getView()
        // Background precedence: a nonzero theme resource id, then the resolved color, then the
        // window decor view's background.
        if (background != null && background != 0) {
            rootView.setBackgroundResource(background)
        } else {
            color?.let {
                rootView.setBackgroundColor(it)
            } ?: rootView.setBackground(activity.window.decorView.background)
        }

        val icon = iconDrawable as Drawable?
        if (icon != null) {
            val i = rootView.findViewById<ImageView>(SplashIdRes.splashscreen_icon_view)!!
            val iconSize: Float
            if (hasIconBackground) {
                val iconBg = i.context.getDrawable(SplashLayoutRes.icon_background)
                // The icon is drawn at two thirds of the dimension, so a 240px dimension gives a
                // 160px icon. With a background, icon_background is wrapped at that same size.
                iconSize = i.resources.getDimension(SplashDimen.splashscreen_icon_size_with_background) * 0.6666667f
                if (iconBg != null) {
                    i.background = SplashIconDrawable(iconBg, iconSize)
                }
            } else {
                iconSize = i.resources.getDimension(SplashDimen.splashscreen_icon_size_no_background) * 0.6666667f
            }
            i.setImageDrawable(SplashIconDrawable(icon, iconSize))
        }

        rootView.addOnLayoutChangeListener(LayoutChangeListener(2, this, binding))
    }

    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        // Returns without changes when the theme has no postSplashScreenTheme attribute, and a
        // resolved id of 0 is ignored as well.
        val postTheme = if (currentTheme.resolveAttribute(SplashAttr.postSplashScreenTheme, typedValue, true)) typedValue.resourceId else return
        if (postTheme != 0) {
            (context as Activity).setTheme(postTheme)
        }
    }
}
