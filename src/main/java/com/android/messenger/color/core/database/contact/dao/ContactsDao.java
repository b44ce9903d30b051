/*
 * Declares how local contacts are fetched by id or number, listed, updated, inserted and deleted.
 */
package com.android.messenger.color.core.database.contact.dao;

import com.android.messenger.color.core.database.contact.entities.LocalContact;

import java.util.List;

public interface ContactsDao {

    LocalContact getContactWithId(int id);

    LocalContact getContactWithNumber(String number);

    List<LocalContact> getContacts();

    List<LocalContact> getFavoriteContacts();

    void updateRingtone(String ringtone, int id);

    long insertOrUpdate(LocalContact contact);

    void updateStarred(int contactId, int starred);

    void deleteContactId(int id);

    /**
     * Takes Long ids, while deleteContactId takes an int.
     */
    void deleteContactIds(List<Long> ids);
}
