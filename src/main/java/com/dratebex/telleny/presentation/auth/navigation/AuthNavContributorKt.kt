/*
 * Holds the one branch both auth screens use when leaving the auth flow.
 */
@file:JvmName("AuthNavContributorKt")

package com.dratebex.telleny.presentation.auth.navigation

import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.navigation.NavScope

/** 인증 이후 목적지 분기: [AuthHandoff.home] 이면 루트를 교체하고, 아니면 push 한다. */
fun NavScope.navigateFromAuth(handoff: AuthHandoff, target: NavKey) {
    // The match uses equals, so the key returned by home() decides the branch.
    if (target == handoff.home()) replaceRoot(target) else navigate(target)
}
