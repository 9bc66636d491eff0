/*
 * Shows a three-column grid of barcode formats. Picking one stores it in Paper and opens
 * BarcodeActivity. Each CreateQRModel holds an icon, the heading that BarcodeActivity matches
 * against format names, and the text later used as the input hint.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.HistoryAdapter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class BarcodeListFragment extends Fragment implements HistoryAdapter.Callback {
    public View view;
    public ArrayList<CreateQRModel> createQRModels;
    public HistoryAdapter historyAdapter;
    public RecyclerView recycler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_barcode_list, container, false);

        // Rebuilt every time the view is created. The headings must match the names tested in
        // BarcodeActivity, ignoring case. An empty third argument means the input field shows no
        // hint.
        createQRModels = new ArrayList<>();
        createQRModels.add(new CreateQRModel(R.drawable.aztec_icon, "Aztec", ""));
        createQRModels.add(new CreateQRModel(R.drawable.code93_icon, "CODE 93", "Only digits, -, ., space, $, /, %, *"));
        createQRModels.add(new CreateQRModel(R.drawable.coda_icon, "CODA barcode", "Only digits, -, /, $, +, start finish with A.B.C.D"));
        createQRModels.add(new CreateQRModel(R.drawable.code128_icon, "CODE 128", "Only A-Z, digits, -, ., space, $, /, %, *"));
        createQRModels.add(new CreateQRModel(R.drawable.matrix_icon, "DATA MATRIX", ""));
        createQRModels.add(new CreateQRModel(R.drawable.ean8_icon, "EAN 8", "7 digits"));
        createQRModels.add(new CreateQRModel(R.drawable.ean13_icon, "EAN 13", "12 digits"));
        createQRModels.add(new CreateQRModel(R.drawable.upce_icon, "UPC E", "7 digits and 1 check digit"));
        createQRModels.add(new CreateQRModel(R.drawable.itf_icon, "ITF", "Even Number of digits"));
        createQRModels.add(new CreateQRModel(R.drawable.pdf_icon, "PDF 417", ""));
        createQRModels.add(new CreateQRModel(R.drawable.upce_icon, "UPC E", "7 digits and 1 check digit"));
        createQRModels.add(new CreateQRModel(R.drawable.upca_icon, "UPC A", "11 digits"));

        recycler = view.findViewById(R.id.recycler);
        historyAdapter = new HistoryAdapter(createQRModels, getActivity(), this);
        // Three columns, laid out vertically and not reversed.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3,
                RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(historyAdapter);

        return view;
    }


    @Override
    public void onItemClick(int pos, CreateQRModel createQRModel) {
        // Written before startActivity because BarcodeActivity.onCreate reads "createQRModel" back
        // and stops early if it is missing. The grid position is stored under a separate key.
        Paper.book().write("createQRModel", createQRModel);
        Paper.book().write("createQRModel_pos", pos);
        Intent intent = new Intent(getActivity(), BarcodeActivity.class);
        PhUtils.showInterstitialAdOnNextActivity(requireActivity());
        startActivity(intent);

    }

}
