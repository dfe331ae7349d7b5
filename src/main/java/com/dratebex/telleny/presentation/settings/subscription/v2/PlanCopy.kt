/*
 * Turns plan keys, billing periods and the choice models from SubscriptionPlanChoices into
 * PlanText values. Each value names a string resource plus its arguments, and no text is resolved
 * here. Most functions are small whens from an enum to a resource. The richer ones reuse the
 * simpler ones: planWithPeriod feeds actionLabel and pendingLine, priceLine feeds allPrices and
 * actionLabel, and shortDate feeds the timing and pending lines. A null result means the caller
 * renders nothing, and the object holds no state, so calls can run in any order.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_downgrade_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_subscribe_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_switch_monthly_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_switch_weekly_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_upgrade_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_current_short
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_downgrade_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_hero_switch_monthly
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_hero_switch_weekly
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_manage_on_android
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_manage_on_iphone
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_manage_on_phone
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_option_scheduled
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_pending_next_renewal_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_pending_on_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_period_monthly
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_period_weekly
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_max
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_period_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_plus
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_pro
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_spark
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_price_per_day_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_price_per_month_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_price_per_week_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_price_per_year_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_same_limits_monthly
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_same_limits_weekly
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_timing_next_renewal
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_timing_next_renewal_on_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_timing_now
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_unavailable_granted
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_unavailable_held_unknown
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_unavailable_store
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_value_lower_first_payment
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_value_lower_ongoing_cost
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.feature.subscription.billing.models.TimeUnit

/**
 * User-facing copy for the plan surface. Maps the typed results of [SubscriptionPlanChoices]
 * (which value a period buys, which timing to show) and the plan domain to localized copy.
 */
object PlanCopy {

    /** Localized plan name. */
    fun planName(plan: SubscriptionPlanKey): PlanText =
        PlanText.Res(
            when (plan) {
                // Each plan key maps to exactly one name resource. Because the when is an
                // expression, a new key stops compilation until it gets a branch here.
                SubscriptionPlanKey.FREE -> Res.string.settings_subscription_plan_free
                SubscriptionPlanKey.SPARK -> Res.string.settings_subscription_plan_spark
                SubscriptionPlanKey.PLUS -> Res.string.settings_subscription_plan_plus
                SubscriptionPlanKey.PRO -> Res.string.settings_subscription_plan_pro
                SubscriptionPlanKey.MAX -> Res.string.settings_subscription_plan_max
            },
        )

    /** Localized billing-period name (weekly / monthly). */
    fun periodName(period: SubscriptionBillingPeriod): PlanText =
        PlanText.Res(
            when (period) {
                // The period name also serves as the second argument of the plan-with-period
                // format in planWithPeriod.
                SubscriptionBillingPeriod.WEEK -> Res.string.settings_subscription_period_weekly
                SubscriptionBillingPeriod.MONTH -> Res.string.settings_subscription_period_monthly
            },
        )

    /**
     * Plan name with its billing period. For plans that ship one period, or when no period is
     * given, returns [planName] as-is. Only multi-period plans append the billing period.
     */
    fun planWithPeriod(
        plan: SubscriptionPlanKey,
        period: SubscriptionBillingPeriod?,
    ): PlanText {
        // Both guards fall back to the bare name: a null period, or a plan for which periodsOf
        // reports fewer than two periods. For example, a plan sold weekly and monthly, given WEEK,
        // yields the format resource with arguments [plan name, weekly name]. A single-period plan
        // given WEEK still yields only its name.
        if (period == null || SubscriptionPlanChoices.periodsOf(plan).size < 2) return planName(plan)
        // The arguments are nested PlanText values rather than strings, so both the name and the
        // period stay localized when the outer format is resolved.
        return PlanText.Res(
            Res.string.settings_subscription_plan_period_format,
            listOf(planName(plan), periodName(period)),
        )
    }

    /**
     * "{price} / {unit}" line for the given store unit, per month when the unit is unknown.
     * Null when the price string is missing or blank.
     */
    fun priceLine(
        priceText: String?,
        storeUnit: TimeUnit?,
    ): PlanText? {
        // isNullOrBlank treats whitespace-only text like a missing price, so "  " yields null just
        // as null does.
        if (priceText.isNullOrBlank()) return null
        val format =
            when (storeUnit) {
                // Only DAY, WEEK and YEAR get their own formats. MONTH, any other unit and a null
                // unit all fall through to the per-month format. For example, "4.99" with WEEK
                // gives the per-week format with argument Plain("4.99"), and the same price with a
                // null unit gives the per-month format.
                TimeUnit.DAY -> Res.string.settings_subscription_price_per_day_format
                TimeUnit.WEEK -> Res.string.settings_subscription_price_per_week_format
                TimeUnit.YEAR -> Res.string.settings_subscription_price_per_year_format
                else -> Res.string.settings_subscription_price_per_month_format
            }
        // The price string is wrapped as Plain so it is inserted verbatim, with no resource
        // lookup.
        return PlanText.Res(format, listOf(PlanText.Plain(priceText)))
    }

