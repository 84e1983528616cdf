/*
 * Binds poster templates to RecyclerView rows that reuse the same row layout as the my-poster
 * list. Each row shows a preview image, the template name and a "人正在使用" usage count. Tapping the
 * row opens BitPlusPosterContentImageActivity with the template's image, name, category id, QR
 * image, publishing id and poster id. The list is kept by reference, and every bind reads it at
 * the given position.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.PosterTemplateListBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusPosterContentImageActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

/**
 * 功能描述：海报内容列表适配器
 */
public class BitPlusPosterContentXrListAdapter extends RecyclerView.Adapter<BitPlusPosterContentXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Not copied, so later edits by the caller show up only after the caller notifies the adapter.
     */
    private List<PosterTemplateListBean.DataBean> list;

    public BitPlusPosterContentXrListAdapter(Context context, List<PosterTemplateListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The root click listener goes to this adapter's onClick, which has an empty body;
        // navigation comes from the inner layout's listener set during binding.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xrelistview_bitplus_poster_content_list_adapter,
                viewGroup, false);
        itemView.setOnClickListener(this);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The preview URL is the images host followed by the raw image path, so the path must
        // begin with "/" for a well-formed URL.
        final PosterTemplateListBean.DataBean dataBean = list.get(i);
        //海报预览图加载
        ImageUtils.gild(context, "https://images.example" + dataBean.getImage(), myViewHolder.iv_bitPlus_poster_content_image);
        // A null name or the text "null" clears the title, so a reused holder never keeps the
        // prior template's name.
        try {
            if (dataBean.getName().equals("null")) {
                myViewHolder.tv_bitPlus_poster_content_text.setText("");
            } else {
                myViewHolder.tv_bitPlus_poster_content_text.setText(dataBean.getName());
            }
        } catch (NullPointerException e) {
            myViewHolder.tv_bitPlus_poster_content_text.setText("");
        }

        // The count is turned into text by concatenation; for example, 12 shows "12人正在使用".
        myViewHolder.tv_bitPlus_poster_content_doing_num.setText("" + dataBean.getTemplate_numbers() + "人正在使用");
        // A new listener on each bind captures this row's dataBean, so a tap always sends the
        // extras of the template currently shown.
        myViewHolder.ll_bitPlus_poster_content_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BitPlusPosterContentImageActivity.class);
                intent.putExtra("image", dataBean.getImage());
                intent.putExtra("name", dataBean.getName());
                // A template without a category sends an empty category.
                intent.putExtra("category", dataBean.getCategory() == null ? "" : dataBean.getCategory().getId());
                intent.putExtra("qr_image", dataBean.getQr_image());
                // The publishing id is always sent as a String, because it is concatenated onto ""
                // whatever type the bean returns.
                intent.putExtra("template_publishing_id", "" + dataBean.getTemplate_publishing_id());
                intent.putExtra("poster_id", dataBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four row views from the shared layout; the ids must match that layout or binding
     * throws on a null field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bitPlus_poster_content_image;//图片
        private LinearLayout ll_bitPlus_poster_content_item;//列表item
        private TextView tv_bitPlus_poster_content_text;//标题文字
        private TextView tv_bitPlus_poster_content_doing_num;//使用人数

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_bitPlus_poster_content_text = (TextView) itemView.findViewById(R.id.tv_bitPlus_poster_content_text);
            ll_bitPlus_poster_content_item = (LinearLayout) itemView.findViewById(R.id.ll_bitPlus_poster_content_item);
            tv_bitPlus_poster_content_doing_num = (TextView) itemView.findViewById(R.id.tv_bitPlus_poster_content_doing_num);
            iv_bitPlus_poster_content_image = (ImageView) itemView.findViewById(R.id.iv_bitPlus_poster_content_image);
        }
    }

    /**
     * Has an empty body; it receives clicks on each inflated row root.
     */
    @Override
    public void onClick(View v) {

    }
}
