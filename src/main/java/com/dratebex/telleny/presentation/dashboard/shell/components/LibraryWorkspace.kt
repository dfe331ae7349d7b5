/*
 * Shows the story library in a compact or a wide layout, depending on the current pane size, and
 * asks for confirmation before a story is deleted. Both layouts receive the same callbacks, but
 * their delete actions only record the chosen story in one shared state held here. While that
 * state is set, a confirmation dialog is drawn above the layout. Only confirming that dialog calls
 * the caller's delete handler.
 */

package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_body
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_cancel
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_confirm
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_title
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.storyDisplayTitle
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.PanelLeft
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_masthead_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_masthead_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_title
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_empty_cta
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_empty_line
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_error
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_loading
import com.dratebex.telleny.systemdesign.component.EmptyState
import androidx.compose.foundation.clickable
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.presentation.dashboard.chat.getStoryChapterChipIcon
import com.dratebex.telleny.presentation.dashboard.chat.storyChapterChipLabel
import com.dratebex.telleny.presentation.dashboard.chat.getStoryVolumeChipIcon
import com.dratebex.telleny.presentation.dashboard.chat.storyVolumeChipLabel
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_artifacts
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_characters
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_cultures
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_events
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_locations
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_organizations
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_rules
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_entity_timelines
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_no_world_elements
import org.jetbrains.compose.resources.pluralStringResource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_delete_story_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_no_progress
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_no_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_open_chat_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_open_story_settings_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_publish_volume_a11y
import com.dratebex.telleny.core.presentation.dashboardReadableRelativeDate
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Cog
import compose.icons.fontawesomeicons.solid.Compass
import compose.icons.fontawesomeicons.solid.TrashAlt
import compose.icons.fontawesomeicons.solid.Upload
import androidx.compose.ui.layout.Placeable
import com.dratebex.telleny.systemdesign.component.CountChip
import kotlin.math.max

private val WIDE_COLUMN_MAX = 820.dp

/**
 * Responsive library：窄屏与宽屏分别布局；删除故事前弹出确认对话框。
 */
@Composable
fun LibraryWorkspace(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryChat: (String) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    modifier: Modifier = Modifier,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)? = null,
) {
    // The pane is read here only to configure the dialog: it runs wide for every pane except
    // Compact.
    val pane = currentPaneLayout()

    // Holds the story awaiting confirmation, and null means no dialog. The state lives in this
    // parent rather than inside either layout, so a pending request survives a switch between the
    // compact and wide layouts.
    val pendingDeleteStory = remember { mutableStateOf<DashboardLibraryStoryUi?>(null) }

    // ResponsiveLayout draws only one of the two layouts. Only the wide one receives
    // selectedStoryId. Both layouts turn a delete request into a write of pendingDeleteStory,
    // never into a direct call of onDeleteStoryChat.
    ResponsiveLayout(
        compact = {
            LibraryWorkspaceMobile(
                stories = stories,
                selectedStoryId = selectedStoryId,
                isLoading = isLoading,
                error = error,
                onStorySelected = onStorySelected,
                onOpenStoryChat = onOpenStoryChat,
                onOpenStorySettings = onOpenStorySettings,
                onPublishVolume = onPublishVolume,
                onDeleteStoryRequest = { story -> pendingDeleteStory.value = story },
                onOpenSidebar = onOpenSidebar,
                onNewChat = onNewChat,
                modifier = modifier,
            )
        },
        expandedPointer = {
            LibraryWorkspaceLarge(
                stories = stories,
                selectedStoryId = selectedStoryId,
                isLoading = isLoading,
                error = error,
                onStorySelected = onStorySelected,
                onOpenStoryChat = onOpenStoryChat,
                onOpenStorySettings = onOpenStorySettings,
                onPublishVolume = onPublishVolume,
                onDeleteStoryRequest = { story -> pendingDeleteStory.value = story },
                onOpenSidebar = onOpenSidebar,
                onNewChat = onNewChat,
                modifier = modifier,
            )
        },
        layoutTag = "responsive_library",
    )

    // The message shows the title from storyDisplayTitle, which gets the plain-text title and the
    // storyId. Confirming passes the story's chatId, not its storyId, to onDeleteStoryChat.
    // Dismissing resets the state to null, which removes the dialog on the next recomposition.
    pendingDeleteStory.value?.let { story ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.trash,
            title = stringResource(Res.string.dashboard_library_delete_story_title),
            body =
                stringResource(
                    resource = Res.string.dashboard_library_delete_story_body,
                    formatArgs = *arrayOf(storyDisplayTitle(chatTitlePlainText(story.storyTitle), story.storyId)),
                ),
            confirmLabel = stringResource(Res.string.dashboard_library_delete_story_confirm),
            cancelLabel = stringResource(Res.string.dashboard_library_delete_story_cancel),
            onConfirm = { onDeleteStoryChat(story.chatId) },
            onDismiss = { pendingDeleteStory.value = null },
            wide = pane != PaneLayout.Compact,
        )
    }
}

