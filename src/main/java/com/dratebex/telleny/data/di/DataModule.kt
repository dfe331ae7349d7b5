/*
 * Wires the app's data layer into one Koin module: network services, Room and DataStore sources,
 * repositories and session-bound stores for profile, publishing, chat, dashboard, notifications,
 * auth, subscription and privacy. Each Ktor service gets the shared HttpClient through
 * withApiRoute, scoped to its own route segment or to the API root. Repositories and stores are
 * then built over those services and over SessionStorage. Every entry is a singleton resolved by
 * type on first request, so the order of declarations does not matter. Only the dependency graph
 * has to be complete and unambiguous.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.core.data.networking.withApiRoute
import com.dratebex.telleny.data.notification.FirebasePushNotificationService
import com.dratebex.telleny.data.notification.repository.NotificationRepositoryImpl
import com.dratebex.telleny.data.notification.service.DeviceTokenService
import com.dratebex.telleny.data.notification.service.KtorDeviceTokenService
import com.dratebex.telleny.domain.notification.repository.NotificationRepository
import com.dratebex.telleny.domain.push_notification.PushNotificationService
import com.dratebex.telleny.feature.auth.data.repository.AdminAuthRepositoryImpl
import com.dratebex.telleny.feature.auth.data.repository.AuthRepositoryImpl
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.chat.backend.KtorChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.KtorDashboardBackendGateway
import com.dratebex.telleny.feature.chat.backend.KtorStoryCanvasBackendGateway
import com.dratebex.telleny.feature.chat.backend.StoryCanvasBackendGateway
import com.dratebex.telleny.feature.chat.backend.StoryWorldChanges
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.local.RoomChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.service.ChatApiService
import com.dratebex.telleny.feature.chat.data.service.DashboardApiService
import com.dratebex.telleny.feature.chat.data.service.KtorChatApiService
import com.dratebex.telleny.feature.chat.data.service.KtorDashboardApiService
import com.dratebex.telleny.feature.chat.data.service.KtorStoryCanvasApiService
import com.dratebex.telleny.feature.chat.data.service.StoryCanvasApiService
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator
import com.dratebex.telleny.feature.chat.sync.AccountSyncLocalStore
import com.dratebex.telleny.feature.chat.sync.DataStoreAccountSyncLocalStore
import com.dratebex.telleny.feature.dashboard.data.local.DashboardLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.RoomDashboardLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.RoomStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.RoomWorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import com.dratebex.telleny.feature.onboarding.FirstRunTourGate
import com.dratebex.telleny.feature.privacy.data.KtorPrivacyConsentApiService
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentApiService
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentGate
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.feature.profile.data.age.PlatformAgeSignalProvider
import com.dratebex.telleny.feature.profile.data.age.createPlatformAgeSignalProvider
import com.dratebex.telleny.feature.profile.data.repository.ProfileRepositoryImpl
import com.dratebex.telleny.feature.profile.data.service.FixtureProfileApiService
import com.dratebex.telleny.feature.profile.data.service.KtorProfileApiService
import com.dratebex.telleny.feature.profile.data.service.ProfileApiService
import com.dratebex.telleny.feature.profile.data.service.ProfileFixture
import com.dratebex.telleny.feature.profile.domain.AgeSignalCoordinator
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.feature.profile.domain.DataStoreProfileLocalPrefs
import com.dratebex.telleny.feature.profile.domain.ProfileLocalPrefs
import com.dratebex.telleny.feature.profile.domain.ProfileTodo
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import com.dratebex.telleny.feature.publishing.data.local.PublicationChapterCache
import com.dratebex.telleny.feature.publishing.data.local.RoomPublicationChapterCache
import com.dratebex.telleny.feature.publishing.data.repository.PublicationChapterLoader
import com.dratebex.telleny.feature.publishing.data.repository.PublishingAdminRepositoryImpl
import com.dratebex.telleny.feature.publishing.data.repository.PublishingRepositoryImpl
import com.dratebex.telleny.feature.publishing.data.service.KtorPublishingAdminApiService
import com.dratebex.telleny.feature.publishing.data.service.KtorPublishingApiService
import com.dratebex.telleny.feature.publishing.data.service.PublishingAdminApiService
import com.dratebex.telleny.feature.publishing.data.service.PublishingApiService
import com.dratebex.telleny.feature.publishing.domain.CommunityAvailability
import com.dratebex.telleny.feature.publishing.domain.CommunityFeedPreferences
import com.dratebex.telleny.feature.publishing.domain.ReadingProgressRecorder
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingAdminRepository
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import com.dratebex.telleny.feature.stt.data.local.DataStoreSttModelPreferenceLocalStore
import com.dratebex.telleny.feature.stt.data.local.SttModelPreferenceLocalStore
import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore
import com.dratebex.telleny.feature.subscription.data.repository.SubscriptionRepositoryImpl
import com.dratebex.telleny.feature.subscription.data.service.KtorSubscriptionApiService
import com.dratebex.telleny.feature.subscription.data.service.SubscriptionApiService
import com.dratebex.telleny.feature.subscription.domain.repository.SubscriptionRepository
import com.dratebex.telleny.feature.user.data.local.DataStoreUserSettingsLocalStore
import com.dratebex.telleny.feature.user.data.local.UserSettingsLocalStore
import com.dratebex.telleny.feature.user.data.repository.UserGeneralProfileRepositoryImpl
import com.dratebex.telleny.feature.user.data.repository.UserSettingsRepositoryImpl
import com.dratebex.telleny.feature.user.data.service.KtorUserSettingsService
import com.dratebex.telleny.feature.user.data.service.UserSettingsService
import com.dratebex.telleny.feature.user.domain.repository.UserGeneralProfileRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.feature.writing.KtorVolumePresentationApi
import com.dratebex.telleny.feature.writing.VolumePresentationApi
import com.dratebex.telleny.feature.writing.VolumePresentationRepository

import io.ktor.client.HttpClient

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every get() here resolves by type at the moment an instance is first needed, not when the module
 * loads. HttpClient and SessionStorage are never declared in this block, so another module that
 * declares them must be loaded alongside it. Otherwise the first lookup that reaches them fails at
 * runtime.
 */
