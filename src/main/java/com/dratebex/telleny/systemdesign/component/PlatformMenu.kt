/*
 * Shows a list of PlatformMenuItem entries as a menu attached to an anchor, either through a
 * native PlatformMenuPresenter or as an EditorialPopover drawn in the composition.
 * currentPlatformMenuPresenter picks the presenter: an override from LocalPlatformMenuOverride
 * wins, and without one the platform presenter is used. PlatformMenuAnchor uses that choice to
 * take one of two paths. The popover path draws PlatformMenuRow and PlatformMenuSeparator inline.
 * The native path records the anchor's window bounds and, when the menu is expanded, calls show
 * with the items and those bounds from a launched effect.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The null default means no override is set, so the platform presenter is used;
 * PlatformMenuOverride.None and Native let a subtree force the popover or supply its own
 * presenter.
 */
internal val LocalPlatformMenuOverride = staticCompositionLocalOf<PlatformMenuOverride?> { null }

/** Resolves the menu presenter for the current composition; an override from [LocalPlatformMenuOverride] takes precedence. */
@Composable
fun currentPlatformMenuPresenter(): PlatformMenuPresenter? {
    val override = LocalPlatformMenuOverride.current
    // This is called before the when on every composition, whatever the override is, so the
    // composable calls run in the same order each time.
    val platform = rememberPlatformMenuPresenter()
    return when (override) {
        null -> platform
        // Returning null here makes PlatformMenuAnchor use the popover even on a platform that has
        // a native presenter.
        PlatformMenuOverride.None -> null
        is PlatformMenuOverride.Native -> override.presenter
    }
}

/** Adaptive menu primitive: native popup when a presenter is available, popover otherwise. */
@Composable
fun PlatformMenuAnchor(
    expanded: Boolean,
    items: List<PlatformMenuItem>,
    onDismissRequest: () -> Unit,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    menuTestTag: String? = null,
    itemTestTag: ((PlatformMenuItem) -> String)? = null,
    minWidth: Dp = 220.dp,
    maxWidth: Dp = 360.dp,
    itemMinHeight: Dp = 40.dp,
    anchor: @Composable () -> Unit,
) {
    val presenter = currentPlatformMenuPresenter()
    if (presenter == null) {
        Box(modifier = modifier) {
            EditorialPopover(
                expanded = expanded,
                onDismissRequest = onDismissRequest,
                anchor = anchor,
                modifier = if (menuTestTag != null) Modifier.testTag(menuTestTag) else Modifier,
                minWidth = minWidth,
                maxWidth = maxWidth,
                contentHorizontalPadding = 6.dp,
                contentBottomPadding = 6.dp,
            ) {
                // A separatorBefore flag draws the divider above its item, so setting it on the
                // first item puts a divider at the top of the menu.
                items.forEach { item ->
                    if (item.separatorBefore) PlatformMenuSeparator()
                    // The click handler calls onDismissRequest before onSelect, so the menu is
                    // already asked to close when the selection is handled.
                    PlatformMenuRow(
                        item = item,
                        minHeight = itemMinHeight,
                        testTag = itemTestTag?.invoke(item),
                        onClick = {
                            onDismissRequest()
                            onSelect(item.id)
                        },
                    )
                }
            }
        }
        // Returning here keeps the popover path from also creating the bounds state and the
        // launched effect below.
        return
    }

    // rememberUpdatedState lets the launched effect read the latest items and
    // callbacks without restarting when they change.
    val currentItems by rememberUpdatedState(items)
    val currentOnSelect by rememberUpdatedState(onSelect)
    val currentOnDismiss by rememberUpdatedState(onDismissRequest)
    // The bounds stay Rect.Zero until the anchor is first laid out, and show receives whatever
    // bounds were last recorded.
    var anchorBounds by remember { mutableStateOf(Rect.Zero) }

    Box(
        modifier = modifier.onGloballyPositioned { anchorBounds = it.boundsInWindow() },
    ) {
        anchor()
    }

    // Keyed on expanded, so a change to true launches show and a change to false cancels the
    // running effect; when expanded is false the effect returns at once without calling dismiss.
    LaunchedEffect(expanded) {
        if (!expanded) return@LaunchedEffect
        // The items are read once, at launch, so later changes to items do not reach a menu that
        // is already open. The selection goes through currentOnSelect, so the latest lambda is
        // used.
        presenter.show(currentItems, anchorBounds) { id -> currentOnSelect(id) }
        // This runs after show returns, whether or not an item was chosen, so the caller always
        // gets a dismiss request.
        currentOnDismiss()
    }
}

@Composable
private fun PlatformMenuSeparator() {
    // The separator takes 10.5dp in all: 5dp of space, the 0.5dp line, then 5dp more.
    Spacer(Modifier.height(5.dp))
    HorizontalDivider(thickness = 0.5.dp, color = Theme.colors.border)
    Spacer(Modifier.height(5.dp))
}

@Composable
private fun PlatformMenuRow(
    item: PlatformMenuItem,
    minHeight: Dp,
    testTag: String?,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // hoverable and clickable share this source, so the hover state read below reflects pointer
    // events on the whole row.
    val source = remember { MutableInteractionSource() }
    val hovered by source.collectIsHoveredAsState()
    // Selection takes priority over hover: a selected row gets accentTint even when disabled,
    // while a hovered disabled row stays transparent.
    val fill = when {
        item.selected -> colors.accentTint
        hovered && item.enabled -> colors.creamDark
        else -> Color.Transparent
    }

    val backgroundModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = minHeight)
        .clip(shape)
        .background(fill, shape)
        .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)

    Row(
        modifier = backgroundModifier
            // Report the selected state to accessibility services.
            .semantics { selected = item.selected }
            .hoverable(source, enabled = item.enabled)
            .pointerHoverIcon(if (item.enabled) PointerIcon.Hand else PointerIcon.Default)
            .clickable(
                interactionSource = source,
                indication = null,
                enabled = item.enabled,
                onClick = onClick,
            )
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp slot is kept even when no check is drawn, so labels line up across checked and
        // unchecked rows.
        Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.Center) {
            if (item.checkable && item.selected) {
                Icon(
                    imageVector = tellenyCheckIcon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = colors.accent,
                )
            }
        }
        Spacer(Modifier.width(9.dp))
        // The label stays on one line and is cut with an ellipsis when it is wider than the row.
        Text(
            text = item.label,
            style = Theme.typography.bodyMedium,
            color = if (item.enabled) colors.offBlack else colors.dim,
            fontWeight = if (item.selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
