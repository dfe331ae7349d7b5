/*
 * Names the two modes an entity form can be in: creating and editing.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

enum class StoryHubEntityFormMode { CREATE, EDIT }
