package com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Typed routes internos do Story Hub: decidem entre a grade de livros e o
 * Story World.
 */
@Serializable
sealed interface StoryHubRoute : NavKey {

    /** Grade de livros. [sourceChatId] carrega a conversa de origem, se houver. */
    @Serializable
    data class Grid(val storyId: String, val sourceChatId: String? = null) : StoryHubRoute

    /**
     * Story World de um livro, com foco, lente, escopo e sala de entrada
     * opcionais.
     *
     * [focusNodeId]/[focusEdgeId] indicam o Nó/Elo em foco. [openRoom] é a
     * sala inicial. [lens] escolhe a lente. [scopeNodeId] restringe o escopo a
     * um Nó. [sourceChatId] propaga a conversa de origem.
     */
    @Serializable
    data class World(
        val storyId: String,
        val sourceChatId: String? = null,
        val focusNodeId: String? = null,
        val focusEdgeId: String? = null,
        val lens: String? = null,
        val scopeNodeId: String? = null,
        val openRoom: String? = null,
    ) : StoryHubRoute
}
