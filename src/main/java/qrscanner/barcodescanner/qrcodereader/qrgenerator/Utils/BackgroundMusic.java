/*
 * Gives scan feedback: play reads two Paper settings and, for each that is on, plays the default
 * notification sound through a new MediaPlayer or starts a vibration. A VibrationStopTimer then
 * cancels the vibrator held in the shared v field once the period ends.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.CountDownTimer;
import android.os.Vibrator;

import io.paperdb.Paper;

public class BackgroundMusic {
    public Vibrator v;
    public static BackgroundMusic myInstance = null;
    public MediaPlayer soundPlayer = null;

    private static final long VIBRATE_MS = 300;

    /**
     * Scan feedback: the notification sound if "Sound_setting" and a short vibration if
     * "Vib_setting", both on until the settings screen turns them off.
     */
    public void play(Context context) {
        if (Paper.book().read("Sound_setting", true)) {
            // MediaPlayer.create returns null when the sound cannot be prepared, so nothing plays
            // then; each call makes a new player that releases itself on completion.
            soundPlayer = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (soundPlayer != null) {
                soundPlayer.setOnCompletionListener(MediaPlayer::release);
                soundPlayer.start();
            }
        }
        if (Paper.book().read("Vib_setting", true)) {
            v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(VIBRATE_MS);
            // Countdown length and tick interval are both VIBRATE_MS, so onFinish cancels the
            // vibrator 300 ms after it starts.
            new VibrationStopTimer(this, VIBRATE_MS, VIBRATE_MS).start();
        }
    }

    public static class VibrationStopTimer extends CountDownTimer {

        public final BackgroundMusic music;

        public VibrationStopTimer(BackgroundMusic music, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.music = music;
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            Vibrator v = music.v;
            if (v != null) {
                v.cancel();
            }
        }
    }
}
