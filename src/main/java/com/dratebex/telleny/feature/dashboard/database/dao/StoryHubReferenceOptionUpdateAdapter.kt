/*
 * Updates a story_hub_reference_options row located by storyId, type and id; only name can differ
 * from the stored row. The four SET values come first, then the three key fields at indexes 5 to
 * 7.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity

internal class StoryHubReferenceOptionUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryHubReferenceOptionEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `story_hub_reference_options` SET `storyId` = ?,`type` = ?,`id` = ?,`name` = ? WHERE `storyId` = ? AND `type` = ? AND `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryHubReferenceOptionEntity) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.id)
    statement.bindText(4, entity.name)
    // These repeat the values at indexes 1 to 3, so the key columns keep their values.
    statement.bindText(5, entity.storyId)
    statement.bindText(6, entity.type)
    statement.bindText(7, entity.id)
  }
}
