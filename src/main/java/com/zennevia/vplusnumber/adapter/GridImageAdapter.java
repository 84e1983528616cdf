package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennevia.vplusnumber.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid over a list of picked LocalMedia, followed by an add tile while fewer than
 * selectMax pictures are shown; the cells use the brochure grid's cell layout. The list is the
 * caller's own (setList keeps the reference), so the delete button removes the picture from the
 * caller's list too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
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
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile until the grid is full.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the cell just after the last picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_image_thebrochure, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.fiv.setImageResource(R.drawable.add_img_brochure);
            holder.ll_del.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.fiv.setOnClickListener(null);
        holder.fiv.setClickable(false);
        holder.ll_del.setVisibility(View.VISIBLE);
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time: earlier removals shift positions without rebinding.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });

        LocalMedia media = list.get(position);
        // The compressed file wins over the cropped one, and either over the original.
        String path;
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else if (media.isCut()) {
            path = media.getCutPath();
        } else {
            path = media.getPath();
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.fiv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }
}
