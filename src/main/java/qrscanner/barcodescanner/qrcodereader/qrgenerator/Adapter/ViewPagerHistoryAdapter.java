/*
 * Supplies a ViewPager2 with two history pages, building a new fragment whenever the state-saving
 * base class asks for a position, so createFragment and getItemCount must agree on the page count.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History.CreatedHistoryFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History.ScannedHistoryFragment;

public class ViewPagerHistoryAdapter extends FragmentStateAdapter {

    public ViewPagerHistoryAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Position 0 gives the scanned-history page and 1 the created-history page; the pager only
        // requests positions below getItemCount.
        switch (position) {
            case 0:
                return new ScannedHistoryFragment();
            case 1:
                return new CreatedHistoryFragment();

        }
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
