/*
 * Hands ResponsiveLayout a mobile and a large variant of the settings screen. Both render
 * SettingsScreenMobile, and only the mobile variant forwards onOpenSidebar.
 */

package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.settings.components.SettingsAiConsentPrompt
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_row_desc
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_row_desc
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_announcements_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_subtitle
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.systemdesign.component.GlassTopBar
import org.jetbrains.compose.resources.stringResource
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.components.LocalSettingsPaneChrome
import com.dratebex.telleny.presentation.settings.components.SettingsPaneLargeHeader
import com.dratebex.telleny.presentation.settings.components.SettingsPaneTopBar
import com.dratebex.telleny.presentation.settings.components.adminRailGroups
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.TopBar
import com.dratebex.telleny.systemdesign.foundation.a11y.backContentDescription
import com.dratebex.telleny.systemdesign.glass.GlassFade
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.clientsettings.generated.resources.*
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.presentation.settings.components.SettingsRailGroup
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.systemdesign.component.AccountCard
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_subscription_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_subtitle_limits_activity
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_account
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_email_and_push
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_email_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_off
import com.dratebex.telleny.clientsettings.generated.resources.settings_notifications_push_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_dark
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_light
import com.dratebex.telleny.clientsettings.generated.resources.settings_theme_system
import java.util.Locale
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_writing
import com.dratebex.telleny.presentation.settings.components.SettingsRailItem
import androidx.compose.runtime.MutableState
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_early_access_off_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_early_access_on_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_advanced
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_button
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_cancel
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_signing_out
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.clientsettings.generated.resources.cancel
import com.dratebex.telleny.clientsettings.generated.resources.locale_tag
import com.dratebex.telleny.clientsettings.generated.resources.navigation_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_logout_confirm
import com.dratebex.telleny.clientsettings.generated.resources.settings_logout_message
import com.dratebex.telleny.clientsettings.generated.resources.settings_logout_title
import androidx.compose.material3.Text as Material3Text

@Composable
internal fun SettingsScreen(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    onNavigate: (NavKey) -> Unit,
    onOpenSidebar: (() -> Unit)? = null
) {
    // When onOpenSidebar is left at its null default, both branches call SettingsScreenMobile with
    // the same arguments.
    ResponsiveLayout(
        compact = { SettingsScreenMobile(viewModel, onBack, onNavigate, onOpenSidebar) },
        expandedPointer = { SettingsScreenLarge(viewModel, onBack, onNavigate) },
        layoutTag = "responsive_settings",
    )
}

@Composable
internal fun SettingsScreenLarge(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    onNavigate: (NavKey) -> Unit
) {
    // Large screens reuse the mobile layout, without a sidebar toggle
    SettingsScreenMobile(viewModel, onBack, onNavigate, null)
}

/*
 * Renders the mobile settings screen from a view model's state flow and routes its one-off effects
 * to callbacks or a snackbar. State drives the content and consent prompt, while effects are
 * consumed in a single long-lived collector.
 */

/**
 * Mobile settings screen: forwards view model effects to navigation and the snackbar,
 * and shows the settings content, the AI consent prompt and the snackbar host.
 */
@Composable
internal fun SettingsScreenMobile(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    onNavigate: (NavKey) -> Unit,
    onOpenSidebar: (() -> Unit)? = null,
) {
    // Until the flow emits, a default SettingsUiState is rendered; collection pauses when the
    // lifecycle drops below started.
    val state by viewModel.state.collectAsStateWithLifecycle(initialValue = SettingsUiState())
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so one collector lives for the whole composition and is cancelled when the
    // screen leaves it.
    LaunchedEffect(Unit) {
        // Every route, settings-family or not, goes to onNavigate on this single screen.
        viewModel.effects.collect(
            SettingsEffectCollector(onBack, onNavigate, onNavigate, scope, snackbarHostState),
        )
    }
    // Children stack in order, so the prompt and snackbar draw above the content.
    Box(Modifier.fillMaxSize()) {
        SettingsContent(
            state = state,
            onIntent = viewModel::onIntent,
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
        )
        SettingsAiConsentPrompt(
            ai = state.aiAssistant,
            onIntent = viewModel::onIntent,
        )
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).padding(16.dp))
    }
}

/*
 * Builds parts of the settings index screen: a glass top bar whose leading hamburger opens the
 * sidebar, a lookup from a detail route to the flat index of the row it belongs to, and a map from
 * admin row ids to localized subtitles. The row lookup depends on which optional sections are
 * present, so callers must pass the same administration and testing flags used to build the list.
 * Otherwise the returned index points at the wrong row.
 */

/**
 * The settings index header: a glass top bar showing [title] with a leading
 * hamburger that calls [onOpenSidebar].
 */
@Composable
private fun SettingsWorkspaceHeader(title: String, onOpenSidebar: () -> Unit) {
    // The hamburger goes in the bar's navigationIcon slot. Its filled button takes
    // surfaceContainerHigh as the container and onSurface for the icon.
    GlassTopBar(
        title = title,
        leading = {
            FilledIconButton(
                onClick = onOpenSidebar,
                colors =
                    IconButtonDefaults.filledIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                        contentColor = MaterialTheme.colorScheme.onSurface,
                    ),
            ) {
                Material3Icon(Icons.Outlined.Menu, contentDescription = "Open sidebar")
            }
        },
    )
}

/**
 * Flat row index of [route]'s row in the settings index, or null when the route has no
 * row there. Admin rows only exist with [hasAdministration]; the Features row shifts down
 * by the admin rows and, with [hasTesting], by one more.
 */
