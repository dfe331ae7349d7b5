/*
 * Both entry points render the same AdminAnnouncementsContent and differ only in the wideMode flag
 * and whether a SettingsScreenScaffold wraps it. The view model comes from Koin unless the caller
 * passes one.
 */

package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.presentation.settings.admin.EditorialConfirmDialog
import com.dratebex.telleny.presentation.settings.admin.composables.AdminInfoCard
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text as Material3Text
import com.dratebex.telleny.systemdesign.component.FilterChip
import androidx.compose.runtime.saveable.rememberSaveable
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.semantics.semantics
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import kotlin.text.isNotBlank
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.contracts.notification.AnnouncementSourceLanguage
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.systemdesign.component.ToggleRow
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import androidx.compose.foundation.clickable
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator as Material3CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Full-screen admin announcements page with its own scaffold and back navigation.
@Composable
fun AdminAnnouncementsScreen(
    onBack: () -> Unit,
    viewModel: AdminAnnouncementsViewModel = koinViewModel(),
) {
    // The title is read from a new AnnouncementsLabels instance.
    SettingsScreenScaffold(
        title = AnnouncementsLabels().title,
        onBack = onBack,
    ) {
        // wideMode is false here because this content sits inside its own scaffold.
        AdminAnnouncementsContent(viewModel = viewModel, wideMode = false)
    }
}

// Content-only variant used in the wide (two-pane) settings layout.
@Composable
fun AdminAnnouncementsWideContent(
    viewModel: AdminAnnouncementsViewModel = koinViewModel(),
) {
    // No scaffold wraps this content, so no title or back callback is supplied here.
    AdminAnnouncementsContent(viewModel = viewModel, wideMode = true)
}

/*
 * Renders the admin announcements screen from view model state, which is turned into a snapshot
 * holding labels, messages and a phase string. The phase string chooses which sub-content
 * composes. Send and discard go through local confirmation flags that open a dialog before the
 * view model is called. Unauthorized users see only a notice.
 */

// Shows the unauthorized notice, the send and discard confirmation dialogs,
// and the content for the current announcement phase.
@Composable
fun AdminAnnouncementsContent(
    viewModel: AdminAnnouncementsViewModel = koinViewModel(),
    wideMode: Boolean = false
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on state, so the snapshot is rebuilt only when a new state is emitted, not on every
    // recomposition.
    val snapshot = remember(state) { announcementsSnapshot(state) }
    val l = snapshot.labels

    if (!state.isAuthorized) {
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(l.unauthorizedTitle, color = Theme.colors.offBlack, style = Theme.typography.titleMedium)
            Text(l.unauthorizedMessage, color = Theme.colors.muted, style = Theme.typography.bodyMedium)
        }
        // The confirmation flags below are remembered only after this check, so losing and
        // regaining authorization recreates both as false.
        return
    }

    // These flags live only in the composition, not in the view model, so an open dialog is lost
    // when this content leaves composition.
    val confirmSend = remember { mutableStateOf(false) }
    val confirmDiscard = remember { mutableStateOf(false) }

    if (confirmSend.value) {
        // The flag is cleared before calling send, so the dialog closes whether or not send
        // changes the phase.
        EditorialConfirmDialog(
            title = snapshot.sendConfirmTitle,
            message = snapshot.sendConfirmMessage,
            confirmLabel = l.send,
            onDismiss = { confirmSend.value = false },
            onConfirm = {
                confirmSend.value = false
                viewModel.send()
            }
        )
    }
    if (confirmDiscard.value) {
        EditorialConfirmDialog(
            title = l.discard,
            message = l.discardConfirm,
            confirmLabel = l.discard,
            onDismiss = { confirmDiscard.value = false },
            onConfirm = {
                confirmDiscard.value = false
                viewModel.discard()
            }
        )
    }

    // Spacing is 32 dp in wide mode and 20 dp otherwise.
    Column(
        verticalArrangement = Arrangement.spacedBy(if (wideMode) 32.dp else 20.dp)
    ) {
        AdminInfoCard(snapshot.errorMessage, snapshot.infoMessage)

        // Any phase string other than the four listed, including unexpected values, falls through
        // to ResultPhase. Only the compose phase offers no discard request.
        when (snapshot.phase) {
            "compose" -> ComposePhase(snapshot, viewModel, wideMode)
            "review" -> ReviewPhase(
                snapshot, viewModel, wideMode,
                onDiscardRequest = { confirmDiscard.value = true }
            )
            "ready" -> ReadyPhase(
                snapshot, viewModel, wideMode,
                onSend = { confirmSend.value = true },
                onDiscard = { confirmDiscard.value = true }
            )
            "working" -> WorkingPhase(
                snapshot, wideMode,
                onDiscardRequest = { confirmDiscard.value = true }
            )
            else -> ResultPhase(snapshot, viewModel, wideMode)
        }

        // History shows under every phase.
        HistorySection(snapshot, viewModel, wideMode)
        Spacer(Modifier.size(24.dp))
    }
}

/**
 * Review phase: the lock-screen preview with its warnings and the editable copy; for drafts the
 * wording agent wrote, also its rationale, the revise box and the original text. Approve and
 * discard follow.
 */
@Composable
private fun ReviewPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
    onDiscardRequest: () -> Unit,
) {
    val l = s.labels
    AdminSectionFor(wide, l.lockScreen, s.statusLabel) { ReviewPhase(s) }
    AdminSectionFor(wide, l.editSection, s.revisionNote) { ReviewPhaseFields(s, vm, l) }
    if (s.writtenByAgent) {
        if (s.rationale.isNotBlank()) AdminSectionFor(wide, l.whySection) { ReviewPhaseGroup(s) }
        AdminSectionFor(wide, l.feedbackSection) { ReviewPhaseActions(s, vm, l) }
        if (s.original.isNotBlank()) AdminSectionFor(wide, l.originalSection) { ReviewPhaseCard(s) }
    }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        EditorialPrimaryButton(
            label = l.approve, onClick = vm::approve, enabled = s.canApprove,
            loading = s.busy == "approving",
        )
        if (s.canDiscard) {
            EditorialSecondaryButton(label = l.discard, onClick = onDiscardRequest, destructive = true)
        }
    }
}

