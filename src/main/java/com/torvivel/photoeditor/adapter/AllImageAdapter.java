/*
 * Binds a list of image paths to square thumbnails loaded with Glide, and reports taps by position
 * to a GetPositionListener. checkChoose picks between two modes. In plain mode every tap is
 * reported. In choose mode a tap is reported only while fewer than nine paths are chosen, and each
 * chosen item shows a number badge. The adapter only reads listChoose; the owner keeps the chosen
 * paths and passes them back through changeListChoose so the badges can be redrawn.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.views.SquareImageView;

import java.util.ArrayList;

/**
 * This Adapter is show the all image of the library image
 */
public class AllImageAdapter extends RecyclerView.Adapter<AllImageAdapter.GetViewHolder> {

    private ArrayList<String> listPath;
    /**
     * Paths the owner has marked as chosen; its size is checked against the limit of nine.
     */
    private ArrayList<String> listChoose;
    private Context context;
    private GetPositionListener getPositionListener;
    private boolean checkChoose = false;

    /**
     * Constructor AllImageAdapter takes listPath, context, GetPositionListener interface parameter
     */
    public AllImageAdapter(ArrayList<String> listPath, Context context, GetPositionListener getPositionListener) {
        this.listPath = listPath;
        this.context = context;
        this.getPositionListener = getPositionListener;
        listChoose = new ArrayList<>();
    }

    /**
     * This function change the list choose value
     */
    public void changeListChoose(ArrayList<String> listChoose) {
        this.listChoose = new ArrayList<>();
        // The caller's list is stored as it is, so changes the owner later makes to that same list
        // are seen at the next bind.
        this.listChoose = listChoose;
        notifyDataSetChanged();
    }

    /**
     * This function change the check value
     */
    public void changeCheckChoose(boolean checkValue) {
        // A full redraw is needed so badges appear or disappear on every visible item when the
        // mode changes.
        this.checkChoose = checkValue;
        notifyDataSetChanged();
    }

    /**
     * This function change the list value
     */
    public void changeList(ArrayList<String> listPath) {
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    /**
     * This function creates the GetViewHolder.
     */
    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_all_image, parent, false);

        return new GetViewHolder(v);
    }

    /**
     * This function bind view to GetViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull GetViewHolder holder, int position) {
        String path = listPath.get(position);
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.lodding)
                .into(holder.squareImageView);

        // The badge is hidden first because holders are recycled, and a badge from an earlier item
        // would otherwise stay visible.
        holder.txtNumberChoose.setVisibility(View.GONE);
        if (checkChoose == true) {
            // The badge text is the number of times this path occurs in listChoose. A path listed
            // once shows 1, and a path listed at index 0 and index 2 ends at 2.
            int i = 0;
            for (String choose : listChoose) {
                if (path.equals(choose)) {
                    i++;
                    holder.txtNumberChoose.setVisibility(View.VISIBLE);
                    holder.txtNumberChoose.setText(String.valueOf(i) );
                }
            }
        }

        holder.squareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkChoose == true) {
                    // The limit does not check whether the tapped path is already chosen, so once
                    // nine are chosen every tap shows the toast.
                    if( listChoose.size() < 9){
                        // The redraw follows the callback so badges reflect any change the
                        // listener made to the shared chosen list.
                        getPositionListener.getPostion(position);
                        notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(context, "Reached the limit", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    getPositionListener.getPostion(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * This function get size of list path
     */
    @Override
    public int getItemCount() {
        return listPath.size();
    }

    /**
     * Holds the thumbnail and the count badge views of one grid item.
     */
    public class GetViewHolder extends RecyclerView.ViewHolder {

        private SquareImageView squareImageView;
        private TextView txtNumberChoose;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            squareImageView = itemView.findViewById(R.id.itemImage);
            txtNumberChoose = itemView.findViewById(R.id.txtNumberItemAll);
        }
    }
}
