/*
 * Small controls: a sized icon, a picker chip, a text action, the search field with its trailing
 * toggle.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/** An [icon] drawn at a fixed [size]. */
@Composable
fun DsIcon(
    icon: ImageVector,
    size: Dp,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // The size comes after the caller's modifier, so a size the caller already set wins and this
    // one is fitted inside it. contentDescription is null, so the icon carries no spoken label.
    Icon(imageVector = icon, contentDescription = null, modifier = modifier.size(size), tint = tint)
}

/** A pill the user picks one of; the selected one takes the accent wash. */
@Composable
fun EditorialPickerChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // One ink for the whole chip, accentDark when selected and muted otherwise, provided through
    // LocalContentColor so icons and text the caller puts in the row pick it up.
    val ink = if (selected) Theme.colors.accentDark else Theme.colors.muted
    CompositionLocalProvider(LocalContentColor provides ink) {
        // Clip, fill and border come before clickable so the ripple stays inside the pill, and
        // padding comes last so the inset counts as touch area. Role.RadioButton marks the chip as
        // one choice among several.
        Row(
            modifier = modifier
                .clip(shape)
                .background(if (selected) Theme.colors.accentTint else Theme.colors.paper, shape)
                .border(1.dp, if (selected) Theme.colors.accentBorder else Theme.colors.border, shape)
                .clickable(role = Role.RadioButton, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/** An underlined accent text action. */
@Composable
fun EditorialTextButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Padding after clickable makes the vertical inset part of the tap area. When enabled is
    // false, clicks are ignored and the label turns dim but stays underlined.
    Text(
        text = label,
        modifier = modifier
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(vertical = Theme.spacing.xs),
        style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline),
        color = if (enabled) Theme.colors.accentDark else Theme.colors.dim,
    )
}

/** A one-line search field on paper with optional icon slots at both ends. */
@Composable
fun EditorialSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    testTag: String? = null,
) {
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Typed text and placeholder share this style, so the hint has the same size and baseline as
    // the text that replaces it.
    val textStyle = Theme.text.bodyM.copy(color = Theme.colors.offBlack)
    // The test tag is added only when one is given. The decoration row, not the field, draws the
    // paper box, so its minimum height and 12dp side inset wrap the text.
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .fillMaxWidth()
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        singleLine = true,
        textStyle = textStyle,
        cursorBrush = SolidColor(Theme.colors.accent),
        decorationBox = { field ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = Theme.spacing.huge)
                    .clip(shape)
                    .background(Theme.colors.paper, shape)
                    .border(1.dp, Theme.colors.border, shape)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingIcon != null) {
                    // Dim ink and an 18dp centred box give leading icons of any size the same
                    // slot.
                    CompositionLocalProvider(LocalContentColor provides Theme.colors.dim) {
                        Box(modifier = Modifier.size(18.dp), contentAlignment = Alignment.Center) { leadingIcon() }
                    }
                }
                // weight(1f) gives the text all leftover width and pushes the trailing slot to the
                // end.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // Keyed on the query, not on focus: the hint stays while the field is focused
                    // but empty, and goes with the first character.
                    if (query.isEmpty()) {
                        Text(text = placeholder, style = textStyle, color = Theme.colors.dim, maxLines = 1)
                    }
                    // Drawn after the placeholder so the text and cursor sit on top;
                    // BasicTextField requires the decoration box to call this exactly once.
                    field()
                }
                // The trailing slot gets no box or ink, so its content sizes and colours itself.
                trailingIcon?.invoke()
            }
        },
    )
}

/** A toggle inside a search field's trailing slot; [active] gives it the accent wash. */
@Composable
fun EditorialSearchFieldTrailingButton(
    active: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.md)
    // Transparent until active, then the accent wash. The padding sits inside clickable, adding
    // 4dp of touch area on each side, and Role.Switch marks the button as a toggle.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (active) Theme.colors.accentTint else Color.Transparent, shape)
            .clickable(role = Role.Switch, onClick = onClick)
            .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
