/*
 * Models one row of category_table, which Room stores and Android passes between components as a
 * Parcelable. writeToParcel and CREATOR must stay in lockstep, reading and writing every field in
 * the same order. Each nullable number is preceded by an int flag, where 0 means null. The
 * companion also builds entities from a CategoryResponse and creates a fixed placeholder category
 * with id -1.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.messenger.color.core.network.responses.CategoryResponse

@Entity(tableName = "category_table")
data class CategoryEntity(
    @PrimaryKey
    val categoryId: Long,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val imageThumb: String?,
    val weight: Int?,
    val version: Int?,
    val type: String?,
    @ColumnInfo(defaultValue = "0")
    val isActive: Boolean = false,
    val updatedAt: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(categoryId)
        out.writeString(name)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeString(imageThumb)
        // Nullable fields are written as a 0 int for null. Otherwise a nonzero tag must be
        // written followed by the value, which is what the reader expects.
        if (weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weight)
        }

        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(version)
        }

        out.writeString(type)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isActive) 1 else 0)

        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updatedAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryEntity> {
            override fun createFromParcel(parcel: Parcel): CategoryEntity {
                // Reads must mirror writeToParcel exactly. For example, a null weight wrote a
                // single 0, so the first readInt returns 0 and the second readInt is skipped,
                // which leaves the stream aligned for version.
                return CategoryEntity(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            // The array's slots all start as null.
            override fun newArray(size: Int): Array<CategoryEntity?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Returns null for a null response. isActive and updatedAt take their defaults, false and
         * null.
         */
        fun makeCategoryResponse(categoryResponse: CategoryResponse?): CategoryEntity? {
            return categoryResponse?.let {
                CategoryEntity(
                    categoryId = it.id,
                    name = it.name,
                    description = it.description,
                    imageUrl = it.imageUrl,
                    imageThumb = it.imageThumb,
                    weight = it.weight,
                    version = it.version,
                    type = it.type
                )
            }
        }

        /**
         * Builds a category with id -1 that carries the given type's name. Its version is 0 rather
         * than null, so parcelling it writes the flag 1 followed by 0.
         */
        fun new(type: CategoryType): CategoryEntity {
            return CategoryEntity(
                categoryId = -1L,
                name = "⭐ New",
                weight = null,
                type = type.name,
                description = null,
                imageUrl = null,
                imageThumb = null,
                version = 0,
                updatedAt = null
            )
        }
    }
}
