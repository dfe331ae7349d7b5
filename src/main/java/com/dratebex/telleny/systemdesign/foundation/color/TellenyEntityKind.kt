/*
 * Lists every entity kind the color, label and style lookups must cover.
 */
package com.dratebex.telleny.systemdesign.foundation.color

enum class TellenyEntityKind {
    Character,
    Location,
    Artifact,
    Culture,
    Event,
    Relationship,
    Organization,
    Scene,
    Arc,
    Chapter,
    Volume,
    WorldRule,
    Continuity,
}