fun settingsListIndexOf(
    route: NavKey?,
    hasAdministration: Boolean,
    hasTesting: Boolean,
): Int? =
    when (route) {
        // General, Subscription, Security and Usage all map to row 2, so any of them selects the
        // same row. This function never returns 0 or 1.
        SettingsRoute.Detail.General -> 2
        SettingsRoute.Detail.Subscription -> 2
        SettingsRoute.Detail.Security -> 2
        SettingsRoute.Detail.Usage -> 2
        // Appearance, Language and Notifications share row 3.
        SettingsRoute.Detail.Appearance -> 3
        SettingsRoute.Detail.Language -> 3
        SettingsRoute.Detail.Notifications -> 3
        // Editor is row 4, the last fixed row before the optional admin block starts at 5.
        SettingsRoute.Detail.Editor -> 4
        // The admin list routes and the single AdminUser detail share row 5. Without
        // administration they return null, because that row is absent.
        SettingsRoute.Detail.AdminUsers -> if (hasAdministration) 5 else null
        SettingsRoute.Detail.AdminUser -> if (hasAdministration) 5 else null
        SettingsRoute.Detail.AdminTestingAccessList -> if (hasAdministration) 5 else null
        SettingsRoute.Detail.AdminSubscriptionGrantsList -> if (hasAdministration) 5 else null
        // Moderation and professional writers share row 6, and announcements and diagnostics share
        // row 7. Both also require administration.
        SettingsRoute.Detail.AdminModeration, SettingsRoute.Detail.AdminProfessionalWriters -> if (hasAdministration) 6 else null
        SettingsRoute.Detail.AdminAnnouncements, SettingsRoute.Detail.AdminDiagnostics -> if (hasAdministration) 7 else null
        // With administration and testing the index is 5 + 3 + 1 = 9. With administration only it
        // is 8. With testing only it is 6, and with neither it is 5.
        SettingsRoute.Detail.Features -> 5 + (if (hasAdministration) 3 else 0) + (if (hasTesting) 1 else 0)
        else -> null
    }

/**
 * Resolves each known admin row id through stringResource, which is why the function must be
 * composable. An unrecognized id returns null instead of throwing.
 */
@Composable
private fun adminRowSubtitle(id: String): String? =
    when (id) {
        "admin.users" -> stringResource(Res.string.settings_home_admin_users_subtitle)
        "admin.grants" -> stringResource(Res.string.settings_home_admin_grants_subtitle)
        "admin.announcements" -> stringResource(Res.string.settings_home_admin_announcements_subtitle)
        "admin.professional" -> stringResource(Res.string.settings_admin_professional_row_desc)
        "admin.testing" -> stringResource(Res.string.settings_home_admin_testing_subtitle)
        "admin.moderation" -> stringResource(Res.string.settings_admin_moderation_row_desc)
        "admin.diagnostics" -> stringResource(Res.string.settings_admin_crash_caption)
        else -> null
    }

/*
 * Renders the settings screen as a scrolling list with a floating header laid over it. The
 * header's measured height is stored in state and fed back as the list's top padding, so rows
 * start below it and scroll under it. A one-shot effect animates a 0-to-1 value that slightly
 * scales the list up on entry. A second effect, keyed on the selected route's list index, waits
 * for layout and scrolls that row into view only when it is clipped. The header variant is chosen
 * from the pane chrome and the sidebar callback.
 */

/**
 * Stateless settings body driven by [SettingsUiState]; user actions are
 * forwarded through [onIntent].
 */
