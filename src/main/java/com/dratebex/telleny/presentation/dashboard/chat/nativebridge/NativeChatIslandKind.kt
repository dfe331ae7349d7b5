/*
 * Declares four constant kinds with no data or behaviour attached.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

enum class NativeChatIslandKind {
    STORY_CANVAS,
    VOICE_ADVANCED_PICKER,
    PRIVACY_CONSENT,
    TOOL_DETAIL,
}
