/*
 * Supplies Koin with a SubscriptionRepositoryImpl wired to the SubscriptionApiService found in the
 * calling scope.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.subscription.data.repository.SubscriptionRepositoryImpl
import com.dratebex.telleny.feature.subscription.data.service.SubscriptionApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionRepositoryFactory: Function2<Scope, ParametersHolder, SubscriptionRepositoryImpl> {
  /**
   * Each call constructs a new repository, and a failed lookup of the service propagates out of
   * get and stops the build.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepositoryImpl = SubscriptionRepositoryImpl(
    scope.get<SubscriptionApiService>(null, null),
  )
}
