/*
 * Guides the user through making this app the default SMS handler and then granting its
 * SMS-related permissions, switching one screen between three panels as each step completes.
 * onViewCreated wires the links, the agreement checkbox and the buttons, then calls
 * updateDefaultSmsState without prompting so only the starting panel is chosen.
 * updateDefaultSmsState sends control either to requestDefaultSmsRole, whose result returns
 * through roleRequestLauncher, or to requestSmsPermissions, whose dialog result goes to
 * PermissionResultListener. isSettingPending and permissionDialogLaunched carry state between
 * these calls, and onResume leaves the screen once the role and all requested permissions are in
 * place.
 */
package com.android.messenger.color.features.permission

import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PermissionBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.ui.extensions.popBackStack
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.checkSpecialPhone
import com.android.messenger.color.core.utility.extensions.getPermissionString
import com.android.messenger.color.core.utility.extensions.hasAllPermissions
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.isQPlus
import com.android.messenger.color.core.utility.isTiramisuPlus
import com.android.messenger.color.features.permission.StateApp.CONTINUE_SMS
import com.android.messenger.color.features.permission.StateApp.DEFAULT_SMS
import com.android.messenger.color.features.permission.StateApp.SETTING_SMS
import com.android.messenger.color.features.webview.WebViewActivity
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import androidx.core.app.ActivityCompat
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.contacts.sort.PlatformApi
import app.permission.PermissionResultListener
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import androidx.activity.result.ActivityResultLauncher

@AndroidEntryPoint
class PermissionFragment : Hilt_PermissionFragment<PermissionBinding>() {

    /**
     * Registered in onViewCreated, which runs while the fragment is still below STARTED, as
     * registerForActivityResult requires. PermissionResultListener keeps the granted states; the
     * screen itself is left in onResume and on the next click.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    var hasRequestedPermission: Boolean = false
    var hasRequestedRole: Boolean = false
    /**
     * Set just before the role or default-SMS intent is launched; the role result callback goes on
     * to the permission request only while this is true.
     */
    var isSettingPending: Boolean = false
    var isFirstLaunch: Boolean = true
    /** True once this screen has launched the permission dialog; PermissionResultListener leaves it alone. */
    private var permissionDialogLaunched = false

    override val screen: String
        get() = "permission_screen"
    override fun getLayoutRes(): Int = LayoutRes.fragment_permission

