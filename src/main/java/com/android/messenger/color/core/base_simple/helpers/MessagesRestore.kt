/*
 * Imports a list of SMS and MMS backups through an ImportHelper and reports one ImportResult to
 * onResult. Each backup is imported only when its type's preference allows it, and those
 * preferences default to true. A failing backup shows a toast and increments failedCount without
 * stopping the loop. The counters live on the helper and are not reset here, so they also hold
 * totals from earlier runs on the same helper.
 */
package com.android.messenger.color.core.base_simple.helpers

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.models.BackupType
import com.android.messenger.color.core.models.ImportResult
import com.android.messenger.color.core.models.MessagesBackup
import com.android.messenger.color.core.models.MmsBackup
import com.android.messenger.color.core.models.SmsBackup
import com.android.messenger.color.core.utility.extensions.showErrorToast

class MessagesRestore(
    private val backups: List<MessagesBackup>,
    private val importHelper: ImportHelper,
    private val onResult: (ImportResult) -> Unit
) : () -> Unit {


    override fun invoke() {
        importHelper.run {
            try {
                backups.forEach { backup ->
                    try {
                        // A backup of another type, or of a disabled type, matches no branch and
                        // is counted as neither imported nor failed.
                        when {
                            backup.backupType == BackupType.SMS && settings.prefs.getBoolean(
                                "import_sms",
                                true
                            ) -> {
                                importer.importSms(backup as SmsBackup)
                                importedCount++
                            }

                            backup.backupType == BackupType.MMS && settings.prefs.getBoolean(
                                "import_mms",
                                true
                            ) -> {
                                importer.importMms(backup as MmsBackup)
                                importedCount++
                            }

                        }
                    } catch (e: Exception) {
                        context.showErrorToast(e)
                        failedCount++
                    }
                }
                // Runs once, after all backups. The outer catch covers this call and the loop
                // itself.
                postRefreshMessages()
            } catch (e: Exception) {
                context.showErrorToast(e)
            }
            // For example, 3 imported and 1 failed gives IMPORT_PARTIAL, 0 imported and 2 failed
            // gives IMPORT_FAIL, and all skipped gives IMPORT_NOTHING_NEW.
            val result = when {
                importedCount == 0 && failedCount == 0 -> ImportResult.IMPORT_NOTHING_NEW
                failedCount > 0 && importedCount > 0 -> ImportResult.IMPORT_PARTIAL
                failedCount > 0 -> ImportResult.IMPORT_FAIL
                else -> ImportResult.IMPORT_OK
            }
            // The callback runs on the same thread as invoke.
            onResult.invoke(result)
        }
    }
}
