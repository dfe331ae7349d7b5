/*
 * Four rail categories as plain constants, with no labels or logic attached.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldRailCategory {
    WhatShows,
    WhatsInIt,
    HowItsDrawn,
    WhereYoureLooking,
}
