/*
 * Shows the subscription page in two ways: as a standalone screen inside the settings scaffold, or
 * as bare wide-layout content for a two-pane host. Both go through one private host. The host
 * collects the view model's state, refreshes once on entry and wires the store link opener. It
 * then passes the state and a set of view-model-backed actions to SubscriptionPageV2.
 */

package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_title
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.subscription.OpenPlansRequest
import com.dratebex.telleny.presentation.settings.subscription.StoreLinkOpener
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionViewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_subscription_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_subscription_upgrade
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_subscription_section_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_subscription_section_upgrade
import com.dratebex.telleny.presentation.settings.components.SettingsSectionHeader
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.layout.padding
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_switch_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_active_label_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_expiring_label_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_pending_change_effective_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_pending_change_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_blurb_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_store_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_upgrade_prompt_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_upgrade_prompt_want_more_format
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionLegalNotice
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_choose_plan_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_store_refresh_action
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_upgrade_caption
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_current_short
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_period_monthly_only
import com.dratebex.telleny.presentation.settings.subscription.planDetail
import com.dratebex.telleny.presentation.settings.subscription.planIncludes
import com.dratebex.telleny.presentation.settings.subscription.planMultiplier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_period_label
import androidx.compose.foundation.layout.RowScope
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_manage_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_active_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_left_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_renews_on_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_status_inactive
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_unlimited_access
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_your_plan
import com.dratebex.telleny.presentation.settings.subscription.formatSubscriptionRemaining
import com.dratebex.telleny.presentation.settings.subscription.planIsActive
import com.dratebex.telleny.presentation.settings.subscription.renewalFraction
import com.dratebex.telleny.presentation.settings.subscription.visibleNotice
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.SheetRow
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_compare_plans
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_refresh_cta
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import com.dratebex.telleny.presentation.settings.subscription.PlanListScrollHint
import com.dratebex.telleny.systemdesign.component.EditorialDialogHeader
import com.dratebex.telleny.systemdesign.component.EditorialDialog
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader

private val Hairline = 0.5.dp

private val SelectedStroke = 1.5.dp

@Composable
fun SubscriptionScreenV2(
    onBack: () -> Unit,
    viewModel: SubscriptionViewModel = koinViewModel(),
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_subscription_title),
        onBack = onBack,
    ) {
        // The standalone screen always uses the narrow layout, because the scaffold already
        // supplies the title and back navigation.
        SubscriptionHostV2(viewModel, wide = false)
    }
}

/** Content for the two-pane host: the subscription page in wide layout, without the screen scaffold. */
@Composable
fun SubscriptionWideContentV2(
    viewModel: SubscriptionViewModel = koinViewModel(),
) = SubscriptionHostV2(viewModel, wide = true)

@Composable
private fun SubscriptionHostV2(viewModel: SubscriptionViewModel, wide: Boolean) {
    // The state is collected with lifecycle awareness, so updates stop while the lifecycle is
    // below started and resume afterwards.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The Unit key makes this refresh run once each time the host enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh() }
    StoreLinkOpener(viewModel)

    val actions =
        remember(viewModel) {
            // Keyed on the view model, so the same actions object survives recompositions and is
            // rebuilt only if a different view model is passed in.
            PlanActions(
                onBuy = { plan, period -> viewModel.purchase(plan, period) },
                onManage = viewModel::manageSubscription,
                onRestore = viewModel::restorePurchases,
                onRefresh = viewModel::refresh,
            )
        }

    // A pending request to open the plan chooser is consumed once and remembered for this composition.
    val openPlans = remember { if (OpenPlansRequest.consume()) PlanChooserRequest() else null }

    SubscriptionPageV2(
        state = state,
        wide = wide,
        actions = actions,
        initialRequest = openPlans,
    )
}

/*
 * Renders the subscription page in a wide sectioned layout or a narrow stacked layout, driven by
 * one SubscriptionUiState. The plan catalog, the held plan and the preferred period are derived
 * once per composition and passed to the held card, tier list and footer. Those children open the
 * plan chooser only through the shared open callback, which stores a request. The chooser is drawn
 * after the page whenever a request is set, and closing it clears that request.
 */

/**
 * The wide flag only picks between the two layouts. The chooser overlay, the page test tag and the
 * derived data are the same in both.
 */
@Composable
fun SubscriptionPageV2(
    state: SubscriptionUiState,
    wide: Boolean,
    actions: PlanActions,
    environment: PlanEnvironment = PlanEnvironment(),
    initialRequest: PlanChooserRequest? = null,
) {
    // The open chooser request, null while the page is at rest. Seeded from
    // initialRequest so an entry route can open the chooser directly.
    val requestState = remember { mutableStateOf(initialRequest) }

    // Computed before the branch so wide and narrow share one catalog build.
    val choices = SubscriptionPlanChoices.build(state, environment.deviceStore)

    // Both layouts pass held to HeldPlanCard, and the narrow layout also reads its planKey for the
    // upgrade header.
    val held = SubscriptionPlanChoices.held(state, environment.deviceStore)
    // Passed to TierList as the preferred billing period. It depends only on state, not on the
    // device store.
    val preferred = SubscriptionPlanChoices.defaultPeriod(state)
    // Remembered without keys, so children receive the same lambda on every recomposition. It
    // writes into the remembered requestState, and that write is what makes the chooser appear.
    val open: (PlanChooserRequest) -> Unit = remember { { requestState.value = it } }

    // Wide spacing is xl with titled, captioned sections and a divider. Narrow spacing is lg, ends
    // with a trailing spacer, and shows a header built from the held plan.
    if (wide) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("subscription.v2.page"),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl),
        ) {
            SettingsWideSection(
                title = stringResource(Res.string.settings_wide_subscription_section_plan),
                caption = stringResource(Res.string.settings_wide_caption_subscription_plan),
            ) {
                HeldPlanCard(held, environment, state, open, actions.onManage)
            }
            SettingsWideSectionDivider()
            SettingsWideSection(
                title = stringResource(Res.string.settings_wide_subscription_section_upgrade),
                caption = stringResource(Res.string.settings_wide_caption_subscription_upgrade),
            ) {
                TierList(state, choices, preferred, environment, open)
                PageFooter(state, environment, actions)
            }
        }
    } else {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("subscription.v2.page"),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.lg),
        ) {
            HeldPlanCard(held, environment, state, open, actions.onManage)

            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
                // The header text comes from the held plan's key, so it changes when the held plan
                // changes.
                SettingsSectionHeader(upgradePrompt(held.planKey))
                TierList(state, choices, preferred, environment, open)
            }
            PageFooter(state, environment, actions)

            Spacer(Modifier.height(Theme.spacing.lg))
        }
    }

    // Sits outside the layout branch, so the chooser is shown in either layout. A new open call
    // replaces the current request, and onClose resets it to null, which removes the chooser.
    requestState.value?.let { request ->
        PlanChooserV2(
            state = state,
            request = request,
            environment = environment,
            actions = actions,
            onDismiss = { requestState.value = null },
        )
    }
}

