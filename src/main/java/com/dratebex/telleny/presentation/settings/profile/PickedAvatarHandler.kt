/*
 * Converts a file picked for the avatar into a profile intent and forwards it in one step.
 */
package com.dratebex.telleny.presentation.settings.profile

import io.github.vinceglb.filekit.PlatformFile

/**
 * Turns a file chosen with the avatar picker into its [ProfileIntent] and hands it to the intent sink.
 */
internal class PickedAvatarHandler(private val onIntent: (ProfileIntent) -> Unit, private val file: PlatformFile) {

    suspend fun run() {
        // Each call rebuilds the intent from the file and sends it again, so calling run twice
        // emits two intents.
        onIntent(file.toAvatarIntent())
    }
}