/*
 * Builds the phone layout of the library workspace as one column: a strip with the sidebar button,
 * a masthead, then the story content. Story data, selection, loading and error state, and every
 * callback pass unchanged into LibraryContent. This function keeps no state of its own. The drawer
 * strip only forwards taps to onOpenSidebar.
 */

/**
 * Stacks the drawer strip, masthead and story content from the top, with theme spacing between
 * them. Its parameters map one to one onto LibraryContent, apart from onOpenSidebar, which goes to
 * the drawer strip.
 */
@Composable
private fun LibraryWorkspaceMobile(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onOpenSidebar: () -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The cream fill comes before atmosphericBackground in the modifier chain, so that effect is
    // applied on top of a cream base across the whole screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The strip comes first so that its status bar padding lifts only the button row, and the
        // masthead and content follow beneath it.
        LibraryDrawerStrip(
            onOpenSidebar = onOpenSidebar,
            // Tablets get a slightly larger drawer button.
            size = if (currentTabletArrangement().isTablet) 48.dp else 44.dp,
        )
        // Spacing.sm separates the button from the masthead, and spacing.lg sits before the
        // content.
        Spacer(modifier = Modifier.height(Theme.spacing.sm))
        // The masthead gets horizontal padding here because it is not inside any padded container.
        Masthead(
            eyebrow = stringResource(Res.string.dashboard_library_masthead_eyebrow),
            title = stringResource(Res.string.dashboard_library_title),
            synopsis = stringResource(Res.string.dashboard_library_masthead_synopsis),
            modifier = Modifier.padding(horizontal = Theme.spacing.base),
        )
        Spacer(modifier = Modifier.height(Theme.spacing.lg))
        // Spacing.base is passed as contentPadding, so the story content lines up with the
        // masthead's horizontal padding.
        LibraryContent(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = onDeleteStoryRequest,
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            horizontalPadding = Theme.spacing.base,
            cardMaxWidth = null,
        )
    }
}

/**
 * Size defaults to 44dp; callers pass 48dp on tablets.
 */