/*
 * Renders the footer of a subscription settings page in Compose (store-only notice, legal notice
 * and restore) and the upgrade prompt string. The held-plan card itself is built once, in
 * SubscriptionScreenV2.11.kt. Nothing here holds state: state, environment and actions are only
 * read, and every change goes out through callbacks.
 */

@Composable
private fun PageFooter(
    state: SubscriptionUiState,
    environment: PlanEnvironment,
    actions: PlanActions,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.base),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // The store-only notice appears exactly when purchasing is unavailable, the same case in
        // which the restore callback below is withheld.
        if (!environment.canPurchase) {
            Text(
                text = stringResource(Res.string.settings_subscription_store_only),
                style = Theme.text.bodyS.copy(color = Theme.colors.muted),
            )
        }
        // Passing null for onRestore when purchasing is unavailable hides restore. When it is
        // shown, it is enabled only if purchase actions are unlocked and no refill is running;
        // either flag alone disables it.
        SubscriptionLegalNotice(
            onRestore = if (environment.canPurchase) actions.onRestore else null,
            restoreEnabled = !state.purchaseActionsLocked && !state.isRefilling,
            note = environment.autoRenewNote,
        )
    }
}

@Composable
private fun upgradePrompt(held: SubscriptionPlanKey): String =
    if (held == SubscriptionPlanKey.FREE) {
        stringResource(Res.string.settings_subscription_upgrade_prompt_free)
    } else {
        stringResource(
            Res.string.settings_subscription_upgrade_prompt_want_more_format,
            subscriptionPlanLabel(held),
        )
    }

/*
 * Draws parts of the subscription screen: a rounded progress bar, a card listing the plan tiers
 * above the viewer's current one, and helpers that pick the price or billing-term text for a plan.
 * The text helpers fall back to the plan's term names, joined with " · ", only when the
 * environment cannot purchase. When it can, they return an empty or null result instead.
 */

/**
 * Draws a faint full-width track with a darker fill on top, whose width is the given fraction of
 * the track, so 0.25 fills a quarter of it.
 */
@Composable
private fun PeriodBar(fraction: Float) {
    // The same shape clips both layers, so the fill's ends are rounded like the track's.
    val shape = RoundedCornerShape(Theme.shapes.pill)
    Box(
        Modifier
            .fillMaxWidth()
            .height(Theme.spacing.xs)
            .clip(shape)
            .background(Theme.colors.border.copy(alpha = 0.55f)),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier
                .fillMaxWidth(fraction)
                .height(Theme.spacing.xs)
                .clip(shape)
                .background(Theme.colors.offBlack.copy(alpha = 0.72f))
        )
    }
}

/** The higher tiers the viewer can still upgrade to. */
@Composable
private fun TierList(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    preferred: SubscriptionBillingPeriod,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit
) {
    // If no choice is marked as the current tier, FREE is used as the baseline. Ranking relies on
    // the declaration order of SubscriptionPlanKey, so every key declared after the current one
    // counts as an upgrade.
    val currentTier = choices.firstOrNull { it.isCurrentTier }?.planKey ?: SubscriptionPlanKey.FREE
    val upgrades = choices.filter { it.planKey.ordinal > currentTier.ordinal }
    GroupCard { tierList(state, upgrades, preferred, environment, onOpen) }
}

/** The price line for one term; without one, nothing when purchasing is possible, else the plan's term names. */
@Composable
private fun priceOrPeriods(
    choice: PlanChoice,
    option: PeriodChoice,
    environment: PlanEnvironment
): String {
    return PlanCopy.priceLine(option)?.text() ?: if (environment.canPurchase) "" else {
        choice.periods.map { PlanCopy.periodName(it.period).text() }.joinToString(" · ")
    }
}

/**
 * Works like priceOrPeriods but covers all of a plan's prices. It yields null rather than an empty
 * string when purchasing is possible and no prices exist.
 */
@Composable
private fun allPricesOrPeriods(choice: PlanChoice, environment: PlanEnvironment): String? {
    val prices = PlanCopy.allPrices(choice)
    return prices?.text() ?: if (environment.canPurchase) null else {
        choice.periods.map { PlanCopy.periodName(it.period).text() }.joinToString(" · ")
    }
}

/** A trailing chevron. */
@Composable
internal fun Chevron() {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        ChromeIcons.chevronRight,
        contentDescription = null,
        modifier = Modifier.size(Theme.spacing.base),
        tint = Theme.colors.dim
    )
}

/*
 * Shows a subscription plan chooser: plan choices and the held plan come from
 * SubscriptionPlanChoices, and the user's plan key and billing period live in saveable state. The
 * chosen card and period together decide the option passed to the commit footer. The header's
 * refresh button, the commit footer and the scrolling card list are built once as composable
 * lambdas and placed in one of two containers. Expanded pointer layouts get a focusable popup, and
 * all other layouts get an editorial bottom sheet.
 */

/**
 * Border width for Tag's outline.
 */

/**
 * Small outlined label in muted mono text. Horizontal padding is one and a half xs steps and
 * vertical padding half a step, so an xs of 4dp would give 6dp by 2dp.
 */
@Composable
private fun Tag(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.border(Hairline, Theme.colors.border, RoundedCornerShape(Theme.shapes.xs))
            .padding(
                horizontal = Theme.spacing.xs + Theme.spacing.xs / 2,
                vertical = Theme.spacing.xs / 2,
            ),
        style = Theme.text.monoTag.copy(color = Theme.colors.muted),
    )
}