@Composable
fun SettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
    onOpenSidebar: (() -> Unit)? = null,
    selectedRoute: NavKey? = null,
) {
    val colors = Theme.colors

    // The locale code is passed down to the list content together with the state.
    val localeTag = LocalAppLocale.current.code
    // When the state carries no plan key, the label is null.
    val planLabel = state.subscriptionPlanKey?.let { subscriptionPlanLabel(it) }

    // This starts false and is flipped after the first composition, so the animation below runs
    // once from 0 to 1 instead of starting already at 1.
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible = true
    }

    // The value only drives the list's scale, 0.97 + 0.03 × alpha: 0.97 at 0, 0.985 halfway, and
    // exactly 1 when settled.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        label = "settingsAlpha",
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.cream)
            .atmosphericBackground(),
        contentAlignment = Alignment.TopStart,
    ) {
        // This is 0 on the first frame, so the list's top padding is only 4dp until the header
        // reports its size and triggers a recomposition.
        var headerHeightPx by remember { mutableStateOf(0) }
        val density = LocalDensity.current
        // This is a pixel-to-dp conversion; for example, 300 px at density 2.0 gives 150dp.
        val headerHeight = with(density) { headerHeightPx.toDp() }

        val listState = rememberLazyListState()
        // Without admin access the list gets an empty group list.
        val adminGroups = if (state.canAccessAdminConsole) adminRailGroups() else emptyList()
        // Scroll the current section into view when the selection changes.
        val selectedIndex = settingsListIndexOf(
            route = selectedRoute,
            hasAdministration = state.canAccessAdminConsole,
            hasTesting = state.canUseTestingTools,
        )
        // The effect restarts whenever the index changes, cancelling any wait or scroll still
        // running; a null index does nothing.
        LaunchedEffect(selectedIndex) {
            selectedIndex?.let { index ->
                // Wait until the list has laid out the selected row.
                snapshotFlow {
                    // The effect suspends until the list reports more items than the index, so
                    // index 5 needs at least 6 items.
                    listState.layoutInfo.totalItemsCount
                }.first { it > index }
                // Scroll only when the selected row is not fully visible
                // in the viewport (clipped top or bottom).
                val info = listState.layoutInfo
                // A row outside the visible window gives null, which counts as not fully visible
                // and forces a scroll.
                val itemInfo = info.visibleItemsInfo.find { it.index == index }
                // The bottom limit excludes the after-content padding (24dp plus the navigation
                // bar inset), so a row hidden behind that padding still counts as clipped.
                val bottom = info.viewportEndOffset - info.afterContentPadding
                val fullyVisible = itemInfo != null &&
                    itemInfo.offset >= 0 &&
                    itemInfo.offset + itemInfo.size <= bottom
                // The scroll target is the same index, so the indices from settingsListIndexOf
                // must match the row order that settingsListContent emits.
                if (!fullyVisible) listState.animateScrollToItem(index)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight lets the list take all the column height. When the pane chrome gives a
            // maximum width, the list is centered and capped at that width; otherwise it spans the
            // full width.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .testTag("settings_list")
                    .weight(1f)
                    .fillMaxWidth().then(
                        (LocalSettingsPaneChrome.current?.maxContentWidth)
                            ?.let { Modifier.wrapContentWidth(Alignment.CenterHorizontally).widthIn(max = it) }
                            ?: Modifier,
                    )
                    .scale(0.97f + 0.03f * alpha),
                contentPadding = PaddingValues(
                    start = 20.dp,
                    top = headerHeight + 4.dp,
                    end = 20.dp,
                    bottom = 24.dp +
                        WindowInsets.navigationBars
                            .asPaddingValues()
                            .calculateBottomPadding(),
                ),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Rows depend on the same admin and testing flags used for selectedIndex, so
                // changing either one shifts the indices the scroll effect relies on.
                settingsListContent(
                    state = state,
                    adminGroups = adminGroups,
                    planLabel = planLabel,
                    onIntent = onIntent,
                    localeTag = localeTag,
                    colors = colors,
                    selectedRoute = selectedRoute,
                )
            }
        }

        // Header overlays the scrolled content; its measured height pads the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { headerHeightPx = it.height },
        ) {
            // The glass layer fills the header box and is tinted cream, so scrolled rows show
            // faded beneath the title.
            GlassFade(
                null,
                tint = colors.cream,
                modifier = Modifier.matchParentSize(),
            )

            val headerTitle = stringResource(Res.string.settings_home_title)

            // Pane hosts with a large title get the large header, workspace hosts
            // get a sidebar-toggle header, every other host keeps a back bar.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val chrome = LocalSettingsPaneChrome.current
                // This is non-null only when chrome exists and asks for a large title.
                val desktopChrome = chrome?.takeIf { it.largeTitle }
                when {
                    desktopChrome != null -> {
                        // Large title; the pane chrome owns the sidebar toggle.
                        SettingsPaneLargeHeader(
                            title = headerTitle,
                            onToggleSidebar = desktopChrome.onToggleSidebar,
                        )
                    }
                    // Because the large-title check comes first, a large-title pane ignores
                    // onOpenSidebar even when it is supplied.
                    onOpenSidebar != null -> {
                        SettingsWorkspaceHeader(
                            title = headerTitle,
                            onOpenSidebar = onOpenSidebar,
                        )
                    }
                    // Chrome without a large title falls through to here and gets a pane-styled
                    // back bar.
                    LocalSettingsPaneChrome.current != null -> {
                        SettingsPaneTopBar(
                            title = headerTitle,
                            backContentDescription = backContentDescription(),
                            onBack = onBack,
                        )
                    }
                    else -> {
                        // With no chrome and no sidebar callback, the plain back bar is used.
                        TopBar(
                            title = headerTitle,
                            onBack = onBack,
                        )
                    }
                }
                // The spacer is inside the measured header, so its 24dp is added to the list's top
                // padding.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The settings index rows, in the order settingsListIndexOf counts them: account card, plan,
 * account, interface, tools, one item per admin group, testing, experimental features, sign-out.
 */
internal fun LazyListScope.settingsListContent(
    state: SettingsUiState,
    adminGroups: List<SettingsRailGroup>,
    planLabel: String?,
    onIntent: (SettingsIntent) -> Unit,
    localeTag: String?,
    colors: TellenyColors,
    selectedRoute: NavKey?,
) {
    val navigate = { route: NavKey -> onIntent(SettingsIntent.Navigate(route)) }
    item {
        AccountCard(
            email = state.authEmail ?: "—",
            planLabel = planLabel,
            badge = when {
                state.isOwner -> stringResource(Res.string.settings_wide_owner_badge)
                state.canAccessAdminConsole -> stringResource(Res.string.settings_wide_admin_badge)
                else -> null
            },
            renewalText = null,
            onManage = { navigate(SettingsRoute.Detail.Subscription) },
            manageLabel = stringResource(Res.string.settings_home_manage_cta),
            name = state.accountDisplayName,
            avatarUrl = state.accountAvatarUrl,
        )
    }
    item {
        GroupCard {
            NavRow(
                title = stringResource(Res.string.settings_home_manage_cta),
                onClick = { navigate(SettingsRoute.Detail.Subscription) },
                subtitle = subscriptionEntitlementRemainingText(
                    state.hasActiveSubscriptionEntitlement,
                    state.subscriptionEntitlementEndsAt,
                    state.subscriptionEntitlementRemainingSeconds,
                    localeTag,
                ),
                icon = { SettingsRowIcon(ChromeIcons.Card, colors) },
            )
        }
    }
    settingsListSection(Res.string.settings_home_section_account) {
        NavRow(
            title = stringResource(Res.string.settings_home_general_title),
            onClick = { navigate(SettingsRoute.Detail.General) },
            modifier = Modifier.testTag("settings_nav_general"),
            subtitle = stringResource(Res.string.settings_home_general_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Person, colors) },
            selected = selectedRoute == SettingsRoute.Detail.General,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_subscription_title),
            onClick = { navigate(SettingsRoute.Detail.Subscription) },
            value = planLabel ?: stringResource(Res.string.settings_subscription_plan_free),
            icon = { SettingsRowIcon(ChromeIcons.Card, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Subscription,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_security_title),
            onClick = { navigate(SettingsRoute.Detail.Security) },
            modifier = Modifier.testTag("settings_nav_security"),
            subtitle = stringResource(Res.string.settings_home_security_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Shield, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Security,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_usage_title),
            onClick = { navigate(SettingsRoute.Detail.Usage) },
            subtitle = stringResource(Res.string.settings_home_usage_subtitle_limits_activity),
            icon = { SettingsRowIcon(ChromeIcons.Chart, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Usage,
        )
    }
    settingsListSection(Res.string.settings_home_section_interface) {
        val uiTheme = state.settings.uiTheme
        NavRow(
            title = stringResource(Res.string.settings_home_appearance_title),
            onClick = { navigate(SettingsRoute.Detail.Appearance) },
            value = when (uiTheme.lowercase()) {
                "system" -> stringResource(Res.string.settings_theme_system)
                "dark" -> stringResource(Res.string.settings_theme_dark)
                "light" -> stringResource(Res.string.settings_theme_light)
                else -> uiTheme.replaceFirstChar { it.uppercase() }
            },
            icon = { SettingsRowIcon(ChromeIcons.Appearance, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Appearance,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_language_title),
            onClick = { navigate(SettingsRoute.Detail.Language) },
            value = settingsLocaleDisplayLabel(state.settings.uiLocale),
            icon = { SettingsRowIcon(ChromeIcons.Globe, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Language,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_notifications_title),
            onClick = { navigate(SettingsRoute.Detail.Notifications) },
            value = when {
                state.settings.emailNotifications && state.settings.pushNotifications ->
                    stringResource(Res.string.settings_notifications_email_and_push)
                state.settings.pushNotifications -> stringResource(Res.string.settings_notifications_push_only)
                state.settings.emailNotifications -> stringResource(Res.string.settings_notifications_email_only)
                else -> stringResource(Res.string.settings_notifications_off)
            },
            icon = { SettingsRowIcon(ChromeIcons.Bell, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Notifications,
        )
    }
    settingsListSection(Res.string.settings_home_section_writing) {
        if (state.aiAssistant.available) {
            AiAssistantToggleRow(ai = state.aiAssistant, onIntent = onIntent)
            Divider()
        }
        NavRow(
            title = stringResource(Res.string.settings_home_editor_title),
            onClick = { navigate(SettingsRoute.Detail.Editor) },
            subtitle = stringResource(Res.string.settings_home_editor_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Pencil, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Editor,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_tour_title),
            onClick = { onIntent(SettingsIntent.ReplayTour) },
            modifier = Modifier.testTag("settings_nav_replay_tour"),
            subtitle = stringResource(Res.string.settings_home_tour_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Map, colors) },
        )
    }
    adminGroups.forEach { group ->
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionHeader(group.label)
                GroupCard {
                    group.items.forEachIndexed { index, row ->
                        if (index > 0) Divider()
                        NavRow(
                            title = row.title,
                            onClick = { navigate(row.route) },
                            modifier = Modifier.testTag("settings_nav_${row.id}"),
                            subtitle = adminRowSubtitle(row.id),
                            icon = { SettingsRowIcon(row.icon, colors) },
                            selected = selectedRoute == row.route ||
                                (row.route == SettingsRoute.Detail.AdminUsers &&
                                    selectedRoute == SettingsRoute.Detail.AdminUser),
                        )
                    }
                }
            }
        }
    }
    if (state.canUseTestingTools) {
        settingsListSection(Res.string.settings_home_section_testing) {
            NavRow(
                title = stringResource(Res.string.settings_home_tool_gallery_title),
                onClick = { onIntent(SettingsIntent.OpenToolGallery) },
                subtitle = stringResource(Res.string.settings_home_tool_gallery_subtitle),
                icon = { SettingsRowIcon(ChromeIcons.Wrench, colors) },
            )
        }
    }
    if (state.canAccessExperimentalFeatures) {
        settingsListSection(Res.string.settings_home_section_advanced) {
            NavRow(
                title = stringResource(Res.string.settings_home_new_features_title),
                onClick = { navigate(SettingsRoute.Detail.Features) },
                subtitle = if (state.settings.betaEnabled) {
                    stringResource(Res.string.settings_home_early_access_on_subtitle)
                } else {
                    stringResource(Res.string.settings_home_early_access_off_subtitle)
                },
                icon = { SettingsRowIcon(ChromeIcons.AdminShield, colors) },
                selected = selectedRoute == SettingsRoute.Detail.Features,
            )
        }
    }
    item {
        // Sign-out asks first; only the confirm button sends SettingsIntent.Logout.
        var showLogoutDialog by remember { mutableStateOf(false) }
        if (showLogoutDialog) {
            AlertDialog(
                onDismissRequest = { showLogoutDialog = false },
                confirmButton = {
                    TextButton(onClick = { showLogoutDialog = false; onIntent(SettingsIntent.Logout) }) {
                        Text(stringResource(Res.string.settings_logout_confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showLogoutDialog = false }) { Text(stringResource(Res.string.cancel)) }
                },
                title = { Text(stringResource(Res.string.settings_logout_title)) },
                text = { Text(stringResource(Res.string.settings_logout_message)) },
            )
        }
        GroupCard {
            Row(
                modifier = Modifier
                    .testTag("settings_logout")
                    .fillMaxWidth()
                    .clickable(enabled = !state.isLoggingOut) { showLogoutDialog = true }
                    .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.md),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SettingsRowIcon(ChromeIcons.SignOut, colors)
                Text(
                    text = if (state.isLoggingOut) stringResource(Res.string.settings_home_signing_out)
                    else stringResource(Res.string.settings_home_sign_out_cta),
                    color = colors.rejected,
                )
            }
        }
    }
}

/** One list item: a section header above a card holding [rows]. */
private fun LazyListScope.settingsListSection(
    header: org.jetbrains.compose.resources.StringResource,
    rows: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    item {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionHeader(stringResource(header))
            GroupCard(content = rows)
        }
    }
}

@Composable
private fun SettingsRowIcon(icon: ImageVector, colors: TellenyColors) {
    IconBox { Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.offBlack) }
}

/*
 * Builds pieces of the settings list: a card item that places the group rows inside a GroupCard,
 * and four icon boxes for person, card, shield and chart. Each IconBox function wraps a matching
 * content function, which draws one ChromeIcons glyph at 22 dp with the theme's offBlack tint and
 * a null content description.
 */

// List item that wraps the settings group rows in a single card.
@Composable
private fun LazyItemScope.SettingsGroupCardItem(
    state: SettingsUiState,
    localeTag: String,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    GroupCard {
        // Here this resolves to the innermost implicit receiver. That is the LazyItemScope unless
        // GroupCard's content lambda declares a receiver of its own.
        GroupCardContent(
            state = state,
            localeTag = localeTag,
            onIntent = onIntent,
            colors = colors,
            scope = this,
        )
    }
}

@Composable
private fun PersonIconContent(colors: TellenyColors) {
    // The size, tint and null description here are repeated in the card, shield and chart
    // contents; change all four together.
    Icon(
        ChromeIcons.person,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun PersonIconBox(colors: TellenyColors) {
    // IconBox takes the icon as trailing composable content, so the box and the glyph can be
    // changed separately.
    IconBox { PersonIconContent(colors) }
}

@Composable
private fun CardIconContent(colors: TellenyColors) {
    Icon(
        ChromeIcons.card,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun CardIconBox(colors: TellenyColors) {
    IconBox { CardIconContent(colors) }
}

@Composable
private fun ShieldIconContent(colors: TellenyColors) {
    Icon(
        ChromeIcons.shield,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun ShieldIconBox(colors: TellenyColors) {
    IconBox { ShieldIconContent(colors) }
}

@Composable
private fun ChartIconContent(colors: TellenyColors) {
    Icon(
        ChromeIcons.chart,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

@Composable
private fun ChartIconBox(colors: TellenyColors) {
    IconBox { ChartIconContent(colors) }
}

// Account group rows: general, subscription (with the time left on the entitlement), security
// and usage, each with its icon box and a divider between rows.
@Composable
private fun GroupCardContent(
    state: SettingsUiState,
    localeTag: String,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
    scope: ColumnScope,
) = with(scope) {
    NavRow(
        title = stringResource(Res.string.settings_home_general_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.General)) },
        subtitle = stringResource(Res.string.settings_home_general_subtitle),
        icon = { PersonIconBox(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_subscription_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Subscription)) },
        subtitle = subscriptionEntitlementRemainingText(
            state.hasActiveSubscriptionEntitlement,
            state.subscriptionEntitlementEndsAt,
            state.subscriptionEntitlementRemainingSeconds,
            localeTag,
        ),
        icon = { CardIconBox(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_security_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Security)) },
        subtitle = stringResource(Res.string.settings_home_security_subtitle),
        icon = { ShieldIconBox(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_usage_title),
        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Usage)) },
        subtitle = stringResource(Res.string.settings_home_usage_subtitle_limits_activity),
        icon = { ChartIconBox(colors) },
    )
}

/*
 * Renders the settings home list as one lazy-list item that holds the account section: a header
 * and a card of four navigation rows for general, subscription, security and usage settings. Each
 * row compares the passed selectedRoute with its own detail route to decide whether it is marked
 * selected. A click only reports a SettingsIntent.Navigate through onIntent, so the route change
 * itself is left to whoever handles that intent. Colors and plan label come from the caller, and
 * all visible text is looked up through generated string resources.
 */

/**
 * Holds no state of its own. Selection, plan text and icon tint come from the parameters, so the
 * rows change only when the caller passes new values.
 */
@Composable
public fun SettingsContent(
    selectedRoute: NavKey,
    planLabel: String?,
    colors: TellenyColors,
    onIntent: (SettingsIntent) -> Unit,
) {
    // A plain column, not a lazy list: the caller places this section inside its own lazy-list
    // item, where a nested lazy list could not be measured.
    Column {
        // Account section: header above one shared card of navigation rows.
            // spacedBy(8.dp) puts 8 dp between the header and the card only; spacing inside the
            // card comes from GroupCard and the dividers.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SectionHeader(stringResource(Res.string.settings_home_section_account))
                GroupCard {
                    // selected is true only when selectedRoute equals
                    // SettingsRoute.Detail.General, so with Security selected this row draws
                    // unselected. The test tag lets UI tests find this row.
                    NavRow(
                        title = stringResource(Res.string.settings_home_general_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.General)) },
                        modifier = Modifier.testTag("settings_nav_general"),
                        subtitle = stringResource(Res.string.settings_home_general_subtitle),
                        icon = { Icon(ChromeIcons.appearance, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.General,
                    )
                    // Dividers go only between rows, so four rows get three separators.
                    Divider()
                    // This row passes value instead of a subtitle. With planLabel set to a plan
                    // name, that name is shown; with null, the free-plan resource string is used.
                    NavRow(
                        title = stringResource(Res.string.settings_home_subscription_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Subscription)) },
                        // Without a plan label the free plan is shown.
                        value = planLabel ?: stringResource(Res.string.settings_subscription_plan_free),
                        icon = { Icon(ChromeIcons.subscription, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.Subscription,
                    )
                    Divider()
                    NavRow(
                        title = stringResource(Res.string.settings_home_security_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Security)) },
                        modifier = Modifier.testTag("settings_nav_security"),
                        subtitle = stringResource(Res.string.settings_home_security_subtitle),
                        icon = { Icon(ChromeIcons.securitySettings, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.Security,
                    )
                    Divider()
                    // This is the last row, so no Divider follows it. A click emits Navigate with
                    // SettingsRoute.Detail.Usage, and selection uses the same equality test as the
                    // rows above.
                    NavRow(
                        title = stringResource(Res.string.settings_home_usage_title),
                        onClick = { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Usage)) },
                        subtitle = stringResource(Res.string.settings_home_usage_subtitle_limits_activity),
                        icon = { Icon(ChromeIcons.noteActivity, null, Modifier.size(22.dp), colors.offBlack) },
                        selected = selectedRoute == SettingsRoute.Detail.Usage,
                    )
                }
            }
    }
}

