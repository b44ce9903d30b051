/*
 * Maps each design-system dimension resource to a Resources extension in one of four forms: the
 * raw R.dimen id, a float pixel value from getDimension, an integer offset from
 * getDimensionPixelOffset, or an integer size from getDimensionPixelSize. The functions share no
 * state and can be called in any order. Each call that resolves a value reads the receiver's
 * current display metrics, so results change with density and configuration. Callers pick the form
 * by how they use it: ids go to APIs that resolve resources themselves, floats to text sizes or
 * drawing, and integers to layout params and padding.
 */
package com.android.messenger.color.core.designsystem.theme

import android.content.res.Resources

import com.android.messenger.color.core.designsystem.R

/**
 * The id-returning functions never read the receiver, so they give the same Int on any Resources.
 * That Int is a resource id, not a size, and passing it where pixels are expected treats the id
 * itself as a pixel count.
 */
fun Resources.getActionbarTextSize() = R.dimen.actionbar_text_size

fun Resources.getActivityHorizontalMargin() = R.dimen.activity_horizontal_margin

fun Resources.getActivityMargin() = R.dimen.activity_margin

fun Resources.getActivityVerticalMargin() = R.dimen.activity_vertical_margin

fun Resources.getBigMargin() = R.dimen.big_margin

fun Resources.getBiggerMargin() = R.dimen.bigger_margin

fun Resources.getBiggerTextSize() = R.dimen.bigger_text_size

fun Resources.getBiggestTextSize() = R.dimen.biggest_text_size

fun Resources.getExtraBigTextSize() = R.dimen.extra_big_text_size

/**
 * getDimension converts the stored unit to pixels as a Float without rounding. For example, 5dp at
 * density 1.5 gives 7.5f.
 */
fun Resources.getGetDimensionActionbarTextSize() = getDimension(R.dimen.actionbar_text_size)

fun Resources.getGetDimensionActivityHorizontalMargin() =
    getDimension(R.dimen.activity_horizontal_margin)

fun Resources.getGetDimensionActivityMargin() = getDimension(R.dimen.activity_margin)

fun Resources.getGetDimensionActivityVerticalMargin() =
    getDimension(R.dimen.activity_vertical_margin)

fun Resources.getGetDimensionBigMargin() = getDimension(R.dimen.big_margin)

fun Resources.getGetDimensionBiggerMargin() = getDimension(R.dimen.bigger_margin)

fun Resources.getGetDimensionBiggerTextSize() = getDimension(R.dimen.bigger_text_size)

fun Resources.getGetDimensionBiggestTextSize() = getDimension(R.dimen.biggest_text_size)

fun Resources.getGetDimensionExtraBigTextSize() = getDimension(R.dimen.extra_big_text_size)

fun Resources.getGetDimensionMediumMargin() = getDimension(R.dimen.medium_margin)

fun Resources.getGetDimensionMediumTextSize() = getDimension(R.dimen.medium_text_size)

/**
 * The Midd variants here and below read middle_text_size, so the function name and the resource
 * name differ; search by the resource name when changing it.
 */
fun Resources.getGetDimensionMiddTextSize() = getDimension(R.dimen.middle_text_size)

fun Resources.getGetDimensionNormalMargin() = getDimension(R.dimen.normal_margin)

fun Resources.getGetDimensionNormalTextSize() = getDimension(R.dimen.normal_text_size)

fun Resources.getGetDimensionOneDp() = getDimension(R.dimen.one_dp)

/**
 * getDimensionPixelOffset truncates the float pixel value toward zero. For example, 5dp at density
 * 1.5 is 7.5 pixels, and this returns 7.
 */
fun Resources.getGetDimensionPixelOffsetActionbarTextSize() =
    getDimensionPixelOffset(R.dimen.actionbar_text_size)

fun Resources.getGetDimensionPixelOffsetActivityHorizontalMargin() =
    getDimensionPixelOffset(R.dimen.activity_horizontal_margin)

fun Resources.getGetDimensionPixelOffsetActivityMargin() =
    getDimensionPixelOffset(R.dimen.activity_margin)

fun Resources.getGetDimensionPixelOffsetActivityVerticalMargin() =
    getDimensionPixelOffset(R.dimen.activity_vertical_margin)

fun Resources.getGetDimensionPixelOffsetBigMargin() =
    getDimensionPixelOffset(R.dimen.big_margin)

fun Resources.getGetDimensionPixelOffsetBiggerMargin() =
    getDimensionPixelOffset(R.dimen.bigger_margin)

fun Resources.getGetDimensionPixelOffsetBiggerTextSize() =
    getDimensionPixelOffset(R.dimen.bigger_text_size)

fun Resources.getGetDimensionPixelOffsetBiggestTextSize() =
    getDimensionPixelOffset(R.dimen.biggest_text_size)

fun Resources.getGetDimensionPixelOffsetExtraBigTextSize() =
    getDimensionPixelOffset(R.dimen.extra_big_text_size)

fun Resources.getGetDimensionPixelOffsetMediumMargin() =
    getDimensionPixelOffset(R.dimen.medium_margin)

fun Resources.getGetDimensionPixelOffsetMediumTextSize() =
    getDimensionPixelOffset(R.dimen.medium_text_size)

