/*
 * Resolves a string resource to localized text outside composition and stores it as the view
 * model's notice, replacing any previous notice.
 */
package com.dratebex.telleny.presentation.settings.subscription

import kotlinx.coroutines.flow.update
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

internal suspend fun SubscriptionViewModel.showManageSubscriptionNotice(message: StringResource) {
    val localizedMessage = getString(message)
    _state.update { it.copy(noticeMessage = localizedMessage) }
}
