/*
 * Adds TextUnit + and - on raw values, always returning sp whatever the operands' units.
 */
package com.dratebex.telleny.presentation.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

operator fun TextUnit.plus(other: TextUnit): TextUnit {
    return (this.value + other.value).sp
}

operator fun TextUnit.minus(other: TextUnit): TextUnit {
    return (this.value - other.value).sp
}
