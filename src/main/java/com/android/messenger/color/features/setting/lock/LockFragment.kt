/*
 * Shows the app-lock settings screen: a master switch for locking the app, one switch each for
 * pattern, PIN and fingerprint protection, and a row for the lock timeout. Each row tap records in
 * a flag which kind of change the user started, then opens a LockBottomSheetFragment carrying the
 * theme color, a protection type, the hash to check and a change target. The sheet reports back
 * through securityCallback, which reads those flags to toggle the lock, store a new hash and type,
 * or clear protection. It then redraws every switch from config and resets the flags.
 * onTypeChanged opens a fresh setup sheet for a chosen type, and the lock-time result only
 * refreshes the timeout label.
 */
package com.android.messenger.color.features.setting.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.background.SecurityCallback
import app.binding.FragmentLockBinding
import appcontext.AppContextHolder
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.timelock.TimeLockModel
import app.ui.callbacks.TypeChangeListener
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.isBiometricIdAvailable
import com.android.messenger.color.core.base_simple.extensions.isFingerPrintSensorAvailable
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.common.configs.sharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.isRPlus
import com.android.messenger.color.features.extensions.handleBack
import androidx.viewbinding.ViewBindings
import app.timelock.timeLockOptions
import app.ui2.LockFragmentClickListener
import callbacks.CallbackRouter
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Serves as the SecurityCallback and TypeChangeListener for the sheets it opens as child
 * fragments; the lock settings it reads and writes live in config.
 */
