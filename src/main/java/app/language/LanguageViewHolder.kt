package app.language

import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.ExploreGroupBinding

/**
 * Row holder for LanguageAdapter; the binding keeps the flag icon, the check box and the name view.
 */
class LanguageViewHolder(val binding: ExploreGroupBinding) : RecyclerView.ViewHolder(binding.root)
