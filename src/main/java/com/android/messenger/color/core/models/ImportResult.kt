package com.android.messenger.color.core.models

/** How an import of messages ended. */
enum class ImportResult {
    IMPORT_FAIL, IMPORT_OK, IMPORT_PARTIAL, IMPORT_NOTHING_NEW
}
