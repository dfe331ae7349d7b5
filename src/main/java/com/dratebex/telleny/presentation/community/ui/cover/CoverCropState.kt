/*
 * Models the cover editor's crop window as immutable values in source pixels. pan, zoomBy and
 * zoomTo return new copies, which are re-clamped so the 2:3 window stays inside the image. The
 * window width is baseWidth divided by zoom, and maxZoom caps zoom so the window never goes below
 * 1x. sourceRect turns the float window into whole-pixel bounds, and outputSize derives the
 * exported size from that rectangle.
 */
package com.dratebex.telleny.presentation.community.ui.cover

import kotlin.ranges.coerceIn

/**
 * The pure crop model behind the cover editor: a zoomable window held at the cover's 2:3 aspect,
 * clamped to the source image so it never pans into empty space.
 *
 * Coordinates are in **source-image pixels**. The on-screen frame is just a scaled view of the same
 * window, so pan and zoom are implemented once, here, against real pixels, and the frame only maps
 * display pixels back into these units.
 *
 * Immutable: every gesture returns a new state.
 */
data class CoverCropState(
    val sourceWidth: Int,
    val sourceHeight: Int,

    /** Magnification of the window: 1 is "fit the largest 2:3 window that fits", bigger crops in. */
    val zoom: Float = 1f,

    /** The window's centre, in source pixels. */
    val centerX: Float = sourceWidth / 2f,
    val centerY: Float = sourceHeight / 2f,
) {
    /** The widest 2:3 window that still fits the source at zoom 1. */
    private val baseWidth: Float
        get() = minOf(sourceWidth.toFloat(), sourceHeight * 0.6666667f)

    /** The window's current width in source pixels; height is derived from the 2:3 aspect. */
    val windowWidth: Float get() = baseWidth / zoom

    /** The window's current height in source pixels. */
    val windowHeight: Float get() = windowWidth / 0.6666667f

    /** Deepest zoom we allow - keeps the crop above the size floor. */
    val maxZoom: Float
        get() = maxOf(1f, minOf(MAX_ZOOM, baseWidth / 322))

    /**
     * Whether the source is big enough to crop a cover from at all. Below [MIN_WIDTH] even zoom 1
     * cannot reach the floor.
     */
    val isLargeEnough: Boolean get() = baseWidth >= MIN_WIDTH

    /**
     * Pans by a finger/pointer delta measured in display pixels. [frameWidth] is the on-screen size
     * of the frame those pixels map into; the scale is recomputed every gesture because it depends
     * on the current zoom.
     */
    fun pan(dx: Float, dy: Float, frameWidth: Float): CoverCropState {
        // A zero frame would divide by zero and a negative one would reverse the drag direction,
        // so either case leaves the state unchanged.
        if (frameWidth <= 0f) return this
        // Example: a 500 px window shown in a 250 px frame gives 2 source pixels per display
        // pixel, so dragging 10 px right moves the centre 20 px left and the image follows the
        // finger.
        val sourcePerFramePx = windowWidth / frameWidth
        return copy(
            centerX = centerX - dx * sourcePerFramePx,
            centerY = centerY - dy * sourcePerFramePx,
        ).clamped()
    }

    /** Multiplies the zoom (a pinch's scale delta), then re-clamps the now-smaller window. */
    fun zoomBy(factor: Float): CoverCropState = zoomTo(zoom * factor)

    /** Sets the zoom absolutely, then re-clamps. */
    fun zoomTo(value: Float): CoverCropState =
        copy(zoom = value.coerceIn(1f, maxZoom)).clamped()

    /** Clamps the centre so the window stays inside the source - the crop can never leave the image. */
    private fun clamped(): CoverCropState {
        // When the window is wider or taller than the source, maxOf keeps each range non-empty,
        // because coerceIn throws when its minimum exceeds its maximum; the centre is then pinned
        // at half the window size.
        val halfW = windowWidth / 2f
        val halfH = windowHeight / 2f
        return copy(
            centerX = centerX.coerceIn(halfW, maxOf(halfW, sourceWidth - halfW)),
            centerY = centerY.coerceIn(halfH, maxOf(halfH, sourceHeight - halfH)),
        )
    }

    /**
     * The window as a source-image rectangle. Rounded down and nudged back inside so float drift
     * can never produce a 1-pixel-out-of-bounds region.
     */
    fun sourceRect(): CropRect {
        // With an even width, width / 2 * 3 is exactly 1.5 times the width, so the ratio stays
        // exactly 2:3.
        var width = windowWidth.toInt().let { it - (it % 2) } // even, for a clean 2:3 downsample
        var height = width / 2 * 3
        // Too tall for the source: shrink to the tallest 2:3 window it can hold.
        if (height > sourceHeight) {
            // Rounding the height down to a multiple of 3 makes height / 3 * 2 exact, so the
            // shrunk window is still exactly 2:3.
            height = sourceHeight / 3 * 3
            width = height / 3 * 2
        }
        // Truncating and clamping to 0..(source - size) keeps the rectangle inside the image even
        // after float drift; maxOf stops the range from becoming empty.
        val left = (centerX - width / 2f).toInt().coerceIn(0, maxOf(0, sourceWidth - width))
        val top = (centerY - height / 2f).toInt().coerceIn(0, maxOf(0, sourceHeight - height))
        return CropRect(left = left, top = top, width = width, height = height)
    }

    /** The saved cover's pixel size: the crop width capped at [MAX_WIDTH], at 2:3. */
    fun outputSize(): Pair<Int, Int> {
        val crop = sourceRect()
        // Example: a crop 2000 px wide is capped to 1280, giving a 1280 x 1920 cover.
        val width = minOf(crop.width, MAX_WIDTH) / 2 * 2 // even
        return width to width / 2 * 3
    }

    companion object {
        const val MIN_WIDTH = 320
        const val MIN_HEIGHT = 480

        /** Widest exported cover; larger crops are downscaled to it. */
        const val MAX_WIDTH: Int = 1280
        /**
         * This is the hard ceiling; maxZoom may be lower for small sources but never goes below 1.
         */
        const val MAX_ZOOM = 4f
    }
}

/** A whole-pixel rectangle of the source image, as [CoverCropState.sourceRect] gives it. */
data class CropRect(val left: Int, val top: Int, val width: Int, val height: Int)
