package com.dratebex.telleny.systemdesign.glass

/**
 * The AGSL source of a glass lens: refraction over a circular profile toward the rim, a chromatic
 * split, saturation, contrast and tint, then a light highlight — either the lens glint or, when
 * `classic` is set, the classic Blinn-Phong stack.
 */
internal const val GLASS_LENS_SHADER: String = """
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
"""
