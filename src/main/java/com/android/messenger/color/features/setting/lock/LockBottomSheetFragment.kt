/*
 * Shows a bottom sheet that makes the user pass one app-lock check (pattern, PIN, or
 * biometric/fingerprint) and reports the outcome through SecurityCallback. The callback goes to
 * the parent fragment if it implements it, otherwise to the activity. onCreate reads the
 * protection type, expected hash, accent color and change type from saved state or arguments.
 * onCreateView inflates the layout, checks that every required child exists and builds the
 * binding. onViewCreated shows the one tab that matches protection and passes it the hash and this
 * fragment as the callback. Success comes back through onResult and cancellation through onCancel,
 * and both dismiss the sheet.
 */
package com.android.messenger.color.features.setting.lock

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.base_simple.extensions.isBiometricIdAvailable
import com.android.messenger.color.core.base_simple.extensions.isFingerPrintSensorAvailable
import com.android.messenger.color.core.base_simple.security.BiometricIdTab
import com.android.messenger.color.core.base_simple.security.FingerprintTab
import com.android.messenger.color.core.base_simple.security.PatternTab
import com.android.messenger.color.core.base_simple.security.PinTab
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.ui.views.custom.MyScrollView
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.isRPlus
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.storage2.ViewHelper
import app.background.SecurityCallback
import app.ui.callbacks.ResultCallback
import app.ui.callbacks.TypeChangeListener
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes
import app.binding.FilePickerBinding
import app.binding.MultiTypeBinding
import app.conversation.binding.ExploreGroupBinding
import app.theme3.ScreenClickListener

/**
 * This fragment is passed as the callback to whichever tab is set up, so that tab's success
 * arrives in onResult.
 */
class LockBottomSheetFragment: BottomSheetDialogFragment(), ResultCallback {
    /**
     * Default accent for the cancel text, replaced when the bundle carries color_theme.
     */
    private var colorTheme = Color.parseColor("#4C67F6")
    /**
     * 0 is pattern, 1 is PIN and 2 is biometric or fingerprint; any other value matches no branch
     * in onViewCreated, so no tab is set up.
     */
    private var protection = 0
    /**
     * Computed in onCreate and handed unchanged to whichever tab is set up.
     */
    private var useBiometricPrompt = false
    /**
     * Expected hash handed to the tab; it is assigned in onCreate only when a bundle exists, and a
     * missing key gives an empty string.
     */
    private lateinit var requiredHash: String
    /**
     * Built in onCreate from the host activity and shared with the tab through setup.
     */
    lateinit var biometricPromptHost: ViewHelper
    /**
     * Left at -2, nothing is forwarded after success; any other value is passed to
     * TypeChangeListener.onTypeChanged in onResult.
     */
    private var typeChangePassword = -2 // check change type of app secure

