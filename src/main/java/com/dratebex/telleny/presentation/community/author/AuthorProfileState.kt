/*
 * Holds an immutable snapshot of an author profile screen; all defaults are null or false, so a
 * new instance holds no data and no error.
 */
package com.dratebex.telleny.presentation.community.author

import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.domain.error_handler.DataError

data class AuthorProfileState(
    val authorId: String? = null,
    val profile: AuthorProfileResponse? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: DataError.Remote? = null,
)