/** Working phase: the progress card while the announcement is translated, queued or sent. */
@Composable
internal fun WorkingPhase(
    s: AnnouncementsSnapshot,
    wide: Boolean,
    onDiscardRequest: () -> Unit,
) {
    AdminSectionFor(wide, s.statusLabel) { WorkingCard(s) }
    if (s.canDiscard) {
        EditorialSecondaryButton(label = s.labels.discard, onClick = onDiscardRequest, destructive = true)
    }
}

/*
 * Draws two pieces of the admin announcements screen in Compose, a compose phase made of two
 * sections and a language picker made of chips, all with text taken from the snapshot's labels.
 * The picker only reports taps through its callback, so the selected chip moves only when a new
 * snapshot arrives with a different ownLanguage.
 */

// ---------------------------------------------------------------------------
// Compose phase
// ---------------------------------------------------------------------------

@Composable
private fun ComposePhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    // The detail line follows useWritingAgent, giving agentOnDetail when it is true and
    // agentOffDetail otherwise.
    AdminSectionFor(
        wideMode = wide,
        sectionTitle = l.newAnnouncement,
        sectionCaption = if (s.useWritingAgent) l.agentOnDetail else l.agentOffDetail,
    ) {
        ComposePhaseAgentCard(l, wide, s, vm)
    }
    AdminSectionFor(
        wideMode = wide,
        sectionTitle = l.messageSection,
        sectionCaption = s.draftCaption,
    ) {
        ComposePhaseMessage(s, vm, wide)
    }
}

/**
 * Shows one chip per supported language tag under a caption.
 */
@Composable
private fun LanguagePicker(s: AnnouncementsSnapshot, onPick: (String) -> Unit) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Caption(l.languageLabel)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only "en" and "es" are offered, and a chip is selected only when ownLanguage matches
            // its tag exactly, so an unlisted value such as "fr" leaves every chip unselected.
            listOf(
                "en" to l.english,
                "es" to l.spanish,
            ).forEach { (tag, label) ->
                FilterChip(
                    selected = s.ownLanguage == tag,
                    onClick = { onPick(tag) },
                    label = { Material3Text(label) },
                )
            }
        }
    }
}

/*
 * Renders the ready state of the admin announcement composer: a preview of the drafted
 * announcement, audience pickers, a reach card and the test, send and discard actions. Every value
 * shown comes from one AnnouncementsSnapshot, whose labels supply all the text, so the only state
 * these composables keep is the preview expand toggle. Audience and test actions go straight to
 * AdminAnnouncementsViewModel methods, while send and discard are handed back to the caller
 * through callbacks. ReadyPhase lays out the sections in order and passes the audience part to
 * AudienceSections.
 */

// Ready phase: preview, audience and reach sections followed by the test, send and discard actions.
@Composable
private fun ReadyPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
    onSend: () -> Unit,
    onDiscard: () -> Unit,
) {
    val l = s.labels
    // Kept with rememberSaveable so the toggle survives configuration changes; it only expands the
    // translations in the copy card and is never passed to the view model.
    val showAll = rememberSaveable { mutableStateOf(false) }

    AdminSectionFor(wide, l.previewSection, s.statusLabel) {
        CopyCard(s, l, showAll)
    }

    AudienceSections(s, vm, wide)

    // Passes an empty string as the status, unlike the preview and audience sections, which pass
    // snapshot values.
    AdminSectionFor(wide, l.reachSection, "") {
        ReachCard(s)
    }

    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        EditorialSecondaryButton(label = l.sendTest, onClick = vm::sendTest, enabled = s.canTest)
        if (s.testResult.isNotBlank()) Caption(s.testResult)
        // Shows its loading state only while the snapshot's busy marker equals "sending"; any
        // other busy value leaves the button idle.
        EditorialPrimaryButton(
            label = l.send, onClick = onSend, enabled = s.canSend,
            loading = s.busy == "sending", leadingIcon = LibraryIcons.PaperPlane,
        )
        if (s.canDiscard) {
            EditorialSecondaryButton(label = l.discard, onClick = onDiscard, destructive = true)
        }
    }
}

@Composable
private fun AudienceSections(s: AnnouncementsSnapshot, vm: AdminAnnouncementsViewModel, wide: Boolean) {
    val l = s.labels
    AdminSectionFor(wide, l.audienceSection, s.audienceSummary) {
        AudienceSectionsContent(s, vm, l)
    }
}

// Toggles the platform whose enum name matches the id; unknown ids are ignored.
internal fun togglePlatform(vm: AdminAnnouncementsViewModel, id: String) {
    NotificationPlatformContract.entries.firstOrNull { it.name == id }?.let { vm.togglePlatform(it) }
}

/*
 * Draws two parts of the admin announcements screen from an AnnouncementsSnapshot: a result
 * section with a colored status strip, the sent copy and its delivery lines, and a button to start
 * a new announcement; and the history list. Neither composable holds state of its own. Each reads
 * the snapshot and passes user actions to AdminAnnouncementsViewModel (startNew, openHistory).
 */

/**
 * The status label appears twice, as the section's trailing text and inside the strip row. If the
 * snapshot has a source announcement, it appears in the lock-screen mock, followed by a card
 * listing the delivery lines. The new-announcement button is placed after the section, not inside
 * it.
 */
