/*
 * Function object that passes each expanded flag straight to the leaf view model's setExpanded,
 * for callbacks taking a Boolean.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel

internal class DashboardLeafSetExpanded(private val viewModel: DashboardLeafViewModel) :
    (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        viewModel.setExpanded(expanded)
    }
}
