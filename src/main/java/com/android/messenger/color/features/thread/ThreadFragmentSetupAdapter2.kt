/*
 * Runs once contacts are loaded, merging the fragment's recipients into that list and handing it
 * to ContactsLoadedTask on the UI thread. List building stays on the calling thread; only display
 * work runs on the UI thread.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.extensions.runOnUiThread

/**
 * Обработчик загруженных контактов для ThreadFragment.setupAdapter(): дополняет список
 * получателями фрагмента и передаёт его на UI-поток.
 */
internal class ThreadFragmentSetupAdapter2(
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
) : (ArrayList<SimpleContact>) -> Unit {
    override fun invoke(contacts: ArrayList<SimpleContact>) {
        // The caller's list is changed in place, with recipients placed after the loaded contacts
        // and no duplicate check.
        contacts.addAll(this@ThreadFragmentSetupAdapter2.fragment.recipientList)
        this@ThreadFragmentSetupAdapter2.fragment.runOnUiThread(ContactsLoadedTask(this@ThreadFragmentSetupAdapter2.activity, contacts, this@ThreadFragmentSetupAdapter2.fragment))
    }
}
