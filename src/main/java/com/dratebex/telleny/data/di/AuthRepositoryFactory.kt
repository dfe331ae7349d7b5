/*
 * Produces an AuthRepositoryImpl from the AuthService bound in Koin.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.auth.data.repository.AuthRepositoryImpl
import com.dratebex.telleny.feature.auth.domain.AuthService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthRepositoryFactory: Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
  /**
   * The dependency is requested by the domain AuthService type, so whichever implementation is
   * bound to that type is injected.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepositoryImpl = AuthRepositoryImpl(
    scope.get<AuthService>(null, null),
  )
}
