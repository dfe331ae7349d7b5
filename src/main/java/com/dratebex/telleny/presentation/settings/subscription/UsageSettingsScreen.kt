/*
 * Shows the subscription usage limits in two layouts, a stacked mobile column and a wide sectioned
 * variant, both driven by `SubscriptionViewModel.state`. Each layout asks the view model to
 * refresh when it first appears. It then shows up to three quota bucket cards (monthly, weekly,
 * short-term), a loading or error card until a first snapshot exists, a notice banner after that,
 * and an optional testing refill block. `PremiumUsageBucketCard` turns the raw window length,
 * percentage, unit counts and refill delay into labels. Per-card "details expanded" flags live
 * only in composition, not in the view model.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.*
import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.components.PremiumGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsSectionHeader
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.systemdesign.component.Banner
import com.dratebex.telleny.systemdesign.component.BannerTone
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.OutlinedButton
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.UsageBucketCard
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point for the narrow layout; the view model comes from Koin unless a caller passes one,
 * and is forwarded unchanged so the content reads the same instance.
 */
@Composable
fun UsageSettingsScreen(
    onBack: () -> Unit,
    viewModel: SubscriptionViewModel = koinViewModel(),
) {
    UsageSettingsScreenMobile(onBack = onBack, viewModel = viewModel)
}

@Composable
private fun UsageSettingsScreenMobile(
    onBack: () -> Unit,
    viewModel: SubscriptionViewModel,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_usage_title),
        onBack = onBack,
    ) {
        UsageSettingsContent(viewModel = viewModel)
    }
}

/**
 * Narrow layout body, also reusable on its own; with the default Koin view model it shares state
 * with any screen that resolves the same instance.
 */