/**
 * Callers supply the UI state, the opening request, the store environment and the callbacks.
 * onDismiss is wired to the popup's dismiss request, the sheet's dismiss request and the header.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanChooserV2(
    state: SubscriptionUiState,
    request: PlanChooserRequest,
    environment: PlanEnvironment,
    actions: PlanActions,
    onDismiss: () -> Unit,
) {
    val choices = SubscriptionPlanChoices.build(state, environment.deviceStore)
    val held = SubscriptionPlanChoices.held(state, environment.deviceStore)
    // Keyed on request, so a new request resets the selection, while configuration changes keep
    // it. A requested plan is used only if some choice has that key, otherwise initialSelection
    // picks one, and the value stays null when that yields nothing.
    var selectedPlan by rememberSaveable(request) {
        mutableStateOf<SubscriptionPlanKey?>(
            request.plan?.takeIf { key -> choices.any { it.planKey == key } }
                ?: SubscriptionPlanChoices.initialSelection(choices, state)?.planKey,
        )
    }
    // Also keyed on request: an explicit requested period wins over the state's default period.
    var period by rememberSaveable(request) {
        mutableStateOf(request.period ?: SubscriptionPlanChoices.defaultPeriod(state))
    }
    // Null when nothing is selected or the saved key no longer matches any choice. A null choice
    // gives a null selectedOption for the commit footer.
    val selectedChoice = choices.firstOrNull { it.planKey == selectedPlan }
    val selectedOption = selectedChoice?.periodFor(period)
    // The system locale stands in while the app follows the system language (no code set).
    val localeTag = LocalAppLocale.current.code ?: Locale.current.toLanguageTag()
    // Plan actions stay disabled while a purchase action is pending or a refill runs.
    val locked = state.purchaseActionsLocked || state.isRefilling
    val title = stringResource(Res.string.settings_subscription_choose_plan_title)
    // The caption depends on whether purchasing is possible in this environment.
    val subtitle = stringResource(
        if (environment.canPurchase) Res.string.settings_subscription_upgrade_caption
        else Res.string.settings_subscription_store_only,
    )
    // Built once and passed to PlanChooserHeader in both layouts. It is disabled under the same
    // lock as the plan actions.
    val refresh = @Composable {
        TextButton(
            onClick = actions.onRefresh,
            enabled = !locked,
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
                horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs,
            ),
        ) {
            Text(
                stringResource(Res.string.settings_subscription_store_refresh_action),
                style = Theme.text.uiControl, color = Theme.colors.primary,
            )
        }
    }
    // The footer gets the option resolved from the current plan and period, so it follows both the
    // card selection and the period switch. The held plan is passed so the footer can compare it
    // with the selection.
    val commit = @Composable {
        PlanChooserFooter(state, selectedOption, held, environment, actions, locked, localeTag)
    }
    // selectableGroup gives the cards group selection semantics. The traversal group with index 1f
    // orders this list among its accessibility siblings, where lower indices are read first and
    // the default is 0.
    val list = @Composable {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).selectableGroup()
                .semantics { isTraversalGroup = true; traversalIndex = 1f },
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // Exactly one card is marked selected, the one whose key equals selectedPlan. Tapping
            // a card stores its key, which recomputes selectedChoice and the footer's option. The
            // selected card carries the period choice, which only updates local state.
            choices.forEach { choice ->
                PlanChoiceCardV2(
                    choice = choice,
                    period = period,
                    selected = choice.planKey == selectedPlan,
                    enabled = !locked,
                    environment = environment,
                    onSelect = { selectedPlan = choice.planKey },
                    onPeriod = { period = it },
                )
            }
        }
    }
    // Picks the container from the current pane layout.
    if (currentPaneLayout().isExpandedPointer) {
        Popup(
            onDismissRequest = onDismiss,
            properties = PopupProperties(focusable = true),
        ) {
            // The panel is 520 to 720dp wide and at most 720dp tall. Background and border use the
            // same 8dp rounded shape, and the clip keeps scrolled content inside those corners.
            Column(
                modifier = Modifier
                    .widthIn(min = 520.dp, max = 720.dp)
                    .heightIn(max = 720.dp)
                    .background(Theme.colors.surfaceElevated, RoundedCornerShape(8.dp))
                    .border(1.dp, Theme.colors.borderRule, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
            ) {
                PlanChooserHeader(title = title, subtitle = subtitle, onDismiss = onDismiss, refresh = refresh)
                // weight(1f) gives the list only the height left after the header and commit
                // footer. The footer therefore stays in view while the list scrolls inside this
                // box.
                Box(
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = Theme.spacing.xl, vertical = Theme.spacing.lg),
                ) { list() }
                commit()
            }
        }
    } else {
        // In the sheet the header goes in the header slot and the commit lambda in the footer slot.
        // The list again fills the remaining weight.
        EditorialBottomSheet(
            onDismissRequest = onDismiss,
            header = { PlanChooserHeader(title = title, subtitle = subtitle, onDismiss = onDismiss, refresh = refresh) },
            footer = commit,
        ) { Box(Modifier.weight(1f)) { list() } }
    }
}

/*
 * Renders the footer under the plan chooser, deciding which action button and note to show and
 * always ending with the legal notice. It takes the selected period choice, the held plan,
 * environment flags and callbacks. Labels and notes come from PlanCopy, and clicks go out through
 * PlanActions. The locked flag disables every control at once.
 */

// The ChooserFooter composable: the column of plan action button, unavailable or timing
// note, and the legal notice shown under the plan chooser.
@Composable
private fun ChooserFooter(
    state: SubscriptionUiState,
    option: PeriodChoice?,
    held: HeldPlan,
    environment: PlanEnvironment,
    actions: PlanActions,
    locked: Boolean,
    localeTag: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Purchase controls appear only when the environment allows purchases and a choice is
        // selected; otherwise the column holds just the legal notice.
        if (environment.canPurchase && option != null) {
            // Moving to free is not a purchase, so this branch routes to onManage with secondary
            // styling instead of calling onBuy.
            if (option.change == PlanChange.CANCEL_TO_FREE) {
                EditorialSecondaryButton(
                    label = PlanCopy.actionLabel(option).text(),
                    onClick = actions.onManage,
                    enabled = !locked,
                    size = EditorialButtonSize.Xl,
                    modifier = Modifier.testTag("subscription.v2.action"),
                )
            } else {
                // The click lambda is remembered per actions and option pair, so it is rebuilt
                // only when either changes. The button stays disabled when option.canBuy is false,
                // even if unlocked. Both variants share one test tag.
                EditorialPrimaryButton(
                    label = PlanCopy.actionLabel(option).text(),
                    onClick = remember(actions, option) { { actions.onBuy(option.planKey, option.period) } },
                    enabled = option.canBuy && !locked,
                    size = EditorialButtonSize.Xl,
                    modifier = Modifier.testTag("subscription.v2.action"),
                )
            }
            // An unavailable reason wins; the timing note, built from held.renewsAt and localeTag,
            // shows only when there is no reason, so at most one note appears.
            PlanCopy.unavailableReason(option)?.let { reason ->
                Text(
                    text = reason.text(),
                    style = Theme.text.bodyS.copy(color = Theme.colors.muted),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("subscription.v2.actionNote"),
                )
            } ?: PlanCopy.timingNote(option, held.renewsAt, localeTag)?.let { note ->
                Text(
                    text = note.text(),
                    style = Theme.text.bodyS.copy(color = Theme.colors.muted),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("subscription.v2.actionNote"),
                )
            }
        }
        // The restore callback is passed only when purchases are possible and is null otherwise.
        SubscriptionLegalNotice(
            onRestore = actions.onRestore.takeIf { environment.canPurchase },
            restoreEnabled = !locked,
            note = environment.autoRenewNote,
        )
    }
}

