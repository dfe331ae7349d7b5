/*
 * Checkbox and filter chip in the design system's colours, drawn by Material 3.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.material3.Checkbox as MaterialCheckbox
import androidx.compose.material3.FilterChip as MaterialFilterChip

/**
 * Material 3 checkbox with an accent box and a paper tick when checked, and a dim outline when
 * not. Passing null for onCheckedChange makes the box not clickable on its own, for rows that
 * toggle it from their own click handler.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = Theme.colors.accent,
        uncheckedColor = Theme.colors.dim,
        checkmarkColor = Theme.colors.paper,
    ),
) {
    MaterialCheckbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}

/**
 * Material 3 filter chip: paper with a muted label and icons, switching to the accent wash with an
 * accentDark label and icons when selected. The border default is computed from selected on each
 * call, so it follows the selection; an explicit border replaces it and stays fixed.
 */
@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(
        containerColor = Theme.colors.paper,
        labelColor = Theme.colors.muted,
        iconColor = Theme.colors.muted,
        selectedContainerColor = Theme.colors.accentTint,
        selectedLabelColor = Theme.colors.accentDark,
        selectedLeadingIconColor = Theme.colors.accentDark,
        selectedTrailingIconColor = Theme.colors.accentDark,
    ),
    border: BorderStroke? = tellenyFilterChipBorder(selected),
) {
    // Every argument passes through unchanged. With enabled false, Material uses its disabled
    // colours and ignores clicks.
    MaterialFilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        border = border,
    )
}

/** The hairline of a filter chip: accent border when selected, the plain border otherwise. */
@Composable
fun tellenyFilterChipBorder(selected: Boolean): BorderStroke =
    BorderStroke(1.dp, if (selected) Theme.colors.accentBorder else Theme.colors.border)
