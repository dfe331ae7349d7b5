/*
 * Shows the chat starter picker, where the user picks a sample premise or story prompt and
 * confirms it to send that prompt into the chat. StarterPicker picks a mode-specific picker. Each
 * picker keeps its own selected id, resolves the localized title and prompt for that selection,
 * and builds a LazyListScope content lambda. StarterPickerHost then wraps that lambda in a bottom
 * sheet or a centered dialog and pins StarterFooter below it. StarterFooter shows the selected
 * title and enables the confirm button only while something is selected. Confirming calls the
 * picker's onSelect, which emits ChatIntent values and then dismisses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_a11y_close
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_action_use_premise
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_action_write_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_dialog_subtitle
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_dialog_subtitle_story
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_dialog_title
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_dialog_title_story
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_expand_more
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_footer_hint
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_section_all
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_section_featured
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialDialog
import com.dratebex.telleny.systemdesign.component.EditorialDialogHeader
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * How many randomly drawn premises the chat starter picker features up front; the rest
 * of [SampleStoryCatalog] sits behind the expand chip.
 */
internal const val SAMPLE_STARTERS_FEATURED = 6

/** Share of the available height the starter list takes in the compact bottom sheet. */
private const val SHEET_LIST_FRACTION = 0.62f

/** Share of the available height the starter list takes in the centered dialog. */
private const val DIALOG_LIST_FRACTION = 0.55f

/** Upper bound for the starter list height in the centered dialog. */
private val DIALOG_LIST_MAX = 460.dp

/**
 * Dispatcher for the starter picker opened from the chat input. Confirming a pick
 * always dismisses the picker afterwards:
 *
 *  - [ChatMode.CHAT]: the picked catalog entry is selected and its localized chat prompt
 *    is sent.
 *  - [ChatMode.STORY]: the picked story prompt of the template named by
 *    [selectedSampleTemplateId] is sent; nothing is shown when that id doesn't resolve
 *    to a template.
 */
@Composable
public fun StarterPicker(
    mode: ChatMode,
    selectedSampleTemplateId: String?,
    onDismiss: () -> Unit,
    onIntent: (ChatIntent) -> Unit,
) {
    // Each branch builds its own onSelect, so the two pickers never need to know about ChatIntent;
    // they only report a model plus the already-resolved prompt text.
    when (mode) {
        // The intents run in a fixed order: the template is selected first, then its prompt is
        // sent, and only then is the picker closed, so the send runs with the template already
        // chosen.
        ChatMode.CHAT -> ChatStarterPicker(
            onDismiss = onDismiss,
            onSelect = { template, localizedPrompt ->
                onIntent(ChatIntent.SelectSampleTemplate(template.id))
                onIntent(ChatIntent.SendMessage(localizedPrompt))
                onDismiss()
            },
        )
        ChatMode.STORY -> {
            // When the id is null or unknown, nothing is composed at all. The host's back handler
            // is then absent too, and this call never invokes onDismiss.
            sampleTemplateById(selectedSampleTemplateId)?.let { template ->
                StoryStarterPicker(
                    template = template,
                    onDismiss = onDismiss,
                    onSelect = { _, localizedPrompt ->
                        onIntent(ChatIntent.SendMessage(localizedPrompt))
                        onDismiss()
                    },
                )
            }
        }
    }
}

/**
 * Featured cards come first in the list, and the remaining catalog is appended only after the
 * expand chip is tapped. Both lists share one selection, and the selection and the expanded flag
 * both survive recreation through rememberSaveable.
 */
