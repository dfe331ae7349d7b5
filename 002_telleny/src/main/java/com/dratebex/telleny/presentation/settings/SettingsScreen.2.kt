/*
 * Renders the mobile settings screen from a view model's state flow and routes its one-off effects
 * to callbacks or a snackbar. State drives the content and consent prompt, while effects are
 * consumed in a single long-lived collector.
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.settings.components.SettingsAiConsentPrompt
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.SnackbarHost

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