@Composable
fun UsageSettingsContent(
    viewModel: SubscriptionViewModel = koinViewModel(),
) {
    // Collection follows the lifecycle, so updates stop while the host is below the started state
    // and resume with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // One gradient per plan is computed here and handed to every bucket card below.
    val usageTierGradient = tierGradient(state.currentPlan)
    val localeTag = LocalAppLocale.current.code

    // Keyed on Unit, so refresh runs once when this content enters composition, not on each
    // recomposition; leaving and re-entering composition triggers it again.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // The whole limits section, including its header, is skipped when the state does not allow
    // usage points to be viewed.
    if (state.canViewUsagePoints) {
        SettingsSectionHeader(text = stringResource(Res.string.settings_usage_limits_section))
        // These flags are remembered inside the if-block, so they are forgotten and reset to
        // collapsed whenever canViewUsagePoints turns false and back to true.
        var weeklyDetailsExpanded by remember { mutableStateOf(false) }
        var burstDetailsExpanded by remember { mutableStateOf(false) }
        var monthlyDetailsExpanded by remember { mutableStateOf(false) }
        GroupCard {
            // Cards always appear in the order monthly, weekly, short-term, whatever order
            // visibleUsageBuckets holds them in.
            if (state.visibleUsageBuckets.contains(QuotaBucketKind.MONTHLY_30D)) {
                PremiumUsageBucketCard(
                    bucketKind = QuotaBucketKind.MONTHLY_30D,
                    title = stringResource(Res.string.settings_usage_monthly_messages_limit),
                    windowSeconds = state.monthlyWindowSeconds,
                    percentRemaining = state.monthlyRemainingPercent,
                    available = state.monthlyAvailableUnits,
                    capacity = state.monthlyCapacityUnits,
                    refillEtaSeconds = state.monthlyRefillEtaSeconds,
                    gradientStart = usageTierGradient.start,
                    gradientEnd = usageTierGradient.end,
                    localeTag = localeTag,
                    showUsagePointsInfo = state.canViewUsagePointDetails,
                    detailsExpanded = monthlyDetailsExpanded,
                    onToggleDetails = { monthlyDetailsExpanded = !monthlyDetailsExpanded },
                    shortTermResetLabel = false,
                    grouped = true,
                )
            }
            if (state.visibleUsageBuckets.contains(QuotaBucketKind.WEEKLY)) {
                // A divider goes before the weekly card only when the monthly card sits above it
                // in the same group card.
                if (state.visibleUsageBuckets.contains(QuotaBucketKind.MONTHLY_30D)) {
                    SheetDivider()
                }
                PremiumUsageBucketCard(
                    bucketKind = QuotaBucketKind.WEEKLY,
                    title = stringResource(Res.string.settings_usage_weekly_messages_limit),
                    windowSeconds = state.weeklyWindowSeconds,
                    percentRemaining = state.weeklyRemainingPercent,
                    available = state.weeklyAvailableUnits,
                    capacity = state.weeklyCapacityUnits,
                    refillEtaSeconds = state.weeklyRefillEtaSeconds,
                    gradientStart = usageTierGradient.start,
                    gradientEnd = usageTierGradient.end,
                    localeTag = localeTag,
                    showUsagePointsInfo = state.canViewUsagePointDetails,
                    detailsExpanded = weeklyDetailsExpanded,
                    onToggleDetails = { weeklyDetailsExpanded = !weeklyDetailsExpanded },
                    shortTermResetLabel = false,
                    grouped = true,
                )
            }
            // The short-term card is the only one with shortTermResetLabel true, so its reset is
            // shown relative to today or tomorrow rather than as a full date.
            if (state.visibleUsageBuckets.contains(QuotaBucketKind.BURST_WINDOW)) {
                // Separate the short-term card only when another bucket is shown above it.
                if (state.visibleUsageBuckets.any { it != QuotaBucketKind.BURST_WINDOW }) {
                    SheetDivider()
                }
                PremiumUsageBucketCard(
                    bucketKind = QuotaBucketKind.BURST_WINDOW,
                    title = stringResource(Res.string.settings_usage_short_term_limit),
                    windowSeconds = state.burstWindowSeconds,
                    percentRemaining = state.burstRemainingPercent,
                    available = state.burstAvailableUnits,
                    capacity = state.burstCapacityUnits,
                    refillEtaSeconds = state.burstRefillEtaSeconds,
                    gradientStart = usageTierGradient.start,
                    gradientEnd = usageTierGradient.end,
                    localeTag = localeTag,
                    showUsagePointsInfo = state.canViewUsagePointDetails,
                    detailsExpanded = burstDetailsExpanded,
                    onToggleDetails = { burstDetailsExpanded = !burstDetailsExpanded },
                    shortTermResetLabel = true,
                    grouped = true,
                )
            }
        }
    }

    when {
        // Branches are tried in order, so while loading the spinner wins over a stale notice; once
        // a snapshot exists neither card shows, and the bucket cards stay visible during later
        // reloads.
        !state.hasLoadedSnapshot && state.isLoading -> UsageLoadingCard()
        // Before any snapshot, a notice is treated as a load failure and offers a retry that calls
        // refresh again.
        !state.hasLoadedSnapshot && state.noticeMessage != null -> {
            UsageErrorCard(
                message = state.noticeMessage.orEmpty(),
                onRefresh = viewModel::refresh,
            )
        }

        else -> Unit
    }

    // After a snapshot has loaded, the same notice is only informational and is shown above the
    // existing content instead of replacing it.
    if (state.hasLoadedSnapshot && state.noticeMessage != null) {
        Banner(tone = BannerTone.Info, lede = state.noticeMessage.orEmpty())
    }

    // The refill always sends the fixed reason QA_REFILL together with the units the user chose;
    // the draft is held by the view model, not in composition.
    if (state.canRefillCredits) {
        SettingsSectionHeader(text = stringResource(Res.string.settings_usage_testing_section))
        TestingCreditRefill(
            state = state,
            draft = viewModel.testingRefillDraft,
            onRefill = { units -> viewModel.refillTestingCredits(units, reason = "QA_REFILL") },
        )
    }

    // Trailing space exists only in the narrow layout.
    Spacer(Modifier.height(20.dp))
}

/**
 * Wide layout body: the same state, refresh-on-entry and branch logic as the narrow one, but with
 * titled, captioned sections. Its cards are ungrouped with no dividers between them, and a section
 * divider appears only before the testing block.
 */