@Composable
private fun ChatStarterPicker(
    onDismiss: () -> Unit,
    onSelect: (SampleStoryTemplate, String) -> Unit,
) {
    // The featured premises are a fresh random draw per open, kept in saved state so a
    // configuration change doesn't swap the cards.
    val featuredIds by rememberSaveable {
        mutableStateOf(
            SampleStoryCatalog
                .shuffled()
                .take(SAMPLE_STARTERS_FEATURED)
                .joinToString("\n") { it.id },
        )
    }
    // mapNotNull drops any saved id that no longer resolves to a template, so the featured list
    // can hold fewer than six cards after a restore.
    val featured = remember(featuredIds) { featuredIds.split("\n").mapNotNull(::sampleTemplateById) }
    // The rest keeps catalog order and excludes every featured template, so no template ever
    // appears in both sections. With a catalog of 10 and 6 featured, rest holds 4, which is the
    // count shown on the expand chip.
    val rest = remember(featured) { SampleStoryCatalog.filterNot { it in featured } }
    val featuredLabel = stringResource(Res.string.chat_starter_section_featured)
    val allLabel = stringResource(Res.string.chat_starter_section_all)

    // Single-select state — only one card is selected at a time.
    var selectedId by rememberSaveable { mutableStateOf<String?>(null) }
    // Once set, expanded is never reset here, so the full list stays open for the rest of this
    // picker's lifetime, including across configuration changes.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // selectedId is null until a card is tapped and again after the same card is tapped a second
    // time; sampleTemplateById then yields no selection.
    val selected = remember(selectedId) { sampleTemplateById(selectedId) }
    // The prompt is resolved during composition, so onConfirm sends the text in the current locale
    // rather than looking it up at click time.
    val selectedPrompt = selected?.chatPrompt?.resolve()

    val title = stringResource(Res.string.chat_starter_dialog_title)
    val subtitle = stringResource(Res.string.chat_starter_dialog_subtitle)
    val confirmLabel = stringResource(Res.string.chat_starter_action_use_premise)
    val selectedTitle = selected?.title?.resolve()
    // This does nothing while no card is selected. orEmpty only guards the nullable type;
    // selectedPrompt is non-null whenever selected is.
    val onConfirm: () -> Unit = {
        selected?.let { onSelect(it, selectedPrompt.orEmpty()) }
    }
    // The featured- and all- prefixes keep card keys from clashing with each other and with the
    // expand and section keys, because LazyColumn rejects duplicate keys.
    val content: LazyListScope.() -> Unit = {
        // Featured premises first; the rest get their own section once the expand chip
        // is tapped.
        section(featuredLabel)
        items(featured, key = { "featured-${it.id}" }) { template ->
            PremiseCard(
                template = template,
                selected = template.id == selectedId,
                onSelect = { selectedId = toggleSelection(selectedId, template.id) },
            )
        }
        if (!expanded && rest.isNotEmpty()) {
            // The chip shows only before expanding and only when hidden premises exist, so it
            // never appears when the catalog fits entirely in the featured draw.
            item(key = "expand") {
                ExpandChip(count = rest.size) { expanded = true }
            }
        }
        if (expanded) {
            // This header is added only after expanding; the featured header is always present,
            // even when the featured list is empty.
            section(allLabel)
            items(rest, key = { "all-${it.id}" }) { template ->
                PremiseCard(
                    template = template,
                    selected = template.id == selectedId,
                    onSelect = { selectedId = toggleSelection(selectedId, template.id) },
                )
            }
        }
    }
    StarterPickerHost(
        title = title, subtitle = subtitle, onDismiss = onDismiss,
        confirmLabel = confirmLabel, selectedTitle = selectedTitle,
        onConfirm = onConfirm, content = content,
    )
}

@Composable
private fun StoryStarterPicker(
    template: SampleStoryTemplate,
    onDismiss: () -> Unit,
    onSelect: (SampleStoryPrompt, String) -> Unit,
) {
    val accent = template.accent.toColor()
    val eyebrow = template.eyebrow.resolve()
    // Unlike the chat picker, this selection uses plain remember. It starts empty every time the
    // picker enters composition.
    var selectedId by remember { mutableStateOf<String?>(null) }
    // The lookup is keyed on both the id and the template. If the id no longer matches any of the
    // template's prompts, prompt becomes null, and the footer falls back to its hint with the
    // button disabled.
    val prompt = remember(selectedId, template) {
        template.storyPrompts.firstOrNull { it.id == selectedId }
    }
    val selectedTitle = prompt?.title?.resolve()
    val selectedPrompt = prompt?.storyPrompt?.resolve()

    val title = stringResource(Res.string.chat_starter_dialog_title_story)
    val subtitle = stringResource(Res.string.chat_starter_dialog_subtitle_story)
    val confirmLabel = stringResource(Res.string.chat_starter_action_write_scene)
    // This runs only when a prompt is selected. The SampleStoryPrompt is forwarded alongside its
    // text, although StarterPicker ignores it.
    val onConfirm: () -> Unit = {
        prompt?.let { onSelect(it, selectedPrompt.orEmpty()) }
    }
    val content: LazyListScope.() -> Unit = {
        items(template.storyPrompts, key = { it.id }) { storyPrompt ->
            StarterCard(
                eyebrow = eyebrow,
                title = storyPrompt.title.resolve(),
                description = storyPrompt.storyPrompt.resolve(),
                accent = accent,
                selected = storyPrompt.id == selectedId,
                testTagId = TellenyScreenTags.Chat.starterCard(storyPrompt.id),
                onClick = { selectedId = toggleSelection(selectedId, storyPrompt.id) },
            )
        }
    }
    StarterPickerHost(
        title = title, subtitle = subtitle, onDismiss = onDismiss,
        confirmLabel = confirmLabel, selectedTitle = selectedTitle,
        onConfirm = onConfirm, content = content,
    )
}

