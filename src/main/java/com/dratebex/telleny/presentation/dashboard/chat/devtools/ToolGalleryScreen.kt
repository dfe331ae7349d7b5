/*
 * Shows a testing-only gallery of tool-call cards built from fixed fake specimens, drawn by the
 * same composables the chat uses. The screen reads the session once to decide between the gallery
 * and a locked notice. All gallery choices live in one saveable state value that every child
 * receives, and children write changes back as a whole new value through onState. That state
 * decides the optional family rail, the masthead count, the toolbar, and whether the specimens
 * appear in a grid of frames or a single transcript stream, under the app theme or a forced light
 * or dark one.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolBatchMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.ChatStreamColumn
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TopBar
import com.dratebex.telleny.systemdesign.theme.AppTheme
import com.dratebex.telleny.systemdesign.theme.Theme

import org.koin.compose.koinInject

/**
 * Tool-call gallery — the testing-account-only screen that renders every tool-call state from
 * fake payloads, through the production composables.
 *
 * Two presentations of one catalog. **Catalog** sits each state in its own frame; **Transcript**
 * strings every state into one scroll so intra-batch and inter-message spacing can be read.
 *
 * On an expanded layout an index of families runs down a left rail beside the specimens; on a
 * narrow one the rail is not drawn and the specimens take the whole width.
 *
 * [ChatToolMessage] / [ChatToolBatchMessage] take no width, so the card's width is set on the box
 * around it: the specimen frame.
 *
 * Gated by [AuthUser.canUseTestingTools][com.dratebex.telleny.feature.auth.domain.AuthUser.canUseTestingTools].
 * Payloads are fake and fixed, so the screen needs no story.
 */
private const val SPECIMEN_STORY_ID = "00000000-0000-4000-8000-000000000000"

/**
 * The rail is exactly this wide and only appears on expanded layouts while railOpen is set; the
 * specimens column gets whatever width is left.
 */
private val GROUP_RAIL_WIDTH = 260.dp

/** Cap for the fill-the-width card and transcript column. */
private val MAX_FILL_WIDTH = 1200.dp
/**
 * Width the specimen frame adds around its card. It is used both for the frame's width and for the
 * grid's minimum cell size, so a cell is never narrower than a framed card: a 360dp card gives
 * 384dp frames and cells at least 384dp wide.
 */
private val SPECIMEN_FRAME_CHROME = 24.dp

/**
 * Entry point. It needs a SessionStorage from Koin and chooses between the gallery and the locked
 * notice under a shared top bar.
 */
@Composable
fun ToolGalleryScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val sessionStorage = koinInject<SessionStorage>()
    // The flow starts from null, so until the first auth info arrives, allowed is false and the
    // locked notice is shown, even to testing accounts.
    val authInfo by sessionStorage.observeAuthInfo().collectAsState(initial = null)
    // Only an explicit true passes; a missing auth info, a missing user or a false flag all lock
    // the screen.
    val allowed = authInfo?.user?.canUseTestingTools == true

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                title = "Tool call gallery",
                onBack = onBack,
                backContentDescription = "Back",
            )
            if (allowed) ToolGalleryContent() else LockedNotice()
        }
    }
}

/** Shown instead of the gallery to accounts that may not use testing tools. */
@Composable
private fun LockedNotice() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("tool_gallery_locked"),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .padding(Theme.spacing.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            Text(
                text = "This page is for testing accounts.",
                color = Theme.colors.offBlack,
                style = Theme.text.displayS,
            )
            Text(
                text = "It shows every state a tool call can render, drawn from fake data. " +
                    "Nothing here reads or writes a story.",
                color = Theme.colors.muted,
                style = Theme.text.bodyS,
            )
        }
    }
}

