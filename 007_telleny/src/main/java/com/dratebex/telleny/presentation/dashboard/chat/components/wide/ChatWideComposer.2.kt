/*
 * Renders a chat text input whose text is owned by the caller, with a placeholder layered behind
 * it while it is empty. Edits, hardware key events and the keyboard's Send action all go back
 * through callbacks, so the caller decides what typing, intercepting a key and submitting do.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// Chat input field with its placeholder, focus tracking, key handling
// and submit action.
@Composable
internal fun ComposerArea(
    textState: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    placeholder: String,
    onSubmit: () -> Unit,
    onPreviewKeyEvent: (KeyEvent) -> Boolean,
    enabled: Boolean = true,
) {
    // Set by the field's focus callback and kept across recompositions by remember.
    var hasFocus by remember { mutableStateOf(false) }
    // Both children are stacked at the top-start corner of the Box, so the placeholder sits
    // exactly where the typed text will start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The placeholder shows only while the text is empty and disappears as soon as the first
        // character arrives.
        if (textState.text.isEmpty()) {
            Text(
                text = placeholder,
                color = Theme.colors.dim,
                style = Theme.text.displayN,
            )
        }
        // Edits only appear once the caller feeds the new value back as textState. The preview key
        // handler runs before the field's own handling, and returning true consumes the key.
        BasicTextField(
            value = textState,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { hasFocus = it.isFocused }
                .onPreviewKeyEvent(onPreviewKeyEvent)
                .testTag("chat_input_field"),
            enabled = enabled,
            textStyle = Theme.text.bodyL.copy(
                color = if (enabled) Theme.colors.offBlack else Theme.colors.dim,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onSubmit() }),
            cursorBrush = SolidColor(Theme.colors.accent),
        )
    }
}
