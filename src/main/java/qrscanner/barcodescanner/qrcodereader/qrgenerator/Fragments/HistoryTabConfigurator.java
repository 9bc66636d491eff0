package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Supplies the tab titles for HistoryFragment's tab layout. Positions other than 0 and 1 get no
 * text.
 */
public final class HistoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HistoryFragment fragment;


    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText(this.fragment.getString(2131820963));
        }
        if (position == 1) {
            tab.setText(this.fragment.getString(2131820713));
        }
    }

    public HistoryTabConfigurator(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }
}
