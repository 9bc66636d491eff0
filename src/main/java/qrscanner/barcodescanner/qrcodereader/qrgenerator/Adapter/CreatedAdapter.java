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

import com.applovin.mediation.R;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.ArrayList;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History.CreatedHistoryFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History.HistoryDetailActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;

/**
 * Lists created codes and lets the user open or delete them. The list is held by reference, so
 * deletions here also change the caller's list.
 */
public class CreatedAdapter extends RecyclerView.Adapter<CreatedAdapter.MyViewHolder> {
    public ArrayList<CreatedModel>createdModelArrayList;
    public Callback callback;
    public Context context;
    public Activity activity;
    public CreatedAdapter(Activity activity, ArrayList<CreatedModel> createdModelArrayList, Context context, Callback callback) {
        this.createdModelArrayList = createdModelArrayList;
        this.context = context;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Declares no methods. The row click casts the instance to CreatedHistoryFragment, so any
     * other implementation throws ClassCastException when a row is tapped.
     */
    public interface Callback {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(2131558463, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreatedAdapter.MyViewHolder holder, final int position) {
        holder.fileName.setText(createdModelArrayList.get(position).created_type);
        holder.sub_data.setText(createdModelArrayList.get(position).string_data);
        // Matches create_type case-insensitively. createQRModel and create_type must be non-null,
        // or binding throws. Any type not listed gets the fallback icon.
        if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("sms")) {
            holder.imageView.setImageResource(2131231308);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("email")) {
            holder.imageView.setImageResource(2131231022);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("location")) {
            holder.imageView.setImageResource(2131231084);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("contact")) {
            holder.imageView.setImageResource(2131231004);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("phone")) {
            holder.imageView.setImageResource(2131231269);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("url")) {
            holder.imageView.setImageResource(2131231479);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("wifi")) {
            holder.imageView.setImageResource(2131231483);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("text")) {
            holder.imageView.setImageResource(2131231317);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("calender")) {
            holder.imageView.setImageResource(2131230969);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("clipboard")) {
            holder.imageView.setImageResource(2131230976);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("insta")) {
            holder.imageView.setImageResource(2131230975);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("fb")) {
            holder.imageView.setImageResource(2131230973);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("twitter")) {
            holder.imageView.setImageResource(2131230978);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("whatsapp")) {
            holder.imageView.setImageResource(2131230979);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("youtube")) {
            holder.imageView.setImageResource(2131230980);
        } else if (createdModelArrayList.get(position).createQRModel.create_type.equalsIgnoreCase("playstore")) {
            holder.imageView.setImageResource(2131230977);
        } else {
            holder.imageView.setImageResource(2131230951);
        }
        // Uses the position captured at bind time. After a deletion, notifyItemRangeChanged
        // rebinds the following rows, which refreshes this value.
        holder.delete_btn.setOnClickListener(v -> {
            showExitDialog(position);
        });

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at click time rather than bind time, so the index matches the row's current
                // place in the list.
                int adapterPosition = holder.getAdapterPosition();
                CreatedModel createdModel = createdModelArrayList.get(holder.getAdapterPosition());
                // The callback is always the hosting history fragment
                Fragment fragment = (CreatedHistoryFragment) callback;
                if (fragment.getActivity() != null) {
                    PhUtils.showInterstitialAdOnNextActivity(fragment.getActivity());
                }
                Intent intent = new Intent(fragment.getActivity(), HistoryDetailActivity.class);
                // Written before the activity starts, so the index is already in storage when the
                // new screen opens.
                Paper.book().write("created_pos", adapterPosition);
                fragment.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return createdModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView fileName, sub_data;
        public ImageView imageView, delete_btn;
        public LinearLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            fileName = itemView.findViewById(2131362159);
            sub_data = itemView.findViewById(2131362784);
            imageView = itemView.findViewById(R.id.imageView);
            relativeLayout = itemView.findViewById(2131362659);
            delete_btn = itemView.findViewById(2131362067);

        }
    }

    private void showExitDialog(final int pos) {

        Dialog dialog = new Dialog(context);
        // No title bar and a transparent window background, so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and touches outside cannot close the dialog; only the two buttons do.
        dialog.setCancelable(false);

        dialog.setContentView(2131558455);
        final TextView yes_btn = dialog.findViewById(2131362669);
        final TextView no_btn = dialog.findViewById(2131362004);
        final TextView text = dialog.findViewById(2131362630);
        text.setText(activity.getString(2131820643));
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
                // The list changes first because the notifications that follow must describe data
                // that is already updated.
                createdModelArrayList.remove(pos);
                notifyItemRemoved(pos);
                // Rebinds every row from pos onward so their delete listeners capture their
                // shifted positions.
                notifyItemRangeChanged(pos, createdModelArrayList.size());
            }
        });
        dialog.show();
    }
}
