// Stand-in for the YouTube Android Player API's YouTubePlayerView: the API ships only as a jar from
// Google's site (no Maven registry serves it) and needs the YouTube app's service, which is not here.
// A plain View that draws a dark rectangle. initialize(key, listener) ignores the key and calls
// listener.onInitializationSuccess(this, player, false) straight away, on the caller's thread, with a
// player that only records what it is asked to do; a test reads that back through
// getLoadedVideoId() and isPlayCalled().
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    private String loadedVideoId;
    private boolean playCalled;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId) {
            loadedVideoId = videoId;
        }

        @Override
        public void play() {
            playCalled = true;
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    /** Not part of the API: the id last passed to loadVideo, or null if none was. */
    public String getLoadedVideoId() {
        return loadedVideoId;
    }

    /** Not part of the API: whether play() has been called on this view's player. */
    public boolean isPlayCalled() {
        return playCalled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF212121);
    }
}
