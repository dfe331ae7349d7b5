/*
 * Its key decides when navigateFromAuth replaces the root instead of pushing.
 */
package com.dratebex.telleny.presentation.auth.navigation

import androidx.navigation3.runtime.NavKey

/** 인증 이후의 홈 목적지를 넘겨주는 계약. `:feature:auth` 는 홈 경로를 직접 참조하지 않고 이 계약으로 넘겨받는다. */
fun interface AuthHandoff {
    fun home(): NavKey
}