@Composable
private fun ResultPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    AdminSectionFor(
        wideMode = wide,
        sectionTitle = s.labels.resultSection,
        sectionCaption = s.statusLabel,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The row is at least 48dp tall. The empty semantics block with mergeDescendants joins
            // the accent bar and the label into one accessibility node, so the status is announced
            // once.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .height(IntrinsicSize.Min)
                    .background(Theme.colors.paper)
                    .semantics(mergeDescendants = true) { },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // "sent" maps to the approved colour and "failed" to the rejected one. Every other
                // phase falls through to the accent.
                val accent = when (s.phase) {
                    "sent" -> Theme.colors.approved
                    "failed" -> Theme.colors.rejected
                    else -> Theme.colors.accent
                }
                // fillMaxHeight stretches the 4dp bar to the row's height.
                Box(Modifier.width(4.dp).fillMaxHeight().background(accent))
                Text(
                    text = s.statusLabel,
                    style = Theme.typography.labelLarge,
                    color = Theme.colors.offBlack,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                )
            }
            // The source announcement, rendered with the lock-screen preview.
            s.source?.let { LockScreenPreview(s.labels, it.title, it.body) }
            SettingsGroupCard {
                Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The first delivery line is the headline; the rest are captions.
                    s.deliveryLines.forEachIndexed { index, line ->
                        if (index == 0) {
                            Text(line, style = Theme.typography.bodyLarge, color = Theme.colors.offBlack)
                        } else {
                            Caption(line)
                        }
                    }
                }
            }
        }
    }
    EditorialPrimaryButton(label = s.labels.newAnnouncement, onClick = vm::startNew)
}

// region History
@Composable
private fun HistorySection(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    // An empty caption means the history header shows no status text. Tapping a row reopens that
    // announcement through the view model.
    AdminSectionFor(wideMode = wide, sectionTitle = l.historySection, sectionCaption = "") {
        historySectionLambda0(s, l, vm)
    }
}
// endregion

/*
 * Draws a static card showing how an admin announcement would look as a lock-screen notification.
 * The caller passes the labels object l, which supplies the app name and time text, plus the title
 * and body. Nothing here holds state, so the card redraws from those arguments alone.
 */

// Preview of how an announcement looks on a lock screen: a card with the app name,
// the time label, the title and the text.
@Composable
private fun LockScreenPreview(l: AnnouncementsLabels, title: String, text: String) {
    // One shape value serves both clip and border, so the outline follows the same 22dp corners
    // that the fill is cut to.
    val shape = RoundedCornerShape(22.dp)
    // Order matters: clip comes before background so the fill stays inside the rounded shape, and
    // padding comes last so the 16dp inset sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(0.5.dp, Theme.colors.border, shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 20dp rounded dark square with one centred letter stands in as the app icon.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(Theme.colors.offBlack),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "T",
                    style = Theme.typography.labelSmall,
                    color = Theme.colors.cream,
                )
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the app name all the leftover width and pushes the time label to
            // the right edge, so a long name shrinks before the time does.
            Text(
                text = l.appName,
                style = Theme.typography.labelMedium,
                color = Theme.colors.muted,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = l.now,
                style = Theme.typography.labelMedium,
                color = Theme.colors.muted,
            )
        }
        // A blank title still takes up a line so the card keeps its height.
        Text(
            text = title.ifBlank { " " },
            style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            color = Theme.colors.offBlack,
        )
        // The body is shown as given, so an empty string takes no height, unlike the title.
        Text(
            text = text,
            style = Theme.typography.bodyMedium,
            color = Theme.colors.offBlack,
        )
    }
}

/*
 * Two private composables for the admin announcement screen: CopyRow shows an AnnouncementCopyRow
 * as a padded caption, title and body block, and CountedField puts a count label under an
 * AdminTextField. CountedField does not compute the count or the limit; callers pass the count
 * text and the over flag.
 */

@Composable
private fun CopyRow(row: AnnouncementCopyRow) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A blank caption (empty or whitespace only) is skipped, so the title becomes the first
        // line of the block.
        if (row.caption.isNotBlank()) Caption(row.caption)
        Text(row.title, style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold), color = Theme.colors.offBlack)
        Text(row.body, style = Theme.typography.bodyMedium, color = Theme.colors.offBlack)
    }
}

// Text field with a character count below it; the count turns red when over the limit.
@Composable
private fun CountedField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    count: String,
    over: Boolean,
    multiline: Boolean = false,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AdminTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            singleLine = !multiline,
            modifier = if (multiline) Modifier.heightIn(min = 140.dp) else Modifier,
        )
        Text(
            count,
            style = Theme.typography.labelSmall,
            color = if (over) Theme.colors.rejected else Theme.colors.muted,
            modifier = Modifier.align(Alignment.End),
        )
    }
}

/*
 * Private composables for the admin announcements screen that render a status pill, a flagged
 * warning row, and body and caption text, all reading colors and typography from Theme.
 */

@Composable
private fun StatusTag(label: String, tone: String) {
    val theme = Theme
    val colors = theme.colors
    // Tone strings are matched exactly, so any unrecognised or differently cased tone falls back
    // to the muted color.
    val color = when (tone) {
        "failed" -> colors.rejected
        "done" -> colors.progressGreen
        "ready" -> colors.accentDark
        "working" -> colors.secondary
        else -> colors.muted
    }
    val shape = RoundedCornerShape(6.dp)
    // Modifier order matters here: clip comes first so the faint background fills only the rounded
    // shape, the border reuses that shape, and padding comes last so it lands inside the border.
    Text(
        text = label,
        style = theme.typography.labelSmall,
        color = color,
        modifier = Modifier
            .clip(shape)
            .background(color.copy(alpha = 0.08f))
            .border(0.5.dp, color.copy(alpha = 0.3f), shape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
    )
}

@Composable
private fun Warning(text: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is decorative, so it has no content description; with top alignment, its 2dp
        // top padding nudges it down toward the first line of text.
        Icon(
            imageVector = ChromeIcons.flag,
            contentDescription = null,
            tint = Theme.colors.rejected,
            modifier = Modifier
                .size(16.dp)
                .padding(top = 2.dp),
        )
        Text(
            text = text,
            color = Theme.colors.offBlack,
            style = Theme.typography.bodySmall,
        )
    }
}

@Composable
private fun Body(
    text: String,
    modifier: Modifier = Modifier,
    muted: Boolean = false,
) {
    // Muted switches only the color, and the bodyMedium style stays the same.
    Text(
        text = text,
        modifier = modifier,
        style = Theme.typography.bodyMedium,
        color = if (muted) Theme.colors.muted else Theme.colors.offBlack,
    )
}

@Composable
private fun Caption(text: String, modifier: Modifier = Modifier) {
    // Unlike Body, a caption is always muted and uses the smaller bodySmall style.
    Text(
        text = text,
        modifier = modifier,
        style = Theme.typography.bodySmall,
        color = Theme.colors.muted,
    )
}

