/*
 * Turns a SubscriptionUiState into what the subscription settings screens display: whether the
 * plan counts as active, which notice to show, how much of the current period is left, localized
 * plan names, details and feature lists, and the remaining-time text. Most helpers are composables
 * because they read localized strings through stringResource, so they can only be called during
 * composition. The two entitlement text functions share formatSubscriptionRemaining and differ
 * only in date pattern and template. StoreLinkOpener is the single consumer here of the view
 * model's store link stream; it hands each link either to the platform store opener or to the URI
 * handler.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_active_until_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_everything_in_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_free_1
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_free_2
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_max_2
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_plus_2
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_pro_2
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_include_spark_2
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_detail_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_detail_max
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_detail_plus
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_detail_pro
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_detail_spark
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_day
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_days
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_hour
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_hours
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_less_than_minute
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_minute
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_minutes
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_month
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_months
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_year
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_years
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_renews_remaining_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_unlimited_access
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.platform.StoreManagementOutcome
import com.dratebex.telleny.platform.rememberStoreSubscriptionsOpener
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState

import kotlin.time.Instant

import org.jetbrains.compose.resources.stringResource

/**
 * FREE always counts as active whatever the entitlement says; every paid plan needs
 * hasActiveEntitlement to be true.
 */
internal val SubscriptionUiState.planIsActive: Boolean
    get() = currentPlan == SubscriptionPlanKey.FREE || hasActiveEntitlement

/**
 * noticeMessage always takes priority; billingMessage is shown only when it is the sole message
 * and the platform reports in-app purchases, otherwise the result is null.
 */
internal val SubscriptionUiState.visibleNotice: String?
    get() {
        val message = noticeMessage ?: billingMessage.takeIf { PlatformCapabilities.inAppPurchases }
        return message
    }

// Share of the current entitlement period that is still left, in 0..1.
internal fun renewalFraction(state: SubscriptionUiState): Float? {
    // All three values are required, and an unparseable timestamp also yields null, so the caller
    // gets no fraction rather than a guessed one. Example: start to end spanning 30 days is
    // 2,592,000 s; with 648,000 s remaining the result is 0.25. A remaining count larger than the
    // period clamps to 1, and a negative count clamps to 0.
    val startRaw = state.entitlementStartedAt ?: return null
    val endRaw = state.entitlementEndsAt ?: return null
    val remainingSeconds = state.entitlementRemainingSeconds ?: return null
    val start = runCatching { Instant.parse(startRaw) }.getOrNull() ?: return null
    val end = runCatching { Instant.parse(endRaw) }.getOrNull() ?: return null
    val totalSeconds = (end - start).inWholeSeconds
    // A zero-length or reversed period would divide by zero or give a negative total, so it is
    // reported as null.
    if (totalSeconds <= 0L) return null
    return (remainingSeconds.toFloat() / totalSeconds.toFloat()).coerceIn(0f, 1f)
}

/**
 * Returns fixed literals rather than localized resources; FREE has no multiplier, so callers must
 * handle null.
 */
internal fun planMultiplier(planKey: SubscriptionPlanKey): String? = when (planKey) {
    SubscriptionPlanKey.FREE -> null
    SubscriptionPlanKey.SPARK -> "1×"
    SubscriptionPlanKey.PLUS -> "2×"
    SubscriptionPlanKey.PRO -> "5×"
    SubscriptionPlanKey.MAX -> "12×"
}

/**
 * planIncludes also uses this to name the lower tier in each "everything in" line.
 */
@Composable
internal fun planTitle(planKey: SubscriptionPlanKey): String = subscriptionPlanLabel(planKey)

@Composable
internal fun planDetail(planKey: SubscriptionPlanKey): String = when (planKey) {
    SubscriptionPlanKey.FREE -> stringResource(Res.string.settings_subscription_plan_detail_free)
    SubscriptionPlanKey.SPARK -> stringResource(Res.string.settings_subscription_plan_detail_spark)
    SubscriptionPlanKey.PLUS -> stringResource(Res.string.settings_subscription_plan_detail_plus)
    SubscriptionPlanKey.PRO -> stringResource(Res.string.settings_subscription_plan_detail_pro)
    SubscriptionPlanKey.MAX -> stringResource(Res.string.settings_subscription_plan_detail_max)
}

/**
 * Unpacks the state fields and forwards them to the overload below.
 */
@Composable
internal fun subscriptionEntitlementStatusText(state: SubscriptionUiState, localeTag: String?): String? =
    subscriptionEntitlementStatusText(state.hasActiveEntitlement, state.entitlementEndsAt, state.entitlementRemainingSeconds, localeTag)

@Composable
internal fun subscriptionEntitlementStatusText(
    hasActiveEntitlement: Boolean,
    entitlementEndsAt: String?,
    entitlementRemainingSeconds: Long?,
    localeTag: String?,
): String? {
    // Null means there is nothing to show. A null or blank end time is treated as an open-ended
    // entitlement and shown as unlimited access.
    if (!hasActiveEntitlement) return null
    val endsAtRaw = entitlementEndsAt
    if (endsAtRaw.isNullOrBlank()) {
        return stringResource(Res.string.settings_subscription_unlimited_access)
    }
    // Uses a medium date with a short time in the given locale; the raw ISO string is passed as
    // the fallback for formatIso.
    val endsAtText = DateFormats.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).formatIso(
        entitlementEndsAt,
        localeTag,
        fallback = endsAtRaw,
    )
    return stringResource(
        Res.string.settings_subscription_active_until_format,
        endsAtText,
        formatSubscriptionRemaining(entitlementRemainingSeconds),
    )
}

