/*
 * What the cohort version of the announcements composer (AdminAnnouncementsScreen.16.kt) draws
 * with and calls: the cohorts and the cohort, destination and confirm actions on the view model,
 * the snapshot and label names it reads (joined to the snapshot's edit fields and the existing
 * labels where they hold the same thing), the admin access states and console labels of its gate,
 * the page and card chrome, and the colours and text styles it names, taken from the theme.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.flow.update

/** Who a cohort announcement goes to. */
enum class AnnouncementCohort { All, Participants, Therapists, Admins }

/** Where the admin gate stands: still checking, allowed, or denied with or without a way on. */
enum class AdminAccessState { Checking, Allowed, DeniedNoAction, DeniedWithRetry, DeniedAskLogin }

/** Plain English strings of the admin console gate. */
data class AdminConsoleLabels(
    val title: String = "Admin console",
    val accessDeniedTitle: String = "Owners and admins only",
    val accessDeniedBody: String = "Your account can't open this page.",
    val retry: String = "Try again",
    val back: String = "Back",
)

private const val TITLE_MAX = 50
private const val BODY_MAX = 180
private const val DESTINATION_MAX = 120

// ─── Snapshot ───
internal val AnnouncementsSnapshot.title: String get() = editTitle
internal val AnnouncementsSnapshot.body: String get() = editBody
internal val AnnouncementsSnapshot.titleOverflow: Boolean get() = titleOver
internal val AnnouncementsSnapshot.bodyOverflow: Boolean get() = bodyOver
internal val AnnouncementsSnapshot.titleRemaining: Int get() = TITLE_MAX - editTitle.codePointLength()
internal val AnnouncementsSnapshot.bodyRemaining: Int get() = BODY_MAX - editBody.codePointLength()
internal val AnnouncementsSnapshot.destinationRemaining: Int get() = DESTINATION_MAX - destination.codePointLength()
internal val AnnouncementsSnapshot.destinationOverflow: Boolean get() = destinationRemaining < 0
internal val AnnouncementsSnapshot.isBusy: Boolean get() = busy.isNotEmpty()
internal val AnnouncementsSnapshot.cohorts: List<AnnouncementCohort> get() = AnnouncementCohort.entries
internal val AnnouncementsSnapshot.availableCount: Int get() = cohorts.size

// ─── Labels ───
internal val AnnouncementsLabels.audience: String get() = audienceSection
internal val AnnouncementsLabels.composeTitle: String get() = messageSection
internal val AnnouncementsLabels.pushTitle: String get() = titleLabel
internal val AnnouncementsLabels.pushBody: String get() = bodyLabel

internal fun AnnouncementsLabels.cohortLabel(cohort: AnnouncementCohort): String = when (cohort) {
    AnnouncementCohort.All -> everyone
    AnnouncementCohort.Participants -> "Participants"
    AnnouncementCohort.Therapists -> "Therapists"
    AnnouncementCohort.Admins -> "Admins"
}

internal fun AnnouncementsLabels.cohortHint(cohort: AnnouncementCohort): String = when (cohort) {
    AnnouncementCohort.All -> everyoneDetail
    AnnouncementCohort.Participants -> "Accounts taking part"
    AnnouncementCohort.Therapists -> "Therapist accounts"
    AnnouncementCohort.Admins -> "Owners and admins"
}

internal fun AnnouncementsLabels.sendTo(cohort: AnnouncementCohort): String = "$send · ${cohortLabel(cohort)}"

internal fun AnnouncementHistoryRow.headline(l: AnnouncementsLabels): String = statusLabel.ifBlank { l.historySection }

// ─── View model ───
fun AdminAnnouncementsViewModel.setTitle(value: String) = setEditTitle(value)

fun AdminAnnouncementsViewModel.setBody(value: String) = setEditBody(value)

fun AdminAnnouncementsViewModel.setDestination(value: String) = _state.update { it.copy(destination = value) }

/** Picks the cohort; everyone also clears the platform, language and people filters. */
fun AdminAnnouncementsViewModel.selectAudience(cohort: AnnouncementCohort) {
    _state.update { it.copy(cohort = cohort) }
    if (cohort == AnnouncementCohort.All) clearAudience()
}

fun AdminAnnouncementsViewModel.openConfirm() = _state.update { it.copy(confirmingSend = true) }

// ─── Theme ───
internal val Line: Color @Composable get() = Theme.colors.border
internal val Moss: Color @Composable get() = Theme.colors.approved
internal val Ink900: Color @Composable get() = Theme.colors.offBlack
internal val Ink500: Color @Composable get() = Theme.colors.muted
internal val Ink400: Color @Composable get() = Theme.colors.dim
internal val Fog: Color @Composable get() = Theme.colors.cream
internal val Mist: Color @Composable get() = Theme.colors.creamDark
internal val Coral: Color @Composable get() = Theme.colors.rejected

/** The four text styles the cohort composer names, taken from the theme's text styles. */
internal class AnnouncementTextStyles(
    val caption: TextStyle,
    val mono: TextStyle,
    val card: TextStyle,
    val body: TextStyle,
)

internal val Theme.type: AnnouncementTextStyles
    @Composable get() = AnnouncementTextStyles(
        caption = text.bodyS,
        mono = text.monoLabel,
        card = text.titleM,
        body = text.body,
    )

// ─── Chrome ───
@Composable
internal fun SettingsPageScaffold(
    onBack: () -> Unit,
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
) {
    SettingsScreenScaffold(title = title, onBack = onBack) {
        if (subtitle.isNotBlank()) {
            Text(subtitle, style = Theme.typography.bodyMedium, color = Theme.colors.muted)
        }
        content()
    }
}

@Composable
internal fun SectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    SettingsGroupCard(modifier = modifier, content = content)
}

@Composable
internal fun SettingsBlock(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp)) { content() }
}

@Composable
internal fun HairlineDivider() {
    SettingsDivider()
}

/** A tappable card row: icon, title over subtitle, and a trailing slot; a divider follows unless [last]. */
@Composable
internal fun SettingsCardRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    trailing: @Composable () -> Unit,
    enabled: Boolean,
    last: Boolean,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = Ink500, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = title,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = if (enabled) Ink900 else Ink400),
            )
            Text(text = subtitle, style = Theme.type.caption.copy(color = Ink500))
        }
        trailing()
    }
    if (!last) HairlineDivider()
}

/** The send action beside the composition on a wide surface. */
@Composable
internal fun ActionRowWide(s: AnnouncementsSnapshot, vm: AdminAnnouncementsViewModel) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        ConfirmButton(s = s, vm = vm)
    }
}

/** The send action under the composition on a phone. */
@Composable
internal fun ActionRowStacked(s: AnnouncementsSnapshot, vm: AdminAnnouncementsViewModel) {
    Column(Modifier.fillMaxWidth()) {
        ConfirmButton(s = s, vm = vm, modifier = Modifier.fillMaxWidth())
    }
}
