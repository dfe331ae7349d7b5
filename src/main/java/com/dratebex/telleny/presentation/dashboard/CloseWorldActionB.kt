/*
 * Returns the view model's closeWorld as a no-argument callback, same as closeWorldActionA.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel

internal fun closeWorldActionB(viewModel: DashboardLeafViewModel): () -> Unit =
    viewModel::closeWorld