/*
 * Draws one selectable plan card for the subscription rail: a header row with radio, plan label,
 * current tag and multiplier, then an optional price line and the plan detail, and, only while
 * selected, an expanded block with period rows, plan rules and included features. The caller owns
 * `selected` and `period` and gets taps back through `onSelect` and `onPeriod`; the card keeps no
 * state of its own. The option resolved for the shown period decides which period row is marked,
 * whether a free card can be tapped, and how the current tag reads.
 */

/**
 * Border width for unselected cards; a selected card swaps to `SelectedStroke` and the accent
 * colour, so width and colour together signal selection.
 */

/**
 * A plan rail row:
 *  - the current plan is tagged `current` (naming the held period when it
 *    differs from the shown one), and paid plans carry their tier multiplier;
 *  - every paid plan lists its prices or periods when they can be stated;
 *  - the selected card unfolds the period choice and what the plan includes;
 *  - a fully-held card has no select action at all.
 */
@Composable
fun PlanChoiceCardV2(
    choice: PlanChoice,
    period: SubscriptionBillingPeriod,
    selected: Boolean,
    enabled: Boolean,
    environment: PlanEnvironment,
    onSelect: () -> Unit,
    onPeriod: (SubscriptionBillingPeriod) -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.xxxl)
    // May be null when the choice has no entry for the requested period; the expanded period
    // section is then skipped, and the current-tag check below treats the held period as
    // differing.
    val option = choice.periodFor(period)
    val isFree = choice.planKey == SubscriptionPlanKey.FREE
    // A card is tappable only when enabled and not fully held; the free card is also tappable only
    // when moving to it means cancelling to free, so a free card whose option is CURRENT stays
    // inert.
    val selectable = enabled && !choice.isFullyHeld &&
        (!isFree || option?.change == PlanChange.CANCEL_TO_FREE)
    // `clip` comes before `background` and `clickable` so both the fill and the press ripple stay
    // inside the rounded shape; the selected flag goes into semantics even when the card cannot be
    // tapped.
    val selectModifier = Modifier
        .fillMaxWidth()
        .testTag(SubscriptionV2Tags.planCard(choice.planKey))
        .clip(shape)
        .background(
            if (choice.isFullyHeld) colors.creamDark else colors.paper,
            shape,
        )
        .border(
            width = if (selected) SelectedStroke else Hairline,
            color = if (selected) colors.accent else colors.border,
            shape = shape,
        )
        .semantics { this.selected = selected }
        .then(
            if (selectable) {
                // With the semantics `selected` flag set above, accessibility services treat the
                // card as a radio option.
                Modifier.clickable(role = Role.RadioButton, onClick = onSelect)
            } else {
                // An empty Modifier keeps `then` a no-op, so non-selectable cards get no click
                // action, ripple or button role.
                Modifier
            },
        )
    // Vertical padding is md plus half of xs, and row spacing is one and a half xs.
    Column(
        modifier = selectModifier.padding(
            horizontal = Theme.spacing.base,
            vertical = Theme.spacing.md + Theme.spacing.xs / 2,
        ),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + Theme.spacing.xs / 2),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The radio is dimmed whenever the card cannot be tapped, whether it is disabled or
            // fully held, but it still shows the selected state.
            PlanRadio(selected = selected, dimmed = !selectable)
            Spacer(Modifier.width(Theme.spacing.md))
            Text(
                text = subscriptionPlanLabel(choice.planKey),
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                color = colors.offBlack,
            )
            // The free card has its own test because the tag should appear when its shown option
            // is the CURRENT one.
            if (choice.isCurrentTier || (isFree && option?.change == PlanChange.CURRENT)) {
                Spacer(Modifier.width(Theme.spacing.sm))
                // Which offer period the subscriber HOLDS is a different fact
                // from the period this card is currently set to show; when they
                // differ, naming the held period keeps the tag honest.
                val heldPeriod = choice.periods
                    .firstOrNull { it.change == PlanChange.CURRENT }?.period
                // Example: if the card shows one period while the CURRENT entry in
                // `choice.periods` is another, the tag reads the short current label, a middle
                // dot, then the held period's name; with no period choice, or when they match,
                // only the short label is shown.
                val currentTag = stringResource(Res.string.settings_subscription_current_short)
                val tagText = if (choice.offersPeriodChoice &&
                    heldPeriod != null && option?.period != heldPeriod
                ) {
                    "$currentTag · ${PlanCopy.periodName(heldPeriod).text()}"
                } else {
                    currentTag
                }
                Text(
                    text = tagText,
                    style = Theme.text.monoTag.copy(color = colors.accentDark),
                )
            }
            // The weighted spacer takes the leftover width, pushing the multiplier tag to the
            // row's trailing edge.
            Spacer(Modifier.weight(1f))
            if (!isFree) {
                // No tag is drawn when `planMultiplier` returns null for this plan.
                planMultiplier(choice.planKey)?.let {
                    Tag(it)
                }
            }
        }
        // Paid plans state their prices or periods, when there are any to state.
        if (!isFree) {
            // A null result means nothing can be stated, and the price line is left out rather
            // than shown empty; the start padding lines it up under the label, past the radio.
            allPricesOrPeriods(choice, environment)?.let { prices ->
                Text(
                    text = prices,
                    modifier = Modifier
                        .padding(start = RadioIndent)
                        .testTag("subscription.v2.prices"),
                    style = Theme.text.monoLabel.copy(color = colors.offBlack),
                )
            }
        }
        // The detail line shows on every card, selected or not, and free or paid.
        Text(
            text = planDetail(choice.planKey),
            modifier = Modifier.padding(start = RadioIndent),
            style = Theme.text.bodyS,
            color = colors.muted,
        )
        // What this plan includes unfolds with the selection. The selected
        // card also carries the period choice and the plan's rules.
        if (selected) {
            // Indented to the same radio indent as the lines above, with a small top gap
            // separating it from the detail.
            Column(
                modifier = Modifier.padding(start = RadioIndent, top = Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            ) {
                // Free plans, and paid plans with no option for the shown period, skip the period
                // block entirely; the included features below still show.
                if (!isFree && option != null) {
                    if (choice.offersPeriodChoice) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("subscription.v2.period"),
                            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                        ) {
                            // Each row is marked by comparing its period with the resolved
                            // option's period. A tap only reports the period through `onPeriod`,
                            // so the mark moves only when the caller passes the new `period` back
                            // in.
                            choice.periods.forEach { periodOption ->
                                PeriodOptionRow(
                                    choice = choice,
                                    option = periodOption,
                                    selected = periodOption.period == option.period,
                                    enabled = enabled,
                                    environment = environment,
                                    onClick = { onPeriod(periodOption.period) },
                                )
                            }
                        }
                        // Rules belong to the plan, not the period: said once,
                        // below the options.
                        PlanCopy.sameLimits(choice.planKey, option.period)?.let { rule ->
                            Text(
                                text = rule.text(),
                                modifier = Modifier.testTag("subscription.v2.sameLimits"),
                                style = Theme.text.bodyS.copy(color = colors.muted),
                            )
                        }
                    } else {
                        // Without a period choice, say so plainly rather than
                        // offering a fake choice.
                        Text(
                            text = stringResource(Res.string.settings_subscription_period_monthly_only),
                            modifier = Modifier.testTag("subscription.v2.monthlyOnly"),
                            style = Theme.text.monoTag.copy(color = colors.muted),
                        )
                    }
                }
                // Every plan, free included, lists its features here, but only while the card is
                // selected.
                planIncludes(choice.planKey).forEach { line ->
                    Row(verticalAlignment = Alignment.Top) {
                        // The check icon is decorative, with a null content description, because
                        // the text beside it carries the meaning.
                        Icon(
                            imageVector = ChromeIcons.check,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = Theme.spacing.xs / 2)
                                .size(Theme.spacing.base),
                            tint = colors.approved,
                        )
                        // The small gap keeps the text off the icon, and top alignment keeps the
                        // icon level with the first line when the text wraps.
                        Spacer(Modifier.width(Theme.spacing.sm))
                        Text(
                            text = line,
                            style = Theme.text.bodyS,
                            color = colors.offBlack,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders one billing-period option of the subscription plan picker as a radio-style row, and
 * supplies its accessibility semantics. A single modifier chain handles styling, selection
 * semantics and clicks. Inside, an indicator circle sits on the left, the period name and optional
 * value in the middle, and either a price or an unavailability reason on the right. PlanCopy
 * supplies the text, and priceOrPeriods supplies the price, both from the same choice and option.
 */

// Selectable billing-period row: radio indicator, period name and value, then the price or the reason it is unavailable.
@Composable
private fun PeriodOptionRow(
    choice: PlanChoice,
    option: PeriodChoice,
    selected: Boolean,
    enabled: Boolean,
    environment: PlanEnvironment,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Clip comes before background and clickable, so the fill and the press indication stay inside
    // the rounded shape. Padding is applied last, so the border and click area cover the whole row
    // while only the content is inset. A selected row switches to the accent tint, the accent
    // border and the thicker SelectedStroke.
    val rowMod = Modifier
        .fillMaxWidth()
        .testTag(SubscriptionV2Tags.periodOption(option.period))
        .clip(shape)
        .background(if (selected) colors.accentTint else colors.paper, shape)
        .border(if (selected) SelectedStroke else Hairline, if (selected) colors.accent else colors.border, shape)
        .then(
            Modifier.semantics { periodOptionRowSemantics(selected = selected) }
                .clickable(enabled = enabled, role = Role.RadioButton, onClick = onClick),
        )
        .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm + Theme.spacing.xs / 2)
    Row(
        rowMod,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(Theme.spacing.base)
                .then(
                    if (selected) {
                        // The selected ring is one and a quarter times xs thick, in accent. The
                        // unselected ring uses the thinner SelectedStroke in the dim colour.
                        Modifier.border(Theme.spacing.xs + Theme.spacing.xs / 4, colors.accent, CircleShape)
                    } else {
                        Modifier.border(SelectedStroke, colors.dim, CircleShape)
                    },
                ),
        )
        Spacer(Modifier.width(Theme.spacing.md))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs / 2),
        ) {
            Text(
                text = PlanCopy.periodName(option.period).text(),
                color = colors.offBlack,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
            )
            // When periodValue returns null, the column shows only the period name.
            PlanCopy.periodValue(choice, option)?.let { value ->
                Text(
                    text = value.text(),
                    modifier = Modifier.testTag(SubscriptionV2Tags.periodValue(option.period)),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
            }
        }
        Spacer(Modifier.width(Theme.spacing.sm))
        // An empty string, not null, means there is no price to show. In that case the right side
        // falls back to the unavailability reason.
        val price = priceOrPeriods(choice = choice, option = option, environment = environment)
        if (price.isNotEmpty()) {
            // The price never wraps. The middle column's weight gives up width so the price fits
            // on one line.
            Text(
                price,
                style = Theme.text.monoLabel.copy(color = colors.offBlack),
                softWrap = false,
                maxLines = 1,
            )
        } else {
            // If PlanCopy has no reason either, the right side stays blank.
            PlanCopy.unavailableReason(option)?.let { reason ->
                Text(
                    text = reason.text(),
                    modifier = Modifier.weight(1f, fill = false),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Gives screen readers the radio-button role and a spoken state that follows the selected flag.
 */
private fun SemanticsPropertyReceiver.periodOptionRowSemantics(selected: Boolean) {
    role = Role.RadioButton
    stateDescription = if (selected) "Selected" else "Not selected"
}

/*
 * Builds pieces of the billing-plan picker: an indent width, a circular radio indicator and the
 * period section label. RadioIndent and PlanRadio both take their sizes from Theme.spacing, so the
 * indent follows the radio's diameter plus a gap.
 */

/** Indent matching the plan radio: extra-large plus medium spacing. */
private val RadioIndent: Dp
    /**
     * The getter is composable so it can read Theme.spacing, and the value is recomputed on each
     * access.
     */
    @Composable get() = Theme.spacing.xl + Theme.spacing.md

/** Plan radio: a filled accent circle with a check when selected, otherwise a stroked ring. */
@Composable
private fun PlanRadio(selected: Boolean, dimmed: Boolean) {
    val colors = Theme.colors
    // The diameter is spacing.xl, the first term of RadioIndent.
    val size = Theme.spacing.xl
    Box(
        modifier = Modifier
            .size(size)
            .then(
                if (selected) {
                    Modifier.background(color = colors.accent, shape = CircleShape)
                } else {
                    // An unselected ring uses colors.border when dimmed and colors.dim otherwise;
                    // the selected disc has no stroke, so dimmed only matters here.
                    Modifier.border(
                        width = SelectedStroke,
                        color = if (dimmed) colors.border else colors.dim,
                        shape = CircleShape,
                    )
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            // The check size is md plus half of xs; with md 12.dp and xs 4.dp it would be 14.dp,
            // centered by the Box.
            Icon(
                imageVector = ChromeIcons.check,
                contentDescription = null,
                modifier = Modifier.size(Theme.spacing.md + Theme.spacing.xs / 2),
                tint = colors.paper,
            )
        }
    }
}

/** Section label of the billing-period picker. */
@Composable
fun periodPickerLabel(): String = stringResource(Res.string.settings_subscription_period_label)

/*
 * Two private composables for the subscription settings page: one stacks the tier list above the
 * footer in a column, and the other draws a muted open-external icon for use inside a row.
 */

// The loaded page body: the tier list followed by the footer.
@Composable
private fun subscriptionPageColumn(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    preferred: SubscriptionBillingPeriod,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit,
    actions: PlanActions,
) {
    // spacedBy puts base spacing only between the tier list and the footer, not around them.
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.base)) {
        // Only the tier list receives the plan choices, preferred period and open callback; the
        // footer gets actions instead.
        TierList(state, choices, preferred, environment, onOpen)
        PageFooter(state, environment, actions)
    }
}

// Trailing "open external" icon of the held-plan card's manage row.
@Composable
private fun RowScope.HeldPlanCardIcon(
    colors: TellenyColors,
) {
    // The icon takes its size from the lg spacing token and passes no content description.
    Icon(ChromeIcons.openExternal, null, Modifier.size(Theme.spacing.lg), colors.muted)
}

/*
 * Draws the card for the subscription plan the user holds on the v2 subscription settings screen.
 * Plan-specific data (key, period, price, renewal date, staged change, alternative period) comes
 * from HeldPlan. Live flags (busy, active, entitlement, remaining seconds, notice, purchase lock)
 * come from SubscriptionUiState, and PlanEnvironment decides whether purchase-related rows appear
 * at all. The card never changes state itself: taps leave only through onOpen, with a
 * PlanChooserRequest for the held plan's other period, or through onManage.
 */

// Card for the plan the user holds: heading, price, renewal and pending rows,
// and the switch and manage actions.
@Composable
private fun HeldPlanCard(
    held: HeldPlan,
    environment: PlanEnvironment,
    state: SubscriptionUiState,
    onOpen: (PlanChooserRequest) -> Unit,
    onManage: () -> Unit,
) {
    // Theme colors are read once and reused for every tint below.
    val colors = Theme.colors
    // The current locale's language tag is read during composition and passed to both the renewal
    // date and the pending-change line, so dates in this card share one locale.
    val localeTag = Locale.current.toLanguageTag()
    // The padded column holds the informational content. The action rows are added after it,
    // outside that padding, so each SheetRow and divider uses its own layout across the card.
    GroupCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Theme.spacing.base,
                    end = Theme.spacing.base,
                    top = Theme.spacing.base,
                    bottom = Theme.spacing.base,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            // Eyebrow: a spinner while the card is busy, otherwise a status dot and label.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted label takes the leftover width, which pushes the spinner or status
                // to the trailing edge.
                Text(
                    text = stringResource(Res.string.settings_subscription_your_plan),
                    style = Theme.text.monoLabel.copy(color = colors.accentDark),
                    modifier = Modifier.weight(1f),
                )
                // A busy card shows only the spinner, and the active or inactive status is hidden
                // until the flag clears.
                if (state.planCardBusy) {
                    // The stroke is a third of the xs spacing, so it scales with the theme's
                    // spacing.
                    CircularProgressIndicator(
                        modifier = Modifier.size(Theme.spacing.md),
                        color = colors.dim,
                        strokeWidth = Theme.spacing.xs / 3,
                    )
                } else {
                    // One flag drives the dot color, the label string and the label color, so the
                    // three cannot disagree.
                    val active = state.planIsActive
                    Box(
                        modifier = Modifier
                            .size(Theme.spacing.sm)
                            .clip(CircleShape)
                            .background(if (active) colors.approved else colors.dim),
                    )
                    // The gap between the dot and the label is one and a half xs units.
                    Spacer(modifier = Modifier.width(Theme.spacing.xs + Theme.spacing.xs / 2))
                    Text(
                        text = stringResource(
                            if (active) Res.string.settings_subscription_active_cta else Res.string.settings_subscription_status_inactive,
                        ),
                        style = Theme.text.bodyS.copy(color = if (active) colors.approved else colors.dim),
                    )
                }
            }

            // Plan name, period pill and price.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The heading comes from the plan key alone, not from the held period or price.
                Text(
                    text = subscriptionPlanLabel(held.planKey),
                    style = Theme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = displayFontFamily(),
                    ),
                    color = colors.offBlack,
                )
                // A held plan with a null period never gets a pill, even if its plan key offers
                // several periods.
                held.period?.let { heldPeriod ->
                    // Only show the period pill when the plan has more than one period.
                    if (SubscriptionPlanChoices.periodsOf(held.planKey).size > 1) {
                        Spacer(modifier = Modifier.width(Theme.spacing.sm))
                        // The test tag lets UI tests find the period pill.
                        Tag(text = PlanCopy.periodName(heldPeriod).text(), modifier = Modifier.testTag("subscription.v2.hero.period"))
                    }
                }
                // The weighted spacer pushes the price to the end of the row. If there is no price
                // line, the row simply ends in empty space.
                Spacer(modifier = Modifier.weight(1f))
                // priceLine can return null for the held price and store unit, and then no price
                // text is drawn.
                PlanCopy.priceLine(held.priceText, held.storeUnit)?.let { priceLine ->
                    Text(
                        text = priceLine.text(),
                        style = Theme.text.monoLabel.copy(color = colors.muted),
                    )
                }
            }

            // What this plan unlocks, then the renewal details.
            Text(
                text = planDetail(held.planKey),
                style = Theme.text.bodyM.copy(color = colors.muted),
            )
            // A local copy of the nullable property lets the null check smart-cast it for
            // shortDate below.
            val renewsAt = held.renewsAt
            if (renewsAt != null) {
                // The date text takes the remaining width, so the time-left label stays at the
                // trailing edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(Res.string.settings_subscription_renews_on_format, PlanCopy.shortDate(renewsAt, localeTag)),
                        style = Theme.text.bodyS.copy(color = colors.muted),
                        modifier = Modifier.weight(1f),
                    )
                    // Time left comes from the state's entitlement seconds, not from the held
                    // plan's renewal date, so the two values come from different sources.
                    Text(
                        text = stringResource(Res.string.settings_subscription_remaining_left_format, formatSubscriptionRemaining(state.entitlementRemainingSeconds)),
                        style = Theme.text.monoLabel.copy(color = colors.muted),
                    )
                }
                // The progress bar appears only when renewalFraction yields a value for the
                // current state, so a renewal date alone does not guarantee a bar.
                renewalFraction(state)?.let { fraction -> PeriodBar(fraction = fraction) }
            } else if (state.hasActiveEntitlement && held.planKey != SubscriptionPlanKey.FREE) {
                // No renewal date: an active paid plan shows unlimited access instead.
                Text(
                    text = stringResource(Res.string.settings_subscription_unlimited_access),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
            }

            // A staged plan change.
            held.pending?.let { pending ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                    modifier = Modifier.testTag("subscription.v2.hero.pending"),
                ) {
                    // The icon is decorative, with no content description, so accessibility
                    // services read only the pending text beside it.
                    Icon(
                        imageVector = ChromeIcons.calendar,
                        contentDescription = null,
                        tint = colors.accentDark,
                        modifier = Modifier.size(Theme.spacing.base),
                    )
                    // The pending line uses the same locale tag as the renewal date, so both dates
                    // are formatted alike.
                    Text(
                        text = PlanCopy.pendingLine(pending, localeTag).text(),
                        style = Theme.text.bodyS.copy(color = colors.offBlack),
                    )
                }
            }

            // The current notice, if any.
            state.visibleNotice?.let { notice ->
                Text(
                    text = notice,
                    style = Theme.text.bodyS.copy(color = colors.dim),
                )
            }
        }

        // "Switch to <other period>": opens the chooser on the held plan's other period,
        // with that period's price (or why it is unavailable) as the meta line. Only
        // shown where purchases are possible.
        held.otherPeriod?.let { other ->
            if (environment.canPurchase) {
                // The divider separates the switch row from the padded content above, or from the
                // previous row.
                SheetDivider()
                // The meta line prefers the other period's price and falls back to its unavailable
                // reason. If both are null, the row shows no meta. While purchase actions are
                // locked, the row still shows but is disabled.
                SheetRow(
                    title = PlanCopy.switchPeriodLabel(other.period).text(),
                    meta = PlanCopy.priceLine(other)?.text() ?: PlanCopy.unavailableReason(other)?.text(),
                    modifier = Modifier.testTag("subscription.v2.hero.switch"),
                    enabled = !state.purchaseActionsLocked,
                    onClick = { onOpen(PlanChooserRequest(held.planKey, other.period)) },
                ) {
                    // The chevron is decorative, with a dim tint, and marks the row as leading to
                    // the plan chooser.
                    Icon(
                        imageVector = ChromeIcons.chevronRight,
                        contentDescription = null,
                        tint = Theme.colors.dim,
                        modifier = Modifier.size(Theme.spacing.base),
                    )
                }
            }
        }

        // Subscription management row: active paid plans where purchases are possible.
        if (state.hasActiveEntitlement && held.planKey != SubscriptionPlanKey.FREE && environment.canPurchase) {
            // This divider appears whenever the manage row does, whether or not the switch row is
            // shown above it.
            SheetDivider()
            // The manage row passes onManage straight through and, unlike the switch row, has no
            // enabled flag tied to purchaseActionsLocked.
            SheetRow(
                title = stringResource(Res.string.settings_home_manage_cta),
                onClick = onManage,
            ) {
                // Only the height is fixed, at md plus xs, so the icon's width follows its own
                // aspect ratio.
                Icon(
                    imageVector = ChromeIcons.externalLink,
                    contentDescription = null,
                    tint = colors.accentDark,
                    modifier = Modifier.height(Theme.spacing.md + Theme.spacing.xs),
                )
            }
        }
    }
}

