/*
 * Builds a UserGeneralProfileRepositoryImpl on the same UserSettingsService type that the settings
 * repository uses.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.user.data.repository.UserGeneralProfileRepositoryImpl
import com.dratebex.telleny.feature.user.data.service.UserSettingsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserGeneralProfileRepositoryFactory: Function2<Scope, ParametersHolder, UserGeneralProfileRepositoryImpl> {
  /**
   * Only the service is injected, and unlike the settings repository, no UserSettingsLocalStore is
   * resolved here.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UserGeneralProfileRepositoryImpl = UserGeneralProfileRepositoryImpl(
    scope.get<UserSettingsService>(null, null),
  )
}
