/*
 * Inserts one StoryHubReferenceOptionEntity into story_hub_reference_options, binding storyId,
 * type, id and name as text to the four placeholders in column order. None of the fields is
 * checked for null.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity

internal class StoryHubReferenceOptionInsertAdapter : EntityInsertAdapter<StoryHubReferenceOptionEntity>() {
  protected override fun createQuery(): String =
      "INSERT INTO `story_hub_reference_options` (`storyId`,`type`,`id`,`name`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubReferenceOptionEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.id)
    statement.bindText(4, entity.name)
  }
}
