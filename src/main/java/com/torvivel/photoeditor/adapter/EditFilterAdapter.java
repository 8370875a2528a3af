/*
 * Lists filters by title, and shows each one's effect as a preview made by running the one source
 * bitmap through GPUImage with the filter type at the same position. mTypes from FilterManager is
 * indexed by the same position as listPath, so listPath must not be longer than that array. Each
 * preview is rendered on its first bind and kept in bitmaps, so scrolling back reuses it instead
 * of filtering again. id starts at 0, highlighting the first filter. A tap moves the highlight,
 * reports the position and redraws.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.base.GPUImage;
import com.filter.helper.FilterManager;
import com.filter.helper.MagicFilterType;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.views.SquareImageView;

import java.util.ArrayList;

/**
 * This Adapter is show the all filter of image.
 */
public class EditFilterAdapter extends RecyclerView.Adapter<EditFilterAdapter.GetViewHolder> {

    private ArrayList<String> listPath;
    private Context context;
    private GetPositionListener getPositionInterface;
    /**
     * Filter types read by item position, one per entry of listPath.
     */
    private MagicFilterType[] mTypes;
    private Bitmap bitmap;
    private GPUImage gpuImage;
    /**
     * Preview cache indexed by position, with null for a position not yet rendered; it only grows
     * and is not cleared here.
     */
    private ArrayList<Bitmap> bitmaps;
    private int id = 0;

    /**
     * Constructor EditFilterAdapter takes listPath, bitmap, context, GetPositionListener interface parameter
     */
    public EditFilterAdapter(ArrayList<String> listPath, Bitmap bitmap, Context context, GetPositionListener getPositionInterface) {
        this.listPath = listPath;
        this.bitmap = bitmap;
        this.context = context;
        this.getPositionInterface = getPositionInterface;

        // init is called with the context before getInstance().types is read.
        FilterManager.init(context);
        mTypes = FilterManager.getInstance().types;
        gpuImage = new GPUImage(context);
        bitmaps = new ArrayList<>();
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
    public void onBindViewHolder(@NonNull GetViewHolder holder, final int position) {

        // listPath holds the titles shown under each preview.
        String title = listPath.get(position);
        holder.txtTitleItemSetup.setText(title);
        holder.imgItemFiler.setVisibility(View.VISIBLE);

        // Filtered previews are cached by position after the first render
        if (bitmaps.size() > position && bitmaps.get(position) != null) {
            holder.imgItemFiler.setImageBitmap(bitmaps.get(position));
        } else {
            // One GPUImage is shared by all previews, so it is cleared and given the source bitmap
            // again before each filter is applied.
            gpuImage.deleteImage();
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(FilterManager.getInstance().getFilter(mTypes[position]));
            // The returned bitmap is both cached and shown.
            Bitmap b = gpuImage.getBitmapWithFilterApplied();
            // Pads with nulls so set(position) is in range. With size 2 and position 4, nulls are
            // added at 2, 3 and 4, and then 4 is set.
            while (bitmaps.size() <= position) {
                bitmaps.add(null);
            }
            bitmaps.set(position, b);
            holder.imgItemFiler.setImageBitmap(b);
        }

        // Both branches set a background because holders are recycled between positions.
        if (this.id != position) {
            holder.lnItemSetup.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItemSetup.setBackgroundResource(R.color.colorAccent);
        }

        holder.lnItemSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The direct background change is overridden by the redraw below, which colors
                // items from id.
                if (id == position) {
                    holder.lnItemSetup.setBackgroundResource(R.color.colorAccent);
                } else {
                    holder.lnItemSetup.setBackgroundResource(R.color.colorWhite);
                    id = position;
                }
                // Reported on every tap, even a repeat tap on the chosen filter.
                getPositionInterface.getPostion(position);
                notifyDataSetChanged();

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
     * Holds the container, title and preview views of one filter item.
     */
    public class GetViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lnItemSetup;
        private TextView txtTitleItemSetup;
        private SquareImageView imgItemFiler;

        public GetViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItemSetup = itemView.findViewById(R.id.lnItemSetup);
            txtTitleItemSetup = itemView.findViewById(R.id.txtTitleItemSetup);
            imgItemFiler = itemView.findViewById(R.id.imgItemFiler);
        }
    }
}
