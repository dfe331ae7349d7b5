/*
 * Bundles a text field's value, hint and hint visibility; by default it starts empty with the hint
 * shown.
 */
package com.dratebex.telleny.util.textfield

import androidx.compose.ui.text.input.TextFieldValue

data class TextFieldState(
    val value: TextFieldValue = TextFieldValue(""),
    val hint: String,
    val isHintVisible: Boolean = true,
    val hasError: Boolean = false,
)
