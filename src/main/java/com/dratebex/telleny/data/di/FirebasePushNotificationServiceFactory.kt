/*
 * Constructs a FirebasePushNotificationService, which takes no dependencies, so neither the scope
 * nor the parameters are used.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.data.notification.FirebasePushNotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebasePushNotificationServiceFactory: Function2<Scope, ParametersHolder, FirebasePushNotificationService> {
  /**
   * Every call returns a new instance and performs no scope lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): FirebasePushNotificationService = FirebasePushNotificationService()
}
