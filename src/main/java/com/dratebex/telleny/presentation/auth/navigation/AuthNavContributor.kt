/*
 * Registers the two auth screens with the navigation builder. Each screen's navigation callback
 * goes through navigateFromAuth with the injected handoff, so both screens follow the same rule:
 * replace the root for home, push for anything else.
 */
package com.dratebex.telleny.presentation.auth.navigation

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder
import com.dratebex.telleny.presentation.auth.login.LoginScreen
import com.dratebex.telleny.presentation.auth.login_and_register.LoginAndRegisterScreen

/** `:feature:auth` 피처의 내비 기여 — 로그인·이메일 로그인 두 경로를 등록. */
class AuthNavContributor(private val handoff: AuthHandoff) : FeatureNavContributor {
    override fun NavDestinationBuilder.destinations() {
        destination<AuthRoute.Login>("login", false) {
            // navigateFromAuth needs a NavScope receiver, which the surrounding scope supplies
            // implicitly.
            LoginScreen(onNavigate = { target -> navigateFromAuth(handoff, target) })
        }
        destination<AuthRoute.LoginWithEmail>("login/email", true) {
            LoginAndRegisterScreen(onNavigate = { target -> navigateFromAuth(handoff, target) })
        }
    }
}
