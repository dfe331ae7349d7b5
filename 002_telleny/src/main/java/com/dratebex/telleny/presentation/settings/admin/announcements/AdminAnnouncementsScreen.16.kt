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
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Lays out three sections 20dp apart: audience picker, composition, and action row. In the
 * composition section, the preview card gets labels.empty in place of a blank title or body, so
 * the mock never shows an empty heading. Whether the admin can act depends on the snapshot's
 * isBusy and canSend flags, not on anything held here.
 */
@Composable
private fun AudienceSections(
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
                    Row(Modifier.fillMaxWidth()) {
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
            Icon(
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
        Icon(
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
            // Allowed and DeniedNoAction both show the gated content unchanged.
            AdminAccessState.Allowed, AdminAccessState.DeniedNoAction -> content()
            // While access is being checked, a Moss spinner is centered in a full-size box with
            // 48dp padding instead of the content.
            AdminAccessState.Checking -> Box(
                Modifier.fillMaxSize().padding(48.dp),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator(color = Moss) }
            // Both remaining denied states show a card with title, body and back button, separated
            // by hairline dividers.
            AdminAccessState.DeniedWithRetry, AdminAccessState.DeniedAskLogin -> {
                SectionCard(modifier = Modifier.padding(16.dp)) {
                    SettingsBlock {
                        Text(console.accessDeniedTitle, style = Theme.type.card)
                    }
                    HairlineDivider()
                    SettingsBlock { Text(console.accessDeniedBody, style = Theme.type.body) }
                    // Only DeniedWithRetry adds the retry button. DeniedAskLogin gets the same
                    // card without it.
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
