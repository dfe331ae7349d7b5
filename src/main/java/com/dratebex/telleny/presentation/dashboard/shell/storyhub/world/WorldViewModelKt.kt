/*
 * Converts sets of node types, edge categories and ids to comma-joined text and back. Each
 * serialize function pairs with a parse function, and the round trip keeps only membership because
 * the results are sets. Ids round-trip unchanged only if they hold no commas and no leading or
 * trailing spaces.
 */
@file:JvmName("WorldViewModelKt")

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryNodeType

/**
 * Comma-joined enum names. The parsers below trim each token and skip blank tokens and names that match no constant.
 */
internal fun Set<StoryNodeType>.serializeTypes(): String = joinToString(",") { it.name }

internal fun Set<EdgeCategory>.serializeCategories(): String = joinToString(",") { it.name }

/**
 * An empty raw string splits to a single blank token and so yields an empty set; valueOf is
 * case-sensitive, so a name in other letter case is dropped.
 */
internal fun parseNodeTypes(raw: String): Set<StoryNodeType> =
    raw.split(",")
        .mapNotNull { it.trim().takeIf(String::isNotBlank) }
        .mapNotNull { name -> runCatching { StoryNodeType.valueOf(name) }.getOrNull() }
        .toSet()

internal fun parseEdgeCategories(raw: String): Set<EdgeCategory> =
    raw.split(",")
        .mapNotNull { it.trim().takeIf(String::isNotBlank) }
        .mapNotNull { name -> runCatching { EdgeCategory.valueOf(name) }.getOrNull() }
        .toSet()

/** Comma-joined ids. */
internal fun Set<String>.serializeIds(): String = joinToString(",")

/**
 * Example: " a, ,b,a" splits to four tokens and becomes {a, b}.
 */
internal fun parseIds(raw: String): Set<String> =
    raw.split(",")
        .mapNotNull { it.trim().takeIf(String::isNotBlank) }
        .toSet()
