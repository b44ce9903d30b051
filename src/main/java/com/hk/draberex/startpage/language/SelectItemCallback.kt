/*
 * Function object that forwards each language item it receives to the adapter's selectItem.
 */
package com.hk.draberex.startpage.language

import model.LanguageItem

private class SelectItemCallback(
    private val adapter: LanguageAdapter,
) : (LanguageItem) -> Unit {

    override fun invoke(item: LanguageItem) {
        adapter.selectItem(item)
    }

}
