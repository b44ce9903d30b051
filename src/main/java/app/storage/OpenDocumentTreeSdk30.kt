package app.storage

import base.AppContextHolder

class OpenDocumentTreeSdk30(
  val path: String
) : AppContextHolder() {
  /**
   * Equality and hash rest on path alone, so instances with the same path are interchangeable as
   * map or set keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenDocumentTreeSdk30) return false

    if (path != other.path) return false

    return true
  }

  /**
   * @return hash code value for this object
   */
  override fun hashCode(): Int {
    return path.hashCode()
  }

  /**
   * @return a string representation of this object
   */
  override fun toString(): String {
    return "OpenDocumentTreeSDK30(path=" + path + ")"
  }
}
