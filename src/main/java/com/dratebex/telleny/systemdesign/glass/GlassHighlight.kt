/*
 * Lists the highlight styles a glass lens can use; each constant documents the highlight it stands
 * for.
 */
package com.dratebex.telleny.systemdesign.glass

/**
 * How a [GlassLensSpec] builds its specular highlight.
 */
enum class GlassHighlight {
    /** A glint on the light-facing rim, a fainter one opposite, and a soft pool inside. */
    Lens,

    /**
     * Blinn-Phong over a domed bevel: focal pool + body sheen + tight rim, back rim at a quarter
     * weight.
     */
    Classic,

    Pane,

    Liquid,
}
