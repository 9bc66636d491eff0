/*
 * Edits and shows the user's own contact QR. onCreateView fills the five fields from the stored
 * data_String_profile array and wires the create button to createProfile. createProfile trims the
 * fields and requires a name. It then builds a vCard string, draws it through ZXing into a bitmap,
 * and writes the PNG bytes, the field array and edit_profile = false to Paper before opening
 * MyprofileActivity. onViewCreated reads the same keys, so after a save the tab goes straight to
 * MyprofileActivity while edit_profile stays false.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Profile.MyprofileActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Profile tab: a contact form whose QR goes to MyprofileActivity through "code_img_profile" (PNG
 * bytes) and "data_String_profile". With "edit_profile" false and a stored profile, the tab shows
 * that profile instead.
 */
public class MyProfileFragment extends Fragment {
    public View view;
    public EditText[] fields;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // The order is the order of data_String_profile: name, phone, email, address, organization.
        fields = new EditText[]{view.findViewById(R.id.name_edit), view.findViewById(R.id.phone_edit),
                view.findViewById(R.id.email_edit), view.findViewById(R.id.address_edit), view.findViewById(R.id.org_edit)};
        // A stored array shorter than the fields fills only its first entries. Null entries, which
        // come from fields that were empty at save time, go to setText(null), which leaves the
        // field empty.
        String[] strings = Paper.book().read("data_String_profile", null);
        if (strings != null) {
            // Both bounds are checked, so an array of any length neither throws nor leaves an
            // index unread within range.
            for (int f = 0; f < fields.length && f < strings.length; f++) {
                fields[f].setText(strings[f]);
            }
        }
        view.findViewById(R.id.create_btn).setOnClickListener(v -> createProfile());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // edit_profile defaults to true, so with no stored flag the form stays on screen. The
        // redirect needs both a false flag and stored image bytes.
        if (!Paper.book().read("edit_profile", true) && Paper.book().read("code_img_profile", null) != null) {
            startActivity(new Intent(getActivity(), MyprofileActivity.class));
        }
    }

    /**
     * Reads the form and refuses an empty name with a toast. Otherwise it encodes the profile,
     * stores it and opens MyprofileActivity. A WriterException is only logged, so in that case
     * nothing is stored and the screen stays.
     */
    public void createProfile() {
        // Empty fields are stored as null, which MyprofileActivity skips.
        String[] parts = new String[fields.length];
        String[] strings = new String[fields.length];
        for (int f = 0; f < fields.length; f++) {
            parts[f] = fields[f].getText().toString().trim();
            strings[f] = parts[f].isEmpty() ? null : parts[f];
        }
        // Only the name is required. For example, a form holding only a phone number shows the
        // toast and stores nothing.
        if (parts[0].isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show();
            return;
        }
        // The same vCard form as the contact QR; empty parts stay empty.
        String qrCodeData = "BEGIN:VCARD\nVERSION:3.0\nFN:" + parts[0] + "\nORG:" + parts[4] + "\nTEL:" + parts[1]
                + "\nEMAIL:" + parts[2] + "\nADR:" + parts[3] + "\nEND:VCARD";
        // UTF-8 lets non-Latin text be encoded. A margin of 1 narrows the quiet zone from the QR
        // default of 4 modules.
        EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix is at least 260 by 260. Its own width and height are read back so the
            // bitmap matches it exactly.
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrCodeData, BarcodeFormat.QR_CODE, 260, 260, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 has no alpha channel, which is enough for pure black and white and takes
            // half the memory of ARGB_8888.
            Bitmap qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set modules become black pixels and all others white.
                    qrImage.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value is ignored and the code stays sharp.
            qrImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // All three writes happen before startActivity, so MyprofileActivity and later
            // onViewCreated calls find the new profile. The false flag makes the next visit to
            // this tab redirect.
            Paper.book().write("code_img_profile", byteArrayOutputStream.toByteArray());
            Paper.book().write("data_String_profile", strings);
            Paper.book().write("edit_profile", false);
            startActivity(new Intent(getActivity(), MyprofileActivity.class));
        } catch (WriterException e) {
            // Encoding failed: nothing is written and no screen opens.
            e.printStackTrace();
        }
    }
}
