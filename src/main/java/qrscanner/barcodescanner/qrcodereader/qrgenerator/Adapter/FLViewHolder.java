/*
 * Holds one scanned-history row's views together with the adapter and the activity, which
 * FLAdapter's listeners use to notify removals and to start screens.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

import io.paperdb.Paper;

public class FLViewHolder extends RecyclerView.ViewHolder {
    public TextView fileName, sub_data;
    public ImageView imageView, star_btn, delete_btn;
    public LinearLayout rowLayout;
    /**
     * Set once per holder, so a holder always reports to the adapter that created it.
     */
    public FLAdapter adapter;
    public Activity context;

    /**
     * Looks up the row views once. Paper.init runs each time a holder is created, which comes
     * before that row is bound, so Paper is set up before any row listener writes to it.
     */
    public FLViewHolder(View itemView, FLAdapter adapter, Activity context) {
        super(itemView);
        fileName = itemView.findViewById(R.id.file_name);
        sub_data = itemView.findViewById(R.id.sub_data);
        imageView = itemView.findViewById(R.id.imageView);
        rowLayout = itemView.findViewById(R.id.row_layout);
        star_btn = itemView.findViewById(R.id.star_btn);
        delete_btn = itemView.findViewById(R.id.delete_btn);
        this.adapter = adapter;
        this.context = context;
        // Initialize Paper!!!
        Paper.init(context);
    }


}
