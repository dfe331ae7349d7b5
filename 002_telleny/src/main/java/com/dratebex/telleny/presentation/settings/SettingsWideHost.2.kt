/*
 * Renders the settings area for wide screens: a padded close button in the top corner, plus a body
 * that shows either the settings hub or one detail screen chosen from currentRoute.
 * SettingsWideHost folds a null or Home route into one null Crossfade state, so the hub is a
 * single state and every other route fades in through DispatchBody. DispatchBody maps each known
 * detail route to its wide content. It passes state and onIntent to screens that read or change
 * settings, and onSectionSelected to screens that move to another section. Routes it does not
 * match get PendingWideBody, and navigation itself stays with the caller's callbacks.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_pending_body_format
import com.dratebex.telleny.presentation.settings.admin.AdminDiagnosticsContent
import com.dratebex.telleny.presentation.settings.admin.AdminSubscriptionGrantsListWideContent
import com.dratebex.telleny.presentation.settings.admin.AdminTestingAccessListWideContent
import com.dratebex.telleny.presentation.settings.admin.AdminUserContent
import com.dratebex.telleny.presentation.settings.admin.AdminUsersContent
import com.dratebex.telleny.presentation.settings.admin.announcements.AdminAnnouncementsWideContent
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminModerationWideContent
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminProfessionalWritersWideContent
import com.dratebex.telleny.presentation.settings.detail.AppearanceSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.EditorSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.FeaturesSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.GeneralSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.LanguageSettingsWideContent
import com.dratebex.telleny.presentation.settings.detail.NotificationsSettingsWideContent
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.security.SecuritySessionsWideContent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.UsageSettingsWideContent
import com.dratebex.telleny.presentation.settings.subscription.v2.SubscriptionWideContentV2
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.component.Text
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Wide-layout settings detail host: full-width topbar with a close `X` button
 * and hub content in a width-limited inner container.
 */
@Composable
fun SettingsWideHost(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onPopDetail: () -> Unit,
    onSectionSelected: (NavKey) -> Unit,
    onClose: () -> Unit,
    currentRoute: NavKey?,
    modifier: Modifier = Modifier,
) {
  // The topbar Box and the body Box are siblings in this outer Box, so both are placed from the
  // same top-left origin rather than one below the other.
  Box(modifier = modifier.fillMaxSize()) {
    // Topbar with close button at top-right
    Box(
        modifier = Modifier.padding(Theme.spacing.xl),
    ) {
      Box(modifier = Modifier.align(Alignment.TopEnd)) {
        // Closing calls onClose directly and does not go through onIntent, so the caller decides
        // what dismissing the whole settings host means.
        IconButton(onClick = onClose) { Icon(Lucide.X, contentDescription = null) }
      }
    }

    // Hub body in a max-width container
    Box(
            modifier =
                Modifier.fillMaxSize()
                    .widthIn(max = 1040.dp)
                    .fillMaxWidth(),
        ) {
          // Both null and SettingsRoute.Home count as home and map to the same null target. A
          // switch between them is therefore no state change and runs no fade. Moving from Home to
          // Detail.Appearance fades from null to Appearance.
          val isHome = currentRoute == null || currentRoute == SettingsRoute.Home
          Crossfade(
              targetState = if (isHome) null else currentRoute,
              modifier = Modifier.fillMaxSize(),
              label = "wide-detail-cross",
          ) { detailOrNull ->
            if (detailOrNull == null) {
              // The hub gets onSectionSelected, so picking a section hands its NavKey back to the
              // caller, which is expected to update currentRoute.
              SettingsHubBody(
                  state = state,
                  onSectionSelected = onSectionSelected,
                  onIntent = onIntent,
              )
            } else {
              // Crossfade calls this lambda once per state it is showing, so a route that is
              // fading out keeps rendering its own detailOrNull rather than the new currentRoute.
              DispatchBody(
                  route = detailOrNull,
                  state = state,
                  onIntent = onIntent,
                  onSectionSelected = onSectionSelected,
              )
            }
          }
        }
  }
}

/**
 * Chooses the wide content for a single route, and keeps each screen's own inputs as narrow as its
 * signature allows.
 */
@Composable
internal fun DispatchBody(
    route: NavKey,
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onSectionSelected: (NavKey) -> Unit,
) {
  // Matching is by equality against route objects. Any NavKey without a branch falls to the else
  // case, which shows PendingWideBody labelled by titleFor(route).
  when (route) {
    SettingsRoute.Home ->
        SettingsHubBody(
            state = state,
            onSectionSelected = onSectionSelected,
            onIntent = onIntent,
        )
    // Subscription, Security, Usage and most admin screens take no state or callbacks from this
    // host.
    SettingsRoute.Detail.Subscription -> SubscriptionWideContentV2()
    SettingsRoute.Detail.Appearance -> AppearanceSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Language -> LanguageSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Notifications -> NotificationsSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Editor -> EditorSettingsWideContent(state = state, onIntent = onIntent)
    SettingsRoute.Detail.Features -> FeaturesSettingsWideContent(state = state, onIntent = onIntent)
    // General can open Subscription only by passing SettingsRoute.Detail.Subscription to
    // onSectionSelected, the same path that hub selections take.
    SettingsRoute.Detail.General ->
        GeneralSettingsWideContent(
            settingsState = state,
            onManageSubscription = { onSectionSelected(SettingsRoute.Detail.Subscription) },
        )
    SettingsRoute.Detail.Security -> SecuritySessionsWideContent()
    SettingsRoute.Detail.Usage -> UsageSettingsWideContent()
    // onSectionSelected is handed on as is, so the NavKey that the users list emits for a user
    // goes through the same section navigation as the hub.
    SettingsRoute.Detail.AdminUsers ->
        AdminUsersContent(
            onOpenUser = onSectionSelected,
            showHeader = true,
        )
    // Back from a single user selects the AdminUsers route instead of popping, so it always lands
    // on the users list.
    SettingsRoute.Detail.AdminUser ->
        AdminUserContent(
            onBack = { onSectionSelected(SettingsRoute.Detail.AdminUsers) },
            showHeader = true,
        )
    SettingsRoute.Detail.AdminTestingAccessList -> AdminTestingAccessListWideContent()
    SettingsRoute.Detail.AdminSubscriptionGrantsList -> AdminSubscriptionGrantsListWideContent()
    SettingsRoute.Detail.AdminModeration -> AdminModerationWideContent()
    SettingsRoute.Detail.AdminProfessionalWriters ->
        AdminProfessionalWritersWideContent()
    SettingsRoute.Detail.AdminAnnouncements -> AdminAnnouncementsWideContent()
    // Like the two user screens, Diagnostics is asked to draw its own header.
    SettingsRoute.Detail.AdminDiagnostics ->
        AdminDiagnosticsContent(wideMode = true)
    else -> PendingWideBody(label = titleFor(route))
  }
}

/**
 * Placeholder for routes with no wide screen yet. It formats the label into the
 * settings_wide_pending_body_format string and shows it top-start, 24dp down, in muted bodyLarge
 * text with the display font.
 */
@Composable
private fun PendingWideBody(label: String) {
  Box(
      modifier = Modifier.fillMaxSize().padding(top = 24.dp),
      contentAlignment = Alignment.TopStart,
  ) {
    Text(
        text = stringResource(
            Res.string.settings_wide_pending_body_format, label,
        ),
        color = Theme.colors.muted,
        style = Theme.typography.bodyLarge.copy(fontFamily = displayFontFamily()),
    )
  }
}
