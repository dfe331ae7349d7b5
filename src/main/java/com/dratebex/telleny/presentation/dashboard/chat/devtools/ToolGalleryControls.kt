/*
 * Builds the tool gallery's toolbar and the menus it opens. Every control reads from one
 * ToolGalleryState snapshot and reports a change by passing a `copy` with a single field replaced
 * to `onState`, so the caller owns the state and the toolbar holds none of it. The only local
 * state is which picker menu is open. It is shared by both pickers, so at most one menu is open at
 * a time. GalleryPicker decides whether a menu appears as a bottom sheet or as a popover, and the
 * family index counts specimens against the current mode and phase filters.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat.devtools

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialPopover
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.component.GhostButtonPillTone
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButtonVariant
import com.dratebex.telleny.systemdesign.component.SegmentedOption
import com.dratebex.telleny.systemdesign.component.Switch
import com.dratebex.telleny.systemdesign.component.TellenyIconButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.ThemeSegmentedPicker
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySidebarIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import java.util.Locale

/**
 * Shared by the sidebar toggle icon and the check mark in picker choices, so both icons render at
 * the same size.
 */
private val ToolbarIconSize = 13.dp

/**
 * The tool gallery's toolbar: an optional rail toggle, the view tabs, the column width menu,
 * the theme picker and the filters menu.
 */
@Composable
internal fun ToolGalleryToolbar(
    state: ToolGalleryState,
    onState: (ToolGalleryState) -> Unit,
    familyInPicker: Boolean,
    onToggleRail: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // A single id is shared by both pickers, so opening one replaces the other's id and closes it.
    // It lives in `remember` and not in ToolGalleryState, so it resets when the toolbar leaves
    // composition.
    var open by remember { mutableStateOf<GalleryPickerId?>(null) }

    // The horizontal scroll lets the row overflow on narrow widths instead of squeezing the pills.
    // The padding comes after the scroll, so it scrolls with the content.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .testTag("tool_gallery_toolbar")
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null callback hides both the toggle and the seam after it, so callers without a rail
        // show no stray divider.
        if (onToggleRail != null) {
            TellenyIconButton(
                onClick = onToggleRail,
                modifier = Modifier.testTag("tool_gallery_rail_toggle"),
                variant = IconButtonVariant.Plain,
                size = Theme.spacing.xxxl,
            ) {
                // The content description follows `railOpen`, so it names the action a tap will
                // perform.
                Icon(
                    tellenySidebarIcon,
                    if (state.railOpen) "collapse sidebar" else "expand sidebar",
                    Modifier.size(ToolbarIconSize),
                    Theme.colors.muted,
                )
            }
            ToolbarSeam()
        }
        // Options are keyed by the enum's `name`, and the callback maps back with `valueOf`. The
        // option values must therefore match the enum names exactly, or `valueOf` throws. No
        // remember keys are needed because `entries` never changes.
        val tabOptions = remember { GalleryTab.entries.map { SegmentedOption(it.name, it.label) } }
        ThemeSegmentedPicker(tabOptions, state.tab.name, { value -> onState(state.copy(tab = GalleryTab.valueOf(value))) }, modifier = Modifier.testTag("tool_gallery_view"))
        // Choosing a width only calls `onState` and never `onOpen`, so the menu stays open after a
        // selection until it is dismissed or its chip is tapped again.
        GalleryPicker(
            id = GalleryPickerId.WIDTH,
            open = open,
            onOpen = { open = it },
            label = state.width.label,
            tone = GhostButtonPillTone.Default,
            tag = "tool_gallery_width_menu",
        ) {
            PickerSection("Column width") {
                ColumnWidth.entries.forEach { width ->
                    PickerChoice(
                        label = width.label,
                        detail = width.detail,
                        selected = state.width == width,
                        onClick = { onState(state.copy(width = width)) },
                        modifier = Modifier.testTag(TellenyScreenTags.ToolGallery.width(width.name)),
                    )
                }
            }
        }
        // Uses the same name-based round trip as the tab picker.
        val themeOptions = remember { GalleryTheme.entries.map { SegmentedOption(it.name, it.label) } }
        ThemeSegmentedPicker(themeOptions, state.theme.name, { value -> onState(state.copy(theme = GalleryTheme.valueOf(value))) })

        // The count of settings away from default drives both the label and the tone. For example,
        // 2 gives "Filters · 2" in Accent, and 0 gives plain "Filters" in Default.
        GalleryPicker(
            id = GalleryPickerId.FILTERS,
            open = open,
            onOpen = { open = it },
            label = filtersLabel(state.settingsAwayFromDefault),
            tone = if (state.settingsAwayFromDefault > 0) GhostButtonPillTone.Accent else GhostButtonPillTone.Default,
            tag = "tool_gallery_filters_menu",
        ) {
            // The family index appears inside this menu only when `familyInPicker` is true.
            if (familyInPicker) {
                PickerSection("Family") {
                    ToolGalleryFamilyIndex(state = state, onState = onState)
                }
            }
            // "All" stores a null mode, which the family counts treat as no mode restriction.
            PickerSection("Mode") {
                PickerChoice(
                    label = "All",
                    detail = "Both agent surfaces",
                    selected = state.mode == null,
                    onClick = { onState(state.copy(mode = null)) },
                )
                // Lowercasing with Locale.ROOT keeps the labels the same whatever the device
                // locale is.
                ChatMode.entries.forEach { mode ->
                    PickerChoice(
                        label = mode.name.lowercase(Locale.ROOT),
                        detail = null,
                        selected = state.mode == mode,
                        onClick = { onState(state.copy(mode = mode)) },
                    )
                }
            }
            // Phase has no null choice, so exactly one PhaseFilter entry is always marked as
            // selected.
            PickerSection("Phase") {
                PhaseFilter.entries.forEach { phase ->
                    PickerChoice(
                        label = phase.label,
                        detail = null,
                        selected = state.phase == phase,
                        onClick = { onState(state.copy(phase = phase)) },
                    )
                }
            }
            PickerSection("Payload") {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Show payload", color = Theme.colors.offBlack, style = Theme.text.bodyS)
                        Text(
                            "The tool_event envelope under each specimen — what a card actually has to work with.",
                            color = Theme.colors.muted,
                            style = Theme.text.bodyXs,
                        )
                    }
                    // The switch writes `showPayload` straight into a copied state, like every
                    // other control here.
                    Switch(checked = state.showPayload, onCheckedChange = { onState(state.copy(showPayload = it)) })
                }
            }
        }
    }
}

