/*
 * Checks that each of the two slider fragments puts exactly one NativeAdView into its
 * fl_adplaceholder3 frame, and that the frame is visible on screen.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class Slider1FragmentTest {

    @Test
    public void slidesShowNativeAdViewInPlaceholder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment slide : new Fragment[]{new Slider1Fragment(), new Slider2Fragment()}) {
            // commitNow runs the replace synchronously, so requireView works on the next line.
            // Each slide replaces the previous one in the same container.
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, slide).commitNow();
            FrameLayout placeholder = slide.requireView().findViewById(R.id.fl_adplaceholder3);
            assertEquals(1, placeholder.getChildCount());
            assertTrue(placeholder.getChildAt(0) instanceof NativeAdView);
            // isShown also requires every ancestor to be visible, not only the placeholder.
            assertTrue(placeholder.isShown());
        }
    }
}
