package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Supplies the tab titles for CreateFragment's tab layout. Positions other than 0 and 1 get no
 * text.
 */
public final class CreateTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final CreateFragment fragment;


    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(this.fragment.getString(2131820942));
        }
        if (position == 1) {
            tab.setText(this.fragment.getString(2131820647));
        }
    }

    public CreateTabConfigurator(CreateFragment createFragment) {
        this.fragment = createFragment;
    }
}
