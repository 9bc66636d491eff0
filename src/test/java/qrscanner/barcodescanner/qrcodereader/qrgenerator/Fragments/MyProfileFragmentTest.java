/*
 * Tests the Profile tab. MyProfileFragment's fields build a vCard QR, which is stored in Paper as
 * PNG bytes under "code_img_profile" and as field strings under "data_String_profile".
 * MyprofileActivity then shows, shares and saves that code. Once a profile is stored, opening the
 * tab starts MyprofileActivity at once. Its Edit button finishes that activity, and the next
 * opening of the tab shows the form again, filled with the stored values.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create.Codes;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Profile.MyprofileActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class MyProfileFragmentTest {
    /**
     * Name, phone and e-mail only, so ORG and ADR stay empty in the vCard.
     */
    private static final String VCARD = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nORG:\nTEL:555\nEMAIL:a@b.co\nADR:\nEND:VCARD";

    @Before
    public void freshState() throws Exception {
        Codes.freshState();
    }

    /** Profile tab -> form -> profile QR on MyprofileActivity -> Save (refused while Pictures can't be written) writes a JPEG and returns Home. */
    @Test
    public void createAndSaveProfileFromProfileTab() throws Exception {
        MainActivity main = Codes.openTab("profile");
        MyProfileFragment form = profileTab(main);
        // Fields 0 to 2 are name, phone and e-mail, which become FN, TEL and EMAIL.
        form.fields[0].setText("Ann");
        form.fields[1].setText("555");
        form.fields[2].setText("a@b.co");
        form.view.findViewById(R.id.create_btn).performClick();

        byte[] png = Paper.book().read("code_img_profile");
        assertEquals(VCARD, Codes.decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
        // The unfilled fields 3 and 4 are stored as null, not as empty strings.
        assertArrayEquals(new String[]{"Ann", "555", "a@b.co", null, null}, Paper.book().read("data_String_profile"));
        // The profile screen is built from the intent the fragment started.
        MyprofileActivity profile = Robolectric.buildActivity(MyprofileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Ann\n555\na@b.co\n", profile.scan_text.getText().toString());
        // With Pictures blocked the save toasts not_saved and starts nothing; once the blocker is
        // deleted it writes a JPEG and returns Home.
        File blocked = Codes.blockPictures();
        profile.save_btn.performClick();
        assertEquals(profile.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());
        blocked.delete();
        profile.save_btn.performClick();
        assertEquals(VCARD, Codes.savedCode(".jpg"));
        Codes.assertHome(shadowOf(profile).getNextStartedActivity());
    }

    /** No name is refused; a stored profile opens in place of the form until Edit; Share offers the image. */
    @Test
    public void formOrStoredProfileAndShare() throws Exception {
        MainActivity main = Codes.openTab("profile");
        MyProfileFragment form = profileTab(main);
        form.fields[1].setText("555");
        // Without a name the form is refused with please_enter_text and nothing is stored.
        form.createProfile();
        assertEquals(main.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        assertNull(Paper.book().read("code_img_profile"));
        form.fields[0].setText("Bob");
        form.createProfile();
        // Taking the pending start off the queue means the next read sees only what the newly
        // opened tab starts.
        shadowOf(main).getNextStartedActivity();

        // A stored profile makes the tab start MyprofileActivity straight away instead of showing
        // the form.
        Intent shown = shadowOf(Codes.openTab("profile")).getNextStartedActivity();
        assertEquals(MyprofileActivity.class.getName(), shown.getComponent().getClassName());
        MyprofileActivity profile = Robolectric.buildActivity(MyprofileActivity.class, shown).setup().get();
        profile.share_img.performClick();
        // Only name and phone were given, so EMAIL is empty in the shared code.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:Bob\nORG:\nTEL:555\nEMAIL:\nADR:\nEND:VCARD", Codes.sharedCode(profile));
        profile.edit_btn.performClick();
        assertTrue(profile.isFinishing());

        MainActivity edit = Codes.openTab("profile");
        // After Edit the tab starts nothing and shows the form, filled from the stored strings.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("Bob", profileTab(edit).fields[0].getText().toString());
        assertEquals("555", profileTab(edit).fields[1].getText().toString());
    }

    private static MyProfileFragment profileTab(MainActivity main) {
        // The profile tab is the fragment in frame_container, not a pager page.
        return (MyProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
