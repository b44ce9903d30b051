/*
 * Shows a non-draggable, fully expanded bottom sheet that lists lock-time options and marks the
 * option that matches the saved lock time. onCreate restores the theme color and onCreateView
 * inflates the layout and builds the binding. onViewCreated then loads the options, wires up the
 * adapter and colors the cancel text. A tap stores the chosen time, posts a "lock_screen_result"
 * fragment result and closes the sheet.
 */
package com.android.messenger.color.features.setting.lock

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes
import app.timelock.TimeLockModel
import app.ui2.LockTimeAdapter
import app.theme3.ScreenClickListener
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.ui.views.custom.MyTextView
import app.timelock.timeLockOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import settings.LanguageSettings

class LockTimeBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: RadioGroupDialogBinding
    private lateinit var adapterTime: LockTimeAdapter
    /**
     * Theme color given to the adapter and the cancel text; onSaveInstanceState writes it back so
     * a recreated sheet keeps it.
     */
    private var colorTheme: Int = Color.parseColor("#4C67F6")
    private var timeItems = listOf<TimeLockModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments. The default color is used only when both
        // are null, because a bundle that lacks the key returns getInt's 0.
        val bundle = savedInstanceState ?: arguments
        colorTheme = bundle?.getInt("color_theme") ?: LanguageSettings.getDefaultColor(resources)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutRes.fragment_lock_time_bottom_sheet, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var i = ResourceIds.content
        // Each required view is looked up in turn, and the first null drops out to the throw,
        // which names the id last stored in i. The content and title views are checked but not
        // kept.
        view.findViewById<MyTextView?>(i)?.let {
            i = ResourceIds.rv_time
            view.findViewById<RecyclerView?>(i)?.let { recyclerView ->
                i = ResourceIds.tv_cancel
                view.findViewById<MyTextView?>(i)?.let { cancelView ->
                    i = ResourceIds.tv_title
                    view.findViewById<MyTextView?>(i)?.let {
                        binding = RadioGroupDialogBinding(view as RelativeLayout, recyclerView, cancelView, 12)
                        return view
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(StyleRes.BottomSheetDialogAnimation)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.secondView.setOnClickListener(ScreenClickListener(this, 7))
        context?.let { context ->
            timeItems = timeLockOptions(context)
        }
        // -1 when no item matches the saved lock time
        val index = timeItems.indexOfFirst { it.time == (context?.getBaseConfig()?.timeLockScreen ?: 1000) }
        adapterTime = LockTimeAdapter(index, colorTheme) {
            val oldSelectedIndex = adapterTime.index
            adapterTime.index = it
            // Both rows are rebound so the old mark clears and the new one appears. For example,
            // moving from 2 to 0 refreshes rows 2 and 0.
            adapterTime.notifyItemChanged(oldSelectedIndex)
            adapterTime.notifyItemChanged(adapterTime.index)
            // A -1 position skips saving, but the result is still posted and the sheet still
            // closes.
            if (it != -1) {
                context?.getBaseConfig()?.timeLockScreen = timeItems[it].time
            }
            setFragmentResult(
                "lock_screen_result",
                bundleOf("lock_time_result" to true)
            )
            dismiss()
        }
        (binding.firstView as RecyclerView).adapter = adapterTime
        adapterTime.submitList(timeItems)
        (binding.secondView as MyTextView).setTextColor(colorTheme)
    }
}
