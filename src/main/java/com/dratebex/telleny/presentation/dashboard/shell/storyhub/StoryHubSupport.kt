/*
 * Helpers that map an entity type string to its design-system kind and to its name field key.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityKindForType

fun entityKindFor(entityType: String): TellenyEntityKind = entityKindForType(entityType)

/**
 * The match ignores case, so "timeline" gives "title", while null or unknown types give "name".
 */
fun entityNameFieldKey(entityType: String?): String = when (entityType?.uppercase()) {
    "WORLD_RULE", "TIMELINE" -> "title"
    else -> "name"
}
