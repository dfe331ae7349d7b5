/*
 * Maps each entity kind to its own stroke icon and defines the thirteen icons. entityIcon is the
 * public entry point. Each private property builds its ImageVector through tellenyLineIcon on
 * first read and returns that cached instance afterwards. All coordinates are units of the shared
 * 24-unit viewport, with the origin at the top left and y growing downward.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * The stroke icon that stands for an entity [kind].
 */
public fun entityIcon(kind: TellenyEntityKind): ImageVector =
    when (kind) {
        // With no else branch, adding a kind to TellenyEntityKind breaks compilation here until
        // the new kind is given an icon.
        TellenyEntityKind.Character -> CharacterIcon
        TellenyEntityKind.Location -> LocationIcon
        TellenyEntityKind.Artifact -> ArtifactIcon
        TellenyEntityKind.Culture -> CultureIcon
        TellenyEntityKind.Event -> EventIcon
        TellenyEntityKind.Relationship -> RelationshipIcon
        TellenyEntityKind.Organization -> OrganizationIcon
        TellenyEntityKind.Scene -> SceneIcon
        TellenyEntityKind.Arc -> ArcIcon
        TellenyEntityKind.Chapter -> ChapterIcon
        TellenyEntityKind.Volume -> VolumeIcon
        TellenyEntityKind.WorldRule -> WorldRuleIcon
        TellenyEntityKind.Continuity -> ContinuityIcon
    }

/**
 * The lazy delegate is synchronized by default, so concurrent first lookups still share one
 * vector.
 */
private val CharacterIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Character") {
        // Head over a shoulder curve.
        circle(cx = 12f, cy = 8.2f, r = 3.5f)
        moveTo(4.8f, 19.6f)
        quadTo(12f, 12.6f, 19.2f, 19.6f)
    }
}

private val LocationIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Location") {
        // Pin drop.
        moveTo(8.75f, 12.85f)
        lineTo(12f, 20.4f)
        lineTo(15.25f, 12.85f)
        // The large arc of radius 4.6 joins the two shoulder points over the top. Their half-gap
        // of 3.25 puts its centre near (12, 9.6), where the inner dot is centred.
        arcTo(4.6f, 4.6f, 0f, true, false, 8.75f, 12.85f)
        circle(cx = 12f, cy = 9.6f, r = 1.7f)
    }
}

private val ArtifactIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Artifact") {
        // Diamond crossed by a horizontal stroke.
        moveTo(12f, 3.4f)
        lineTo(20.4f, 12f)
        lineTo(12f, 20.6f)
        lineTo(3.6f, 12f)
        close()
        moveTo(3.6f, 12f)
        lineTo(20.4f, 12f)
    }
}

private val CultureIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Culture") {
        // Three equal strokes crossing at the centre.
        moveTo(12f, 4.6f)
        lineTo(12f, 19.4f)
        // Each diagonal spans 12.82 by 7.4, about 14.8 long like the vertical stroke, at a
        // 30-degree slope, so the three strokes sit 60 degrees apart.
        moveTo(5.59f, 8.3f)
        lineTo(18.41f, 15.7f)
        moveTo(5.59f, 15.7f)
        lineTo(18.41f, 8.3f)
    }
}

private val EventIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Event") {
        // Four-pointed star.
        moveTo(12f, 3.4f)
        quadTo(13.3f, 10.7f, 20.6f, 12f)
        quadTo(13.3f, 13.3f, 12f, 20.6f)
        quadTo(10.7f, 13.3f, 3.4f, 12f)
        quadTo(10.7f, 10.7f, 12f, 3.4f)
        close()
    }
}

private val RelationshipIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Relationship") {
        // Two overlapping rings.
        circle(cx = 8.9f, cy = 12f, r = 4.7f)
        // Centres 6.2 apart with radius 4.7 leave a 3.2-unit overlap.
        circle(cx = 15.1f, cy = 12f, r = 4.7f)
    }
}

private val OrganizationIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Organization") {
        // Two concentric rings.
        circle(cx = 12f, cy = 12f, r = 7.8f)
        circle(cx = 12f, cy = 12f, r = 3.3f)
    }
}

private val SceneIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Scene") {
        // Frame with a side panel.
        moveTo(3.6f, 6.6f)
        lineTo(20.4f, 6.6f)
        lineTo(20.4f, 17.4f)
        lineTo(3.6f, 17.4f)
        close()
        moveTo(8.4f, 6.6f)
        lineTo(8.4f, 17.4f)
    }
}

private val ArcIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Arc") {
        // Rising S-curve.
        moveTo(3.8f, 19.4f)
        // Each control point is level with its neighbouring endpoint, so the curve starts flat
        // along y 19.4 and ends flat along y 4.6.
        quadTo(12.4f, 19.4f, 14f, 11.6f)
        quadTo(15.6f, 4.6f, 20.2f, 4.6f)
    }
}

private val ChapterIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Chapter") {
        // Pilcrow: two stems with a bowl.
        moveTo(15.6f, 19.4f)
        lineTo(15.6f, 4.6f)
        lineTo(9.8f, 4.6f)
        // The 7.8 chord equals twice the 3.9 radius, so this arc is exactly a half circle.
        arcTo(3.9f, 3.9f, 0f, false, false, 9.8f, 12.4f)
        lineTo(12.4f, 12.4f)
        moveTo(12.4f, 4.6f)
        lineTo(12.4f, 19.4f)
    }
}

private val VolumeIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Volume") {
        // Widening strokes stacked over a box.
        moveTo(7.2f, 5.4f)
        lineTo(16.8f, 5.4f)
        moveTo(5.6f, 9.2f)
        lineTo(18.4f, 9.2f)
        moveTo(4.2f, 12.8f)
        lineTo(19.8f, 12.8f)
        // No moveTo comes before this, so the widest stroke becomes the box's top edge and close()
        // returns to (4.2, 12.8).
        lineTo(19.8f, 19.2f)
        lineTo(4.2f, 19.2f)
        close()
    }
}

private val WorldRuleIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.WorldRule") {
        // Ring crossed by two horizontal chords.
        circle(cx = 12f, cy = 12f, r = 7.6f)
        // The chords lie 2.6 from the centre, so each half-chord is sqrt(7.6² − 2.6²) ≈ 7.14, and
        // the ends at 4.86 and 19.14 touch the ring.
        moveTo(4.86f, 9.4f)
        lineTo(19.14f, 9.4f)
        moveTo(4.86f, 14.6f)
        lineTo(19.14f, 14.6f)
    }
}

private val ContinuityIcon: ImageVector by lazy {
    tellenyLineIcon("EntityKind.Continuity") {
        // Stem forking into two branches.
        moveTo(12f, 20.4f)
        lineTo(12f, 13.2f)
        quadTo(12f, 9.2f, 6.8f, 6.2f)
        // Restarting at the fork with the mirrored control point makes the two branches symmetric
        // about x 12.
        moveTo(12f, 13.2f)
        quadTo(12f, 9.2f, 17.2f, 6.2f)
    }
}
