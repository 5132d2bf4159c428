// Stand-in for com.google.android.play.core.assetpacks.bn (an obfuscated Play Core asset-pack class),
// which no registry serves. The project only casts to it.
package com.google.android.play.core.assetpacks;

/** An asset-pack service object; no member is used. */
public class bn {
}
