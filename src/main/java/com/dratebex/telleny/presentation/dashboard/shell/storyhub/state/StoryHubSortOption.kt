/*
 * Lists three sort choices, each pairing a field with a direction.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

enum class StoryHubSortOption { UPDATED_DESC, CREATED_DESC, TITLE_ASC }
