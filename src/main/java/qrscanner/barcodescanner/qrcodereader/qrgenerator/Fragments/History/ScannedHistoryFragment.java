/*
 * Shows the scan history held in the Paper store under "historylist" in a vertical RecyclerView
 * through FLAdapter, and saves the field back to that key on pause. Unlike the created list, this
 * list gets its adapter even when the read returns null. onViewCreated runs after onCreateView has
 * read the list. When the list is null or empty, it puts in an empty list and shows the no_text
 * panel in place of the RecyclerView.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.FLAdapter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class ScannedHistoryFragment extends Fragment {
    public View view;
    public RecyclerView recyclerView;
    public FLAdapter fileAdapter;
    public ArrayList<HistoryModel> historyModels;
    public LinearLayout no_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_scanned_history, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        no_text = view.findViewById(R.id.no_text);
        historyModels = new ArrayList<>();

        historyModels = Paper.book().read("historylist", null);

        // Receives the list exactly as read, which is null when the key was never written.
        fileAdapter = new FLAdapter(historyModels, getActivity(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fileAdapter);


        return view;
    }

    @Override
    public void onPause() {
        // Persists whatever historyModels holds at this point. After an empty load this is the
        // fresh empty list from onViewCreated, not null.
        Paper.book().write("historylist", historyModels);
        super.onPause();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (historyModels == null || historyModels.size() == 0) {
            historyModels = new ArrayList<>();
            no_text.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


}
