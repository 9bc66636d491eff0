package qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils;

import android.app.Activity;
import android.content.Intent;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import io.paperdb.Paper;

import java.util.List;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan.ResultActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.BackgroundMusic;

/**
 * Looks for codes in each frame. On a find it boxes the code, gives the sound and vibration
 * feedback, stores "type", "data" and "barcode" for ResultActivity and opens it. Only the first
 * find opens it: frames that arrive before the Scan tab stops open nothing more.
 */
public class BarcodeScannerProcessor extends VisionProcessorBase<List<Barcode>> {
    private final Activity activity;
    private final BarcodeScanner barcodeScanner = BarcodeScanning.getClient();
    private final BackgroundMusic backgroundMusic = new BackgroundMusic();
    private boolean found;

    public BarcodeScannerProcessor(Activity activity) {
        this.activity = activity;
    }

    /** Lets the next find open ResultActivity again. */
    public void scanAgain() {
        found = false;
    }

    @Override
    protected List<Barcode> detectInImage(InputImage image) {
        return barcodeScanner.process(image);
    }

    @Override
    protected void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay) {
        if (barcodes.isEmpty() || found) {
            return;
        }
        found = true;
        Barcode barcode = barcodes.get(0);
        if (barcode.getBoundingBox() != null) {
            graphicOverlay.addBox(barcode.getBoundingBox());
        }
        backgroundMusic.play(activity);
        // The labels are the ones ResultActivity and FLAdapter compare.
        Paper.book().write("type", typeLabel(barcode.getValueType()));
        Paper.book().write("data", barcode.getDisplayValue());
        Paper.book().write("barcode", barcode);
        activity.startActivity(new Intent(activity, ResultActivity.class));
    }

    private static String typeLabel(int valueType) {
        switch (valueType) {
            case Barcode.TYPE_SMS:
                return "SMS";
            case Barcode.TYPE_EMAIL:
                return "Email";
            case Barcode.TYPE_GEO:
                return "Geo point";
            case Barcode.TYPE_CONTACT_INFO:
                return "Contact";
            case Barcode.TYPE_PHONE:
                return "Phone";
            case Barcode.TYPE_URL:
                return "Web URL";
            case Barcode.TYPE_WIFI:
                return "Wifi";
            case Barcode.TYPE_CALENDAR_EVENT:
                return "Calender Event";
            case Barcode.TYPE_PRODUCT:
                return "Product";
            case Barcode.TYPE_ISBN:
                return "ISBN";
            default:
                return "Text";
        }
    }
}
