/*
 * Names the two tabs of the history screen from string resources: position 0 is the scanned tab
 * and position 1 the created tab. Any other position is left without text.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public final class HistoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HistoryFragment fragment;


    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // getString goes through the fragment, so it needs the fragment to be attached when tabs
        // are set up.
        if (position == 0) {
            tab.setText(this.fragment.getString(R.string.scanned));
        }
        if (position == 1) {
            tab.setText(this.fragment.getString(R.string.created));
        }
    }

    public HistoryTabConfigurator(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }
}
