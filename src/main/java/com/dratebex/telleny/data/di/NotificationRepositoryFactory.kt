/*
 * Builds a NotificationRepositoryImpl around the DeviceTokenService obtained from the Koin scope.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.data.notification.repository.NotificationRepositoryImpl
import com.dratebex.telleny.data.notification.service.DeviceTokenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationRepositoryFactory: Function2<Scope, ParametersHolder, NotificationRepositoryImpl> {
  /**
   * Caller-supplied parameters are not read, and the resolved DeviceTokenService is the
   * repository's only input.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepositoryImpl = NotificationRepositoryImpl(
    scope.get<DeviceTokenService>(null, null),
  )
}
