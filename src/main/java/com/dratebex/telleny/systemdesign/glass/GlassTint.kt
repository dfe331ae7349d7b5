/*
 * Holds fixed fill opacities and lens shares per prominence and picks among them; Thick surfaces
 * stay far more opaque and use far less lens than Thin ones.
 */
package com.dratebex.telleny.systemdesign.glass

/**
 * The prominence tint ladders: fill opacities per [GlassProminence] at rest, hovered and pressed.
 */
object GlassTint {
    const val THIN_REST = 0.22f
    const val THIN_HOVER = 0.34f
    const val THIN_PRESSED = 0.46f
    const val THICK_REST = 0.86f
    const val THICK_HOVER = 0.90f
    const val THICK_PRESSED = 0.94f

    /** The lens share per prominence. */
    const val THIN_LENS_SHARE = 0.65f
    const val THICK_LENS_SHARE = 0.12f

    /**
     * Pressed outranks hovered, so a Thin element that is both pressed and hovered gets 0.46, not
     * 0.34.
     */
    fun ladder(prominence: GlassProminence, hovered: Boolean, pressed: Boolean): Float =
        when (prominence) {
            GlassProminence.Thin -> when {
                pressed -> THIN_PRESSED
                hovered -> THIN_HOVER
                else -> THIN_REST
            }
            GlassProminence.Thick -> when {
                pressed -> THICK_PRESSED
                hovered -> THICK_HOVER
                else -> THICK_REST
            }
        }

    /**
     * The when has no else branch, so adding a prominence forces a new share here.
     */
    fun lensShare(prominence: GlassProminence): Float = when (prominence) {
        GlassProminence.Thin -> THIN_LENS_SHARE
        GlassProminence.Thick -> THICK_LENS_SHARE
    }
}
