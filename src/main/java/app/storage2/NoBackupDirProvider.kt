/*
 * Resolves the app's no-backup files directory from a context.
 */
package app.storage2

import android.content.Context
import java.io.File

object NoBackupDirProvider {

  fun getNoBackupDir(context: Context): File {
    // Android excludes this directory from automatic backups.
    return context.noBackupFilesDir
  }
}
