/*
 * Lists the QR codes the user has created, read from the Paper store under "created_list", and
 * writes that list back to the same key when the fragment pauses. onCreateView loads the list and
 * attaches a CreatedAdapter only when something was stored. onViewCreated runs after it; when
 * nothing is there, it swaps in an empty list and shows the no_text panel in place of the
 * RecyclerView.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.CreatedAdapter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class CreatedHistoryFragment extends Fragment implements CreatedAdapter.Callback {
    public View view;
    public RecyclerView recyclerView2;
    public ArrayList<CreatedModel> createdModelArrayList;
    public CreatedAdapter createdadapter;
    public LinearLayout no_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_created_history, container, false);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        no_text = view.findViewById(R.id.no_text);
        createdModelArrayList = new ArrayList<>();

        createdModelArrayList = Paper.book().read("created_list", null);

        if (createdModelArrayList != null) {
            createdadapter = new CreatedAdapter(getActivity(), createdModelArrayList, getActivity(), this);
            // Span count 1 in vertical orientation makes the grid a single column, one card per
            // row.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            recyclerView2.setLayoutManager(manager);
            recyclerView2.setAdapter(createdadapter);
        }


        return view;
    }

    @Override
    public void onPause() {
        // Writes back the same list object that was handed to the adapter. When nothing was
        // stored, this is the empty list set in onViewCreated, so the key then holds an empty list
        // rather than null.
        Paper.book().write("created_list", createdModelArrayList);
        super.onPause();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (createdModelArrayList == null || createdModelArrayList.size() == 0) {
            createdModelArrayList = new ArrayList<>();
            no_text.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        }
    }


}
