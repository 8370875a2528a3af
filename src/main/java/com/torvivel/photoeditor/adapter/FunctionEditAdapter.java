/*
 * Shows the edit tools as icon-and-title items, where the chosen tool shows its icon from
 * listControlEditChoose instead of its normal icon. Both lists are read at the same position. id
 * starts at 1, so the second item shows as chosen before any tap. The owner can set the chosen
 * item through changeId. A tap reports the position first and redraws only if the choice changed.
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
import com.torvivel.photoeditor.models.ItemControl;

import java.util.ArrayList;

/**
 * This Adapter is show the function of edit image
 */
public class FunctionEditAdapter extends RecyclerView.Adapter<FunctionEditAdapter.GetViewHolder> {

    private ArrayList<ItemControl> listControlEdit;
    /**
     * Icons for the chosen state, read by position only for the item equal to id.
     */
    private ArrayList<Integer> listControlEditChoose;
    private Context context;
    private GetPositionListener getPositionListener;
    /**
     * Starts at 1, so the second tool shows its chosen icon when the list first appears.
     */
    private int id = 1;

    /**
     * Constructor FunctionEditAdapter takes listControlEdit, listControlEditChoose, context, GetPositionListener interface parameter
     */
    public FunctionEditAdapter(ArrayList<ItemControl> listControlEdit, ArrayList<Integer> listControlEditChoose, Context context, GetPositionListener getPositionListener) {
        this.listControlEdit = listControlEdit;
        this.listControlEditChoose = listControlEditChoose;
        this.context = context;
        this.getPositionListener = getPositionListener;
    }

    /**
     * This function change the choose id value
     */
    public void changeId(int id){
        // Any int is accepted; a value outside the item range leaves every item with its normal
        // icon.
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * This function creates the GetViewHolder.
     */
    @NonNull
    @Override
    public GetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_edit_image, parent, false);
        return new GetViewHolder(view);
    }

    /**
     * This function bind view to GetViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull final GetViewHolder holder, final int position) {

        ItemControl  itemControl = listControlEdit.get(position);

        holder.txtItemFunction.setText(itemControl.getTitle());

            // Both branches set the icon because a recycled holder may still show the chosen icon
            // of another item.
            if(id != position ){
                holder.customViewTittle.setImageResource(itemControl.getIcon());
            }
            else {
                // listControlEditChoose must have an entry at this position, or get throws
                // IndexOutOfBoundsException.
                holder.customViewTittle.setImageResource(listControlEditChoose.get(position));
            }

        holder.lnItemFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before id is updated, and on every tap including repeats.
                getPositionListener.getPostion(position);

                // The redraw runs only when the chosen tool changes.
                if (id != position) {
                        id = position;
                        notifyDataSetChanged();
                    }
            }
        });
    }

    /**
     * This function get size of list control edit
     */
    @Override
    public int getItemCount() {
        return listControlEdit.size();
    }

    /**
     * Holds the icon, title and container views of one tool item.
     */
    public class GetViewHolder extends RecyclerView.ViewHolder {

        private ImageView customViewTittle;
        private TextView txtItemFunction;
        private LinearLayout lnItemFunction;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            customViewTittle = itemView.findViewById(R.id.imgItemFunction);
            txtItemFunction = itemView.findViewById(R.id.txtItemTitle);
            lnItemFunction = itemView.findViewById(R.id.lnItemFunction);
        }
    }
}
