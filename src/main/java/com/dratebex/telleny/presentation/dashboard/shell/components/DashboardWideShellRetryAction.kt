/*
 * Function object that calls retry on the given paging items for the wide shell.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.paging.compose.LazyPagingItems

class DashboardWideShellRetryAction(private val items: LazyPagingItems<*>) : () -> Unit {
    override fun invoke() {
        items.retry()
    }
}
