/*
 * Base screen for the app's activities. It takes the database from the application object and
 * manages two MediaPlayers: a looping background track and one-shot sound effects. The track is
 * started in onResume and released in onPause, and both steps are skipped while
 * BackgroundMusicState.muted is set. Each playMusic or playEffect call builds a fresh player from
 * an asset file and stores it in the matching field.
 */
package com.priririo.maths.activity;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.db.MathsDatabase;
import util.BackgroundMusicState;

import com.priririo.maths.UILApplication;

public class BaseActivity extends AppCompatActivity {
    public MediaPlayer musicPlayer;
    public MathsDatabase mathsDatabase;
    public MediaPlayer effectPlayer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This stays null until LogoActivity has stored the database in the application, so a
        // screen created before that gets no database.
        this.mathsDatabase = ((UILApplication) getApplication()).mathsDatabase;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: the player released here is replaced by a new one there, so each
        // visible period has its own music player.
        if (!BackgroundMusicState.muted) {
            stopMusic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!BackgroundMusicState.muted) {
            playMusic("backmusic.mp3");
        }
    }

    @TargetApi(13)
    public Point getDisplaySize() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /** The listeners' name for getDisplaySize. */
    public Point getScreenSize() {
        return getDisplaySize();
    }

    /** The listeners' name for playEffect. */
    public void playSound(String str) {
        playEffect(str);
    }

    /**
     * Each call replaces effectPlayer, so only the latest effect can be reached through the field;
     * earlier players still release themselves on completion.
     */
    public void playEffect(String str) {
        try {
            this.effectPlayer = new MediaPlayer();
            AssetFileDescriptor openFd = getAssets().openFd(str);
            this.effectPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            openFd.close();
            // prepare is synchronous, so start can follow straight away.
            this.effectPlayer.prepare();
            this.effectPlayer.setVolume(1.0f, 1.0f);
            this.effectPlayer.start();
            this.effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releases the player that finished rather than the field, which may already
                    // point at a newer effect.
                    mediaPlayer.release();
                }
            });
            this.effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If the player was created but opening the asset or preparing failed, this frees the
            // half-built player.
            this.effectPlayer.release();
        }
    }

    /**
     * Errors are swallowed, including a null player when playMusic never ran, so onPause cannot
     * crash here.
     */
    public void stopMusic() {
        try {
            if (this.musicPlayer.isPlaying()) {
                this.musicPlayer.stop();
            }
            // Released even when it was not playing, since onResume makes a new one.
            this.musicPlayer.release();
        } catch (Exception unused) {
        }
    }

    public void playMusic(String str) {
        try {
            this.musicPlayer = new MediaPlayer();
            AssetFileDescriptor openFd = getAssets().openFd(str);
            this.musicPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            openFd.close();
            this.musicPlayer.prepare();
            // Music plays at 0.2 volume, against 1.0 for effects.
            this.musicPlayer.setVolume(0.2f, 0.2f);
            this.musicPlayer.start();
            this.musicPlayer.setLooping(true);
            this.musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // With looping on, completion normally does not fire. If it does, the field
                    // gets a fresh unprepared player that stopMusic can still release.
                    BaseActivity.this.musicPlayer.release();
                    BaseActivity.this.musicPlayer = new MediaPlayer();
                }
            });
            this.musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    BaseActivity.this.musicPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.musicPlayer.release();
        }
    }
}
