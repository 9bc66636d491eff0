package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.media.MediaPlayer;
import android.os.Vibrator;

public class BackgroundMusic {
    public Vibrator v;
    /**
     * Single shared instance slot. It starts null, and nothing here assigns it.
     */
    public static BackgroundMusic myInstance = null;
    public MediaPlayer soundPlayer = null;
}
