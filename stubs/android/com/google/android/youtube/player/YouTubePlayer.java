// Stand-in for the YouTube Android Player API's YouTubePlayer: the API ships only as a jar from
// Google's site (no Maven registry serves it) and needs the YouTube app's service, which is not here.
// Only what PromoVideo uses: loadVideo(String), play(), and the nested Provider and
// OnInitializedListener types. The player YouTubePlayerView hands out just records these calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void play();

    /** Something that can initialize a player; YouTubePlayerView is one. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
