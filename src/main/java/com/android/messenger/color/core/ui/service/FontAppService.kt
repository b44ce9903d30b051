/*
 * Keeps one shared map from font weight (100 to 900) to a Typeface, which updateFont fills either
 * from bundled Inter resources or from TTF files of the active downloaded font. updateFont reads
 * the active font row from the messages database. With no row, it loads the bundled set; otherwise
 * it builds one file path per weight under that font's unzip folder. A file that is missing or
 * fails to load is replaced by the bundled medium face for that weight. getFontFamilyList and
 * fontFamilyList both return the live map, so holders see later updates.
 */
package com.android.messenger.color.core.ui.service

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.designsystem.R
import com.android.messenger.color.core.designsystem.theme.getFontInterBlack
import com.android.messenger.color.core.designsystem.theme.getFontInterBold
import com.android.messenger.color.core.designsystem.theme.getFontInterExtraBold
import com.android.messenger.color.core.designsystem.theme.getFontInterExtraLight
import com.android.messenger.color.core.designsystem.theme.getFontInterLight
import com.android.messenger.color.core.designsystem.theme.getFontInterMedium
import com.android.messenger.color.core.designsystem.theme.getFontInterRegular
import com.android.messenger.color.core.designsystem.theme.getFontInterSemiBold
import com.android.messenger.color.core.designsystem.theme.getFontInterThin
import com.android.messenger.color.core.utility.helpers.ModelHelper
import java.io.File

class FontAppService {
    companion object {
        private var instance: FontAppService? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): FontAppService {
            if (instance == null) {
                instance = FontAppService()
            }
            return instance!!
        }
    }
    /**
     * Entries are only overwritten, never removed, so when updateFont returns early for a missing
     * folder, the weights loaded earlier remain.
     */
    private val fontFamilyMap = HashMap<Int, Typeface>()

    fun getFontFamilyList(): Map<Int, Typeface> {
        return fontFamilyMap
    }

    /** The same live map, for property-style reads. */
    val fontFamilyList: Map<Int, Typeface>
        @JvmName("fontFamilyList") get() = fontFamilyMap
    private fun getFallbackFont(context: Context): Typeface {
        return context.resources.getFont(R.font.inter_medium)
    }

    private fun getTypefaceById(context: Context,id: Int): Typeface {
        return context.resources.getFont(id)
    }

    /**
     * Resolves each weight's font resource id through the theme helpers and stores the loaded
     * Typeface under that weight, replacing all nine entries.
     */
    private fun getTypefaceFontDefault(context: Context) {
        val arrayList = listOf(
            Pair(100, getFontInterThin(context)),
            Pair(200, getFontInterExtraLight(context)),
            Pair(300, getFontInterLight(context)),
            Pair(400, getFontInterRegular(context)),
            Pair(500, getFontInterMedium(context)),
            Pair(600, getFontInterSemiBold(context)),
            Pair(700, getFontInterBold(context)),
            Pair(800, getFontInterExtraBold(context)),
            Pair(900, getFontInterBlack(context))
        )

        // Danh sách weight tương ứng với thuộc tính weight của Font
        arrayList.forEach {
            fontFamilyMap[it.first] = getTypefaceById(context, it.second)
        }

    }
    /**
     * Returns the bundled medium face both when the file is absent and when loading throws, so
     * callers get a Typeface for every weight.
     */
    private fun getTypefaceFromFile(context: Context,path: String): Typeface {
        return try {
            val file = File(path)
            if (!file.exists()) {
                Log.e("FontError", "Font file does not exist: $path")
                return getFallbackFont(context)
            }
            Typeface.createFromFile(file)
        } catch (e: Exception) {
            Log.e("FontError", "Error loading font from file: $path", e)
            getFallbackFont(context)
        }
    }

    suspend fun updateFont(context: Context) {
        // Update the font
        val font = MessagesDatabase.getInstance(context).FontDao().getFontActiveOneTime()
        if (font == null) {
            getTypefaceFontDefault(context)
            return
        }

        // If there is no unzip folder for this font id, the method returns without touching the
        // map.
        val folder = ModelHelper.getFontUnzipFolder(context, font.fontId) ?: return

        // For a font named "Foo", the thin face is read from "<folder>/Foo_thin.ttf", and the
        // other weights use their own suffixes in the same way.
        val basePath= "${folder.path}/${font.name}"

        val typefaceThin = getTypefaceFromFile(context, "${basePath}_thin.ttf")
        val typefaceExtraLight = getTypefaceFromFile(context, "${basePath}_extralight.ttf")
        val typefaceLight = getTypefaceFromFile(context, "${basePath}_light.ttf")
        val typefaceRegular = getTypefaceFromFile(context, "${basePath}_regular.ttf")
        val typefaceMedium = getTypefaceFromFile(context, "${basePath}_medium.ttf")
        val typefaceSemiBold = getTypefaceFromFile(context, "${basePath}_semibold.ttf")
        val typefaceBold = getTypefaceFromFile(context, "${basePath}_bold.ttf")
        val typefaceExtraBold = getTypefaceFromFile(context, "${basePath}_extrabold.ttf")
        val typefaceBlack = getTypefaceFromFile(context, "${basePath}_black.ttf")

        // Gán vào danh sách font
        fontFamilyMap[100] = typefaceThin
        fontFamilyMap[200] = typefaceExtraLight
        fontFamilyMap[300] = typefaceLight
        fontFamilyMap[400] = typefaceRegular

        fontFamilyMap[500] = typefaceMedium
        fontFamilyMap[600] = typefaceSemiBold
        fontFamilyMap[700] = typefaceBold
        fontFamilyMap[800] = typefaceExtraBold
        fontFamilyMap[900] = typefaceBlack

    }
}