    /** Price line for one period, from its price string and store term unit. */
    fun priceLine(choice: PeriodChoice): PlanText? = priceLine(choice.priceText, choice.storeUnit)

    /**
     * Price lines of all priced periods: the single line when there is one, joined when there are
     * several. Null when no period has a price.
     */
    fun allPrices(choice: PlanChoice): PlanText? {
        // Periods whose price string is null or blank are dropped here. So two priced periods, one
        // with a blank price, produce a single line rather than a join.
        val lines =
            choice.pricedPeriods.mapNotNull {
                priceLine(it)
            }
        // Zero lines means no period had a usable price. One line is returned unwrapped, so a lone
        // price is never presented as a join.
        return when (lines.size) {
            0 -> null
            1 -> lines.first()
            else -> PlanText.Joined(lines)
        }
    }

    /** The plain-language value a period buys, or null to say nothing. */
    fun periodValue(
        choice: PlanChoice,
        option: PeriodChoice,
    ): PlanText? =
        when (SubscriptionPlanChoices.periodValue(choice, option)) {
            // SubscriptionPlanChoices.periodValue decides which value applies. This when only maps
            // each result to copy, and maps its null to null so the caller shows no value line.
            PeriodValue.LOWER_FIRST_PAYMENT -> PlanText.Res(Res.string.settings_subscription_value_lower_first_payment)
            PeriodValue.LOWER_ONGOING_COST -> PlanText.Res(Res.string.settings_subscription_value_lower_ongoing_cost)
            null -> null
        }

    /**
     * The primary action label. New purchases are subscribe; in-plan weekly/monthly switches are
     * explicit term labels, not upgrades. When no price is available, a label that takes
     * arguments is wrapped in [PlanText.WithoutPrice].
     */
    fun actionLabel(choice: PeriodChoice): PlanText {
        // The name goes through planWithPeriod, so the billing period appears in the label only
        // for plans sold in more than one period.
        val name = planWithPeriod(choice.planKey, choice.period)
        val priced = priceLine(choice)
        // The empty Plain keeps the argument list the same length whether or not a price exists,
        // so each format always receives every argument it expects. The WithoutPrice wrapping
        // below is what marks the unpriced case.
        val price = priced ?: PlanText.Plain("")
        val label =
            when (choice.change) {
                // Subscribe, upgrade and downgrade labels all take two arguments, the plan name
                // first and the price second.
                PlanChange.SUBSCRIBE -> {
                    PlanText.Res(Res.string.settings_subscription_action_subscribe_format, listOf(name, price))
                }

                PlanChange.UPGRADE -> {
                    PlanText.Res(Res.string.settings_subscription_action_upgrade_format, listOf(name, price))
                }

                PlanChange.DOWNGRADE -> {
                    PlanText.Res(
                        Res.string.settings_subscription_action_downgrade_format,
                        listOf(name, price),
                    )
                }

                // Period switches carry only the price, since the plan itself does not change and
                // the resource names the term.
                PlanChange.SWITCH_TO_WEEKLY -> {
                    PlanText.Res(Res.string.settings_subscription_action_switch_weekly_format, listOf(price))
                }

                PlanChange.SWITCH_TO_MONTHLY -> {
                    PlanText.Res(
                        Res.string.settings_subscription_action_switch_monthly_format,
                        listOf(price),
                    )
                }

                // Cancel, current and scheduled labels take no arguments. The args check below
                // therefore leaves them unwrapped even when no price exists.
                PlanChange.CANCEL_TO_FREE -> {
                    PlanText.Res(Res.string.settings_subscription_downgrade_cta)
                }

                PlanChange.CURRENT -> {
                    PlanText.Res(Res.string.settings_subscription_current_short)
                }

                PlanChange.SCHEDULED -> PlanText.Res(Res.string.settings_subscription_option_scheduled)
            }
        // No price resolved: show the label without its price.
        return if (priced == null && label.args.isNotEmpty()) {
            // Wrapping happens only when both conditions hold. An unpriced SUBSCRIBE choice
            // becomes WithoutPrice around its two-argument label, while an unpriced CURRENT choice
            // is returned as its bare resource.
            PlanText.WithoutPrice(label)
        } else {
            label
        }
    }