    /**
     * Inflates without attaching to the container and checks every expected child. Several views
     * are looked up only to prove they exist and are not passed to PermissionBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PermissionBinding {
        val view = inflater.inflate(LayoutRes.fragment_permission, container, false)
        // Every listed view is required; the first one missing is reported by its resource name
        var id = ResourceIds.cb_agree
        // id is reassigned before each lookup, so when a failed cast-or-null lookup leaves the
        // block through return@run, id still names the view that was missing.
        run {
            val cbAgree = ViewBindings.findChildViewById(view, id) as MaterialCheckBox? ?: return@run
            id = ResourceIds.content1
            ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.content_2
            val tvSetDefaultDes = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.content2
            ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.frameLayout
            val frameLayout = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = ResourceIds.im_top
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = ResourceIds.im_top_1
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = ResourceIds.ll_policy
            ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = ResourceIds.ll_view_1
            val llView1 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = ResourceIds.ll_view_2
            val llView2 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = ResourceIds.never_convent_2
            ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.title
            val title = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.title2
            ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.tv_continue
            val tvContinue = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.tv_set_app_default
            val tvSetAppDefault = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.tv_setting
            val tvSetting = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.tv_term_of_service_and_police
            val tvTermOfServiceAndPolice = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            id = ResourceIds.tv_term_of_service_and_police_2
            val tvTermOfServiceAndPolice2 = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@run
            // The inflated root must be a ConstraintLayout or this cast throws; the binding is
            // stored in _binding before binding is returned.
            _binding = PermissionBinding(
                view as ConstraintLayout,
                cbAgree,
                tvSetDefaultDes,
                frameLayout,
                llView1,
                llView2,
                title,
                tvContinue,
                tvSetAppDefault,
                tvSetting,
                tvTermOfServiceAndPolice,
                tvTermOfServiceAndPolice2
            )
            return binding
        }
        // Reached only through a return@run above, since a complete lookup returns from inside the
        // block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBack(): Boolean = true

    /**
     * Registered as a property initializer, so it exists from construction. The callback ignores
     * the result code and instead checks the actual default SMS package, so a dismissed or
     * declined request just leaves the DEFAULT_SMS panel showing.
     */
    val roleRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (isSettingPending && Telephony.Sms.getDefaultSmsPackage(requireContext()) == requireActivity().packageName) {
            // Passing true launches the permission dialog right away, without a second tap.
            requestSmsPermissions(true)
        }
    }

    /**
     * Also runs on returning from the settings pages opened by tvSetting, so granting everything
     * there closes this screen without further input.
     */
    override fun onResume() {
        super.onResume()
        if (context.isDefaultSMSApp()) {
            if (context?.hasAllPermissions(arrayListOf(13, 14, 5)) == true && checkSpecialPhone(context)) {
                popBackStack()
            }
        }
    }

    /**
     * Ignores every inset passed in and keeps the root's top and bottom margins at zero; the
     * root's layout params must be MarginLayoutParams for updateLayoutParams to succeed.
     */
    override fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        displayCutoutInsets: Insets?,
        statusBarInsets: Insets?,
        keyboardInsets: Insets
    ) {
        rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 0
            bottomMargin = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                // A new PermissionResultListener is built for every result, so nothing is kept
                // between dialog results here.
                PermissionResultListener(this, 1).onActivityResult(it)
            }
        // Both policy text views get the same pair of links, each opening WebViewActivity with its
        // own title.
        binding.tvTermOfServiceAndPolice.makeLinks(
            Pair(
                getString(StringResources.terms_of_service),
                View.OnClickListener { openTermsOfService() },
            ),
            Pair(
                getString(StringResources.privacy_policies),
                View.OnClickListener { openPrivacyPolicy() },
            ),
        )
        binding.tvTermOfServiceAndPolice2.makeLinks(
            Pair(
                getString(StringResources.terms_of_service),
                View.OnClickListener { openTermsOfService() },
            ),
            Pair(
                getString(StringResources.privacy_policies),
                View.OnClickListener { openPrivacyPolicy() },
            ),
        )
        // Syncs the button with the checkbox before the listener is attached, so a restored
        // checked state enables it at once; for example, checked gives alpha 1 and enabled.
        setSetAppDefaultEnabled(binding.cbAgree.isChecked)
        binding.cbAgree.setOnCheckedChangeListener { _, checked ->
            setSetAppDefaultEnabled(checked)
        }
        // Both buttons re-run the role check instead of assuming a step, so a tap picks whichever
        // request matches the current default-SMS status.
        binding.tvSetAppDefault.setDebouncedClickListener {
            updateDefaultSmsState(showPrompt = true)
        }
        binding.tvContinue.setDebouncedClickListener {
            updateDefaultSmsState(showPrompt = true)
        }
        // requestSmsPermissions sets permissionSmsFail before it can show the SETTING_SMS panel,
        // so from that panel this opens the app's own details page; the default-apps page is used
        // only while the flag is unset or the config is null.
        binding.tvSetting.setDebouncedClickListener {
            if (context?.getConfig()?.permissionSmsFail == true) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package URI names this app so the details page opens for it directly.
                    data = Uri.fromParts("package", context?.packageName, null)
                }
                startActivity(intent)
            } else {
                startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
            }
        }
        // With showPrompt false only the matching panel is shown; no dialog or system intent is
        // launched on first display.
        updateDefaultSmsState(showPrompt = false)
    }

    /**
     * On Android Q and later the SMS role decides the branch; a missing RoleManager returns
     * without changing the panel, and an unavailable role is treated like an unheld one. Older
     * versions compare the system's default SMS package with this app's package. Example: role
     * available and held leads to requestSmsPermissions(showPrompt).
     */
    fun updateDefaultSmsState(showPrompt: Boolean) {
        val baseActivity = activity as? BaseSimpleActivity ?: return
        if (isQPlus()) {
            val roleManager = baseActivity.getSystemService(RoleManager::class.java) ?: return
            if (PlatformApi.isSmsRoleAvailable(roleManager)) {
                if (PlatformApi.isSmsRoleHeld(roleManager)) {
                    requestSmsPermissions(showPrompt = showPrompt)
                } else {
                    requestDefaultSmsRole(showPrompt = showPrompt)
                }
            } else {
                requestDefaultSmsRole(showPrompt = showPrompt)
            }
        } else {
            val isDefault = Telephony.Sms.getDefaultSmsPackage(context) == baseActivity.packageName
            if (isDefault) {
                requestSmsPermissions(showPrompt = showPrompt)
            } else {
                requestDefaultSmsRole(showPrompt = showPrompt)
            }
        }
    }

    /**
     * Only tvSetAppDefault is gated by the checkbox; tvContinue and tvSetting stay clickable
     * whatever its state.
     */
    fun setSetAppDefaultEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.tvSetAppDefault.alpha = 1f
            binding.tvSetAppDefault.isEnabled = true
        } else {
            binding.tvSetAppDefault.alpha = 0.5f
            binding.tvSetAppDefault.isEnabled = false
        }
    }

    /**
     * Meant to run once the app is the default SMS handler. It marks permissionSmsFail on every
     * call that has a context, activity and config, which changes where tvSetting leads.
     */
    fun requestSmsPermissions(showPrompt: Boolean) {
        val context = context ?: return
        val activity = this.activity as? BaseSimpleActivity ?: return
        context.getConfig()?.permissionSmsFail = true
        // Nothing is requested when permission codes 13, 14 and 5 are already held and
        // checkSpecialPhone passes; the screen is simply left.
        if (context.hasAllPermissions(arrayListOf(13, 14, 5)) && checkSpecialPhone(this.context)) {
            popBackStack()
        } else {
            // When the dialog has already been launched and none of the three permissions calls for
            // a rationale, no dialog is launched. The settings panel is shown instead.
            if (permissionDialogLaunched
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, context.getPermissionString(13))
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, context.getPermissionString(14))
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, context.getPermissionString(5))
            ) {
                applyStateView(SETTING_SMS)
            } else {
                // The rationale check above covers only these three codes; code 17 is added on
                // Tiramisu and later but never consulted for the settings fallback.
                val permissions = arrayListOf(
                    context.getPermissionString(13),
                    context.getPermissionString(14),
                    context.getPermissionString(5),
                )
                if (isTiramisuPlus()) {
                    permissions.add(context.getPermissionString(17))
                }
                // Without a prompt the CONTINUE_SMS panel still appears, but
                // permissionDialogLaunched stays false, so a later call still gets a real dialog.
                if (showPrompt) {
                    // Set before launching so the settings fallback is possible only after one
                    // dialog. Rationale is also false before any request, and this flag keeps that
                    // first case out. Example: first tap launches the dialog; after a permanent
                    // denial a later call finds no rationale and shows SETTING_SMS.
                    permissionDialogLaunched = true
                    requestPermissionLauncher.launch(
                        permissions.toTypedArray()
                    )
                }
                applyStateView(CONTINUE_SMS)
            }
        }
    }

    /**
     * The DEFAULT_SMS panel is applied even when no prompt follows, so the no-prompt start still
     * shows the right panel.
     */
    fun requestDefaultSmsRole(showPrompt: Boolean) {
        val context = context ?: return
        applyStateView(DEFAULT_SMS)
        if (!showPrompt) return
        // Android Q and later request the SMS role through PlatformApi; older versions ask the
        // telephony provider to change the default, naming this package.
        val intent = if (isQPlus()) {
            val roleManager = context.getSystemService(RoleManager::class.java)
            PlatformApi.createSmsRoleIntent(roleManager)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT).apply {
                putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.packageName)
            }
        }
        // Must be set before launching, since roleRequestLauncher only continues to permissions
        // while it is true.
        isSettingPending = true
        roleRequestLauncher.launch(intent)
    }

    /**
     * Opens WebViewActivity with a localized title and a fixed URL passed in the "title" and "url"
     * extras.
     */
    fun openPrivacyPolicy() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", requireContext().resources.getString(StringResources.privacy_policies))
        intent.putExtra("url", "https://policy-site.example/view/policy")
        startActivity(intent)
    }

    /**
     * Same launch path as openPrivacyPolicy, differing only in the title string.
     */
    fun openTermsOfService() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", requireContext().resources.getString(StringResources.terms_of_service))
        intent.putExtra("url", "https://policy-site.example/view/policy")
        startActivity(intent)
    }

    /**
     * llView1 is the default-role panel; llView2 is shared by CONTINUE_SMS and SETTING_SMS, which
     * differ only in title, description and which of tvContinue or tvSetting is visible.
     * DEFAULT_SMS leaves llView2's texts and buttons as they were, and any other StateApp value
     * changes nothing.
     */
    fun applyStateView(app: StateApp) {
        when (app) {
            DEFAULT_SMS -> {
                binding.llView1.beVisible()
                binding.llView2.beGone()
            }

            CONTINUE_SMS -> {
                binding.llView1.beGone()
                binding.llView2.beVisible()
                binding.title.text = getText(StringResources.title_default_des_1)
                binding.tvSetDefaultDes.text = getText(StringResources.set_default_des_1)
                binding.tvContinue.beVisible()
                binding.tvSetting.beGone()
            }

            SETTING_SMS -> {
                binding.llView1.beGone()
                binding.llView2.beVisible()
                binding.tvContinue.beGone()
                binding.tvSetting.beVisible()
                binding.title.text = getText(StringResources.title_default_des_2)
                binding.tvSetDefaultDes.text = getText(StringResources.set_default_des_2)
            }

            else -> {
            }
        }
    }
}
