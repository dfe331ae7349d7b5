/*
 * Function object that calls retry on the given paging items when invoked.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.paging.compose.LazyPagingItems

class DashboardSidebarRetryAction(private val items: LazyPagingItems<*>) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
