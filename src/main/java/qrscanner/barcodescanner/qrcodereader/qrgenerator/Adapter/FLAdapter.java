/*
 * Lists scanned codes from HistoryModel entries, each row showing the type, the data, a star
 * toggle and a type icon. The same adapter serves the full history and, with check_fav true, the
 * favourites list, where delete is hidden and any star toggle removes the row. Tapping a row
 * writes its type, data and barcode, plus a history flag, into Paper's default book and opens
 * ResultActivity. Each FLViewHolder carries this adapter and the activity, so its listeners can
 * notify changes and start screens.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan.ResultActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class FLAdapter extends RecyclerView.Adapter<FLViewHolder> {
    public ArrayList<HistoryModel> documentList;
    /**
     * Host activity; used for the delete dialog and its strings, and handed to every holder.
     */
    public final Activity context;
    /**
     * True for favourites mode; read into a local once per bind.
     */
    public boolean check_fav;

    public FLAdapter(ArrayList<HistoryModel> documentList, Activity context, boolean check_fav) {
        this.documentList = documentList;
        this.context = context;
        this.check_fav = check_fav;
    }

    @NonNull
    @Override
    public FLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scanned, parent, false);
        return new FLViewHolder(view, FLAdapter.this, context);
    }

    @Override
    public void onBindViewHolder(@NonNull FLViewHolder holder, final int position) {
        final HistoryModel documentModel = documentList.get(position);
        // The listeners capture these local copies, so they keep using the list and mode from bind
        // time even if the fields are later reassigned.
        final ArrayList<HistoryModel> documentList = this.documentList;
        final boolean check_fav = this.check_fav;

        holder.fileName.setText(documentModel.type);
        holder.sub_data.setText(documentModel.data);
        // Only ever hides the button; no branch makes it visible again.
        if (check_fav) {
            holder.delete_btn.setVisibility(View.GONE);
        }
        if (documentModel.star) {
            holder.star_btn.setImageResource(R.drawable.star_filled);
        } else {
            holder.star_btn.setImageResource(R.drawable.star_outline);
        }

        // Matches the display type text case-insensitively, for example "Geo point" or "Web URL";
        // any other type gets barcode_g. type must not be null, since equalsIgnoreCase is called
        // on it.
        if (documentModel.type.equalsIgnoreCase("SMS")) {
            holder.imageView.setImageResource(R.drawable.ic_message);
        } else if (documentModel.type.equalsIgnoreCase("Email")) {
            holder.imageView.setImageResource(R.drawable.email_icon);
        } else if (documentModel.type.equalsIgnoreCase("Geo point")) {
            holder.imageView.setImageResource(R.drawable.location_icon);
        } else if (documentModel.type.equalsIgnoreCase("Contact")) {
            holder.imageView.setImageResource(R.drawable.contact_icon);
        } else if (documentModel.type.equalsIgnoreCase("Phone")) {
            holder.imageView.setImageResource(R.drawable.phone_call_icon);
        } else if (documentModel.type.equalsIgnoreCase("Web URL")) {
            holder.imageView.setImageResource(R.drawable.internet_icon);
        } else if (documentModel.type.equalsIgnoreCase("Wifi")) {
            holder.imageView.setImageResource(R.drawable.wifi_icon);
        } else if (documentModel.type.equalsIgnoreCase("Text")) {
            holder.imageView.setImageResource(R.drawable.text_icon);
        } else if (documentModel.type.equalsIgnoreCase("Calender Event")) {
            holder.imageView.setImageResource(R.drawable.calendar_icon);
        } else {
            holder.imageView.setImageResource(R.drawable.barcode_g);
        }
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position, documentList);
            }
        });

        holder.star_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position, as earlier removals may have moved it since bind. A
                // row already removed, but not yet laid out, takes no tap.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The model is flipped in place, so the new star state lives in the HistoryModel
                // object itself, and the icon is set directly rather than by rebinding.
                if (documentModel.star) {
                    holder.star_btn.setImageResource(R.drawable.star_outline);
                    documentModel.star = false;
                } else {
                    holder.star_btn.setImageResource(R.drawable.star_filled);
                    documentModel.star = true;
                }
                // In favourites mode any toggle drops the row at its current position.
                if (check_fav) {
                    // Uses the tap-time position. For example, with rows A, B and C, toggling C
                    // after B was removed removes index 1, not C's bind-time index 2.
                    documentList.remove(position);
                    holder.adapter.notifyItemRemoved(position);
                    holder.adapter.notifyItemRangeChanged(position, documentList.size());
                }

            }
        });

        holder.rowLayout.setOnClickListener(v -> {
            // ResultActivity gets the scan only through these Paper keys, since the intent has no
            // extras; on this path the history flag is always written as true.
            Paper.book().write("type", documentModel.type);
            Paper.book().write("data", documentModel.data);
            Paper.book().write("barcode", documentModel.barcode);
            Paper.book().write("history", true);
            // The cast requires the activity passed to the constructor to be an AppCompatActivity.
            PhUtils.showHappyMomentOnNextActivity((AppCompatActivity) holder.context);
            Intent intent = new Intent(holder.context, ResultActivity.class);
            holder.context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return documentList.size();
    }

    /**
     * Takes the list captured at bind, so the removal acts on the same list the row was drawn
     * from.
     */
    private void showDeleteDialog(final int pos, ArrayList<HistoryModel> documentList) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only Yes or No can close the dialog.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.exit_layout);
        final TextView yes_btn = dialog.findViewById(R.id.btn_yes);
        final TextView no_btn = dialog.findViewById(R.id.btn_no);
        final TextView text = dialog.findViewById(R.id.title_txt);
        text.setText(context.getString(R.string.delete_msg));
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                documentList.remove(pos);
                notifyItemRemoved(pos);
                // Shifts and rebinds rows from pos onward, so their listeners capture updated
                // positions; getItemCount already reflects the removal.
                notifyItemRangeChanged(pos, documentList.size());
            }
        });

        dialog.show();
    }
}