    private lateinit var binding: FilePickerBinding
    override fun onCreate(_savedInstanceState: Bundle?) {
        super.onCreate(_savedInstanceState)
        // Saved state wins over arguments; both use the same keys that onSaveInstanceState writes.
        // A missing protection reads as 0, meaning pattern; a missing color_theme or
        // type_change_password keeps its default.
        val savedInstanceState = _savedInstanceState ?: arguments
        savedInstanceState?.apply {
            colorTheme = getInt("color_theme", colorTheme)
            protection = getInt("protection")
            requiredHash = getString("required_hash") ?: ""
            typeChangePassword = getInt("type_change_password", typeChangePassword)
        }
        // The cast requires the host to be a FragmentActivity by onCreate; a null or other
        // activity throws here.
        biometricPromptHost = ViewHelper(activity as FragmentActivity)
        activity?.apply {
            if (isRPlus()) isBiometricIdAvailable() else isFingerPrintSensorAvailable()
        }
        // For example, protection 2 on Android R or newer gives true, while protection 2 on an
        // older release, or protection 0 or 1, gives false.
        useBiometricPrompt = protection == 2 && isRPlus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.fragment_lock_bottom_sheet, container, false)
        // every required child is looked up by id; a missing one fails with its resource name
        val biometricTab = ViewBindings.findChildViewById<BiometricIdTab>(view, ResourceIds.layout_biometric_id) as BiometricIdTab?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.layout_biometric_id))
        // Both inner ids are only checked for presence; the looked-up views are not kept.
        for (id in intArrayOf(ResourceIds.cr_biometric, ResourceIds.open_biometric_dialog)) {
            if (ViewBindings.findChildViewById<View>(biometricTab, id) == null) {
                throw NullPointerException("Missing required view with ID: " + biometricTab.resources.getResourceName(id))
            }
        }
        // the last argument tells which tab layout the binding holds
        val biometricBinding = MultiTypeBinding(biometricTab, biometricTab, 16)
        val fingerprintView = ViewBindings.findChildViewById<View>(view, ResourceIds.layout_fingerprint)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.layout_fingerprint))
        // The fingerprint view is handed to bindFingerprintTab as is, without its children being
        // checked here.
        val fingerprintBinding = ExploreGroupBinding.bindFingerprintTab(fingerprintView)
        val patternTab = ViewBindings.findChildViewById<PatternTab>(view, ResourceIds.layout_pattern) as PatternTab?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.layout_pattern))
        for (id in intArrayOf(ResourceIds.pattern_lock_icon, ResourceIds.pattern_lock_title, ResourceIds.pattern_lock_view)) {
            if (ViewBindings.findChildViewById<View>(patternTab, id) == null) {
                throw NullPointerException("Missing required view with ID: " + patternTab.resources.getResourceName(id))
            }
        }
        val patternBinding = MultiTypeBinding(patternTab, patternTab, 17)
        val pinTab = ViewBindings.findChildViewById<PinTab>(view, ResourceIds.layout_pin) as PinTab?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.layout_pin))
        // The PIN tab must contain all fifteen ids: ten digit keys, clear, ok, the current-pin
        // display, the icon and the title.
        for (id in intArrayOf(
            ResourceIds.pin_0, ResourceIds.pin_1, ResourceIds.pin_2, ResourceIds.pin_3, ResourceIds.pin_4,
            ResourceIds.pin_5, ResourceIds.pin_6, ResourceIds.pin_7, ResourceIds.pin_8, ResourceIds.pin_9,
            ResourceIds.pin_c, ResourceIds.pin_lock_current_pin, ResourceIds.pin_lock_icon,
            ResourceIds.pin_lock_title, ResourceIds.pin_ok
        )) {
            if (ViewBindings.findChildViewById<View>(pinTab, id) == null) {
                throw NullPointerException("Missing required view with ID: " + pinTab.resources.getResourceName(id))
            }
        }
        val pinBinding = MultiTypeBinding(pinTab, pinTab, 18)
        val lockScrollView = ViewBindings.findChildViewById(view, ResourceIds.lock_scroll_view) as MyScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.lock_scroll_view))
        val tvCancel = ViewBindings.findChildViewById(view, ResourceIds.tv_cancel) as MyTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.tv_cancel))
        // The layout root must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        // binding is lateinit and read in onViewCreated and the listeners, so it exists only after
        // this method has run.
        binding = FilePickerBinding(root, biometricBinding, fingerprintBinding, patternBinding, pinBinding, lockScrollView, tvCancel)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(StyleRes.BottomSheetDialogAnimation)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.tvCancel.setOnClickListener(ScreenClickListener(this, 6))
        // The cancel text takes the accent color from the bundle or the default.
        binding.tvCancel.setTextColor(colorTheme)

        // Each branch makes exactly one tab visible and hides the other three before setting it
        // up.
        when (protection) {
            // pattern
            0 -> {
                binding.pattern.root.beVisible()
                binding.pin.root.beGone()
                binding.biometric.root.beGone()
                binding.fingerprint.root.beGone()
                (binding.pattern.contentView as PatternTab).setup(requiredHash, this, binding.lockScrollView, biometricPromptHost, useBiometricPrompt)
            }
            // pin
            1 -> {
                binding.pattern.root.beGone()
                binding.pin.root.beVisible()
                binding.biometric.root.beGone()
                binding.fingerprint.root.beGone()
                (binding.pin.contentView as PinTab).setup(requiredHash, this, binding.lockScrollView, biometricPromptHost, useBiometricPrompt)
            }
            // biometric id on Android R and newer, fingerprint below
            2 -> {
                binding.pattern.root.beGone()
                binding.pin.root.beGone()
                // This is the same isRPlus test that set useBiometricPrompt, so BiometricIdTab
                // gets true and FingerprintTab gets false.
                if (isRPlus()){
                    binding.biometric.root.beVisible()
                    binding.fingerprint.root.beGone()
                    (binding.biometric.contentView as BiometricIdTab).setup(requiredHash, this, binding.lockScrollView, biometricPromptHost, useBiometricPrompt)
                }else {
                    binding.biometric.root.beGone()
                    binding.fingerprint.root.beVisible()
                    (binding.fingerprint.secondaryView as FingerprintTab).setup(requiredHash, this, binding.lockScrollView, biometricPromptHost, useBiometricPrompt)
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? SecurityCallback ?: activity as? SecurityCallback)?.securityCallback("", 0,false)
        try {
            // Any exception thrown by dismiss is caught so that onCancel completes.
            dismiss()
        } catch (exception: Exception){  }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These are the same four keys onCreate reads, so a recreated sheet keeps its protection
        // type, hash, color and change type.
        outState.putInt("color_theme", colorTheme)
        outState.putInt("protection", protection)
        outState.putString("required_hash", requiredHash)
        outState.putInt("type_change_password",typeChangePassword)
    }

    override fun onResult(type: Int, hash: String) {
        (context?.getBaseConfig())?.lastTimeAppProtectionOn = System.currentTimeMillis()
        context?.getBaseConfig()?.appProtectionLockActive = false
        (parentFragment as? SecurityCallback ?: activity as? SecurityCallback)?.securityCallback(hash, type,true)
        // For example, typeChangePassword 1 calls onTypeChanged(1) after the security callback,
        // while the default -2 skips this step.
        if (typeChangePassword != -2) {
            (parentFragment as? TypeChangeListener ?: activity as? TypeChangeListener)?.onTypeChanged(typeChangePassword)
        }
        try {
            // The sheet is dismissed after the callbacks, and any exception from dismiss is
            // caught.
            dismiss()
        } catch (exception: Exception){  }
    }


}