/**
 * Tapping the selected card clears the selection, and tapping any other card replaces it. For
 * example, ("a", "a") gives null, ("a", "b") gives "b", and (null, "b") gives "b". This is why at
 * most one card is ever selected.
 */
internal fun toggleSelection(current: String?, tapped: String): String? =
    if (current == tapped) null else tapped

/**
 * One premise card, shared by the featured rows and the full-list rows; [selected]
 * draws it as the active choice.
 */
@Composable
internal fun PremiseCard(
    template: SampleStoryTemplate,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    // Every field is resolved and converted on each recomposition; the test tag is derived from
    // the template id, so each card carries a distinct tag.
    StarterCard(
        eyebrow = template.eyebrow.resolve(),
        title = template.title.resolve(),
        description = template.blurb.resolve(),
        accent = template.accent.toColor(),
        selected = selected,
        testTagId = TellenyScreenTags.Chat.starterCard(template.id),
        onClick = onSelect,
    )
}

/**
 * The centered chip that expands the full premise list — its border animates to the
 * accent colour on hover and its mono label carries the number of hidden premises.
 */
@Composable
private fun ExpandChip(count: Int, onClick: () -> Unit) {
    // The theme colors are captured once per composition and used both as the animation targets
    // and for the label.
    val colors = Theme.colors
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // The animation runs between muted and accent using the theme's fast duration and standard
    // easing. The 0.4 alpha is applied afterwards, so the border stays translucent at both ends
    // and throughout the transition.
    val borderColor =
        animateColorAsState(
            targetValue = if (hovered) colors.accent else colors.muted,
            animationSpec = tween(
                durationMillis = Theme.motion.durationFast,
                easing = Theme.motion.easingStandard,
            ),
            label = "expandChipBorder",
        ).value
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // hoverable and clickable share one interaction source, so the hover flag read above is
        // the one this chip produces. indication = null removes the ripple, which leaves the
        // border animation as the only hover feedback. Because padding comes after clickable, the
        // padded area is part of the tap target.
        Row(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(Theme.shapes.pill))
                .border(BorderStroke(1.dp, borderColor.copy(alpha = 0.4f)), RoundedCornerShape(Theme.shapes.pill))
                .hoverable(interactionSource)
                .pointerHoverIcon(PointerIcon.Hand)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
                .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm)
                .testTag("chat_starter_expand"),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // count is passed as a format argument to the string resource, so the label reflects
            // rest.size at the time of composition.
            Text(
                text = stringResource(Res.string.chat_starter_expand_more, count),
                style = Theme.text.monoTag.copy(fontWeight = FontWeight.Medium),
                color = colors.muted,
            )
        }
    }
}

/**
 * Each section item is keyed by its label, so the featured and all labels must differ or the list
 * would contain a duplicate key.
 */
private fun LazyListScope.section(label: String) {
    // A section header is a single full-width list item rather than a sticky header, so it scrolls
    // away along with its cards.
    item(key = "section-$label") {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.sm),
            style = Theme.text.monoTag.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.muted,
        )
    }
}

/**
 * Centered-dialog width by pane layout: a touch narrower on [PaneLayout.Medium] (520)
 * than on wider layouts (560).
 */
private fun starterDialogWidth(layout: PaneLayout): Dp =
    if (layout == PaneLayout.Medium) 520.dp else 560.dp

/**
 * The shared picker chrome — a bottom sheet on compact layouts, otherwise a centered
 * dialog, one source for BOTH pickers. Dismisses on back; the body is the starter list
 * and the footer holds the confirm button.
 */
