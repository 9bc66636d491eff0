/*
 * Fills the detail screen in onCreate in a fixed order. The current time is stamped first. The
 * stored model then decides whether anything else is filled in. After that come the code image and
 * the data lines, and last the type icon and label. Back, home, share and save clicks are handled
 * by separate listener classes, each given this activity. The home button and the system back key
 * both call PhUtils.showInterstitialAdOnNextActivity before delegating or going back, while the
 * back button's listener is attached without it.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Shows a generated code with its decoded text and type label. Its inputs come from the Paper keys
 * "createQRModel", "code_img", "data_String" and "validate_type".
 */
public class ShowDetailActivity extends AppCompatActivity {

    public ArrayList<CreatedModel> createdModelArrayList;
    public TextView save_btn,type_text,scan_text,current_time,share_img,text1;
    public ImageView qr_img,type_img;
    public CreateQRModel createQRModel;
    public Bitmap qrImage;
    /**
     * Lines read from the "data_String" key; for Wi-Fi codes the entry at index 2 is the one shown
     * masked.
     */
    public String strings[];
    public String validate_type;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);

        findViewById(R.id.back_btn).setOnClickListener(new ShowDetailBackClickListener(this));
        findViewById(R.id.home_btn).setOnClickListener(v->{

            PhUtils.showInterstitialAdOnNextActivity(this);
            new ShowDetailHomeClickListener(this).onClick(v);

        });


        // Uses a 12-hour clock with an AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
        // The pattern puts two spaces between date and time and uses the device's default locale
        // and time zone.
        String currentDateandTime = sdf.format(new Date());
        current_time=findViewById(R.id.currentTime);
        current_time.setText(currentDateandTime);

        createQRModel = Paper.book().read("createQRModel",null);

        // Without a model the method stops here. Only the time is shown, no other view is looked
        // up, and the share and save listeners are never attached.
        if(createQRModel==null){
            return;
        }
        type_text=findViewById(R.id.type_text);
        type_img=findViewById(R.id.type_img);
        scan_text=findViewById(R.id.scan_text);
        qr_img = findViewById(R.id.qr_img);
        share_img = findViewById(R.id.share_text);
        save_btn = findViewById(R.id.save_btn);
        text1 = findViewById(R.id.texxt);

        // Defaults to "qr" when the key is absent. Any other stored value, such as "barcode",
        // selects the scanned_bar text.
        String type=Paper.book().read("validate_type", "qr");

        if(type.equalsIgnoreCase("qr")) {

            text1.setText(getString(R.string.scanned_qr));
        }
        else{

            text1.setText(getString(R.string.scanned_bar));
        }
        qrImage = Paper.book().read("code_img",null);

        qr_img.setImageBitmap(qrImage);

        share_img.setOnClickListener(new ShowDetailShareClickListener(this));

        // Starts empty each time the screen is created, before the save listener is attached.
        createdModelArrayList =new ArrayList<>();

        save_btn.setOnClickListener(new ShowDetailSaveClickListener(this));


        strings =  Paper.book().read("data_String",null);


        // For non-Wi-Fi types, each non-null entry becomes one line and null entries are skipped.
        // For example, ["a", null, "b"] shows "a\nb\n". The text is reset on every pass, so the
        // last call leaves all lines. If every entry is null, scan_text keeps its layout text.
        if (strings != null) {

            StringBuilder text = new StringBuilder();
            for (String str : strings)
            {
                if (str != null) {

                    if (!createQRModel.create_type.equalsIgnoreCase("wifi")) {

                        text.append(str).append("\n");
                        scan_text.setText(text.toString());

                    }

                }

            }
            // Wi-Fi output is built separately: the first two entries are shown only when the
            // array has more than two elements.
            if (createQRModel.create_type.equalsIgnoreCase("wifi")) {

                StringBuilder text2 = new StringBuilder();

                if(strings.length>2){

                    text2.append(strings[0]).append("\n");

                }
                if(strings.length>2){

                    text2.append(strings[1]).append("\n");

                }


                // The Wi-Fi password is shown masked
                StringBuilder text3 = new StringBuilder();

                // One asterisk per character, so a password "abc1" appears as "****".
                for (int i = 0; i < strings[2].length(); i++) {

                    text3.append("*");

                }

                text2.append(text3).append("\n");
                scan_text.setText(text2.toString());
            }

        }

        // Read again with "" as default and compared case-sensitively, unlike the case-insensitive
        // check above. The barcode icon and label set here remain only if none of the create_type
        // branches below matches, because a matching branch overwrites both.
        validate_type = Paper.book().read("validate_type","");
        if(validate_type.equals("barcode")){
            type_img.setImageResource(R.drawable.barcode_g);
            type_text.setText(getString(R.string.merchant_account));

        }

        // The first matching type wins. If no type matches, the views keep their layout defaults
        // or the barcode values set above. "calender" uses the same spelling as the entry in
        // QRListFragment.
        if(createQRModel.create_type.equalsIgnoreCase("sms")){

            type_img.setImageResource(R.drawable.ic_message);
            type_text.setText(getString(R.string.messages));

        }else if(createQRModel.create_type.equalsIgnoreCase("email")){

            type_img.setImageResource(R.drawable.email_icon);
            type_text.setText(getString(R.string.email));

        }else if(createQRModel.create_type.equalsIgnoreCase("location")){

            type_text.setText(getString(R.string.location));
            type_img.setImageResource(R.drawable.location_icon);

        }else if(createQRModel.create_type.equalsIgnoreCase("contact")){

            type_text.setText(getString(R.string.contact));
            type_img.setImageResource(R.drawable.contact_icon);

        }else if(createQRModel.create_type.equalsIgnoreCase("phone")){

            type_text.setText(getString(R.string.phone));
            type_img.setImageResource(R.drawable.phone_call_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("url")){

            type_text.setText(getString(R.string.url));
            type_img.setImageResource(R.drawable.internet_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("wifi")){

            type_text.setText(getString(R.string.wi_fi));
            type_img.setImageResource(R.drawable.wifi_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("text")){

            type_text.setText(getString(R.string.text));
            type_img.setImageResource(R.drawable.text_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("calender")){

            type_text.setText(getString(R.string.calendar));
            type_img.setImageResource(R.drawable.calendar_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("clipboard")){

            type_text.setText(getString(R.string.clipboard));
            type_img.setImageResource(R.drawable.clip_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("insta")){

            type_text.setText(getString(R.string.instagram));
            type_img.setImageResource(R.drawable.insta_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("fb")){

            type_text.setText(getString(R.string.facebook));
            type_img.setImageResource(R.drawable.fb_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("twitter")){

            type_text.setText(getString(R.string.twitter));
            type_img.setImageResource(R.drawable.twitter_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("whatsapp")){

            type_text.setText(getString(R.string.what_s_app));
            type_img.setImageResource(R.drawable.whatsapp_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("youtube")){

            type_text.setText(getString(R.string.youtube));
            type_img.setImageResource(R.drawable.youtube_icon);
        }else if(createQRModel.create_type.equalsIgnoreCase("playstore")){

            type_text.setText(getString(R.string.play_store));
            type_img.setImageResource(R.drawable.playstore_icon);
        }
    }

    @Override
    public void onBackPressed() {

        // The ad hook runs before super.onBackPressed finishes the activity.
        PhUtils.showInterstitialAdOnNextActivity(ShowDetailActivity.this);
        super.onBackPressed();

    }
}