/*
 * Builds the admin announcements screen: the body delegates to the content composable, and two
 * helpers close a confirmation dialog's state before asking the view model to send or discard. The
 * agent card reads one snapshot of screen state and routes every toggle and edit back to the view
 * model. Turning the writing agent off reveals manual language and title inputs.
 */

// Body shown inside the announcements screen.
@Composable
private fun AdminAnnouncementsScreenBody(viewModel: AdminAnnouncementsViewModel) {
    AdminAnnouncementsContent(viewModel)
}

// Closes the send confirmation, then sends the announcement.
private fun confirmSendAnnouncement(viewModel: AdminAnnouncementsViewModel, confirmSend: MutableState<Boolean>) {
    // The dialog flag is cleared before the view model call, so it is already false even if send
    // throws.
    confirmSend.value = false
    viewModel.send()
}

// Closes the discard confirmation, then discards the draft.
private fun confirmDiscardAnnouncement(viewModel: AdminAnnouncementsViewModel, confirmDiscard: MutableState<Boolean>) {
    confirmDiscard.value = false
    viewModel.discard()
}

// Card with the writing-agent toggle. Without the agent, the admin picks the
// source language and writes the title directly.
@Composable
private fun ComposePhaseAgentCard(
    l: AnnouncementsLabels,
    wide: Boolean,
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
) {
    SettingsGroupCard {
        // Wide layouts show no subtitle; otherwise it follows the toggle, e.g. wide false with the
        // agent on gives agentOnDetail.
        ToggleRow(
            title = l.agentToggle,
            description = if (wide) null else if (s.useWritingAgent) l.agentOnDetail else l.agentOffDetail,
            checked = s.useWritingAgent,
            onCheckedChange = vm::setUseWritingAgent,
            // The icon is decorative, so a null description keeps accessibility services from
            // announcing it.
            icon = { Material3Icon(Icons.Outlined.AutoAwesome, contentDescription = null, tint = Theme.colors.offBlack) },
        )
        if (!s.useWritingAgent) {
            SettingsDivider()
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                LanguagePicker(s) {
                    // Only the code "es" maps to ES; every other value, including an empty one,
                    // falls back to EN.
                    vm.setOwnLanguage(
                        if (it == "es") AnnouncementSourceLanguage.ES else AnnouncementSourceLanguage.EN
                    )
                }
                // The count and over-limit flag come ready-made from the snapshot rather than
                // being computed here.
                CountedField(s.ownTitle, vm::setOwnTitle, l.titleLabel, s.ownTitleCount, s.ownTitleOver)
            }
        }
    }
}

/*
 * Draws two parts of the admin announcement screen's phases from one AnnouncementsSnapshot: the
 * message part of the compose phase (the draft and the write button) and the lock-screen preview
 * of the review phase. The composables keep no state; edits and taps go back through the view
 * model.
 */

@Composable
internal fun ComposePhaseMessage(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CountedField(s.draftText, vm::setDraftText, l.bodyLabel, s.draftCount, s.draftOver, true)
        // The caption appears only when the layout is not wide.
        if (!wide) Caption(s.draftCaption)

        EditorialPrimaryButton(
            label = when {
                s.busy == "writing" -> l.writing
                s.useWritingAgent -> l.write
                else -> l.continueOwn
            },
            onClick = vm::write,
            enabled = s.canWrite,
            loading = s.busy == "writing",
        )
    }
}

@Composable
private fun ReviewPhase(s: AnnouncementsSnapshot) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LockScreenPreview(l, s.editTitle, s.editBody)
        // Warnings follow the preview in list order.
        s.warnings.forEach { Warning(it) }
    }
}

/*
 * Draws the review phase of the admin announcement editor from one AnnouncementsSnapshot: title
 * and body fields, plus a card holding the rationale text. Values shown come only from the
 * snapshot, while edits go back through the view model's change handlers, so the screen holds no
 * text state of its own.
 */

/** Editable title and body fields of the review phase, stacked with 10.dp spacing. */
@Composable
private fun ReviewPhaseFields(
    snapshot: AnnouncementsSnapshot,
    viewModel: AdminAnnouncementsViewModel,
    labels: AnnouncementsLabels,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Keying remember on viewModel keeps the same bound handler across recompositions and
        // makes a new one only when the view model changes.
        CountedField(
            value = snapshot.editTitle,
            onValueChange = remember(viewModel) { viewModel::setEditTitle },
            placeholder = labels.titleLabel,
            count = snapshot.titleCount,
            over = snapshot.titleOver,
        )
        // The body works like the title but reads its own count and over flag and is multiline.
        CountedField(
            value = snapshot.editBody,
            onValueChange = remember(viewModel) { viewModel::setEditBody },
            placeholder = labels.bodyLabel,
            count = snapshot.bodyCount,
            over = snapshot.bodyOver,
            multiline = true,
        )
    }
}

/** Rationale card content placed inside a [SettingsGroupCard]. */
@Composable
private fun ColumnScope.ReviewPhaseRationale(
    snapshot: AnnouncementsSnapshot,
) {
    Body(
        text = snapshot.rationale,
        modifier = Modifier.padding(20.dp),
    )
}

/**
 * ReviewPhaseRationale has a ColumnScope receiver, so it can only be called inside content such as
 * this card that supplies one.
 */
@Composable
private fun ReviewPhaseGroup(snapshot: AnnouncementsSnapshot) {
    SettingsGroupCard {
        ReviewPhaseRationale(snapshot)
    }
}

/*
 * Renders the admin announcements phases from one AnnouncementsSnapshot: the review phase pairs a
 * multi-line feedback field and a revise button wired to the view model with a card showing the
 * original text muted, and the working phase shows a small spinner beside the current working
 * message.
 */

@Composable
private fun ReviewPhaseActions(
  s: AnnouncementsSnapshot,
  vm: AdminAnnouncementsViewModel,
  labels: AnnouncementsLabels,
) {
  Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
    // The field shows s.feedback and sends edits to feedbackChanged, so it displays whatever the
    // view model writes back into the snapshot.
    AdminTextField(
      value = s.feedback,
      onValueChange = vm::setFeedback,
      placeholder = labels.feedbackPlaceholder,
      singleLine = false,
    )
    // The label switches to the in-progress text only while busy is "revising"; canRevise gates
    // pressing.
    EditorialSecondaryButton(
      if (s.busy == "revising") labels.revising else labels.revise,
      vm::revise,
      enabled = s.canRevise,
    )
  }
}

