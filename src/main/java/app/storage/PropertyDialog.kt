/*
 * The fields are filled in one of two ways, depending on the constructor. Built from an Activity,
 * it inflates a properties layout, and addProperty appends label and value rows to it. Built from
 * a Context and a TaskExecutor, the same fields hold a listener set, a lock and the last state,
 * and updateState pushes changes to the listeners on the main thread. Because every field is typed
 * Any, each use casts it back.
 */
package app.storage

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.binding.DialogPropertiesBinding
import app.binding.MultiTypeBinding
import app.conversation.listeners.ActionClickListener
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuLongClickListener
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings
import java.util.LinkedHashSet

abstract class PropertyDialog {

    abstract fun readState(): Any?

    abstract fun startTracking()

    abstract fun stopTracking()

    /**
     * Holds the Activity in the first constructor and a LinkedHashSet of listeners in the second.
     */
    val activity: Any

    val inflater: Any

    /**
     * Holds Resources in the first constructor, or a plain Any() that serves only as the lock in
     * updateState.
     */
    val resources: Any

    val propertiesHolder: Any

    /**
     * Holds the DialogPropertiesBinding in the first constructor, or the last state given to
     * updateState in the second.
     */
    var holder: Any? = null

    constructor(context: Activity) {
        activity = context
        inflater = LayoutInflater.from(context)
        resources = context.resources
        val view = (inflater as LayoutInflater).inflate(LayoutRes.dialog_properties, null, false)
        val propertiesHolderId = ResourceIds.properties_holder
        // A missing properties_holder view throws NullPointerException with the resource name, so
        // a broken layout fails at construction.
        val layout = ViewBindings.findChildViewById(view, propertiesHolderId) as LinearLayout?
        if (layout == null) {
            val resourceName = view.resources.getResourceName(propertiesHolderId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        holder = DialogPropertiesBinding(view as ScrollView, layout)
        propertiesHolder = layout
    }

    constructor(context: Context, taskExecutor: TaskExecutor) {
        inflater = taskExecutor
        propertiesHolder = context.applicationContext
        resources = Any()
        activity = LinkedHashSet<Any?>()
        holder = null
    }

    open fun updateState(state: Any?) {
        synchronized(resources) {
            // Only notify the listeners when the state really changes
            if (holder == null || holder != state) {
                holder = state
                // The listener set is copied under the lock, so the posted task walks a snapshot
                // even if listeners are added later.
                val listeners = (activity as LinkedHashSet<*>).toList()
                (inflater as TaskExecutor).mainThreadExecutor.execute {
                    // Each listener gets the state current when the task runs.
                    listeners.forEach { (it as ConstraintListener<Any?>).onConstraintChanged(holder) }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun addProperty(dialog: PropertyDialog, labelRes: Int, value: String?) {
            // A null value adds no row at all.
            if (value == null) return
            val view = (dialog.inflater as LayoutInflater).inflate(LayoutRes.item_property, null, false)
            val layout = view as LinearLayout
            var missingId = ResourceIds.property_label
            val labels = ViewBindings.findChildViewById(view, missingId) as MyTextView?
            if (labels != null) {
                missingId = ResourceIds.property_value
                val values = ViewBindings.findChildViewById(view, missingId) as MyTextView?
                if (values != null) {
                    val binding = MultiTypeBinding(layout, labels, values, 10)
                    labels.setText((dialog.resources as Resources).getString(labelRes))
                    values.setText(value)
                    (dialog.propertiesHolder as LinearLayout)
                        .findViewById<LinearLayout>(ResourceIds.properties_holder)!!
                        .addView(layout)
                    layout.setOnLongClickListener(BottomActionMenuLongClickListener(2, dialog, binding))
                    // Only the GPS coordinates row also reacts to a plain click, which passes the
                    // value to ActionClickListener with kind 11.
                    if (labelRes == StringResources.gps_coordinates) {
                        layout.setOnClickListener(ActionClickListener(11, dialog, value))
                    }
                    return
                }
            }
            // missingId holds whichever lookup failed, label or value, so the message names the
            // absent view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
