/*
 * Plays one audio clip at a time through a single shared MediaPlayer and runs a repeating scale
 * animation on the tapped view during playback. Each playAudio call first clears the previous
 * view's animation and releases the old player, then builds, synchronously prepares and slows a
 * new one to 0.85 speed. The completion and error listeners release the player and clear the
 * animation unless the view's activity is finishing or destroyed.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelrolin.englishwordss.R;

import java.lang.ref.WeakReference;

public class PlayAudioManager {
    private static MediaPlayer mediaPlayer;
    /**
     * The view currently animating is held weakly, so a destroyed screen's view is not kept alive.
     */
    private static WeakReference<View> playing = new WeakReference<>(null);
    public static final String TAG = "PlayAudioManager";

    /**
     * setDataSource and prepare errors are thrown to the caller after the previous player is
     * already released.
     */
    public static void playAudio(final String audioUrl, final View image, final int animationType) throws Exception {
        // The released player calls no completion listener, so its view stops animating here.
        View last = playing.get();
        if (last != null) last.clearAnimation();
        playing = new WeakReference<>(image);
        killMediaPlayer();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(audioUrl);
        mediaPlayer.prepare();
        PlaybackParams params = new PlaybackParams();
        params.setSpeed(0.85f);
        mediaPlayer.setPlaybackParams(params);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                killMediaPlayer();
                // The view's context is cast to Activity, so the view must belong to an activity.
                if (!((Activity) image.getContext()).isFinishing() && !((Activity) image.getContext()).isDestroyed()) {
                    image.clearAnimation();
                }
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                if (!((Activity) image.getContext()).isFinishing() && !((Activity) image.getContext()).isDestroyed()) {
                    Animation animation = AnimationUtils.loadAnimation(image.getContext(),
                            R.anim.scale);
                    animation.setRepeatCount(Animation.INFINITE);
                    image.startAnimation(animation);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error handled, so the completion listener is not
                // called; the animation is cleared here instead.
                killMediaPlayer();
                if (!((Activity) image.getContext()).isFinishing() && !((Activity) image.getContext()).isDestroyed()) {
                    image.clearAnimation();
                }
                return true;
            }
        });
    }

    /**
     * The null check makes repeated calls harmless, since the listeners and playAudio may each
     * call it.
     */
    public static void killMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                Log.e(TAG, e.getMessage() + "");
            }
        }
    }
}
