/*
 * Shows the user-created QR entries, one row per CreatedModel, each with a type text, a data line
 * and an icon picked from the entry's create type. The list is held by reference, so removals made
 * by the delete dialog change the caller's list too. A row tap stores the tapped index in Paper's
 * default book under "created_pos" and opens HistoryDetailActivity through the hosting fragment,
 * which the code reaches by casting the callback. After each delete, rows are rebound so the index
 * each one captured at bind time still matches the list.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History.CreatedHistoryFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History.HistoryDetailActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;

public class CreatedAdapter extends RecyclerView.Adapter<CreatedAdapter.MyViewHolder> {
    /**
     * Backing list, shared with whoever passed it in; every row, the item count and each delete go
     * through it.
     */
    public ArrayList<CreatedModel>createdModelArrayList;
    public Callback callback;
    /**
     * Used to inflate rows and to build the delete dialog; the dialog's text is read through
     * activity instead.
     */
    public Context context;
    public Activity activity;
    public CreatedAdapter(Activity activity, ArrayList<CreatedModel> createdModelArrayList, Context context, Callback callback) {
        this.createdModelArrayList = createdModelArrayList;
        this.context = context;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Declares no methods: the adapter uses the object only as a fragment handle, by casting it in
     * the row click.
     */
    public interface Callback {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still lets item_created's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_created, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreatedAdapter.MyViewHolder holder, final int position) {
        holder.fileName.setText(createdModelArrayList.get(position).created_type);
        holder.sub_data.setText(createdModelArrayList.get(position).string_data);
        // The icon comes from a case-insensitive match on createQRModel.create_type, so "SMS" and
        // "sms" both get ic_message, and any value not listed, such as "barcode", falls through to
        // barcode_g. Each item needs a non-null createQRModel and create_type, since
        // equalsIgnoreCase is called on it. The literals, "calender" included, must match the
        // stored values apart from case.
        if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("sms")) {
            holder.imageView.setImageResource(R.drawable.ic_message);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("email")) {
            holder.imageView.setImageResource(R.drawable.email_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("location")) {
            holder.imageView.setImageResource(R.drawable.location_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("contact")) {
            holder.imageView.setImageResource(R.drawable.contact_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("phone")) {
            holder.imageView.setImageResource(R.drawable.phone_call_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("url")) {
            holder.imageView.setImageResource(R.drawable.internet_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("wifi")) {
            holder.imageView.setImageResource(R.drawable.wifi_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("text")) {
            holder.imageView.setImageResource(R.drawable.text_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("calender")) {
            holder.imageView.setImageResource(R.drawable.calendar_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("clipboard")) {
            holder.imageView.setImageResource(R.drawable.clip_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("insta")) {
            holder.imageView.setImageResource(R.drawable.insta_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("fb")) {
            holder.imageView.setImageResource(R.drawable.fb_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("twitter")) {
            holder.imageView.setImageResource(R.drawable.twitter_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("whatsapp")) {
            holder.imageView.setImageResource(R.drawable.whatsapp_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("youtube")) {
            holder.imageView.setImageResource(R.drawable.youtube_icon);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("playstore")) {
            holder.imageView.setImageResource(R.drawable.playstore_icon);
        } else {
            holder.imageView.setImageResource(R.drawable.barcode_g);
        }
        // Captures the bind-time position; the range rebind after each delete keeps this value
        // current for the rows below the removed one.
        holder.delete_btn.setOnClickListener(v -> {
            showDeleteDialog(position);
        });

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at tap time rather than from the bind parameter, so a row moved by an
                // earlier delete opens the right entry.
                int adapterPosition = holder.getAdapterPosition();
                CreatedModel createdModel = createdModelArrayList.get(holder.getAdapterPosition());
                // The callback is always the hosting history fragment
                Fragment fragment = (CreatedHistoryFragment) callback;
                // The ad call is skipped when the fragment is detached, because getActivity then
                // returns null.
                if (fragment.getActivity() != null) {
                    PhUtils.showInterstitialAdOnNextActivity(fragment.getActivity());
                }
                Intent intent = new Intent(fragment.getActivity(), HistoryDetailActivity.class);
                // The index reaches the detail screen only through Paper storage; the intent
                // carries no extras.
                Paper.book().write("created_pos", adapterPosition);
                fragment.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return createdModelArrayList.size();
    }

    /**
     * Inner holder that looks up its five views once, at creation, so binding only sets values on
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView fileName, sub_data;
        public ImageView imageView, delete_btn;
        public LinearLayout rowLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            fileName = itemView.findViewById(R.id.file_name);
            sub_data = itemView.findViewById(R.id.sub_data);
            imageView = itemView.findViewById(R.id.imageView);
            rowLayout = itemView.findViewById(R.id.row_layout);
            delete_btn = itemView.findViewById(R.id.delete_btn);

        }
    }

    /**
     * Reuses exit_layout as a yes/no confirmation, with its title replaced by delete_msg.
     */
    private void showDeleteDialog(final int pos) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside taps do nothing; only Yes or No close the
        // dialog.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.exit_layout);
        final TextView yes_btn = dialog.findViewById(R.id.btn_yes);
        final TextView no_btn = dialog.findViewById(R.id.btn_no);
        final TextView text = dialog.findViewById(R.id.title_txt);
        text.setText(activity.getString(R.string.delete_msg));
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
                // The shared list is changed before RecyclerView is told, so getItemCount already
                // returns the smaller size when the list is laid out again.
                createdModelArrayList.remove(pos);
                notifyItemRemoved(pos);
                // Rebinds rows from pos onward so their delete listeners capture new indices. For
                // example, with five rows, deleting at 1 drops the list to 4 and rebinds from
                // index 1, so the row that was at 2 now deletes index 1.
                notifyItemRangeChanged(pos, createdModelArrayList.size());
            }
        });
        dialog.show();
    }
}