/**
 * Unpacks the state fields and forwards them to the overload below.
 */
@Composable
internal fun subscriptionEntitlementRemainingText(state: SubscriptionUiState, localeTag: String?): String? =
    subscriptionEntitlementRemainingText(state.hasActiveEntitlement, state.entitlementEndsAt, state.entitlementRemainingSeconds, localeTag)

@Composable
internal fun subscriptionEntitlementRemainingText(
    hasActiveEntitlement: Boolean,
    entitlementEndsAt: String?,
    entitlementRemainingSeconds: Long?,
    localeTag: String?,
): String? {
    // Same null and unlimited rules as the status text above, so both texts agree on when an
    // entitlement is open-ended.
    if (!hasActiveEntitlement) return null
    val endsAtRaw = entitlementEndsAt
    if (endsAtRaw.isNullOrBlank()) {
        return stringResource(Res.string.settings_subscription_unlimited_access)
    }
    // Only month and day are shown here, a shorter form than the status text, and it fills the
    // renews template instead of the active-until one.
    val endsAtText = DateFormats.ofSkeleton("MMMd").formatIso(
        entitlementEndsAt,
        localeTag,
        fallback = endsAtRaw,
    )
    return stringResource(
        Res.string.settings_subscription_renews_remaining_format,
        endsAtText,
        formatSubscriptionRemaining(entitlementRemainingSeconds),
    )
}

@Composable
internal fun formatSubscriptionRemaining(seconds: Long?): String {
    // Null is shown as less than a minute. A negative count is clamped to 0, which gives the same
    // result further down.
    val safe = seconds?.coerceAtLeast(0L) ?: return stringResource(Res.string.settings_subscription_remaining_less_than_minute)
    val minutes = safe / 60L
    val hours = safe / 3_600L
    val days = safe / 86_400L
    // A month is counted as exactly 30 days and a year as 365 days, and every division truncates.
    // The branches below pick the largest unit that is at least 1.
    val months = safe / 2_592_000L
    val years = safe / 31_536_000L
    return when {
        // Example: 90,000 s gives 0 years, 0 months and 1 day, so the singular day string is used.
        // 200,000 s gives 2 days and the plural string with 2. 5,097,600 s (59 days) truncates to
        // 1 month. Singular strings take no count argument.
        years > 1L -> stringResource(Res.string.settings_subscription_remaining_years, years)
        years == 1L -> stringResource(Res.string.settings_subscription_remaining_year)
        months > 1L -> stringResource(Res.string.settings_subscription_remaining_months, months)
        months == 1L -> stringResource(Res.string.settings_subscription_remaining_month)
        days > 1L -> stringResource(Res.string.settings_subscription_remaining_days, days)
        days == 1L -> stringResource(Res.string.settings_subscription_remaining_day)
        hours > 1L -> stringResource(Res.string.settings_subscription_remaining_hours, hours)
        hours == 1L -> stringResource(Res.string.settings_subscription_remaining_hour)
        minutes > 1L -> stringResource(Res.string.settings_subscription_remaining_minutes, minutes)
        minutes == 1L -> stringResource(Res.string.settings_subscription_remaining_minute)
        else -> stringResource(Res.string.settings_subscription_remaining_less_than_minute)
    }
}

@Composable
internal fun planIncludes(planKey: SubscriptionPlanKey): List<String> = when (planKey) {
    SubscriptionPlanKey.FREE -> listOf(
        stringResource(Res.string.settings_subscription_include_free_1),
        stringResource(Res.string.settings_subscription_include_free_2),
    )
    SubscriptionPlanKey.SPARK -> listOf(
        stringResource(Res.string.settings_subscription_include_everything_in_format, planTitle(SubscriptionPlanKey.FREE)),
        stringResource(Res.string.settings_subscription_include_spark_2),
    )
    SubscriptionPlanKey.PLUS -> listOf(
        stringResource(Res.string.settings_subscription_include_everything_in_format, planTitle(SubscriptionPlanKey.SPARK)),
        stringResource(Res.string.settings_subscription_include_plus_2),
    )
    SubscriptionPlanKey.PRO -> listOf(
        stringResource(Res.string.settings_subscription_include_everything_in_format, planTitle(SubscriptionPlanKey.PLUS)),
        stringResource(Res.string.settings_subscription_include_pro_2),
    )
    SubscriptionPlanKey.MAX -> listOf(
        stringResource(Res.string.settings_subscription_include_everything_in_format, planTitle(SubscriptionPlanKey.PRO)),
        stringResource(Res.string.settings_subscription_include_max_2),
    )
}

/**
 * Collects storeLinks for as long as this stays in composition. Collection restarts when the view
 * model or the opener instance changes.
 */
@Composable
internal fun StoreLinkOpener(viewModel: SubscriptionViewModel) {
    // A null opener means there is no native store sheet, and links go to the URI handler instead.
    val openStoreApp = rememberStoreSubscriptionsOpener()
    val uriHandler = LocalUriHandler.current
    // When an opener exists, the url is ignored and the store's own subscription management is
    // opened. onStoreManagementClosed is called only when the outcome is SHEET_CLOSED; any other
    // outcome is dropped.
    LaunchedEffect(viewModel, openStoreApp) {
        viewModel.storeLinks.collect { url ->
            if (openStoreApp == null) {
                uriHandler.openUri(url)
            } else if (openStoreApp.open() == StoreManagementOutcome.SHEET_CLOSED) {
                viewModel.onStoreManagementClosed()
            }
        }
    }
}
