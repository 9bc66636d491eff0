/*
 * Shows the result of one barcode scan. It reads the scan type, its text and the ML Kit Barcode
 * from Paper storage under the keys "type", "data" and "barcode", so they must be written there
 * before this activity starts. When it is created, it fills the labels and stamps the current
 * time. Unless the stored "history" flag is set, it also runs the optional clipboard and
 * web-search actions and appends the scan to the stored history list. The type string picks the
 * icons and the action label, and the action button's handler reads that label back to choose an
 * intent built from the barcode's structured fields.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.barcode.Barcode;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class ResultActivity extends AppCompatActivity {
    /**
     * View references bound in onCreate; dynamic_text doubles as the state the action button's
     * click handler switches on.
     */
    public TextView scantype_text,scan_text,current_time,dynamic_text;
    public ImageView backbtn,scantype_image,dynamic_img;
    public LinearLayout share_btn,save_btn,copy_btn;
    /**
     * Scan type label and raw scanned text as read from Paper; either may be null when the key was
     * never written.
     */
    public String type,data;
    /**
     * Structured scan result whose typed getters (SMS, email, geo point, contact, and so on) feed
     * the action intents; a null value ends the activity at once.
     */
    public Barcode barcode;

    /**
     * Working copy of the stored history list, only loaded when a scan is being saved to history.
     */
    public ArrayList<HistoryModel> historylist;

    /**
     * Calls PhUtils.showInterstitialAdOnNextActivity before the default back handling finishes the
     * activity; the toolbar back view routes here too, so both exits take the same path.
     */
    @Override
    public void onBackPressed() {
        PhUtils.showInterstitialAdOnNextActivity(ResultActivity.this);
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        scantype_text = findViewById(R.id.scantype_text);
        scan_text = findViewById(R.id.scan_text);
        scantype_image = findViewById(R.id.scantype_image);
        current_time = findViewById(R.id.current_time);
        dynamic_img = findViewById(R.id.dynamic_img);
        dynamic_text = findViewById(R.id.dynamic_text);
        backbtn = findViewById(R.id.backbtn);
        // The result_back view reuses onBackPressed, while backbtn below goes to HomeActivity
        // instead.
        findViewById(R.id.result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity in the task be brought
                // forward with the activities above it, this one included, removed rather than
                // stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        share_btn = findViewById(R.id.share_btn);
        save_btn = findViewById(R.id.save_btn);
        copy_btn = findViewById(R.id.copy_btn);
        // Paper's read returns the given default, here null, when the key is absent.
        type = Paper.book().read("type", null);
        data = Paper.book().read("data", null);
        barcode = Paper.book().read("barcode", null);
        String hourminutes;
        String format = Paper.book().read("format", null);
        // Two spaces separate the day-month-year date from the 12-hour time and its AM/PM marker,
        // for example "dd-MM-yyyy  hh:mm a" filled with the current moment.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
        Date date = new Date();
        hourminutes = simpleDateFormat.format(date);
        current_time.setText(hourminutes);
        // Without a barcode, none of the listeners or history writes below can work, so the
        // activity shows a toast and returns before any of them is set up; nothing is saved for
        // such a scan.
        if (barcode == null) {
            Toast.makeText(ResultActivity.this, getString(R.string.str_no_data_found), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (type != null) {
                scantype_text.setText(type);

        } else {
            scantype_text.setText(getString(R.string.none));
        }
        if (data != null) {

                scan_text.setText(data);

        } else {
            scan_text.setText(getString(R.string.none));
        }
        // A set "history" flag skips every automatic action and the history write for this showing
        // and is then cleared in the else branch, so only one showing is affected per time the
        // flag is set.
        if (!Paper.book().read("history", false)) {
            // Each setting defaults to off except Save_his_setting, which defaults to on when
            // never stored.
            if (Paper.book().read("Clip_setting", false)) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("QR Code", data);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(ResultActivity.this, getString(R.string.str_text_copied_to_clipboard), Toast.LENGTH_SHORT).show();
            }
            // The intent is only started if some installed activity resolves it, so a device
            // without a web search handler gets no crash and no feedback.
            if (Paper.book().read("Web_setting", false)) {
                PhUtils.ignoreNextAppStart();
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, data);
                // NEW_TASK and MULTIPLE_TASK start the search in its own task rather than on top
                // of this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
            if (Paper.book().read("Save_his_setting", true)) {
                // The empty list is only the default for the read; when the key exists, the stored
                // list replaces it.
                historylist = new ArrayList<HistoryModel>();
                historylist = Paper.book().read("historylist", historylist);
                // New entries go to the end, so the list is kept oldest first, and the whole list
                // is written back each time.
                historylist.add(new HistoryModel(type, data, false, barcode));
                Paper.book().write("historylist", historylist);
            }
        } else {
            Paper.book().write("history", false);
        }

        // Any exception from building or launching the chooser is caught and nothing is shown.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    PhUtils.ignoreNextAppStart();
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.str_scan_and_share));
                    // The text starts with a newline, then the type, a blank line and the data;
                    // type "Text" with data "hi" gives "\nText\n\nhi".
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + type + "\n\n" + data);
                    Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.str_share_via));
                    startActivity(shareIntent);

                }catch (Exception e){

                }
            }
        });
        // Writes the scanned text as a plain .txt file into a "QR Code Scanner" folder under the
        // public Documents directory.
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = data;
                try {
                    String root = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS).toString();
                    File myDir = new File(root + "/QR Code Scanner");
                    // mkdirs creates the folder and any missing parents on the first save.
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // Underscores stand in for the colon of the on-screen format so the file name
                    // has no ':' character.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy  hh_mm a");
                    Date date = new Date();
                    String hourminutes = simpleDateFormat.format(date);
                    // For type "Text" the name reads "QR Code Scanner Text " followed by the date,
                    // two spaces, hh_mm and the AM/PM marker, then ".txt"; two saves of the same
                    // type in the same minute share one name.
                    final String fname = "QR Code Scanner" + " " + type + " " + hourminutes + ".txt";
                    File file = new File(myDir, fname);
                    // FileWriter without the append flag truncates an existing file, so a repeat
                    // save in the same minute replaces the earlier content; try-with-resources
                    // closes the writer even when a write fails.
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.append(content);
                        writer.flush();
                    }
                    Toast.makeText(ResultActivity.this, getString(R.string.str_successfully_saved), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ResultActivity.this, getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
                }
            }
        });

        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is copied and no toast appears when the text is empty.
                if (!data.equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("TextView", data);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(ResultActivity.this, getString(R.string.str_text_copied_to_clipboard), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The branch is chosen by the label's current text compared case-insensitively with fixed
        // words, so the strings set on dynamic_text at the end of onCreate must read as those
        // words for a branch to run. Each branch also checks that the barcode holds the matching
        // structured field.
        dynamic_img.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public void onClick(View view) {
                if (dynamic_text.getText().toString().equalsIgnoreCase("SMS")) {
                    if (barcode.getSms() != null) {
                        PhUtils.ignoreNextAppStart();
                        // The sms: URI carries only the number; the message body goes in the
                        // separate sms_body extra.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + barcode.getSms().getPhoneNumber()));
                        intent.putExtra("sms_body", barcode.getSms().getMessage());
                        startActivity(intent);
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Send")) {
                    if (barcode.getEmail() != null) {

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // The message/rfc822 type narrows the chooser toward email apps, and the
                        // address goes in as a one-element array because EXTRA_EMAIL takes a list
                        // of recipients.
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                                barcode.getEmail().getAddress()
                        });
                        intent.putExtra(Intent.EXTRA_SUBJECT, barcode.getEmail().getSubject());
                        intent.putExtra(Intent.EXTRA_TEXT, barcode.getEmail().getBody());
                        try {
                            PhUtils.ignoreNextAppStart();
                            startActivity(Intent.createChooser(intent, getString(R.string.mailus)));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(ResultActivity.this, getString(R.string.install_email_app),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Locate")) {
                    if (barcode.getGeoPoint() != null) {
                        PhUtils.ignoreNextAppStart();
                        double lat = barcode.getGeoPoint().getLat();
                        double lng = barcode.getGeoPoint().getLng();
                        // With lat 10.5 and lng 20.25 the URI becomes
                        // "geo:10.5,20.25?q=10.5%2C20.25(Navigation)&z=16"; Uri.encode escapes the
                        // comma but leaves the parentheses, and z=16 is the zoom level.
                        String geoUri = "geo:" + lat + "," + lng;
                        geoUri = geoUri + "?q=" + Uri.encode((lat + "," + lng + "(Navigation)")) + "&z=16";
                        Uri gmmIntentUri = Uri.parse(geoUri);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        startActivity(mapIntent);
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Create")) {
                    if (barcode.getContactInfo() != null) {
                        PhUtils.ignoreNextAppStart();
                        // ACTION_INSERT with the contacts content type opens the contact editor
                        // prefilled from the extras, and the user still confirms the save.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        intent
                                .putExtra(
                                        ContactsContract.Intents.Insert.NAME,
                                        barcode.getContactInfo().getName().getFormattedName());
                        // Only the first phone number and its type are passed, and only when the
                        // list is non-empty; later numbers are dropped.
                        if (barcode.getContactInfo().getPhones().size() != 0) {
                            intent
                                    .putExtra(
                                            ContactsContract.Intents.Insert.PHONE,
                                            barcode.getContactInfo().getPhones().get(0).getNumber());
                            intent
                                    .putExtra(
                                            ContactsContract.Intents.Insert.PHONE_TYPE,
                                            barcode.getContactInfo().getPhones().get(0).getType());
                        }
                        // Likewise only the first email address is passed.
                        if (barcode.getContactInfo().getEmails().size() != 0) {
                            intent
                                    .putExtra(
                                            ContactsContract.Intents.Insert.EMAIL,
                                            barcode.getContactInfo().getEmails().get(0).getAddress());
                        }
                        intent
                                .putExtra(
                                        ContactsContract.Intents.Insert.COMPANY,
                                        barcode.getContactInfo().getOrganization());

                        startActivity(intent);
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Dial")) {
                    if (barcode.getPhone() != null) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + barcode.getPhone().getNumber()));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            PhUtils.ignoreNextAppStart();
                            startActivity(intent);
                        }
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Open")) {
                    if (barcode.getUrl() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The URL string is passed as is to Uri.parse; the resolve check skips the
                        // launch when no app can view it.
                        intent.setData(Uri.parse(barcode.getUrl().getUrl()));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            PhUtils.ignoreNextAppStart();
                            startActivity(intent);
                        }
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Search")) {

                    if (barcode.getDisplayValue() != null) {
                        // The intent names one fixed package and activity, so resolveActivity
                        // returns null and nothing happens when that app is absent; the catch
                        // covers a launch that still fails.
                        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                        intent.setClassName(
                                "com.google.android.googlequicksearchbox",
                                "com.google.android.googlequicksearchbox.SearchActivity");
                        // The query is the barcode's display value, not the raw data field shown
                        // on screen.
                        intent.putExtra(SearchManager.QUERY, barcode.getDisplayValue());
                        try {
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                PhUtils.ignoreNextAppStart();
                                startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("add")) {
                    if (barcode.getCalendarEvent() != null) {
                        PhUtils.ignoreNextAppStart();
                        // Both calendars start at the current time. The five-argument set() leaves
                        // seconds and milliseconds from that moment in place, and the event's
                        // 1-12 month is made zero-based as Calendar counts it.
                        Calendar beginTime = Calendar.getInstance();
                        Calendar endTime = Calendar.getInstance();
                        beginTime.set(barcode.getCalendarEvent().getStart().getYear(), barcode.getCalendarEvent().getStart().getMonth() - 1, barcode.getCalendarEvent().getStart().getDay(), barcode.getCalendarEvent().getStart().getHours(), barcode.getCalendarEvent().getStart().getMinutes());
                        endTime.set(barcode.getCalendarEvent().getEnd().getYear(), barcode.getCalendarEvent().getEnd().getMonth() - 1, barcode.getCalendarEvent().getEnd().getDay(), barcode.getCalendarEvent().getEnd().getHours(), barcode.getCalendarEvent().getEnd().getMinutes());

                        // Begin and end go in as epoch milliseconds in the device time zone, since
                        // the calendars were built from the event fields with the default zone; an
                        // event month of 3 becomes Calendar index 2.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType("vnd.android.cursor.item/event");
                        intent.putExtra(CalendarContract.Events.TITLE, barcode.getCalendarEvent().getSummary());
                        intent.putExtra(CalendarContract.Events.DESCRIPTION, barcode.getCalendarEvent().getDescription());
                        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, barcode.getCalendarEvent().getLocation());
                        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis());
                        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis());
                        intent.putExtra(CalendarContract.Events.STATUS, barcode.getCalendarEvent().getStatus());

                        // VISIBLE and HAS_ALARM are passed as 0 and 1 alongside the event fields
                        // for the calendar editor to read.
                        intent.putExtra(CalendarContract.Events.VISIBLE, 0);
                        intent.putExtra(CalendarContract.Events.HAS_ALARM, 1);
                        startActivity(intent);
                    }
                } else if (dynamic_text.getText().toString().equalsIgnoreCase("Connect")) {
                    if (barcode.getWifi() != null) {
                        PhUtils.ignoreNextAppStart();
                        // Copy the network password so it can be pasted in the Wi-Fi picker
                        String value = barcode.getWifi().getPassword();
                        if (value != null) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("TextView", value);

                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(ResultActivity.this, getString(R.string.str_password_copied_to_clipboard),
                                    Toast.LENGTH_SHORT).show();
                        }

                        // The Wi-Fi picker opens whether or not a password was found; the network
                        // itself is not joined by this code.
                        startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));

                    }
                }

            }
        });

        // Maps the stored type string, case-insensitively, to a type icon, an action icon and an
        // action label. A type matching none of these branches leaves the images and label as the
        // layout defines them. The listener above was registered earlier but only reads the label
        // when clicked, so setting it here is still in time.
        if (type.equalsIgnoreCase("SMS")) {
            scantype_image.setImageResource(R.drawable.ic_sms_c);
            dynamic_img.setImageResource(R.drawable.ic_sms);
            dynamic_text.setText(getString(R.string.str_sms));
        } else if (type.equalsIgnoreCase("Email")) {
            scantype_image.setImageResource(R.drawable.ic_email_c);
            dynamic_img.setImageResource(R.drawable.ic_send);
            dynamic_text.setText(getString(R.string.str_send));
        } else if (type.equalsIgnoreCase("Geo point")) {
            scantype_image.setImageResource(R.drawable.ic_location_c);
            dynamic_img.setImageResource(R.drawable.ic_hotel);
            dynamic_text.setText(getString(R.string.str_locate));
        } else if (type.equalsIgnoreCase("Contact")) {
            scantype_image.setImageResource(R.drawable.ic_contct_c);
            dynamic_img.setImageResource(R.drawable.ic_add_contact);
            dynamic_text.setText(getString(R.string.str_create));
        } else if (type.equalsIgnoreCase("Phone")) {
            scantype_image.setImageResource(R.drawable.ic_phone_c);
            dynamic_img.setImageResource(R.drawable.ic_caller);
            dynamic_text.setText(getString(R.string.str_call));
        } else if (type.equalsIgnoreCase("Web URL")) {
            scantype_image.setImageResource(R.drawable.ic_url_c);
            dynamic_img.setImageResource(R.drawable.ic_search);
            dynamic_text.setText(getString(R.string.str_open));
        } else if (type.equalsIgnoreCase("Wifi")) {
            scantype_image.setImageResource(R.drawable.ic_wifi_c);
            dynamic_img.setImageResource(R.drawable.ic_connect);
            dynamic_text.setText(getString(R.string.str_connect));
        } else if (type.equalsIgnoreCase("Text")) {
            scantype_image.setImageResource(R.drawable.ic_txt_c);
            dynamic_img.setImageResource(R.drawable.ic_search);
            dynamic_text.setText(getString(R.string.str_search));
        } else if (type.equalsIgnoreCase("Calender Event")) {
            scantype_image.setImageResource(R.drawable.ic_calender);
            dynamic_img.setImageResource(R.drawable.ic_add);
            dynamic_text.setText(getString(R.string.schedule));
        }
    }


}
