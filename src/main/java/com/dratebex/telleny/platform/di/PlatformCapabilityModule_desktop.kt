/*
 * Koin module that binds PublicDownloads to one shared DesktopPublicDownloads instance for the
 * desktop target.
 */
package com.dratebex.telleny.platform.di

import com.dratebex.telleny.platform.DesktopPublicDownloads
import com.dratebex.telleny.platform.PublicDownloads
import org.koin.dsl.module

val platformCapabilityModule = module {
    single<PublicDownloads> { DesktopPublicDownloads() }
}
