/*
 * The surfaces an icon button can take.
 */
package com.dratebex.telleny.systemdesign.component

/** Surface of a [TellenyIconButton]. */
enum class IconButtonVariant {
    /** No fill and no outline. */
    Plain,
    /** Cream fill with a hairline outline. */
    Outlined,
    /** Accent wash. */
    Accent,
}
