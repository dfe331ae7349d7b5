/*
 * Builds the desktop glass lens from a Skia runtime shader. The SkSL source is compiled once,
 * lazily. Each call to glassLensEffect copies one GlassLensSpec into a fresh uniform builder. When
 * a blur radius is given, a Gaussian blur filter is created and passed in as the shader's
 * `content` input, so the backdrop is blurred before it is refracted, dispersed, recoloured and
 * lit. The resulting Skia image filter is wrapped as a Compose RenderEffect, and uniform names and
 * component counts set here must match the shader's declarations exactly.
 */
package com.dratebex.telleny.systemdesign.glass

import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.asComposeRenderEffect
import org.jetbrains.skia.FilterTileMode
import org.jetbrains.skia.ImageFilter
import org.jetbrains.skia.RuntimeEffect
import org.jetbrains.skia.RuntimeShaderBuilder

// The lens shader. Inside a rounded rectangle of `size` and `corner` it bends the `content` sample
// toward the rim, splits the red and blue channels for dispersion, applies saturation and contrast,
// mixes in the tint, and then adds either the classic Blinn-Phong highlight or the lens glint.
// Outside the pane the content passes through unchanged; the rim is blended over about 1.5 px.
private val lensEffect by lazy {
    // Per pixel, roundedBox gives a signed distance that is negative inside the pane, and outward
    // gives the rim's outward direction; a corner larger than the short half is clamped to it.
    // With size 200x100, corner 30, refraction 0.3 and curve 0.2: hd is (100,50), minHalf is 50
    // and the bend band is 15 px deep. A rim pixel (sdf 0) gets bend 1 and samples 10 px inward,
    // while one 15 px in gets bend 0. The dispersion shift grows with the cube of p/hd, reaching
    // dispersion × 5 px at the rim.
    RuntimeEffect.makeForShader(
        """
        uniform float2 size;
        uniform float corner;
        uniform float refraction;
        uniform float curve;
        uniform float dispersion;
        uniform float saturation;
        uniform float contrast;
        uniform float4 tint;
        uniform float edge;
        uniform float2 light;
        uniform float glow;
        uniform float sharpness;
        uniform float classic;
        uniform shader content;

        float roundedBox(float2 p, float2 hd, float r) {
            float2 d = abs(p) - hd + float2(r);
            return length(max(d, 0.0)) + min(max(d.x, d.y), 0.0) - r;
        }

        float2 outward(float2 p, float2 hd, float r) {
            float2 d = abs(p) - hd + float2(r);
            float2 s = float2(p.x >= 0.0 ? 1.0 : -1.0, p.y >= 0.0 ? 1.0 : -1.0);
            if (max(d.x, d.y) > 0.0) {
                return s * normalize(max(d, 0.0));
            }
            return d.x > d.y ? float2(s.x, 0.0) : float2(0.0, s.y);
        }

        half4 main(float2 xy) {
            float2 hd = size * 0.5;
            float r = min(corner, min(hd.x, hd.y));
            float minHalf = min(hd.x, hd.y);
            float2 p = xy - hd;
            float sdf = roundedBox(p, hd, r);
            if (sdf > 1.0) {
                return content.eval(xy);
            }
            float2 n = outward(p, hd, r);

            // 1. Refraction: a circular profile over the outer `refraction` share of the short half.
            float2 at = xy;
            if (refraction > 0.0 && curve > 0.0) {
                float depth = clamp(-sdf / (minHalf * refraction), 0.0, 1.0);
                float k = 1.0 - depth;
                float bend = 1.0 - sqrt(max(1.0 - k * k, 0.0));
                at = xy - n * bend * curve * minHalf;
            }

            // 2. Dispersion, strongest toward the rim.
            half4 c = content.eval(at);
            if (dispersion > 0.0) {
                float2 q = p / hd;
                float2 shift = dispersion * q * q * q * minHalf * 0.1;
                if (classic > 0.5) {
                    // Classic keeps a channel whose shifted sample leaves the pane on the green sample.
                    if (roundedBox(at - shift - hd, hd, r) <= 0.0) { c.r = content.eval(at - shift).r; }
                    if (roundedBox(at + shift - hd, hd, r) <= 0.0) { c.b = content.eval(at + shift).b; }
                } else {
                    c.r = content.eval(at - shift).r;
                    c.b = content.eval(at + shift).b;
                }
            }
            if (classic > 0.5 && c.a <= 0.0) {
                c = content.eval(xy);
            }

            // 3. Colour: saturation, contrast, then the lens's tint.
            float luma = dot(float3(c.rgb), float3(0.2126, 0.7152, 0.0722));
            float3 rgb = clamp(mix(float3(luma), float3(c.rgb), saturation), 0.0, 1.0);
            rgb = clamp((rgb - 0.5) * contrast + 0.5, 0.0, 1.0);
            rgb = mix(rgb, tint.rgb, tint.a);

            // 4. Light.
            if (classic > 0.5 && glow > 0.0 && edge > 0.0) {
                // Classic: Blinn-Phong over a domed bevel — a focal pool, a broad body sheen, a tight rim
                // glint and a quarter-weight back rim, crossfaded body 0.6 / rim 0.4.
                float2 l = normalize(light);
                float2 d2 = abs(p) - hd + float2(r);
                float2 s2 = float2(p.x >= 0.0 ? 1.0 : -1.0, p.y >= 0.0 ? 1.0 : -1.0);
                float2 dir2;
                if (max(d2.x, d2.y) > 0.0) {
                    dir2 = s2 * normalize(max(d2, 0.0));
                } else {
                    float w = clamp(0.5 + 0.5 * (d2.x - d2.y) / 8.0, 0.0, 1.0);
                    dir2 = normalize(float2(s2.x * w, s2.y * (1.0 - w)) + float2(0.0, 1.0e-4));
                }
                float bevel = max(minHalf * 1.15, 1.0);
                float t = clamp(max(-sdf, 0.0) / bevel, 0.0, 1.0);
                float nCos = 1.0 - t;
                float nSin = sqrt(max(1.0 - nCos * nCos, 0.0));
                float3 N = normalize(float3(dir2 * nCos, nSin + 1.0e-3));
                float3 L = normalize(float3(l, 0.55));
                float3 V = float3(0.0, 0.0, 1.0);
                float2 focal = l * (minHalf * 0.55);
                float poolR = max(minHalf * 0.7, 1.0);
                float pool = 1.0 - smoothstep(0.0, poolR, length(p - focal));
                float inner = 1.0 - smoothstep(-6.0, 0.0, sdf);
                float focalPool = pool * pool * glow * 1.3 * inner;
                float bodySheen = pow(max(dot(N, L), 0.0), 2.5) * glow * 0.6;
                float3 H = normalize(L + V);
                float rimBand = smoothstep(-12.0, 0.0, sdf);
                float rim = pow(max(dot(N, H), 0.0), sharpness) * glow * rimBand;
                float3 Lb = normalize(float3(-l, 0.55));
                float backRim = pow(max(dot(N, Lb), 0.0), sharpness) * glow * rimBand * 0.25;
                float2 hp = fract((p / minHalf) * 0.5 + 0.5);
                float dn = fract(sin(dot(hp, float2(12.9898, 78.233))) * 43758.5453) - 0.5;
                float body = focalPool + bodySheen + dn * (1.0 / 255.0) * glow;
                float highlight = body * 0.6 + (rim + backRim) * 0.4;
                rgb += (1.0 - rgb) * clamp(highlight, 0.0, 1.0);
            } else if (glow > 0.0 && edge > 0.0) {
                // Lens: a glint on the light-facing rim, a fainter one opposite, a pool inside.
                float2 l = normalize(light);
                float band = smoothstep(-max(edge * minHalf * 0.3, 1.5), 0.0, sdf);
                float front = pow(max(dot(n, l), 0.0), 2.0);
                float back = pow(max(dot(n, -l), 0.0), 2.0) * 0.35;
                float2 poolAt = p - l * minHalf * 0.55;
                float spread = minHalf * (0.9 - clamp(sharpness, 1.0, 20.0) * 0.025);
                float pool = exp(-dot(poolAt, poolAt) / max(spread * spread, 1.0));
                float lift = clamp(glow * (6.0 * band * (front + back) + 2.5 * pool), 0.0, 1.0);
                rgb += (1.0 - rgb) * lift;
            }

            float inside = 1.0 - smoothstep(-0.75, 0.75, sdf);
            return mix(content.eval(xy), half4(half3(rgb), c.a), inside);
        }
        """.trimIndent()
    )
}

