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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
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
                    icon = {
                        DsIcon(
                            icon = WdTellenyIcons.Menu,
                            size = 20.dp,
                            tint = Color.White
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
                    onSelect = onModeSelect,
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
                    glassPaneContent(
                        controlSize = controlSize,
                        showMemory = showMemory,
                        memoryRemainingPercent = memoryRemainingPercent,
                        runDurationText = runDurationText,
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

@Composable
private fun ModeTitleMenu(
    currentMode: ChatMode,
    secondLine: String,
    locked: Boolean,
    onSelect: ((ChatMode) -> Unit)?
) {
    val colors = Theme.colors
    // Held per call site with remember. It is set back to false on dismiss or on any item click.
    var expanded by remember { mutableStateOf(false) }
    val pillShape = CircleShape

    Column(
        modifier = Modifier
            .clip(pillShape)
            .background(GlassTokens.Pill.container)
            .then(
                if (onSelect != null && !locked) {
                    // Tapping opens the dropdown only when a callback exists and the mode is not
                    // locked; otherwise no click handler is attached.
                    Modifier.clickable { expanded = true }
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = currentMode.displayName.uppercase(),
                style = Theme.typography.smallMedium,
                color = colors.accent
            )

            // The chevron uses the same condition as the click handler, so it appears exactly when
            // the pill can be opened.
            if (onSelect != null && !locked) {
                DsIcon(
                    icon = WdTellenyIcons.ChevronDown,
                    size = 16.dp,
                    tint = GlassTokens.Pill.onGlass,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
        // The caption is kept to one line and ellipsised, so a long title cannot change the height
        // of the pill.
        Text(
            text = secondLine,
            style = Theme.typography.caption,
            color = GlassTokens.Pill.onGlass.copy(alpha = 0.75f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Locking is checked again here, so a lock that arrives while the menu is open hides it.
        // Because expanded itself stays true, the menu shows again if the lock is lifted without a
        // dismiss.
        DropdownMenu(
            expanded = expanded && onSelect != null && !locked,
            onDismissRequest = { expanded = false }
        ) {
            // Mode identity tints; the selected row carries a check glyph
            // so state is never colour-only.
            ChatMode.all.forEach { mode ->
                val tint = when (mode) {
                    // This when has no else branch, so every ChatMode value needs its own tint
                    // here before the code compiles.
                    ChatMode.STORY -> StoryStart
                    ChatMode.JUDGE -> JudgeSage
                    ChatMode.DEBATE -> DebateClay
                    ChatMode.FREE -> Theme.colors.onSurface
                }
                // The click handler closes the menu before calling onSelect. It calls onSelect
                // even when the chosen mode is already the current one.
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = mode.displayName.uppercase(),
                                style = Theme.typography.captionMedium,
                                color = tint
                            )
                            // Only the current mode gets the checkmark, in that mode's own tint.
                            if (mode == currentMode) {
                                DsIcon(
                                    icon = WdTellenyIcons.Checkmark,
                                    size = 14.dp,
                                    tint = tint,
                                    modifier = Modifier.padding(start = 6.dp)
                                )
                            }
                        }
                    },
                    onClick = {
                        expanded = false
                        onSelect?.invoke(mode)
                    }
                )
            }
        }
    }
}
