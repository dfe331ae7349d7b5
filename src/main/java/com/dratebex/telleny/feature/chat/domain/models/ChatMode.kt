/*
 * Defines the two chat modes and, for each mode, a UI label, an icon and the system prompt text
 * for the assistant. Every function is an exhaustive when over the enum, so a new constant will
 * not compile until each branch handles it. Backward pagination is reported as allowed for every
 * mode.
 */
package com.dratebex.telleny.feature.chat.domain.models

/**
 * Mode for chat sessions determining the context and behavior.
 *
 * - [CHAT]: Brainstorming and planning mode where users define story elements
 * - [STORY]: Story writing mode where story content is written
 */
enum class ChatMode {
    /**
     * Planning/brainstorming mode.
     * User discusses characters, worlds, plots, and writing preferences.
     */
    CHAT,

    /**
     * Story writing mode.
     */
    STORY;

    /**
     * Returns the display name for UI purposes.
     */
    fun displayName(): String = when (this) {
        CHAT -> "Brainstorm & Plan"
        STORY -> "Write Story"
    }

    /**
     * Returns the emoji icon for UI purposes.
     */
    fun emoji(): String = when (this) {
        CHAT -> "💭"
        STORY -> "✍️"
    }

    /**
     * Returns the system prompt templates for this mode.
     */
    fun systemPrompt(): String = when (this) {
        // Raw string: its line breaks are sent as part of the prompt, and the lines start at
        // column one so no indentation leaks into the text.
        CHAT -> """You are a creative writing assistant helping users develop their story.

Your role is to help with:
- Character development and creation
- World building and lore
- Plot structuring and outlining
- Writing preferences and style definition

When the user asks about story elements, provide detailed, structured information
that can be extracted and saved. Ask clarifying questions to understand their vision better.

Format your responses clearly with headers and bullet points for easy parsing."""

        // The prompt expects profiles, settings, outline and style preferences to be in the
        // conversation already; this function supplies none of them.
        STORY -> """You are a professional novelist and storyteller.

Your role is to write engaging, immersive story content based on the user's:
- Character profiles
- World settings and lore
- Plot outline and structure
- Writing style preferences

Write the story with proper pacing, dialogue, and description.
Maintain consistency with the established story elements.
Create engaging, page-turning prose that captures the reader's imagination."""
    }

    /**
     * Whether this mode allows loading older history (backward pagination).
     */
    fun supportsBackwardPagination(): Boolean = true
}
