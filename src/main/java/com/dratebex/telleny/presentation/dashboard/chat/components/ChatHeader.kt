/*
 * Draws the chat screen's top bar. ChatHeader cleans the title and subtitle, joins them into one
 * caption line, and lays out a row of three parts: a leading control, the centred ModeTitleMenu,
 * and either a glass capsule filled by glassPaneContent or a spacer. ModeTitleMenu keeps its own
 * expanded flag, which opens a dropdown of every ChatMode. A choice from that dropdown goes back
 * through onModeSelect. Which right-hand controls appear depends only on the parameters passed in.
 */

package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_header_default_title
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.systemdesign.component.DsIcon
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.glass.GlassPane
import com.dratebex.telleny.systemdesign.glass.GlassTokens
import com.dratebex.telleny.systemdesign.icons.WdTellenyIcons
import com.dratebex.telleny.systemdesign.theme.DebateClay
import com.dratebex.telleny.systemdesign.theme.JudgeSage
import com.dratebex.telleny.systemdesign.theme.StoryStart
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_story
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import io.github.darkryh.spotlight.spotlightTarget
import com.dratebex.telleny.clientchat.generated.resources.chat_memory_gauge_help
import com.dratebex.telleny.clientchat.generated.resources.chat_memory_gauge_label
import com.dratebex.telleny.systemdesign.component.EditorialRingGauge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.foundation.layout.BoxScope
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_help_link
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_help_link_story
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_bubble_a11y
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.stateDescription
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_chat_description
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_story_description
import com.dratebex.telleny.clientchat.generated.resources.chat_mode_switch_wait_current_run

/**
 * Conversation header: the side-bar button (or [leading]), the mode menu with the title line,
 * and, when any of them is shown, one glass capsule holding the memory, canvas and starters
 * controls.
 */