@Composable
private fun LibraryDrawerStrip(
    onOpenSidebar: () -> Unit,
    size: Dp = 44.dp,
) {
    // StatusBarsPadding comes before the extra padding in the chain. The 10dp top gap is therefore
    // measured from below the status bar inset, not from the screen edge.
    val compactStatusBarPadding = Modifier.fillMaxWidth().statusBarsPadding()
    Row(
        modifier = compactStatusBarPadding.padding(start = Theme.spacing.base, top = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The accessible label is set on the clickable circle, so the whole button is announced as
        // the side navigation control.
        GlassIconCircle(
            onClick = onOpenSidebar,
            contentDescription = sideNavContentDescription(),
            size = size,
        ) {
            // The null description marks the icon as decorative, which keeps screen readers from
            // reading the label twice.
            Icon(
                imageVector = Lucide.PanelLeft,
                contentDescription = null,
            )
        }
    }
}

/*
 * Lays out the library screen for large windows as a header region followed by the story content.
 * The header column carries the title-bar double-click behaviour, an optional sidebar strip and a
 * centred masthead. All story data and callbacks are forwarded unchanged to LibraryContent; this
 * function only adds spacing, the header and width caps. The masthead and the content share the
 * WIDE_COLUMN_MAX cap so they line up in one column.
 */

// Large-layout workspace: stacks the masthead and the library content under a
// title bar that reacts to double clicks, with an optional sidebar strip.
@Composable
private fun LibraryWorkspaceLarge(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    modifier: Modifier = Modifier,
    onOpenSidebar: (() -> Unit)? = null,
) {
    // Read once from the composition local so that the header column can hand it to
    // titleBarDoubleClick. Its value comes from whichever provider sits above this composable.
    val titleBarDoubleClick = LocalTitleBarDoubleClick.current
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this inner header column gets the double-click modifier, so double clicks on the
        // story content below are not routed to the title bar handler.
        Column(
            modifier = Modifier.fillMaxWidth().titleBarDoubleClick(titleBarDoubleClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a sidebar callback, the 48dp strip fills the top and only a small sm gap
            // follows. Without one, a larger xl gap keeps the masthead from sitting flush against
            // the top edge.
            if (onOpenSidebar != null) {
                LibraryDrawerStrip(onOpenSidebar = onOpenSidebar, size = 48.dp)
                Spacer(modifier = Modifier.height(Theme.spacing.sm))
            } else {
                Spacer(modifier = Modifier.height(Theme.spacing.xl))
            }
            // A full-width Box with TopCenter centres the width-capped masthead. On windows wider
            // than WIDE_COLUMN_MAX it stays in the middle rather than following the outer
            // Alignment.Start.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                Masthead(
                    eyebrow = stringResource(Res.string.dashboard_library_masthead_eyebrow),
                    title = stringResource(Res.string.dashboard_library_title),
                    synopsis = stringResource(Res.string.dashboard_library_masthead_synopsis),
                    modifier = Modifier.widthIn(max = WIDE_COLUMN_MAX),
                )
            }
        }
        // This gap lies outside the double-click column, so clicks on it are not caught as title
        // bar clicks.
        Spacer(modifier = Modifier.height(Theme.spacing.lg))
        // Only the xxl padding and the max width are chosen here. The width matches the masthead's
        // cap so that both share one column.
        LibraryContent(
            stories = stories,
            selectedStoryId = selectedStoryId,
            isLoading = isLoading,
            error = error,
            onStorySelected = onStorySelected,
            onOpenStoryChat = onOpenStoryChat,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteStoryRequest = onDeleteStoryRequest,
            onNewChat = onNewChat,
            onPublishVolume = onPublishVolume,
            horizontalPadding = Theme.spacing.xxl,
            cardMaxWidth = WIDE_COLUMN_MAX,
        )
    }
}

/*
 * Renders the dashboard's library area as exactly one of four states: a loading caption, an error
 * caption, an empty-state card that starts a new chat, or a lazy list of story cards. The
 * parameters alone choose the branch, so callers own all state and get user actions back through
 * the callbacks. The optional cardMaxWidth caps the story cards and the empty-state card alike,
 * and horizontalPadding insets the content from both side edges.
 */

/**
 * Holds no state of its own and passes the story-level callbacks unchanged to LibraryContentItems,
 * keyed by story id or by the whole story object.
 */
