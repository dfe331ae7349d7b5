/*
 * Both handlers discard their WorldTagRequest and return Unit, so calls have no effect.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

// No-op tag handlers for the dossier content area and the node dossier content.

private fun dossierContentAreaTagHandler(request: WorldTagRequest) = Unit

/**
 * Private, so only code in this file can call it.
 */
private fun nodeDossierContentTagHandler(request: WorldTagRequest) = Unit
