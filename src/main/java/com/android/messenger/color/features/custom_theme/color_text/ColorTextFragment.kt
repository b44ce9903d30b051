package com.android.messenger.color.features.custom_theme.color_text

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.colour.ColourAdapter
import app.conversation.binding.MultiLayoutBinding
import app.colour.ColourTextClickListener
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.res4.StyleRes
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.toColor
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A fragment class that represents a screen for selecting text colors in the custom theme feature.
 * This fragment displays a list of colors and allows the user to select a color as the text color
 * for the specified type (chat or home).
 *
 */
class ColorTextFragment : Hilt_ColorTextFragment() {

    /**
     * Scoped to the activity, so the selected colour and any reset are shared with the screen that
     * opened this dialog.
     */
    val viewModelDelegate by activityViewModels<ColorTextViewModel>()
    private lateinit var binding: MultiLayoutBinding

    // Text color type: 1 for chat, any other value for home
    var type = 1

    // Variable to hold the color value passed as an argument
    private var color: String = "#FFFFFF"

    lateinit var colourAdapter: ColourAdapter

    val viewModel
        inline get() = viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring values from the bundle or setting default values
        color =
            savedInstanceState?.getString(
                STATE_COLOR,
            ) ?: arguments?.getString(STATE_COLOR) ?: "#FFFFFF"
        // Bundle.getInt gives 0 for a missing key, and 0 means home. The chat default applies only
        // when there are no arguments at all.
        type = savedInstanceState?.getInt(
            STATE_TYPE,
        ) ?: arguments?.getInt(STATE_TYPE) ?: TEXT_CHAT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super.onCreateDialog, because the dialog is built with the style
        // that is set at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutRes.fragment_color_text, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = ResourceIds.btn_save
        val btnSave = ViewBindings.findChildViewById(view, id) as MyTextView?
        if (btnSave != null) {
            id = ResourceIds.cv_colour
            if ((ViewBindings.findChildViewById(view, id) as CardView?) != null) {
                id = ResourceIds.rv_colour
                val rvColour = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (rvColour != null) {
                    id = ResourceIds.tv_reset
                    val tvReset = ViewBindings.findChildViewById(view, id) as MyTextView?
                    if (tvReset != null) {
                        id = ResourceIds.tv_title
                        val tvTitle = ViewBindings.findChildViewById(view, id) as MyTextView?
                        if (tvTitle != null) {
                            val root = view as ConstraintLayout
                            // 3 selects the color text layout of the shared binding
                            binding = MultiLayoutBinding(root, btnSave, rvColour, tvReset, tvTitle, 3)
                            return root
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. At that point id holds the first
        // missing view, so its resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved state is read ahead of the arguments in onCreate, so the restored colour and type
        // win after recreation.
        outState.putString(STATE_COLOR, color)
        outState.putInt(STATE_TYPE, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            dialog?.window?.run {
                setWindowAnimations(StyleRes.BottomSheetDialogAnimation)
            }
            dialog?.let {
                if (it is BottomSheetDialog) {
                    it.behavior.run {
                        isDraggable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            // Setting up the color adapter and event listeners
            setUpColourAdapter()

            // Set up the click listener for the "Save" button: the picked colour goes to the editor
            (primaryView as MyTextView).setOnClickListener(ColourTextClickListener(this@ColorTextFragment, 0))
            // Set up the color adapter and event listeners again
            setUpColourAdapter()

            // Set up the click listener for the reset button
            // Only the colour of the current type (chat or home) is reset.
            (secondaryView as MyTextView).setOnClickListener(ColourTextClickListener(this@ColorTextFragment, 1))
            // Set title text based on the type of color (chat or home)
            (tertiaryView as MyTextView).text =
                if (type == TEXT_CHAT) {
                    getString(StringResources.color_text_chat)
                } else {
                    getString(StringResources.color_text_home)
                }
        }
    }

    /**
     * Each call builds a new adapter and replaces the one on the RecyclerView. Selection starts at
     * -1, meaning no row is highlighted.
     */
    private fun setUpColourAdapter() {
        // Setting up the color adapter with event listeners
        colourAdapter = ColourAdapter(ColourAdapter.diffCallback)
        // Nothing is selected until the current color is looked up
        colourAdapter.selectedIndex = -1
        (binding.content as RecyclerView).adapter = colourAdapter
        // Both the previous and the new position are rebound, so only one row shows as selected.
        // The picked @ColorInt is published to the shared view model.
        colourAdapter.onColorSelected = {
            position: Int, color: Int ->
            val oldValue = colourAdapter.selectedIndex
            colourAdapter.selectedIndex = position
            colourAdapter.notifyItemChanged(oldValue)
            colourAdapter.notifyItemChanged(colourAdapter.selectedIndex)
            viewModel.selectedColorFlow.value = color
        }
        colourAdapter.submitList(viewModel.colors)
        val oldValue = colourAdapter.selectedIndex
        // The hex string is turned into a colour int before the lookup. If that int is not in the
        // list, indexOf gives -1 and nothing is selected. For example, if "#FFFFFF" is the third
        // colour, the selected index becomes 2.
        colourAdapter.selectedIndex = viewModel.colors.indexOf(this.color.toColor())

        colourAdapter.notifyItemChanged(oldValue)
        colourAdapter.notifyItemChanged(colourAdapter.selectedIndex)
    }

    companion object {
        /**
         * These keys are used both for the fragment arguments and for the saved instance state.
         */
        private const val STATE_COLOR = "color"
        private const val STATE_TYPE = "type"
        private const val TEXT_CHAT = 1
    }
}