@Composable
private fun LibraryContent(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    horizontalPadding: Dp,
    cardMaxWidth: Dp?,
) {
    // Branch order sets precedence: if isLoading is true while error is non-null, only the loading
    // caption shows, and the list appears only when neither applies and stories is non-empty.
    when {
        isLoading -> LibraryCenteredCaption(stringResource(Res.string.dashboard_library_loading), Theme.colors.dim)
        // Only whether error is null matters here, because the caption is a fixed string resource
        // rather than the error text.
        error != null -> LibraryCenteredCaption(stringResource(Res.string.dashboard_library_error), Theme.colors.rejected)
        stories.isEmpty() -> {
            // TopCenter pins the empty-state card to the top of the area rather than centring it
            // vertically.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Empty library: a message with a call to action that starts a new chat.
                EmptyState(
                    stringResource(Res.string.dashboard_library_empty_line),
                    stringResource(Res.string.dashboard_library_empty_cta),
                    onNewChat,
                    Modifier
                        .then(if (cardMaxWidth != null) Modifier.widthIn(max = cardMaxWidth) else Modifier)
                        .fillMaxWidth(),
                )
            }
        }
        else -> {
            // widthIn comes before fillMaxWidth, so with a cardMaxWidth of 600.dp in a 1000.dp
            // column each card fills to 600.dp and the column centres it; with null, each card
            // spans the full padded width.
            val itemModifier = Modifier
                .then(if (cardMaxWidth != null) Modifier.widthIn(max = cardMaxWidth) else Modifier)
                .fillMaxWidth()
            // Remembered so the list content is only rebuilt when one of its inputs changes.
            val contentItems: LazyListScope.() -> Unit = remember(
                stories, selectedStoryId, onStorySelected, onOpenStoryChat, onOpenStorySettings,
                onDeleteStoryRequest, onPublishVolume, itemModifier,
            ) {
                {
                    // The lambda runs in the LazyColumn's list scope, where LibraryContentItems
                    // adds one item per story with the shared itemModifier.
                    LibraryContentItems(
                        stories = stories,
                        selectedStoryId = selectedStoryId,
                        onStorySelected = onStorySelected,
                        onOpenStoryChat = onOpenStoryChat,
                        onOpenStorySettings = onOpenStorySettings,
                        onDeleteStoryRequest = onDeleteStoryRequest,
                        onPublishVolume = onPublishVolume,
                        itemModifier = itemModifier,
                    )
                }
            }
            // The padding has no top inset, so the first card starts at the top edge, while the
            // xxl bottom inset leaves space below the last card and md spacing separates the
            // cards.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = Theme.spacing.xxl,
                ),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = contentItems,
            )
        }
    }
}

/*
 * Renders a library story as a tappable card. Tapping anywhere on the card reports through
 * onClick, while each button forwards to its own callback. Selection is shown only by an
 * accent-coloured border. Colours, spacing and text styles come from Theme and labels from string
 * resources, so the card keeps no state of its own. A private helper centres a single caption in
 * all the space its parent allows.
 */

@Composable
private fun LibraryCenteredCaption(
    text: String,
    color: androidx.compose.ui.graphics.Color,
) {
    // fillMaxSize takes the full size the parent allows, so Alignment.Center places the caption in
    // the middle of that area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = color, style = Theme.text.displayN)
    }
}

@Composable
fun LibraryStoryCard(
    story: DashboardLibraryStoryUi,
    isSelected: Boolean,
    onClick: () -> Unit,
    onOpenChat: () -> Unit,
    onOpenStorySettings: () -> Unit,
    onDeleteRequest: () -> Unit,
    onPublish: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val accent = Theme.colors.accent
    // The accent border appears only while isSelected is true. Otherwise null is passed as
    // accentOutline.
    EditorialCard(
        modifier =
            modifier
                .elevationFlat(EditorialCardDefaults.shape)
                .clickable(onClick = onClick),
        contentPadding = PaddingValues(Theme.spacing.lg),
        accentOutline = if (isSelected) accent else null,
    ) {
        // The card body (eyebrow, title, synopsis, progress, counts and actions) is laid out by
        // LibraryStoryCardContent.
        LibraryStoryCardContent(
            story = story,
            accent = accent,
            onOpenChat = onOpenChat,
            onPublish = onPublish,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteRequest = onDeleteRequest,
        )
    }
}

/*
 * Renders one row of a library story's latest reading progress: optional volume and chapter chips,
 * then a muted one-line title. LibraryProgressLine reads the nullable fields of
 * DashboardLibraryStoryUi and passes each present number, with its icon and formatted label, to
 * ProgressFactChip. Both composables take colors, spacing and text styles from Theme.
 */