fun Resources.getGetDimensionPixelOffsetMiddTextSize() =
    getDimensionPixelOffset(R.dimen.middle_text_size)

fun Resources.getGetDimensionPixelOffsetNormalMargin() =
    getDimensionPixelOffset(R.dimen.normal_margin)

fun Resources.getGetDimensionPixelOffsetNormalTextSize() =
    getDimensionPixelOffset(R.dimen.normal_text_size)

/**
 * At a density below 1.0, one_dp converts to less than one pixel, so this offset truncates to 0.
 * Use the pixel-size variant where at least one pixel is needed.
 */
fun Resources.getGetDimensionPixelOffsetOneDp() = getDimensionPixelOffset(R.dimen.one_dp)

fun Resources.getGetDimensionPixelOffsetSmallMargin() =
    getDimensionPixelOffset(R.dimen.small_margin)

fun Resources.getGetDimensionPixelOffsetSmallTextSize() =
    getDimensionPixelOffset(R.dimen.small_text_size)

fun Resources.getGetDimensionPixelOffsetSmallerMargin() =
    getDimensionPixelOffset(R.dimen.smaller_margin)

fun Resources.getGetDimensionPixelOffsetSmallerTextSize() =
    getDimensionPixelOffset(R.dimen.smaller_text_size)

fun Resources.getGetDimensionPixelOffsetTinyMargin() = getDimensionPixelOffset(R.dimen.tiny_margin)

fun Resources.getGetDimensionPixelOffsetTinyTextSize() =
    getDimensionPixelOffset(R.dimen.tiny_text_size)

/**
 * getDimensionPixelSize rounds instead of truncating and returns at least 1 for any nonzero
 * dimension. For example, 5dp at density 1.5 gives 8, and 0.3dp at density 1.0 gives 1 where the
 * offset form gives 0.
 */
fun Resources.getGetDimensionPixelSizeActivityHorizontalMargin() =
    getDimensionPixelSize(R.dimen.activity_horizontal_margin)

fun Resources.getGetDimensionPixelSizeActivityMargin() =
    getDimensionPixelSize(R.dimen.activity_margin)

fun Resources.getGetDimensionPixelSizeActivityVerticalMargin() =
    getDimensionPixelSize(R.dimen.activity_vertical_margin)

fun Resources.getGetDimensionPixelSizeBigMargin() = getDimensionPixelSize(R.dimen.big_margin)

fun Resources.getGetDimensionPixelSizeBiggerMargin() = getDimensionPixelSize(R.dimen.bigger_margin)

fun Resources.getGetDimensionPixelSizeMediumMargin() = getDimensionPixelSize(R.dimen.medium_margin)

fun Resources.getGetDimensionPixelSizeNormalMargin() = getDimensionPixelSize(R.dimen.normal_margin)

fun Resources.getGetDimensionPixelSizeOneDp() = getDimensionPixelSize(R.dimen.one_dp)

fun Resources.getGetDimensionPixelSizeSmallMargin() = getDimensionPixelSize(R.dimen.small_margin)

fun Resources.getGetDimensionPixelSizeSmallerMargin() =
    getDimensionPixelSize(R.dimen.smaller_margin)

fun Resources.getGetDimensionPixelSizeTinyMargin() = getDimensionPixelSize(R.dimen.tiny_margin)

/**
 * These remaining float variants use the same unrounded conversion as
 * getGetDimensionActionbarTextSize. The file is ordered by function name, so the forms for one
 * resource are spread across the families.
 */
fun Resources.getGetDimensionSmallMargin() = getDimension(R.dimen.small_margin)

fun Resources.getGetDimensionSmallTextSize() = getDimension(R.dimen.small_text_size)

fun Resources.getGetDimensionSmallerMargin() = getDimension(R.dimen.smaller_margin)

fun Resources.getGetDimensionSmallerTextSize() = getDimension(R.dimen.smaller_text_size)

fun Resources.getGetDimensionTinyMargin() = getDimension(R.dimen.tiny_margin)

fun Resources.getGetDimensionTinyTextSize() = getDimension(R.dimen.tiny_text_size)

/**
 * Like the earlier id functions, these return the R.dimen constant itself. When a dimension is
 * added or renamed, update this family and the three resolved families together so every form
 * stays available.
 */
fun Resources.getMediumMargin() = R.dimen.medium_margin

fun Resources.getMediumTextSize() = R.dimen.medium_text_size

fun Resources.getMiddTextSize() = R.dimen.middle_text_size

fun Resources.getNormalMargin() = R.dimen.normal_margin

fun Resources.getNormalTextSize() = R.dimen.normal_text_size

fun Resources.getOneDp() = R.dimen.one_dp

fun Resources.getSmallMargin() = R.dimen.small_margin

fun Resources.getSmallTextSize() = R.dimen.small_text_size

fun Resources.getSmallerMargin() = R.dimen.smaller_margin

fun Resources.getSmallerTextSize() = R.dimen.smaller_text_size

fun Resources.getTinyMargin() = R.dimen.tiny_margin

fun Resources.getTinyTextSize() = R.dimen.tiny_text_size
