/*
 * Lists eleven crop aspect-ratio choices, each an icon plus a label. The selected choice is tinted
 * black and the rest are tinted gray-purple. Icons and labels come from two lists filled in the
 * same order, so index i of one matches index i of the other. A click reports the position through
 * GetPositionListener. When the position differs from the current selection, the click stores it
 * and rebinds all rows to move the tint.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.views.SquareImageView;

import java.util.ArrayList;

public class RadioCropAdapter extends RecyclerView.Adapter<RadioCropAdapter.ViewHolder> {
    /**
     * Drawable resource ids parallel to stringList; both need the same length because getItemCount
     * counts only this list.
     */
    private ArrayList<Integer> ratioList = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    private GetPositionListener getRadioCrop;
    /**
     * Selected index; 0 means Free is selected at start.
     */
    private int id = 0;
    private Context context;

    public RadioCropAdapter(Context context, GetPositionListener getRadioCrop) {
        this.getRadioCrop = getRadioCrop;
        this.context = context;
        setupListData();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_radio_crop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int num = ratioList.get(position);
        String s = stringList.get(position);
        holder.imgItemCrop.setImageResource(num);
        holder.txtItemCrop.setText(s);
        // Text and icon are tinted in the same branch, so the icon's colour always matches its
        // label's selection state.
        if (id == position) {
            holder.txtItemCrop.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.imgItemCrop.setColorFilter(context.getResources().getColor(R.color.colorBlack));
        } else {
            holder.txtItemCrop.setTextColor(context.getResources().getColor(R.color.colorGrayPurple));
            holder.imgItemCrop.setColorFilter(context.getResources().getColor(R.color.colorGrayPurple));
        }
        holder.lnItemCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called even on a repeat click of the selected ratio; only the
                // refresh is skipped then.
                getRadioCrop.getPostion(position);
                if (id != position) {
                    id = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratioList.size();
    }

    private void setupListData() {
        // Index 0 (Free) reuses the 1:1 icon, and each later icon lines up with the label at the
        // same index, so index 9 is ic_ratio_916 with 9:16.
        ratioList.add(R.drawable.ic_ratio_11);
        ratioList.add(R.drawable.ic_ratio_11);
        ratioList.add(R.drawable.ic_ratio_12);
        ratioList.add(R.drawable.ic_ratio_23);
        ratioList.add(R.drawable.ic_ratio_32);
        ratioList.add(R.drawable.ic_ratio_34);
        ratioList.add(R.drawable.ic_ratio_43);
        ratioList.add(R.drawable.ic_ratio_45);
        ratioList.add(R.drawable.ic_ratio_54);
        ratioList.add(R.drawable.ic_ratio_916);
        ratioList.add(R.drawable.ic_ratio_169);
        stringList.add("Free");
        stringList.add("1:1");
        stringList.add("1:2");
        stringList.add("2:3");
        stringList.add("3:2");
        stringList.add("3:4");
        stringList.add("4:3");
        stringList.add("4:5");
        stringList.add("5:4");
        stringList.add("9:16");
        stringList.add("16:9");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemCrop;
        private SquareImageView imgItemCrop;
        private LinearLayout lnItemCrop;

        public ViewHolder(View itemView) {
            super(itemView);
            txtItemCrop = itemView.findViewById(R.id.txtItemCrop);
            imgItemCrop = itemView.findViewById(R.id.imgItemCrop);
            lnItemCrop = itemView.findViewById(R.id.lnItemCrop);
        }
    }
}