@Composable
private fun ToolGalleryContent() {
    // The saver must cover every field of the state, or that field resets when the activity is
    // recreated.
    var state by rememberSaveable(stateSaver = ToolGalleryStateSaver) {
        mutableStateOf(ToolGalleryState())
    }
    val paneLayout = currentPaneLayout()
    // Only the two expanded layouts count as railed; every other layout is handled as narrow.
    val railed = paneLayout == PaneLayout.ExpandedPointer || paneLayout == PaneLayout.ExpandedTouch

    Row(modifier = Modifier.fillMaxSize()) {
        // A fixed-width column that scrolls independently of the specimens. On a narrow layout it
        // is not drawn at all.
        if (railed && state.railOpen) {
            // width comes before fillMaxSize, so the rail stays at the fixed width and fillMaxSize
            // only stretches it to full height.
            Column(
                modifier = Modifier
                    .width(GROUP_RAIL_WIDTH)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Theme.spacing.sm),
            ) {
                ToolGalleryFamilyIndex(state, onState = { state = it })
            }
            // The hairline belongs to the rail and disappears with it.
            VerticalHairline()
        }
        // In a Row without weights, this column is measured after the rail and fills only the
        // width that remains.
        Column(modifier = Modifier.fillMaxSize()) {
            GalleryMasthead(state)
            ToolGalleryToolbar(
                state = state,
                onState = { state = it },
                familyInPicker = !railed,
                onToggleRail = if (railed) {
                    { state = state.copy(railOpen = !state.railOpen) }
                } else {
                    null
                },
            )
            Divider(paddingStart = 0.dp)
            // weight gives the specimens the height left below the masthead, toolbar and divider,
            // so the lazy list or grid inside gets a bounded height.
            GallerySpecimens(state = state, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * What is being looked at, and how much of the catalog survives the current scope. It sits above
 * the specimens, so it stays visible however far down the grid you have scrolled.
 */
@Composable
private fun GalleryMasthead(state: ToolGalleryState) {
    // The keys must name every field that visible() reads, or the count shown here goes stale when
    // another field changes.
    val visible = remember(state.group, state.mode, state.phase) { state.visible().size }
    val total = ToolCallSpecimens.all.size
    // A null group means no family is chosen, so the whole-catalog blurb is shown.
    val blurb = state.group?.blurb ?: "Every tool-call state, from fake payloads, through the production cards."

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("tool_gallery_masthead")
            .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With all 40 of 40 showing, this reads "40 specimens"; filtered to 12, it reads "12 of
        // 40".
        Text(
            text = if (visible == total) "$total specimens" else "$visible of $total",
            color = Theme.colors.muted,
            style = Theme.text.monoLabel,
        )
        Text(
            text = blurb,
            modifier = Modifier.weight(1f),
            color = Theme.colors.dim,
            style = Theme.text.bodyS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/** The specimens, painted under the chosen theme: the app's own, or forced light or dark. */
@Composable
private fun GallerySpecimens(state: ToolGalleryState, modifier: Modifier = Modifier) {
    // Keyed the same way as the masthead, so the count and the drawn specimens come from the same
    // filtering.
    val specimens = remember(state.group, state.mode, state.phase) { state.visible() }
    // The body is built once and invoked inside each theme branch. Because the cream background is
    // read inside the lambda, it resolves under whichever theme wraps it.
    val body: @Composable () -> Unit = {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Theme.colors.cream)
                .testTag("tool_gallery_catalog"),
        ) {
            // The tab only changes the layout; both tabs receive the same filtered list.
            when (state.tab) {
                GalleryTab.CATALOG -> SpecimenGrid(specimens, state)
                GalleryTab.TRANSCRIPT -> SpecimenStream(specimens, state)
            }
        }
    }
    // APP draws under the surrounding theme without wrapping; LIGHT and DARK force the theme for
    // the specimens only, leaving the chrome above unchanged.
    when (state.theme) {
        GalleryTheme.APP -> body()
        GalleryTheme.LIGHT -> AppTheme(darkTheme = false) { body() }
        GalleryTheme.DARK -> AppTheme(darkTheme = true) { body() }
    }
}

@Composable
private fun SpecimenGrid(specimens: List<ToolCallSpecimen>, state: ToolGalleryState) {
    // A null width means cards fill their column.
    val cardWidth = state.width.width
    // Filling cards get a single full-width column. A fixed card width turns into a minimum cell
    // size, so the grid fits as many frames across as the window allows.
    val cells = if (cardWidth == null) {
        StaggeredGridCells.Fixed(1)
    } else {
        // Adaptive fills the space rather than padding it: as the window widens, more specimens
        // fit beside the first.
        StaggeredGridCells.Adaptive(cardWidth + SPECIMEN_FRAME_CHROME)
    }
    LazyVerticalStaggeredGrid(
        columns = cells,
        modifier = Modifier
            .fillMaxSize()
            .testTag("tool_gallery_column"),
        contentPadding = PaddingValues(Theme.spacing.md),
        verticalItemSpacing = Theme.spacing.md,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
    ) {
        // Keys are specimen ids, so ids must be unique across the catalog; Compose lazy layouts
        // reject duplicate keys.
        items(specimens, key = { it.id }) { specimen ->
            SpecimenFrame(specimen, state.showPayload, cardWidth)
        }
    }
}

@Composable
private fun SpecimenStream(specimens: List<ToolCallSpecimen>, state: ToolGalleryState) {
    // An unset card width falls back to the fill cap, so transcript messages never spread wider
    // than MAX_FILL_WIDTH.
    ChatStreamColumn(
        modifier = Modifier.testTag("tool_gallery_column"),
        maxContentWidth = state.width.width ?: MAX_FILL_WIDTH,
        contentHorizontalPadding = Theme.spacing.sm,
    ) {
        transcript(specimens)
    }
}

/**
 * The whole gallery, one state after another, through the production renderers. A virtualised
 * list keeps it cheap to scroll: every specimen's rows are present, but only those near the viewport
 * are composed.
 */
private fun LazyListScope.transcript(specimens: List<ToolCallSpecimen>) {
    // Each row is paired with the id of its specimen, so keys stay distinct when two specimens
    // reuse the same row keys.
    val rows = specimens.flatMap { specimen -> specimen.rows().map { specimen.id to it } }
    // A specimen with id "batch-2" and a row key "m1" gives the key "batch-2/m1". Row keys must
    // still be unique within one specimen.
    items(
        items = rows,
        key = { (id, row) -> "$id/${row.rowKeyOrIndex()}" },
    ) { (_, row) ->
        SpecimenRow(row)
    }
}

/**
 * One specimen in its own frame: id, title, what to judge.
 *
 * [cardWidth] is the width of the card; the production cards take none, so it lives on this
 * surrounding box rather than on the card. Unset, the frame fills the column; set, it is that
 * width plus the frame's chrome.
 */
@Composable
private fun SpecimenFrame(specimen: ToolCallSpecimen, showPayload: Boolean, cardWidth: Dp?) {
    // The frame is as wide as the card it holds plus its chrome. When the card fills the column
    // there is no card width to inherit, so the frame fills too.
    val frameWidth = cardWidth?.let { it + SPECIMEN_FRAME_CHROME }
    // With a 360dp card, the frame is fixed at 384dp. With no card width, the frame takes the full
    // width of its grid cell.
    val frameSizing = if (frameWidth != null) Modifier.width(frameWidth) else Modifier.fillMaxWidth()
    Column(
        modifier = frameSizing
            .clip(RoundedCornerShape(Theme.shapes.md))
            .border(1.dp, Theme.colors.borderSoft, RoundedCornerShape(Theme.shapes.md))
            .background(Theme.colors.paper)
            .padding(Theme.spacing.md)
            .testTag(TellenyScreenTags.ToolGallery.specimen(specimen.id)),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        Text(text = specimen.id, color = Theme.colors.dim, style = Theme.text.monoStamp)
        Text(text = specimen.title, color = Theme.colors.offBlack, style = Theme.text.displayS)

        // A blank or whitespace-only note draws nothing, so no empty gap is left.
        if (specimen.note.isNotBlank()) {
            Text(text = specimen.note, color = Theme.colors.muted, style = Theme.text.bodyS)
        }

        Divider(paddingStart = 0.dp)

        // Left-aligned. A fixed width stops at that width; otherwise the card is bounded and
        // fills the frame.
        val cardSizing = (if (cardWidth != null) Modifier.width(cardWidth) else Modifier.widthIn(max = MAX_FILL_WIDTH).fillMaxWidth())
        // The rows are stacked with no added arrangement, so any gap between them comes from the
        // row composables themselves.
        Column(
            modifier = cardSizing
                .clip(RoundedCornerShape(Theme.shapes.sm))
                .background(Theme.colors.cream)
                .testTag(TellenyScreenTags.ToolGallery.card(specimen.id)),
        ) {
            specimen.rows().forEach { row -> SpecimenRow(row) }
        }

        // The payload comes after the card and only appears when the toolbar's payload switch is
        // on.
        if (showPayload) PayloadBlock(specimen)
    }
}

/** One row as both tabs draw it: the same two calls, so the two tabs cannot drift apart. */
@Composable
private fun SpecimenRow(row: RenderMessageRow) {
    // A Single row whose message is not a ToolMessage draws nothing here, so it leaves no visible
    // trace in either tab.
    when (row) {
        is RenderMessageRow.Single -> {
            val message = row.message
            if (message is MessageUiModel.ToolMessage) {
                // The fixed story id and the empty callbacks mean taps inside the card change
                // nothing, and repeatCount is passed through as the row carries it.
                ChatToolMessage(
                    message,
                    SPECIMEN_STORY_ID,
                    {},
                    {},
                    row.repeatCount,
                )
            }
        }
        is RenderMessageRow.ToolBatch -> {
            // A batch row goes whole to the batch card, which receives the same story id and empty
            // callbacks.
            ChatToolBatchMessage(
                row,
                SPECIMEN_STORY_ID,
                {},
                {},
            )
        }
    }
}

/**
 * What the specimen renders *from*: the raw payload of each tool message. Nothing is drawn when no
 * message carries one.
 */
@Composable
private fun PayloadBlock(specimen: ToolCallSpecimen) {
    // Only tool messages with a parsed payload contribute, one string each, in message order;
    // other messages are skipped rather than shown as blank lines.
    val payloads = specimen.messages
        .filterIsInstance<MessageUiModel.ToolMessage>()
        .mapNotNull { it.tool.parsedPayload?.raw?.toString() }
    // Returning early draws no empty tinted box when there is nothing to show.
    if (payloads.isEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Theme.shapes.sm))
            .background(Theme.colors.creamDark)
            .padding(Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // Each payload line has its own remembered scroll state, so scrolling one line sideways
        // does not move the others.
        payloads.forEach { payload ->
            // JSON on one line, scrolled sideways when it is wide.
            Text(
                text = payload,
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
                softWrap = false,
            )
        }
    }
}

/** A 1dp vertical rule in the border colour. */
@Composable
private fun VerticalHairline() {
    // width comes before fillMaxSize, so the rule stays 1dp wide and only stretches to the full
    // height of the row.
    Box(
        modifier = Modifier
            .width(1.dp)
            .fillMaxSize()
            .background(Theme.colors.border),
    )
}

/**
 * Returns the row's own key for either subtype; the transcript puts it after the specimen id to
 * build the lazy item key.
 */
private fun RenderMessageRow.rowKeyOrIndex(): String = when (this) {
    is RenderMessageRow.Single -> key
    is RenderMessageRow.ToolBatch -> key
}
