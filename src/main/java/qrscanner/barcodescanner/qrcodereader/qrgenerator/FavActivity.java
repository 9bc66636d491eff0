/*
 * Shows the user's starred scan history: it loads the saved history list from Paper storage,
 * copies each entry whose star flag is set into a separate list, and hands that list to a vertical
 * RecyclerView adapter. The full list stays in a field and is written back under the same key when
 * the activity pauses.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.FLAdapter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;

public class FavActivity extends AppCompatActivity {
    public ArrayList<HistoryModel> historyModels;

    @Override
    public void onBackPressed() {

        PhUtils.showInterstitialAdOnNextActivity(this);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        ImageView backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        historyModels = new ArrayList<>();

        ArrayList<HistoryModel> FilterArray = new ArrayList<>();

        // A missing key yields null and replaces the empty list created above; null and empty both
        // end setup early with no adapter attached.
        historyModels = Paper.book().read("historylist", null);
        // no data
        if (historyModels == null || historyModels.size() == 0) {
            return;
        } else {
            for (int x = 0; x < historyModels.size(); x++) {
                HistoryModel data = historyModels.get(x);
                if (data.star) {
                    FilterArray.add(data);
                }
            }
            if (FilterArray.size() == 0) {
                return;
            }
            RecyclerView mRecyclerView = findViewById(R.id.MostRecycler);
            // The adapter receives only the starred entries, which are the same objects held by
            // the full list.
            FLAdapter fLAdapter = new FLAdapter(FilterArray, this, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(fLAdapter);
        }

    }

    @Override
    public void onPause() {
        // The full list, not the filtered one, is saved, so unstarred entries are kept; the check
        // skips the write when no history was ever stored.
        if (historyModels != null) {
            Paper.book().write("historylist", historyModels);
        }
        super.onPause();
    }
}