/**
 * The family index: one row for every specimen, then one row per [SpecimenGroup], each with
 * the number of specimens that pass the mode and phase filters.
 */
@Composable
internal fun ToolGalleryFamilyIndex(
    state: ToolGalleryState,
    onState: (ToolGalleryState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The counts answer to the independent facets the index itself is subject to — but NOT
    // to its own selection. Filtering by family must never zero every other family's count.
    val counts = remember(state.mode, state.phase) {
        // The counts are recomputed only when mode or phase changes. Groups with no passing
        // specimen are absent from the map, not present with zero.
        ToolCallSpecimens.all
            .filter { specimen ->
                (state.mode == null || state.mode in specimen.modes) &&
                    state.phase.admits(specimen)
            }
            .groupingBy { it.group }
            .eachCount()
    }
    Column(modifier = modifier.testTag("tool_gallery_family_index")) {
        // Because each specimen lands under exactly one group key, the sum of the values equals
        // the number of specimens passing the mode and phase filters. Selecting this row clears
        // the group filter by setting it to null.
        FamilyRow(
            title = "Everything",
            count = counts.values.sum(),
            selected = state.group == null,
            onClick = { onState(state.copy(group = null)) },
            modifier = Modifier.testTag(TellenyScreenTags.ToolGallery.family("ALL")),
        )
        // Iterating every SpecimenGroup entry, not the map, keeps empty groups visible with a
        // count of 0 through the `?: 0` fallback.
        SpecimenGroup.entries.forEach { group ->
            FamilyRow(
                title = group.title,
                count = counts[group] ?: 0,
                selected = state.group == group,
                onClick = { onState(state.copy(group = group)) },
                modifier = Modifier.testTag(TellenyScreenTags.ToolGallery.family(group.name)),
            )
        }
    }
}

/**
 * The background is applied before `clickable` and the padding after it. The tint and the tap
 * target therefore cover the whole padded row, clipped to RowShape.
 */
@Composable
private fun FamilyRow(
    title: String,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(if (selected) Theme.colors.accentTint else Color.Transparent, RowShape)
                .clickable(onClick = onClick)
                .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // Long family titles wrap onto a second line before they are ellipsized.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Theme.colors.offBlack,
            style = Theme.text.bodyS,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The count is shown in muted when selected and in dim otherwise, so the selected row's
        // number stands out slightly against the accent tint.
        Text(
            text = count.toString(),
            color = if (selected) Theme.colors.muted else Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
}

/**
 * The ColumnScope receiver restricts this to column contexts. The label and the section's choices
 * stack in the caller's column, not in a nested one.
 */
@Composable
private fun ColumnScope.PickerSection(
    label: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Text(
        text = label,
        modifier = Modifier.padding(start = Theme.spacing.md, top = Theme.spacing.sm, bottom = Theme.spacing.xs),
        color = Theme.colors.dim,
        style = Theme.text.monoLabel,
    )
    content()
}

/**
 * Shares FamilyRow's tinted, fully clickable row layout, and adds an optional detail line and a
 * trailing check mark.
 */
@Composable
private fun PickerChoice(
    label: String,
    detail: String?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(if (selected) Theme.colors.accentTint else Color.Transparent, RowShape)
                .clickable(onClick = onClick)
                .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(label, color = Theme.colors.offBlack, style = Theme.text.bodyS)
            if (detail != null) {
                Text(detail, color = Theme.colors.muted, style = Theme.text.bodyXs)
            }
        }
        // The check has no content description, so the label text alone describes the choice for
        // accessibility.
        if (selected) {
            Icon(tellenyCheckIcon, contentDescription = null, modifier = Modifier.size(ToolbarIconSize), tint = Theme.colors.accent)
        }
    }
}

