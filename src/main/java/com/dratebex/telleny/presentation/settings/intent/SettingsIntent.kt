package com.dratebex.telleny.presentation.settings.intent

import androidx.navigation3.runtime.NavKey

/**
 * User actions on the settings screen.
 */
sealed interface SettingsIntent {

    /** Recarrega as configurações. */
    data object Refresh : SettingsIntent

    /** Signs the user out. */
    data object Logout : SettingsIntent

/** Refresca um namespace específico. */
data class RefreshNamespace(val namespace: String) : SettingsIntent

    /** Altera o valor de uma configuração identificada pela chave. */
    data class UpdateSetting(val key: String, val value: String) : SettingsIntent

    /** Dispara a navegação para uma rota. */
    data class Navigate(val route: NavKey) : SettingsIntent

    /** Abre a Tool Gallery. */
    data object OpenToolGallery : SettingsIntent

    /** Relança o tour guiado. */
    data object ReplayTour : SettingsIntent

    /** Liga/desliga o assistente de IA. */
    data class SetAiAssistant(val enabled: Boolean) : SettingsIntent

    /** Concede o consentimento para o assistente de IA. */
    data object AllowAiAssistant : SettingsIntent

    /** Nega o consentimento para o assistente de IA. */
    data object DeclineAiAssistant : SettingsIntent

    /** Fecha o dialog de consentimento sem decidir. */
    data object DismissAiAssistantConsent : SettingsIntent
}
