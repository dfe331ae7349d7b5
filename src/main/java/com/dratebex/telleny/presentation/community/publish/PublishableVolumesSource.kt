package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

/** Source of the volumes that can be published. */
interface PublishableVolumesSource {
    /** Loads the volumes of the story in the given chat. */
    suspend fun volumes(chatId: String): Result<List<StoryVolumeDTO>, DataError.Remote>
}
