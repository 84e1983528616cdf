/*
 * Binds the user's own poster records to RecyclerView rows. Each row shows a preview image, a name
 * and a "创建于" creation-time line, and tapping the row opens MakingPostersDetailsActivity with the
 * poster's image, id and QR image. onCreateViewHolder inflates the poster content row layout,
 * MyViewHolder caches its child views, and onBindViewHolder fills them from the list entry at the
 * given position. The list is held by reference, so after the caller changes it the caller must
 * notify the adapter.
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
import com.zennevia.vplusnumber.bean.MyPosterListBean;
import com.zennevia.vplusnumber.ui.activity.MakingPostersDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

/**
 * 功能描述：我的海报内容界面列表适配器
 */
public class BitPlusMyPosterContentXrListAdapter extends RecyclerView.Adapter<BitPlusMyPosterContentXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Stored as given; the positions passed to onBindViewHolder index straight into it, so it must
     * not shrink without a notify call.
     */
    private List<MyPosterListBean.DataBean> list;

    public BitPlusMyPosterContentXrListAdapter(Context context, List<MyPosterListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BitPlusMyPosterContentXrListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // root's click listener is this adapter, whose onClick has an empty body.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xrelistview_bitplus_poster_content_list_adapter,
                viewGroup, false);
        itemView.setOnClickListener(this);
        return new BitPlusMyPosterContentXrListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BitPlusMyPosterContentXrListAdapter.MyViewHolder myViewHolder, int i) {
        final MyPosterListBean.DataBean dataBean = list.get(i);
        //海报预览图加载
        ImageUtils.gild(context, "https://images.example" + dataBean.getImage(), myViewHolder.iv_bitPlus_poster_content_image);
        // Both the literal string "null" and a null name blank the title; blanking matters because
        // a recycled holder still shows the previous row's text.
        try {
            if (dataBean.getName().equals("null")) {
                myViewHolder.tv_bitPlus_poster_content_text.setText("");
            } else {
                myViewHolder.tv_bitPlus_poster_content_text.setText(dataBean.getName());
            }
        } catch (NullPointerException e) {
            myViewHolder.tv_bitPlus_poster_content_text.setText("");
        }

        try {
            // An empty, "null" or null creation time clears the line; any other time T is shown as
            // "创建于T".
            if (dataBean.getCreate_time().equals("null") || dataBean.getCreate_time().equals("")) {
                myViewHolder.tv_bitPlus_poster_content_doing_num.setText("");
            } else {
                myViewHolder.tv_bitPlus_poster_content_doing_num.setText("创建于" + dataBean.getCreate_time());
            }
        } catch (NullPointerException e) {
            myViewHolder.tv_bitPlus_poster_content_doing_num.setText("");
        }

        // The listener is set again on every bind so that it captures this row's dataBean; a
        // recycled holder has its old listener replaced.
        myViewHolder.ll_bitPlus_poster_content_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Context that is not an Activity would need FLAG_ACTIVITY_NEW_TASK to start
                // this activity, and that flag is not set here.
                Intent intent = new Intent(context, MakingPostersDetailsActivity.class);
                intent.putExtra("image", dataBean.getImage());
                intent.putExtra("poster_id", dataBean.getId());
                intent.putExtra("qr_image", dataBean.getQr_image());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the row's views once, when the holder is created, so binding avoids repeated
     * findViewById calls; the ids must exist in the inflated layout, or a field stays null and
     * binding throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bitPlus_poster_content_image;//图片
        private LinearLayout ll_bitPlus_poster_content_item;//列表item
        private TextView tv_bitPlus_poster_content_text;//标题文字
        private TextView tv_bitPlus_poster_content_doing_num;//创建时间

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_bitPlus_poster_content_text = (TextView) itemView.findViewById(R.id.tv_bitPlus_poster_content_text);
            ll_bitPlus_poster_content_item = (LinearLayout) itemView.findViewById(R.id.ll_bitPlus_poster_content_item);
            tv_bitPlus_poster_content_doing_num = (TextView) itemView.findViewById(R.id.tv_bitPlus_poster_content_doing_num);
            iv_bitPlus_poster_content_image = (ImageView) itemView.findViewById(R.id.iv_bitPlus_poster_content_image);
        }
    }
}
