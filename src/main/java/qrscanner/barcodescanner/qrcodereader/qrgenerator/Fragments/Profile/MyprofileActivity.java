/*
 * Shows the user's profile QR code with its text and offers edit, save and share. onCreate decodes
 * the image bytes stored under "code_img_profile" into bitmap and joins the strings under
 * "data_String_profile" into scan_text. Editing and saving both set the "edit_profile" flag in the
 * Paper store. Editing then closes this screen, while a successful save writes a JPEG to the
 * shared Pictures folder and returns to HomeActivity. Sharing writes the same bitmap as a PNG in
 * the cache and sends it through a FileProvider URI.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Profile;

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
import java.text.SimpleDateFormat;
import java.util.Date;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class MyprofileActivity extends AppCompatActivity {
    public ImageView qr_img, backbtn;
    public TextView scan_text, edit_btn, current_time, share_img, save_btn;
    public byte[] qr_image;
    public String[] strings;
    /**
     * Stays null when no image bytes were stored or they fail to decode. Save and share then hit a
     * NullPointerException in compress, which their catch blocks absorb.
     */
    public Bitmap bitmap = null;


    @Override
    public void onBackPressed() {
        PhUtils.showInterstitialAdOnNextActivity(MyprofileActivity.this);
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_profile_detail);

        qr_img = findViewById(R.id.qr_img);
        scan_text = findViewById(R.id.scan_text);
        backbtn = findViewById(R.id.back_btn);
        edit_btn = findViewById(R.id.edit_btn);
        TextView type_text = findViewById(R.id.type_text);
        share_img = findViewById(R.id.share_img);
        save_btn = findViewById(R.id.save_btn);
        current_time = findViewById(R.id.current_time);

        // Displays the time the screen opened, on a 12-hour clock with the am/pm marker from "a".
        String currentDateandTime = new SimpleDateFormat("dd-MM-yyyy  hh:mm a").format(new Date());
        current_time.setText(currentDateandTime);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the flag for whichever screen reads "edit_profile" next; finish() then
                // returns to the screen below.
                Paper.book().write("edit_profile", true);
                finish();
            }
        });



        qr_image = Paper.book().read("code_img_profile", null);

        if (qr_image != null) {
            bitmap = BitmapFactory.decodeByteArray(qr_image, 0, qr_image.length);
        }
        // Passing null clears the ImageView, so a missing image shows an empty frame rather than
        // failing.
        qr_img.setImageBitmap(bitmap);
        strings = Paper.book().read("data_String_profile", null);
        if (strings != null) {
            StringBuilder sb = new StringBuilder();
            // Null entries are skipped, and every kept entry gets its own trailing newline: {"x",
            // null, "y"} gives "x\ny\n". setText runs after each kept entry, so the last call
            // leaves the full joined text.
            for (String s : strings) {
                if (s != null) {
                    sb.append(s).append("\n");
                    scan_text.setText(sb.toString());
                }
            }
        }


        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhUtils.showHappyMomentOnNextActivity(MyprofileActivity.this);

                // The flag is set before the write is attempted, so it stays set even when saving
                // fails.
                Paper.book().write("edit_profile", true);
                String timeStamp = new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date());
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File myDir = new File(root + "/QR Code Scanner");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                // The 24-hour HH stamp runs to the second, so a save at 14:07:09 ends in
                // _14_07_09.jpg. The delete below only matters when a file from that same second
                // already exists.
                File file = new File(myDir, "QR_Scanner_" + timeStamp + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                // try-with-resources closes the stream whether compress succeeds or throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    // A failed write is told and the screen stays open.
                    e.printStackTrace();
                    Toast.makeText(MyprofileActivity.this, getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(MyprofileActivity.this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                // CLEAR_TOP closes every activity above an existing HomeActivity in the task
                // instead of stacking a new one.
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    File cachePath = new File(MyprofileActivity.this.getApplicationContext().getCacheDir(), "images");
                    cachePath.mkdirs(); // don't forget to make the directory
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
                    // PNG ignores the quality argument, as the format is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                } catch (Exception e) {
                    // Nothing is shared when the image can't be written.
                    e.printStackTrace();
                    return;
                }

                File imagePath = new File(MyprofileActivity.this.getApplicationContext().getCacheDir(), "images");
                File newFile = new File(imagePath, "image.png");
                // The authority must match the app's declared FileProvider, and the file must lie
                // in one of its configured paths, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(MyprofileActivity.this, "qrscanner.barcodescanner.qrcodereader.qrgenerator" + ".fileprovider", newFile);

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
    }


}