/*
 * Builds a settings group of three navigation rows for appearance, language and notifications,
 * separated by dividers, each showing a short summary of the current value from SettingsUiState.
 * Tapping a row sends a Navigate intent with that row's detail route through onIntent. A row is
 * highlighted when its route equals selectedRoute, so a null route highlights none. The icon
 * helpers wrap each glyph in an IconBox tinted from the TellenyColors passed down, and the group
 * is a ColumnScope extension, so it can only be called inside a column.
 */

/**
 * Reads only the settings inside state, and keeps the row order appearance, language,
 * notifications.
 */
@Composable
internal fun ColumnScope.settingsGroupCard(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: com.dratebex.telleny.systemdesign.foundation.color.TellenyColors,
) {
    // remember(onIntent) keeps the same click lambda across recompositions while onIntent is the
    // same instance, so the row is not handed a new callback each time.
    NavRow(
        title = stringResource(Res.string.settings_home_appearance_title),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Appearance)) }
        },
        // Unknown theme names are shown with their first letter capitalized.
        value = when (state.settings.uiTheme.lowercase(Locale.ROOT)) {
            "system" -> stringResource(Res.string.settings_theme_system)
            "dark" -> stringResource(Res.string.settings_theme_dark)
            "light" -> stringResource(Res.string.settings_theme_light)
            else -> state.settings.uiTheme.replaceFirstChar {
                // Locale.ROOT keeps case mapping independent of the device locale, both here and
                // in the lowercase match above, so a theme named "Dark" still matches "dark" on
                // any device.
                it.uppercase(Locale.ROOT)
            }
        },
        selected = selectedRoute == SettingsRoute.Detail.Appearance,
        icon = { appearanceIcon(colors) },
    )
    // Dividers go only between rows, never after the last one.
    Divider()
    // The summary comes from localeDisplayLabel applied to the stored uiLocale value.
    NavRow(
        title = stringResource(Res.string.settings_home_language_title),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Language)) }
        },
        value = localeDisplayLabel(state.settings.uiLocale),
        selected = selectedRoute == SettingsRoute.Detail.Language,
        icon = { languageIcon(colors) },
    )
    Divider()
    NavRow(
        title = stringResource(Res.string.settings_home_notifications_title),
        onClick = remember(onIntent) {
            { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Notifications)) }
        },
        value = when {
            // Both flags are checked first because the push-only branch below would otherwise also
            // catch the case where both are on.
            state.settings.emailNotifications && state.settings.pushNotifications ->
                stringResource(Res.string.settings_notifications_email_and_push)

            state.settings.pushNotifications ->
                stringResource(Res.string.settings_notifications_push_only)

            // Reached only when push is off, so email=true with push=false shows the email-only
            // label, and both false falls through to the off label.
            state.settings.emailNotifications ->
                stringResource(Res.string.settings_notifications_email_only)

            else -> stringResource(Res.string.settings_notifications_off)
        },
        selected = selectedRoute == SettingsRoute.Detail.Notifications,
        icon = { notificationsIcon(colors) },
    )
}

