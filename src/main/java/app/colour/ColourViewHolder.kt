package app.colour

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioGroupDialogBinding

/** A colour row of [ColourAdapter]: the item card (binding root), its colour card and selection mark. */
class ColourViewHolder(val listener: ColourAdapter, val binding: RadioGroupDialogBinding) :
    RecyclerView.ViewHolder(binding.root)
