/*
 * Fills RecyclerView rows that pair a user header (avatar, nickname, position, time, company,
 * mark) with an embedded dy_data item's text, image grid and video cover. The header comes from
 * GoodCommentBean entries, and the dy_data content comes from the raw JSON of the same response,
 * matched by position. addResponse keeps that raw JSON in step when a later page is appended. For
 * each bound row, LoadDisplay posts a business-card request for the dy_data bc_id and fills a name
 * and position when it returns. It uses the view tag to drop answers meant for an earlier binding
 * of a recycled holder.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.GetBusinessCardBean;
import com.zennevia.vplusnumber.bean.GoodCommentBean;
import com.zennevia.vplusnumber.ui.activity.PrivateDomainCircleDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyGridView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationDynamicMessageXrListAdapter extends RecyclerView.Adapter<InformationDynamicMessageXrListAdapter.MyViewHolder> implements View
        .OnClickListener {

    private Context context;
    /**
     * Row data, kept by reference as passed in. getItemCount and every bind read it, so entry n
     * here must match entry n of data.list in response.
     */
    private List<GoodCommentBean.DataBean.ListBean> list;

    JSONObject object = null;
    /**
     * Raw JSON text of the list response. It is parsed again on every bind because the dy_data
     * text, images and video cover are read from it rather than from the beans. Only the
     * constructor and addResponse set it.
     */
    private String response;


    public InformationDynamicMessageXrListAdapter(Context context, List<GoodCommentBean.DataBean.ListBean> list, String response) {
        this.context = context;
        this.list = list;
        this.response = response;
    }

    /**
     * A load-more appended the rows of more, the raw JSON of a later page, to list: its data.list
     * entries go after those of response too, so both still describe the same list in the same
     * order.
     */
    public void addResponse(String more) {
        try {
            // The whole chain runs before response is reassigned. A JSONException from either
            // page, such as a missing data or list key or malformed text, leaves response as it
            // was.
            JSONObject data = new JSONObject(response);
            JSONObject object = new JSONObject(data.getString("data"));
            JSONArray rows = object.getJSONArray("list");
            // The later page must have the same data.list shape. For example, 10 rows in response
            // and 5 in more give a list of 15, with the new rows at indexes 10 to 14.
            JSONArray moreRows = new JSONObject(new JSONObject(more).getString("data")).getJSONArray("list");
            for (int i = 0; i < moreRows.length(); i++) {
                rows.put(moreRows.get(i));
            }
            // Writes the grown object back under data, so the text stored next carries both pages.
            data.put("data", object);
            response = data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), so RecyclerView adds the view itself
        // while layout params still come from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .xrelistview_information_dynamic_message_list_adapter, parent, false);

        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The header fields come from this bean. The JSON block below reads index position of the
        // raw data.list, so both must describe the same row.
        GoodCommentBean.DataBean.ListBean listBean = list.get(position);


        // Fills the dyData name and position asynchronously. Until the request returns, those
        // views are left empty.
        LoadDisplay(holder, listBean.getDy_data().getBc_id());
        //头像
        ImageUtils.gild(context, listBean.getAvatar_url(), holder.circleViewImage_informationDynamicMessage);

        //姓名
        holder.tv_informationDynamicMessage_nickName.setText("" + listBean.getNick_name());
        //职位
        holder.tv_informationDynamicMessage_position.setText("" + listBean.getPosition());
        //时间
        holder.tv_informationDynamicMessage_longTime.setText("" + listBean.getLong_time());
        //企业名称
        holder.tv_informationDynamicMessage_cropName.setText("" + listBean.getCorp_name());

        // As on the other header fields, the empty-string prefix turns a null value into the text
        // "null" rather than passing null to setText.
        holder.tv_informationDynamicMessage_mark.setText("" + listBean.getMark());

        // Any JSONException from here on is caught below and skips the remaining steps for this
        // row. Views not yet set keep what the recycled holder showed before.
        try {

            JSONObject data = new JSONObject(response);
            JSONObject object = new JSONObject(data.getString("data"));
            JSONArray list = object.getJSONArray("list");
            JSONObject jsonObject = list.getJSONObject(position);
            JSONObject dy_data = new JSONObject(jsonObject.getString("dy_data"));
            // content is read by fixed index: entry 0 holds the text, entry 1 the image array and
            // entry 3 the videoimg array. A shorter array makes getJSONObject throw.
            JSONArray content = dy_data.getJSONArray("content");
            JSONArray jsonArray = content.getJSONObject(1).getJSONArray("image");
            // The grid's adapter is cleared for an empty image array.
            if (jsonArray.length() > 0) {
                // A new grid adapter is built on each bind from this row's image array.
                PrivateDomainCircleDetailsImageItemGridAdapter varItemGridAdapter = new
                        PrivateDomainCircleDetailsImageItemGridAdapter(context, jsonArray);
                holder.gv_informationDynamicMessage_dyData_images.setAdapter(varItemGridAdapter);
            } else {
                holder.gv_informationDynamicMessage_dyData_images.setAdapter(null);
            }

            JSONObject textObject = content.getJSONObject(0);

            // Hides the text view for an empty string or the literal "null", which is what
            // Android's org.json getString returns for a JSON null value.
            if (textObject.getString("text").equals("") || textObject.getString("text").equals("null")) {
                holder.tv_informationDynamicMessage_dyData_content.setVisibility(View.GONE);
            } else {
                holder.tv_informationDynamicMessage_dyData_content.setVisibility(View.VISIBLE);
                holder.tv_informationDynamicMessage_dyData_content.setText("" + textObject.getString("text"));
            }

            JSONArray videoimg = content.getJSONObject(3).getJSONArray("videoimg");
            if (videoimg.length() > 0) {
                holder.ll_informationDynamicMessage_dyData_videoImage.setVisibility(View.VISIBLE);
                // The first videoimg entry is appended to the server's base address to form the
                // cover URL. Any further entries are not shown.
                ImageUtils.gild(context, "https://server.example" + videoimg.get(0), holder.iv_informationDynamicMessage_dyData_videoImage);
            } else {
                holder.ll_informationDynamicMessage_dyData_videoImage.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replaced on every bind. It passes the bean's dy_data id as a string extra named d_id.
        holder.ll_informationDynamicMessage_dyData_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PrivateDomainCircleDetailsActivity.class);
                intent.putExtra("d_id", "" + list.get(position).getDy_data().getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Called once per bind. m_bc_id is the dy_data bc_id and is sent as the m_bc_id form field.
     */
    private void LoadDisplay(MyViewHolder holder, int m_bc_id) {
        Log.e("微站首页url", "===https://server.example/v1/app-business-card/get-business-card?m_bc_id=" + SPUtils.getInstance(context).getInt("bc_id", 0));
        // The tag records which card this holder now waits for, boxed to Integer. Example: a
        // holder bound for card 7 and then rebound for card 9 has tag 9, so the late answer for 7
        // fails the equals check in onResponse and is dropped.
        holder.tv_informationDynamicMessage_dyData_name.setTag(m_bc_id);
        // Cleared before the request so a recycled holder does not show the previous card's name
        // and position while waiting.
        holder.tv_informationDynamicMessage_dyData_name.setText("");
        holder.tv_informationDynamicMessage_dyData_position.setText("");
        OkHttpUtils
                .post()
                .url("https://server.example/v1/app-business-card/get-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("m_bc_id", m_bc_id + "")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // A failure shows a message, and the name and position views stay empty.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtil.e("微站首页", "==" + response);

                        // This response is the business-card reply parameter, which shadows the
                        // adapter's response field.
                        GetBusinessCardBean busCardBean = new Gson().fromJson(response, GetBusinessCardBean.class);

                        // Only error code 0 counts as success, and only for the card this holder
                        // still shows. Otherwise the views are left as they are.
                        if (busCardBean.getError() == 0 && Integer.valueOf(m_bc_id).equals(holder.tv_informationDynamicMessage_dyData_name.getTag())) {

                            holder.tv_informationDynamicMessage_dyData_name.setText("" + busCardBean.getData().getName());
                            holder.tv_informationDynamicMessage_dyData_position.setText("" + busCardBean.getData().getPosition());
                        }
                    }
                });


    }

    @Override
    public int getItemCount() {
        // The row count comes from the bean list, not from the raw JSON.
        return list.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Views are looked up once when the holder is created, so binding only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        //头像
        private CircleImageView circleViewImage_informationDynamicMessage;
        //姓名
        private TextView tv_informationDynamicMessage_nickName;
        //职位
        private TextView tv_informationDynamicMessage_position;
        //时间
        private TextView tv_informationDynamicMessage_longTime;
        //企业名称
        private TextView tv_informationDynamicMessage_cropName;
        private TextView tv_informationDynamicMessage_mark;
        //用户昵称
        private TextView tv_informationDynamicMessage_dyData_name;
        //用户职位
        private TextView tv_informationDynamicMessage_dyData_position;
        //动态图片九宫格
        private MyGridView gv_informationDynamicMessage_dyData_images;
        //动态文字内容
        private TextView tv_informationDynamicMessage_dyData_content;
        //动态视频
        private LinearLayout ll_informationDynamicMessage_dyData_videoImage;
        //视频图片
        private ImageView iv_informationDynamicMessage_dyData_videoImage;
        //整个布局
        private LinearLayout ll_informationDynamicMessage_dyData_item;


        public MyViewHolder(View view) {
            super(view);
            this.circleViewImage_informationDynamicMessage = (CircleImageView) view.findViewById(R.id.circleViewImage_informationDynamicMessage);
            this.tv_informationDynamicMessage_nickName = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_nickName);
            this.tv_informationDynamicMessage_position = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_position);
            this.tv_informationDynamicMessage_longTime = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_longTime);
            this.tv_informationDynamicMessage_cropName = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_cropName);
            this.tv_informationDynamicMessage_mark = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_mark);
            this.tv_informationDynamicMessage_dyData_name = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_dyData_name);
            this.tv_informationDynamicMessage_dyData_position = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_dyData_position);
            this.gv_informationDynamicMessage_dyData_images = (MyGridView) view.findViewById(R.id.gv_informationDynamicMessage_dyData_images);
            this.tv_informationDynamicMessage_dyData_content = (TextView) view.findViewById(R.id.tv_informationDynamicMessage_dyData_content);
            this.ll_informationDynamicMessage_dyData_videoImage = (LinearLayout) view.findViewById(R.id.ll_informationDynamicMessage_dyData_videoImage);
            this.iv_informationDynamicMessage_dyData_videoImage = (ImageView) view.findViewById(R.id.iv_informationDynamicMessage_dyData_videoImage);
            this.ll_informationDynamicMessage_dyData_item = (LinearLayout) view.findViewById(R.id.ll_informationDynamicMessage_dyData_item);
        }
    }

}