/**
 * Delegates the glyph to appearanceIconContent, passing the same colors on.
 */
@Composable
private fun appearanceIcon(colors: TellenyColors) {
    IconBox { appearanceIconContent(colors) }
}

@Composable
private fun languageIcon(colors: TellenyColors) {
    IconBox {
        // Draws a 22 dp globe tinted offBlack with a null content description.
        Icon(ChromeIcons.Globe, null, Modifier.size(22.dp), tint = colors.offBlack)
    }
}

@Composable
private fun notificationsIcon(colors: TellenyColors) {
    IconBox {
        // Uses the same 22 dp size and offBlack tint as the language icon, so the rows look alike.
        Icon(ChromeIcons.Bell, null, Modifier.size(22.dp), tint = colors.offBlack)
    }
}

@Composable
private fun appearanceIconContent(colors: TellenyColors) {
    // Same 22 dp size and offBlack tint as the language and notifications icons.
    Icon(ChromeIcons.appearance, null, Modifier.size(22.dp), tint = colors.offBlack)
}

/*
 * Builds the settings navigation list: a section with a header above a grouped card, and rows for
 * each rail group that send navigation intents when tapped. State, the intent callback, the
 * selected route and colors pass down unchanged from the section to each row. Each row shows an
 * icon box, a title and a subtitle, and marks itself selected by comparing its route with the
 * selected route.
 */

