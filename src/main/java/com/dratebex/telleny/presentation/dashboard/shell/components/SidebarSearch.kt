package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.focus.FocusRequester

/**
 * The sidebar's search-field state carrier: the live query, its edit callback, and the focus
 * requester for the search field.
 */
@Immutable
data class SidebarSearch(
    val query: String,
    val onQueryChange: (String) -> Unit,
    val focusRequester: FocusRequester,
)