@Composable
fun UsageSettingsWideContent(
    viewModel: SubscriptionViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val usageTierGradient = tierGradient(state.currentPlan)
    val localeTag = LocalAppLocale.current.code

    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    if (state.canViewUsagePoints) {
        // Separate remembered flags from the narrow layout, so expanding a card in one layout does
        // not carry over to the other.
        var weeklyDetailsExpandedWide by remember { mutableStateOf(false) }
        var burstDetailsExpandedWide by remember { mutableStateOf(false) }
        var monthlyDetailsExpandedWide by remember { mutableStateOf(false) }
        SettingsWideSection(
            title = stringResource(Res.string.settings_wide_usage_section_limits),
            caption = stringResource(Res.string.settings_wide_caption_usage_limits),
        ) {
            if (state.visibleUsageBuckets.contains(QuotaBucketKind.MONTHLY_30D)) {
                PremiumUsageBucketCard(
                    bucketKind = QuotaBucketKind.MONTHLY_30D,
                    title = stringResource(Res.string.settings_usage_monthly_messages_limit),
                    windowSeconds = state.monthlyWindowSeconds,
                    percentRemaining = state.monthlyRemainingPercent,
                    available = state.monthlyAvailableUnits,
                    capacity = state.monthlyCapacityUnits,
                    refillEtaSeconds = state.monthlyRefillEtaSeconds,
                    gradientStart = usageTierGradient.start,
                    gradientEnd = usageTierGradient.end,
                    localeTag = localeTag,
                    showUsagePointsInfo = state.canViewUsagePointDetails,
                    detailsExpanded = monthlyDetailsExpandedWide,
                    onToggleDetails = { monthlyDetailsExpandedWide = !monthlyDetailsExpandedWide },
                    shortTermResetLabel = false,
                    grouped = false,
                )
            }
            if (state.visibleUsageBuckets.contains(QuotaBucketKind.WEEKLY)) {
                PremiumUsageBucketCard(
                    bucketKind = QuotaBucketKind.WEEKLY,
                    title = stringResource(Res.string.settings_usage_weekly_messages_limit),
                    windowSeconds = state.weeklyWindowSeconds,
                    percentRemaining = state.weeklyRemainingPercent,
                    available = state.weeklyAvailableUnits,
                    capacity = state.weeklyCapacityUnits,
                    refillEtaSeconds = state.weeklyRefillEtaSeconds,
                    gradientStart = usageTierGradient.start,
                    gradientEnd = usageTierGradient.end,
                    localeTag = localeTag,
                    showUsagePointsInfo = state.canViewUsagePointDetails,
                    detailsExpanded = weeklyDetailsExpandedWide,
                    onToggleDetails = { weeklyDetailsExpandedWide = !weeklyDetailsExpandedWide },
                    shortTermResetLabel = false,
                    grouped = false,
                )
            }
            if (state.visibleUsageBuckets.contains(QuotaBucketKind.BURST_WINDOW)) {
                PremiumUsageBucketCard(
                    bucketKind = QuotaBucketKind.BURST_WINDOW,
                    title = stringResource(Res.string.settings_usage_short_term_limit),
                    windowSeconds = state.burstWindowSeconds,
                    percentRemaining = state.burstRemainingPercent,
                    available = state.burstAvailableUnits,
                    capacity = state.burstCapacityUnits,
                    refillEtaSeconds = state.burstRefillEtaSeconds,
                    gradientStart = usageTierGradient.start,
                    gradientEnd = usageTierGradient.end,
                    localeTag = localeTag,
                    showUsagePointsInfo = state.canViewUsagePointDetails,
                    detailsExpanded = burstDetailsExpandedWide,
                    onToggleDetails = { burstDetailsExpandedWide = !burstDetailsExpandedWide },
                    shortTermResetLabel = true,
                    grouped = false,
                )
            }
        }
    }

    when {
        !state.hasLoadedSnapshot && state.isLoading -> UsageLoadingCard()
        !state.hasLoadedSnapshot && state.noticeMessage != null -> {
            UsageErrorCard(
                message = state.noticeMessage.orEmpty(),
                onRefresh = viewModel::refresh,
            )
        }

        else -> Unit
    }

    if (state.hasLoadedSnapshot && state.noticeMessage != null) {
        Banner(tone = BannerTone.Info, lede = state.noticeMessage.orEmpty())
    }

    if (state.canRefillCredits) {
        SettingsWideSectionDivider()
        SettingsWideSection(
            title = stringResource(Res.string.settings_wide_usage_section_testing),
            caption = stringResource(Res.string.settings_wide_caption_usage_testing),
        ) {
            TestingCreditRefill(
                state = state,
                draft = viewModel.testingRefillDraft,
                onRefill = { units -> viewModel.refillTestingCredits(units, reason = "QA_REFILL") },
            )
        }
    }
}

