/*
 * Shows one created QR code in detail and lets the user share or save its image. onCreate reads
 * the index under "created_pos" and the list under "created_list" from the Paper store. It takes
 * that entry's CreateQRModel, decodes the entry's qr_image bytes into the qrImage bitmap, and uses
 * create_type to pick the label and icon. Both button handlers work on that one bitmap: sharing
 * writes it as a PNG into the cache and hands it out through a FileProvider URI, while saving
 * writes a JPEG into the shared Pictures folder.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class HistoryDetailActivity extends AppCompatActivity {
    public TextView type_text, scan_text, current_time, share_img, save_btn;
    public CreateQRModel createQRModel;
    public ImageView type_img, qr_img;
    public ArrayList<CreatedModel> createdModelArrayList;
    /**
     * Index of the entry to show, read from the store in onCreate. It must be a valid position in
     * the stored list, since get(pos) is called with it directly.
     */
    public int pos = 0;
    /**
     * Decoded once in onCreate and reused by both share and save, so neither handler decodes the
     * bytes again.
     */
    public Bitmap qrImage;


    @Override
    public void onBackPressed() {
        PhUtils.showInterstitialAdOnNextActivity(HistoryDetailActivity.this);
        super.onBackPressed();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_history_detail);

         findViewById(R.id.back_btn).setOnClickListener(view -> {
            PhUtils.showInterstitialAdOnNextActivity(this);
            onBackPressed();
        });


        // Shows the moment this screen opens, not a time stored with the entry. hh is the 12-hour
        // field, so 14:07:09 prints as 02:07:09.
        String currentDateandTime = new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss").format(new Date());
        current_time = findViewById(R.id.current_time);
        current_time.setText(currentDateandTime);

        // Defaults to 0 when no position was stored, so the first entry of the list is shown.
        pos = Paper.book().read("created_pos", 0);
        createdModelArrayList = Paper.book().read("created_list", null);
        if (createdModelArrayList != null && createdModelArrayList.size() > 0) {
            createQRModel = createdModelArrayList.get(pos).createQRModel;
        }
        // Setup stops here when there is no stored list, the list is empty, or the entry has no
        // CreateQRModel. Only the back button and the time are then wired; share and save get no
        // click handlers and the other views keep their layout defaults.
        if (createQRModel == null) return;

        type_text = findViewById(R.id.type_text);
        type_img = findViewById(R.id.type_img);
        scan_text = findViewById(R.id.scan_text);
        qr_img = findViewById(R.id.qr_img);
        share_img = findViewById(R.id.share_img);
        save_btn = findViewById(R.id.save_btn);

        // Expects the entry to carry non-null qr_image bytes. decodeByteArray returns null for
        // bytes that are not a decodable image, and the ImageView then shows nothing.
        qrImage = BitmapFactory.decodeByteArray(createdModelArrayList.get(pos).qr_image, 0, createdModelArrayList.get(pos).qr_image.length);
        qr_img.setImageBitmap(qrImage);

        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Writes into the images subfolder of the app cache. The URI below is built
                    // for that same folder and file name, so the two paths must stay in step.
                    File cachePath = new File(HistoryDetailActivity.this.getApplicationContext().getCacheDir(), "images");
                    cachePath.mkdirs(); // don't forget to make the directory
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                    // PNG is lossless and ignores the quality argument, so the shared file carries
                    // the code exactly as decoded.
                    qrImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                } catch (IOException e) {
                    // Nothing is shared when the image can't be written.
                    e.printStackTrace();
                    return;
                }

                File imagePath = new File(getApplicationContext().getCacheDir(), "images");
                File newFile = new File(imagePath, "image.png");
                // The authority is the package name plus ".fileprovider" and must match a provider
                // the app declares. getUriForFile throws IllegalArgumentException if the file lies
                // outside that provider's configured paths.
                Uri contentUri = FileProvider.getUriForFile(HistoryDetailActivity.this, "qrscanner.barcodescanner.qrcodereader.qrgenerator" + ".fileprovider", newFile);

                if (contentUri != null) {
                    PhUtils.ignoreNextAppStart();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temporary permission for receiving app to read this file
                    shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
                }
            }
        });

        // Saves the QR image into the public pictures folder
        save_btn.setOnClickListener(view -> {
            // HH gives a 24-hour clock and the stamp runs to the second, so a save at 14:07:09
            // ends in _14_07_09.jpg. Two saves within the same second map to one name, and the
            // delete below lets the second save replace the first.
            String timeStamp = new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date());
            // getExternalStoragePublicDirectory is deprecated from API 29, and writes there depend
            // on storage permission and the platform's scoped storage rules. Any failure shows up
            // in the catch below as the not_saved toast.
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File myDir = new File(root + "/QR Code Scanner");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            File file = new File(myDir, "QR_Scanner_" + timeStamp + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                qrImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                Toast.makeText(HistoryDetailActivity.this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(HistoryDetailActivity.this, getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
            }
        });

        scan_text.setText(createdModelArrayList.get(pos).string_data);
        // create_type is matched case-insensitively against fixed keys, so stored values must use
        // these spellings, including "calender". A null create_type would throw here.
        if (createQRModel.create_type.equalsIgnoreCase("sms")) {
            type_img.setImageResource(R.drawable.icon_sms_qr_create);
            type_text.setText(getString(R.string.sms));
        } else if (createQRModel.create_type.equalsIgnoreCase("email")) {
            type_img.setImageResource(R.drawable.icon_paper_qr_create);
            type_text.setText(getString(R.string.email));
        } else if (createQRModel.create_type.equalsIgnoreCase("location")) {
            type_text.setText(getString(R.string.location));
            type_img.setImageResource(R.drawable.icon_location_qr_create);
        } else if (createQRModel.create_type.equalsIgnoreCase("contact")) {
            type_text.setText(getString(R.string.contact));
            type_img.setImageResource(R.drawable.icon_contact_qr_create);
        } else if (createQRModel.create_type.equalsIgnoreCase("phone")) {
            type_text.setText(getString(R.string.phone));
            type_img.setImageResource(R.drawable.icon_phone_qr_create);
        } else if (createQRModel.create_type.equalsIgnoreCase("url")) {
            type_text.setText(getString(R.string.url));
            type_img.setImageResource(R.drawable.icon_url_qr_create);
        } else if (createQRModel.create_type.equalsIgnoreCase("wifi")) {
            type_text.setText(getString(R.string.wifi));
            type_img.setImageResource(R.drawable.icon_wifi_qr_create);
        } else if (createQRModel.create_type.equalsIgnoreCase("text")) {
            type_text.setText(getString(R.string.text));
            type_img.setImageResource(R.drawable.icon_text_qr_create);
        } else if (createQRModel.create_type.equalsIgnoreCase("calender")) {
            type_text.setText(getString(R.string.calender));
            type_img.setImageResource(R.drawable.icon_calendar_qr__create);
        } else if (createQRModel.create_type.equalsIgnoreCase("clipboard")) {
            type_text.setText(getString(R.string.clipboard));
            type_img.setImageResource(R.drawable.icon_copy);
        } else if (createQRModel.create_type.equalsIgnoreCase("insta")) {
            type_text.setText(getString(R.string.insta_profile));
            type_img.setImageResource(R.drawable.icon_insta);
        } else if (createQRModel.create_type.equalsIgnoreCase("fb")) {
            type_text.setText(getString(R.string.fb_profile));
            type_img.setImageResource(R.drawable.icon_fb);
        } else if (createQRModel.create_type.equalsIgnoreCase("twitter")) {
            type_text.setText(getString(R.string.twitter_profile));
            type_img.setImageResource(R.drawable.twiter_social_profile);
        } else if (createQRModel.create_type.equalsIgnoreCase("whatsapp")) {
            type_text.setText(getString(R.string.whatsapp_profile));
            type_img.setImageResource(R.drawable.whatsapp_social_profile);
        } else if (createQRModel.create_type.equalsIgnoreCase("youtube")) {
            type_text.setText(getString(R.string.youtube_profile));
            type_img.setImageResource(R.drawable.youtube_social_profile);
        } else if (createQRModel.create_type.equalsIgnoreCase("playstore")) {
            type_text.setText(getString(R.string.playstore_profile));
            type_img.setImageResource(R.drawable.playstore_social_profile);
        } else {
            // Any type not in the chain above falls back to the app logo and uses the model's own
            // qr_heading as its label.
            type_img.setImageResource(R.drawable.ic_logo);
            type_text.setText(createQRModel.qr_heading);
        }
    }
}
