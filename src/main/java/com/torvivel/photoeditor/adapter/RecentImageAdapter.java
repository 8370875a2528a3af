/*
 * Shows image thumbnails from file paths and reports which one is tapped. Glide loads each path
 * into a square view and shows a placeholder until it arrives. The click handler sends the bound
 * position through GetPositionListener. changeList swaps in a new path list and rebinds every row.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.views.SquareImageView;

import java.util.ArrayList;

public class RecentImageAdapter extends RecyclerView.Adapter<RecentImageAdapter.GetViewHolder> {
    private ArrayList<String> listPath;
    private Context context;
    private GetPositionListener getPositionListener;
    public RecentImageAdapter(ArrayList<String> listPath, Context context, GetPositionListener getPositionListener) {
        this.listPath = listPath;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * Replaces the held list with the given one and refreshes all rows, since no per-item change
     * is known.
     */
    public void changeList(ArrayList<String> listPath){
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    @Override
    public GetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_show_all_image, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GetViewHolder holder, final int position) {
        String path = listPath.get(position);
        Glide.with(context).load(path)
                .placeholder(R.drawable.lodding).into(holder.squareImageView);
        // The tap target is the image itself, and the listener gets only the position, so it has
        // to index the same list the adapter holds.
        holder.squareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPositionListener.getPostion(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPath.size();
    }

    public class GetViewHolder extends RecyclerView.ViewHolder{
        private SquareImageView squareImageView;

        public GetViewHolder(View itemView) {
            super(itemView);
            squareImageView = itemView.findViewById(R.id.itemImage);
        }
    }
}