@Composable
private fun UsageLoadingCard() {
    // Uses the theme accent colours rather than the plan gradient, since no plan data may exist
    // before the first snapshot.
    PremiumGroupCard(gradientStart = Theme.colors.accent, gradientEnd = Theme.colors.accentDark) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun UsageErrorCard(
    message: String,
    onRefresh: () -> Unit,
) {
    // The error card fades from the full error colour to the same colour at 75% alpha.
    PremiumGroupCard(
        gradientStart = Theme.colorScheme.error,
        gradientEnd = Theme.colorScheme.error.copy(alpha = 0.75f),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = message,
                color = Theme.colorScheme.onSurface,
                style = Theme.typography.bodyMedium,
            )
            // Retry only calls the supplied callback; the card itself keeps no state, and it
            // disappears once the state changes.
            OutlinedButton(onClick = onRefresh) {
                Text(text = stringResource(Res.string.settings_settings_screen_btn_retry))
            }
        }
    }
}

/**
 * Builds the labels for one quota bucket and hands them to the design-system UsageBucketCard. The
 * progress fraction comes from percentRemaining, the window label from windowSeconds, and the
 * reset text from refillEtaSeconds compared with the current clock. The points detail is shown
 * only when allowed and expanded. It reads the clock during composition, so the reset text
 * reflects the moment of the last recomposition.
 */
@Composable
private fun PremiumUsageBucketCard(
    bucketKind: QuotaBucketKind,
    title: String,
    windowSeconds: Long,
    percentRemaining: Int,
    available: Long,
    capacity: Long,
    refillEtaSeconds: Long?,
    @Suppress("UNUSED_PARAMETER")
    gradientStart: Color,
    @Suppress("UNUSED_PARAMETER")
    gradientEnd: Color,
    localeTag: String?,
    showUsagePointsInfo: Boolean,
    detailsExpanded: Boolean = false,
    onToggleDetails: (() -> Unit)? = null,
    shortTermResetLabel: Boolean,
    grouped: Boolean = false,
) {
    // Float division then clamping: 45 gives 0.45, 130 gives 1.0 and -5 gives 0.0.
    val progress = (percentRemaining / 100f).coerceIn(0f, 1f)
    val windowLabel = run {
        // Each step rounds up: 5400 s gives 90 minutes, 2 hours and 1 day. Because 5400 is neither
        // a whole day nor a whole hour and 90 ≥ 60, it is shown as 2 hours. 604800 s is a whole
        // number of days and yields 7. 90 s rounds up to 2 minutes.
        val minutes = (windowSeconds + 59L) / 60L
        val hours = (minutes + 59L) / 60L
        val days = (hours + 23L) / 24L
        when {
            // Zero or negative windows get a generic custom-window label before any arithmetic
            // result is used.
            windowSeconds <= 0L -> stringResource(Res.string.settings_usage_custom_window)
            windowSeconds % 86_400L == 0L -> stringResource(Res.string.settings_usage_duration_days_short, days)
            windowSeconds % 3_600L == 0L -> stringResource(Res.string.settings_usage_duration_hours_short, windowSeconds / 3_600L)
            minutes >= 60L -> stringResource(Res.string.settings_usage_duration_hours_short, hours)
            else -> stringResource(Res.string.settings_usage_duration_minutes, minutes)
        }
    }
    val refillText = run {
        // A missing or non-positive delay means no pending reset, so the text describes the
        // current level instead. Zero capacity is checked first, so a bucket with no capacity
        // reads as not included even when its percentage is 0.
        val eta = refillEtaSeconds?.takeIf { it > 0L }
        if (eta == null) {
            when {
                capacity <= 0L -> stringResource(Res.string.settings_usage_not_included)
                percentRemaining <= 0 -> stringResource(Res.string.settings_usage_used_up)
                else -> stringResource(Res.string.settings_usage_fully_available)
            }
        } else {
            // The reset instant is now plus the delay converted to milliseconds, rendered as ISO
            // text; that same text is passed as the fallback to every formatter below.
            val now = kotlin.time.Clock.System.now()
            val resetAt = kotlin.time.Instant.fromEpochMilliseconds(now.toEpochMilliseconds() + eta * 1000L).toString()
            // Longer windows always show a medium date plus a short time.
            if (!shortTermResetLabel) {
                stringResource(
                    Res.string.settings_usage_resets_at_format,
                    com.dratebex.telleny.datetime.DateFormats.ofLocalizedDateTime(
                        com.dratebex.telleny.datetime.FormatStyle.MEDIUM,
                        com.dratebex.telleny.datetime.FormatStyle.SHORT,
                    ).formatIso(resetAt, localeTag, fallback = resetAt),
                )
            } else {
                // Short-term resets compare the reset's short date with the short dates of now and
                // now plus 24 hours. Today shows only the time, tomorrow uses the tomorrow format,
                // and any other date falls through to a short date-time.
                val timeOnly = com.dratebex.telleny.datetime.DateFormats.ofLocalizedTime(com.dratebex.telleny.datetime.FormatStyle.SHORT)
                    .formatIso(resetAt, localeTag, fallback = resetAt)
                // Today and tomorrow use "-" as their fallback while this uses the ISO text, so if
                // formatting fails the date will not match either of them.
                val dateText = com.dratebex.telleny.datetime.DateFormats.shortDate(resetAt, localeTag, fallback = resetAt)
                val today = com.dratebex.telleny.datetime.DateFormats.shortDate(now.toString(), localeTag, fallback = "-")
                val tomorrow = com.dratebex.telleny.datetime.DateFormats.shortDate(
                    kotlin.time.Instant.fromEpochMilliseconds(now.toEpochMilliseconds() + 86_400_000L).toString(),
                    localeTag,
                    fallback = "-",
                )
                when (dateText) {
                    today -> stringResource(Res.string.settings_usage_resets_at_format, timeOnly)
                    tomorrow -> stringResource(Res.string.settings_usage_resets_tomorrow_at_format, timeOnly)
                    else -> stringResource(Res.string.settings_usage_resets_at_format, localizedShortTime(resetAt, localeTag, resetAt))
                }
            }
        }
    }
    // The period line joins the window label and the reset text with a middle dot, for example a
    // weekly window followed by its reset time.
    val usageStrings = UsageBucketText(
        period = "${stringResource(Res.string.settings_usage_period_format, windowLabel)} · $refillText",
        rightLabel = stringResource(Res.string.settings_usage_left_percent_format, percentRemaining),
        pointsDetail = stringResource(
            Res.string.settings_usage_points_detail_format,
            formatUnits(available),
            formatUnits(capacity),
        ),
    )
    // Detail text needs both permission and an expanded card; otherwise null is passed and the
    // card shows no detail.
    val pointsDetailToShow = if (showUsagePointsInfo && detailsExpanded) usageStrings.pointsDetail else null
    // The test tag embeds the enum name, for example settings_usage_bucket:WEEKLY. Without
    // permission the toggle callback is dropped, so the card cannot be expanded.
    UsageBucketCard(
        title = title,
        progress = progress,
        modifier = Modifier.testTag("settings_usage_bucket:${bucketKind.name}"),
        period = usageStrings.period,
        rightLabel = usageStrings.rightLabel,
        onInfoClick = if (showUsagePointsInfo) onToggleDetails else null,
        pointsDetail = pointsDetailToShow,
        grouped = grouped,
    )
}

