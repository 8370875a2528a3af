/*
 * Shows color background thumbnails, loaded by path with Glide, and highlights the one chosen. id
 * holds the highlighted position. A tap stores its position, reports it to the listener and
 * redraws, so only that item gets the accent background. changeList swaps the paths and changeId
 * clears the highlight. These are separate calls, so swapping the list alone keeps the old
 * highlighted position.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.views.SquareImageView;

import java.util.ArrayList;

/**
 * This Adapter is show the all color background.
 */
public class CustomColorAdapter extends RecyclerView.Adapter<CustomColorAdapter.GetViewHolder> {

    private ArrayList<String> pathList;
    /**
     * -1 means nothing is highlighted, since item positions start at 0.
     */
    private int id = -1;
    private Context context;
    private GetPositionListener getPositionListener;

    /**
     * Constructor CustomColorAdapter takes pathList, context, GetPositionListener interface parameter
     */
    public CustomColorAdapter(ArrayList<String> pathList, Context context, GetPositionListener getPositionListener) {
        this.pathList = pathList;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * This function change the list value
     */
    public void changeList(ArrayList<String> listFilter) {
        this.pathList = listFilter;
        notifyDataSetChanged();

    }

    /**
     * This function change the id value
     */
    public void changeId() {
        // Clearing the highlight redraws every item back to the white background.
        this.id = -1;
        notifyDataSetChanged();
    }

    /**
     * This function creates the GetViewHolder.
     */
    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_filter, parent, false);
        return new GetViewHolder(view);
    }

    /**
     * This function bind view to GetViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull final GetViewHolder holder, int position) {

        String path = pathList.get(position);

        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.lodding)
                .into(holder.imgItem);

        // The shared filter item layout has a title that color items do not use.
        holder.txtItem.setVisibility(View.GONE);
        // Both branches set a background because recycled holders keep whatever the previous item
        // had.
        if (this.id != position) {
            holder.lnItem.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItem.setBackgroundResource(R.color.colorAccent);
        }

        holder.lnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The direct background change is followed by a full redraw, which sets the color
                // again from id.
                if (id == position) {
                    holder.lnItem.setBackgroundResource(R.color.colorAccent);
                } else {
                    holder.lnItem.setBackgroundResource(R.color.colorWhite);
                    id = position;
                }
                // Called on every tap, including a repeat tap on the item already highlighted.
                getPositionListener.getPostion(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * This function get size of list path
     */
    @Override
    public int getItemCount() {
        return pathList.size();
    }

    /**
     * Holds the item's container, thumbnail and unused title views.
     */
    public class GetViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lnItem;
        private SquareImageView imgItem;
        private TextView txtItem;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItem = itemView.findViewById(R.id.lnItemSetup);
            imgItem = itemView.findViewById(R.id.imgItemFiler);
            txtItem = itemView.findViewById(R.id.txtTitleItemSetup);
        }
    }
}
