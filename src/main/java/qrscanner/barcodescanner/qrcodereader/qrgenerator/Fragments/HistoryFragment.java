/*
 * Builds the history screen: it inflates the layout, gives the ViewPager2 an adapter made from the
 * host activity, and links the TabLayout to the pager through a TabLayoutMediator whose tabs are
 * set up by HistoryTabConfigurator.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.ViewPagerHistoryAdapter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * History tab: the scanned and the created history as two pages under a tab bar.
 */
public class HistoryFragment extends Fragment {
    public View view;
    public TabLayout tabLayout;
    public ViewPager2 viewPager2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_history, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager2 = view.findViewById(R.id.viewPager2);
        // The adapter must be set before the mediator below is attached, since attach() reads it.
        viewPager2.setAdapter(new ViewPagerHistoryAdapter(requireActivity()));
        // attach() throws IllegalStateException if the pager has no adapter yet. Once attached,
        // the mediator creates one tab per adapter item and keeps the selected tab and the current
        // page in step.
        new TabLayoutMediator(tabLayout, viewPager2, new HistoryTabConfigurator(this)).attach();
        return view;
    }
}