    /**
     * When the change happens: now or at next renewal, with the renewal date when known.
     * Null for new subscriptions and when no timing is set.
     */
    fun timingNote(
        choice: PeriodChoice,
        renewsAt: String?,
        localeTag: String?,
    ): PlanText? {
        // New subscriptions return null before timing is read, so even a set timing is never shown
        // for a first purchase.
        if (choice.change == PlanChange.SUBSCRIBE) return null
        // A null timing also yields null, matching the subscribe case.
        return when (choice.timing) {
            ChangeTiming.NOW -> PlanText.Res(Res.string.settings_subscription_timing_now)
            // The dated form is chosen whenever renewsAt is non-null. The string passes through
            // shortDate, so its fallback decides what appears when the date cannot be formatted.
            ChangeTiming.NEXT_RENEWAL ->
                if (renewsAt != null) {
                    PlanText.Res(
                        Res.string.settings_subscription_timing_next_renewal_on_format,
                        listOf(PlanText.Plain(shortDate(renewsAt, localeTag))),
                    )
                } else {
                    PlanText.Res(Res.string.settings_subscription_timing_next_renewal)
                }
            null -> null
        }
    }

    /** Why a period has no buyable product; null when there is nothing to explain. */
    fun unavailableReason(choice: PeriodChoice): PlanText? =
        when (choice.unavailable) {
            // Store-related reasons come first: a product missing from the store gets its own
            // message. Each billing source then points to where the subscription is managed: App
            // Store billing gets iPhone copy, Play Store billing gets Android copy, and billing
            // elsewhere gets generic phone copy.
            PeriodUnavailableReason.NOT_IN_STORE -> PlanText.Res(Res.string.settings_subscription_unavailable_store)
            PeriodUnavailableReason.BILLED_BY_APP_STORE ->
                PlanText.Res(Res.string.settings_subscription_manage_on_iphone)

            PeriodUnavailableReason.BILLED_BY_PLAY_STORE ->
                PlanText.Res(
                    Res.string.settings_subscription_manage_on_android,
                )

            PeriodUnavailableReason.BILLED_ELSEWHERE ->
                PlanText.Res(Res.string.settings_subscription_manage_on_phone)

            // Granted access and a held product that cannot be identified each get an explanation
            // of their own.
            PeriodUnavailableReason.GRANTED -> PlanText.Res(Res.string.settings_subscription_unavailable_granted)
            PeriodUnavailableReason.HELD_PRODUCT_UNKNOWN ->
                PlanText.Res(
                    Res.string.settings_subscription_unavailable_held_unknown,
                )

            // LOADING and NO_STORE_ON_DEVICE return null, the same as having no reason at all, so
            // no explanation line is shown for either.
            PeriodUnavailableReason.LOADING -> null
            PeriodUnavailableReason.NO_STORE_ON_DEVICE -> null
            null -> null
        }

    /**
     * "Same limits" note for a plan offered in both weekly and monthly forms. Null for
     * single-period plans.
     */
    fun sameLimits(
        plan: SubscriptionPlanKey,
        period: SubscriptionBillingPeriod,
    ): PlanText? {
        // Uses the same periodsOf count as planWithPeriod, so this note appears exactly when plan
        // names carry a period.
        if (SubscriptionPlanChoices.periodsOf(plan).size < 2) return null
        return PlanText.Res(
            when (period) {
                // The resource follows the period passed in; for example, WEEK selects the weekly
                // same-limits text.
                SubscriptionBillingPeriod.WEEK -> {
                    Res.string.settings_subscription_same_limits_weekly
                }

                SubscriptionBillingPeriod.MONTH -> {
                    Res.string.settings_subscription_same_limits_monthly
                }
            },
        )
    }

    /** Scheduled plan-change notice: on the effective date when known, else at next renewal. */
    fun pendingLine(
        pending: PendingPlan,
        localeTag: String?,
    ): PlanText {
        // The target name gets its period only for multi-period plans, through planWithPeriod.
        val target = planWithPeriod(pending.planKey, pending.period)
        val effectiveAt = pending.effectiveAt
        // A known effectiveAt selects the dated format with arguments [target, short date].
        // Without it, the next-renewal format takes only the target.
        return if (effectiveAt != null) {
            PlanText.Res(
                Res.string.settings_subscription_pending_on_format,
                listOf(target, PlanText.Plain(shortDate(effectiveAt, localeTag))),
            )
        } else {
            PlanText.Res(Res.string.settings_subscription_pending_next_renewal_format, listOf(target))
        }
    }

    /** Label for a switch to the weekly or monthly term. */
    fun switchPeriodLabel(target: SubscriptionBillingPeriod): PlanText =
        PlanText.Res(
            when (target) {
                // Unlike the switch labels built in actionLabel, these take no price argument, and
                // the resource is chosen only by the target period.
                SubscriptionBillingPeriod.WEEK -> Res.string.settings_subscription_hero_switch_weekly
                SubscriptionBillingPeriod.MONTH -> Res.string.settings_subscription_hero_switch_monthly
            },
        )

    /** Short month-day date from an ISO string; the input itself is the fallback. */
    fun shortDate(
        iso: String,
        localeTag: String?,
    ): String = DateFormats.ofSkeleton("MMMd").formatIso(iso, localeTag, fallback = iso)
}