@Composable
private fun ReviewPhaseCard(s: AnnouncementsSnapshot) {
  SettingsGroupCard {
    // The original text is muted to set it apart from editable content.
    Body(s.original, Modifier.padding(20.dp), muted = true)
  }
}

@Composable
private fun WorkingPhaseCard(cardScope: ColumnScope, s: AnnouncementsSnapshot) {
  Row(
    Modifier.padding(20.dp),
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    CircularProgressIndicator(Modifier.size(20.dp))
    Body(s.workingMessage)
  }
}

/*
 * Renders an AnnouncementsSnapshot as settings cards, each built inside SettingsGroupCard. The
 * copy card reads the caller's showAll state and flips it from its toggle row. Flipping it
 * recomposes the card, which then shows or hides the translations.
 */

@Composable
private fun WorkingCard(s: AnnouncementsSnapshot) {
    // The card's receiver is passed on explicitly, so the rows WorkingPhaseCard emits land inside
    // this card.
    SettingsGroupCard { WorkingPhaseCard(this@SettingsGroupCard, s) }
}

/**
 * Copy card of the ready phase: the source and (when set) the counterpart row,
 * with the remaining translations behind a show-all toggle.
 */
@Composable
private fun CopyCard(
    s: AnnouncementsSnapshot,
    l: AnnouncementsLabels,
    showAll: MutableState<Boolean>,
) {
    SettingsGroupCard {
        // Order is fixed: source, then counterpart, then translations only while expanded. With a
        // source, no counterpart and 3 translations, this gives 1 row collapsed and 4 expanded.
        val visible = buildList {
            if (s.source != null) add(s.source)
            if (s.counterpart != null) add(s.counterpart)
            if (showAll.value) addAll(s.translations)
        }
        visible.forEachIndexed { i, row ->
            if (i > 0) SettingsDivider()
            CopyRow(row)
        }
        // Toggle row — only visible if there's something to expand to.
        if (s.translations.isNotEmpty()) {
            SettingsDivider()
            // With 3 translations collapsed, this shows the allTranslations label followed by "
            // (3)".
            val toggleLabel =
                if (showAll.value) l.hideTranslations
                else "${l.allTranslations} (${s.translations.size})"
            Text(
                text = toggleLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(role = Role.Button) { showAll.value = !showAll.value }
                    .padding(20.dp),
                color = Theme.colors.accentDark,
                style = Theme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun ReachCard(s: AnnouncementsSnapshot) {
    SettingsGroupCard {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = s.reachLine,
                color = Theme.colors.offBlack,
                style = Theme.typography.bodyLarge,
            )
            // Adds one caption per detail entry; an empty list leaves only the reach line.
            s.reachDetail.forEach { Caption(it) }
        }
    }
}

/*
 * Builds the audience chips as extensions of FlowRowScope, so they are meant to be called inside a
 * FlowRow, which wraps them onto new lines. Each chip's selected state comes from the snapshot it
 * is given, and taps only report the item's id to the view model.
 */

// Audience chip sections of the announcements screen: the everyone label and the
// platform, language and user filter chips.
@Composable
private fun everyoneLabel(labels: AnnouncementsLabels) = Text(labels.everyone)

/**
 * Draws one chip per platform, in snapshot order. The chip keeps no state of its own, so it
 * changes only when a new snapshot arrives.
 */
@Composable
private fun FlowRowScope.platformChoices(
    snapshot: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
) {
    snapshot.platforms.forEach { c ->
        FilterChip(selected = c.isSelected, onClick = { togglePlatform(vm, c.id) }, label = { Text(c.label) })
    }
}

/**
 * Works like platformChoices, but taps call vm.toggleLanguage directly.
 */
@Composable
private fun FlowRowScope.languageChoices(
    snapshot: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
) {
    snapshot.languages.forEach { c ->
        FilterChip(selected = c.isSelected, onClick = { vm.toggleLanguage(c.id) }, label = { Text(c.label) })
    }
}

/**
 * The labels are used for the remove icon's text.
 */
@Composable
private fun FlowRowScope.userChoices(
    snapshot: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    labels: AnnouncementsLabels,
) {
    // Every listed user is part of the audience; tapping the chip removes them.
    snapshot.users.forEach { u ->
        FilterChip(
            selected = true, onClick = { vm.removeUser(u.id) }, label = { Text(u.label) },
            trailingIcon = { Icon(ChromeIcons.close, labels.remove, Modifier.size(14.dp), Theme.colors.offBlack) },
        )
    }
}

/*
 * Renders the audience-targeting part of an announcement editor from an immutable snapshot,
 * forwarding every user action to the view model. An "everyone" chip comes first, then platform
 * and language chip groups, then a query field and button for adding people, and last the chips
 * for people already chosen. Handlers are remembered per view-model instance, so recomposition
 * keeps passing the same function references.
 */

@Composable
private fun AudienceSectionsContent(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    l: AnnouncementsLabels,
) {
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // "Everyone" is a gate → gate-style FilterChip.
        val onToggleEveryone = remember(vm) { vm::clearAudience }
        FilterChip(
            selected = s.isEveryone,
            onClick = onToggleEveryone,
            label = { AudienceSectionsChipLabel(l) },
        )
        if (s.isEveryone) {
            // The detail caption appears only while the gate is on; the platform, language and
            // people controls below stay visible either way.
            Caption(l.everyoneDetail)
        }
        Caption(l.platformsLabel)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The helper runs in the FlowRow scope, so its chips are children of this wrapping row.
            platformChoices(s, vm)
        }
        Caption(l.languagesLabel)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            languageChoices(s, vm)
        }
        Caption(l.specificPeople)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on vm, so a new view model yields a fresh bound reference while recompositions
            // reuse the old one.
            val onUserQueryChange = remember(vm) { vm::setUserQuery }
            AdminTextField(
                value = s.userQuery,
                onValueChange = onUserQueryChange,
                placeholder = l.userPlaceholder,
                modifier = Modifier.weight(1f),
            )
            val onAdd = remember(vm) { vm::addUser }
            // Add is enabled only for a non-blank query with busy empty; a whitespace-only query
            // or any busy entry disables it.
            EditorialSecondaryButton(
                label = l.add,
                onClick = onAdd,
                enabled = s.userQuery.isNotBlank() && s.busy.isEmpty(),
                // Sized to its label, so the weighted query field keeps the rest of the row.
                fillWidth = false,
            )
        }
        // Selected users, shown only when there are any.
        if (s.users.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                userChoices(s, vm, l)
            }
        }
    }
}