@Composable
private fun LazyItemScope.SettingsContentNavSection(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    selectedRoute: NavKey,
    colors: TellenyColors,
) {
    // Children are spaced 8dp apart, so this is the gap between the header and the card.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(Res.string.settings_home_section_writing))
        GroupCard {
            // All four inputs are passed through unchanged; the card body decides which groups and
            // rows appear.
            ToolsGroupContent(
                state = state,
                onIntent = onIntent,
                selectedRoute = selectedRoute,
                colors = colors,
                groupScope = this,
            )
        }
    }
}

/**
 * Draws the row icon at a fixed 22dp, tinted offBlack whether or not the row is selected, and with
 * no content description.
 */
@Composable
private fun SettingsNavRowIcon(
    row: SettingsRailItem,
    colors: TellenyColors,
) {
    Icon(
        imageVector = row.icon,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = colors.offBlack,
    )
}

/**
 * Wraps the icon in an IconBox; this is what NavRow receives as its leading content.
 */
@Composable
private fun SettingsNavRowIconBox(
    row: SettingsRailItem,
    colors: TellenyColors,
) {
    IconBox {
        SettingsNavRowIcon(
            row = row,
            colors = colors,
        )
    }
}

/**
 * The ColumnScope receiver means this must be called inside a Column, and its rows are emitted
 * directly into that column.
 */
@Composable
internal fun ColumnScope.SettingsNavGroupItems(
    group: SettingsRailGroup,
    selectedRoute: NavKey,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    group.items.forEachIndexed { index, row ->
        if (index > 0) {
            Divider()
        }
        // The click lambda is remembered with onIntent and row as keys, so it is rebuilt only when
        // one of them changes. A row is selected when its route equals selectedRoute, and the
        // AdminUsers row also stays selected while the AdminUser detail is open.
        NavRow(
            title = row.title,
            subtitle = adminRowSubtitle(row.id),
            onClick = remember(onIntent, row) { { onIntent(SettingsIntent.Navigate(row.route)) } },
            icon = {
                SettingsNavRowIconBox(
                    row = row,
                    colors = colors,
                )
            },
            selected = selectedRoute == row.route ||
                (row.route == SettingsRoute.Detail.AdminUsers &&
                    selectedRoute == SettingsRoute.Detail.AdminUser),
            modifier = Modifier.testTag("settings_nav_${row.id}"),
        )
    }
}

