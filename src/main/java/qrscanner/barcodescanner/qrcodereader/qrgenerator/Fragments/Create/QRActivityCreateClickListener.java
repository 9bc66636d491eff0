package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import io.paperdb.Paper;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Builds the payload string for the QR type in createQRModel.create_type from the activity's input
 * fields.
 */
public final class QRActivityCreateClickListener implements View.OnClickListener {
    public final QRActivity activity;

    public QRActivityCreateClickListener(QRActivity qRActivity) {
        this.activity = qRActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        QRActivity qRActivity = this.activity;
        Boolean bool = Boolean.FALSE;
        // Any empty field blocks creation. The strings array must be at least as long as allEds,
        // and only entries for non-empty fields are overwritten.
        for (int i = 0; i < qRActivity.allEds.size(); i++) {
            if (!qRActivity.allEds.get(i).getText().toString().isEmpty()) {
                qRActivity.strings[i] = qRActivity.allEds.get(i).getText().toString();
            } else {
                bool = Boolean.TRUE;
            }
        }
        if (bool.booleanValue()) {
            Toast.makeText(qRActivity, qRActivity.getString(R.string.please_enter_text), 0).show();
            return;
        }
        // Type names are compared ignoring case. An unmatched type still produces a code holding
        // the fixed "No data Available" text.
        if (qRActivity.createQRModel.create_type.equalsIgnoreCase("sms")) {
            str = "SMSTO:" + qRActivity.strings[0] + ":" + qRActivity.strings[1];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("text")) {
            str = qRActivity.strings[0];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("url")) {
            str = "https://" + qRActivity.strings[0];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("fb") || qRActivity.createQRModel.create_type.equalsIgnoreCase("insta") || qRActivity.createQRModel.create_type.equalsIgnoreCase("twitter") || qRActivity.createQRModel.create_type.equalsIgnoreCase("whatsapp") || qRActivity.createQRModel.create_type.equalsIgnoreCase("youtube") || qRActivity.createQRModel.create_type.equalsIgnoreCase("playstore")) {
            str = "https://" + qRActivity.strings[0];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("email")) {
            str = "mailto:" + qRActivity.strings[0] + "?subject=" + qRActivity.strings[1] + "&body=" + qRActivity.strings[2];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("wifi")) {
            // Fields are SSID, security type and password in that order, giving for example
            // "WIFI:S:Home;T:WPA;P:secret;;".
            str = "WIFI:S:" + qRActivity.strings[0] + ";T:" + qRActivity.strings[1] + ";P:" + qRActivity.strings[2] + ";;";
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("location")) {
            str = "GEO:" + qRActivity.strings[0] + "," + qRActivity.strings[1];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("phone")) {
            str = "TEL:" + qRActivity.strings[0];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("clipboard")) {
            str = qRActivity.strings[0];
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("contact")) {
            // Field order is name, phone, email, address, organisation. That is why strings[4]
            // goes to ORG and strings[3] goes to ADR.
            str = "BEGIN:VCARD\nN:" + qRActivity.strings[0]
                    + ";\nTEL;TYPE=work,VOICE:" + qRActivity.strings[1]
                    + "\nEMAIL:" + qRActivity.strings[2]
                    + "\nORG:" + qRActivity.strings[4]
                    + "\nADR;TYPE=WORK,PREF:;;" + qRActivity.strings[3]
                    + "\nVERSION:3.0\nEND:VCARD";
        } else if (qRActivity.createQRModel.create_type.equalsIgnoreCase("calender")) {
            // The formatter is built but never used
            if (Build.VERSION.SDK_INT >= 26) {
                DateTimeFormatter.ofPattern("dd-MM-yyyy  hh-mm a", Locale.ENGLISH);
            }
            str = "BEGIN:VEVENT\nSUMMARY:" + qRActivity.strings[0]
                    + "\nLOCATION:" + qRActivity.strings[1]
                    + "\nDTSTART:" + Paper.book().read("calender_start_date", "")
                    + "\nDTEND:" + Paper.book().read("calender_end_date", "")
                    + "\nDESCRIPTION:" + qRActivity.strings[2]
                    + "\nEND:VEVENT";
        } else {
            str = "No data Available";
        }
        // The payload is handed to GenerateQRRunnable on a new thread, and this handler returns
        // without waiting for it.
        new Thread(new GenerateQRRunnable(qRActivity, str)).start();
    }
}
