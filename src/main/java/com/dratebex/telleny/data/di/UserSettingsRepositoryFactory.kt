/*
 * Assembles a UserSettingsRepositoryImpl from two scope lookups, a UserSettingsService and a
 * UserSettingsLocalStore.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.user.data.local.UserSettingsLocalStore
import com.dratebex.telleny.feature.user.data.repository.UserSettingsRepositoryImpl
import com.dratebex.telleny.feature.user.data.service.UserSettingsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSettingsRepositoryFactory: Function2<Scope, ParametersHolder, UserSettingsRepositoryImpl> {
  /**
   * Arguments are passed by position, service first and local store second, so this order must
   * match the constructor, and a missing binding for either stops construction.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UserSettingsRepositoryImpl = UserSettingsRepositoryImpl(
    scope.get<UserSettingsService>(null, null),
    scope.get<UserSettingsLocalStore>(null, null),
  )
}