/*
 * Builds the advanced section of a settings list: a lazy-list item with a section header and a
 * grouped card holding one navigation row that leads to the features detail route. The row's
 * subtitle follows the beta setting in the UI state, its highlight compares the currently selected
 * route, and clicks send a Navigate intent through the shared onIntent callback. A separate helper
 * closes the logout dialog and then sends the Logout intent.
 */

/**
 * Draws the admin shield glyph at a fixed 22 dp, passing the palette's offBlack colour.
 */
@Composable
private fun adminShieldIcon(colors: TellenyColors) =
    Icon(ChromeIcons.adminShield, null, Modifier.size(22.dp), colors.offBlack)

@Composable
private fun adminShieldIconBox(colors: TellenyColors) = IconBox { adminShieldIcon(colors) }

@Composable
private fun ColumnScope.advancedGroupContent(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    val newFeaturesTitle = stringResource(Res.string.settings_home_new_features_title)
    // Picks the on or off subtitle from state.settings.betaEnabled, so the row text tracks the
    // stored beta flag whenever the state recomposes.
    val earlyAccessSubtitle =
        if (state.settings.betaEnabled) {
            stringResource(Res.string.settings_home_early_access_on_subtitle)
        } else {
            stringResource(Res.string.settings_home_early_access_off_subtitle)
        }
    // remember keyed on onIntent reuses one click lambda across recompositions until the callback
    // itself changes; selected is true only when selectedRoute equals the features route, so a
    // null route leaves the row unhighlighted.
    NavRow(
        title = newFeaturesTitle,
        subtitle = earlyAccessSubtitle,
        onClick = remember(onIntent) { { onIntent(SettingsIntent.Navigate(SettingsRoute.Detail.Features)) } },
        selected = selectedRoute == SettingsRoute.Detail.Features,
        icon = { adminShieldIconBox(colors) },
    )
}

@Composable
private fun LazyItemScope.advancedItem(
    state: SettingsUiState,
    selectedRoute: NavKey?,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    // Places an 8 dp gap between the section header and the card below it.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(Res.string.settings_home_section_advanced))
        GroupCard {
            advancedGroupContent(
                state = state,
                selectedRoute = selectedRoute,
                onIntent = onIntent,
                colors = colors,
            )
        }
    }
}

private fun dismissLogoutDialogAndLogout(
    onIntent: (SettingsIntent) -> Unit,
    showLogoutDialog: MutableState<Boolean>,
) {
    // The dialog flag is cleared before the intent is sent, so the dialog is already hidden when
    // logout is handled.
    showLogoutDialog.value = false
    onIntent(SettingsIntent.Logout)
}

/*
 * Draws the two action buttons of the sign-out confirmation dialog. Both share one caller-owned
 * MutableState<Boolean> for the dialog's visibility. The confirm button passes the intent callback
 * and that state to confirmLogout. The cancel button passes the state with false to
 * setShowLogoutDialog. Both labels come from generated string resources and use labelLarge with
 * the display font family.
 */

// Confirm button of the logout dialog.
@Composable
private fun LogoutConfirmButton(onIntent: (SettingsIntent) -> Unit, showLogoutDialog: MutableState<Boolean>) {
    // Modifier order matters: clip runs before background, so the rejected color fills only the
    // 10dp rounded shape, and before clickable, so the press ripple stays inside it. Padding
    // follows clickable, so its margin is also tappable. The test tag lets UI tests find this
    // button.
    Box(
        modifier = Modifier
            .testTag("settings_logout_confirm")
            .clip(RoundedCornerShape(10.dp))
            .background(Theme.colors.rejected)
            .clickable{ confirmLogout(onIntent, showLogoutDialog) }
            .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Paper-colored text on the rejected background; the style copies labelLarge and overrides
        // only weight and font family.
        Text(
            text = stringResource(Res.string.settings_home_sign_out_confirm_button),
            color = Theme.colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
            ),
        )
    }
}

// Cancel button of the logout dialog; closes the dialog.
@Composable
private fun LogoutCancelButton(showLogoutDialog: MutableState<Boolean>) {
    // The text itself is the tap target, with no background or test tag. Clipping before clickable
    // keeps the ripple rounded, and padding after it enlarges the tappable area.
    Text(
        text = stringResource(Res.string.settings_home_sign_out_confirm_cancel),
        style = Theme.typography.labelLarge.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = displayFontFamily(),
        ),
        color = Theme.colors.muted,
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable{ setShowLogoutDialog(showLogoutDialog, false) }
            .padding(horizontal = 14.dp, vertical = 9.dp),
    )
}

/** Closes the dialog, then sends the logout intent. */
private fun confirmLogout(onIntent: (SettingsIntent) -> Unit, showLogoutDialog: MutableState<Boolean>) {
    setShowLogoutDialog(showLogoutDialog, false)
    onIntent(SettingsIntent.Logout)
}

private fun setShowLogoutDialog(showLogoutDialog: MutableState<Boolean>, visible: Boolean) {
    showLogoutDialog.value = visible
}

/*
 * Draws the sign-out row of the settings group card from the current SettingsUiState. A tap writes
 * true into a Boolean MutableState that the caller owns and passes in, so whatever reads that flag
 * decides when the dialog appears. While isLoggingOut is true, taps are ignored and the label
 * changes.
 */

