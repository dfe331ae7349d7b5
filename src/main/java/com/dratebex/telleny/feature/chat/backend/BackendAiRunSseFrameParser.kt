/*
 * Turns server-sent event lines, fed in one at a time, into parsed stream events passed to the
 * emit callback. Event and data lines build up until a blank line closes the frame, and
 * flushPending handles a last frame that has no blank line after it.
 */
package com.dratebex.telleny.feature.chat.backend

import kotlinx.serialization.json.Json

class BackendAiRunSseFrameParser(
    private val json: Json,
    private val emit: suspend (BackendAiRunStreamEvent) -> Unit,
) {
    private var currentEventName: String? = null
    private val dataLines = mutableListOf<String>()

    suspend fun acceptLine(line: String) {
        when {
            line.startsWith("event:") -> {
                // A second event line before the blank line replaces the first name.
                currentEventName = line.removePrefix("event:").trim()
            }

            line.startsWith("data:") -> {
                // Several data lines are joined with newlines, so "a" and "b" become "a\nb".
                dataLines += line.removePrefix("data:").trimStart()
            }

            line.isBlank() -> {
                flushFrame()
            }
        }
    }

    suspend fun flushPending() {
        if (currentEventName == null && dataLines.isEmpty()) {
            return
        }
        flushFrame()
    }

    private suspend fun flushFrame() {
        val eventName = currentEventName?.trim().orEmpty()
        // A frame with data but no event name is thrown away.
        if (eventName.isBlank()) {
            currentEventName = null
            dataLines.clear()
            return
        }

        val data = dataLines.joinToString("\n")
        // Frames that fail to parse are silently dropped
        runCatching {
            parseBackendAiRunSseEvent(json, eventName, data)
        }.getOrNull()?.let { emit(it) }

        currentEventName = null
        dataLines.clear()
    }
}
