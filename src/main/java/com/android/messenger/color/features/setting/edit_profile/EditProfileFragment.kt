/*
 * Lets the user edit a locally stored profile (avatar, first name, last name, phone number) and
 * save it back to shared preferences. createBinding inflates the layout and wires each required
 * view into EditProfileBinding. onViewCreated then loads the saved UserEntity, fills the fields,
 * and sets up the gallery-then-crop chain for the avatar, focus tinting, clear buttons and the
 * save and cancel actions. A banner is shown only to non-premium users whose remote config string
 * names this screen, and a purchase flow can hide it later. Inset listeners are installed on the
 * activity's decor view and removed in onDestroyView, while updateKeyboardHeightAndAds stores the
 * keyboard height and toggles the banner one second after the keyboard shows or hides.
 */
package com.android.messenger.color.features.setting.edit_profile

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.attachments.FragmentInsetsCallback
import app.attachments.ThreadInsetsListener
import app.billing.AppBillingClient
import com.android.messenger.color.app.App
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.getUserEntity
import com.android.messenger.color.core.datastore.saveUserEntity
import com.android.messenger.color.core.models.user.UserEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.getDefaultKeyboardHeight
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.image.loadAvatarCrop
import com.android.messenger.color.core.utility.image.loadImageCenterCrop
import com.android.messenger.color.core.utility.image.openGallery
import com.android.messenger.color.core.utility.image.resultCropImage
import com.android.messenger.color.core.utility.image.resultImage
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.hk.draberex.ads.billing.purchasedListFlow
import com.hk.draberex.ads.provider.base.AdsViewHelper
import com.hk.draberex.ads.provider.base.BaseAdsType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditProfileBinding
import ic.android.messenger.core.core_resources.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent

@AndroidEntryPoint
class EditProfileFragment :
    Hilt_EditProfileFragment<EditProfileBinding>() {

    /**
     * Assigned in onViewCreated after the set-avatar click listener is registered; that is
     * harmless because the listener only reads it when a click happens later.
     */
    lateinit var resultAvatar: ActivityResultLauncher<Intent>
    /**
     * Profile read from shared preferences in onViewCreated; it stays null when nothing was saved,
     * and every save fallback then uses its own default.
     */
    var user: UserEntity? = null
    /**
     * Path of the cropped avatar chosen in this session; null means the user picked no new image,
     * so saving keeps user's existing avatar.
     */
    var avatarUrl: String? = null

    /**
     * Same literal as the token that the remote config strings are searched for in onViewCreated
     * and updateKeyboardHeightAndAds.
     */
    override val screen: String = "edit_profile_screen"
    override val showInterConfigKey = "inter_edit_profile"

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): EditProfileBinding {
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.ads_content_container
        run bind@{
            val adsContentContainer = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@bind
            id = R.id.avatar_image
            val avatarImage = ViewBindings.findChildViewById(view, id) as ShapeableImageView? ?: return@bind
            id = R.id.cancel
            val cancel = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@bind
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.done
            val done = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@bind
            id = R.id.edt_input_last_name_value
            val edtInputLastNameValue = ViewBindings.findChildViewById(view, id) as MyEditText? ?: return@bind
            id = R.id.edt_input_name_value
            val edtInputNameValue = ViewBindings.findChildViewById(view, id) as MyEditText? ?: return@bind
            id = R.id.edt_input_phone_number_value
            val edtInputPhoneNumberValue = ViewBindings.findChildViewById(view, id) as MyEditText? ?: return@bind
            id = R.id.iv_clear_last
            val ivClearLast = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
            id = R.id.iv_clear_name
            val ivClearName = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
            id = R.id.iv_clear_phone
            val ivClearPhone = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
            id = R.id.ll_last_name
            val llLastName = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
            id = R.id.ll_name
            val llName = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
            id = R.id.ll_phone_number
            val llPhoneNumber = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
            id = R.id.set_avatar
            val setAvatar = ViewBindings.findChildViewById(view, id) as MyTextView? ?: return@bind
            // The inflated root is cast to LinearLayout, so the layout's root element must be a
            // LinearLayout or this throws ClassCastException.
            _binding = EditProfileBinding(
                view as LinearLayout, adsContentContainer, avatarImage, cancel, divider,
                done, edtInputLastNameValue, edtInputNameValue, edtInputPhoneNumberValue,
                ivClearLast, ivClearName, ivClearPhone, llLastName, llName, llPhoneNumber, setAvatar
            )
            return binding
        }
        // At this point id still holds the lookup that returned null, so the message names the
        // first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Must name the same layout that createBinding inflates, or the binding and the declared
     * layout would disagree.
     */
    override fun getLayoutRes() = R.layout.fragment_edit_profile

    /**
     * The insets listener and animation callback were installed on the activity's decor view,
     * which outlives this view. Both were built with this fragment, so clearing them here stops
     * the decor view from calling into a fragment whose binding is gone.
     */
    override fun onDestroyView() {
        activity?.window?.decorView?.let {
            it.setOnApplyWindowInsetsListener(null)
            ViewCompat.setWindowInsetsAnimationCallback(it, null)
        }
        super.onDestroyView()
        (activity as BaseSimpleActivity).hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = App.instance.getSharedPrefs().getUserEntity()
        if (data != null) {
            this.user = data
        }

        // These first cancel and done handlers only go back; both views get handlers again further
        // down in this method.
        binding.cancel.setDebouncedClickListener {
            goBack()
        }
        binding.done.setDebouncedClickListener {
            goBack()
        }

        val appBillingClient = AppBillingClient.getInstance()
        // Premium owners never get a banner; the purchase flow further down covers purchases made
        // while the screen is open.
        val isPremium = appBillingClient.hasOwnedProduct()
        val value = FirebaseConfigUtil.getStringConfigs(
            "enable_banner_on_screen", ""
        )

        // Example: a config value that contains "edit_profile_screen" and no premium purchase
        // shows a banner, while an empty value or a premium owner leads to the else branch, which
        // hides the container.
        if (!isPremium && value.isNotEmpty() && value.contains(
                "edit_profile_screen",
                ignoreCase = false
            ) && activity != null) {
            val typeAdsCollapse = FirebaseConfigUtil.getStringConfigs(
                "enable_collapse_banner_on_screen", ""
            )
            // The collapsible banner is used only when a second config string also names this
            // screen; otherwise a plain banner goes in the same container.
            if (typeAdsCollapse.isNotEmpty() && typeAdsCollapse.contains(
                    "edit_profile_screen",
                    ignoreCase = false
                )
            ) {
                AdsViewHelper.showAds(
                    h = this,
                    viewContainer = binding.adsContentContainer,
                    adsType = BaseAdsType.BANNER_COLLAPSE
                )
            } else {
                AdsViewHelper.showAds(
                    h = this,
                    viewContainer = binding.adsContentContainer,
                    adsType = BaseAdsType.BANNER
                )
            }
            // Observe trạng thái mua hàng
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops an unfinished update when a newer purchase state arrives, so
                // the container's visibility follows the most recent value.
                AppBillingClient.getInstance().purchasedListFlow().collectLatest { isPurchased ->
                    // Ẩn hoặc hiển thị quảng cáo dựa trên trạng thái mua hàng
                    binding.adsContentContainer.visibility = if (isPurchased) View.GONE else View.VISIBLE
                }
            }
        } else {
            binding.adsContentContainer.beGone()
        }

        // Safe cast: if the host is not a BaseSimpleActivity, no inset handling is installed and
        // the keyboard-driven banner toggling never starts.
        val baseActivity = activity as? BaseSimpleActivity

        if (baseActivity != null) {
            val rootView = baseActivity.window.decorView

            rootView.setOnApplyWindowInsetsListener(ThreadInsetsListener(this, 1))
            ViewCompat.setWindowInsetsAnimationCallback(rootView, FragmentInsetsCallback(this, 1))
        }

        binding.setAvatar.setDebouncedClickListener {
            openGallery(resultAvatar)
        }

        // The crop launcher is built first because resultImage needs it. The gallery result goes
        // to the crop step, and the cropped path is shown in the avatar view and kept in avatarUrl
        // for saving.
        val resultAvatarCrop = resultCropImage {
            loadImageCenterCrop(it, binding.avatarImage)
            avatarUrl = it
        }
        resultAvatar = resultImage(resultAvatarCrop)

        // Builds the saved entity field by field, falling back to the stored user whenever an
        // input is blank. Only the emptiness check trims; non-blank text is saved as typed, so "
        // Ann " is stored with its spaces.
        binding.done.setDebouncedClickListener {
            val pre = App.instance.getSharedPrefs()
            var avatar = avatarUrl
            if (avatar == null) {
                avatar = user?.avatar
            }
            var name = if (binding.edtInputNameValue.text.toString()
                    .trim().isEmpty()
            )
                // With no stored user or no stored name, a blank name falls back to the app name
                // string, which the loading code below turns back into an empty field.
                user?.name ?: this.context?.getString(R.string.app_name)
            else
                binding.edtInputNameValue.text.toString()
            var lastName = if (binding.edtInputLastNameValue.text.toString()
                    .trim().isEmpty()
            )
                user?.lastName ?: ""
            else
                binding.edtInputLastNameValue.text.toString()
            // Unlike the two name fields, a blank phone with no stored user is saved as null
            // instead of a default string.
            var phoneNumber =
                if (binding.edtInputPhoneNumberValue.text.toString()
                        .trim().isEmpty()
                ) user?.phoneNumber
                else
                    binding.edtInputPhoneNumberValue.text.toString()
            pre.saveUserEntity(
                UserEntity(
                    avatar,
                    name,
                    lastName,
                    phoneNumber,
                )
            )

            (activity as BaseSimpleActivity).hideKeyboard()
            // Saving leaves through backWithAds(false), while cancel goes through goBack.
            backWithAds(false)
        }

        // Replaces the earlier cancel handler so that leaving without saving also hides the
        // keyboard.
        binding.cancel.setDebouncedClickListener {
            goBack()
            (activity as BaseSimpleActivity).hideKeyboard()
        }

        val data1 = user
        if (data1 != null) {
            // Null and empty avatars are treated alike and load the bundled default drawable
            // instead of a path.
            if (data1.avatar?.isEmpty() == true || data1.avatar == null) {
                val dr = this.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_avatar_default) }
                loadAvatarCrop(dr, binding.avatarImage)
            } else {
                loadImageCenterCrop(data1.avatar, binding.avatarImage)
            }
            // A name equal to the app name is the placeholder written by the save fallback, so it
            // is shown as an empty field for the user to fill in.
            if (data1.name == this.context?.getString(R.string.app_name)) {
                binding.edtInputNameValue.setText("")
            } else {
                binding.edtInputNameValue.setText(data1.name)
            }
            // These setText calls run before the TextWatchers below are attached, so they do not
            // change the clear icons' visibility.
            binding.edtInputLastNameValue.setText(data1.lastName)
            binding.edtInputPhoneNumberValue.setText(data1.phoneNumber)
        }
        // Each field tints its row container while focused and restores the inactive drawable when
        // focus leaves.
        binding.edtInputNameValue.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.llName.tintActiveBackground()
                } else {
                    binding.llName.setBackgroundResource(R.drawable.bg_edit_text_user_inactive)
                }
            }
        binding.edtInputLastNameValue.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.llLastName.tintActiveBackground()
                } else {
                    binding.llLastName.setBackgroundResource(R.drawable.bg_edit_text_user_inactive)
                }
            }
        binding.edtInputPhoneNumberValue.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.llPhoneNumber.tintActiveBackground()
                } else {
                    binding.llPhoneNumber.setBackgroundResource(R.drawable.bg_edit_text_user_inactive)
                }
            }

        binding.edtInputNameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon is shown only while the field holds text; "" or null hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.ivClearName.beGone()
                } else {
                    binding.ivClearName.beVisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edtInputLastNameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.ivClearLast.beGone()
                } else {
                    binding.ivClearLast.beVisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edtInputPhoneNumberValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.ivClearPhone.beGone()
                } else {
                    binding.ivClearPhone.beVisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Setting "" fires the field's TextWatcher, which hides this clear icon again.
        binding.ivClearName.setOnClickListener {
            binding.edtInputNameValue.setText("")
        }
        binding.ivClearLast.setOnClickListener {
            binding.edtInputLastNameValue.setText("")
        }
        binding.ivClearPhone.setOnClickListener {
            binding.edtInputPhoneNumberValue.setText("")
        }
    }

    /**
     * Pending delayed banner toggle; a new call cancels it first, so only the latest keyboard
     * state takes effect one second later.
     */
    var checkAdsJob: Job? = null

    // Stores the keyboard height and shows the banner only while the keyboard is hidden
    fun updateKeyboardHeightAndAds() {
        val typeAds = FirebaseConfigUtil.getStringConfigs(
            "enable_banner_on_screen", ""
        )
        // Same conditions as the banner setup in onViewCreated, so the banner is never re-shown
        // when it was never meant to appear.
        val isHaveAds = typeAds.isNotEmpty() && typeAds.contains("edit_profile_screen")
                && !AppBillingClient.getInstance().hasOwnedProduct()
        // Returns early once the fragment is detached; a null rootInsets below also makes the call
        // do nothing.
        val currentActivity = activity as? Activity ?: return
        val decorView = currentActivity.window.decorView

        val rootInsets = ViewCompat.getRootWindowInsets(decorView)

        if (rootInsets != null) {

            if (rootInsets.isVisible(WindowInsetsCompat.Type.ime())) {

                val imeBottom = rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                val navBottom = rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

                // The IME inset includes the navigation bar, so that height is subtracted:
                // imeBottom 900 and navBottom 48 store 852. An IME inset of 150 or less, such as
                // 100, is not trusted and the default keyboard height is stored instead.
                val keyboardHeight = if (imeBottom > 150) {
                    imeBottom - navBottom
                } else {
                    getDefaultKeyboardHeight(currentActivity)
                }

                currentActivity.getConfig().prefs.edit()
                    .putInt("soft_keyboard_height", keyboardHeight).apply()

                // While the keyboard is up, the banner is hidden after one second, and only when
                // ads apply, so a hidden container stays hidden.
                if (isHaveAds) {
                    checkAdsJob?.cancel()
                    checkAdsJob = lifecycleScope.launch {
                        delay(1000)
                        binding.adsContentContainer.beVisibleIf(false)
                    }
                }
            } else {
                // When the keyboard closes, the banner comes back only if ads apply; otherwise
                // beVisibleIf(false) keeps the container hidden.
                checkAdsJob?.cancel()
                checkAdsJob = lifecycleScope.launch {
                    delay(1000)
                    binding.adsContentContainer.beVisibleIf(isHaveAds)
                }
            }
        }
    }

    /**
     * Sets the active drawable, then tints it with the theme's primaryColor30 when that value is
     * present; with no value the untinted active drawable stays.
     */
    fun LinearLayout.tintActiveBackground() {
        this.setBackgroundResource(R.drawable.bg_edit_text_user_active)
        themeAppModel?.primaryColor30?.value?.apply {
            this@tintActiveBackground.background.applyColorFilter(this)
        }
    }
}