/**
 * Supplies the everyone chip's label as plain text from the labels bundle.
 */
@Composable
private fun AudienceSectionsChipLabel(l: AnnouncementsLabels) =
    Material3Text(l.everyone)

/*
 * Draws the admin announcements screen in Compose: a cohort picker, title, body and destination
 * fields with remaining-character counters, a live lock-screen preview, a send action, history
 * rows and an access gate; the result view, lock-screen mock and captions are the shared ones of
 * the other AdminAnnouncementsScreen files. Each composable reads an AnnouncementsSnapshot and sends
 * every user action back through AdminAnnouncementsViewModel setters such as selectAudience,
 * setTitle, setBody, setDestination and openConfirm. None of them keeps local state, so a
 * keystroke or selection appears on screen only after the view model emits a new snapshot. A
 * `wide` flag chooses between side-by-side and stacked layouts.
 */

/**
 * Lays out three sections 20dp apart: audience picker, composition, and action row. In the
 * composition section, the preview card gets labels.empty in place of a blank title or body, so
 * the mock never shows an empty heading. Whether the admin can act depends on the snapshot's
 * isBusy and canSend flags, not on anything held here.
 */
// Named apart from the ready phase's AudienceSections, which shares this file.
@Composable
private fun CohortAudienceSections(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // ── Target ──────────────────────────────────────────────────────────
        SectionBlock(title = s.labels.audience, count = s.availableCount) {
            // Adds one row per entry in the snapshot's cohorts, in list order. Only the row equal
            // to the selected audience shows a filled mark. Rows are disabled while isBusy, so the
            // audience cannot change mid-send. With four cohorts, only index 3 is marked last.
            SettingsGroupCard {
                s.cohorts.forEachIndexed { index, cohort ->
                    SettingsCardRow(
                        icon = when (cohort) {
                            // This `when` maps every AnnouncementCohort to an icon, so a new
                            // cohort value also needs a branch here.
                            AnnouncementCohort.All -> Icons.Filled.Public
                            AnnouncementCohort.Participants -> Icons.Filled.AccountCircle
                            AnnouncementCohort.Therapists -> Icons.Filled.MedicalServices
                            AnnouncementCohort.Admins -> Icons.Filled.Shield
                        },
                        title = s.labels.cohortLabel(cohort),
                        subtitle = s.labels.cohortHint(cohort),
                        trailing = { SelectMark(selected = s.audience == cohort) },
                        enabled = !s.isBusy,
                        last = index == s.cohorts.lastIndex,
                        onClick = { vm.selectAudience(cohort) },
                    )
                }
            }
            // The filter note is drawn only when the labels supply one. The 4dp horizontal padding
            // sets it slightly inside the card edges above it.
            if (s.labels.filterNote != null) {
                AsymmetryNote(
                    text = s.labels.filterNote,
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            }
        }

        // ── Composition ─────────────────────────────────────────────────────
        SectionBlock(title = s.labels.composeTitle) {
            // Title and body come first, in a layout chosen by `wide`. The destination field
            // always follows at full width with last = true, so no divider is drawn under it.
            SettingsGroupCard {
                // The two fields sit side-by-side on a wide surface, stacked on a phone.
                if (wide) {
                    // Both fields pass weight(1f) in place of Field's default fillMaxWidth, so the
                    // two columns share the row width equally.
                    Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                        Field(
                            label = s.labels.pushTitle,
                            value = s.title,
                            placeholder = s.labels.pushTitleHint,
                            onChange = vm::setTitle,
                            counter = s.titleRemaining,
                            overflow = s.titleOverflow,
                            minLines = 1,
                            last = false,
                            modifier = Modifier.weight(1f),
                        )
                        // Hairline rule between the two columns.
                        Box(
                            Modifier.width(1.dp).fillMaxHeight().padding(vertical = 0.dp)
                                .background(Line),
                        )
                        // minLines = 4 makes the body field open four lines tall, while the title
                        // starts at one line.
                        Field(
                            label = s.labels.pushBody,
                            value = s.body,
                            placeholder = s.labels.pushBodyHint,
                            onChange = vm::setBody,
                            counter = s.bodyRemaining,
                            overflow = s.bodyOverflow,
                            minLines = 4,
                            last = false,
                            modifier = Modifier.weight(1f),
                        )
                    }
                } else {
                    // In the stacked layout the fields keep Field's default fillMaxWidth. Because
                    // last = false, each one draws a divider below it.
                    Field(
                        label = s.labels.pushTitle,
                        value = s.title,
                        placeholder = s.labels.pushTitleHint,
                        onChange = vm::setTitle,
                        counter = s.titleRemaining,
                        overflow = s.titleOverflow,
                        minLines = 1,
                        last = false,
                    )
                    Field(
                        label = s.labels.pushBody,
                        value = s.body,
                        placeholder = s.labels.pushBodyHint,
                        onChange = vm::setBody,
                        counter = s.bodyRemaining,
                        overflow = s.bodyOverflow,
                        minLines = 4,
                        last = false,
                    )
                }
                // destination
                Field(
                    label = s.labels.destination,
                    value = s.destination,
                    placeholder = s.labels.destinationHint,
                    onChange = vm::setDestination,
                    counter = s.destinationRemaining,
                    overflow = s.destinationOverflow,
                    minLines = 1,
                    last = true,
                )
            }

            // Lock-screen preview, updating as the admin types.
            LockScreenPreviewCard(
                labels = s.labels,
                title = s.title.ifBlank { s.labels.empty },
                body = s.body.ifBlank { s.labels.empty },
            )
        }

        // ── Action ──────────────────────────────────────────────────────────
        if (wide) {
            // Both action rows get the same snapshot and view model; only the arrangement differs
            // by width.
            ActionRowWide(s = s, vm = vm)
        } else {
            ActionRowStacked(s = s, vm = vm)
        }
    }
}

