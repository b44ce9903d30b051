package purchase

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPurchaseBinding
import com.android.messenger.color.features.purchase.PurchaseAdapter

/** A row of [PurchaseAdapter]; the adapter binds it and keeps the selection. */
class PurchaseViewHolder(val adapter: PurchaseAdapter, val binding: ItemPurchaseBinding) :
    RecyclerView.ViewHolder(binding.root)
