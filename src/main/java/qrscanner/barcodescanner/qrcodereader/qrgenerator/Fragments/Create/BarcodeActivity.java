/*
 * Lets the user type content for the barcode format picked on the list screen and renders it as an
 * image. onCreate loads the CreateQRModel stored in Paper under "createQRModel". It fills the
 * header views from it, sets the keyboard type and maximum input length for the format, and wires
 * the back and create buttons. generateImage encodes the text with ZXing on a background thread
 * and paints the resulting matrix into a bitmap. Back on the UI thread, it writes the strings,
 * bitmap and a "barcode" marker to Paper and opens ShowDetailActivity. qrModel must be loaded by
 * onCreate before generateImage runs.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.EnumMap;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class BarcodeActivity extends AppCompatActivity {
    public ImageView backBtn;
    public TextView type_heading;
    public TextView type_text;
    public ImageView type_img;
    public TextView create_btn;
    public EditText edit_text;
    /**
     * Filled on the worker thread in generateImage and read afterwards inside the runOnUiThread
     * block, which is queued only after the last pixel is set.
     */
    public Bitmap qrImage;
    public CreateQRModel qrModel;
    /**
     * Written to Paper under "data_String" when an image is made; onCreate starts it as an empty
     * array.
     */
    public String[] strings;


    /**
     * Runs the encode off the main thread, so it returns at once. The format comes from
     * qrModel.qr_heading compared without case, so "DATA MATRIX" from the list still matches "Data
     * Matrix".
     */
    public void generateImage(final String str) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                BitMatrix encode;
                // Every format gets the same hints: text is encoded as UTF-8 and the margin is set
                // to 1.
                EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                hints.put(EncodeHintType.MARGIN, 1);
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

                try {
                    // Headings are tested in order and the first match wins. "Coda barcode"
                    // selects CODABAR, and the list's "CODA barcode" matches it because case is
                    // ignored.
                    if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("Aztec")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.AZTEC, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("Code 93")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.CODE_93, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("Coda barcode")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.CODABAR, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("Code 128")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.CODE_128, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("Data Matrix")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.DATA_MATRIX, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("ean 8")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.EAN_8, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("ean 13")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.EAN_13, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("upc e")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.UPC_E, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("itf")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.ITF, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("pdf 417")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.PDF_417, 300, 260, hints);
                    } else if (BarcodeActivity.this.qrModel.qr_heading.equalsIgnoreCase("upc a")) {
                        encode = multiFormatWriter.encode(str, BarcodeFormat.UPC_A, 300, 260, hints);
                    } else {
                        encode = null;
                    }
                    // Size is read back from the matrix rather than assumed to be the requested
                    // 300 by 260.
                    int height = encode.getHeight();
                    int width = encode.getWidth();
                    // RGB_565 has no alpha channel and uses 2 bytes per pixel, enough for a
                    // picture that is only black and white.
                    BarcodeActivity.this.qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    // Copies one module at a time; a 300 by 260 matrix means 78,000 setPixel
                    // calls.
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            BarcodeActivity.this.qrImage.setPixel(x, y, encode.get(x, y) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    // Paper writes and the activity start are posted to the main thread because
                    // this code runs on the worker thread.
                    BarcodeActivity.this.runOnUiThread(new Runnable() {

                        public void run() {
                            Paper.book().write("data_String", BarcodeActivity.this.strings);
                            Paper.book().write("code_img", BarcodeActivity.this.qrImage);
                            Paper.book().write("validate_type", "barcode");
                            PhUtils.showHappyMomentOnNextActivity(BarcodeActivity.this);
                            Intent intent = new Intent(BarcodeActivity.this, ShowDetailActivity.class);
                            BarcodeActivity.this.startActivity(intent);
                        }
                    });
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    public void onBackPressed() {
        // The ad helper is called before super so it runs before the activity finishes.
        PhUtils.showInterstitialAdOnNextActivity(BarcodeActivity.this);
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_barcode);
        this.qrModel = Paper.book().read("createQRModel", null);
        // Without a stored model the method returns after setContentView, so the layout shows with
        // no text and no click listeners.
        if (this.qrModel == null) {
            return;
        }
        this.strings = new String[0];
        this.type_heading = findViewById(R.id.type_heading);
        this.type_text = findViewById(R.id.type_text);
        this.type_img = findViewById(R.id.type_img);
        this.create_btn = findViewById(R.id.create_bc_btn);
        this.edit_text = findViewById(R.id.edit_text);
        this.backBtn = findViewById(R.id.bk_btn);
        this.backBtn.setOnClickListener(new BarcodeActivityBackClickListener(this));
        this.type_heading.setText(getString(R.string.create_fragment_tap_you_want, this.qrModel.qr_heading));
        this.type_text.setText(this.qrModel.qr_heading);
        this.type_img.setImageResource(R.drawable.barcode_g);
        this.edit_text.setHint(this.qrModel.create_type);
        // These formats hold only digits, so they get a numeric keyboard; the signed and decimal
        // flags also allow the minus and dot keys.
        if (this.qrModel.qr_heading.equalsIgnoreCase("ean 8") || this.qrModel.qr_heading.equalsIgnoreCase("ean 13") || this.qrModel.qr_heading.equalsIgnoreCase("CODE 93") || this.qrModel.qr_heading.equalsIgnoreCase("CODA barcode") || this.qrModel.qr_heading.equalsIgnoreCase("upc e") || this.qrModel.qr_heading.equalsIgnoreCase("itf") || this.qrModel.qr_heading.equalsIgnoreCase("upc a")) {
            this.edit_text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Limits match the digit counts in the list hints: 7 for UPC E and EAN 8, 12 for EAN 13,
        // 11 for UPC A. Other formats keep no length limit.
        if (this.qrModel.qr_heading.equalsIgnoreCase("upc e")) {
            this.edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        } else if (this.qrModel.qr_heading.equalsIgnoreCase("ean 8")) {
            this.edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        } else if (this.qrModel.qr_heading.equalsIgnoreCase("ean 13")) {
            this.edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (this.qrModel.qr_heading.equalsIgnoreCase("upc a")) {
            this.edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        this.create_btn.setOnClickListener(new BarcodeActivityValidateClickListener(this));
    }

}
