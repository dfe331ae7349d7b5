/*
 * Actions an author screen sends: load an author, retry, or fetch more.
 */
package com.dratebex.telleny.presentation.community.author

sealed interface AuthorIntent {
    data class Load(val authorId: String) : AuthorIntent

    data object Retry : AuthorIntent

    data object LoadMore : AuthorIntent
}
