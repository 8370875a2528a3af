/*
 * Shows a fixed list of nine effect names, each with a thumbnail made by running the one source
 * bitmap through a GPU filter. Thumbnails are rendered on demand inside onBindViewHolder with one
 * shared GPUImage and cached by position, so each position is rendered once and later binds reuse
 * the stored bitmap. The id field holds the selected position. A click updates it, reports the
 * position through GetPositionListener and rebinds every row so the highlight moves.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.advanced.glitch.GPUImageBulgeDistortionFilter;
import com.filter.advanced.glitch.GPUImageEmbossFilter;
import com.filter.advanced.glitch.GPUImagePixelationFilter;
import com.filter.advanced.glitch.GPUImageSwirlFilter;
import com.filter.base.GPUImage;
import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.views.SquareImageView;

import java.util.ArrayList;

public class GitchFilterAdapter extends RecyclerView.Adapter<GitchFilterAdapter.GetViewHolder> {
    private ArrayList<String> listPath;
    private Context context;
    private GetPositionListener getPositionInterface;
    /**
     * Selected position, starting at the first item; each bind compares it with the row position
     * to pick the background colour.
     */
    private int id = 0;
    private Bitmap bitmap;
    /**
     * Rendered thumbnails indexed by position; entries stay null for positions not yet bound, and
     * the list only grows.
     */
    private ArrayList<Bitmap> bitmaps;
    /**
     * One GPUImage and one instance of each filter are reused for every thumbnail rather than
     * created per bind.
     */
    private GPUImage gpuImage;
    private GPUImagePixelationFilter pixelationFilter;
    private GPUImageEmbossFilter embossFilter;
    private GPUImageSwirlFilter swirlFilter;
    private GPUImageBulgeDistortionFilter bulgeDistortionFilter;
    public GitchFilterAdapter(Context context, Bitmap bitmap, GetPositionListener getPositionInterface) {
        listPath = new ArrayList<>();
        setupListName();
        this.context = context;
        this.bitmap = bitmap;
        this.getPositionInterface = getPositionInterface;
        bitmaps = new ArrayList<>();
        gpuImage = new GPUImage(context);
        pixelationFilter = new GPUImagePixelationFilter();
        embossFilter = new GPUImageEmbossFilter();
        swirlFilter = new GPUImageSwirlFilter();
        bulgeDistortionFilter = new GPUImageBulgeDistortionFilter();
    }

    @Override
    public GetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rcl_filter, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GetViewHolder holder, int position) {
        String path = listPath.get(position);
        holder.txtTitleItemSetup.setText(path);
        holder.imgItemFiler.setVisibility(View.VISIBLE);
        // The cache is used only when the list already reaches this index and holds a bitmap
        // there; otherwise the thumbnail is rendered now, synchronously during binding.
        if (bitmaps.size()>position && bitmaps.get(position) != null){
            holder.imgItemFiler.setImageBitmap(bitmaps.get(position));
        }else {
            // Resets the shared GPUImage and loads the original source bitmap, so each thumbnail
            // is filtered from the source rather than from an earlier result.
            gpuImage.deleteImage();
            gpuImage.setImage(bitmap);
            if (position ==0){
                gpuImage.setFilter(pixelationFilter);
            }else if (position ==1){
                gpuImage.setFilter(embossFilter);
            }else if (position == 2){
                gpuImage.setFilter(swirlFilter);
            }else if (position == 3){
                gpuImage.setFilter(bulgeDistortionFilter);
            }else {
                gpuImage.setFilter(pixelationFilter);
            }
            Bitmap b = gpuImage.getBitmapWithFilterApplied();
            // Pads with nulls so set() has a slot: binding position 6 first into an empty cache
            // adds seven nulls (indices 0 to 6), then stores at index 6.
            while (bitmaps.size() <= position) {
                bitmaps.add(null);
            }
            bitmaps.set(position, b);
            holder.imgItemFiler.setImageBitmap(b);
        }
        if (id != position) {
            holder.lnItemSetup.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItemSetup.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItemSetup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicking the row that is already selected keeps its highlight; any other row
                // becomes the selection, and the full rebind below recolours all rows from id.
                if (id == position) {
                    holder.lnItemSetup.setBackgroundResource(R.color.colorAccent);
                } else {
                    holder.lnItemSetup.setBackgroundResource(R.color.colorWhite);
                    id = position;
                }
                getPositionInterface.getPostion(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPath.size();
    }

    private void setupListName() {
        listPath.add("Pixel");
        listPath.add("Emboss");
        listPath.add("Swirl");
        listPath.add("Bulge");
        listPath.add("Glitch 1");
        listPath.add("Glitch 2");
        listPath.add("RB");
        listPath.add("RG");
        listPath.add("RGB");
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lnItemSetup;
        private TextView txtTitleItemSetup;
        private SquareImageView imgItemFiler;

        public GetViewHolder(View itemView) {
            super(itemView);
            lnItemSetup = itemView.findViewById(R.id.lnItemSetup);
            txtTitleItemSetup = itemView.findViewById(R.id.txtTitleItemSetup);
            imgItemFiler = itemView.findViewById(R.id.imgItemFiler);
        }
    }
}
