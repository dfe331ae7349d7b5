/*
 * Creates a PublishingRepositoryImpl from the PublishingApiService resolved in the given Koin
 * scope.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.publishing.data.repository.PublishingRepositoryImpl
import com.dratebex.telleny.feature.publishing.data.service.PublishingApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its shape as a function of Scope and ParametersHolder matches a Koin definition, so Koin can
 * call it directly.
 */
class PublishingRepositoryFactory: Function2<Scope, ParametersHolder, PublishingRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PublishingRepositoryImpl = PublishingRepositoryImpl(
    scope.get<PublishingApiService>(null, null),
  )
}
