/*
 * Binds radar activity entries to RecyclerView rows. Each row shows the entry's nickname, avatar
 * and time, plus a coloured HTML sentence chosen by the entry's type. Text fields that hold the
 * literal string "null" are shown as empty, the same as real nulls. Tapping the row's "more" area
 * starts NewDataBoardListDetailsActivity, passing the entry's identifiers as Intent extras.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.RadarBean;
import com.zennevia.vplusnumber.ui.activity.NewDataBoardListDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class NewDataBoardXrListAdapter extends RecyclerView.Adapter<NewDataBoardXrListAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener = null;
    private Context context;
    /**
     * Held by reference, so rows always reflect the caller's current list contents.
     */
    private List<RadarBean.DataBean.ListInfoBean> list;

    public NewDataBoardXrListAdapter(Context context, List<RadarBean.DataBean.ListInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_newDataBoard_item_more;
        private CircleImageView circleImageView_newDataBoardList;
        private TextView tv_newDataBoardList_name;
        private TextView tv_newDataBoardList_time;
        private TextView tv_newDataBoardList_content;

        public MyViewHolder(View view) {
            super(view);

            // This view receives the navigation handler that is set again on every bind in
            // onBindViewHolder.
            ll_newDataBoard_item_more = view.findViewById(R.id.ll_newDataBoard_item_more);

            circleImageView_newDataBoardList = view.findViewById(R.id.circleImageView_newDataBoardList);
            tv_newDataBoardList_name = view.findViewById(R.id.tv_newDataBoardList_name);
            tv_newDataBoardList_time = view.findViewById(R.id.tv_newDataBoardList_time);
            tv_newDataBoardList_content = view.findViewById(R.id.tv_newDataBoardList_content);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_new_data_board_list_adapter, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final RadarBean.DataBean.ListInfoBean dataBean = list.get(position);

        try {
            // The literal text "null" counts as missing and is shown empty, and a real null makes
            // equals throw into the catch below. So "abc" shows "abc", while both "null" and null
            // show nothing.
            if (dataBean.getNick_name().equals("null")) {
                holder.tv_newDataBoardList_name.setText("");
            } else {
                holder.tv_newDataBoardList_name.setText("" + dataBean.getNick_name());
            }
        } catch (NullPointerException e) {
            holder.tv_newDataBoardList_name.setText("");
        }

        // The avatar URL goes straight to ImageUtils.gild with no "null" check, unlike the text
        // fields.
        ImageUtils.gild(context, dataBean.getAvatar_url(), holder.circleImageView_newDataBoardList);

        try {
            // The time field follows the same "null"-string and null rule as the nickname.
            if (dataBean.getCreated_time().equals("null")) {
                holder.tv_newDataBoardList_time.setText("");
            } else {
                holder.tv_newDataBoardList_time.setText("" + dataBean.getCreated_time());
            }
        } catch (NullPointerException e) {
            holder.tv_newDataBoardList_time.setText("");
        }

        // Only "bc", "article" and "gallery" set the content text. Any other type leaves it as the
        // previous bind left it.
        if (dataBean.getType().equals("bc")) {
            // Html.fromHtml turns the font tags into coloured spans, so the view count appears in
            // the accent colour between darker text. A count of 3 puts "3" between "你的微站第" and
            // "次".
            holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#e5b170\">查看</font>" + "<font size=\"14\" color=\"#222222\">你的微站第" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "<font size=\"14\" color=\"#222222\">次，建议重点关注持续跟进" + "</font>"));
        } else if (dataBean.getType().equals("article")) {
            // A title of "null" or a real null gives empty 《》 brackets. Any other title is placed
            // inside them, so "Spring" shows as 《Spring》.
            try {
                if (dataBean.getTitle().equals("null")) {
                    // Same markup as the titled branch below, with nothing between the brackets.
                    holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#222222\">开始</font>" + "<font size=\"14\" color=\"#e5b170\">浏览</font>" + "<font size=\"14\" color=\"#222222\">你分享的资讯" + "</font>" + "<font size=\"14\" color=\"#e5b170\">《" + "》</font>" + "<font size=\"14\" color=\"#222222\">共" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "</font>" + "<font size=\"14\" color=\"#222222\">次" + "</font>" + "<font size=\"14\" color=\"#222222\">， 请持续关注客户动向" + "</font>"));
                } else {
                    holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#222222\">开始</font>" + "<font size=\"14\" color=\"#e5b170\">浏览</font>" + "<font size=\"14\" color=\"#222222\">你分享的资讯" + "</font>" + "<font size=\"14\" color=\"#e5b170\">《" + dataBean.getTitle() + "》</font>" + "<font size=\"14\" color=\"#222222\">共" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "</font>" + "<font size=\"14\" color=\"#222222\">次" + "</font>" + "<font size=\"14\" color=\"#222222\">， 请持续关注客户动向" + "</font>"));
                }
            } catch (NullPointerException e) {
                // Reached only when the title is a real null, and it produces the same text as the
                // "null"-string branch.
                holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#222222\">开始</font>" + "<font size=\"14\" color=\"#e5b170\">浏览</font>" + "<font size=\"14\" color=\"#222222\">你分享的资讯" + "</font>" + "<font size=\"14\" color=\"#e5b170\">《" + "》</font>" + "<font size=\"14\" color=\"#222222\">共" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "</font>" + "<font size=\"14\" color=\"#222222\">次" + "</font>" + "<font size=\"14\" color=\"#222222\">， 请持续关注客户动向" + "</font>"));
            }
        } else if (dataBean.getType().equals("gallery")) {
            // Uses the same title rules as the article branch; only the noun and the closing
            // phrase differ.
            try {
                if (dataBean.getTitle().equals("null")) {
                    holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#222222\">开始</font>" + "<font size=\"14\" color=\"#e5b170\">浏览</font>" + "<font size=\"14\" color=\"#222222\">你分享的宣传册" + "</font>" + "<font size=\"14\" color=\"#e5b170\">《" + "》</font>" + "<font size=\"14\" color=\"#222222\">共" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "</font>" + "<font size=\"14\" color=\"#222222\">次" + "</font>" + "<font size=\"14\" color=\"#222222\">， 可能对你的产品感兴趣" + "</font>"));
                } else {
                    holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#222222\">开始</font>" + "<font size=\"14\" color=\"#e5b170\">浏览</font>" + "<font size=\"14\" color=\"#222222\">你分享的宣传册" + "</font>" + "<font size=\"14\" color=\"#e5b170\">《" + dataBean.getTitle() + "》</font>" + "<font size=\"14\" color=\"#222222\">共" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "</font>" + "<font size=\"14\" color=\"#222222\">次" + "</font>" + "<font size=\"14\" color=\"#222222\">， 可能对你的产品感兴趣" + "</font>"));
                }
            } catch (NullPointerException e) {
                holder.tv_newDataBoardList_content.setText(Html.fromHtml("<font size=\"14\" color=\"#222222\">开始</font>" + "<font size=\"14\" color=\"#e5b170\">浏览</font>" + "<font size=\"14\" color=\"#222222\">你分享的宣传册" + "</font>" + "<font size=\"14\" color=\"#e5b170\">《" + "》</font>" + "<font size=\"14\" color=\"#222222\">共" + "</font>" + "<font size=\"14\" color=\"#e5b170\">" + dataBean.getCount() + "</font>" + "</font>" + "<font size=\"14\" color=\"#222222\">次" + "</font>" + "<font size=\"14\" color=\"#222222\">， 可能对你的产品感兴趣" + "</font>"));
            }
        }


        // A new listener is created on each bind so that it captures this position's dataBean. A
        // recycled row therefore always opens the entry it currently shows.
        holder.ll_newDataBoard_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context starts the activity. A non-Activity context would need
                // FLAG_ACTIVITY_NEW_TASK, which is not set here.
                Intent intent = new Intent(context, NewDataBoardListDetailsActivity.class);
                // These extra keys must match those the details activity reads. Note that user_id
                // carries the entry's id and ga_id carries its gallery id.
                intent.putExtra("user_id", dataBean.getId());
                intent.putExtra("f_user_id", dataBean.getF_user_id());
                intent.putExtra("type", dataBean.getType());
                intent.putExtra("shareId", dataBean.getShareId());
                intent.putExtra("unionid", dataBean.getUnionid());
                intent.putExtra("af_id", dataBean.getAf_id());
                intent.putExtra("ga_id", dataBean.getGallery_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * This is the callback contract for item clicks, which pass the clicked view and its adapter
     * position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Passing null clears any listener set earlier.
     */
    public void setOnItemClickListener(NewDataBoardXrListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
    }
}
