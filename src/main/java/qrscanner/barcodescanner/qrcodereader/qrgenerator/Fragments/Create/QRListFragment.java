/*
 * Shows the fifteen code types that can be created as a three-column grid and hands the tapped one
 * to QRActivity. onCreateView builds a fixed list of CreateQRModel entries, wraps it in a
 * HistoryAdapter with this fragment as its Callback, and attaches it to the recycler. The Callback
 * method onItemClick stores the chosen model and its position in the default Paper book, then
 * starts the next screen, which reads them back from there.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.HistoryAdapter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class QRListFragment extends Fragment implements HistoryAdapter.Callback{


    public View view;
    public RecyclerView recycler;
    public HistoryAdapter historyAdapter;
    public ArrayList<CreateQRModel> createQRModels;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.create_list_history,container,false);

        // The list is rebuilt on every onCreateView, so a recreated view gets a fresh copy instead
        // of a previous one.
        createQRModels = new ArrayList<>();

        // The second argument is non-empty only at the first entry of each group ("General" before
        // url, "Social" before fb). The third strings match the names ShowDetailActivity compares
        // create_type against, including the spelling "calender".
        createQRModels.add(new CreateQRModel(R.drawable.create_url,"General","url"));
        createQRModels.add(new CreateQRModel(R.drawable.create_contact,"","contact"));
        createQRModels.add(new CreateQRModel(R.drawable.create_text,"","text"));
        createQRModels.add(new CreateQRModel(R.drawable.create_email,"","email"));
        createQRModels.add(new CreateQRModel(R.drawable.create_wifi,"","wifi"));
        createQRModels.add(new CreateQRModel(R.drawable.create_location,"","location"));
        createQRModels.add(new CreateQRModel(R.drawable.create_phone,"","phone"));
        createQRModels.add(new CreateQRModel(R.drawable.create_calendar,"","calender"));
        createQRModels.add(new CreateQRModel(R.drawable.create_clipboard,"","clipboard"));
        createQRModels.add(new CreateQRModel(R.drawable.create_fb,"Social","fb"));
        createQRModels.add(new CreateQRModel(R.drawable.create_insta,"","insta"));
        createQRModels.add(new CreateQRModel(R.drawable.create_twitter,"","twitter"));
        createQRModels.add(new CreateQRModel(R.drawable.create_whatsapp,"","whatsapp"));
        createQRModels.add(new CreateQRModel(R.drawable.create_youtube,"","youtube"));
        createQRModels.add(new CreateQRModel(R.drawable.create_playstore,"","playstore"));


        recycler = view.findViewById(R.id.recycler);
        historyAdapter = new HistoryAdapter(createQRModels,getActivity(),this);
        // Three spans with vertical scrolling, so the fifteen entries fill five rows of three.
        GridLayoutManager manager = new GridLayoutManager(getActivity().getApplicationContext(),3,GridLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(historyAdapter);

        return view;

    }

    @Override
    public void onItemClick(int position, CreateQRModel createQRModel) {

        // Both keys are written before startActivity, so they are already stored when the next
        // screen starts; ShowDetailActivity reads the "createQRModel" key. The position is
        // whatever index the adapter passes to this callback.
        Paper.book().write("createQRModel",createQRModel);
        Paper.book().write("createQRModel_pos",position);
        Intent intent = new Intent(getActivity(), QRActivity.class);
        PhUtils.showInterstitialAdOnNextActivity(requireActivity());
        startActivity(intent);

    }
}
