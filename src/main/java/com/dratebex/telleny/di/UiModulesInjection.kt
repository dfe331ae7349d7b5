/*
 * Defines the Koin module for app-level UI dependencies: a billing client built from the stored
 * RevenueCat key, a chat editor copy adapter, and the MainViewModel factory. Definitions are
 * resolved lazily. Nothing here runs until a consumer first asks for the type, and the view
 * model's collaborators come from the other modules listed in injectedModules.
 */
package com.dratebex.telleny.di

import androidx.compose.runtime.Composable

import com.dratebex.telleny.MainViewModel
import com.dratebex.telleny.core.config.AppConfigStore
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.cache.AccountCacheGuard
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.domain.notification.repository.NotificationRepository
import com.dratebex.telleny.domain.push_notification.PushNotificationService
import com.dratebex.telleny.feature.auth.domain.RefreshCoordinator
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.onboarding.FirstRunTourGate
import com.dratebex.telleny.feature.subscription.billing.BillingClient
import com.dratebex.telleny.feature.subscription.billing.createBillingClient
import com.dratebex.telleny.feature.subscription.billing.config.BillingConfig
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.presentation.dashboard.chat.ChatEditorModeCopy
import com.dratebex.telleny.presentation.settings.typewriterModeTitle as sharedTypewriterModeTitle
import com.dratebex.telleny.presentation.settings.typewriterModeDescription as sharedTypewriterModeDescription
import com.dratebex.telleny.presentation.settings.focusModeTitle as sharedFocusModeTitle
import com.dratebex.telleny.presentation.settings.focusModeDescription as sharedFocusModeDescription

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val uiModule = module {
    // The key is read when the client is first requested, not when the module loads, so app config
    // must already be initialized by then. As a single, the client is built once and later config
    // changes do not reach it.
    single<BillingClient> { createBillingClient(BillingConfig(AppConfigStore.get().revenueCatApiKey)) }
    single<ChatEditorModeCopy> {
        // Each override forwards to the shared settings strings imported under aliases. Without
        // the aliases, a call inside the member would resolve to the member itself and recurse.
        object : ChatEditorModeCopy {
            /**
             * The overrides are composable because the functions they call are, so they can only
             * be invoked from composition.
             */
            @Composable
            override fun typewriterModeTitle(): String = sharedTypewriterModeTitle()

            @Composable
            override fun typewriterModeDescription(): String =
                sharedTypewriterModeDescription()

            @Composable
            override fun focusModeTitle(): String = sharedFocusModeTitle()

            @Composable
            override fun focusModeDescription(): String =
                sharedFocusModeDescription()
        }
    }
    // The viewModel definition yields one instance per ViewModel owner rather than an app-wide
    // singleton. Each get fails at creation time if its type is not defined in a loaded module.
    viewModel {
        MainViewModel(
            sessionStorage = get<SessionStorage>(),
            authRepository = get<AuthRepository>(),
            refreshCoordinator = get<RefreshCoordinator>(),
            pushNotificationService = get<PushNotificationService>(),
            notificationRepository = get<NotificationRepository>(),
            userSettingsRepository = get<UserSettingsRepository>(),
            accountCacheGuard = get<AccountCacheGuard>(),
            deviceContextProvider = get<DeviceContextProvider>(),
            logger = get<TellenyLogger>(),
            tourGate = get<FirstRunTourGate>(),
        )
    }
}
