/*
 * Shows light-effect options, each a title with an icon resource, and highlights the chosen one.
 * listTitle sets the item count, and listDrawable is read at the same position, so it must have at
 * least as many entries. id starts at 0, so the first item is highlighted before any tap. A tap on
 * another item moves the highlight and redraws, and every tap is reported to the listener.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;

import java.util.ArrayList;

/**
 * This Adapter is show the all component about effect light background.
 */
public class CustomLightAdapter extends RecyclerView.Adapter<CustomLightAdapter.GetViewHolder> {

    private ArrayList<String> listTitle;
    /**
     * Starts at 0, so the first option shows as chosen when the list first appears.
     */
    private int id = 0;
    private GetPositionListener getPositionInterface;
    private ArrayList<Integer> listDrawable;
    private Context context;

    /**
     * Constructor CustomLightAdapter takes listTitle, context, listDrawable, GetPositionListener interface parameter
     */
    public CustomLightAdapter(ArrayList<String> listTitle, Context context, ArrayList<Integer> listDrawable, GetPositionListener getPositionListener) {
        this.listTitle = listTitle;
        this.context = context;
        this.listDrawable = listDrawable;
        this.getPositionInterface = getPositionListener;
    }

    /**
     * This function creates the GetViewHolder.
     */
    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_custom_light, parent, false);
        return new GetViewHolder(view);
    }

    /**
     * This function bind view to GetViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull final GetViewHolder holder, final int position) {

        String title = listTitle.get(position);
        holder.txtTitleItemCustom.setText(title);

        // A shorter listDrawable throws IndexOutOfBoundsException here, and a null entry fails
        // when it is unboxed to int.
        int drawable = listDrawable.get(position);
        holder.imgItemCustom.setImageResource(drawable);

        // Both branches set a background because holders are recycled between positions.
        if (id != position) {
            holder.lnItemCustom.setBackgroundResource(R.color.colorGrayPurple);
        } else {
            holder.lnItemCustom.setBackgroundResource(R.color.colorAccent);
        }

        holder.lnItemCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The redraw runs only when the choice changes, so repeat taps skip it.
                if (id != position) {
                    id = position;
                    notifyDataSetChanged();
                }
                // Reported on every tap, even when the choice did not change.
                getPositionInterface.getPostion(position);
            }
        });
    }

    /**
     * This function get size of list title
     */
    @Override
    public int getItemCount() {
        return listTitle.size();
    }

    /**
     * Holds the container, icon and title views of one option.
     */
    public class GetViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lnItemCustom;
        private ImageView imgItemCustom;
        private TextView txtTitleItemCustom;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItemCustom = itemView.findViewById(R.id.lnItemCustom);
            txtTitleItemCustom = itemView.findViewById(R.id.txtTitleItemCustom);
            imgItemCustom = itemView.findViewById(R.id.imgItemCustom);
        }
    }
}
