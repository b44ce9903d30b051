/*
 * Hosts the advanced settings screen. onCreate binds the screen's views into
 * SettingsScreenBinding, sets up the toolbar and wires each row to a toggle, item,
 * date-format/export or navigation listener. onResume refreshes the value labels through
 * updateLabels and recounts the recycle bin off the main thread. The import and export pickers are
 * registered as fields, so their results reach ImportExportResultCallback. The listener classes
 * call back into updateLabels, binding, exporter and recycleBinMessagesCount.
 */
package com.android.messenger.color.features.setting.advance

import ads.AdManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.SettingsScreenBinding
import app.res4.StringResources
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.ui.views.custom.ItemSettingAdvance
import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.hk.draberex.tracking.lib.common.EventScreen
import dagger.hilt.android.AndroidEntryPoint
import enums.ViewUtils
import features.setting.listeners.SettingsNavListener
import features.setting.listeners.SettingsToggleListener

/**
 * The advanced settings screen, opened from the More tab: each row saves one preference through
 * the settings listeners; export and import of messages go through the system's file pickers.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), EventScreen {

    /**
     * Set once in onCreate; reading it earlier through binding or getBinding throws, since it is
     * lateinit.
     */
    private lateinit var screenBinding: SettingsScreenBinding

    /**
     * As a property, binding would compile to a JVM getter named getBinding, clashing with the
     * function below. JvmName renames that getter, so both can exist and return the same object.
     */
    @get:JvmName("bindingValue")
    val binding: SettingsScreenBinding get() = screenBinding

    fun getBinding(): SettingsScreenBinding = screenBinding

    /**
     * Screen name reported through EventScreen, and also passed to the interstitial call in
     * startActivityWithAds.
     */
    override val screen: String = "setting_advance_screen"

    override fun getContext(): Context = this

    /** The MIME types that the import picker offers. */
    val pendingFiles = arrayListOf("application/json", "application/xml", "text/xml", "text/plain", "application/octet-stream")

    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED. The two callbacks differ only in 0 and 1,
     * which tell ImportExportResultCallback which picker answered.
     */
    val importer: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ImportExportResultCallback(this, 0))

    /**
     * CreateDocument takes its suggested file name from launch, such as MessagesExportListener's
     * name plus .json. It returns the Uri the user picked, or null when the picker is cancelled.
     */
    val exporter: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"), ImportExportResultCallback(this, 1))

    /** Messages now in the recycle bin, counted when the screen starts. */
    var recycleBinMessagesCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Arguments are positional and must keep SettingsScreenBinding's constructor order. The
        // root view is the toolbar's parent, and requireViewById throws when the toolbar id is
        // missing.
        screenBinding = SettingsScreenBinding(
            requireViewById<MyToolbar>(R.id.settings_toolbar).parent as LinearLayout,
            findViewById<FrameLayout>(R.id.settings_coordinator), findViewById(R.id.settings_color_customization_divider),
            findViewById<ProgressBar>(R.id.settings_progress), findViewById<MyTextView>(R.id.settings_action_on_message_click),
            findViewById(R.id.settings_action_on_message_click_holder), findViewById<ItemSettingAdvance>(R.id.settings_auto_detect_spam),
            findViewById(R.id.settings_change_date_time_format), findViewById(R.id.settings_change_date_time_format_holder),
            findViewById(R.id.settings_change_date_time_format_label), findViewById(R.id.settings_migrating_section),
            findViewById(R.id.settings_customize_notifications_holder), findViewById(R.id.settings_customize_notifications_label),
            findViewById(R.id.settings_empty_recycle_bin_holder), findViewById(R.id.settings_empty_recycle_bin_label),
            findViewById(R.id.settings_empty_recycle_bin_size), findViewById<MyAppCompatCheckbox>(R.id.settings_enable_delivery_reports),
            findViewById(R.id.settings_enable_delivery_reports_holder), findViewById(R.id.settings_export_messages),
            findViewById(R.id.settings_export_messages_holder), findViewById(R.id.settings_font_size),
            findViewById(R.id.settings_font_size_holder), findViewById(R.id.settings_import_messages),
            findViewById(R.id.settings_show_auto_spam), findViewById(R.id.settings_import_messages_holder),
            findViewById(R.id.settings_lock_screen_visibility_label), findViewById(R.id.settings_lock_screen_visibility_holder),
            findViewById(R.id.settings_lock_screen_visibility), findViewById(R.id.settings_manage_blocked_keywords),
            findViewById(R.id.settings_manage_blocked_keywords_holder), findViewById(R.id.settings_manage_blocked_numbers),
            findViewById(R.id.settings_manage_blocked_numbers_holder), findViewById(R.id.settings_migrating_label),
            findViewById(R.id.settings_mms_file_size_limit), findViewById(R.id.settings_mms_file_size_limit_holder),
            findViewById(R.id.settings_mms_file_size_limit_label), findViewById(R.id.settings_notifications_label),
            findViewById(R.id.settings_outgoing_messages_label), findViewById(R.id.settings_recycle_bin_label),
            findViewById(R.id.settings_send_group_message_mms), findViewById(R.id.settings_send_group_message_mms_holder),
            findViewById(R.id.settings_send_long_message_mms), findViewById(R.id.settings_send_long_message_mms_holder),
            findViewById(R.id.settings_send_on_enter), findViewById(R.id.settings_send_on_enter_holder),
            findViewById(R.id.settings_blocked_section), findViewById(R.id.settings_show_bubble),
            findViewById(R.id.settings_show_bubble_holder), findViewById(R.id.settings_show_character_counter),
            findViewById(R.id.settings_show_character_counter_holder), findViewById<CheckBox>(R.id.settings_show_smart),
            findViewById(R.id.settings_show_smart_suggest), findViewById(R.id.settings_smart_content),
            findViewById<MyToolbar>(R.id.settings_toolbar), findViewById(R.id.settings_use_recycle_bin),
            findViewById(R.id.settings_use_recycle_bin_holder), findViewById(R.id.settings_use_simple_characters),
            findViewById(R.id.settings_use_simple_characters_holder), findViewById(R.id.settings_messages_label),
            findViewById(R.id.settings_action_on_message_click_label), findViewById(R.id.settings_font_size_label),
            findViewById(R.id.settings_blocked_label), findViewById(R.id.settings_general_label),
            findViewById(R.id.view_loading)
        )
        // setupItems reads binding, so it must come after the assignment above.
        setupToolbar(binding.toolbar, NavigationIcon.Arrow)
        setupItems()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so values changed in dialogs or other screens show
        // up.
        updateLabels()
        ensureBackgroundThread {
            // The count comes from a database read kept off the main thread, and an empty result
            // gives 0. label5 is then set on the UI thread; EmptyRecycleBinListener resets the
            // same label to "0".
            recycleBinMessagesCount = MessagesDatabase.getInstance(this).openHelper.readableDatabase
                .query("SELECT COUNT(*) FROM recycle_bin_messages").use { if (it.moveToFirst()) it.getInt(0) else 0 }
            runOnUiThread { binding.label5.text = recycleBinMessagesCount.toString() }
        }
    }

    private fun setupItems() {
        val prefs = config.prefs
        binding.apply {
            // Each box starts from its stored preference. A key never written uses the default
            // given, which is true only for smart suggestions.
            checkBox.isChecked = prefs.getBoolean("smart_suggestion_enable", true)
            checkbox6.isChecked = prefs.getBoolean("show_character_counter", false)
            checkbox7.isChecked = config.useRecycleBin
            checkbox4.isChecked = prefs.getBoolean("send_on_enter", false)
            checkbox8.isChecked = prefs.getBoolean("use_simple_characters", false)
            checkbox1.isChecked = prefs.getBoolean("enable_delivery_reports", false)
            checkbox2.isChecked = prefs.getBoolean("send_group_message_mms", false)
            checkbox3.isChecked = prefs.getBoolean("send_long_message_mms", false)
            checkbox5.isChecked = prefs.getBoolean("are_bubble_enable", false)
            // The row bound to item listener 5 below is shown only while the recycle bin is in
            // use.
            row4.beVisibleIf(config.useRecycleBin)

            // Each row gets its own instance, and instances differ only by this number, so the
            // number alone tells them apart; keep each number paired with its row.
            row18.setOnClickListener(SettingsToggleListener(0, this@SettingsActivity, this))
            row17.setOnClickListener(SettingsToggleListener(1, this@SettingsActivity, this))
            row19.setOnClickListener(SettingsToggleListener(2, this@SettingsActivity, this))
            row15.setOnClickListener(SettingsToggleListener(3, this@SettingsActivity, this))
            row20.setOnClickListener(SettingsToggleListener(4, this@SettingsActivity, this))
            row5.setOnClickListener(SettingsToggleListener(5, this@SettingsActivity, this))
            row13.setOnClickListener(SettingsToggleListener(6, this@SettingsActivity, this))
            row14.setOnClickListener(SettingsToggleListener(7, this@SettingsActivity, this))

            // The same pairing holds for the item listeners here, the date format and export rows
            // and the navigation rows below.
            row16.setOnClickListener(SettingItemClickListener(0, this@SettingsActivity, this))
            row9.setOnClickListener(SettingItemClickListener(1, this@SettingsActivity, this))
            row1.setOnClickListener(SettingItemClickListener(2, this@SettingsActivity, this))
            row7.setOnClickListener(SettingItemClickListener(3, this@SettingsActivity, this))
            row12.setOnClickListener(SettingItemClickListener(4, this@SettingsActivity, this))
            row4.setOnClickListener(SettingItemClickListener(5, this@SettingsActivity, this))

            itemAdvance2.setOnClickListener(DateFormatExportClickListener(this@SettingsActivity, 0))
            itemAdvance3.setOnClickListener(DateFormatExportClickListener(this@SettingsActivity, 1))

            row3.setOnClickListener(SettingsNavListener(this@SettingsActivity, 0))
            itemAdvance4.setOnClickListener(SettingsNavListener(this@SettingsActivity, 1))
            itemAdvance7.setOnClickListener(SettingsNavListener(this@SettingsActivity, 2))
            itemAdvance1.setOnClickListener(SettingsNavListener(this@SettingsActivity, 3))
            itemAdvance6.setOnClickListener(SettingsNavListener(this@SettingsActivity, 4))
        }
    }

    /** Shows the current value of each setting that has one. */
    fun updateLabels() {
        binding.apply {
            titleText.text = getString(
                when (config.actionOnMessageClickSetting) {
                    1 -> StringResources.copy_code
                    2 -> StringResources.copy_to_clipboard
                    4 -> StringResources.select_text
                    else -> StringResources.show_drowdown_menu
                }
            )
            label8.text = getString(
                when (config.prefs.getInt("lock_screen_visibility", 1)) {
                    2 -> StringResources.sender_only
                    3 -> StringResources.nothing
                    else -> StringResources.sender_and_message
                }
            )
            // fontSize indexes the five size names starting from 0; an index out of range, such as
            // 5 or -1, falls back to medium.
            label6.text = getString(listOf(R.string.small, R.string.medium, R.string.large, R.string.larger, R.string.extra_large).getOrElse(config.fontSize) { R.string.medium })
            label10.text = getString(
                when (config.mmsFileSizeLimit) {
                    -1L -> StringResources.mms_file_size_limit_none
                    2097152L -> StringResources.mms_file_size_limit_2mb
                    614400L -> StringResources.mms_file_size_limit_600kb
                    307200L -> StringResources.mms_file_size_limit_300kb
                    204800L -> StringResources.mms_file_size_limit_200kb
                    102400L -> StringResources.mms_file_size_limit_100kb
                    else -> StringResources.mms_file_size_limit_1mb
                }
            )
            // 86400000 ms is one day, so this formats a moment 400 days before now with the
            // current settings.
            label2.text = (System.currentTimeMillis() - 86400000L * 400).formatDateOrTime(this@SettingsActivity, false, true)
        }
    }

    /** Opens the system's notification settings of the app. */
    fun launchCustomizeNotificationsIntent() {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // EXTRA_APP_PACKAGE makes the system page show this app's notification settings.
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(this)
        }
    }

    /** Starts [intent], after an interstitial when [withInter] and the ad manager has one. */
    fun startActivityWithAds(intent: Intent, withInter: Boolean) {
        ViewUtils.showInterAndRun(AdManager.getInstance().interLoadManager, this, screen, "show_inter_ads_settings", withInter) {
            startActivity(intent)
        }
    }
}
