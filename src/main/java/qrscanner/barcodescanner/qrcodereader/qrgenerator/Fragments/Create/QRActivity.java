/*
 * Builds a form for one kind of QR payload, checks what the user typed, turns it into the text to
 * be encoded, and starts generation off the main thread. onCreate reads a saved CreateQRModel
 * through Paper. Its create_type string picks the header icon and texts, how many EditText fields
 * go into dyanmic_layout and in what order, and which payload format the create button writes. The
 * allEds list is the shared state, read by index in both the create handler and onBackPressed. For
 * the calender type, the date picker writes start and end stamps to Paper, and the create handler
 * reads them back when it builds the event text.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.florent37.singledateandtimepicker.dialog.DoubleDateAndTimePickerDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Activity behind the create screen; nearly all of its behaviour is wired up inside onCreate, and
 * every later step depends on the fields built there.
 */
public class QRActivity extends AppCompatActivity {
    /**
     * Loaded from Paper in onCreate; its create_type string is compared case-insensitively
     * everywhere, so "URL" and "url" take the same branch.
     */
    public CreateQRModel createQRModel;
    public TextView type_heading, type_text, create_btn, start_date_btn, end_date_btn;
    public ImageView type_img, backbtn;
    /**
     * Input fields in the order they were added to dyanmic_layout. The create handler reads them
     * by fixed index per type, so index 0 is the URL, phone number, name or first address field
     * depending on the type, and reordering the form changes the payload.
     */
    public List<EditText> allEds;
    /**
     * calndr_data holds the date buttons; onCreate shows it only for the calender type and hides
     * it otherwise.
     */
    public LinearLayout dyanmic_layout, calndr_data;
    /**
     * Assigned only when create_type is clipboard; other types leave it null.
     */
    public ClipboardManager clipboardManager;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Parallel to allEds (same length and index) and filled only from non-empty fields, so entries
     * for empty fields stay null.
     */
    public String[] strings;
    public Bitmap qrImage;
    @Override
    public void onBackPressed() {
        Bundle params = new Bundle();
        params.putString("proceed_back_btn", "true");
        // Logged under the same event name as the create button and told apart only by the
        // parameter key proceed_back_btn.
        mFirebaseAnalytics.logEvent("proceed_btn_click", params);
        Boolean is=false;
        // Same scan as the create handler: copies each non-empty field into strings at the
        // matching index and sets the flag when any field is empty.
        for (int f=0;f<allEds.size();f++){
            if (!allEds.get(f).getText().toString().isEmpty()){
                strings[f]=allEds.get(f).getText().toString();
            }else {
                is=true;
            }
        }
        if (is){
            PhUtils.showInterstitialAdOnNextActivity(this);
            // Runs the normal back handling after the PhUtils call, which here finishes the
            // activity.
            super.onBackPressed();
        }else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable, so a back press or outside tap cannot dismiss it; only the two
            // buttons close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.exit_layout);
            TextView btn_no = dialog.findViewById(R.id.btn_no);
            TextView btn_yes = dialog.findViewById(R.id.btn_yes);
            TextView tittle = dialog.findViewById(R.id.title_txt);
            tittle.setText(getString(R.string.back_text));
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog and keeps the user on the form with the typed text intact.
                    dialog.dismiss();
                }
            });
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Same PhUtils call as the direct path, then finish() closes the screen.
                    PhUtils.showInterstitialAdOnNextActivity(QRActivity.this);
                    finish();

                }
            });
            dialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle startParams = new Bundle();
        startParams.putString("QRActivity_start", "true");
        mFirebaseAnalytics.logEvent("QRActivity_start", startParams);

        // Paper must be initialised with a context before the read below.
        Paper.init(this);
        // With nothing stored under createQRModel the default null comes back, and the method
        // returns before any view is looked up, any listener is set or allEds is created.
        createQRModel = Paper.book().read("createQRModel",null);
        if (createQRModel==null)
            return;
        type_heading=findViewById(R.id.type_heading);
        type_text=findViewById(R.id.type_text);
        type_img=findViewById(R.id.type_img);
        create_btn=findViewById(R.id.create_btn);
        dyanmic_layout=findViewById(R.id.dyanmic_layout);
        start_date_btn=findViewById(R.id.start_date_btn);
        end_date_btn=findViewById(R.id.end_date_btn);
        calndr_data=findViewById(R.id.calndr_data);
        backbtn=findViewById(R.id.backbtn);

        // Routes the on-screen back arrow through onBackPressed so it gets the same empty-field
        // check and confirmation dialog.
        backbtn.setOnClickListener(v -> onBackPressed());
        // Only the calender type shows the date section; every other type hides it.
        if (createQRModel.create_type.equalsIgnoreCase("calender")){
            calndr_data.setVisibility(View.VISIBLE);
        }else {
            calndr_data.setVisibility(View.GONE);
        }
        start_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String title = getString(R.string.select_date_time);
                final String tab0 = getString(R.string.today);
                final String tab1 = getString(R.string.choose_date);
                final Integer mainColor = getResources().getColor(R.color.black);
                final Integer backgroundColor = Color.WHITE;
                // Fires when the user confirms the double picker; dates holds the start moment at
                // index 0 and the end at index 1.
                final DoubleDateAndTimePickerDialog.Listener listener = new DoubleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onDateSelected(List<Date> dates) {
                        // Formats each moment as eight date digits, a literal T, then six time
                        // digits (24-hour clock). The ENGLISH locale keeps the digits ASCII
                        // whatever the device language.
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.ENGLISH);
                        // Written to Paper rather than a field, so the stamps persist until the
                        // picker is used again, when both keys are overwritten together.
                        Paper.book().write("calender_start_date", format.format(dates.get(0)));
                        Paper.book().write("calender_end_date", format.format(dates.get(1)));
                    }
                };
                // Builds the two-tab picker with the title, tab labels and colours read above,
                // wiring in the listener that stores the chosen stamps.
                final DoubleDateAndTimePickerDialog.Builder builder = new DoubleDateAndTimePickerDialog.Builder(QRActivity.this)
                        .tab0Text(tab0)
                        .tab1Text(tab1)
                        .mainColor(mainColor)
                        .backgroundColor(backgroundColor)
                        .title(title)
                        .listener(listener);
                builder.display();
            }
        });
        // Sets the header icon and texts for each known type; a create_type matching none of these
        // branches keeps whatever the layout defines.
        if (createQRModel.create_type.equalsIgnoreCase("sms")) {
            type_img.setImageResource(R.drawable.ic_message);
            type_heading.setText(getString(R.string.sms_text));
            type_text.setText(getString(R.string.mobile_add));
        }
        else if (createQRModel.create_type.equalsIgnoreCase("email")){
            type_img.setImageResource(R.drawable.ic_mail);
            type_heading.setText(getString(R.string.email_text));
            type_text.setText(getString(R.string.your_detail));
        }
        else if (createQRModel.create_type.equalsIgnoreCase("location")){
            type_heading.setText(getString(R.string.location_text));
            type_text.setText(getString(R.string.mobile_add));
            type_img.setImageResource(R.drawable.ic_location);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("contact")){
            type_heading.setText(getString(R.string.contact));
            type_text.setText(getString(R.string.mobile_detail));
            type_img.setImageResource(R.drawable.ic_contact);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("phone")){
            type_heading.setText(getString(R.string.phone_text));
            type_text.setText(getString(R.string.phone_numb));
            type_img.setImageResource(R.drawable.ic_phone);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("url")){
            type_heading.setText(getString(R.string.url_text));
            type_text.setText(getString(R.string.type_url));
            type_img.setImageResource(R.drawable.ic_global);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("wifi")){
            type_heading.setText(getString(R.string.wifi_text));
            type_text.setText(getString(R.string.type_wifi_detail));
            type_img.setImageResource(R.drawable.ic_wifi);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("text")){
            type_heading.setText(getString(R.string.text));
            type_text.setText(getString(R.string.type_text));
            type_img.setImageResource(R.drawable.ic_text);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("calender")){
            type_heading.setText(getString(R.string.calender_text));
            type_text.setText(getString(R.string.calender_detail));
            type_img.setImageResource(R.drawable.ic_calender);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("clipboard")){
            type_heading.setText(getString(R.string.clipboard_text));
            type_text.setText(getString(R.string.as_text));
            type_img.setImageResource(R.drawable.ic_copy);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("insta")){
            type_heading.setText(getString(R.string.insta_text));
            type_text.setText(getString(R.string.paste_insta));
            type_img.setImageResource(R.drawable.ic_insta);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("fb")){
            type_heading.setText(getString(R.string.fb_text));
            type_text.setText(getString(R.string.paste_fb));
            type_img.setImageResource(R.drawable.ic_meta);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("twitter")){
            type_heading.setText(getString(R.string.twitter_text));
            type_text.setText(getString(R.string.paste_twitter));
            type_img.setImageResource(R.drawable.ic_twitter);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("whatsapp")){
            type_heading.setText(getString(R.string.whatsapp_text));
            type_text.setText(getString(R.string.enter_whatsapp));
            type_img.setImageResource(R.drawable.ic_whatsapp);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("youtube")){
            type_heading.setText(getString(R.string.youtube_text));
            type_text.setText(getString(R.string.paste_url));
            type_img.setImageResource(R.drawable.ic_you_tube);
        }
        else if (createQRModel.create_type.equalsIgnoreCase("playstore")){
            type_heading.setText(getString(R.string.playstore));
            type_text.setText(getString(R.string.enter_playstore));
            type_img.setImageResource(R.drawable.ic_google_play);
        }
        // Created only after the null check above, and filled by exactly one of the branches
        // below, which set the field count per type: url, text, phone, clipboard, whatsapp and the
        // five link types get 1, sms and location get 2, email, wifi and calender get 3, contact
        // gets 5.
        allEds = new ArrayList<>();
        if (createQRModel.create_type.equalsIgnoreCase("url")) {
            for (int f=0; f<1;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint("URL");
                }
                // Every field spans the full width of dyanmic_layout and is only as tall as its
                // content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                // setPadding takes raw pixels in the order left, top, right, bottom, so the insets
                // look different on screens of different density.
                editText.setPadding(40,0,20,20);
                // Keeps the field one line tall and asks the keyboard for a Done action; every
                // branch below repeats these same four settings.
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("text")) {
            for (int f=0; f<1;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.type_text));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("sms")) {
            // Field 0 is the phone number and field 1 the message; the create handler joins them
            // in that order.
            for (int f=0; f<2;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.phone_numb));
                    // Numeric keyboard that also accepts a sign and a decimal point.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                else if (f==1){
                    editText.setHint(getString(R.string.message));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("email")) {
            // Field 0 is validated as an email address by the create handler, field 1 becomes the
            // subject and field 2 the body.
            for (int f=0; f<3;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.phone_number));

                }
                else if (f==1){
                    editText.setHint(getString(R.string.enter_subject));
                }
                else if (f==2){
                    editText.setHint(getString(R.string.body));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("wifi")) {
            // Order matters for the WIFI payload: field 0 becomes S, field 1 becomes T, field 2
            // becomes P.
            for (int f=0; f<3;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.network_name));

                }
                else if (f==1){
                    editText.setHint(getString(R.string.enter_your_type));
                }
                else if (f==2){
                    editText.setHint(getString(R.string.password));
                    // Masks the typed password on screen; the unmasked text is still what getText
                    // returns.
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("location")) {
            // Latitude then longitude. The create handler does not require these, so either may be
            // left empty.
            for (int f=0; f<2;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.location_latitude));
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);

                }
                else if (f==1){
                    editText.setHint(getString(R.string.location_longitude));
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("phone")) {
            for (int f=0; f<1;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.phone_numb));
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);

                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("clipboard")) {
            // Looked up only for this type, right before the field that gets prefilled from it.
            clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            for (int f=0; f<1;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.clipboard));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

                //get string from clipboard
                ClipData clipData=clipboardManager.getPrimaryClip();
                if(clipData!=null){
                    // Only the first item of the clip is used; any others are ignored.
                    ClipData.Item item=clipData.getItemAt(0);
                    try {
                        // A clip item that carries no text (for example only a URI or intent)
                        // returns null from getText, so toString throws and the empty catch leaves
                        // the field blank.
                        String text=item.getText().toString();
                        if (text!=null){
                            editText.setText(text);
                        }
                    }catch (Exception e){

                    }
                }
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("contact")) {
            // Fields in order: name, phone, the your_detail field read as the email, address,
            // organisation. The vCard below emits them in a different order (FN, ORG, TEL, EMAIL,
            // ADR).
            for (int f=0; f<5;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.name));

                }
                else if (f==1){
                    editText.setHint(getString(R.string.phone_numb));
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                else if (f==2){
                    editText.setHint(getString(R.string.your_detail));
                }
                else if (f==3){
                    editText.setHint(getString(R.string.address));
                }
                else if (f==4){
                    editText.setHint(getString(R.string.orgainzation));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("fb") || createQRModel.create_type.equalsIgnoreCase("insta") || createQRModel.create_type.equalsIgnoreCase("twitter") || createQRModel.create_type.equalsIgnoreCase("youtube") || createQRModel.create_type.equalsIgnoreCase("playstore")) {
            for (int f=0; f<1;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.type_url));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("calender")) {
            // Name, location and description; the start and end times come from the picker and
            // Paper, not from these fields.
            for (int f=0; f<3;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.name));
                }
                else if (f==1){
                    editText.setHint(getString(R.string.location));
                }
                else if (f==2){
                    editText.setHint(getString(R.string.description));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        else if (createQRModel.create_type.equalsIgnoreCase("whatsapp")) {
            for (int f=0; f<1;f++) {
                EditText editText = new EditText(this);
                allEds.add(editText);
                editText.setBackgroundResource(R.drawable.ed_lay);
                if(f==0){
                    editText.setHint(getString(R.string.name_number));
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                editText.setLayoutParams(params);
                editText.setPadding(40,0,20,20);
                editText.setMaxLines(1);
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                dyanmic_layout.addView(editText);
            }
        }
        // Must run after the branches above so the array has one slot per field; a type with no
        // branch gives a zero-length array.
        strings=new String[allEds.size()];
        create_btn.setOnClickListener(v -> {
            Bundle params = new Bundle();
            params.putString("proceed_btn_click", "true");
            mFirebaseAnalytics.logEvent("proceed_btn_click", params);
            // Becomes true when at least one field is empty, and also fills strings for the
            // non-empty ones.
            Boolean is=false;
            for (int f=0;f<allEds.size();f++){
                if (!allEds.get(f).getText().toString().isEmpty()){
                    strings[f]=allEds.get(f).getText().toString();

                }else {
                    is=true;
                }
            }
            // For location and contact an empty field falls through, and their payload branches
            // handle blanks themselves; every other type stops here with a toast.
            if (is){
                //we are not apply any condition on location and contact
                if (!createQRModel.create_type.equalsIgnoreCase("location") && !createQRModel.create_type.equalsIgnoreCase("contact")){
                    Toast.makeText(QRActivity.this, getString(R.string.all_field_req), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            //validation
            String email=allEds.get(0).getText().toString();
            if (createQRModel.create_type.equalsIgnoreCase("email")){
                if (!email.trim().matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")){
                    Toast.makeText(QRActivity.this, getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (createQRModel.create_type.equalsIgnoreCase("fb") || createQRModel.create_type.equalsIgnoreCase("insta") || createQRModel.create_type.equalsIgnoreCase("twitter") ||
            createQRModel.create_type.equalsIgnoreCase("youtube") || createQRModel.create_type.equalsIgnoreCase("playstore")){
                if (!(URLUtil.isHttpUrl(email) || URLUtil.isHttpsUrl(email))){
                    Toast.makeText(QRActivity.this, getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
                    return;
                }
            }


            //all ok then check for lat long and create qr code
            String qrCodeData="";
            if (createQRModel.create_type.equalsIgnoreCase("url")){
                // The url type is passed through as typed; only the non-empty check above applies
                // to it.
                qrCodeData=allEds.get(0).getText().toString();
            }
            else if (createQRModel.create_type.equalsIgnoreCase("sms")){
                String ph=allEds.get(0).getText().toString();
                String mes=allEds.get(1).getText().toString();
                // Number and message joined with colons, so "12345" and "Hi" give
                // "SMSTO:12345:Hi".
                qrCodeData="SMSTO:"+ph+":"+mes;
            }
            else if (createQRModel.create_type.equalsIgnoreCase("location")){

                String lat=allEds.get(0).getText().toString();
                String lon=allEds.get(1).getText().toString();
                // Both coordinates typed: "51.5" and "-0.12" give "geo:51.5,-0.12". If either is
                // blank, the stored value below is used instead of mixing typed and stored parts.
                if (!lat.isEmpty() && !lon.isEmpty()){
                    //both ok
                    String locationUri = "geo:" + lat + "," + lon;

                    qrCodeData=locationUri;
                }else {
                    // The stored value gets the same geo: prefix as the branch above.
                    qrCodeData="geo:"+Paper.book().read("current_lat_lon","1.00,1.00");
                }
            }
            else if (createQRModel.create_type.equalsIgnoreCase("phone")){
                String ph=allEds.get(0).getText().toString();
                // Prefixes the typed number, so "12345" gives "TEL:12345".
                qrCodeData="TEL:"+ph;
            }
            else if (createQRModel.create_type.equalsIgnoreCase("wifi")){
                //T means type
                String name=allEds.get(0).getText().toString().replaceAll("([\\\\;,:\"])", "\\\\$1");
                // The type text goes into T without the escaping applied to S and P.
                String type=allEds.get(1).getText().toString();
                String pass=allEds.get(2).getText().toString().replaceAll("([\\\\;,:\"])", "\\\\$1");
                // Produces the WIFI payload, for example "WIFI:T:WPA;S:Home;P:se\;cret;;". Field 1
                // supplies T and field 0 supplies S. A backslash escapes \ ; , : and " in S and P.
                qrCodeData="WIFI:T:"+type+";S:"+name+";P:"+pass+";;";
            }
            else if (createQRModel.create_type.equalsIgnoreCase("email")){
                String email_=allEds.get(0).getText().toString();
                String subj=allEds.get(1).getText().toString();
                String body=allEds.get(2).getText().toString();
                qrCodeData="MATMSG:TO:"+email_+";SUB:"+subj+";BODY:"+body+";;";
            }
            else if (createQRModel.create_type.equalsIgnoreCase("contact")){

                String name0=allEds.get(0).getText().toString();
                String ph=allEds.get(1).getText().toString();
                String email0=allEds.get(2).getText().toString();
                String add=allEds.get(3).getText().toString();
                String orgz=allEds.get(4).getText().toString();

                // Lines are separated by a bare newline, and a blank field (allowed for contact)
                // still emits its line with an empty value, for example "ORG:".
                qrCodeData= "BEGIN:VCARD\nVERSION:3.0\nFN:"+name0+"\nORG:"+orgz+"\nTEL:"+ph+"\nEMAIL:"+email0+"\nADR:"+add+"\nEND:VCARD";
            }
            else if (createQRModel.create_type.equalsIgnoreCase("clipboard")){
                    // Sends whatever the field holds when the button is pressed, including any
                    // edits made after the clipboard prefill.
                    qrCodeData=allEds.get(0).getText().toString();

            }
            else if (createQRModel.create_type.equalsIgnoreCase("fb") || createQRModel.create_type.equalsIgnoreCase("insta") || createQRModel.create_type.equalsIgnoreCase("twitter") ||
                    createQRModel.create_type.equalsIgnoreCase("youtube") || createQRModel.create_type.equalsIgnoreCase("playstore")){

                    qrCodeData=allEds.get(0).getText().toString();

            }
            else if (createQRModel.create_type.equalsIgnoreCase("calender")){
                String name0=allEds.get(0).getText().toString();
                String loc=allEds.get(1).getText().toString();
                String desc=allEds.get(2).getText().toString();

                // The start and end dates are the ones the date picker stored. With nothing
                // stored under these keys, DTSTART and DTEND are empty.
                String sttDat=Paper.book().read("calender_start_date","");
                String enDat=Paper.book().read("calender_end_date","");

                // One property per line in the order SUMMARY, DESCRIPTION, LOCATION, DTSTART,
                // DTEND between BEGIN and END, using the stamps in the picker's compact format.
                qrCodeData= "BEGIN:VEVENT\n" +
                        "SUMMARY:"+name0+"\n" +
                        "DESCRIPTION:"+desc+"\n" +
                        "LOCATION:"+loc+"\n" +
                        "DTSTART:"+sttDat+"\n" +
                        "DTEND:"+enDat+"\n" +
                        "END:VEVENT";
            }
            else if (createQRModel.create_type.equalsIgnoreCase("text")){

                String txt=allEds.get(0).getText().toString();

                // Plain text is encoded as typed with no prefix.
                qrCodeData=txt;
            }
            else if (createQRModel.create_type.equalsIgnoreCase("whatsapp")){

                String txt=allEds.get(0).getText().toString();

                // Only the number follows SMSTO:, with no message part, so "12345" gives
                // "SMSTO:12345".
                qrCodeData="SMSTO:"+txt;
            }
            // Shown before the work starts, so the toast appears while the code is still being
            // generated.
            Toast.makeText(this, getString(R.string.qr_generate), Toast.LENGTH_SHORT).show();
            // Passes the activity and the finished payload to a GenerateQRRunnable on a new
            // thread, keeping that work off the UI thread; pressing the button again starts
            // another thread.
            new Thread(new GenerateQRRunnable(this, qrCodeData)).start();

        });
    }
}
