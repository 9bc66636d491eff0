/*
 * Checks the entered text against the length and digit rules of the chosen barcode format before
 * the barcode screen draws it. The format comes from the qr_heading of the activity's qrModel,
 * compared ignoring case. Input that passes goes to generateImage and the click ends there. Input
 * that fails sets one toast, which is shown at the end.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.view.View;
import android.widget.Toast;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public final class BarcodeActivityValidateClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public BarcodeActivityValidateClickListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast toast;
        // Empty input is caught first, so the charAt(0) read in the UPC-E branch always has a
        // character.
        if (activity.edit_text.getText().toString().equalsIgnoreCase("")) {
            toast = Toast.makeText(activity, activity.getString(R.string.please_enter_text), Toast.LENGTH_SHORT);
        } else if (activity.qrModel.qr_heading.equalsIgnoreCase("upc e")) {
            String firstDigit = String.valueOf(activity.edit_text.getText().toString().charAt(0));
            // UPC-E needs exactly 7 characters starting with 0 or 1. For example, 0123456 passes,
            // 2123456 gets the 0/1 message, and 012345 gets the length message with 7.
            if (activity.edit_text.getText().toString().length() == 7) {
                if (firstDigit.equals("0") || firstDigit.equals("1")) {
                    activity.generateImage(activity.edit_text.getText().toString());
                    return;
                } else {
                    toast = Toast.makeText(activity, activity.getString(R.string.valid_barcde_type_01), Toast.LENGTH_SHORT);
                }
            } else {
                toast = Toast.makeText(activity, activity.getString(R.string.barcde_typenlength, 7), Toast.LENGTH_SHORT);
            }
        } else if (activity.qrModel.qr_heading.equalsIgnoreCase("ean 8")) {
            // EAN-8, EAN-13 and UPC-A check only the length (7, 12 and 11 characters); the
            // characters themselves are not checked here.
            if (activity.edit_text.getText().toString().length() == 7) {
                activity.generateImage(activity.edit_text.getText().toString());
                return;
            }
            toast = Toast.makeText(activity, activity.getString(R.string.barcde_typenlength, 7), Toast.LENGTH_SHORT);
        } else if (activity.qrModel.qr_heading.equalsIgnoreCase("ean 13")) {
            if (activity.edit_text.getText().toString().length() == 12) {
                activity.generateImage(activity.edit_text.getText().toString());
                return;
            }
            toast = Toast.makeText(activity, activity.getString(R.string.barcde_typenlength, 12), Toast.LENGTH_SHORT);
        } else if (activity.qrModel.qr_heading.equalsIgnoreCase("upc a")) {
            if (activity.edit_text.getText().toString().length() == 11) {
                activity.generateImage(activity.edit_text.getText().toString());
                return;
            }
            toast = Toast.makeText(activity, activity.getString(R.string.barcde_typenlength, 11), Toast.LENGTH_SHORT);
        } else if (!activity.qrModel.qr_heading.equalsIgnoreCase("itf")) {
            activity.generateImage(activity.edit_text.getText().toString());
            return;
        } else if (activity.edit_text.getText().toString().length() % 2 == 0) {
            activity.generateImage(activity.edit_text.getText().toString());
            return;
        } else {
            toast = Toast.makeText(activity, activity.getString(R.string.en_even_num), Toast.LENGTH_SHORT);
        }
        // Only failing branches reach this line; each passing branch returns before it.
        toast.show();
    }
}
