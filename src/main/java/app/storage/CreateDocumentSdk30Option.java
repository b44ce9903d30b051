/*
 * Singleton option object. Equality holds for any two instances of this class, and hashCode is one
 * fixed constant to match. toString returns the label "CreateDocumentSDK30", which suits logging
 * and keying.
 */
package app.storage;

import base.AppContextHolder;

/**
 * 选项类：CreateDocumentSDK30
 */
public final class CreateDocumentSdk30Option extends AppContextHolder {
    /** 单例 */
    public static final CreateDocumentSdk30Option INSTANCE = new CreateDocumentSdk30Option();

    @Override
    public String toString() {
        return "CreateDocumentSDK30";
    }

    @Override
    public int hashCode() {
        return -998170555;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateDocumentSdk30Option)) return false;
        return true;
    }
}