class LockFragment : BaseViewBindingFragment<FragmentLockBinding>() ,
    SecurityCallback, TypeChangeListener {
    /**
     * Set by the lock-app row before its sheet opens, so a successful securityCallback flips
     * isAppPasswordProtectionOn; cleared by updateSwitches.
     */
    private var lockAppClicked = false
    /**
     * Set when a pattern, PIN or fingerprint row, or onTypeChanged, opens a sheet; together with a
     * matching current type it makes securityCallback clear protection instead of storing a hash.
     * Cleared by updateSwitches.
     */
    private var protectionSelected = false

    /**
     * Reports true after handleBack in every case, the same path the toolbar's navigation button
     * takes.
     */
    override fun onBack(): Boolean {
        handleBack()
        return true
    }

    override val screen: String
        get() = "lock_screen"

    /**
     * Same layout that createBinding inflates.
     */
    override fun getLayoutRes(): Int =
        LayoutRes.fragment_lock

    /**
     * Looks up each required child in turn and updates `id` before every lookup, so when one is
     * missing return@lookup leaves the run block and the exception names exactly that view.
     * ll_container must exist but is not passed to the binding. The root is cast to
     * ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutRes.fragment_lock, container, false)
        // Id of the view currently looked up, reported when it is missing
        var id = ResourceIds.ll_biometrics
        run lookup@{
            val llBiometrics = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ResourceIds.ll_container
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ResourceIds.ll_lock_app
            val llLockApp = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ResourceIds.ll_pattern
            val llPattern = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ResourceIds.ll_pin
            val llPin = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ResourceIds.ll_screen_timeout
            val llScreenTimeout = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = ResourceIds.switch_biometrics
            val switchBiometrics = ViewBindings.findChildViewById(view, id) as SwitchMaterial? ?: return@lookup
            id = ResourceIds.switch_lock_app
            val switchLockApp = ViewBindings.findChildViewById(view, id) as SwitchMaterial? ?: return@lookup
            id = ResourceIds.switch_pattern
            val switchPattern = ViewBindings.findChildViewById(view, id) as SwitchMaterial? ?: return@lookup
            id = ResourceIds.switch_pin
            val switchPin = ViewBindings.findChildViewById(view, id) as SwitchMaterial? ?: return@lookup
            id = ResourceIds.tool_bar
            val toolBar = ViewBindings.findChildViewById(view, id) as MyToolbar? ?: return@lookup
            id = ResourceIds.tv_time_out
            val tvTimeOut = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@lookup
            // Reached only when every lookup succeeded; it returns straight out of createBinding,
            // so the throw below runs only after a missing view.
            return FragmentLockBinding(
                view as ConstraintLayout,
                llBiometrics,
                llLockApp,
                llPattern,
                llPin,
                llScreenTimeout,
                switchBiometrics,
                switchLockApp,
                switchPattern,
                switchPin,
                toolBar,
                tvTimeOut
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws the switches from config before any listener is attached.
        updateSwitches()

        // With no valid protection, the sheet sets up a PIN (1) with an empty required hash.
        // Otherwise it gets the current type and hash, so the user must pass the existing check
        // before securityCallback flips the master lock.
        binding.llLockApp.setDebouncedClickListener {
            lockAppClicked = true
            if (!isProtectionSet()) {
                val bs = LockBottomSheetFragment()
                // Theme's primary color when a theme model exists, otherwise the colorPrimary
                // resource.
                val color = themeAppModel?.primaryColor?.value
                    ?: resources.getColor(ColorResources.colorPrimary, null)
                bs.arguments = Bundle().apply {
                    putInt("color_theme", color)
                    putInt("protection", 1)
                    putString("required_hash", "")
                    // -2 is the value showProtectionSheet also sends when the tapped type equals
                    // the current one, as opposed to a target type id.
                    putInt("type_change_password", -2)
                }
                bs.show(childFragmentManager, "LockBottomSheetFragment")
            } else {
                val bs = LockBottomSheetFragment()
                val color = themeAppModel?.primaryColor?.value
                    ?: resources.getColor(ColorResources.colorPrimary, null)
                val prtType = config.appProtectionType
                val prtHash = config.appPasswordHash
                bs.arguments = Bundle().apply {
                    putInt("color_theme", color)
                    putInt("protection", prtType)
                    putString("required_hash", prtHash)
                    putInt("type_change_password", -2)
                }
                bs.show(childFragmentManager, "LockBottomSheetFragment")
            }
        }

        // Rows map to protection ids 0 pattern, 1 PIN, 2 fingerprint, the same ids stored in
        // config.appProtectionType.
        binding.llPattern.setDebouncedClickListener {
            showProtectionSheet(this, 0)
        }

        binding.llPin.setDebouncedClickListener {
            showProtectionSheet(this, 1)
        }

        binding.llBiometrics.setDebouncedClickListener {
            showProtectionSheet(this, 2)
        }

        // The lock-time sheet saves the picked time and reports back through lock_screen_result.
        binding.llScreenTimeout.setOnClickListener(LockFragmentClickListener(this, 0))

        // Tied to viewLifecycleOwner, so the listener goes away with the view; only results set on
        // childFragmentManager under this key reach CallbackRouter.
        childFragmentManager.setFragmentResultListener("lock_screen_result", viewLifecycleOwner, CallbackRouter(this))

        // Shows the stored timeout once at start; onLockTimeResult refreshes it later.
        updateTimeoutLabel()

        binding.toolBar.setNavigationOnClickListener {
            handleBack()
        }
    }

    /**
     * Rebuilds the switches from config alone and clears both click flags, so each sheet round
     * trip starts fresh; securityCallback calls it last.
     */
    private fun updateSwitches() {
        lockAppClicked = false
        protectionSelected = false
        val protected = isProtectionSet()
        // On only when the lock is enabled and the stored hash and type form a valid pair; for
        // example, type 2 with a leftover hash counts as off.
        binding.switchLockApp.isChecked = config.isAppPasswordProtectionOn && protected

        // Fingerprint row is shown only when the activity reports a biometric sensor (Android R
        // and later) or a fingerprint sensor; with no activity it is hidden.
        binding.llBiometrics.beVisibleIf(
            activity?.run {
                if (isRPlus()) isBiometricIdAvailable() else isFingerPrintSensorAvailable()
            } ?: false
        )

        // Only the switch of the stored type can be on, and only if protection is set; -1, written
        // when protection is cleared, falls to else and turns all three off.
        when (config.appProtectionType) {
            0 -> {
                binding.switchPattern.isChecked = protected
                binding.switchPin.isChecked = false
                binding.switchBiometrics.isChecked = false
            }

            1 -> {
                binding.switchPin.isChecked = protected
                binding.switchPattern.isChecked = false
                binding.switchBiometrics.isChecked = false
            }

            2 -> {
                binding.switchBiometrics.isChecked = protected
                binding.switchPattern.isChecked = false
                binding.switchPin.isChecked = false
            }

            else -> {
                binding.switchBiometrics.isChecked = false
                binding.switchPattern.isChecked = false
                binding.switchPin.isChecked = false
            }
        }
    }

    // Pattern (0) and PIN (1) need a stored hash, fingerprint (2) has none
    private fun isProtectionSet() =
        (config.appPasswordHash.isNotEmpty() && (config.appProtectionType == 0 ||
                config.appProtectionType == 1)) ||
                (config.appPasswordHash.isEmpty() && config.appProtectionType == 2)

    /**
     * Picks the option whose time equals baseConfig.timeLockScreen, using 1000 when no config is
     * reachable; with no match, or no context, the label keeps its current text.
     */
    private fun updateTimeoutLabel() {
        context?.let { ctx ->
            timeLockOptions(ctx)
                .firstOrNull { it.time == (context?.baseConfig?.timeLockScreen ?: 1000) }
                ?.let {
                    binding.tvTimeOut.text = it.name
                }
        }
    }

    /** The lock-time sheet saved a time: the row shows it. */
    fun onLockTimeResult() = updateTimeoutLabel()

    /**
     * Runs after a sheet finishes; on failure nothing in config changes, and only the redraw and
     * flag reset at the end happen.
     */
    override fun securityCallback(
        hash: String,
        protectionType: Int,
        typeSuccess: Boolean
    ) {
        if (typeSuccess) {
            val previousPass = config.isAppPasswordProtectionOn
            // Only the lock-app row flips the master lock. For example, with no protection that
            // row opened a PIN setup sheet, so success turns the lock on and the else branch below
            // stores the new hash with type 1.
            if (lockAppClicked) config.isAppPasswordProtectionOn = !previousPass
            // Tapping the row of the type already in use and passing its check turns protection
            // off: hash and type are wiped and the lock disabled. Any other success stores the
            // hash and type the sheet returned.
            if (protectionSelected && config.appProtectionType == protectionType && isProtectionSet()) {
                config.appPasswordHash = ""
                config.appProtectionType = -1
                config.isAppPasswordProtectionOn = false
            } else {
                config.appPasswordHash = hash
                config.appProtectionType = protectionType
            }
            // The confirmation dialog and the home-lock preference happen only while the lock is
            // on; a change made with the master lock off is stored without either.
            if (config.isAppPasswordProtectionOn) {
                // Fingerprint (2) gets its own message; pattern and PIN share one.
                val message = if (config.appProtectionType == 2)
                    StringResources.fingerprint_setup_successfully
                else
                    StringResources.protection_setup_successfully
                SimpleDialog(
                    activity as MainActivity,
                    "",
                    message,
                    com.android.messenger.color.core.ui.R.string.ok,
                    0
                ) { }
                AppContextHolder.context().sharedPrefs.set("key.save_enable_lock_home", true)
            }
        }
        // Comes last in every case, so the switches match the config just written and both flags
        // reset.
        updateSwitches()
    }

    companion object {
        // Without protection the sheet sets up the chosen type; otherwise it asks for the current one first
        fun showProtectionSheet(
            fragment: LockFragment,
            protectionID: Int
        ) {
            // Makes securityCallback treat a passed check on the current type as switching that
            // type off.
            fragment.protectionSelected = true
            if (!fragment.isProtectionSet()) {
                val bs = LockBottomSheetFragment()
                val color = fragment.themeAppModel?.primaryColor?.value
                    ?: fragment.resources.getColor(ColorResources.colorPrimary, null)
                bs.arguments = Bundle().apply {
                    putInt("color_theme", color)
                    putInt("protection", protectionID)
                    putString("required_hash", "")
                    putInt("type_change_password", -2)
                }
                bs.show(fragment.childFragmentManager, "LockBottomSheetFragment")
            } else {
                val bs2 = LockBottomSheetFragment()
                val color2 = fragment.themeAppModel?.primaryColor?.value
                    ?: fragment.resources.getColor(ColorResources.colorPrimary, null)
                val prtType = fragment.config.appProtectionType
                val prtHash = fragment.config.appPasswordHash
                // Tapping the active type sends -2, so the sheet only verifies. Tapping another
                // type sends that type as the change target; for example, with PIN (1) current and
                // pattern tapped: protection=1, required_hash=PIN hash, type_change_password=0.
                val t = if (fragment.config.appProtectionType == protectionID)
                    -2
                else
                    protectionID
                bs2.arguments = Bundle().apply {
                    putInt(
                        "color_theme",
                        color2
                    )
                    // The sheet checks against the current type and hash, not the tapped one.
                    putInt("protection", prtType)
                    putString("required_hash", prtHash)
                    putInt(
                        "type_change_password",
                        t
                    )
                }
                bs2.show(fragment.childFragmentManager, "LockBottomSheetFragment")
            }
        }
    }

    /**
     * Opens a setup sheet for the new type with an empty required hash; values other than 0, 1 and
     * 2 open nothing but still set protectionSelected.
     */
    override fun onTypeChanged(value: Int) {
        protectionSelected = true
        when (value) {
            0 -> {
                val bs = LockBottomSheetFragment()
                val color = themeAppModel?.primaryColor?.value
                    ?: resources.getColor(ColorResources.colorPrimary, null)
                bs.arguments = Bundle().apply {
                    putInt("color_theme", color)
                    putInt("protection", 0)
                    putString("required_hash", "")
                    putInt("type_change_password", -2)
                }
                bs.show(childFragmentManager, "LockBottomSheetFragment")
            }

            1 -> {
                val bs = LockBottomSheetFragment()
                val color = themeAppModel?.primaryColor?.value
                    ?: resources.getColor(ColorResources.colorPrimary, null)
                bs.arguments = Bundle().apply {
                    putInt("color_theme", color)
                    putInt("protection", 1)
                    putString("required_hash", "")
                    putInt("type_change_password", -2)
                }
                bs.show(childFragmentManager, "LockBottomSheetFragment")
            }

            2 -> {
                val bs = LockBottomSheetFragment()
                val color = themeAppModel?.primaryColor?.value
                    ?: resources.getColor(ColorResources.colorPrimary, null)
                bs.arguments = Bundle().apply {
                    putInt("color_theme", color)
                    putInt("protection", 2)
                    putString("required_hash", "")
                    putInt("type_change_password", -2)
                }
                bs.show(childFragmentManager, "LockBottomSheetFragment")
            }
        }
    }
}
