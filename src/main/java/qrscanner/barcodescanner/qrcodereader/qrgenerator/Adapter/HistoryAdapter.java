/*
 * Shows the available create types as a list of icons, each drawn from a CreateQRModel's
 * image_type drawable. A tap on an icon is reported through Callback.onItemClick, with the row's
 * current position and the model bound to that row.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    public interface Callback {
        /**
         * pos can be RecyclerView.NO_POSITION (-1) if the tap lands while the row is being
         * removed; the model is still the one captured at bind.
         */
        void onItemClick(int pos, CreateQRModel historyModel);
    }

    public HistoryAdapter(ArrayList<CreateQRModel> historyModelArrayList, Context context, Callback callback) {
        this.historyModelArrayList = historyModelArrayList;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Held by reference; the adapter reads the list but never changes it.
     */
    public ArrayList<CreateQRModel> historyModelArrayList;
    public Context context;
    public Callback callback;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates item_create_type with attachToRoot false, because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.MyViewHolder holder, final int position) {

        // image_type is used directly as a drawable resource id.
        holder.imageview.setImageResource(historyModelArrayList.get(position).image_type);

        final CreateQRModel createQRModel = historyModelArrayList.get(position);
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at tap time, while the model comes from bind time.
                callback.onItemClick(holder.getAdapterPosition(), createQRModel);
            }
        });

    }

    @Override
    public int getItemCount() {
        return historyModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageview;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageview = itemView.findViewById(R.id.imageView);

        }
    }
}