val dataModule = module {
    // A fixture mode, when set, replaces the network-backed profile service.
    single<ProfileApiService> {
        // The fixture mode is read only once, when ProfileApiService is first resolved. Changing
        // ProfileFixture.mode after that has no effect on the cached singleton.
        ProfileFixture.mode
            ?.let { FixtureProfileApiService(it) }
            ?: KtorProfileApiService(client = get<HttpClient>().withApiRoute())
    }
    // singleOf builds ProfileRepositoryImpl by resolving each constructor parameter with get().
    // bind also exposes it under the ProfileRepository interface, which is the type the entries
    // below request.
    singleOf(::ProfileRepositoryImpl) bind ProfileRepository::class
    // CurrentProfileStore and AgeSignalCoordinator resolve the same ProfileRepository singleton,
    // so both see one shared repository instance.
    single { CurrentProfileStore(get<ProfileRepository>()) }
    // The provider comes from a factory function rather than a constructor, and the factory is
    // called only once, because the entry is a single.
    single<PlatformAgeSignalProvider> { createPlatformAgeSignalProvider() }
    // The untyped get() takes its type from the constructor parameter, so exactly one matching
    // binding must exist in the loaded graph.
    single<ProfileLocalPrefs> { DataStoreProfileLocalPrefs(get()) }
    single {
        // The coordinator depends on CurrentProfileStore, so resolving it first builds the store,
        // and through the store the profile repository.
        AgeSignalCoordinator(
            get<ProfileRepository>(),
            get<CurrentProfileStore>(),
            get<PlatformAgeSignalProvider>(),
        )
    }
    single {
        // Named arguments are resolved by their declared parameter types. communityEnabled reads
        // CommunityAvailability.enabled once, while ProfileTodo is being built, and only that
        // value is passed on, not the CommunityAvailability object.
        ProfileTodo(
            store = get(),
            coordinator = get(),
            tourGate = get(),
            prefs = get(),
            community = get<CommunityAvailability>().enabled,
        )
    }

    // Publishing.
    single<PublishingApiService> {
        // Publishing calls go through the API root with no extra route segment.
        KtorPublishingApiService(client = get<HttpClient>().withApiRoute())
    }
    singleOf(::PublishingRepositoryImpl) bind PublishingRepository::class
    // CommunityAvailability is built from the session alone, and ProfileTodo above resolves this
    // same instance.
    single { CommunityAvailability(get<SessionStorage>()) }
    // prefs is resolved by parameter type, like the other untyped get() calls.
    single { CommunityFeedPreferences(store = get()) }
    single {
        // The recorder pairs the publishing repository with SessionStorage, the same session
        // singleton that the other stores in this module receive.
        ReadingProgressRecorder(
            get<PublishingRepository>(),
            get<SessionStorage>(),
        )
    }

    // Room-backed cache for publication chapters.
    single<PublicationChapterCache> { RoomPublicationChapterCache(get()) }
    single {
        // The loader resolves the PublishingRepository binding and the Room-backed chapter cache
        // declared just above. Both are singletons, so every caller shares one cache.
        PublicationChapterLoader(
            repository = get(),
            cache = get(),
        )
    }

    // Publishing admin moderation.
    single<PublishingAdminApiService> {
        // The admin moderation service shares the root-scoped client setup with the reader-side
        // publishing service, but it is a separate singleton.
        KtorPublishingAdminApiService(client = get<HttpClient>().withApiRoute())
    }
    singleOf(::PublishingAdminRepositoryImpl) bind PublishingAdminRepository::class

    // Push notification device tokens under the `notification/devices` route.
    single<DeviceTokenService> {
        // Each service gets its own withApiRoute call, so the route segment given here applies
        // only to this service's client.
        KtorDeviceTokenService(client = get<HttpClient>().withApiRoute("notification/devices"))
    }
    // User settings under the `users/me` route.
    single<UserSettingsService> {
        KtorUserSettingsService(client = get<HttpClient>().withApiRoute("users/me"))
    }
    // Privacy consent under the `privacy` route.
    single<PrivacyConsentApiService> {
        KtorPrivacyConsentApiService(client = get<HttpClient>().withApiRoute("privacy"))
    }
    // Chat sessions and turns use the bare API root.
    single<ChatApiService> {
        // The chat service and the backend gateway below share this one instance.
        KtorChatApiService(client = get<HttpClient>().withApiRoute())
    }
    single<VolumePresentationApi> {
        // The volume presentation API is root-scoped, and the repository below receives it by
        // type.
        KtorVolumePresentationApi(client = get<HttpClient>().withApiRoute())
    }
    single {
        VolumePresentationRepository(
            api = get(),
        )
    }
    // Story Hub canvas uses the bare API root.
    single<StoryCanvasApiService> {
        // KtorStoryCanvasBackendGateway resolves this service through its storyCanvasApiService
        // parameter.
        KtorStoryCanvasApiService(client = get<HttpClient>().withApiRoute())
    }
    // Dashboard read models use the bare API root.
    single<DashboardApiService> {
        // KtorDashboardBackendGateway receives this service explicitly, by type.
        KtorDashboardApiService(client = get<HttpClient>().withApiRoute())
    }
    // Subscription entitlement under the `subscriptions` route.
    single<SubscriptionApiService> {
        // Subscription calls are scoped to their own route. SubscriptionRepositoryImpl resolves
        // this service through constructor injection.
        KtorSubscriptionApiService(client = get<HttpClient>().withApiRoute("subscriptions"))
    }

    // Local stores and Room-backed data sources; AccountSyncCoordinator ties
    // them to the chat backend.
    single<UserSettingsLocalStore> { DataStoreUserSettingsLocalStore(get()) }
    // Each store receives its backing dependency through get(), typed by the constructor.
    single<SttModelPreferenceLocalStore> { DataStoreSttModelPreferenceLocalStore(get()) }
    // The Room data sources are bound to interfaces, so consumers such as AccountSyncCoordinator
    // depend only on the interface types.
    single<ChatLocalDataSource> { RoomChatLocalDataSource(get()) }
    single<AccountSyncLocalStore> { DataStoreAccountSyncLocalStore(get()) }
    single<DashboardLocalDataSource> { RoomDashboardLocalDataSource(get()) }
    single<StoryHubLocalDataSource> { RoomStoryHubLocalDataSource(get()) }
    single<WorldMapLocalDataSource> { RoomWorldMapLocalDataSource(get()) }

    single<ChatBackendGateway> {
        // The gateway takes the chat service and also the plain HttpClient, which has not been
        // passed through withApiRoute.
        KtorChatBackendGateway(get<ChatApiService>(), get<HttpClient>())
    }
    single {
        // All four named arguments resolve by parameter type to singletons declared in this
        // module. The coordinator therefore shares the same local sources and backend gateway as
        // every other consumer.
        AccountSyncCoordinator(
            gateway = get(),
            chatLocalDataSource = get(),
            dashboardLocalDataSource = get(),
            localStore = get(),
        )
    }

    // Story Hub canvas + world-map gateway.
    single<StoryCanvasBackendGateway> {
        // The gateway depends only on the canvas API service. It is registered under the
        // StoryCanvasBackendGateway interface.
        KtorStoryCanvasBackendGateway(storyCanvasApiService = get())
    }

    // World-map change bridge, shared as a singleton.
    single { StoryWorldChanges() }

    // Dashboard gateway.
    single<DashboardBackendGateway> {
        // The gateway and any other consumer of StoryWorldChanges receive the same instance,
        // because the bridge is declared as a single.
        KtorDashboardBackendGateway(get<DashboardApiService>(), get<StoryWorldChanges>())
    }

    // Notification and push services use constructor injection, with their parameters resolved
    // from this graph.
    singleOf(::NotificationRepositoryImpl) bind NotificationRepository::class
    // The Firebase implementation is reachable only through the PushNotificationService interface
    // binding, plus its own concrete type.
    singleOf(::FirebasePushNotificationService) bind PushNotificationService::class

    // Auth repositories.
    singleOf(::AuthRepositoryImpl) bind AuthRepository::class
    // The admin and regular auth repositories are separate singletons, each bound to its own
    // interface.
    singleOf(::AdminAuthRepositoryImpl) bind AdminAuthRepository::class
    // User settings repository.
    singleOf(::UserSettingsRepositoryImpl) bind UserSettingsRepository::class
    // General-profile user aggregate.
    singleOf(::UserGeneralProfileRepositoryImpl) bind UserGeneralProfileRepository::class
    // Subscription repository.
    singleOf(::SubscriptionRepositoryImpl) bind SubscriptionRepository::class
    // Cached entitlement state, bound to the session.
    single {
        // The store combines the subscription repository with SessionStorage. Every consumer
        // shares this one cached entitlement state.
        SubscriptionStateStore(
            get<SubscriptionRepository>(),
            get<SessionStorage>(),
        )
    }
    // Privacy consent store over the consent API service.
    single {
        // The consent store wraps the privacy API service together with the session.
        PrivacyConsentStore(
            get<PrivacyConsentApiService>(),
            get<SessionStorage>(),
        )
    }
    single {
        // The gate resolves the same PrivacyConsentStore singleton declared above, so gate
        // decisions and the store read from one shared instance.
        PrivacyConsentGate(
            get<PrivacyConsentStore>(),
            get<SessionStorage>(),
        )
    }
    // First-run app-tour gate.
    single { FirstRunTourGate() }
}
