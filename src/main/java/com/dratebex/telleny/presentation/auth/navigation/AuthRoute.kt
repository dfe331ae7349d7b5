/*
 * Declares the singleton serializable keys that the contributor maps to the auth screens.
 */
package com.dratebex.telleny.presentation.auth.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * `:feature:auth` 의 NavKey — 로그인([Login])과 이메일 로그인([LoginWithEmail]) 경로.
 */
object AuthRoute {
    @Serializable data object Login: NavKey
    @Serializable data object LoginWithEmail: NavKey
}
