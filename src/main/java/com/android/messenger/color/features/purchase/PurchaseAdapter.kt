/*
 * Shows a list of purchasable products as selectable rows, each with a period name, a price, an
 * optional struck-through next price and a badge. Each row reads selectedPosition from the adapter
 * through its holder to choose checked or unchecked drawables. A tap moves the selection, redraws
 * the old and new rows, then passes the product to onItemClick. The remote config flag
 * "is_sale_off" decides both whether the next price appears and which badge background is used.
 */
package com.android.messenger.color.features.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemPurchaseBinding
import app.diff.ItemDiffCallback
import app.res4.R
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.hk.draberex.ads.billing.models.AppProductDetails
import ads.RemoteConfig
import purchase.PurchaseViewHolder

class PurchaseAdapter(private val onItemClick: (AppProductDetails) -> Unit) :
    BaseSimpleAdapter<AppProductDetails>(ItemDiffCallback(18)) {

    /**
     * Index of the selected row; -1 means no row is selected, so every row binds unchecked until
     * the first tap.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever returns a PurchaseViewHolder.
        bindItem(holder as PurchaseViewHolder, item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPurchaseBinding.bind(inflater.inflate(R.layout.item_purchase, parent, false))
        return PurchaseViewHolder(this, binding)
    }

    private fun bindItem(
        holder: PurchaseViewHolder,
        item: AppProductDetails,
        position: Int
    ) {
        holder.binding.apply {
            val context = root.context
            val id = item.productId
            tvName.text = PurchaseTexts.periodName(context, id)
            tvPrice.text = item.price.toString()

            // Read on every bind, so a changed config value takes effect as rows rebind.
            val isReturnCount = RemoteConfig.getInstance().getBoolean("is_sale_off")

            val nextPrice = item.nextPrice

            tvNextPrice.apply {
                // Shown only when the flag is on and nextPrice is non-null and non-empty; for
                // example, the flag true with an empty nextPrice hides the view.
                if (isReturnCount && nextPrice?.isNotEmpty() == true) {
                    text = nextPrice.toString()

                    // Gạch ngang giá cũ (0x10 = STRIKE_THRU_TEXT_FLAG)
                    paintFlags = paintFlags or 0x10

                    beVisible()
                } else {
                    beGone()
                }
            }

            // ----- tvBestSale -----
            val isProductM = id.contains("com.messages.smsapp.m")

            tvBestSale.apply {
                // Gán giá trị cho visibility dựa trên điều kiện id
                visibility = if (isProductM) View.VISIBLE else View.GONE

                val backgroundRes = if (isReturnCount) {
                    // Trường hợp True: Dùng background đặc biệt cho Sale Off
                    R.drawable.bg_button_purchase_sale
                } else {
                    // Trường hợp False: Dùng background thông thường
                    R.drawable.bg_recommended
                }

                setBackgroundResource(backgroundRes)
            }

            // Compares against the adapter-wide selection, so only the row whose position equals
            // it gets the checked style.
            when (holder.adapter.selectedPosition) {
                position -> {
                    ivCheck.setImageResource(R.drawable.ic_purchase_checked)
                    clContainer.setBackgroundResource(R.drawable.bg_purchase_selected)
                }
                else -> {
                    ivCheck.setImageResource(R.drawable.ic_purchase_unchecked)
                    clContainer.setBackgroundResource(R.drawable.bg_purchase_unselected)
                }
            }

            root.setDebouncedClickListener {
                val prePosition = holder.adapter.selectedPosition
                holder.adapter.selectedPosition = position

                // Both rows are notified so the old one rebinds unchecked and the new one checked;
                // for example, moving from 0 to 2 rebinds rows 0 and 2.
                holder.adapter.notifyItemChanged(prePosition)
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition)

                holder.adapter.onItemClick(item)
            }
        }
    }
}
