/*
 * Supplies a ViewPager2 with two creation pages, the QR list first and the barcode list second,
 * each fragment built anew when the state-saving base class requests that position.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create.BarcodeListFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create.QRListFragment;

public class ViewPagerTwoAdapter extends FragmentStateAdapter {

    public ViewPagerTwoAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Only 0 and 1 arrive here, since the pager never asks past getItemCount; adding a page
        // means updating both methods together.
        switch (position) {
            case 0:
                return new QRListFragment();
            case 1:
                return new BarcodeListFragment();

        }
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
