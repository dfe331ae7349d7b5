/*
 * Builds a ProfileRepositoryImpl for Koin by taking its one dependency, the ProfileApiService,
 * from the resolving scope.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.profile.data.repository.ProfileRepositoryImpl
import com.dratebex.telleny.feature.profile.data.service.ProfileApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileRepositoryFactory: Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
  /**
   * Parameters are ignored; get with a null qualifier resolves the unnamed ProfileApiService
   * binding and throws if none is registered.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepositoryImpl = ProfileRepositoryImpl(
    scope.get<ProfileApiService>(null, null),
  )
}
