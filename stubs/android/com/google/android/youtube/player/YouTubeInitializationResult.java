// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the API ships only as a
// jar from Google's site (no Maven registry serves it) and needs the YouTube app's service, which is
// not here. PromoVideo only names the type in onInitializationFailure; the stand-in view never fails,
// so the one constant exists only so a test can drive that callback itself.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
