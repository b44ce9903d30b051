/*
 * Shows the purchase screen, inflating its layout by hand and using the remote "payment_package"
 * value to choose between a subscription list and a single one-time offer. createBinding finds
 * each view by id and builds the nested binding objects that onViewCreated then styles and wires.
 * onViewCreated applies the sale-off look and then starts coroutines that collect the view model's
 * products, purchasing and pending flows to switch visibility and texts. It also attaches click
 * listeners. The binding field set in createBinding and the isSaleOff flag set at the start of
 * onViewCreated are shared state that the adapter callback and collectors read later.
 */
package com.android.messenger.color.features.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import androidx.viewbinding.ViewBindings
import com.hk.draberex.ads.billing.models.AppProductDetails
import com.hk.draberex.ads.billing.ui.PurchaseViewModel
import com.hk.draberex.ads.billing.ui.purchaseViewModel
import ads.RemoteConfig
import app.binding.ConversationHeaderBinding
import app.binding.MessageBubbleView as SubLayoutBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.conversation.binding.RowBinding as LifeTimeLayoutBinding
import purchase.PurchaseClickListener
import app.res4.ColorResources
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources

/**
 * The Hilt base class is parameterized with the binding type that createBinding returns, and
 * getLayoutRes names the same layout that createBinding inflates.
 */
class PurchaseFragment : Hilt_PurchaseFragment<ConversationHeaderBinding>() {
    override fun getLayoutRes() = LayoutRes.fragment_purchase
    override val screen = "purchase_screen"
    val isApplyWindowInsets: Boolean = false