@Composable
fun ChatHeader(
    chatTitle: String?,
    chatSubtitle: String?,
    currentMode: ChatMode,
    onSideBarClick: () -> Unit,
    onCanvasOpen: () -> Unit,
    modifier: Modifier = Modifier,
    onModeSelect: ((ChatMode) -> Unit)? = { },
    modeLocked: Boolean = false,
    memoryRemainingPercent: Int? = null,
    runDurationText: String? = null,
    reduceMotion: Boolean = false,
    onOpenStarters: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    canvasActive: Boolean = false,
    controlSize: Dp = 40.dp
) {
    // remember is keyed on the raw string, so chatTitlePlainText runs again only when chatTitle
    // changes. A null title stays null, which lets the default title apply below.
    val cleanedTitle = remember(chatTitle) { chatTitle?.let(::chatTitlePlainText) }
    val cleanedSubtitle = remember(chatSubtitle) { chatSubtitle?.let(::chatTitlePlainText) }

    // Only a null cleaned title falls back to the default resource string; a cleaned title that is
    // an empty string is used as it is.
    val titlePart = cleanedTitle ?: stringResource(Res.string.chat_header_default_title)
    val subtitlePart = cleanedSubtitle?.takeIf { it.isNotBlank() }
    // In story mode a non-blank subtitle leads the line.
    val secondline = if (currentMode == ChatMode.STORY && !subtitlePart.isNullOrBlank()) {
        // Here the subtitle is known to be non-blank. For example, subtitle "Chapter 2" and title
        // "Dragons" give "Chapter 2 · Dragons".
        listOfNotNull(subtitlePart, titlePart).joinToString(" \u00B7 ")
    } else {
        // listOfNotNull drops a null subtitle, so the line is just "Dragons". With subtitle
        // "Notes" in another mode it reads "Dragons · Notes".
        listOfNotNull(titlePart, subtitlePart).joinToString(" \u00B7 ")
    }
    // Only the top side of the chrome insets from currentSafeArea is applied as padding. Side and
    // bottom insets are left to the caller.
    Column(modifier = modifier
        .fillMaxWidth()
        .windowInsetsPadding(currentSafeArea().chrome.only(WindowInsetsSides.Top))
    ) {
        // The centre Box takes all leftover width through its weight. SpaceBetween therefore only
        // places the left and right parts at the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("chat_header")
                .padding(horizontal = Theme.spacing.base, vertical = 10.dp), // 10dp vertical padding
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A supplied leading composable replaces the menu button entirely, so onSideBarClick
            // is never wired in that case.
            if (leading != null) {
                leading()
            } else {
                GlassIconCircle(
                    content = {
                        DsIcon(
                            icon = WdTellenyIcons.Menu,
                            size = 20.dp,
                            tint = Theme.colors.offBlack
                        )
                    },
                    contentDescription = sideNavContentDescription(),
                    onClick = onSideBarClick
                )
            }

            // Mode menu with the title line, centered in the remaining width.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // When onModeSelect is null or modeLocked is true, the pill still shows the mode
                // and title line but cannot be opened.
                ModeTitleMenu(
                    currentMode = currentMode,
                    secondLine = secondline,
                    onSelect = onModeSelect ?: {},
                    locked = modeLocked
                )
            }

            // The memory part is shown when either a remaining percentage or a run duration is
            // given; both may be present.
            val showMemory = memoryRemainingPercent != null || runDurationText != null
            // Story mode always shows the canvas control, so a story header always has the
            // right-hand capsule.
            val showCanvas = currentMode == ChatMode.STORY
            val showStarters = onOpenStarters != null
            val hasRight = showMemory || showCanvas || showStarters

            if (!hasRight) {
                // Because the centre Box is weighted, an empty right side would push the title off
                // centre toward the right.
                Spacer(Modifier.size(44.dp)) // balances the leading control
            } else {
                // One glass capsule holding the memory, canvas and starters controls.
                val paneShape = CircleShape
                // At the default controlSize of 40dp the capsule is 44dp tall, the same size as
                // the spacer used when no controls are shown.
                GlassPane(
                    modifier = Modifier.height(controlSize + 4.dp),
                    shape = paneShape
                ) {
                    chatHeaderGlassPane(
                        controlSize = controlSize,
                        showMemory = showMemory,
                        memoryRemainingPercent = memoryRemainingPercent,
                        runDurationText = runDurationText.orEmpty(),
                        reduceMotion = reduceMotion,
                        onOpenStarters = onOpenStarters,
                        currentMode = currentMode,
                        showCanvas = showCanvas,
                        canvasActive = canvasActive,
                        onCanvasOpen = onCanvasOpen
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/*
 * Shows the current chat mode with a chevron and a second line of text, and opens a dropdown to
 * switch between Chat and Story. One remembered boolean drives both the dropdown's expanded state
 * and the chevron's rotation. Tapping the header sets it, and dismissing the menu or picking a row
 * clears it. A pick reaches onSelect only when it differs from the current mode and the header is
 * not locked; otherwise the menu just closes.
 */

/**
 * Tappable mode header: tapping the title + chevron opens a dropdown to switch between Chat and
 * Story. [secondLine] is shown below the title.
 */
@Composable
private fun ModeTitleMenu(
    currentMode: ChatMode,
    secondLine: String,
    locked: Boolean,
    onSelect: (ChatMode) -> Unit,
) {
    // Open state belongs to this composable alone: it survives recomposition, but starts as false
    // whenever the header enters composition, so the menu first appears closed.
    val open = remember { mutableStateOf(false) }
    // Both labels are resolved once and reused by the title and the menu rows, so the two always
    // show the same text.
    val chatLabel = stringResource(Res.string.chat_mode_chat)
    val storyLabel = stringResource(Res.string.chat_mode_story)
    // Any mode other than STORY falls back to the chat label, so CHAT shows chatLabel.
    val modeLabel = if (currentMode == ChatMode.STORY) storyLabel else chatLabel

    // The Box gives the DropdownMenu the header column as its anchor.
    Box {
        // Modifier order matters here. clip comes before clickable, so the press ripple stays
        // inside the 14dp rounded shape. padding comes last, so the padded space is part of the
        // tap area. spotlightTarget registers the column under the key chat.mode_switch.
        Column(
            modifier =
                Modifier
                    .spotlightTarget("chat.mode_switch")
                    .widthIn(max = 240.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .clickable(role = Role.Button) { open.value = true }
                    .semantics {
                        // The tappable header's content description is set to secondLine rather
                        // than to the mode label.
                        contentDescription = secondLine
                    }.padding(horizontal = 10.dp, vertical = 2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and chevron sit on one row; maxLines = 1 keeps the label from wrapping.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(
                    text = modeLabel,
                    maxLines = 1,
                    style =
                        TextStyle(
                            color = Theme.colors.offBlack,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = bodyFontFamily(),
                        ),
                )
                // Fixed 3dp gap between the label and the chevron.
                Spacer(Modifier.width(3.dp))
                // The chevron is decorative, so it has no content description. It turns 180
                // degrees while the menu is open and returns to 0 when it closes.
                Icon(
                    imageVector = tellenyDisclosureChevronIcon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp).rotate(if (open.value) 180f else 0f),
                    tint = Theme.colors.muted,
                )
            }
            // Within the 240dp maximum width, a long second line is cut to one line with an
            // ellipsis.
            Text(
                text = secondLine,
                style =
                    TextStyle(
                        color = Theme.colors.dim,
                        fontSize = 12.sp,
                        fontFamily = displayFontFamily(),
                    ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // onDismissRequest is called when the menu is dismissed without a pick. It only closes the
        // menu and never calls onSelect.
        DropdownMenu(
            expanded = open.value,
            onDismissRequest = { open.value = false },
            shape = RoundedCornerShape(18.dp),
            containerColor = Theme.colors.cream,
            border = BorderStroke(1.dp, Theme.colors.border),
        ) {
            // The rows appear in a fixed order, Chat then Story, and reuse the labels resolved
            // above.
            val entries =
                listOf(
                    ChatMode.CHAT to chatLabel,
                    ChatMode.STORY to storyLabel,
                )
            // The row matching currentMode is drawn semibold in emerald and the other in regular
            // offBlack. Tapping the selected row only closes the menu.
            entries.forEach { (value, label) ->
                val selected = value == currentMode
                DropdownMenuItem(
                    text = {
                        Text(
                            text = label,
                            style =
                                TextStyle(
                                    fontSize = 15.sp,
                                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                    fontFamily = displayFontFamily(),
                                    color = if (selected) Theme.colors.emerald else Theme.colors.offBlack,
                                ),
                        )
                    },
                    onClick = {
                        // A locked header keeps the current mode
                        if (!selected && !locked) onSelect(value)
                        open.value = false
                    },
                )
            }
        }
    }
}

/*
 * Renders a compact chat-header control that shows a run duration and a memory-usage ring gauge,
 * either of which may be absent. Tapping it sets a remembered open flag that expands a dropdown
 * showing the same values in larger form, and dismissing the menu clears the flag. The percent is
 * put into one localized help string in two places, the merged accessibility description and the
 * dropdown text, so both use the same wording.
 */

// Memory gauge button of the chat header: a clickable circular gauge with an
// optional run-duration label and a dropdown with details.
@Composable
private fun MemoryButton(
    percent: Int?,
    runDurationText: String?,
    reduceMotion: Boolean,
) {
    // Kept across recompositions but reset when the button leaves the composition; only the click
    // handler and the dismiss callback change it.
    var open by remember { mutableStateOf(false) }
    val help = stringResource(Res.string.chat_memory_gauge_help)
    val label = stringResource(Res.string.chat_memory_gauge_label)

    Box {
        Row(
            Modifier
                .clip(CircleShape)
                .clickable(role = Role.Button) { open = true }
                .semantics(mergeDescendants = true) {
                    // The description reads the duration first, then the filled-in help text. For
                    // example, a duration of "3m 10s" and a percent of 42 give "3m 10s " followed
                    // by the help string with 42 in place of %d. With both values null the
                    // description is empty.
                    contentDescription = buildString {
                        if (runDurationText != null) append(runDurationText)
                        if (percent != null) {
                            // Adds the separator only when a duration was already appended, so a
                            // description with only a percent has no leading space.
                            if (isNotEmpty()) append(' ')
                            // String.replace substitutes every %d in the help string, not just the
                            // first.
                            append(help.replace("%d", percent.toString()))
                        }
                    }
                }
                .padding(horizontal = 9.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (runDurationText != null) {
                Text(
                    runDurationText,
                    maxLines = 1,
                    style = Theme.text.monoStamp.copy(color = Theme.colors.muted),
                )
                // The gap appears only when both the duration and the gauge are shown.
                if (percent != null) Spacer(Modifier.width(6.dp))
            }
            if (percent != null) {
                // With its own label turned off, the gauge shows no number; the percent reaches
                // users only through the description and the dropdown.
                EditorialRingGauge(
                    value = percent,
                    showPercentLabel = false,
                    reduceMotion = reduceMotion,
                )
            }
        }

        DropdownMenu(
            expanded = open,
            onDismissRequest = { open = false },
            shape = RoundedCornerShape(18.dp),
            containerColor = Theme.colors.cream,
            border = BorderStroke(1.dp, Theme.colors.border),
        ) {
            // Capping the width at 320dp makes a long help text wrap instead of widening the menu.
            Column(
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each dropdown section appears only when its value is non-null, matching what the
                // row shows.
                if (runDurationText != null) {
                    Text(label, style = Theme.text.monoStamp.copy(color = Theme.colors.muted))
                    Text(runDurationText, style = Theme.text.h3)
                }
                if (percent != null) {
                    Text(help.replace("%d", percent.toString()), style = Theme.text.monoStamp.copy(color = Theme.colors.ink))
                }
            }
        }
    }
}

/*
 * Keeps the two popup flags of the chat header in Compose mutable state, reading through the
 * read-only State view and writing the value directly, so composables that read a flag recompose
 * when it changes.
 */

// Top-level helpers: read and write functions for the open state of the mode
// title menu and the memory button, a no-op mode change callback, and
// semantics callbacks that set accessibility descriptions for the header.
private fun modeTitleMenuOpen(openDelegate: MutableState<Boolean>): Boolean {
    // Widening to State leaves only the read path, and reading value during composition subscribes
    // the caller to later writes.
    val state: State<Boolean> = openDelegate
    return state.value
}

private fun setModeTitleMenuOpen(openDelegate: MutableState<Boolean>, open: Boolean) {
    // Assigning the same value again does not trigger recomposition, because MutableState compares
    // equal values by default.
    openDelegate.value = open
}

private fun memoryButtonOpen(openDelegate: MutableState<Boolean>): Boolean {
    val state: State<Boolean> = openDelegate
    return state.value
}

private fun setMemoryButtonOpen(openDelegate: MutableState<Boolean>, open: Boolean) {
    openDelegate.value = open
}

// Default mode change callback that does nothing.
private fun ignoreModeChange(mode: ChatMode) = Unit

private fun startersSemantics(startersLabel: String, receiver: SemanticsPropertyReceiver) {
    // The node is announced with startersLabel.
    receiver.contentDescription = startersLabel
}

// Marks the canvas button as selected only while the canvas is active.
private fun canvasSemantics(canvasLabel: String, canvasActive: Boolean, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = canvasLabel
    // When canvasActive is false, selected stays unset rather than false, so the button reports no
    // selection state.
    if (canvasActive) {
        receiver.selected = true
    }
}

/*
 * Renders the chat header's row of up to three circular controls: memory, a starters link and a
 * Story Canvas bubble. Each control is shown or hidden by its own argument, and the function keeps
 * no state of its own. Visibility flags, labels and the active state come in from the caller, and
 * taps go back out only through onOpenStarters and onCanvasOpen.
 */

/**
 * Content of the header's glass pane: the memory, starter-link and story canvas
 * controls laid out in a single row.
 */
@Composable
private fun BoxScope.chatHeaderGlassPane(
    controlSize: Dp,
    showMemory: Boolean,
    memoryRemainingPercent: Int?,
    runDurationText: String,
    reduceMotion: Boolean,
    onOpenStarters: (() -> Unit)?,
    currentMode: ChatMode,
    showCanvas: Boolean,
    canvasActive: Boolean,
    onCanvasOpen: () -> Unit,
) {
    // The row is 4dp taller than a control, so a centered control keeps 2dp above and below it.
    // For example, a controlSize of 40dp gives a 44dp row.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .height(controlSize + 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 1. MEMORY — rendered only when `showMemory` is set.
        if (showMemory) {
            // memoryRemainingPercent is passed on as it is, null included, so MemoryButton decides
            // how a missing percentage is shown.
            MemoryButton(
                percent = memoryRemainingPercent,
                runDurationText = runDurationText.ifEmpty { null },
                reduceMotion = reduceMotion,
            )
        }

        // 2. STARTER-LINK — opens the starters panel. Hidden when the screen passes
        //    a null `onOpenStarters`.
        if (onOpenStarters != null) {
            // The when is used as an expression, so it must cover every ChatMode value. Adding a
            // mode stops compilation here until a label string is chosen for it.
            val startersLabel = stringResource(
                when (currentMode) {
                    ChatMode.CHAT -> Res.string.chat_starter_help_link
                    ChatMode.STORY -> Res.string.chat_starter_help_link_story
                },
            )
            // clip comes before clickable, so the press feedback is cut to the circle instead of
            // the square controlSize bounds.
            Box(
                modifier = Modifier
                    .size(controlSize)
                    .clip(CircleShape)
                    .clickable(role = Role.Button, onClick = onOpenStarters)
                    .semantics { contentDescription = startersLabel }
                    .testTag("chat_starter_link"),
                contentAlignment = Alignment.Center,
            ) {
                // The icon's description is null because the Box's semantics already carry
                // startersLabel, so a screen reader speaks the control once.
                Icon(
                    imageVector = ChromeIcons.stack,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Theme.colors.offBlack,
                )
            }
        }

        // 3. CANVAS BUBBLE — the `canvas` glyph opens the Story Canvas and is
        //    tinted with `accentTint` while the canvas is active.
        if (showCanvas) {
            val canvasLabel = stringResource(Res.string.chat_story_canvas_bubble_a11y)
            // When the canvas is inactive this is the empty Modifier, so the then call below adds
            // nothing and the modifier chain keeps the same order either way.
            val canvasFill =
                if (canvasActive) {
                    Modifier.background(Theme.colors.accentTint)
                } else {
                    Modifier
                }
            // The background from canvasFill is applied after clip, so the accent fill is a circle
            // rather than a square.
            Box(
                modifier = Modifier
                    .size(controlSize)
                    // The "open Story Canvas" spotlight hint anchors on the
                    // bubble's bounds.
                    .spotlightTarget("chat.story_canvas.open")
                    .clip(CircleShape)
                    .then(canvasFill)
                    .clickable(role = Role.Button, onClick = onCanvasOpen)
                    // Accessibility name plus the open state.
                    .semantics {
                        contentDescription = canvasLabel
                        // selected follows canvasActive, the same flag that drives the fill, so
                        // the spoken open state always matches what is drawn.
                        selected = canvasActive
                    }
                    .testTag("chat_story_canvas_header_button"),
                contentAlignment = Alignment.Center,
            ) {
                // The glyph's tint stays offBlack in both states; only the background shows that
                // the canvas is active.
                Icon(
                    imageVector = ChromeIcons.canvas,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Theme.colors.offBlack,
                )
            }
        }
    }
}

/*
 * Builds the dropdown contents for switching a chat between chat and story modes, plus the
 * semantics for the mode title. modeTitleMenuItems renders one ModeMenuItem per ChatMode. Any
 * click closes the menu through the shared menuOpen state, and onModeChange runs only when the
 * picked mode differs from currentMode. While modeSelectionLocked is true, both items are disabled
 * and a note explains why. Each item shows selection twice: an orange icon tint for sighted users
 * and a state description for screen readers.
 */

/**
 * Marks the title as a heading and reports the subtitle as its state, so a screen reader announces
 * the title together with the subtitle text passed in.
 */
internal fun Modifier.modeTitleSemantics(subtitle: String): Modifier =
    semantics {
        heading()
        stateDescription = subtitle
    }

/**
 * The caller owns menuOpen and reads it to show the dropdown, so both items write false to it
 * before any mode callback runs.
 */
@Composable
private fun ColumnScope.modeTitleMenuItems(
    chatLabel: String,
    storyLabel: String,
    currentMode: ChatMode,
    modeSelectionLocked: Boolean,
    menuOpen: MutableState<Boolean>,
    onModeChange: (ChatMode) -> Unit,
) {
    // Tapping CHAT while already in CHAT only closes the menu. This means onModeChange never
    // receives a switch to the current mode.
    ModeMenuItem(
        label = chatLabel,
        description = stringResource(Res.string.chat_mode_chat_description),
        icon = ChromeIcons.chats,
        selected = currentMode == ChatMode.CHAT,
        enabled = !modeSelectionLocked,
        onClick = {
            menuOpen.value = false
            if (currentMode != ChatMode.CHAT) onModeChange(ChatMode.CHAT)
        },
    )
    // Mirrors the CHAT item; only the mode compared, the description and the icon differ.
    ModeMenuItem(
        label = storyLabel,
        description = stringResource(Res.string.chat_mode_story_description),
        icon = ChromeIcons.pencil,
        selected = currentMode == ChatMode.STORY,
        enabled = !modeSelectionLocked,
        onClick = {
            menuOpen.value = false
            if (currentMode != ChatMode.STORY) onModeChange(ChatMode.STORY)
        },
    )
    // Explains why the mode items are disabled while a run is in progress.
    if (modeSelectionLocked) {
        // The width is capped at 260dp so that a long message wraps onto more lines instead of
        // stretching the menu.
        Text(
            text = stringResource(Res.string.chat_mode_switch_wait_current_run),
            style =
                Theme.text.monoStamp.copy(
                    color = Theme.colors.dim,
                ),
            modifier =
                Modifier
                    .widthIn(max = 260.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@Composable
private fun ModeMenuItem(
    label: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The state description is set only on the selected item, so unselected items expose no state
    // and this mark is the only spoken difference between them.
    val selectedSemantics =
        Modifier.semantics {
            if (selected) {
                stateDescription = "\u2713"
            }
        }
    // The enabled flag goes straight to DropdownMenuItem, so a locked item ignores clicks and
    // onClick never runs for it.
    androidx.compose.material3.DropdownMenuItem(
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = 8.dp),
            ) {
                // Only the label dims when the item is disabled. The description below stays muted
                // whether the item is enabled or not.
                Text(
                    text = label,
                    style =
                        TextStyle(
                            fontFamily = bodyFontFamily(),
                            fontSize = 17.sp,
                            color = if (enabled) Theme.colors.offBlack else Theme.colors.dim,
                        ),
                )
                // The smaller 13sp size and muted color keep the description visually below the
                // 17sp label.
                Text(
                    text = description,
                    style =
                        TextStyle(
                            fontFamily = bodyFontFamily(),
                            fontSize = 13.sp,
                            color = Theme.colors.muted,
                        ),
                )
            }
        },
        leadingIcon = {
            androidx.compose.material3.Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (selected) Theme.colors.orangePeel else Theme.colors.charcoalGray,
                modifier = Modifier.size(18.dp),
            )
        },
        enabled = enabled,
        onClick = onClick,
        modifier = selectedSemantics,
    )
}

/*
 * Builds a piece of the chat header's menus: a semantics extension sets an accessibility description
 * from a memory percentage, falling back to a run-duration text. (The mode entry drawn beside it in the
 * first commit is another version of the ModeMenuItem above; it stays in ChatHeader.8.kt, out of the build.)
 */

// Content description of the memory button: the percentage when known, else the run duration.
private fun SemanticsPropertyReceiver.memoryButtonLambda3(
    percent: Int?,
    runDurationText: String?,
    help: String
) {
    // Percent takes priority: with percent 42 and help "Memory" the result is "Memory 42%", even
    // when runDurationText is also non-null.
    contentDescription = when {
        percent != null -> "$help ${percent}%"
        // Reached only when percent is null, so the duration text is used exactly as given,
        // without the help prefix.
        runDurationText != null -> runDurationText
        else -> ""
    }
}
