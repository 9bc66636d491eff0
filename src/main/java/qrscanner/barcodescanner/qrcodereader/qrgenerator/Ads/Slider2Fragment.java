/*
 * Provides the second slider page. It inflates fragment_slider2 and fills its fl_adplaceholder3
 * frame with an ad_native_full NativeAdView. No ad content is requested or bound to that view in
 * this class.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAdView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class Slider2Fragment extends Fragment {
    public View view;
    public FrameLayout fl_adplaceholder3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_slider2, container, false);
        fl_adplaceholder3 = view.findViewById(R.id.fl_adplaceholder3);

        // The view is inflated without a parent, so it receives the frame's default layout
        // parameters when it is added below.
        NativeAdView nativeAdView =(NativeAdView) getLayoutInflater().inflate(R.layout.ad_native_full, null);
        // Clearing the frame first keeps a single native ad view inside it each time the view is
        // created.
        fl_adplaceholder3.removeAllViews();
        fl_adplaceholder3.addView(nativeAdView);
        return view;
    }
}
