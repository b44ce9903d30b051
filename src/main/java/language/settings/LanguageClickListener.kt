package language.settings

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
// left out with navigateUp's inlined body: import androidx.navigation.a_2
// left out with navigateUp's inlined body: import androidx.navigation.e_2
import androidx.navigation.fragment.findNavController
import com.android.messenger.color.features.extensions.showAds
import com.android.messenger.color.features.language.LanguageSettingFragment
// left out with navigateUp's inlined body: import deeplink.DeepLinkBuilder
// left out with navigateUp's inlined body: import deeplink.DeepLinkRequest
// left out with navigateUp's inlined body: import navgraph.DeepLinkDestination
// left out with navigateUp's inlined body: import navgraph.DestinationGraph
import settings.LanguageSettings

/**
 * Any kind other than 0 saves the chosen language, navigates away, and recreates the activity if
 * the choice changed.
 */
class LanguageClickListener(private val fragment: LanguageSettingFragment, private val kind: Int) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.showAds()
            else -> {
                fragment.pushActionEvent("click", "btn_done")
                // getOrNull gives null when selectedPosition is outside the list, such as -1, so
                // nothing is saved then.
                val selectedItem = fragment.adapterLanguage.languages.getOrNull(fragment.adapterLanguage.selectedPosition)
                selectedItem?.let {
                    // Both parts are required. They are stored joined by an underscore, so
                    // language "en" and country "US" become "en_US".
                    if (it.language != null && it.country != null) {
                        // The cast throws ClassCastException if the context is not a
                        // ContextWrapper.
                        fragment.context?.let { it1 ->
                            LanguageSettings.getPreferences(it1 as ContextWrapper).edit().putString("language_selected", "${it.language}_${it.country}")
                                    .apply()
                        }
                    }
                }
                val navController = fragment.findNavController()
                navController.navigateUp()
                // left out: the inlined body of NavController.navigateUp() (private members of navigation's NavController and NavDeepLinkBuilder), called above
                /*
                if (navController.h() == 1) {
                    // Only one destination left: relaunch the task with the parent stack instead of popping
                    val activity = navController.b
                    val extras = activity?.intent?.extras
                    // There are no deep-link ids in the launch intent, so walk up the parents
                    // until one does not start at the destination just left. That parent is what
                    // gets relaunched.
                    if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                        val currentDestination = navController.g()!!
                        var destinationId = currentDestination.j_3
                        var parent = currentDestination.c
                        // If every ancestor starts at its child, the loop ends without relaunching
                        // anything.
                        while (parent != null) {
                            if (parent.startDestinationId != destinationId) {
                                val args = Bundle()
                                // The launch intent, plus any arguments matched from its URI, is
                                // forwarded so the relaunched stack receives them.
                                if (activity != null && activity.intent != null && activity.intent.data != null) {
                                    args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                    val graph = navController.c!!
                                    val match = graph.matchDeepLink(DeepLinkRequest(activity!!.intent))
                                    val matchingArgs = match?.matchingArgs
                                    if (match != null && matchingArgs != null) {
                                        args.putAll(match.destination.b(matchingArgs))
                                    }
                                }
                                val popupDestination = DeepLinkBuilder(navController)
                                val parentId = parent.j_3
                                // The builder's stack is reduced to that single parent.
                                popupDestination.destinations.clear()
                                popupDestination.destinations.add(DeepLinkDestination(parentId, null))
                                if (popupDestination.graph != null) {
                                    popupDestination.fillInIntent()
                                }
                                popupDestination.intent.putExtra("android-support-nav:controller:deepLinkExtras", args)
                                // A new task stack is started and this activity finished, instead
                                // of popping within it.
                                popupDestination.createTaskStack().startActivities()
                                activity?.finish()
                                break
                            }
                            destinationId = parent.j_3
                            parent = parent.c
                        }
                    } else if (navController.f) {
                        val deepLinkIntent = activity!!.intent
                        val deepLinkExtras = deepLinkIntent.extras!!
                        // The earlier check found this array, so it is present here.
                        val deepLinkIds = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        val childResIds = ArrayList<Int>(deepLinkIds.size)
                        for (id in deepLinkIds) {
                            childResIds.add(id)
                        }
                        val deepLinkArgs = deepLinkExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        // The last id is the current entry. Removing it leaves the parents, and
                        // the args list drops its last entry to stay aligned.
                        var parentId = childResIds.removeLast()
                        deepLinkArgs?.removeLast()
                        if (!childResIds.isEmpty()) {
                            val parentDestination = e_2.e(navController.i(), parentId)
                            // A graph id is swapped for an id derived from that graph before the
                            // comparison below.
                            if (parentDestination is DestinationGraph) {
                                parentId = a_2.c(parentDestination).j_3
                            }
                            val currentDestination = navController.g()
                            // The relaunch happens only when the result matches the current
                            // destination. Otherwise nothing is done.
                            if (currentDestination != null && parentId == currentDestination.j_3) {
                                val popupDestination = DeepLinkBuilder(navController)
                                val args = bundleOf("android-support-nav:controller:deepLinkIntent" to deepLinkIntent)
                                deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                        ?.let { extrasDeepLink ->
                                            args.putAll(extrasDeepLink)
                                        }
                                popupDestination.intent.putExtra("android-support-nav:controller:deepLinkExtras", args)
                                // Ids and args are paired by index.
                                childResIds.forEachIndexed { index, resId ->
                                    popupDestination.destinations.add(DeepLinkDestination(resId,
                                            deepLinkArgs?.get(index)))
                                    if (popupDestination.graph != null) {
                                        popupDestination.fillInIntent()
                                    }
                                }
                                popupDestination.createTaskStack().startActivities()
                                activity.finish()
                            }
                        }
                    }
                } else {
                    navController.o()
                }
                */
                // The selection is read again after navigation. Picking the language already in
                // use skips the recreate.
                val newSelectedItem = fragment.adapterLanguage.languages.getOrNull(fragment.adapterLanguage.selectedPosition)
                if (newSelectedItem != fragment.selectedLanguage) {
                    fragment.activity?.recreate()
                }
            }
        }
    }

}
