/*
 * Produces an AdminAuthRepositoryImpl over the AdminAuthApiService resolved from the scope.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.auth.data.repository.AdminAuthRepositoryImpl
import com.dratebex.telleny.feature.auth.data.service.AdminAuthApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdminAuthRepositoryFactory: Function2<Scope, ParametersHolder, AdminAuthRepositoryImpl> {
  /**
   * Resolution happens at call time, so AdminAuthApiService must be registered before this
   * repository is first requested.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AdminAuthRepositoryImpl = AdminAuthRepositoryImpl(
    scope.get<AdminAuthApiService>(null, null),
  )
}
