/*
 * Hosts the settings screen in its wide layout by pulling a settings view model from Koin,
 * collecting its state and one-shot effects, and feeding a shell with a rail, breadcrumb, title
 * and two panes. Navigation effects are forwarded to the caller's callbacks, and message effects
 * go to a local snackbar. The AI consent prompt and the snackbar host are stacked over the shell
 * inside one Box.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.settings.components.SettingsAiConsentPrompt
import com.dratebex.telleny.presentation.settings.components.SettingsWideShell
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SettingsWideHost(
    activeRoute: NavKey,
    onSelectSection: (NavKey) -> Unit,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
) {
    val viewModel: SettingsViewModel = koinViewModel()
    // A default SettingsUiState is rendered until the flow first emits, and collection pauses
    // while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle(initialValue = SettingsUiState())
    // When there is no plan key, planLabel stays null and the shell receives no plan label.
    val planLabel = state.subscriptionPlanKey?.let { subscriptionPlanLabel(it) }

    // Every wide-host token used below derives from the sanitized route.
    val effectiveRoute = sanitizeRoute(activeRoute, state)

    // Both are remembered, so the snackbar queue and the scope survive recomposition, and the
    // scope is cancelled when this host leaves composition.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so collection starts once per entry into composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        // Effects that need platform work, such as external links, shares and file picks, are
        // deliberately ignored by this host.
        viewModel.effects.collect { effect ->
            when (effect) {
                SettingsEffect.NavigateBack -> onBack()
                is SettingsEffect.OpenSettingsSection -> onSelectSection(effect.route)
                is SettingsEffect.OpenFeature -> onNavigate(effect.route)
                is SettingsEffect.ShowMessage -> scope.launch {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                    // coroutine to keep effect collection from stalling.
                    snackbarHostState.showSnackbar(effect.message)
                }
                is SettingsEffect.OpenExternal,
                is SettingsEffect.ShareExport,
                is SettingsEffect.ShareScanOutput,
                is SettingsEffect.FilePicked,
                -> Unit
            }
        }
    }

    Box(Modifier.fillMaxSize().testTag("responsive_settings_wide")) {
        SettingsWideShell(
            activeRailId = railIdFor(effectiveRoute),
            canAccessAdminConsole = state.canAccessAdminConsole,
            canAccessExperimentalFeatures = state.canAccessExperimentalFeatures,
            currentPlanLabel = planLabel,
            onSelectRail = onSelectSection,
            onBrandClick = { onSelectSection(SettingsRoute.Home) },
            onBack = onBack,
            breadcrumb = breadcrumbFor(effectiveRoute),
            title = titleFor(effectiveRoute),
            listPane = { wideHostSlot1(viewModel, state) },
            detailPane = { wideHostSlot2(effectiveRoute, viewModel, onSelectSection, state) },
        )

        // The prompt and the snackbar are declared after the shell, so they draw on top of it.
        SettingsAiConsentPrompt(
            state = state.aiAssistant,
            onIntent = viewModel::onIntent,
        )

        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
        )
    }
}
