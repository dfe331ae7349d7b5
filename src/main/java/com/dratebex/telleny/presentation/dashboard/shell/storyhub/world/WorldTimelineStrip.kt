/*
 * The When fly-out's timeline: the "now" chip that returns the map to the present, a play/stop
 * control that walks the map through the chapters, and one row per chapter that scrubs the map to
 * the world as it stood at that chapter. Opening the strip loads the story's structure.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Draws the timeline strip from the current state and sends every tap to the view model: scrubTo
 * for the now chip and chapter rows, togglePlayback for the play control.
 */
@Composable
internal fun WorldTimelineStrip(
    state: WorldUiState,
    viewModel: WorldViewModel,
    modifier: Modifier = Modifier,
) {
    // Keyed on viewModel, so this runs once per view model instance and reads the state of that
    // first composition; it calls openTimeline unless the timeline is already open and the
    // structure is loaded.
    LaunchedEffect(viewModel) { if (!state.timelineOpen || state.structure == null) viewModel.openTimeline() }
    // Chapters of all volumes in one list, in volume order; while structure is null the list is
    // empty and only the now chip is drawn.
    val chapters = state.structure?.volumes.orEmpty().flatMap { it.chapters }
    // One shape shared by the now chip's highlight and each chapter row's highlight, so both look
    // alike.
    val shape = RoundedCornerShape(Theme.shapes.sm)
    Column(
        modifier = modifier.fillMaxWidth().testTag("world_timeline_strip"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
            // The "now" chip is accented while the map shows the present.
            val atNow = state.timelineAnchorId == null
            // Anything in the chip that reads LocalContentColor gets accentDark while at now and
            // ink otherwise.
            CompositionLocalProvider(LocalContentColor provides if (atNow) Theme.colors.accentDark else Theme.colors.ink) {
                // Clicking passes null to scrubTo, the same anchor value that makes atNow true;
                // padding sits after clickable, so the padded area also takes taps.
                Row(
                    Modifier
                        .background(if (atNow) Theme.colors.accentTint else Color.Transparent, shape)
                        .clickable { viewModel.scrubTo(null) }
                        .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
                ) { timelineNowChipLabel() }
            }
            // With no chapters there is nothing to play through, so the control is left out; it
            // shows the stop glyph while state.playing is true.
            if (chapters.isNotEmpty()) {
                Text(
                    text = if (state.playing) "■" else "▶",
                    style = TextStyle(color = Theme.colors.ink, fontSize = 14.sp),
                    modifier = Modifier
                        .testTag("world_timeline_play")
                        .clickable { viewModel.togglePlayback() }
                        .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
                )
            }
        }
        // A row is active only when its id equals timelineAnchorId, so with a null anchor no row
        // is highlighted.
        chapters.forEach { chapter ->
            val active = chapter.id == state.timelineAnchorId
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (active) Theme.colors.accentTint else Color.Transparent, shape)
                    .clickable { viewModel.scrubTo(chapter.id) }
                    .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chapter number is drawn small, muted and in the mono font, ahead of the
                // title.
                Text(
                    text = chapter.number.toString(),
                    style = TextStyle(color = Theme.colors.muted, fontSize = 11.sp, fontFamily = monoFontFamily()),
                )
                // A null title shows as empty text; long titles stay on one line and end in an
                // ellipsis.
                Text(
                    text = chapter.title.orEmpty(),
                    style = TextStyle(
                        color = if (active) Theme.colors.accentDark else Theme.colors.ink,
                        fontSize = 13.sp,
                        fontFamily = bodyFontFamily(),
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
