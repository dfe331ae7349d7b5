/*
 * Tells a Koin container how to build the community library's ViewModels: the feed, publication
 * detail, reader, author profile, own publications, publishing and volume presentation. Every
 * get() resolves from the data and core modules when a screen first asks for its ViewModel. The
 * volumes offered for publishing are the story volumes of the chat, read through the story canvas
 * gateway.
 */
package com.dratebex.telleny.presentation.community.di

import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.StoryCanvasBackendGateway
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.presentation.community.author.AuthorProfileViewModel
import com.dratebex.telleny.presentation.community.detail.PublicationDetailViewModel
import com.dratebex.telleny.presentation.community.mine.MyPublicationsViewModel
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.publish.PublishableVolumesSource
import com.dratebex.telleny.presentation.community.publish.VolumePresentationViewModel
import com.dratebex.telleny.presentation.community.reader.PublicationReaderViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val communityModule: Module = module {
    single<PublishableVolumesSource> {
        val gateway = get<StoryCanvasBackendGateway>()
        object : PublishableVolumesSource {
            override suspend fun volumes(chatId: String): Result<List<StoryVolumeDTO>, DataError.Remote> =
                gateway.getStoryVolumes(chatId)
        }
    }
    // The consent gate is injected so the feed stays closed and publishing waits until the
    // community privacy policy is accepted.
    viewModel {
        CommunityViewModel(
            repository = get(),
            session = get(),
            preferences = get(),
            logger = get(),
            progress = get(),
            consent = get(),
        )
    }
    viewModel { PublicationDetailViewModel(repository = get(), session = get()) }
    viewModel { PublicationReaderViewModel(repository = get(), loader = get(), progress = get()) }
    viewModel { AuthorProfileViewModel(repository = get()) }
    viewModel { MyPublicationsViewModel(repository = get()) }
    viewModel { PublishVolumeViewModel(repository = get(), volumesSource = get()) }
    viewModel { VolumePresentationViewModel(repository = get()) }
}
