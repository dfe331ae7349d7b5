/*
 * Keeps a text leaf's most recent layout result, null until it is first laid out.
 */
package com.dratebex.telleny.markdown

import androidx.compose.ui.text.TextLayoutResult

/** Holds the latest [TextLayoutResult] of a text leaf, or null before its first layout. */
internal class LeafLayout {
    var result: TextLayoutResult? = null
}
