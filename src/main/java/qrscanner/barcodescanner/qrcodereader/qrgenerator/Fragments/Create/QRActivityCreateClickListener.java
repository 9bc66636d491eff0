/*
 * Builds the text to encode from the QR creation screen's input fields, then starts QR generation
 * on a background thread. Each field in allEds is copied by index into the activity's strings
 * array, so the formats below read strings[0], strings[1] and so on in field order. The
 * create_type of createQRModel, compared ignoring case, picks the format.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import io.paperdb.Paper;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public final class QRActivityCreateClickListener implements View.OnClickListener {
    public final QRActivity activity;

    public QRActivityCreateClickListener(QRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String qrCodeData;
        boolean emptyField = false;
        // Every field is visited even after an empty one is found. An empty field keeps its
        // earlier strings value, but the click then stops at the toast below.
        for (int i = 0; i < activity.allEds.size(); i++) {
            if (!activity.allEds.get(i).getText().toString().isEmpty()) {
                activity.strings[i] = activity.allEds.get(i).getText().toString();
            } else {
                emptyField = true;
            }
        }
        if (emptyField) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.createQRModel.create_type.equalsIgnoreCase("sms")) {
            // With strings 12345 and Hi, this gives SMSTO:12345:Hi.
            qrCodeData = "SMSTO:" + activity.strings[0] + ":" + activity.strings[1];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("text")) {
            qrCodeData = activity.strings[0];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("url")) {
            qrCodeData = "https://" + activity.strings[0];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("fb") || activity.createQRModel.create_type.equalsIgnoreCase("insta") || activity.createQRModel.create_type.equalsIgnoreCase("twitter") || activity.createQRModel.create_type.equalsIgnoreCase("whatsapp") || activity.createQRModel.create_type.equalsIgnoreCase("youtube") || activity.createQRModel.create_type.equalsIgnoreCase("playstore")) {
            qrCodeData = "https://" + activity.strings[0];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("email")) {
            qrCodeData = "mailto:" + activity.strings[0] + "?subject=" + activity.strings[1] + "&body=" + activity.strings[2];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("wifi")) {
            // Builds the WIFI:S:...;T:...;P:...;; form, with fields 0, 1 and 2 filling S, T and P
            // in that order.
            qrCodeData = "WIFI:S:" + activity.strings[0] + ";T:" + activity.strings[1] + ";P:" + activity.strings[2] + ";;";
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("location")) {
            // Fields 0 and 1 are joined by a comma, so 12.5 and 77.6 give GEO:12.5,77.6.
            qrCodeData = "GEO:" + activity.strings[0] + "," + activity.strings[1];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("phone")) {
            qrCodeData = "TEL:" + activity.strings[0];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("clipboard")) {
            qrCodeData = activity.strings[0];
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("contact")) {
            // ORG is written before ADR, so field 4 appears ahead of field 3 in the vCard text.
            qrCodeData = "BEGIN:VCARD\nN:" + activity.strings[0]
                    + ";\nTEL;TYPE=work,VOICE:" + activity.strings[1]
                    + "\nEMAIL:" + activity.strings[2]
                    + "\nORG:" + activity.strings[4]
                    + "\nADR;TYPE=WORK,PREF:;;" + activity.strings[3]
                    + "\nVERSION:3.0\nEND:VCARD";
        } else if (activity.createQRModel.create_type.equalsIgnoreCase("calender")) {
            // The formatter is built but never used
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter.ofPattern("dd-MM-yyyy  hh-mm a", Locale.ENGLISH);
            }
            // DTSTART and DTEND are read from the calender_start_date and calender_end_date Paper
            // entries, and an absent entry reads as an empty string.
            qrCodeData = "BEGIN:VEVENT\nSUMMARY:" + activity.strings[0]
                    + "\nLOCATION:" + activity.strings[1]
                    + "\nDTSTART:" + Paper.book().read("calender_start_date", "")
                    + "\nDTEND:" + Paper.book().read("calender_end_date", "")
                    + "\nDESCRIPTION:" + activity.strings[2]
                    + "\nEND:VEVENT";
        } else {
            // An unknown create_type still reaches generation and encodes this fixed message.
            qrCodeData = "No data Available";
        }
        // Generation runs off the UI thread, with the activity and the finished text handed to
        // GenerateQRRunnable.
        new Thread(new GenerateQRRunnable(activity, qrCodeData)).start();
    }
}
