/*
 * Wraps the world view model's dismissRecord call as a no-argument function value.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal class WorldRecordDismissHandler(
    private val viewModel: WorldViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissRecord()
    }
}