/*
 * Renders the free-plan row inside a grouped card: a "your plan" label, the free plan's name, a
 * status area and an optional notice underneath. The status area is driven by the subscription UI
 * state. While the plan card is busy it shows a small spinner. Otherwise it shows a coloured dot
 * and a matching active or inactive caption. Layout sizes all come from the theme spacing scale.
 */

/**
 * Only planCardBusy, planIsActive and visibleNotice are read from state; the plan name always
 * comes from the FREE key, so this row names the free plan whatever else the state holds.
 */
@Composable
private fun FreePlanLine(
    state: SubscriptionUiState,
    colors: TellenyColors,
) {
    GroupCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Theme.spacing.base,
                    vertical = Theme.spacing.md,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(Res.string.settings_subscription_your_plan),
                    style = Theme.text.monoLabel.copy(color = colors.accentDark),
                )
                Spacer(Modifier.width(Theme.spacing.md))
                // The weight of 1f lets the name take all leftover row width, which pushes the
                // spinner or status to the row's trailing edge.
                Text(
                    text = subscriptionPlanLabel(SubscriptionPlanKey.FREE),
                    modifier = Modifier.weight(1f),
                    style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                    color = colors.offBlack,
                )
                // Spinner while the plan card is busy; status dot and label otherwise.
                if (state.planCardBusy) {
                    // The stroke is one third of xs on an md-sized spinner, and while it shows no
                    // active or inactive status is drawn at all.
                    CircularProgressIndicator(
                        modifier = Modifier.size(Theme.spacing.md),
                        strokeWidth = Theme.spacing.xs / 3,
                        color = colors.dim,
                    )
                } else {
                    // Reading the flag once keeps dot colour, caption text and caption colour in
                    // step: true gives the approved colour with the active string, false gives dim
                    // with the inactive string.
                    val active = state.planIsActive
                    Box(
                        Modifier
                            .size(Theme.spacing.sm)
                            .clip(CircleShape)
                            .background(if (active) colors.approved else colors.dim),
                    )
                    // The gap between dot and caption is one and a half times xs.
                    Spacer(Modifier.width(Theme.spacing.xs + Theme.spacing.xs / 2))
                    Text(
                        stringResource(
                            if (active)
                                Res.string.settings_subscription_active_cta
                            else Res.string.settings_subscription_status_inactive,
                        ),
                        style = Theme.text.bodyS.copy(color = if (active) colors.approved else colors.dim),
                    )
                }
            }
            // Holding the notice in a local lets the null check smart-cast it; when it is null no
            // Text is added, so the Column's xs spacing adds no empty gap below the row.
            val noticeText = state.visibleNotice
            if (noticeText != null) {
                Text(
                    text = noticeText,
                    style = Theme.text.bodyS.copy(color = colors.dim),
                )
            }
        }
    }
}

