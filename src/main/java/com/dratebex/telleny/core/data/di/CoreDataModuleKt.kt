/*
 * Registers the core data layer with Koin as singletons: logging, token refresh coordination,
 * device and instance identity, layout storage, one shared HttpClient, and the API services and
 * cache guard built on top of it. The HttpClient is built from the logger, session storage,
 * refresh coordinator and device context provider, and every API service wraps that same client.
 * Each singleton is created on first request, so a definition may depend on one declared further
 * down.
 */
package com.dratebex.telleny.core.data.di

import com.dratebex.telleny.core.data.auth.AppInstanceIdStore
import com.dratebex.telleny.core.data.auth.DataStoreAppInstanceIdStore
import com.dratebex.telleny.core.data.auth.DataStoreSessionStorage
import com.dratebex.telleny.core.data.auth.DefaultDeviceContextProvider
import com.dratebex.telleny.core.data.auth.DefaultDeviceRefProvider
import com.dratebex.telleny.core.data.auth.DefaultInstanceRefProvider
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.auth.DeviceRefProvider
import com.dratebex.telleny.core.data.auth.InstanceRefProvider
import com.dratebex.telleny.core.data.auth.KtorAuthService
import com.dratebex.telleny.core.data.auth.SingleFlightRefreshCoordinator
import com.dratebex.telleny.core.data.cache.AccountCacheGuard
import com.dratebex.telleny.core.data.cache.RoomAccountCacheGuard
import com.dratebex.telleny.core.data.layout.DataStoreTabletLayoutStore
import com.dratebex.telleny.core.data.layout.TabletLayoutStore
import com.dratebex.telleny.core.data.networking.HttpClientFactory
import com.dratebex.telleny.core.data.networking.withApiRoute
import com.dratebex.telleny.data.logging.KermitLogger
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.feature.auth.data.service.AdminAuthApiService
import com.dratebex.telleny.feature.auth.data.service.AuthApiService
import com.dratebex.telleny.feature.auth.data.service.KtorAdminAuthApiService
import com.dratebex.telleny.feature.auth.data.service.KtorAuthApiService
import com.dratebex.telleny.feature.auth.domain.AuthService
import com.dratebex.telleny.feature.auth.domain.RefreshCoordinator
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.chat.database.TellenyChatDatabase
import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import com.dratebex.telleny.feature.notification.AdminAnnouncementRepository
import com.dratebex.telleny.feature.notification.KtorAdminAnnouncementRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val coreDataModule = module {
    // Definitions from platformCoreDataModule join this graph, so the get() calls below can also
    // be satisfied by platform bindings.
    includes(platformCoreDataModule)
    // KermitLogger is referenced without a constructor call, so every TellenyLogger request
    // returns that same instance.
    single<TellenyLogger> { KermitLogger }
    // singleOf builds the class through its constructor with get() for each parameter, and bind
    // also makes it resolvable by the interface type.
    singleOf(::SingleFlightRefreshCoordinator) bind RefreshCoordinator::class
    singleOf(::DataStoreAppInstanceIdStore) bind AppInstanceIdStore::class
    singleOf(::DataStoreTabletLayoutStore) bind TabletLayoutStore::class
    singleOf(::DefaultDeviceRefProvider) bind DeviceRefProvider::class
    singleOf(::DefaultInstanceRefProvider) bind InstanceRefProvider::class
    singleOf(::DefaultDeviceContextProvider) bind DeviceContextProvider::class
    // Built once and shared, so every service below goes through one client configured with
    // session storage and refresh coordination.
    single<HttpClient> {
        HttpClientFactory(
            tellenyLogger = get(),
            sessionStorage = get(),
            refreshCoordinator = get(),
            deviceContextProvider = get(),
        ).create(get<HttpClientEngine>())
    }
    // Each service gets the shared client through withApiRoute with its own route name, and the
    // two admin bindings below both use "admin".
    single<AuthApiService> { KtorAuthApiService(get<HttpClient>().withApiRoute("auth")) }
    single<AdminAuthApiService> { KtorAdminAuthApiService(get<HttpClient>().withApiRoute("admin")) }
    single<AdminAnnouncementRepository> { KtorAdminAnnouncementRepository(get<HttpClient>().withApiRoute("admin")) }
    // The parameters are resolved by explicit type so each database and the settings repository
    // come from their own bindings.
    single<AccountCacheGuard> {
        RoomAccountCacheGuard(
            dataStore = get(),
            chatDatabase = get<TellenyChatDatabase>(),
            storyDatabase = get<TellenyStoryDatabase>(),
            logger = get<TellenyLogger>(),
            userSettingsRepository = get<UserSettingsRepository>(),
        )
    }
    singleOf(::KtorAuthService) bind AuthService::class
    // The HttpClient definition above resolves this SessionStorage binding lazily, so it works
    // even though it is declared later.
    singleOf(::DataStoreSessionStorage) bind SessionStorage::class
}
