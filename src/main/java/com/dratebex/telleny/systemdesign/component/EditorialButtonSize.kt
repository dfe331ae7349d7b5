/*
 * The sizes of an editorial button, each a body height and a label inset.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of an editorial button: the height of its body and the inset of its label. */
enum class EditorialButtonSize(val height: Dp, val horizontalPadding: Dp) {
    Sm(height = 30.dp, horizontalPadding = 12.dp),
    Md(height = 36.dp, horizontalPadding = 16.dp),
    Lg(height = 44.dp, horizontalPadding = 20.dp),
    Xl(height = 52.dp, horizontalPadding = 24.dp),
}
