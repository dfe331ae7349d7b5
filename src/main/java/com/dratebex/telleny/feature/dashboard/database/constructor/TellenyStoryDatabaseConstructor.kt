/*
 * Supplies Room with the generated TellenyStoryDatabase_Impl, so the database can be created
 * without reflection.
 */
package com.dratebex.telleny.feature.dashboard.database.constructor

import androidx.room3.RoomDatabaseConstructor

import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase_Impl

object TellenyStoryDatabaseConstructor : RoomDatabaseConstructor<TellenyStoryDatabase> {
    override fun initialize(): TellenyStoryDatabase = TellenyStoryDatabase_Impl()
}
