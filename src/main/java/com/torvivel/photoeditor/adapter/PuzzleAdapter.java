/*
 * Shows eight puzzle layout previews filled with the chosen images and tracks which one is
 * selected. Each bind gets a layout from PuzzleUtils for its position and the image count and sets
 * it on the row's SquarePuzzleView. After that it posts a task that loads up to one image per
 * layout area with Picasso at 200x200 in RGB_565. Loaded bitmaps are collected and added to the
 * view once every request for that row has returned a bitmap. A click reports the position and
 * redraws only the old and new selected rows.
 */
package com.torvivel.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivel.photoeditor.R;
import com.torvivel.photoeditor.interfacee.GetPositionListener;
import com.torvivel.photoeditor.utils.PuzzleUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.GetViewHolder> {
    private ArrayList<String> listPuzzle;
    private Context context;
    private GetPositionListener getPositionListener;
    /**
     * Pending Picasso targets; each one removes itself when its load succeeds or fails.
     */
    private List<Target> targets;
    /**
     * Set on each bind and read by loadPhoto to decide how many pieces to load and add.
     */
    private PuzzleLayout puzzleLayout;
    private int id = 0;

    public PuzzleAdapter(ArrayList<String> listPuzzle, Context context, GetPositionListener getPositionListener) {
        this.listPuzzle = listPuzzle;
        this.context = context;
        this.getPositionListener = getPositionListener;
        targets = new ArrayList<>();
        // Initial selection is the second-to-last index of the image list; with four images it is
        // 2.
        id = listPuzzle.size() - 2;
    }

    public void changeList(ArrayList<String> listPuzzle) {
        this.listPuzzle = listPuzzle;
        notifyDataSetChanged();
    }

    @Override
    public GetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_puzzle, parent, false);
        return new GetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GetViewHolder holder, final int position) {
        // The layout depends on both the row and the number of chosen images, so it is fetched
        // again on every bind.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, listPuzzle.size(), position);
        holder.puzzleView.setPuzzleLayout(puzzleLayout);
        holder.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
            }
        });

        holder.puzzleView.setPiecePadding(2);
        // Posted so loading starts after the current bind pass rather than inside it.
        holder.puzzleView.post(new Runnable() {
            @Override
            public void run() {
                loadPhoto(holder);
            }
        });
        if (id != position) {
            holder.lnItemPuzzle.setBackgroundResource(R.color.colorWhite);
        } else {
            holder.lnItemPuzzle.setBackgroundResource(R.color.colorAccent);
        }
        holder.lnItemPuzzle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPositionListener.getPostion(position);
                // Redraws only when the selection changes: the old row loses its highlight and the
                // new one gains it, while the listener is told in either case.
                if (id !=position){
                    notifyItemChanged(id);
                    id = position;
                    notifyItemChanged(id);
                }
            }
        });
    }

    private void loadPhoto(final GetViewHolder holder) {
        final List<Bitmap> pieces = new ArrayList<>();
        final int count;
        // Loads no more images than the layout has areas: 5 images in a 3-area layout load 3, and
        // 2 images in a 4-area layout load 2.
        if (listPuzzle.size() > puzzleLayout.getAreaCount()) {
            count = puzzleLayout.getAreaCount();
        } else {
            count = listPuzzle.size();
        }

        for (int i = 0; i < count; i++) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    pieces.add(bitmap);
                    // Acts once the last of count bitmaps has arrived; the order in pieces follows
                    // arrival, not list order.
                    if (pieces.size() == count) {
                        // Fewer images than areas makes the images repeat in turn, so 2 images in
                        // 4 areas add pieces 0, 1, 0, 1.
                        if (listPuzzle.size() < puzzleLayout.getAreaCount()) {
                            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                                holder.puzzleView.addPiece(pieces.get(i % count));
                            }
                        } else {
                            holder.puzzleView.addPieces(pieces);
                        }
                    }
                    targets.remove(this);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    targets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            Picasso.with(context).load("file:///" + listPuzzle.get(i))
                    .resize(200, 200)
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .into(target);
            // Keep a strong reference so Picasso's weakly held target is not collected
            targets.add(target);
            // Sends -10 to the listener right after the last request is started, before the loads
            // finish.
            if (i == count - 1) {
                getPositionListener.getPostion(-10);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Fixed number of layout previews, whatever the number of chosen images.
        return 8;
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        private SquarePuzzleView puzzleView;
        private LinearLayout lnItemPuzzle;

        public GetViewHolder(View itemView) {
            super(itemView);
            lnItemPuzzle = itemView.findViewById(R.id.lnItemPuzzle);
            puzzleView = itemView.findViewById(R.id.itemPuzzle);
            // Previews are display-only, with touch and all grid lines turned off.
            puzzleView.setTouchEnable(false);
            puzzleView.setNeedDrawLine(false);
            puzzleView.setNeedDrawOuterLine(false);
            puzzleView.setSelectedLineColor(Color.BLACK);
            puzzleView.setHandleBarColor(Color.BLACK);
            puzzleView.setAnimateDuration(300);

        }
    }
}
