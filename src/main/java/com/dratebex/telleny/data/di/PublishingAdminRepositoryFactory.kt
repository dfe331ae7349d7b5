/*
 * Creates a PublishingAdminRepositoryImpl backed by a PublishingAdminApiService, which is resolved
 * by its own type and so stays separate from the plain publishing service.
 */
package com.dratebex.telleny.data.di

import com.dratebex.telleny.feature.publishing.data.repository.PublishingAdminRepositoryImpl
import com.dratebex.telleny.feature.publishing.data.service.PublishingAdminApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PublishingAdminRepositoryFactory: Function2<Scope, ParametersHolder, PublishingAdminRepositoryImpl> {
  /**
   * The service is looked up by type with no qualifier, so only the unnamed
   * PublishingAdminApiService binding is used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PublishingAdminRepositoryImpl = PublishingAdminRepositoryImpl(
    scope.get<PublishingAdminApiService>(null, null),
  )
}
