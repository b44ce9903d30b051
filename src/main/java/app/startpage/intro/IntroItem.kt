/*
 * Describes one intro page: an image, a title, and an optional background, description, title
 * gradient colours and image padding, with value equality over all six fields.
 */
package app.startpage.intro

import androidx.annotation.DrawableRes
import app.uiconfig.Padding

class IntroItem(
    @field:DrawableRes val imageRes: Int,
    val title: String,

    val backgroundRes : Int? = null ,
    val description: String = "",
    /**
     * if shader is set up the [title] shader will be the gradient  passed here
     */
    val shader:List<Int> = listOf(),
    val paddings:Padding=Padding(0,0,0,0)
) : app.uiconfig.StartPageItem {

    /**
     * Type 0 makes the adapter inflate the intro layout rather than the ad frame it uses for type
     * 2.
     */
    override val type: Int =0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroItem) return false

        if (imageRes != other.imageRes) return false
        if (title != other.title) return false
        if (backgroundRes != other.backgroundRes) return false
        if (description != other.description) return false
        // List equality is element by element, so the same colours in the same order match.
        if (shader != other.shader) return false
        if (paddings != other.paddings) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares, with factor 31. A null backgroundRes
     * contributes 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (backgroundRes?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + shader.hashCode()
        result = 31 * result + paddings.hashCode()
        return result
    }

    override fun toString(): String {
        return "Intro(imageRes=$imageRes, title=$title, backgroundRes=$backgroundRes, description=$description, shader=$shader, paddings=$paddings)"
    }

}