/**
 * Selection indicator for a cohort row. When selected, it is a 20dp Moss-filled circle with a
 * white check and no border. When not selected, it is a transparent circle with a 1.5dp Ink400
 * ring. clip comes before background so the fill follows the circle.
 */
@Composable
private fun SelectMark(selected: Boolean) {
    Box(
        Modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(if (selected) Moss else Color.Transparent)
            .border(
                width = if (selected) 0.dp else 1.5.dp,
                color = if (selected) Color.Transparent else Ink400,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The check icon exists only in the selected state, so an unselected mark is an empty
        // ring.
        if (selected) {
            Material3Icon(
                Icons.Outlined.Check,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(12.dp),
            )
        }
    }
}

/**
 * Full-width info note with rounded corners, a Fog fill and a Line border. The same 12dp shape is
 * used for clip and for border, so fill and outline share their corners.
 */
@Composable
private fun AsymmetryNote(text: String, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Fog)
            .border(1.dp, Line, shape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The row uses Alignment.Top, so when the text wraps the icon stays beside its first line
        // instead of centering against the whole block.
        Material3Icon(
            Icons.Filled.Info,
            contentDescription = null,
            tint = Ink500,
            modifier = Modifier.size(12.dp).padding(top = 2.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = Theme.type.caption, color = Ink500)
    }
}

/** One composition field laid out like a `SettingsCardRow` (icon dropped). */
@Composable
private fun Field(
    label: String,
    value: String,
    placeholder: String,
    onChange: (String) -> Unit,
    counter: Int,
    overflow: Boolean,
    minLines: Int,
    last: Boolean,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    // The caller's modifier is applied first and the padding after it. A weight or width passed in
    // therefore sizes the whole padded field.
    val mod = modifier
        .then(Modifier.padding(horizontal = 16.dp, vertical = 14.dp))
    Column(mod) {
        Text(
            text = label,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = Ink900),
        )
        Spacer(Modifier.size(4.dp))
        // The field is controlled. It always shows `value` from the snapshot, and each edit goes
        // only to onChange, so input is visible only once the view model feeds it back.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            textStyle = Theme.type.caption.copy(color = Ink500),
            cursorBrush = SolidColor(Moss),
            minLines = minLines,
            modifier = Modifier.fillMaxWidth(),
            decorationBox = { inner ->
                Box {
                    // The placeholder sits in the same Box as the real text and is drawn only
                    // while value is empty. The first typed character makes it disappear.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            style = Theme.type.caption.copy(color = Ink400),
                        )
                    }
                    // The inner text field must be placed inside the decoration box, or there
                    // would be no editable text to show.
                    inner()
                }
            },
        )
        Spacer(Modifier.size(6.dp))
        // Shows the remaining count exactly as the snapshot supplies it. The text turns Coral
        // while overflow is true and is Ink400 otherwise.
        Text(
            text = counter.toString(),
            style = Theme.type.mono,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            color = if (overflow) Coral else Ink400,
            modifier = Modifier
                .align(Alignment.End)
                .border(
                    width = if (overflow) 1.dp else 0.dp,
                    color = Color.Transparent,
                    shape = RoundedCornerShape(4.dp),
                ),
        )
    }
    // The divider is emitted after the field's Column, so it sits between this field and the next
    // one. The last field omits it.
    if (!last) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(Line))
    }
}

/**
 * Wraps the lock-screen mock in a settings card with 24dp inset. The composition section passes
 * title and body here after blank values have been replaced.
 */
@Composable
private fun LockScreenPreviewCard(labels: AnnouncementsLabels, title: String, body: String) {
    SettingsGroupCard {
        Box(Modifier.padding(24.dp)) {
            LockScreenPreview(
                l = labels,
                title = title,
                text = body,
            )
        }
    }
}

/**
 * Shared admin gate: shows the content, a spinner while access is being
 * checked, or an access-denied card with optional retry and a back button.
 */
@Composable
private fun AdminGate(
    console: AdminConsoleLabels,
    subTitle: String,
    state: AdminAccessState,
    goBack: () -> Unit,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Every access state is drawn inside the settings page scaffold, and its back action always
    // calls goBack.
    SettingsPageScaffold(onBack = goBack, title = console.title, subtitle = subTitle,) {
        when (state) {
            // Only Allowed shows the gated content unchanged.
            AdminAccessState.Allowed -> content()
            // While access is being checked, a Moss spinner is centered in a full-size box with
            // 48dp padding instead of the content.
            AdminAccessState.Checking -> Box(
                Modifier.fillMaxSize().padding(48.dp),
                contentAlignment = Alignment.Center,
            ) { Material3CircularProgressIndicator(color = Moss) }
            // Every denied state shows a card with title, body and back button, separated by
            // hairline dividers.
            AdminAccessState.DeniedNoAction, AdminAccessState.DeniedWithRetry, AdminAccessState.DeniedAskLogin -> {
                SectionCard(modifier = Modifier.padding(16.dp)) {
                    SettingsBlock {
                        Text(console.accessDeniedTitle, style = Theme.type.card)
                    }
                    HairlineDivider()
                    SettingsBlock { Text(console.accessDeniedBody, style = Theme.type.body) }
                    // Only DeniedWithRetry adds the retry button. DeniedNoAction and DeniedAskLogin
                    // get the same card without it.
                    if (state == AdminAccessState.DeniedWithRetry) {
                        HairlineDivider()
                        SettingsBlock {
                            OutlinedButton(onClick = onRetry, enabled = true) {
                                Text(console.retry)
                            }
                        }
                    }
                    HairlineDivider()
                    SettingsBlock {
                        Button(
                            onClick = goBack,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Moss,
                                contentColor = Color.White,
                            ),
                        ) { Text(console.back) }
                    }
                }
            }
        }
    }
}

