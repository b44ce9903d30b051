/*
 * Groups a theme with its optional wallpaper, category, bubble and background, using Gson names
 * for serialization. Instances come from a ThemeResponse through each entity's factory, or from
 * the built-in defaults in the companion. Parceling writes the theme first, then each optional
 * part behind a 0/1 flag. Each part delegates to its own writeToParcel, and CREATOR reads the
 * parts back in the same sequence. thumbPreviewList adjusts preview paths depending on whether the
 * theme is local.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.google.gson.annotations.SerializedName

data class ThemeDetail(
  @SerializedName("theme")
  val theme: ThemeEntity,
  @SerializedName("wallpaper")
  var wallpaper: WallpaperEntity? = null,
  @SerializedName("category")
  var category: CategoryEntity? = null,
  @SerializedName("bubble")
  var bubble: BubbleEntity? = null,
  @SerializedName("background")
  var background: WallpaperEntity? = null
) : Parcelable {

  val isThemFix: Boolean
    get() {
      return theme.themeStyle == EntityType.FIX
    }

  val isThemeLocal: Boolean
    get() {
      return theme.themeStyle == EntityType.LOCAL
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The theme is non-null, so it is written with no flag. It must stay first because
    // createFromParcel reads it first.
    theme.writeToParcel(out, flags)
    if (wallpaper == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The parts are mutable var properties, which blocks a smart cast after the null check,
      // hence the `!!`.
      wallpaper!!.writeToParcel(
          out, flags
      )
    }

    if (category == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      category!!.writeToParcel(out, flags)
    }

    if (bubble == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      bubble!!.writeToParcel(out, flags)
    }

    if (background == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      background!!.writeToParcel(out, flags)
    }
  }

  companion object {
    /**
     * This is one shared instance that sets only themeId 0. Its var parts can be changed by any
     * caller, and every user would see the change.
     */
    val defaultTheme = ThemeDetail(ThemeEntity(themeId = 0))

    private fun nameCheckImageTheme(isDarkTheme: Boolean): String {
      return if (isDarkTheme) "dark_preview" else "light_preview"
    }

    /**
     * For isDarkTheme true, both thumbnail lists become dark_preview1.jpg, dark_preview2.jpg and
     * dark_preview3.jpg, with themeId -1 and entityType "LOCAL".
     */
    fun localDefaultTheme(isDarkTheme: Boolean): ThemeDetail {
      val themFoldName = nameCheckImageTheme(isDarkTheme)
      return ThemeDetail(
          theme = ThemeEntity(
              themeId = -1,
              imageThumb = mutableListOf(
                  "${themFoldName}1.jpg",
                  "${themFoldName}2.jpg",
                  "${themFoldName}3.jpg"
              ),
              imageThumbV2 = mutableListOf(
                  "${themFoldName}1.jpg",
                  "${themFoldName}2.jpg",
                  "${themFoldName}3.jpg"
              ),
              entityType = "LOCAL"
          )
      )
    }

    fun makeThemDetail(themeResponse: ThemeResponse): ThemeDetail {
      return ThemeDetail(
          theme = ThemeEntity.makeThemeFromResponse(themeResponse),
          wallpaper = WallpaperEntity.makeWallpaperResponse(themeResponse.wallpaper),
          category = CategoryEntity.makeCategoryResponse(themeResponse.category),
          bubble = BubbleEntity.makeBubbleResponse(themeResponse.bubble),
          background = WallpaperEntity.makeWallpaperResponse(themeResponse.background)
      )
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<ThemeDetail> {

      // A flag of 0 means the part was null. The four flags are read in the order wallpaper,
      // category, bubble, background, matching writeToParcel.
      override fun createFromParcel(source: Parcel) = ThemeDetail(
          theme = ThemeEntity.CREATOR.createFromParcel(source),
          wallpaper = if (source.readInt() == 0) null else WallpaperEntity.CREATOR.createFromParcel(
              source
          ),
          category = if (source.readInt() == 0) null else CategoryEntity.CREATOR.createFromParcel(
              source
          ),
          bubble = if (source.readInt() == 0) null else BubbleEntity.CREATOR.createFromParcel(source),
          background = if (source.readInt() == 0) null else WallpaperEntity.CREATOR.createFromParcel(
              source
          )
      )

      override fun newArray(size: Int): Array<ThemeDetail?> = arrayOfNulls(size)
    }
  }

  /**
   * A null imageThumbV2 gives an empty list. For local themes each entry gets a prefix, so
   * "light_preview1.jpg" becomes "intro/theme/light_preview1.jpg".
   */
  fun thumbPreviewList(): List<String> {
    return theme.imageThumbV2?.map {
      if (isThemeLocal) "intro/theme/${it}" else it
    } ?: emptyList()
  }
}