/**
 * The desktop lens: the shader is handed to Skia as a runtime image filter over the backdrop,
 * blurred first when [blurRadiusPx] is positive, and wrapped as a Compose [RenderEffect].
 */
internal fun glassLensEffect(spec: GlassLensSpec, blurRadiusPx: Float): RenderEffect? {
    // A new builder per call carries this spec's uniforms, while the compiled effect itself is
    // shared by all calls.
    val builder = RuntimeShaderBuilder(lensEffect)
    // Each uniform name must match one declared in the shader and supply its component count: two
    // floats for float2 `size`, four for float4 `tint`.
    builder.uniform("size", spec.width, spec.height)
    builder.uniform("corner", spec.cornerRadius)
    builder.uniform("refraction", spec.refraction)
    builder.uniform("curve", spec.curve)
    builder.uniform("dispersion", spec.dispersion)
    builder.uniform("saturation", spec.saturation)
    builder.uniform("contrast", spec.contrast)
    // The tint's alpha is the shader's mix weight: 0 leaves the adjusted backdrop colour, and 1
    // replaces it with the tint's RGB.
    builder.uniform("tint", spec.tint.red, spec.tint.green, spec.tint.blue, spec.tint.alpha)
    builder.uniform("edge", spec.edge)
    // The shader normalises `light`, so only the direction of this vector matters, not its length.
    builder.uniform(
        "light",
        spec.lightDirection.x,
        spec.lightDirection.y,
    )
    builder.uniform("glow", spec.glowIntensity)
    builder.uniform("sharpness", spec.glowSharpness)
    // The flag goes in as a float because the shader tests `classic > 0.5`: 1 selects the
    // Blinn-Phong path and 0 the lens glint.
    builder.uniform("classic", if (spec.classicHighlight) 1f else 0f)
    val content: ImageFilter? = if (blurRadiusPx > 0f) {
        // Converts the blur radius to a Gaussian sigma; the blurred backdrop feeds the shader's `content`.
        val sigma = blurRadiusPx * 0.57735f + 0.5f
        // CLAMP repeats the edge pixels beyond the input bounds, so the blur does not fade toward
        // transparent at the edges.
        ImageFilter.makeBlur(sigma, sigma, FilterTileMode.CLAMP)
    } else {
        // Without a blur input, Skia feeds the filter's unmodified source into `content`.
        null
    }
    // The name "content" binds the blur, or the plain source, to the shader's `uniform shader
    // content` before the filter is wrapped for Compose.
    return ImageFilter.makeRuntimeShader(builder, "content", content).asComposeRenderEffect()
}