/**
 * A picker chip that toggles its menu open and closed. On a compact layout the chip is drawn
 * inline and the menu is shown as an [EditorialBottomSheet]; otherwise the menu is an
 * [EditorialPopover] anchored to the chip.
 */
@Composable
private fun GalleryPicker(
    id: GalleryPickerId,
    open: GalleryPickerId?,
    onOpen: (GalleryPickerId?) -> Unit,
    label: String,
    tone: GhostButtonPillTone,
    tag: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A picker is expanded only when the shared id equals its own. Any other picker's id, or null,
    // means it is closed.
    val expanded = open == id
    val chip =
        @Composable {
            // Tapping toggles the menu. If this picker is open the shared id is cleared; otherwise
            // it becomes this id, which also closes any other open picker.
            GhostButtonPill(
                label = label,
                onClick = { onOpen(if (expanded) null else id) },
                modifier = Modifier.testTag(tag),
                tone = tone,
                trailingIcon = tellenyDisclosureChevronIcon,
            )
        }
    // On a compact layout the chip is drawn inline and a bottom sheet is shown next to it.
    // Otherwise the popover draws the chip as its anchor. Dismissing either form clears the shared
    // id.
    if (currentPaneLayout() == PaneLayout.Compact) {
        chip()
        if (expanded) {
            EditorialBottomSheet(onDismissRequest = { onOpen(null) }, content = content)
        }
    } else {
        EditorialPopover(
            expanded = expanded,
            onDismissRequest = { onOpen(null) },
            anchor = chip,
            content = content,
        )
    }
}

@Composable
private fun ToolbarSeam() {
    // Draws a 1dp vertical divider, as tall as `spacing.xl`, in the border colour.
    Spacer(Modifier.width(1.dp).height(Theme.spacing.xl).background(Theme.colors.border))
}

/**
 * Used by FamilyRow and PickerChoice for both the selection tint and its clip, so the two kinds of
 * rows match.
 */
private val RowShape = RoundedCornerShape(8.dp)

/**
 * Returns "Filters" for 0 and "Filters · n" otherwise, for example "Filters · 3" for 3.
 */
private fun filtersLabel(active: Int): String = if (active == 0) "Filters" else "Filters · $active"
