/*
 * Backs a grid image picker. The caller owns the list of picked media, and the grid shows those
 * images plus a trailing add cell while the count is under the limit. Counts and view types are
 * recomputed from list.size() and selectMax on every call. setList and setSelectMax do not refresh
 * the grid, so their changes show on the next refresh.
 */
package com.ralmelio.edrmd.commonadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralmelio.edrmd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked images followed by an "add" cell while fewer than selectMax are picked. The add cell calls
 * onAddPicClick, an image cell calls OnItemClickListener, and an image's delete mark removes it
 * from the list given to setList (the caller's own list, which it later uploads).
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Nine images at most unless setSelectMax changes it; once this many are picked, the add cell
     * disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list rather than copying it, so deletions made here are visible to the
     * caller.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView grid_img;
        ImageView grid_del_img;

        ViewHolder(View view) {
            super(view);
            grid_img = (ImageView) view.findViewById(R.id.grid_img);
            grid_del_img = (ImageView) view.findViewById(R.id.grid_del_img);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while under the limit. With selectMax 9, three images
        // give four cells and nine images give nine cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the slot just after the last image. When the list is full, no position
        // equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Holders are reused across both cell types, so each branch sets the delete mark's
        // visibility and grid_img's click listener itself.
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.grid_img.setImageResource(android.R.drawable.ic_input_add);
            viewHolder.grid_del_img.setVisibility(View.INVISIBLE);
            viewHolder.grid_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the listener given to the constructor must
                    // not be null.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed copy is what the screens upload, so it is shown when there is one.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext).load(path).apply(RequestOptions.centerCropTransform()).into(viewHolder.grid_img);
        viewHolder.grid_del_img.setVisibility(View.VISIBLE);
        viewHolder.grid_del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the holder's current adapter position, not the bound position, which may
                // have shifted after earlier deletions. NO_POSITION means the row is not currently
                // laid out.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full list gets its add cell back, so the whole grid is redrawn.
                    notifyDataSetChanged();
                }
            }
        });
        viewHolder.grid_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Reports the live adapter position, which can be NO_POSITION while the grid
                    // is being rebuilt.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            }
        });
    }
}