/*
 * Builds the subscription screen's plan UI pieces: a tier list card, a refresh button for the
 * chooser, a chooser footer and the lazy list items for plan choices. The tier rows and the
 * compare link both report taps through one `onOpen` callback as a `PlanChooserRequest`. The plan
 * items share two `MutableState` holders, the selected plan and the billing period, with every
 * `PlanChoiceItem`. `purchaseActionsLocked` or `locked` disables purchase-related taps throughout.
 */

/**
 * Content of the tier list card: one row per higher tier, each opening the chooser on that
 * plan, followed by a centred link that opens the chooser without a preselected plan.
 */
@Composable
private fun ColumnScope.tierList(
    state: SubscriptionUiState,
    higher: List<PlanChoice>,
    preferred: SubscriptionBillingPeriod,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit,
) {
    // Every tier, including the last, is followed by a divider before the compare link; with an
    // empty `higher` list only the link is shown.
    higher.forEach { choice ->
        val period = choice.periodFor(preferred)
        // The label and price text come from helpers keyed by plan, so rows differ only through
        // `choice` and `environment`.
        val planName = subscriptionPlanLabel(choice.planKey)
        val pricePerLabel = allPricesOrPeriods(choice, environment)
        // The request carries the plan key plus the period found for `preferred`; when `periodFor`
        // returns null the request's period is null too.
        SheetRow(
            title = planName,
            modifier = Modifier.testTag(SubscriptionV2Tags.tierRow(choice.planKey)),
            value = pricePerLabel,
            onClick = { onOpen(PlanChooserRequest(choice.planKey, period?.period)) },
            enabled = !state.purchaseActionsLocked,
            trailing = {
                planMultiplier(choice.planKey)?.let { label ->
                    Tag(label)
                    // The spacer is added only when a multiplier label exists, so plans without
                    // one show the chevron alone.
                    Spacer(Modifier.width(Theme.spacing.md))
                }
                Chevron()
            },
        )
        SheetDivider()
    }
    // Unlike the tier rows, this link is not disabled by `purchaseActionsLocked`.
    Text(
        stringResource(Res.string.settings_subscription_compare_plans),
        Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button) {
                onOpen(PlanChooserRequest())
            }.padding(vertical = Theme.spacing.base),
        style = Theme.text.bodyM.copy(color = Theme.colors.accentDark, fontWeight = FontWeight.Medium),
        textAlign = TextAlign.Center,
    )
}

