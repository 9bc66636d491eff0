package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.view.View;
import android.widget.Toast;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Checks the typed value against the rules for the barcode type in qrModel.qr_heading. On failure
 * it shows a short toast and generates nothing.
 */
public final class BarcodeActivityValidateClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public BarcodeActivityValidateClickListener(BarcodeActivity barcodeActivity) {
        this.activity = barcodeActivity;
    }

    @Override
    public final void onClick(View view) {
        Toast toast;
        BarcodeActivity barcodeActivity = this.activity;
        // The empty check must come first, because the UPC-E branch reads charAt(0), which throws
        // on empty text.
        if (barcodeActivity.edit_text.getText().toString().equalsIgnoreCase("")) {
            toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.please_enter_text), 0);
        } else if (barcodeActivity.qrModel.qr_heading.equalsIgnoreCase("upc e")) {
            String valueOf = String.valueOf(barcodeActivity.edit_text.getText().toString().charAt(0));
            // UPC-E input must be seven characters long and start with 0 or 1, the only number
            // systems UPC-E allows.
            if (barcodeActivity.edit_text.getText().toString().length() == 7) {
                if (valueOf.equals("0") || valueOf.equals("1")) {
                    barcodeActivity.generateImage(barcodeActivity.edit_text.getText().toString());
                    return;
                } else {
                    toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.valid_barcde_type_01), 0);
                }
            } else {
                toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.barcde_typenlength, Integer.valueOf(7)), 0);
            }
        } else if (barcodeActivity.qrModel.qr_heading.equalsIgnoreCase("ean 8")) {
            // Required lengths are one less than the symbol's digit count. For example, EAN-8
            // needs 7 here, and EAN-13 needs 12.
            if (barcodeActivity.edit_text.getText().toString().length() == 7) {
                barcodeActivity.generateImage(barcodeActivity.edit_text.getText().toString());
                return;
            }
            toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.barcde_typenlength, Integer.valueOf(7)), 0);
        } else if (barcodeActivity.qrModel.qr_heading.equalsIgnoreCase("ean 13")) {
            if (barcodeActivity.edit_text.getText().toString().length() == 12) {
                barcodeActivity.generateImage(barcodeActivity.edit_text.getText().toString());
                return;
            }
            toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.barcde_typenlength, Integer.valueOf(12)), 0);
        } else if (barcodeActivity.qrModel.qr_heading.equalsIgnoreCase("upc a")) {
            if (barcodeActivity.edit_text.getText().toString().length() == 11) {
                barcodeActivity.generateImage(barcodeActivity.edit_text.getText().toString());
                return;
            }
            toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.barcde_typenlength, Integer.valueOf(11)), 0);
        } else if (!barcodeActivity.qrModel.qr_heading.equalsIgnoreCase("itf")) {
            barcodeActivity.generateImage(barcodeActivity.edit_text.getText().toString());
            return;
        } else if (barcodeActivity.edit_text.getText().toString().length() % 2 == 0) {
            barcodeActivity.generateImage(barcodeActivity.edit_text.getText().toString());
            return;
        } else {
            toast = Toast.makeText(barcodeActivity, barcodeActivity.getString(R.string.en_even_num), 0);
        }
        toast.show();
    }
}