/**
 * Section wrapper: a caption header, an optional count pill, then the content 8dp below.
 */
@Composable
private fun SectionBlock(
    title: String,
    modifier: Modifier = Modifier,
    count: Int? = null,
    content: @Composable () -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, fill = false) lets the title take only the space it needs. The count pill
            // then sits right after it, and a long title can shrink instead of pushing the pill
            // off the row.
            Caption(title, Modifier.weight(1f, fill = false))
            // A null count draws no pill, while a count of 0 still shows "0".
            if (count != null) {
                Spacer(Modifier.width(8.dp))
                Text(
                    text = count.toString(),
                    style = Theme.type.mono,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    color = Ink500,
                    modifier = Modifier
                        .clip(RoundedCornerShape(9.dp))
                        .background(Mist)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
        content()
    }
}

/**
 * The confirm button, enabled only while the snapshot allows sending.
 */
@Composable
internal fun ConfirmButton(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    modifier: Modifier = Modifier,
) {
    // A tap only asks the view model to open the confirmation step; this button does not send
    // anything itself. It is enabled exactly when the snapshot's canSend is true. Elevation is
    // zero both at rest and pressed.
    Button(
        onClick = vm::openConfirm,
        enabled = s.canSend,
        modifier = modifier.height(44.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF1C1917),
            contentColor = Color.White,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp, pressedElevation = 0.dp,
        ),
        contentPadding = ButtonDefaults.ContentPadding,
    ) {
        // The label comes from sendTo with the selected audience, so it changes whenever a
        // different cohort is picked.
        Text(
            text = s.labels.sendTo(s.audience),
            style = Theme.type.caption.copy(
                fontWeight = FontWeight.Bold, letterSpacing = 0.1.sp,
            ),
        )
    }
}

/**
 * Single small mono line in Ink400 for history notes.
 */
@Composable
private fun HistoryNoteLine(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = Theme.type.mono.copy(fontSize = 9.5.sp, color = Ink400),
    )
}

/**
 * One announcement-history entry. The current entry carries the recent mark,
 * older entries the delivered mark.
 */
@Composable
private fun HistoryRow(
    row: AnnouncementHistoryRow,
    l: AnnouncementsLabels,
    last: Boolean,
    modifier: Modifier = Modifier,
) {
    // Picks the status text from isCurrent. For the current entry it reads "· " plus recentMark,
    // and for any other entry "· " plus delivered.
    val statline = if (row.isCurrent) "· ${l.recentMark}" else "· ${l.delivered}"
    // The selected semantics flag reports the current entry as selected to accessibility services,
    // matching its visual recent mark.
    Column(
        modifier
            .fillMaxWidth()
            .semantics { selected = row.isCurrent }
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The headline takes the row's remaining width, keeping the status text pinned to the
            // right.
            Text(
                text = row.headline(l),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.1.sp,
                ),
            )
            Text(
                text = statline,
                style = Theme.type.mono,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                color = Ink400,
            )
        }
        Spacer(Modifier.height(3.dp))
        // The time line comes from historyWhen in the labels, so every row shows the same text.
        Text(
            text = l.historyWhen,
            style = Theme.type.mono.copy(fontSize = 9.5.sp, color = Ink400),
        )
        Spacer(Modifier.height(5.dp))
        Text(
            text = row.title,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 17.sp,
        )
        Spacer(Modifier.height(2.dp))
        // The body is limited to two lines in the history list.
        Text(
            text = row.body,
            style = Theme.type.caption.copy(color = Ink500),
            maxLines = 2,
        )
    }
}

/*
 * Renders the admin announcements history list inside a settings group card, reading entries from
 * the snapshot and the empty text from the labels. Tapping a row passes that row's id to the view
 * model's openHistory.
 */

// Body of the history settings group card: the empty-state caption, or one tappable row
// per history entry with its title, meta and status.
@Composable
private fun ColumnScope.historySectionContent(
    snapshot: AnnouncementsSnapshot,
    labels: AnnouncementsLabels,
    viewModel: AdminAnnouncementsViewModel,
) {
    // With no history, only the padded caption is shown, with no rows or dividers.
    if (snapshot.history.isEmpty()) {
        Caption(labels.historyEmpty, Modifier.padding(20.dp))
    } else {
        // A divider goes before every row but the first, so three rows get two dividers.
        snapshot.history.forEachIndexed { index, row ->
            if (index > 0) SettingsDivider()
            // The padding comes after clickable and background, so the touch area and tint cover
            // the whole row, padding included. Non-current rows get a fully transparent colour.
            Row(
                Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { historyRowSemantics(row, this) }
                    .clickable(role = Role.Button) { viewModel.openHistory(id = row.id) }
                    // The current entry gets a faint accent background.
                    .background(
                        if (row.isCurrent) Theme.colors.accent.copy(alpha = 0.06f)
                        else Theme.colors.paper.copy(alpha = 0f),
                    )
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the status tag leaves, so a long
                // title is cut to one line instead of pushing the tag off.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(
                        text = row.title,
                        color = Theme.colors.offBlack,
                        maxLines = 1,
                        style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
                    )
                    // A blank meta is skipped, so that row shows only its title.
                    if (row.meta.isNotBlank()) Caption(row.meta)
                }
                StatusTag(label = row.statusLabel, tone = row.tone)
            }
        }
    }
}

// Marks the current history entry as selected for accessibility services.
internal fun historyRowSemantics(row: AnnouncementHistoryRow, receiver: SemanticsPropertyReceiver) {
    receiver.selected = row.isCurrent
}

/*
 * Renders the announcements history section as a settings group card, handing the snapshot, labels
 * and view model to historySectionContent.
 */

/**
 * Wraps the history section's content in a [SettingsGroupCard].
 */
@Composable
private fun historySectionLambda0(
    s: AnnouncementsSnapshot,
    l: AnnouncementsLabels,
    vm: AdminAnnouncementsViewModel,
) {
    // The card's receiver is passed explicitly as this, so historySectionContent places its items
    // inside the card.
    SettingsGroupCard { historySectionContent(s, l, vm) }

}