/** The chooser's refresh button; taps are ignored while purchases are locked. */
@Composable
private fun refreshAction(locked: Boolean, actions: PlanActions) {
    // The lock is checked inside the click lambda at tap time, so the button still renders and
    // receives taps but does nothing while locked.
    GlassIconCircle(
        onClick = { if (!locked) actions.onRefresh() },
        contentDescription = stringResource(Res.string.settings_subscription_refresh_cta),
        content = {
            Material3Icon(imageVector = Icons.Default.Refresh, contentDescription = null, tint = Theme.colors.accent)
        },
    )
}

// region footers and notices

@Composable
private fun PlanChooserFooter(
    state: SubscriptionUiState,
    option: PeriodChoice?,
    held: HeldPlan,
    environment: PlanEnvironment,
    actions: PlanActions,
    locked: Boolean,
    localeTag: String,
) {
    // Forwards every argument unchanged and in the same order.
    ChooserFooter(state, option, held, environment, actions, locked, localeTag)
}

/**
 * Because `selectedPlan` and `period` are shared `MutableState` objects, a change made by one item
 * is seen by all the others and by the caller.
 */
private fun LazyListScope.planChoiceItems(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    locked: Boolean,
    environment: PlanEnvironment,
    selectedPlan: MutableState<PlanChoice?>,
    period: MutableState<SubscriptionBillingPeriod?>,
) {
    // The notice item is emitted only when a notice is visible, so it never shows as an empty
    // first row.
    val notice = state.visibleNotice
    if (notice != null) {
        item {
            Text(
                notice,
                style = Theme.text.bodyS.copy(color = Theme.colors.muted),
            )
        }
    }

    // Sorting by the key's name makes the order independent of input order; for example, keys
    // named `PRO` and `BASIC` appear as `BASIC`, then `PRO`.
    val sortedChoices = choices.sortedBy { it.planKey.name }
    // Lazy list keys must be unique, so each `planKey` name may occur at most once in `choices`.
    items(items = sortedChoices, key = { it.planKey.name }) { choice ->
        PlanChoiceItem(
            choice = choice,
            locked = locked,
            environment = environment,
            selectedPlan = selectedPlan,
            period = period,
        )
    }
}

