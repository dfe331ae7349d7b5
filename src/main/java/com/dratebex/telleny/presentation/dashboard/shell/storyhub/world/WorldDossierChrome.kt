package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** Which dock chrome wraps the dossier: a mobile dock, a tablet dock or a desktop pane. */
internal enum class WorldDossierChrome { MobileDock, TabletDock, DesktopPane; }