// Groups the digits in threes, separated by commas.
fun formatUnits(value: Long): String {
    // Reversing first makes the chunks start at the ones digit: 1234567 becomes 7654321, chunks
    // 765, 432 and 1 are joined as 765,432,1, and reversing again gives 1,234,567.
    return value.toString().reversed().chunked(3).joinToString(",").reversed()
}

@Composable
fun formatDuration(seconds: Long): String {
    // Seconds are truncated to whole minutes after this check. 3661 s gives 61 minutes, shown as 1
    // hour 1 minute, and 59 s shows as 0 minutes through the minutes format.
    if (seconds <= 0L) return stringResource(Res.string.settings_usage_zero_minutes)
    val totalMinutes = seconds / 60L
    // A day count drops the leftover minutes: 90061 s is 1501 minutes, shown as 1 day 1 hour.
    val days = totalMinutes / (24L * 60L)
    val hours = (totalMinutes % (24L * 60L)) / 60L
    val minutes = totalMinutes % 60L
    return when {
        days > 0L -> stringResource(Res.string.settings_usage_duration_days_hours, days, hours)
        hours > 0L -> stringResource(Res.string.settings_usage_duration_hours_minutes, hours, minutes)
        else -> stringResource(Res.string.settings_usage_duration_minutes, minutes)
    }
}

/**
 * Formats an ISO instant as a short date with a short time for the given locale, using "-" as the
 * fallback unless the caller supplies one.
 */
fun localizedShortTime(
    iso: String?,
    localeTag: String?,
    fallback: String = "-",
): String = com.dratebex.telleny.datetime.DateFormats.ofLocalizedDateTime(
    com.dratebex.telleny.datetime.FormatStyle.SHORT,
    com.dratebex.telleny.datetime.FormatStyle.SHORT,
).formatIso(iso, localeTag, fallback = fallback)
