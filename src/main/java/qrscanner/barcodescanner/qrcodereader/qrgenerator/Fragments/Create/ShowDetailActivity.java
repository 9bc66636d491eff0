package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iab.omid.library.mmadbridge.d.a;

import io.paperdb.Paper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Shows a generated code with its decoded text and type label. Its inputs come from the Paper keys
 * "createQRModel", "type", "code_img", "data_String" and "validate_type".
 */
public class ShowDetailActivity extends AppCompatActivity {

    public ArrayList<CreatedModel> createdModelArrayList;
    public TextView save_btn,type_text,scan_text,current_time,share_img,text1;
    public ImageView qr_img,type_img;
    public CreateQRModel createQRModel;
    public Bitmap qrImage;
    public String strings[];
    public String validate_type;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);

        findViewById(R.id.back_btn).setOnClickListener(v->{

            onBackPressed();

        });
        findViewById(R.id.home_btn).setOnClickListener(v->{

            Intent intent = new Intent(this, DashBoardActivity.class);
            a.showInterstitialAdOnNextActivity(this);
            // If DashBoardActivity is already in the back stack, the activities above it are
            // finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });


        // Uses a 12-hour clock with an AM/PM marker. This displayed text is what savedata() stores
        // as the entry's time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy  hh:mm a");
        String currentDateandTime = sdf.format(new Date());
        current_time=findViewById(R.id.currentTime);
        current_time.setText(currentDateandTime);

        // Without a model the screen stops here. The time and the back and home buttons still
        // work, but no other view is filled or wired.
        createQRModel = Paper.book().read("createQRModel",null);

        if(createQRModel==null){
            return;
        }
        type_text=findViewById(R.id.type_text);
        type_img=findViewById(R.id.type_img);
        scan_text=findViewById(R.id.scan_text);
        qr_img = (ImageView) findViewById(R.id.qr_img);
        share_img = (TextView) findViewById(R.id.share_text);
        save_btn = (TextView) findViewById(R.id.save_btn);
        text1 = (TextView) findViewById(R.id.texxt);

        // A missing key counts as "qr". Any other value (compared case-insensitively) gets the
        // barcode heading.
        String type=Paper.book().read("type", "qr");

        if(type.equalsIgnoreCase("qr")) {

            text1.setText(getString(R.string.scanned_qr));
        }
        else{

            text1.setText(getString(R.string.scanned_bar));
        }
        qrImage = Paper.book().read("code_img",null);

        qr_img.setImageBitmap(qrImage);

        share_img.setOnClickListener(v -> {

            ShareAdd.saveBitmap(this,qrImage);

        });

        createdModelArrayList =new ArrayList<>();

        // Premium users only get the image saved. Everyone else goes through savedata(), which
        // also records the entry in the "List2" history.
        save_btn.setOnClickListener(v -> {

            SharedPreferences pref1 = this.getSharedPreferences("Login_Credentials", MODE_PRIVATE);

           boolean is_preminum = pref1.getBoolean("premium_user",false);


            if(is_preminum){

                ShareAdd.saveBitmap(this,qrImage);
                Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();

            }else{
                savedata();
            }

        });


        strings =  Paper.book().read("data_String",null);


        if (strings != null) {

            StringBuilder text = new StringBuilder();
            // Null entries are skipped, and each remaining one gets its own line. Wi-Fi data is
            // left out here and laid out separately below.
            for (String str : strings)
            {
                if (str != null) {

                    if (!createQRModel.create_type.equalsIgnoreCase("wifi")) {

                        text.append(str).append("\n");
                        scan_text.setText(text.toString());

                    }

                }

            }
            // The first two entries are added only when there are more than two entries. The third
            // is read in every case.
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

                // One asterisk per character, so a 6-character value shows as "******".
                for (int i = 0; i < strings[2].length(); i++) {

                    text3.append("*");

                }

                text2.append(text3).append("\n");
                scan_text.setText(text2.toString());
            }

        }

        // This runs before the type branches below, so a matching create_type overwrites the
        // barcode label and icon.
        validate_type = Paper.book().read("validate_type","");
        if(validate_type.equals("barcode")){
            type_img.setImageResource(R.drawable.barcode_g);
            type_text.setText(getString(R.string.merchant_account));

        }

        // Comparisons ignore case. A type not listed keeps the layout's default label and icon, or
        // the barcode ones set above.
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

    /**
     * Saves the image, then adds this code to the JSON list under "List2" unless an entry with the
     * same first data string is already there. strings must be non-null here.
     */
    private void savedata() {

        ShareAdd.saveBitmap(this,qrImage);

        SharedPreferences pref1 = this.getSharedPreferences("Login_Credentials", MODE_PRIVATE);

        Gson gson = new Gson();
        // Gson returns null for the empty default, and the else branch below replaces that with a
        // new list.
        String json1 = pref1.getString("List2", "");
        Type type1 = new TypeToken<List<CreatedModel>>() {}.getType();
        createdModelArrayList =gson.fromJson(json1,type1);

        int index=-1;

        if(createdModelArrayList!=null) {
            for (int i = 0; i < createdModelArrayList.size(); i++) {

                // Entries are matched only on autoString against strings[0]. No other field is
                // compared.
                if (createdModelArrayList.get(i).autoString.equals(strings[0])) {

                    index = i;
                    break;

                }

            }
        }
        else{

            createdModelArrayList=new ArrayList<>();

        }

        // A duplicate writes the list back unchanged and still opens SavedActivity.
        if(index!=-1){


            Gson gson1 = new Gson();
            String json2 = gson1.toJson(createdModelArrayList);
            SharedPreferences.Editor editor1 = pref1.edit();
            editor1.putString("List2", json2);
            editor1.apply();
            startActivity(new Intent (ShowDetailActivity.this,SavedActivity.class));
            Toast.makeText(this, "Already Saved", Toast.LENGTH_SHORT).show();

        }else{

            // The label, time and text stored are the ones currently shown on screen, not the raw
            // inputs.
            CreatedModel grpModel2 = new CreatedModel(qr_img, scan_text.getText().toString(), current_time.getText().toString(),type_text.getText().toString(), strings[0],type_img);

            createdModelArrayList.add(grpModel2);

            Gson gson1 = new Gson();
            String json2 = gson1.toJson(createdModelArrayList);
            SharedPreferences.Editor editor1 = pref1.edit();
            editor1.putString("List2", json2);
            editor1.apply();

            startActivity(new Intent (ShowDetailActivity.this,SavedActivity.class));

            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();

        }

    }


    @Override
    public void onBackPressed() {

        a.showInterstitialAdOnNextActivity(ShowDetailActivity.this);
        super.onBackPressed();

    }
}