@Composable
private fun LibraryProgressLine(story: DashboardLibraryStoryUi) {
    // Built once per call and passed to both chips so the volume and chapter chips get matching
    // corners.
    val shape = RoundedCornerShape(Theme.shapes.sm)
    Row(
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A chip appears only when its number is non-null; if both numbers and both titles are
        // null, the Row renders with no children.
        story.latestVolumeNumber?.let { volumeNumber ->
            ProgressFactChip(
                shape = shape,
                iconRes = getStoryVolumeChipIcon(),
                label = storyVolumeChipLabel(volumeNumber),
            )
        }
        story.latestChapterNumber?.let { chapterNumber ->
            ProgressFactChip(
                shape = shape,
                iconRes = getStoryChapterChipIcon(),
                label = storyChapterChipLabel(chapterNumber),
            )
        }
        // Volume and chapter titles as plain text, blank ones left out
        val progressTitle = listOfNotNull(
            story.latestVolumeTitle?.let(::chatTitlePlainText)?.takeIf(String::isNotBlank),
            story.latestChapterTitle?.let(::chatTitlePlainText)?.takeIf(String::isNotBlank),
        ).joinToString("  ·  ").takeIf(String::isNotBlank)
        // Example: volume title "Dawn" with a blank chapter title gives "Dawn", and both present
        // give "Dawn  ·  Rain"; the trailing takeIf turns an empty join into null, so this Text is
        // skipped instead of drawn empty.
        if (progressTitle != null) {
            // weight(1f) gives the title only the width the chips leave over, so a long title is
            // cut with an ellipsis instead of pushing the chips aside.
            Text(
                text = progressTitle,
                color = Theme.colors.muted,
                style = Theme.text.bodyS,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun ProgressFactChip(
    shape: Shape,
    iconRes: DrawableResource,
    label: String,
) {
    // Read once so the 8% background wash and the icon tint use the same accent color.
    val accent = Theme.colors.accent
    Row(
        modifier = Modifier
            .clip(shape)
            .background(accent.copy(alpha = 0.08f))
            .padding(horizontal = Theme.spacing.sm, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the label beside the icon already states the number.
        com.dratebex.telleny.systemdesign.component.Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(11.dp),
            tint = accent,
        )
        Text(
            text = label,
            style = Theme.text.monoStamp,
            color = Theme.colors.accentDark,
        )
    }
}

/*
 * Helpers of the library story card: they turn a story's per-kind entity counts into pluralized, localized labels and lay them out as chips
 * through a subcompose-based measure routine. When no count is positive, a dim placeholder text is
 * shown instead of chips.
 */

@Composable
private fun LibraryEntityCounts(
    story: DashboardLibraryStoryUi
) {
    // Each count is kept only when it is positive and is paired with its plural label, and
    // listOfNotNull drops the rest without changing the fixed order from characters to timelines.
    // For example, characterCount 3, eventCount 1 and all others 0 give two pairs: 3 with the
    // characters label, then 1 with the events label.
    val counts = listOfNotNull(
        story.characterCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_characters, it)
        },
        story.locationCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_locations, it)
        },
        story.organizationCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_organizations, it)
        },
        story.artifactCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_artifacts, it)
        },
        story.worldRuleCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_rules, it)
        },
        story.cultureCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_cultures, it)
        },
        story.eventCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_events, it)
        },
        story.timelineCount.takeIf { it > 0 }?.let {
            it to pluralStringResource(Res.plurals.dashboard_library_card_entity_timelines, it)
        }
    )

    // All eight counts being zero or negative leaves the list empty, so the placeholder is drawn
    // and the early return skips the chip row.
    if (counts.isEmpty()) {
        Text(
            text = stringResource(Res.string.dashboard_library_no_world_elements),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp
        )
        return
    }

    // Each chip keeps its number beside its label, and the row is capped at two lines with a small
    // spacing gap.
    ChipFlowRow(
        chips = counts,
        maxLines = 2,
        gap = Theme.spacing.sm
    )
}

