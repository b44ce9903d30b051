package tasks

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.theme.BindingViewHolder
import java.util.Locale
import res.R

/**
 * A step posted to run once the views are laid out; [kind] selects the step and the type [target]
 * must have.
 *
 * 28: the start-language screen (an Activity showing activity_language, whose list adapter is a
 * [LanguageHintList]) points its click hint at a language: the device language if it is among the
 * fully visible rows, else English if visible, else the middle visible row, else the first one.
 * Only the hint moves; nothing is selected.
 *
 * 24: the theme editor's chat preview card (a [BindingViewHolder]) scrolls to its last message.
 */
class DelayedTask(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            24 -> (target as BindingViewHolder).binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
            28 -> {
                val list = (target as Activity).findViewById<RecyclerView>(R.id.language_list) ?: return
                val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
                val adapter = list.adapter as? LanguageHintList ?: return
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                val items = adapter.items
                // With no fully visible row both positions are -1: the range is empty and
                // getOrNull(-1) is null, so the first item is taken.
                val visible = items.filterIndexed { index, _ -> index in first..last }
                val code = Locale.getDefault().language.lowercase()
                val item = visible.find { it.language == code }
                    ?: visible.find { it.language == "en" }
                    ?: items.getOrNull((first + last) / 2)
                    ?: items.firstOrNull()
                adapter.updateSelection(item)
            }
            else -> throw IllegalArgumentException("No delayed step of kind $kind")
        }
    }
}
