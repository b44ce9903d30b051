/*
 * Reshapes each incoming value according to the integer mode fixed at construction, then hands the
 * result to the downstream object within the same suspending emit call. Each branch casts the
 * value to the type it expects, so a value of the wrong type fails at that cast rather than being
 * forwarded. Branches either wrap Booleans in success states, build display lists from entity
 * lists, or filter out nulls. Any mode without its own branch keeps only the first six elements of
 * a list.
 */
package app.diff

import app.theme2.ThemeDetailItem
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.database.messages.entities.CategoryType
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity

/**
 * Transforms each upstream value according to [mode] and passes the result on to [downstream].
 */
class MappingCollector(
    val downstream: mi.d_2<Any?>,
    val mode: Int
) : mi.d_2<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0, 2, 4, 7 and 11 all wrap the Boolean as a LOAD_SUCCESS state.
            0 -> downstream.emit(
                UiState(State.LOAD_SUCCESS, value as Boolean)
            )

            1 -> {
                val list = value as List<WallpaperEntity>
                val items = mutableListOf<Any>()
                // An empty list gets no header, so downstream still receives an empty list rather
                // than a lone header; three entities give four items, the header first.
                if (list.isNotEmpty()) {
                    items.add(WallpaperHeaderItem())
                    list.forEach { entity -> items.add(WallpaperItem(entity)) }
                }
                downstream.emit(items)
            }

            2 -> downstream.emit(
                UiState(State.LOAD_SUCCESS, value as Boolean)
            )

            3 -> {
                val list = value as List<WallpaperEntity>
                val items = mutableListOf<Any>()
                if (list.isNotEmpty()) {
                    items.add(WallpaperHeaderItem())
                    list.forEach { entity -> items.add(WallpaperItem(entity)) }
                }
                downstream.emit(items)
            }

            4 -> downstream.emit(
                UiState(State.LOAD_SUCCESS, value as Boolean)
            )

            5 -> {
                // Only the pair's second component is forwarded, and a null second component means
                // nothing is emitted for this value.
                val message = (value as Pair<*, *>).second
                if (message != null) {
                    downstream.emit(message)
                }
            }

            6 -> {
                // Of the result kinds, two rethrow their field a into the caller, one yields its
                // field a as the emitted data, and every other case throws instead of emitting.
                val result = value as i1.k?
                val data = when (result) {
                    is i1.f_2 -> throw result.a
                    is i1.e_2 -> throw result.a
                    is i1.b_2 -> result.a
                    is i1.l_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(data)
            }

            7 -> downstream.emit(
                UiState(State.LOAD_SUCCESS, value as Boolean)
            )

            8 -> {
                val list = value as List<ThemeDetail>
                downstream.emit(list.map { detail -> ThemeDetailItem(detail) })
            }

            9 -> {
                val items = (value as List<CategoryEntity>).toMutableList()
                // The THEME category is prepended at index 0 only when there are real categories,
                // so an empty input stays empty.
                if (items.isNotEmpty()) {
                    items.add(0, CategoryEntity.new_(CategoryType.THEME))
                }
                downstream.emit(items.toList())
            }

            10 -> {
                // A null detail is reported as LOAD_FAILED with no data instead of being skipped.
                val detail = value as ThemeDetail?
                downstream.emit(
                    if (detail != null) {
                        UiState(State.LOAD_SUCCESS, detail)
                    } else {
                        UiState(State.LOAD_FAILED, null)
                    }
                )
            }

            11 -> downstream.emit(
                UiState(State.LOAD_SUCCESS, value as Boolean)
            )

            12 -> {
                // The default font is appended after the stored fonts, so an empty list still
                // yields a one-element list.
                val list = value as List<FontEntity>
                downstream.emit(
                    (list + listOf(FontEntity.makeFontDefault())).toList()
                )
            }

            13 -> {
                val list = value as List<FontEntity>
                downstream.emit(
                    (list + listOf(FontEntity.makeFontDefault())).toList()
                )
            }

            // Null values are dropped instead of forwarded.
            14 -> if (value != null) {
                downstream.emit(value)
            }

            15 -> {
                // Any exception while copying the list is swallowed, and an empty list is emitted
                // in its place.
                val fonts = value as List<Any?>
                downstream.emit(
                    try {
                        if (fonts.size >= 0) fonts.toList() else emptyList()
                    } catch (_: Exception) {
                        emptyList()
                    }
                )
            }

            16 -> {
                val fonts = value as List<Any?>
                downstream.emit(
                    try {
                        if (fonts.size >= 0) fonts.toList() else emptyList()
                    } catch (_: Exception) {
                        emptyList()
                    }
                )
            }

            else -> {
                // At most six elements pass through: ten items give the first six, while four
                // items pass unchanged.
                val diffItems = (value as List<Any?>).take(6)

                downstream.emit(diffItems)
            }
        }
    }
}
