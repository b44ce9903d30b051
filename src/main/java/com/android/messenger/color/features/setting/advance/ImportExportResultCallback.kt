/*
 * Receives the Uri that the user picked and acts on it by action code: 0 imports messages from it,
 * and any other code exports messages to it. A null Uri does nothing. Both paths first make row21
 * visible. Import picks the XML importer from the MIME type or from a path ending in txt, and
 * otherwise uses the generic importMessages. Export runs ExportMessagesTask off the main thread
 * through ensureBackgroundThread.
 */
package com.android.messenger.color.features.setting.advance

import android.net.Uri
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.helpers.ImportHelper
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.showErrorToast
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import androidx.activity.result.ActivityResultCallback
import java.io.InputStream

class ImportExportResultCallback(
    val activity: SettingsActivity,val action:Int
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        activity.apply {
            when(action){
                0->{
                if (uri != null) {
                    getBinding().row21.beVisible()
                    val importHelper = ImportHelper(this)
                    val importContentCallback = ImportContentCallback(activity)
                    try {
                        // A missing MIME type becomes an empty string, so it matches neither XML
                        // type and the code falls through to the path check.
                        val type: String = contentResolver.getType(uri) ?: ""
                        if (type.equals("application/xml", true)  || type.equals("text/xml", true)) {
                            toast(StringResources.importing)
                            // If opening the stream throws, fis is null, and the !! below then
                            // throws NullPointerException, which the outer catch handles.
                            val fis: InputStream? = try {
                                contentResolver.openInputStream(uri)
                            } catch (e: Exception) {
                                null
                            }
                            importHelper.importXmlMessages(fis!!, importContentCallback)
                        }else  if (uri.path?.endsWith("txt") == true) {
                            // A .txt file is imported like XML when its content allows it
                            if (importHelper.isXmlFile(uri)) {
                                toast(StringResources.importing)
                                // Same stream handling as the MIME-type branch, so a failed open
                                // also ends up in the outer catch.
                                val fis: InputStream? = try {
                                    contentResolver.openInputStream(uri)
                                } catch (e: Exception) {
                                    null
                                }
                                importHelper.importXmlMessages(fis!!, importContentCallback)
                            } else importHelper.importMessages(uri, importContentCallback)
                        } else {
                            importHelper.importMessages(uri, importContentCallback)
                        }
                    } catch (e: Exception) {
                        // On any failure the import callback is still invoked before the exception
                        // is shown as an error toast.
                        importContentCallback()
                        showErrorToast(e)
                    }
                }
                }
                else -> {
                    if (uri != null) {
                        toast(StringResources.exporting)
                        getBinding().row21.beVisible()
                        ensureBackgroundThread(ExportMessagesTask(activity, uri))
                    }
                }
            }

        }
    }
}
