/*
 * Holds a string resource and its format arguments, and turns them into text either during
 * composition or from a suspending call.
 */
package com.dratebex.telleny.presentation.tutorial

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * A string the tour will show, kept as resource plus arguments so it can be resolved either in a
 * composable or loaded ahead of time from a coroutine.
 */
class TourText(
    val resource: StringResource,
    val args: List<Any> = emptyList(),
) {
    @Composable
    fun resolve(): String = stringResource(resource, *args.toTypedArray())

    /**
     * Needs no composition, so text can be loaded before the screen shows it.
     */
    suspend fun load(): String = getString(resource, *args.toTypedArray())
}