@Composable
private fun StarterPickerHost(
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    confirmLabel: String,
    selectedTitle: String?,
    onConfirm: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The layout is read on every composition, so a resize that crosses the Compact boundary swaps
    // the sheet for the dialog (or the reverse) while keeping the same content lambda and footer
    // state.
    val layout = currentPaneLayout()
    val closeLabel = stringResource(Res.string.chat_starter_a11y_close)
    // Back dismisses the picker whenever the host is composed, in both the sheet and the dialog
    // branch, and it does so without confirming a selection.
    PlatformBackHandler(enabled = true, onBack = onDismiss)
    // Compact layouts use the bottom sheet with a height fraction and no cap. Every other layout
    // uses the dialog, which caps the list at DIALOG_LIST_MAX.
    if (layout == PaneLayout.Compact) {
        EditorialBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.testTag("chat_starter_dialog"),
            header = {
                EditorialSheetHeader(
                    title = title,
                    onClose = onDismiss,
                    subtitle = subtitle,
                    closeContentDescription = closeLabel,
                )
            },
            footer = {
                StarterFooter(
                    confirmLabel = confirmLabel,
                    selectedTitle = selectedTitle,
                    onConfirm = onConfirm,
                )
            },
        ) {
            StarterList(
                containerTag = "chat_starter_sheet",
                fraction = SHEET_LIST_FRACTION,
                maxHeight = Dp.Unspecified,
                content = content,
            )
        }
    } else {
        // The requester is remembered so the same instance is handed both to the dialog as its
        // initial focus target and to the header's close button across recompositions.
        val closeFocus = remember {
            FocusRequester()
        }
        // The dialog's maxWidth comes from starterDialogWidth, which gives 520dp on Medium and
        // 560dp on any other non-compact layout.
        EditorialDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier.testTag("chat_starter_dialog"),
            initialFocusRequester = closeFocus,
            maxWidth = starterDialogWidth(layout),
            header = {
                EditorialDialogHeader(
                    title = title,
                    onClose = onDismiss,
                    closeButtonFocusRequester = closeFocus,
                    subtitle = subtitle,
                    closeContentDescription = closeLabel,
                )
            },
            footer = {
                StarterFooter(
                    confirmLabel = confirmLabel,
                    selectedTitle = selectedTitle,
                    onConfirm = onConfirm,
                )
            },
        ) {
            StarterList(
                containerTag = "chat_starter_centered",
                fraction = DIALOG_LIST_FRACTION,
                maxHeight = DIALOG_LIST_MAX,
                content = content,
            )
        }
    }
}

/**
 * The scrollable starter list with a fading scrim overlaid at its bottom edge. The list
 * takes [fraction] of the available height, capped at [maxHeight] unless that is
 * `Dp.Unspecified`.
 */
@Composable
private fun StarterList(
    containerTag: String,
    fraction: Float,
    maxHeight: Dp,
    content: LazyListScope.() -> Unit,
) {
    // The scroll state lives here rather than in the host, so each branch's list has its own
    // state.
    val listState = rememberLazyListState()
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The explicit this refers to the constraint height, because the parameter of the same
        // name would otherwise shadow it. In the dialog, 800dp available times 0.55 gives 440dp.
        val fromMax = this.maxHeight * fraction
        // In the dialog, 440dp stays under the 460dp cap, while 1000dp available gives 550dp,
        // which is capped to 460dp. The sheet passes Unspecified, so 700dp available times 0.62
        // gives 434dp with no cap.
        val listMax = if (maxHeight == Dp.Unspecified) fromMax else minOf(fromMax, maxHeight)
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .height(listMax)
                .testTag(containerTag),
            contentPadding = PaddingValues(bottom = Theme.spacing.lg),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            content = content,
        )
        // The scrim is declared after the list, so it draws on top of the list's bottom edge. It
        // fades from transparent cream to solid cream over the xl spacing. It has no click or
        // scroll modifiers, so it only covers the last visible rows visually.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(Theme.spacing.xl)
                .background(
                    Brush.verticalGradient(
                        listOf(Theme.colors.cream.copy(alpha = 0f), Theme.colors.cream),
                    ),
                ),
        )
    }
}

/**
 * The pinned picker footer — a confirm CTA that is always visible, with the live
 * selection title (or a hint) beside it. The CTA stays disabled until a card is
 * selected.
 */
@Composable
private fun StarterFooter(
    confirmLabel: String,
    selectedTitle: String?,
    onConfirm: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the title or hint take all the width the button leaves, wrapping to two
        // lines before ellipsizing. The dimmer colour marks the hint state.
        Text(
            text = selectedTitle ?: stringResource(Res.string.chat_starter_footer_hint),
            modifier = Modifier.weight(1f),
            style = Theme.text.displayNs,
            color = if (selectedTitle != null) Theme.colors.muted else Theme.colors.dim,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The button's enabled state follows the same null check as the text, so the button is
        // enabled exactly when a title is shown.
        EditorialPrimaryButton(
            label = confirmLabel,
            onClick = onConfirm,
            enabled = selectedTitle != null,
            modifier = Modifier.testTag("chat_starter_confirm"),
        )
    }
}
