/*
 * Measures a DocumentFile tree. The public functions return a plain file's own count of one or its
 * length, and send directories to private walkers that recurse through listFiles. Files whose
 * names start with a dot are skipped unless includeHidden is set; a file with a null name is
 * treated as not hidden.
 */
package com.android.messenger.color.core.utility.extensions

import androidx.documentfile.provider.DocumentFile

private fun DocumentFile.getDirectoryFileCount(includeHidden: Boolean): Int {
  var count = 0
  if (this.exists()) {
    for (file in this.listFiles()) {
      if (file.isDirectory) {
        ++count
        // A directory adds one for itself plus everything below it, so a folder holding two
        // visible files counts as 3; hidden directories are still counted and walked.
        count += file.getDirectoryFileCount(includeHidden)
      } else if (file.name?.startsWith(".") != true || includeHidden) {
        ++count
      }
    }
  }

  return count
}

private fun DocumentFile.getDirectorySize(includeHidden: Boolean): Long {
  var size = 0L
  if (this.exists()) {
    for (file in this.listFiles()) {
      if (file.isDirectory) {
        size += file.getDirectorySize(includeHidden)
      } else if (file.name?.startsWith(".") != true || includeHidden) {
        size += file.length()
      }
    }
  }

  return size
}

fun DocumentFile.getFileCount(includeHidden: Boolean): Int {
  return if (this.isDirectory) {
    this.getDirectoryFileCount(includeHidden)
  } else {
    1
  }
}

fun DocumentFile.getItemSize(includeHidden: Boolean): Long {
  return if (this.isDirectory) {
    this.getDirectorySize(includeHidden)
  } else {
    this.length()
  }
}
