/*
 * Keeps one shared MediaPlayer for video playback. startPlayer always releases the current player
 * before building a new one, so starting a second video stops the first. Every registered listener
 * hears onStartBuffering right after prepareAsync, onStopBuffering then onStartPlay once
 * preparation ends, size changes as they come, and onStopPlay whenever a player is released,
 * whether through stopPlayer, completion or a data source error.
 */
package com.ralmerex.mds.sysc.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局唯一的视频播放器：同一时间只播一个视频，状态通知给所有监听者
 */
public class MediaPlayerManager {
    private static MediaPlayerManager sInstance;
    private final List<OnPlaybackListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private String videoId;

    public static synchronized MediaPlayerManager getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaPlayerManager();
        }
        return sInstance;
    }

    public void addPlaybackListener(OnPlaybackListener listener) {
        listeners.add(listener);
    }

    public void startPlayer(Surface surface, String path, final String id) {
        // This runs before videoId changes, so listeners get onStopPlay with the previous video's
        // id.
        stopPlayer();
        videoId = id;
        player = new MediaPlayer();
        player.setSurface(surface);
        // The callbacks capture id rather than reading videoId, so each one names the video it was
        // registered for.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                for (OnPlaybackListener l : listeners) {
                    l.onStopBuffering(id);
                    l.onStartPlay(id);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                for (OnPlaybackListener l : listeners) {
                    l.onSizeMeasured(id, width, height);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion releases the player the same way as an explicit stop, so listeners
                // also get onStopPlay.
                stopPlayer();
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
            for (OnPlaybackListener l : listeners) {
                l.onStartBuffering(id);
            }
        } catch (IOException e) {
            Logger.e("MediaPlayerManager", "startPlayer " + e);
            stopPlayer();
        }
    }

    public void stopPlayer() {
        // With no player present this returns at once, so a second call sends no further
        // onStopPlay.
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        for (OnPlaybackListener l : listeners) {
            l.onStopPlay(videoId);
        }
    }

    public interface OnPlaybackListener {
        void onStartBuffering(String videoId);

        void onStopBuffering(String videoId);

        void onStartPlay(String videoId);

        void onStopPlay(String videoId);

        void onSizeMeasured(String videoId, int width, int height);
    }
}