@Composable
private fun ChipFlowRow(
    chips: List<Pair<Int, String>>,
    maxLines: Int,
    gap: androidx.compose.ui.unit.Dp
) {
    // The measure lambda is remembered against chips, maxLines and gap, so SubcomposeLayout gets
    // the same instance across recompositions until one of them changes. A freshly built but equal
    // chips list still matches, because remember compares keys with equals. The
    // SubcomposeMeasureScope receiver is passed on as this.
    val measure: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(chips, maxLines, gap) {
        { constraints -> ChipFlowRowMeasure(gap, chips, maxLines, constraints) }
    }
    // fillMaxWidth makes the measured width equal the parent's max width when that width is
    // bounded.
    SubcomposeLayout(Modifier.fillMaxWidth(), measure)
}

/*
 * Builds the body of a library story card inside the caller's ColumnScope, so each element stacks
 * in the caller's column. Data flows one way: fields of DashboardLibraryStoryUi become text, and
 * progress and counts are handed to LibraryProgressLine and LibraryEntityCounts. User intent flows
 * back out only through the callback lambdas, which the caller owns. No state is kept here, so
 * every value is recomputed on each recomposition. Button and icon sizes follow
 * currentTabletArrangement, and the publish action appears only when the caller passes a handler.
 */

// Story card body: eyebrow with last activity, title, synopsis, progress, entity counts and actions.
@Composable
private fun ColumnScope.LibraryStoryCardContent(
    story: DashboardLibraryStoryUi,
    accent: Color,
    onOpenChat: () -> Unit,
    onPublish: (() -> Unit)?,
    onOpenStorySettings: () -> Unit,
    onDeleteRequest: () -> Unit,
) {
    // The label's weight(1f) takes all free width, which pushes the unweighted relative-date Text
    // to the right edge at its natural width.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 5dp dot clipped to a circle and filled with the caller's accent colour, so each card's
        // eyebrow carries its own accent.
        Box(
            Modifier
                .size(5.dp)
                .clip(CircleShape)
                .background(accent),
        )
        Spacer(Modifier.size(Theme.spacing.sm))
        Text(
            text = stringResource(Res.string.dashboard_library_card_eyebrow),
            modifier = Modifier.weight(1f),
            color = Theme.colors.dim,
            style = Theme.text.monoLabel,
        )
        Text(
            text = dashboardReadableRelativeDate(story.lastActivityAt),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
    Spacer(Modifier.height(Theme.spacing.sm))
    // The raw title is first reduced to plain text with chatTitlePlainText, and storyId is passed
    // alongside it to storyDisplayTitle.
    val storyTitle = storyDisplayTitle(chatTitlePlainText(story.storyTitle), story.storyId)
    Text(
        text = storyTitle,
        color = Theme.colors.offBlack,
        style = Theme.text.displayS,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
    // takeIf turns both null and blank text into null, so a synopsis of "   " falls back to the
    // placeholder. The same null check picks both the text and the colour: muted for a real
    // synopsis, dim for the placeholder.
    val synopsis = story.storySynopsis?.takeIf { it.isNotBlank() }
    Spacer(Modifier.height(Theme.spacing.xs))
    Text(
        text = synopsis ?: stringResource(Res.string.dashboard_library_no_synopsis),
        color = if (synopsis != null) Theme.colors.muted else Theme.colors.dim,
        style = Theme.text.displayN,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
    // Either number is enough to show the progress line. For example, volume 2 with a null chapter
    // still takes this branch. Only when both are null does the placeholder appear, with the
    // smaller sm spacer above it.
    if (story.latestVolumeNumber != null || story.latestChapterNumber != null) {
        Spacer(Modifier.height(Theme.spacing.md))
        LibraryProgressLine(story)
    } else {
        Spacer(Modifier.height(Theme.spacing.sm))
        Text(
            text = stringResource(Res.string.dashboard_library_no_progress),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
    // Entity counts are shown on every card, whatever the progress state.
    Spacer(Modifier.height(Theme.spacing.md))
    LibraryEntityCounts(story)
    Spacer(Modifier.height(Theme.spacing.md))
    // spacedBy with Alignment.End packs the buttons to the right with sm gaps, so leaving out the
    // publish button closes up the row instead of leaving a hole.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The action size is 48dp on tablets and 40dp otherwise. Each icon below reads
        // currentTabletArrangement again for its own size.
        val actionSize = if (currentTabletArrangement().isTablet) 48.dp else 40.dp
        // The testTag strings are literals that UI tests look up, so renaming one breaks those
        // lookups.
        GlassIconCircle(
            onClick = onOpenChat,
            contentDescription = stringResource(Res.string.dashboard_library_open_chat_a11y),
            modifier = Modifier.testTag("library_card_open_chat"),
            size = actionSize,
        ) {
            // The icon's contentDescription is null because the surrounding circle already
            // provides the description, which keeps screen readers from announcing the action
            // twice.
            Icon(
                imageVector = FontAwesomeIcons.Solid.Compass,
                contentDescription = null,
                tint = Theme.colors.offBlack,
                modifier = Modifier.size(if (currentTabletArrangement().isTablet) 17.dp else 15.dp),
            )
        }
        // onPublish is a parameter, so Kotlin smart-casts it to non-null inside this branch.
        if (onPublish != null) {
            GlassIconCircle(
                onClick = onPublish,
                contentDescription = stringResource(Res.string.dashboard_library_publish_volume_a11y),
                modifier = Modifier.testTag("library_card_publish"),
                size = actionSize,
            ) {
                Icon(
                    imageVector = FontAwesomeIcons.Solid.Upload,
                    contentDescription = null,
                    tint = Theme.colors.lavenderSoft,
                    modifier = Modifier.size(if (currentTabletArrangement().isTablet) 17.dp else 15.dp),
                )
            }
        }
        GlassIconCircle(
            onClick = onOpenStorySettings,
            contentDescription = stringResource(Res.string.dashboard_library_open_story_settings_a11y),
            modifier = Modifier.testTag("library_card_settings"),
            size = actionSize,
        ) {
            // The cog and trash icons are 1dp smaller than the compass and upload icons (16/14
            // versus 17/15).
            Icon(
                imageVector = FontAwesomeIcons.Solid.Cog,
                contentDescription = null,
                tint = Theme.colors.offBlack,
                modifier = Modifier.size(if (currentTabletArrangement().isTablet) 16.dp else 14.dp),
            )
        }
        // This button only invokes onDeleteRequest, and its roseSoft tint sets it apart from the
        // offBlack icons.
        GlassIconCircle(
            onClick = onDeleteRequest,
            contentDescription = stringResource(Res.string.dashboard_library_delete_story_a11y),
            modifier = Modifier.testTag("library_card_delete"),
            size = actionSize,
        ) {
            Icon(
                imageVector = FontAwesomeIcons.Solid.TrashAlt,
                contentDescription = null,
                tint = Theme.colors.roseSoft,
                modifier = Modifier.size(if (currentTabletArrangement().isTablet) 16.dp else 14.dp),
            )
        }
    }
}

/*
 * Wraps count/label chips into rows within the incoming max width, stops after a set number of
 * lines and shows a badge when chips are left out. The measure pass subcomposes each chip and the
 * badge, measures them at natural size, then walks the chips in order with a shared cursor of row,
 * x, y and row height. Chips accepted before the first rejected one are placed, and the badge
 * takes the cursor position after them.
 */

// Chip-flow layout helpers for the library workspace: the content of a single
// count chip, the overflow badge, and the measuring pass that wraps chips into
// rows, limits them to a number of lines and places the chips that were measured.
@Composable
private fun ChipFlowRowChip(
    value: Int,
    label: String,
) {
    CountChip(value = value, label = label)
}

@Composable
private fun ChipFlowRowOverflow(
    chips: List<Pair<Int, String>>,
) {
    CountChip(value = chips.size, label = "+")
}

private fun androidx.compose.ui.layout.SubcomposeMeasureScope.ChipFlowRowMeasure(
    gap: Dp,
    chips: List<Pair<Int, String>>,
    maxLines: Int,
    constraints: Constraints,
): androidx.compose.ui.layout.MeasureResult {
    data class PlacedChip(val placeable: Placeable, val x: Int, val y: Int)

    val gapPx = gap.roundToPx()
    val maxWidth = constraints.maxWidth
    // Default Constraints are unbounded, so every chip and the badge report their natural size
    // instead of being squeezed.
    val unboundedConstraints = Constraints()
    val chipMeasurables = chips.mapIndexed { index, (count, label) ->
        subcompose("chip_$index") {
            ChipFlowRowChip(value = count, label = label)
        }.first()
    }
    val chipPlaceables = chipMeasurables.map { it.measure(unboundedConstraints) }
    var overflowPlaceable = subcompose("overflow") {
        ChipFlowRowOverflow(chips = chips)
    }.first().measure(unboundedConstraints)

    val placed = mutableListOf<PlacedChip>()
    var currentRow = 0
    var currentX = 0
    var currentY = 0
    var rowHeight = 0
    var firstHiddenIndex = chips.size

    for (index in chipPlaceables.indices) {
        val placeable = chipPlaceables[index]
        // A chip that is first in its row never wraps, so a chip wider than maxWidth still sits
        // alone at x 0.
        val needsNewRow = currentX > 0 && currentX + gapPx + placeable.width > maxWidth
        if (needsNewRow) {
            // Wrapping past the last allowed line hides this chip and keeps the cursor on that line.
            if (currentRow + 1 >= maxLines) {
                firstHiddenIndex = index
                break
            }
            currentRow += 1
            currentX = 0
            currentY += rowHeight + gapPx
            rowHeight = 0
        }

        // With maxLines 0 the first chip already fails here, which hides every chip.
        if (currentRow >= maxLines) {
            firstHiddenIndex = index
            break
        }

        // On the last allowed line, keep room for the overflow badge when more chips follow.
        val reserveOverflow = currentRow == maxLines - 1 && index < chipPlaceables.lastIndex
        if (reserveOverflow) {
            val widthWithOverflow = if (currentX == 0) {
                placeable.width + gapPx + overflowPlaceable.width
            } else {
                currentX + gapPx + placeable.width + gapPx + overflowPlaceable.width
            }
            // Example: maxWidth 100, gap 8, currentX 40, chip 30 and badge 20 give 40+8+30+8+20 =
            // 106, so this chip and all later ones are hidden.
            if (widthWithOverflow > maxWidth) {
                firstHiddenIndex = index
                break
            }
        }

        val x = if (currentX == 0) 0 else currentX + gapPx
        placed.add(PlacedChip(placeable, x, currentY))
        currentX = x + placeable.width
        rowHeight = max(rowHeight, placeable.height)
    }

    // When the loop finishes, firstHiddenIndex stays at chips.size, which gives zero hidden chips
    // and no badge.
    val hiddenCount = chips.size - firstHiddenIndex
    val showOverflow = hiddenCount > 0
    var overflowX = 0
    var overflowY = 0
    if (showOverflow) {
        overflowPlaceable = subcompose("overflow_hidden") {
            ChipFlowRowOverflow(chips = chips.subList(firstHiddenIndex, chips.size))
        }.first().measure(unboundedConstraints)
        overflowX = if (currentX == 0) 0 else currentX + gapPx
        overflowY = currentY
    }

    val totalHeight = if (placed.isEmpty() && !showOverflow) {
        0
    } else {
        // The last row's height includes the badge height only when the badge is shown.
        val finalHeight = rowHeight.takeIf { showOverflow }
            ?.let { max(it, overflowPlaceable.height) }
            ?: rowHeight
        currentY + finalHeight
    }

    return layout(maxWidth, totalHeight) {
        placed.forEach { (placeable, x, y) ->
            placeable.placeRelative(x, y)
        }
        if (showOverflow) {
            overflowPlaceable.placeRelative(overflowX, overflowY)
        }
    }
}
