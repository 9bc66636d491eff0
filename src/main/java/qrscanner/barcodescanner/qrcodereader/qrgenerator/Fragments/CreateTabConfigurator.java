/*
 * Names the two tabs of the create screen from string resources: position 0 is the QR code tab and
 * position 1 the barcode tab. Any other position is left without text.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public final class CreateTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final CreateFragment fragment;


    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // getString goes through the fragment, so it needs the fragment to be attached when tabs
        // are set up.
        if (position == 0) {
            tab.setText(this.fragment.getString(R.string.qr_code));
        }
        if (position == 1) {
            tab.setText(this.fragment.getString(R.string.barcode));
        }
    }

    public CreateTabConfigurator(CreateFragment createFragment) {
        this.fragment = createFragment;
    }
}
