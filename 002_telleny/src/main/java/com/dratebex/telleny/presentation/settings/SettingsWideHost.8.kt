/*
 * Renders the wide-layout settings body, animating between sections as the selected route changes.
 * WideBody hands each route to AnimatedSection, which wraps it in a container tagged with that
 * route, and SectionContent passes the current UI state and the view model's intent handler on to
 * DispatchBody. State travels as a State holder rather than a value, so it is read only inside
 * SectionContent. The file also holds the AI assistant toggle row for the hub and the red sign-out
 * confirmation button, with a helper that closes the logout dialog.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_button
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.presentation.settings.components.SettingsWideBodyContainer
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun SectionContent(
    route: NavKey,
    viewModel: SettingsViewModel,
    onSelectSection: (NavKey) -> Unit,
    stateDelegate: State<SettingsUiState>,
) {
    // The state is read here, so a state change recomposes this section rather than the animated
    // wrappers above it. A bound reference like viewModel::onIntent is a new object on each
    // evaluation, so remember keeps one instance per view model and DispatchBody gets a stable
    // callback.
    DispatchBody(
        route,
        stateDelegate.value,
        remember(viewModel) { viewModel::onIntent },
        onSelectSection,
    )
}

@Suppress("ktlint:standard:function-signature")
@Composable
private fun AnimatedSection(
    viewModel: SettingsViewModel,
    onSelectSection: (NavKey) -> Unit,
    stateDelegate: State<SettingsUiState>,
    route: NavKey,
) {
    // The tag is built from the route's toString, giving one distinct tag per section.
    SettingsWideBodyContainer(
        modifier = Modifier.testTag("settings_wide_section:$route"),
    ) {
        SectionContent(
            route = route,
            viewModel = viewModel,
            onSelectSection = onSelectSection,
            stateDelegate = stateDelegate,
        )
    }
}

@Composable
internal fun WideBody(
    effectiveRoute: NavKey,
    viewModel: SettingsViewModel,
    onSelectSection: (NavKey) -> Unit,
    stateDelegate: State<SettingsUiState>,
) {
    // During a transition, the outgoing and incoming routes are composed at the same time. Each
    // pane must use the lambda's route argument, not effectiveRoute, or the leaving pane would
    // show the new section.
    AnimatedContent(
        targetState = effectiveRoute,
        transitionSpec = { settingsContentTransform(this) },
        label = "settingsWideBody",
    ) { route ->
        AnimatedSection(
            viewModel = viewModel,
            onSelectSection = onSelectSection,
            stateDelegate = stateDelegate,
            route = route,
        )
    }
}

@Composable
internal fun ColumnScope.HubAiAssistantRow(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // The row receives only the aiAssistant slice of the state.
    AiAssistantToggleRow(
        ai = state.aiAssistant,
        onIntent = onIntent,
    )
}

// Closes the logout dialog before running the confirmed sign-out.
private fun signOutConfirmed(
    onConfirm: () -> Unit,
    showLogoutDialog: MutableState<Boolean>,
) {
    // The dialog is hidden before onConfirm runs, so it is already dismissed if the sign-out
    // navigates away.
    showLogoutDialog.value = false
    onConfirm()
}

@Composable
private fun SignOutConfirmButton(onConfirm: () -> Unit) {
    // Clip comes before background and clickable, so the fill and the ripple follow the rounded
    // corners. Clickable comes before padding, so the padded area also takes taps.
    Box(
        modifier =
            Modifier
                .testTag("settings_logout_confirm")
                .clip(RoundedCornerShape(10.dp))
                .background(Theme.colors.rejected)
                .clickable(onClick = onConfirm)
                .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        val label = stringResource(Res.string.settings_home_sign_out_confirm_button)
        Text(
            text = label,
            color = Theme.colors.paper,
            style =
                Theme.typography.labelLarge.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                ),
        )
    }
}
