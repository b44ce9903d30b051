package tasks

import model.LanguageItem

/**
 * The language list adapter as DelayedTask kind 28 sees it: the rows' items, and the click hint
 * that can be moved to one of them (null moves it off every row).
 */
interface LanguageHintList {
    val items: List<LanguageItem>

    fun updateSelection(selected: LanguageItem?)
}