// Sign-out row inside the group card. Clicking it opens the logout dialog; the
// label shows whether a sign-out is already in progress.
@Composable
private fun LogoutItem(
    state: SettingsUiState,
    showLogoutDialog: MutableState<Boolean>,
    groupScope: ColumnScope,
) {
    // Brings the caller's ColumnScope in as a receiver; inside the Row content, weight resolves to
    // the nearer RowScope receiver instead.
    with(groupScope) {
        // clickable comes before padding, so the padded area also takes taps, and fillMaxWidth
        // makes the whole card width the target. Disabling it during sign-out keeps a second
        // dialog from being opened mid-logout.
        Row(
            modifier = Modifier
                .testTag("settings_logout")
                .fillMaxWidth()
                .clickable(enabled = !state.isLoggingOut) { showLogoutDialog.value = true }
                .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconBox { LogoutIcon() }
            // weight(1f) gives this column all width left after the icon and the md spacing.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The label is picked by isLoggingOut: the signing-out string when true, the
                // sign-out prompt when false.
                Text(
                    text = if (state.isLoggingOut) stringResource(Res.string.settings_home_signing_out)
                    else stringResource(Res.string.settings_home_sign_out_cta),
                    style = TextStyle(
                        color = Theme.colors.rejected,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = bodyFontFamily(),
                        lineHeight = 18.sp,
                    ),
                )
            }
        }
    }
}

/** The sign-out glyph of the logout row. */
@Composable
private fun LogoutIcon() {
    Material3Icon(ChromeIcons.SignOut, contentDescription = null, tint = Theme.colors.offBlack, modifier = Modifier.size(16.dp))
}

/*
 * Shows the settings screen as a scrolling list of grouped cards, with a header drawn on top of
 * it. After layout, the header's height in pixels is fed back as top padding for the list, so the
 * first card starts just below the header. Every group gets the shared UI state and reports user
 * actions as SettingsIntent values through onIntent. The admin, testing and experimental groups
 * appear only when their matching state flag is true. Logout asks for confirmation first, using
 * dialog state kept inside the last list item.
 */

@Composable
@JvmName("SettingsGroupedContent")
internal fun SettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit = {},
    onOpenSidebar: () -> Unit = {},
    selectedRoute: NavKey = SettingsRoute.Home,
) {
    val colors = Theme.colors
    val planLabel = stringResource(Res.string.navigation_plan)
    val localeTag = stringResource(Res.string.locale_tag)
    val adminGroups = adminRailGroups()

    Box(modifier = Modifier.fillMaxSize()) {
        // This starts at 0, so the first frame lays out the list with no top padding. The header's
        // onSizeChanged then sets the real height and triggers recomposition. For example, 168 px
        // at a density of 2.0 becomes 84 dp of padding.
        var headerHeightPx by remember { mutableStateOf(0) }
        val headerHeight = with(LocalDensity.current) { headerHeightPx.toDp() }

        // The header height is applied as contentPadding rather than as an outer offset. Items
        // therefore begin below the header but can still scroll up underneath it.
        LazyColumn(contentPadding = PaddingValues(top = headerHeight)) {
            item {
                accountCardItem(
                    state = state,
                    planLabel = planLabel,
                    onIntent = onIntent,
                )
            }
            item {
                SettingsGroupCardItem(
                    state = state,
                    localeTag = localeTag,
                    onIntent = onIntent,
                    colors = colors,
                )
            }
            item {
                SettingsContent(
                    selectedRoute = selectedRoute,
                    onIntent = onIntent,
                    planLabel = planLabel,
                    colors = colors,
                )
            }
            item {
                SettingsInterfaceSection(
                    state = state,
                    selectedRoute = selectedRoute,
                    onIntent = onIntent,
                    colors = colors,
                    itemScope = this,
                )
            }
            item {
                SettingsContentNavSection(
                    state = state,
                    onIntent = onIntent,
                    selectedRoute = selectedRoute,
                    colors = colors,
                )
            }
            // adminGroups is computed whether or not this flag is set, but it is only shown when
            // canAccessAdminConsole is true. Each group becomes its own list item.
            if (state.canAccessAdminConsole) {
                adminGroups.forEach { group ->
                    item {
                        SettingsRailGroupCard(
                            group = group,
                            selectedRoute = selectedRoute,
                            onIntent = onIntent,
                            colors = colors,
                        )
                    }
                }
            }
            if (state.canUseTestingTools) {
                item {
                    SettingsTestingToolsGroup(
                        onIntent = onIntent,
                        colors = colors,
                    )
                }
            }
            if (state.canAccessExperimentalFeatures) {
                item {
                    advancedItem(
                        state = state,
                        selectedRoute = selectedRoute,
                        onIntent = onIntent,
                        colors = colors,
                    )
                }
            }
            item {
                // This flag lives in this item's composition. In a LazyColumn, it resets to false
                // if the item is scrolled far enough to be disposed.
                val showLogoutDialogState = remember { mutableStateOf(false) }
                var showLogoutDialog by showLogoutDialogState
                if (showLogoutDialog) {
                    // Tapping outside or pressing cancel only hides the dialog. Only the confirm
                    // button sends SettingsIntent.Logout, and it closes the dialog before
                    // dispatching.
                    AlertDialog(
                        onDismissRequest = { showLogoutDialog = false },
                        confirmButton = { LogoutConfirmButton(onIntent, showLogoutDialogState) },
                        dismissButton = { LogoutCancelButton(showLogoutDialogState) },
                        title = { Material3Text(stringResource(Res.string.settings_logout_title)) },
                        text = { Material3Text(stringResource(Res.string.settings_logout_message)) },
                        containerColor = Theme.colors.surfaceElevated,
                    )
                }
                // Tapping the logout row only opens the dialog. No intent is sent until the user
                // confirms.
                GroupCard {
                    LogoutItem(
                        state = state,
                        showLogoutDialog = showLogoutDialogState,
                        groupScope = this,
                    )
                }
            }
        }

        // The header comes after the LazyColumn inside the Box, so it is drawn over the list. Its
        // measured height is written into headerHeightPx, which drives the list's top padding
        // above.
        SettingsHeader(
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
            modifier = Modifier.onSizeChanged { size -> headerHeightPx = size.height },
        )
    }
}
