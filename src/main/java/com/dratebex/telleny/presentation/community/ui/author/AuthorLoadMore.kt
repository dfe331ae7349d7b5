package com.dratebex.telleny.presentation.community.ui.author

import com.dratebex.telleny.presentation.community.author.AuthorIntent

/** Sends the pagination intent that requests the next page. */
internal fun loadMore(onIntent: (AuthorIntent) -> Unit) = onIntent(AuthorIntent.LoadMore)
