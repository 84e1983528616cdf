/*
 * Shows a list of posts held in a JSON array: each row gets the author's avatar, name and
 * position, the post text, an image grid, one video thumbnail, and view, comment and like counts,
 * plus like and delete buttons. Row data flows from jsonArray through onBindViewHolder into the
 * holder's views. Clicks go three ways: the like button, the delete button and the row body.
 * Liking and deleting send authorized POSTs, change jsonArray in place on success (markLiked or
 * remove), and then call notifyDataSetChanged so every visible row is bound again. The row body
 * opens the details activity for that post's id.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BusinessCardDelBean;
import com.zennevia.vplusnumber.bean.DynamicGoodBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.ui.activity.PrivateDomainCircleDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyGridView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCircleXrListAdapter extends RecyclerView.Adapter<MyCircleXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's array itself, not a copy: markLiked and loaddel change it, so the caller sees
     * those changes too.
     */
    private JSONArray jsonArray;
    /**
     * Scratch row shared by every bind and every click handler; each writes it before reading it,
     * so it only holds whichever row was last touched.
     */
    JSONObject object = null;

    public MyCircleXrListAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_private_domain_circle_list_adapter, parent, false);
        // This routes to the adapter's empty onClick, so a tap on the root does nothing;
        // navigation is wired to ll_privateDomainCircle_item in onBindViewHolder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Set on every bind because holders are recycled: every row in this list shows delete and
        // hides the time.
        holder.iv_privateDomainCircle_del.setVisibility(View.VISIBLE);
        holder.tv_privateDomainCircleList_sTime.setVisibility(View.GONE);

        // If a key or content index is missing, the rest of this block is skipped and those views
        // keep what the recycled holder showed before. The listeners below sit outside the try and
        // are still set.
        try {
            object = jsonArray.getJSONObject(position);
            ImageUtils.gild(context, object.getString("avatar_url"), holder.circleImageView_privateDomainCircle_item_userImage);
            holder.tv_privateDomainCircle_userName.setText("" + object.getString("nick_name"));
            holder.tv_privateDomainCircle_position.setText("" + object.getString("position"));

            // content: index 0 holds the text, 1 the images, 3 the video thumbnails
            JSONArray array = object.getJSONArray("content");

            // Content index 1 is an object whose "image" array feeds the grid; an empty array
            // clears the adapter so a recycled row drops the previous post's pictures.
            JSONArray imageArray = array.getJSONObject(1).getJSONArray("image");
            if (imageArray.length() > 0) {
                PrivateDomainCircleDetailsImageItemGridAdapter adapter = new PrivateDomainCircleDetailsImageItemGridAdapter(context, imageArray);
                holder.gv_privateDomainCircle_images.setAdapter(adapter);
            } else {
                holder.gv_privateDomainCircle_images.setAdapter(null);
            }

            JSONObject textObject = array.getJSONObject(0);
            // getString turns a JSON null into the text "null", so both that and an empty string
            // hide the text view rather than showing it.
            if (textObject.getString("text").equals("") || textObject.getString("text").equals("null")) {
                holder.tv_privateDomainCircle_content.setVisibility(View.GONE);
            } else {
                holder.tv_privateDomainCircle_content.setVisibility(View.VISIBLE);
                holder.tv_privateDomainCircle_content.setText("" + textObject.getString("text"));
            }

            // Only the first "videoimg" entry is used, appended to the API host; an empty array
            // hides the whole thumbnail container.
            JSONArray videoImageArray = array.getJSONObject(3).getJSONArray("videoimg");
            if (videoImageArray.length() > 0) {
                holder.ll_privateDomainCircle_videoImage.setVisibility(View.VISIBLE);
                ImageUtils.gild(context, "https://api.circle-app.example" + videoImageArray.get(0), holder.iv_privateDomainCircle_videoImage);
            } else {
                holder.ll_privateDomainCircle_videoImage.setVisibility(View.GONE);
            }

            // getString also turns numeric counts into text, e.g. 12 becomes "12".
            holder.tv_privateDomainCircle_look.setText(object.getString("look_sum"));
            holder.tv_privateDomainCircle_commentNum.setText(object.getString("comment_sum"));
            holder.tv_privateDomainCircle_goodNum.setText(object.getString("good_sum"));

            // Only 0 and 1 are handled; any other value leaves whatever icon this recycled holder
            // last showed.
            if (object.getInt("good_status") == 0) {
                holder.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan);
            } else if (object.getInt("good_status") == 1) {
                holder.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan_ture);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //私域圈点赞
        holder.iv_privateDomainCircle_good.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The position is captured at bind time, and the row is read again on
                            // tap, so the id sent is from the row now at that index.
                            object = jsonArray.getJSONObject(position);
                            LoadGood(object.getString("id"), holder);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        //私域圈点击查看详情
        holder.ll_privateDomainCircle_item.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PrivateDomainCircleDetailsActivity.class);
                        try {
                            object = jsonArray.getJSONObject(position);
                            // If the id can't be read, the activity still starts, just without the
                            // d_id extra.
                            intent.putExtra("d_id", object.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(intent);

                    }
                });
        //我的圈子删除
        holder.iv_privateDomainCircle_del.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("我的圈子", "删除点击");
                        try {
                            object = jsonArray.getJSONObject(position);
                            // Passes the bind-time position so loaddel can remove that same index
                            // after the server confirms.
                            LoadDialogDel(object.getString("id"),position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                         }
                    }
                });
    }


    //删除
    private void LoadDialogDel(String d_id , int position) {
        // Builds a confirm sheet from dialog_del_view: confirm calls loaddel, which dismisses the
        // sheet only on success, and cancel just dismisses it.
        final BottomSheetDialog bottomSheetDialogLogOff = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_del_view, null, false);
        TextView tv_dialog_del_del = view.findViewById(R.id.tv_dialog_del_del);
        TextView tv_dialog_del_close = view.findViewById(R.id.tv_dialog_del_close);

        bottomSheetDialogLogOff.setContentView(view);
        // Makes the sheet's own container transparent so the inflated layout's background shows.
        // It runs after setContentView so the layout is already in the sheet's window.
        bottomSheetDialogLogOff.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialogLogOff.show();

        tv_dialog_del_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaddel(d_id,bottomSheetDialogLogOff,position);
            }
        });
        tv_dialog_del_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogLogOff.dismiss();
            }
        });
    }

    /**
     * The token comes from SPUtils under "token" with a null default; string concatenation then
     * sends the header as "Bearer null".
     */
    private void loaddel(String d_id , BottomSheetDialog bottomSheetDialogLogOff, int position) {
        String token = SPUtils.getInstance(context).getString("token", null);

        Log.e("我的圈子", "删除===" + "https://api.circle-app.example/v1/app-business-card/del-dynamic?d_id=" + d_id);
        OkHttpUtils
                .post()
                .url("https://api.circle-app.example/v1/app-business-card/del-dynamic")
                .addHeader("Authorization", "Bearer " + token)
                .addParams("d_id", d_id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // A failed request shows a message and leaves the sheet open.
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("删除动态", "==" + response);
                        Gson gson = new Gson();
                        // Error 0 means success; any other code parses the same body again as
                        // LoginRegisterBean to show its error_msg.
                        BusinessCardDelBean bean = gson.fromJson(response, BusinessCardDelBean.class);
                        if (bean.getError() == 0) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            bottomSheetDialogLogOff.dismiss();

                            // Example: deleting position 2 of 5 rows leaves 4, the old rows 3 and
                            // 4 shift to 2 and 3, and the full refresh binds them again so their
                            // listeners capture the new positions.
                            jsonArray.remove(position);
                            notifyDataSetChanged();
                        } else {
                            LoginRegisterBean Bean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(context, Bean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //私域圈点赞
    private void LoadGood( String d_id , final MyViewHolder holder) {
        // Same token header and d_id parameter as loaddel. The response is handled in the
        // callback, which updates the data by id through markLiked rather than by position.
        OkHttpUtils
                .post()
                .url("https://api.circle-app.example/v1/app-business-card/dynamic-good")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("d_id",  d_id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("私域圈动态点赞", "==" + response);
                        Gson gson = new Gson();
                        DynamicGoodBean Bean = gson.fromJson(response, DynamicGoodBean.class);
                        // On success the post is always marked liked, with the server's good_sum,
                        // and the rows are bound again, so the row now showing it is updated.
                        if (Bean.getError() == 0) {
                            markLiked(d_id, Bean.getData().getGood_sum());
                            notifyDataSetChanged();

                        } else {
                            LoginRegisterBean bean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(context, bean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Scans jsonArray in order and updates only the first row whose "id" equals d_id, then
     * returns. If no row matches, nothing changes. optString gives "" for a row without an id, so
     * such a row matches only an empty d_id.
     */
    private void markLiked(String d_id, Object goodSum) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject row = jsonArray.optJSONObject(i);
            if (row != null && d_id.equals(row.optString("id"))) {
                try {
                    row.put("good_status", 1);
                    // goodSum is stored as given, and the next bind shows it through getString on
                    // good_sum.
                    row.put("good_sum", goodSum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the shared array, so a removal is reflected as soon as the adapter is
        // notified.
        return jsonArray.length();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Looks each row's views up once when the holder is created; onBindViewHolder then only fills
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_privateDomainCircle_item;
        private CircleImageView circleImageView_privateDomainCircle_item_userImage;
        private TextView tv_privateDomainCircle_userName;
        private TextView tv_privateDomainCircle_position;
        private TextView tv_privateDomainCircle_content;
        private MyGridView gv_privateDomainCircle_images;
        private LinearLayout ll_privateDomainCircle_videoImage;
        private ImageView iv_privateDomainCircle_videoImage;
        private TextView tv_privateDomainCircle_look;
        private TextView tv_privateDomainCircle_commentNum;
        private TextView tv_privateDomainCircle_goodNum;
        private ImageView iv_privateDomainCircle_good;
        private ImageView iv_privateDomainCircle_del;
        private TextView tv_privateDomainCircleList_sTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_privateDomainCircle_item = itemView.findViewById(R.id.ll_privateDomainCircle_item);
            circleImageView_privateDomainCircle_item_userImage = itemView.findViewById(R.id.circleImageView_privateDomainCircle_item_userImage);
            tv_privateDomainCircle_userName = itemView.findViewById(R.id.tv_privateDomainCircle_userName);
            tv_privateDomainCircle_position = itemView.findViewById(R.id.tv_privateDomainCircle_position);
            tv_privateDomainCircle_content = itemView.findViewById(R.id.tv_privateDomainCircle_content);
            gv_privateDomainCircle_images = itemView.findViewById(R.id.gv_privateDomainCircle_images);
            ll_privateDomainCircle_videoImage = itemView.findViewById(R.id.ll_privateDomainCircle_videoImage);
            iv_privateDomainCircle_videoImage = itemView.findViewById(R.id.iv_privateDomainCircle_videoImage);
            tv_privateDomainCircle_look = itemView.findViewById(R.id.tv_privateDomainCircle_look);
            tv_privateDomainCircle_commentNum = itemView.findViewById(R.id.tv_privateDomainCircle_commentNum);
            tv_privateDomainCircle_goodNum = itemView.findViewById(R.id.tv_privateDomainCircle_goodNum);
            iv_privateDomainCircle_good = itemView.findViewById(R.id.iv_privateDomainCircle_good);

            // Looked up like the others; onBindViewHolder sets both visibilities on every bind.
            iv_privateDomainCircle_del = itemView.findViewById(R.id.iv_privateDomainCircle_del);
            tv_privateDomainCircleList_sTime = itemView.findViewById(R.id.tv_privateDomainCircleList_sTime);
        }
    }
}
