/*
 * Maps a subscription's billing store and the current device's store to one cancellation route.
 * resolve checks for a paid plan first, then branches on billedBy. For App Store or Play Store
 * billing, openIfDeviceBills decides whether the device's own management page can be opened;
 * otherwise resolve falls back to a platform instruction.
 */
package com.dratebex.telleny.presentation.settings.subscription

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore

/**
 * Куда направить юзера, чтобы отменить подписку. Зависит от того, через какой
 * магазин она оплачена и к какому магазину привязано текущее устройство.
 *
 * Чистое правило ветвления, отдельно от composable, строк локализации и навигации.
 */
sealed interface DowngradeRoute {
    /**
     * Carries the device store's management page and is produced only when the billing store and
     * the device store match and a page exists.
     */
    data class OpenStore(val url: String) : DowngradeRoute
    data object UseIphone : DowngradeRoute
    data object UseAndroid : DowngradeRoute
    /**
     * Chosen for NONE billing, where no store is named.
     */
    data object UsePhone : DowngradeRoute

    /** Отменять нечего: платного тарифа нет или он выдан админом. */
    data object NothingToCancel : DowngradeRoute

    companion object {
        /**
         * [deviceStore] — магазин, к которому привязано текущее устройство, или null.
         *
         * [deviceStorePage] — ссылка «управление подпиской» в магазине устройства
         * или null, если её нет. Страница открывается, только если подписка оплачена
         * в том же магазине, что и [deviceStore]; иначе юзер получает инструкцию
         * для другой платформы.
         */
        fun resolve(
            hasPaidPlan: Boolean,
            billedBy: SubscriptionBillingStore,
            deviceStore: SubscriptionBillingStore?,
            deviceStorePage: String?,
        ): DowngradeRoute {
            // Checked before billedBy, so without a paid plan even APP_STORE or PLAY_STORE billing
            // yields NothingToCancel.
            if (!hasPaidPlan) return NothingToCancel
            return when (billedBy) {
                // Example: billed by APP_STORE on a PLAY_STORE device with a page yields
                // UseIphone, since that page belongs to the other store.
                SubscriptionBillingStore.APP_STORE ->
                    openIfDeviceBills(SubscriptionBillingStore.APP_STORE, deviceStore, deviceStorePage) ?: UseIphone
                SubscriptionBillingStore.PLAY_STORE ->
                    openIfDeviceBills(SubscriptionBillingStore.PLAY_STORE, deviceStore, deviceStorePage) ?: UseAndroid
                SubscriptionBillingStore.ADMIN -> NothingToCancel
                SubscriptionBillingStore.NONE -> UsePhone
            }
        }

        /** Покупки в [store] + устройство привязано к [store] + есть URL =
         *  открыть страницу магазина; иначе null. */
        private fun openIfDeviceBills(
            store: SubscriptionBillingStore,
            deviceStore: SubscriptionBillingStore?,
            deviceStorePage: String?,
        ): OpenStore? =
            if (deviceStorePage != null && deviceStore == store) OpenStore(deviceStorePage) else null
    }
}
