/*
 * Renders a labelled, bordered text input whose text belongs to the caller: `value` is shown as
 * given, and every edit goes back out through `onValueChange`. The only state kept here is focus,
 * read from the inner `BasicTextField`. Focus drives the label colour, the border colour and
 * width, and whether the hint shows. Error takes precedence over focus for the border colour.
 * `fieldModifier` goes on the container `Row` after the border and before the minimum height and
 * padding, not on the input itself.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The framed text field: a paper container with border, a label, a hint shown
 * while the field is empty and unfocused, and an optional trailing slot.
 * Animates its border colour and thickness on focus and on error.
 */
@Composable
fun TellenyTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    hint: String = "",
    isError: Boolean = false,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    trailingLabel: (@Composable () -> Unit)? = null,
    fieldModifier: Modifier = Modifier,
    /** Optional test tag applied to the input field. */
    fieldTestTag: String? = null,
    /** When true, render [hint] in the display/dim "example" style. */
    hintIsExample: Boolean = false,
) {
    // Written only by `onFocusChanged` on the inner field and starts false, so an empty field
    // shows its hint on first composition. It is remembered per call site and resets if the field
    // leaves composition.
    var isFocused by remember { mutableStateOf(false) }
    // The `when` takes the first true branch, so a field that is both in error and focused shows
    // the rejected colour, not the accent. Changes animate rather than snap.
    val borderColor by animateColorAsState(
        when {
            isError -> Theme.colors.rejected
            isFocused -> Theme.colors.accent
            else -> Theme.colors.border
        },
    )
    // Focus and error share the thicker 1.5dp width, so only the colour tells them apart.
    val borderThickness by animateDpAsState(if (isFocused || isError) 1.5.dp else 1.dp)
    // One shape is shared by `clip`, `background` and `border` so their outlines line up.
    val cellShape = RoundedCornerShape(12.dp)

    // The caller's `modifier` is applied before `fillMaxWidth`, so its constraints act first.
    Column(modifier = modifier.fillMaxWidth()) {
        // Label row + optional trailing label.
        if (label.isNotBlank() || trailingLabel != null) {
            // When the label is blank but `trailingLabel` is present, an empty `Text` still sits
            // at the start, keeping the trailing label pushed to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Label colour follows focus only; an error does not change it.
                Text(
                    text = label,
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                    color = if (isFocused) Theme.colors.accent else Theme.colors.muted,
                )
                // The caller supplies this content; it gets no focus or error state.
                trailingLabel?.invoke()
            }
            // Inside the `if`, so the gap disappears along with the label row.
            Spacer(Modifier.height(6.dp))
        }

        // Field container.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(cellShape)
                .background(Theme.colors.paper, cellShape)
                .border(borderThickness, borderColor, cellShape)
                .then(fieldModifier)
                .heightIn(min = Theme.layout.touchTarget)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // `weight(1f)` gives the input all width left after the trailing slot, so the icon
            // keeps its size.
            Box(modifier = Modifier.weight(1f)) {
                // Hint (only when the field is empty and not focused).
                if (value.isEmpty() && !isFocused) {
                    // Drawn before the `BasicTextField` in the same `Box`, so it sits underneath
                    // it. Because `value` is empty here, the field draws no text over it. The hint
                    // disappears as soon as the field gains focus, before any typing.
                    Text(
                        text = hint,
                        style = if (hintIsExample) Theme.text.displayN else Theme.text.bodyM,
                        color = if (hintIsExample) Theme.colors.dim else Theme.colors.muted,
                    )
                }
                // Fully controlled: the shown text is always `value`, so typing has no visible
                // effect unless the caller's `onValueChange` feeds the new string back in.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .let { if (fieldTestTag != null) it.testTag(fieldTestTag) else it }
                        .onFocusChanged { isFocused = it.isFocused },
                    enabled = enabled,
                    textStyle = Theme.text.bodyM.copy(color = Theme.colors.offBlack),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(Theme.colors.accent),
                )
            }

            // Without an icon, no slot or 4dp padding is added and the input spans the whole row.
            if (trailingIcon != null) {
                // Constrain the trailing slot to the icon's natural width (~24dp).
                Box(
                    modifier = Modifier.padding(start = 4.dp).height(24.dp).widthIn(min = 24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Centred in a slot at least 24dp wide and exactly 24dp tall.
                    trailingIcon()
                }
            }
        }
    }
}
