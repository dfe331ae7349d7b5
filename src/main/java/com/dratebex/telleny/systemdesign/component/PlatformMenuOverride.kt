/*
 * Chooses between no override and a native menu shown through the given presenter.
 */
package com.dratebex.telleny.systemdesign.component

/** Substituição opcional do menu por um menu nativo da plataforma. */
sealed interface PlatformMenuOverride {
    data object None : PlatformMenuOverride

    data class Native(val presenter: PlatformMenuPresenter) : PlatformMenuOverride
}
