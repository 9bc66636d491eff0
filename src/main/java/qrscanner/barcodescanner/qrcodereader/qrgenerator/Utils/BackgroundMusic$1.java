package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.os.CountDownTimer;
import android.os.Vibrator;

/**
 * Countdown whose finish stops the owner's vibrator. Ticks do nothing.
 */
public class BackgroundMusic$1 extends CountDownTimer {

    public final BackgroundMusic music;

    public BackgroundMusic$1(BackgroundMusic music, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.music = music;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        Vibrator v = music.v;
        // v may never have been set, so null is skipped.
        if (v != null) {
            v.cancel();
        }
    }
}