// endregion

/**
 * One plan row of the chooser: its card is selected when it is the chosen plan, shows the chosen
 * period (or the plan's first period until one is chosen), and both choices go back to the
 * chooser's state. A locked chooser disables every card.
 */
@Composable
private fun PlanChoiceItem(
    choice: PlanChoice,
    locked: Boolean,
    environment: PlanEnvironment,
    selectedPlan: MutableState<PlanChoice?>,
    period: MutableState<SubscriptionBillingPeriod?>,
) {
    PlanChoiceCardV2(
        choice = choice,
        period = period.value ?: choice.periods.firstOrNull()?.period ?: SubscriptionBillingPeriod.MONTH,
        selected = selectedPlan.value?.planKey == choice.planKey,
        enabled = !locked,
        environment = environment,
        onSelect = { selectedPlan.value = choice },
        onPeriod = { period.value = it },
    )
}

/*
 * Builds the parts of a subscription plan chooser: a header, a body slot that fills the column's
 * leftover height, and a scrolling plan list with a scroll hint. One lazy list state is shared by
 * the list and the hint, so the hint follows the list's scroll position.
 */

@Composable
private fun PlanChooserV2Box(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    period: MutableState<SubscriptionBillingPeriod?>,
    selectedPlan: MutableState<PlanChoice?>,
    locked: Boolean,
    environment: PlanEnvironment,
) {
    // Remembered so the scroll position survives recomposition. The same instance drives both the
    // list and the hint.
    val list = rememberLazyListState()
    Box(Modifier.fillMaxWidth().testTag("subscription.v2.chooser")) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = list,
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) { planChoiceItems(state, choices, locked, environment, selectedPlan, period) }
        // Drawn after the LazyColumn in the same Box, so it sits on top of the list.
        PlanListScrollHint(list)
    }
}

@Composable
private fun PlanChooserV2Header(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String,
    refresh: @Composable () -> Unit,
) {
    // The refresh content goes in the header's trailing slot.
    EditorialDialogHeader(title, onDismiss, subtitle = subtitle, rightAccessory = refresh)
}

@Composable
private fun ColumnScope.PlanChooserV2Body(list: @Composable () -> Unit) {
    // weight(1f) gives this box the height left over after the column's unweighted children, so
    // the list scrolls inside that space.
    Box(Modifier.fillMaxWidth().weight(1f)) { list() }
}

/*
 * Composes a plan chooser dialog from caller-supplied slots: the title, subtitle, dismiss callback
 * and refresh action go to the header, the footer passes straight through, and the list is wrapped
 * so it fills the dialog body. The same onDismiss serves both the dialog's dismiss request and the
 * header's close button.
 */

// Builds the plan chooser dialog, its header and its list.
@Composable
private fun PlanChooserDialog(
    title: String,
    subtitle: String?,
    onDismiss: () -> Unit,
    refresh: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    list: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        EditorialDialog(
            onDismissRequest = onDismiss,
            header = {
                PlanChooserHeader(
                    title = title,
                    subtitle = subtitle,
                    onDismiss = onDismiss,
                    refresh = refresh,
                )
            },
            footer = footer,
        ) {
            // PlanChooserList extends ColumnScope, so this call compiles only because the dialog's
            // content lambda runs with a ColumnScope receiver.
            PlanChooserList(list = list)
        }
    }
}

@Composable
private fun PlanChooserHeader(
    title: String,
    subtitle: String?,
    onDismiss: () -> Unit,
    refresh: @Composable () -> Unit,
) {
    EditorialSheetHeader(
        title = title,
        onClose = onDismiss,
        subtitle = subtitle,
        rightAccessory = refresh,
    )
}

@Composable
private fun ColumnScope.PlanChooserList(
    list: @Composable () -> Unit,
) {
    // weight(1f) gives the list the height left over by the column's other children.
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
        list()
    }
}
