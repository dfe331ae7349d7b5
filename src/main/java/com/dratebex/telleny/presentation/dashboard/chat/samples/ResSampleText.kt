/*
 * Implements SampleText over a Compose Multiplatform string resource, looked up through the
 * resource library.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/** Wraps a [StringResource]; already localized. */
data class ResSampleText(val res: StringResource) : SampleText {
    override val isLocalized: Boolean = true

    /**
     * Reads the resource during composition, so it can only be called from a composable.
     */
    @Composable
    override fun resolve(): String = stringResource(res)

    /**
     * Suspending lookup for use outside composition, such as from a coroutine.
     */
    override suspend fun resolveAsync(): String = getString(res)
}