    // Package type 2 shows the subscription offers, anything else the one-time purchase
    val billingViewModel: PurchaseViewModel by purchaseViewModel(if (
        RemoteConfig.getInstance().getLong(2L, "payment_package").toInt() == 2
    ) {
        2
    } else {
        1
    })
    /**
     * Assigned only in the subscription branch of onViewCreated, and only that branch reads it;
     * reading it in the one-time branch would throw UninitializedPropertyAccessException.
     */
    lateinit var purchaseAdapter: PurchaseAdapter
    /**
     * Captured once in onViewCreated so the adapter callback and the product collector format
     * texts against the same value; the collector still rereads the flag from remote config when
     * it builds its id list.
     */
    private var isSaleOff = false
    /**
     * Inflates with attachToRoot false so the host attaches the view. Each lookup either returns
     * the view or throws NullPointerException naming the missing id, so a layout that loses an id
     * fails here rather than at first use. Lookups whose result is discarded only check that the
     * view exists.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConversationHeaderBinding {
        val view = inflater.inflate(LayoutRes.fragment_purchase, container, false)

        // Every required view has to be present, otherwise the missing id is reported
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Ids at this level are looked up directly under the inflated root.
        ViewBindings.findChildViewById(view, ResourceIds.content_payment) as LinearLayout?
            ?: missingView(view, ResourceIds.content_payment)
        val ivCancel = ViewBindings.findChildViewById(view, ResourceIds.iv_cancel) as ImageView?
            ?: missingView(view, ResourceIds.iv_cancel)
        val lifeTimeLayout = ViewBindings.findChildViewById<View>(view, ResourceIds.life_time_layout)
            ?: missingView(view, ResourceIds.life_time_layout)
        // Searching inside lifeTimeLayout rather than the root makes ids that also appear under
        // sub_layout, such as bg_top and des_pro, resolve to this subtree's copy.
        ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.bg_top) as ImageView?
            ?: missingView(lifeTimeLayout, ResourceIds.bg_top)
        val lifeTimeDesPro = ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.des_pro) as LinearLayout?
            ?: missingView(lifeTimeLayout, ResourceIds.des_pro)
        ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.ic_pro) as ImageView?
            ?: missingView(lifeTimeLayout, ResourceIds.ic_pro)
        ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.iv_logo) as ImageView?
            ?: missingView(lifeTimeLayout, ResourceIds.iv_logo)
        val lifeTime = ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.life_time) as LinearLayout?
            ?: missingView(lifeTimeLayout, ResourceIds.life_time)
        val lifeTimeAccess = ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.life_time_access) as TextView?
            ?: missingView(lifeTimeLayout, ResourceIds.life_time_access)
        val price = ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.price) as TextView?
            ?: missingView(lifeTimeLayout, ResourceIds.price)
        val lifeTimeProMember = ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.pro_member) as TextView?
            ?: missingView(lifeTimeLayout, ResourceIds.pro_member)
        ViewBindings.findChildViewById(lifeTimeLayout, ResourceIds.tv_app_name) as TextView?
            ?: missingView(lifeTimeLayout, ResourceIds.tv_app_name)
        val lifeTimeViewContent = ViewBindings.findChildViewById<View>(lifeTimeLayout, ResourceIds.view_content)
            ?: missingView(lifeTimeLayout, ResourceIds.view_content)
        // The result of this cast is not used; it only checks the type and throws
        // ClassCastException if view_content is not a LinearLayout.
        lifeTimeViewContent as LinearLayout
        // The views are passed by position, so this argument order must match the constructor's
        // parameter order. lifeTimeLayout must be a ScrollView or the cast throws.
        val content = LifeTimeLayoutBinding(
            lifeTimeLayout as ScrollView,
            lifeTimeDesPro,
            lifeTime,
            lifeTimeAccess,
            price,
            lifeTimeProMember
        )
        ViewBindings.findChildViewById(view, ResourceIds.loading) as ProgressBar?
            ?: missingView(view, ResourceIds.loading)
        val loadingView = ViewBindings.findChildViewById(view, ResourceIds.loading_view) as FrameLayout?
            ?: missingView(view, ResourceIds.loading_view)
        val policy = ViewBindings.findChildViewById(view, ResourceIds.policy) as TextView?
            ?: missingView(view, ResourceIds.policy)
        // sub_layout holds the subscription views, and it is later cast to ScrollView when its
        // binding is built.
        val subLayout = ViewBindings.findChildViewById<View>(view, ResourceIds.sub_layout)
            ?: missingView(view, ResourceIds.sub_layout)
        val bgTop = ViewBindings.findChildViewById(subLayout, ResourceIds.bg_top) as ImageView?
            ?: missingView(subLayout, ResourceIds.bg_top)
        val desPack = ViewBindings.findChildViewById(subLayout, ResourceIds.des_pack) as LinearLayout?
            ?: missingView(subLayout, ResourceIds.des_pack)
        val desPro = ViewBindings.findChildViewById(subLayout, ResourceIds.des_pro) as LinearLayout?
            ?: missingView(subLayout, ResourceIds.des_pro)
        ViewBindings.findChildViewById(subLayout, ResourceIds.ic_pro) as ImageView?
            ?: missingView(subLayout, ResourceIds.ic_pro)
        val ivLogo = ViewBindings.findChildViewById(subLayout, ResourceIds.iv_logo) as ImageView?
            ?: missingView(subLayout, ResourceIds.iv_logo)
        ViewBindings.findChildViewById(subLayout, ResourceIds.pack_purchase) as LinearLayout?
            ?: missingView(subLayout, ResourceIds.pack_purchase)
        val proMember = ViewBindings.findChildViewById(subLayout, ResourceIds.pro_member) as TextView?
            ?: missingView(subLayout, ResourceIds.pro_member)
        val rvPurchase = ViewBindings.findChildViewById(subLayout, ResourceIds.rv_purchase) as RecyclerView?
            ?: missingView(subLayout, ResourceIds.rv_purchase)
        val tryAgain = ViewBindings.findChildViewById(subLayout, ResourceIds.try_again) as TextView?
            ?: missingView(subLayout, ResourceIds.try_again)
        ViewBindings.findChildViewById(subLayout, ResourceIds.tv_app_name) as TextView?
            ?: missingView(subLayout, ResourceIds.tv_app_name)
        val tvCancelAnytime = ViewBindings.findChildViewById(subLayout, ResourceIds.tv_cancel_anytime) as TextView?
            ?: missingView(subLayout, ResourceIds.tv_cancel_anytime)
        val tvContinue = ViewBindings.findChildViewById(subLayout, ResourceIds.tv_continue) as TextView?
            ?: missingView(subLayout, ResourceIds.tv_continue)
        val tvYouChange = ViewBindings.findChildViewById(subLayout, ResourceIds.tv_you_change) as TextView?
            ?: missingView(subLayout, ResourceIds.tv_you_change)
        // ll1 and ll2 are searched one level deeper, inside this subtree's view_content, not
        // directly under sub_layout.
        val subViewContent = ViewBindings.findChildViewById<View>(subLayout, ResourceIds.view_content)
            ?: missingView(subLayout, ResourceIds.view_content)
        ViewBindings.findChildViewById(subViewContent, ResourceIds.ll1) as LinearLayout?
            ?: missingView(subViewContent, ResourceIds.ll1)
        ViewBindings.findChildViewById(subViewContent, ResourceIds.ll2) as LinearLayout?
            ?: missingView(subViewContent, ResourceIds.ll2)
        subViewContent as LinearLayout
        // Again passed by position; the names read later in onViewCreated (bgTop, ivLogo,
        // rvPurchase, tvContinue and others) depend on this order matching the constructor.
        val toolbar = SubLayoutBinding(
            subLayout as ScrollView,
            bgTop,
            desPack,
            desPro,
            ivLogo,
            proMember,
            rvPurchase,
            tryAgain,
            tvCancelAnytime,
            tvContinue,
            tvYouChange
        )
        val term = ViewBindings.findChildViewById(view, ResourceIds.term) as TextView?
            ?: missingView(view, ResourceIds.term)
        ViewBindings.findChildViewById(view, ResourceIds.tv_content) as TextView?
            ?: missingView(view, ResourceIds.tv_content)
        val tvRestore = ViewBindings.findChildViewById(view, ResourceIds.tv_restore) as TextView?
            ?: missingView(view, ResourceIds.tv_restore)
        // Assigned to the field as well as returned because onViewCreated and every collector
        // reach the views through binding.
        binding = ConversationHeaderBinding(
            view as ConstraintLayout,
            ivCancel,
            content,
            loadingView,
            policy,
            toolbar,
            term,
            tvRestore
        )
        return binding
    }

    /**
     * Runs after createBinding, so binding is already set. Every coroutine launched here runs in
     * lifecycleScope and is cancelled with it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remoteConfig = RemoteConfig.getInstance()
        isSaleOff = remoteConfig.getBoolean("is_sale_off")
        // The sale-off theme swaps the root and toolbar backgrounds, the top image and logo, and
        // the button background, and tints texts and the image white. It is applied before any
        // collector sets texts.
        if (isSaleOff) {
            binding.root.setBackgroundColor(resources.getColor(ColorResources.bg_sale_off, null))
            binding.toolbar.bgTop.setImageResource(DrawableIds.im_purchase_sale_off)
            binding.toolbar.root.setBackgroundColor(resources.getColor(ColorResources.bg_sale_off, null))
            binding.toolbar.ivLogo.setImageResource(DrawableIds.ic_discount_50)
            PurchaseTexts.tintTexts(resources.getColor(ColorResources.white, null), binding.root)
            binding.toolbar.tvContinue.setBackgroundResource(DrawableIds.bg_button_purchase_sale)
            binding.image.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorResources.white))
        }
        // Uses the same key and fallback as the billingViewModel delegate, so the visible layout
        // matches the offers the view model was created for while the config value stays the same.
        val packageType = RemoteConfig.getInstance().getLong(2L, "payment_package").toInt()
        if (packageType == 2) {
            binding.content.root.beGone()
            binding.toolbar.root.beVisible()

            // Called with the offer the user picks and rewrites the summary line. In sale mode
            // with a nextPrice, content_purchase gets price, period, nextPrice, period. Otherwise
            // you_change gets a single string built as " " + price + " / " + period name.
            purchaseAdapter = PurchaseAdapter { offer ->
                val periodTitle = PurchaseTexts.periodTitle(binding.root.context, offer.productId).lowercase()
                if (isSaleOff && offer.nextPrice != null) {
                    binding.toolbar.tvYouChange.text =
                        getString(
                            StringResources.content_purchase,
                            offer.price,
                            periodTitle,
                            offer.nextPrice,
                            periodTitle
                        )
                } else {
                    binding.toolbar.tvYouChange.text =
                        getString(
                            StringResources.you_change,
                            PurchaseTexts.concat(" ", offer.price, " / ", PurchaseTexts.periodName(binding.root.context, offer.productId))
                        )
                }
            }
            // The adapter must be attached before the products collector calls submitList.
            binding.toolbar.rvPurchase.adapter = purchaseAdapter

            // Each button gets this fragment and a different integer code, so one listener class
            // handles the buttons here and below.
            binding.toolbar.tvContinue.setOnClickListener(PurchaseClickListener(this, 4))

            lifecycleScope.launch {
                // collectLatest cancels an unfinished block when a new list arrives. This block
                // never suspends, so each emission runs to the end and the last one decides the
                // screen state.
                billingViewModel.products.collectLatest { offers ->
                    val remoteConfig = RemoteConfig.getInstance()
                    // The id list is split on commas without trimming, so "a,b" gives ["a","b"]
                    // but "a, b" gives ["a"," b"], and " b" matches no productId.
                    val ids = (if (remoteConfig.getBoolean("is_sale_off")) remoteConfig.getString(
                        "sale_package_sub",
                        "com.messages.smsapp.w1,com.messages.smsapp.m1"
                    )
                    else "com.messages.smsapp.w1,com.messages.smsapp.m1").split(",")
                    // The filtered list keeps the order in which offers were emitted, not the
                    // order of the ids, and that order sets list positions.
                    val filterOffers = ArrayList<AppProductDetails>()
                    offers.forEach {
                        if (ids.contains(it.productId)) {
                            filterOffers.add(it)
                        }
                    }
                    // With no matching offer the button shows the retry label instead of buy now.
                    binding.toolbar.tvContinue.text =
                        if (filterOffers.isEmpty()) getString(StringResources.retry) else getString(
                            StringResources.buy_now
                        )
                    if (filterOffers.isEmpty()) {
                        binding.toolbar.tvYouChange.visibility = View.INVISIBLE
                    } else {
                        binding.toolbar.tvYouChange.visibility = View.VISIBLE
                    }
                    if (filterOffers.isNotEmpty()) {
                        binding.toolbar.rvPurchase.beVisible()
                        binding.toolbar.desPack.beGone()
                        binding.toolbar.tryAgain.beGone()
                        binding.toolbar.tvYouChange.beVisible()
                        binding.toolbar.tvCancelAnytime.beVisible()
                        // submitList comes before the selection change so the chosen index refers
                        // to the new list.
                        purchaseAdapter.submitList(filterOffers)
                        // Finds the offer whose id equals "set_default_package_sub". If none
                        // matches, indexOfFirst returns -1, which becomes null and then position
                        // 0. For example, with filtered offers [A, B] and default B, B is at
                        // position 1; with default C, A at position 0 is selected.
                        val indexObj =
                            filterOffers.indexOfFirst {
                                it.productId == RemoteConfig.getInstance()
                                    .getString("set_default_package_sub", "com.messages.smsapp.m2")
                            }
                        val index = if (indexObj == -1) null else indexObj
                        // The old position is saved so both the previously selected row and the
                        // new one redraw.
                        val previousPosition = purchaseAdapter.selectedPosition
                        purchaseAdapter.selectedPosition = index ?: 0
                        purchaseAdapter.notifyItemChanged(previousPosition)
                        purchaseAdapter.notifyItemChanged(purchaseAdapter.selectedPosition)
                        // Repeats the adapter callback's formatting for the default offer, so the
                        // first summary matches what a tap on that row would show.
                        if (isSaleOff && filterOffers[index ?: 0].nextPrice != null) {
                            val periodTitle = PurchaseTexts.periodTitle(
                                binding.root.context,
                                filterOffers[index ?: 0].productId
                            ).lowercase()
                            binding.toolbar.tvYouChange.text =
                                getString(
                                    StringResources.content_purchase,
                                    filterOffers[index ?: 0].price,
                                    periodTitle,
                                    filterOffers[index ?: 0].nextPrice,
                                    periodTitle
                                )
                        } else {
                            binding.toolbar.tvYouChange.text =
                                getString(
                                    StringResources.you_change,
                                    PurchaseTexts.concat(
                                        " ",
                                        filterOffers[index ?: 0].price,
                                        " / ",
                                        PurchaseTexts.periodName(binding.root.context, filterOffers[index ?: 0].productId)
                                    )
                                )
                        }
                        // Sale mode shows the auto-renew notice and normal mode the cancel-anytime
                        // line.
                        binding.toolbar.tvCancelAnytime.text =
                            if (isSaleOff) getString(StringResources.auto_renews) else getString(
                                StringResources.you_can_cancel_anytime
                            )
                    } else {
                        // With nothing to sell, only the try-again text stays visible in this
                        // area, and the button reads retry as set above.
                        binding.toolbar.rvPurchase.beGone()
                        binding.toolbar.desPack.beGone()
                        binding.toolbar.tryAgain.beVisible()
                        binding.toolbar.tvYouChange.beGone()
                        binding.toolbar.tvCancelAnytime.beGone()

                    }
                }
            }
        } else {
            // The one-time offer layout replaces the subscription layout, and the footer is
            // hidden.
            binding.footer.beGone()
            binding.content.root.beVisible()
            binding.toolbar.root.beGone()
            lifecycleScope.launch {
                billingViewModel.products.collectLatest { offers ->
                    val lifetime =
                        offers.find {
                            // Picks the offer whose id equals "set_default_package_otp"; find
                            // yields null when no emitted offer has that id.
                            it.productId == RemoteConfig.getInstance()
                                .getString("set_default_package_otp", "com.messages.smsapp.ad2")
                        }
                    binding.content.apply {
                        // Until the offer arrives the button is disabled and drawn at half
                        // opacity. The price text is set only when the offer is found, so an
                        // emission without it keeps the last price shown.
                        secondaryView.isEnabled = lifetime != null
                        if (lifetime != null) {
                            (tertiaryView as TextView).text = lifetime.price
                            secondaryView.alpha = 1f
                        } else {
                            secondaryView.alpha = 0.5f
                        }
                    }

                }
            }
            // Attached in both cases; while the offer is missing, the isEnabled false set above
            // blocks clicks.
            binding.content.secondaryView.setOnClickListener(PurchaseClickListener(this, 5))
        }
        binding.image.setOnClickListener(PurchaseClickListener(this, 0))

        // Runs in both package modes: while a purchase is in progress, both buy buttons are
        // disabled and the loading frame is shown, including the button in the hidden layout.
        lifecycleScope.launch {
            billingViewModel.purchasing.collectLatest { purchasing ->
                binding.content.secondaryView.isEnabled = !purchasing
                binding.toolbar.tvContinue.isEnabled = !purchasing
                binding.frame.isVisible = purchasing
            }
        }
        lifecycleScope.launch {
            // A true value switches both layouts to the explore-now state. There is no else
            // branch, so a later false does not restore the purchase views.
            billingViewModel.pending.collectLatest {
                if (it) {
                    (binding.content.tertiaryView as TextView).text = getString(StringResources.explore_now)
                    // The one-time layout shows its alternate view in place of the title and price
                    // views.
                    binding.content.titleText.beGone()
                    binding.content.quaternaryView.beGone()
                    binding.content.primaryView.beVisible()
                    binding.toolbar.tvContinue.text = getString(StringResources.explore_now)
                    binding.toolbar.proMember.beGone()
                    binding.toolbar.desPro.beVisible()
                    // Hides the offer list, summary, cancel notice and try-again text and shows
                    // the description blocks instead.
                    binding.toolbar.rvPurchase.beGone()
                    binding.toolbar.desPack.beVisible()
                    binding.toolbar.tvYouChange.beGone()
                    binding.toolbar.tvCancelAnytime.beGone()
                    binding.toolbar.tryAgain.beGone()
                    binding.footer.beGone()
                }
            }
        }
        // Listeners for the remaining text views are set in both modes, even when the footer is
        // hidden.
        binding.footer.setOnClickListener(PurchaseClickListener(this, 1))
        binding.subtitle.setOnClickListener(PurchaseClickListener(this, 2))
        binding.title.setOnClickListener(PurchaseClickListener(this, 3))
    }
}
