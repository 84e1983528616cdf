/*
 * Binds a JSONArray of circle posts to RecyclerView rows, filling each row's avatar, name,
 * position, time, text, image grid, video cover, counts and like icon from the element at that
 * row's position. Tapping the avatar opens BusinessCardDisplayActivity with the post's bc_id,
 * tapping the row opens PrivateDomainCircleDetailsActivity with its id, and tapping the like icon
 * posts the like through LoadGood. A successful like writes the new state back into the same array
 * through markLiked and then rebinds every row, so the array is the one source of row state. The
 * field object is shared scratch that binding and every click overwrite before reading it.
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

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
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

/**
 * The row root gets this adapter as its click listener in onCreateViewHolder, and onClick has an
 * empty body, so row taps take effect only through the listener set on
 * ll_privateDomainCircle_item.
 */
public class PrivateDomainCircleXrListAdapter extends RecyclerView.Adapter<PrivateDomainCircleXrListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Holds whichever element was read last by a bind or a click, not one fixed row, so each
     * listener reads the element at its own position again before using it.
     */
    JSONObject object = null;
    /**
     * Kept by reference: markLiked edits its elements in place, and getItemCount reads its length
     * on every call.
     */
    private JSONArray jsonArray;

    public PrivateDomainCircleXrListAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params, with attachToRoot false, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xrelistview_private_domain_circle_list_adapter, viewGroup, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are reused across positions, so these two are reset on each bind: this list
        // never shows the delete icon and always shows the time.
        holder.iv_privateDomainCircle_del.setVisibility(View.GONE);
        holder.tv_privateDomainCircleList_sTime.setVisibility(View.VISIBLE);
        // One try covers every read below, so a missing key or wrong type stops binding at that
        // read and leaves the later views as the reused holder last showed them. The like and
        // details listeners after the try are still set.
        try {
            object = jsonArray.getJSONObject(position);
            ImageUtils.gild(context, object.getString("avatar_url"), holder.circleImageView_privateDomainCircle_item_userImage);
            holder.circleImageView_privateDomainCircle_item_userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Read again at click time because the shared field may by then hold
                        // another row's element.
                        object = jsonArray.getJSONObject(position);
                        Log.e("私域圈bc_id", "===" + object.getString("bc_id"));
                        Intent intent = new Intent(context, BusinessCardDisplayActivity.class);
                        intent.putExtra("m_bc_id", object.getString("bc_id"));
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            //用户名称
            holder.tv_privateDomainCircle_userName.setText("" + object.getString("nick_name"));
            //用户职位
            holder.tv_privateDomainCircle_position.setText("" + object.getString("position"));
            //发布时间
            holder.tv_privateDomainCircleList_sTime.setText("" + object.getString("long_time"));
            //动态文章
            JSONArray content_array = object.getJSONArray("content");
            //图片(九宫格图片和普通一张图片)
            JSONArray imgs = content_array.getJSONObject(1).getJSONArray("image");
            // content is read by position: index 0 holds "text", 1 holds "image", 3 holds
            // "videoimg". An array shorter than 4 throws. With no images, the grid is hidden and
            // the single image keeps its current visibility.
            if (imgs.length() > 0) {
                // With at least one image the single-image view is hidden and the grid shown, with
                // a new grid adapter built on each bind from this row's image array.
                holder.iv_privateDomainCircle_images_wei1.setVisibility(View.GONE);
                holder.gv_privateDomainCircle_images.setVisibility(View.VISIBLE);
                PrivateDomainCircleDetailsImageItemGridAdapter imageAdapter = new PrivateDomainCircleDetailsImageItemGridAdapter(context, imgs);
                holder.gv_privateDomainCircle_images.setAdapter(imageAdapter);
            } else {
                holder.gv_privateDomainCircle_images.setVisibility(View.GONE);
            }
            //文章内容
            JSONObject textObject = content_array.getJSONObject(0);
            // Treats the literal text "null" like an empty string, since getString turns a JSON
            // null into that text. Either case hides the content view, and it is made visible
            // again for rows that have text.
            if (textObject.getString("text").equals("") || textObject.getString("text").equals("null")) {
                holder.tv_privateDomainCircle_content.setVisibility(View.GONE);
            } else {
                holder.tv_privateDomainCircle_content.setVisibility(View.VISIBLE);
                holder.tv_privateDomainCircle_content.setText("" + textObject.getString("text"));
            }

            //视频封面图
            JSONArray videoimg = content_array.getJSONObject(3).getJSONArray("videoimg");
            // Only the first videoimg entry is used. It is appended to a fixed host prefix, so
            // entries are taken to be paths.
            if (videoimg.length() > 0) {
                holder.ll_privateDomainCircle_videoImage.setVisibility(View.VISIBLE);
                ImageUtils.gild(context, "https://vplus.example" + videoimg.get(0), holder.iv_privateDomainCircle_videoImage);
            } else {
                holder.ll_privateDomainCircle_videoImage.setVisibility(View.GONE);
            }

            //浏览量
            holder.tv_privateDomainCircle_look.setText(object.getString("look_sum"));
            //评论量
            holder.tv_privateDomainCircle_commentNum.setText(object.getString("comment_sum"));
            //点赞量
            holder.tv_privateDomainCircle_goodNum.setText(object.getString("good_sum"));
            //点赞状态
            if (object.getInt("good_status") == 0) {
                // good_status 0 shows the unliked icon and 1 the liked one. Any other value leaves
                // the icon the reused holder already had.
                holder.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan);
            } else if (object.getInt("good_status") == 1) {
                holder.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan_ture);
            }

        } catch (JSONException e) {
            // Bind failures are only printed, and the user sees nothing.
            e.printStackTrace();
        }

        //点赞
        holder.iv_privateDomainCircle_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    object = jsonArray.getJSONObject(position);
                    // The post id is read at tap time from this position, and the holder is passed
                    // on with it.
                    LoadGood(object.getString("id"), holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //私域圈详情
        holder.ll_privateDomainCircle_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built outside the try, so if reading id fails the details screen
                // still starts, just without the d_id extra.
                Intent intent = new Intent(context, PrivateDomainCircleDetailsActivity.class);
                try {
                    object = jsonArray.getJSONObject(position);
                    intent.putExtra("d_id", object.getString("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                context.startActivity(intent);
            }
        });

    }

    /**
     * 私域圈-点赞接口
     *
     * @param d_id
     */
    private void LoadGood(String d_id, final MyViewHolder holder) {
        // Posts d_id with the saved bearer token. Error 0 marks the post liked with data.good_sum
        // and binds the rows again; any other code shows error_msg as a toast, and a network error
        // a failure toast.
        OkHttpUtils.post()
                .url("https://vplus.example/v1/app-business-card/dynamic-good")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("d_id", d_id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Covers network or transport failure. A reply that arrives with a
                        // non-zero error code goes to onResponse instead.
                        Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("私域圈动态点赞", "==" + s);
                        try {
                            // This local shadows the shared field, so parsing the reply does not
                            // change what object holds for the row listeners.
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("error") == 0) {
                                // getString yields data's JSON text, which is parsed again here
                                // into an object.
                                JSONObject data_object = new JSONObject(object.getString("data"));
                                // The liked row is found by id rather than by position, so it is
                                // updated even if rows have moved since the tap. Example: the
                                // reply has good_sum 5 and d_id "9", so the row with id "9" gets
                                // good_status 1 and good_sum 5.
                                markLiked(d_id, data_object.getInt("good_sum"));
                                // Rebinds all rows from the array, which repaints the like icon
                                // and count from the values just written.
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "" + object.getString("error_msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Scans rows in order and updates only the first whose id text equals d_id, then returns.
     * optJSONObject skips entries that are not objects. If no row matches, the array is left
     * unchanged, and put can only throw for values JSON rejects.
     */
    private void markLiked(String d_id, int goodSum) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject row = jsonArray.optJSONObject(i);
            if (row != null && d_id.equals(row.optString("id"))) {
                row.put("good_status", 1);
                row.put("good_sum", goodSum);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Read live, so rows added to or removed from the caller's array count once the adapter is
        // notified.
        return jsonArray.length();
    }

    /**
     * Each of the views below is found once per inflated row and reused on every later bind of
     * that holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_privateDomainCircle_item;//私域圈item
        private CircleImageView circleImageView_privateDomainCircle_item_userImage;//用户头像
        private TextView tv_privateDomainCircle_userName;//用户名
        private TextView tv_privateDomainCircle_position;//职位
        private TextView tv_privateDomainCircle_content;//文字内容
        private MyGridView gv_privateDomainCircle_images;//图片
        private LinearLayout ll_privateDomainCircle_videoImage;//视频
        private ImageView iv_privateDomainCircle_videoImage;//视频图片
        private TextView tv_privateDomainCircle_look;//浏览量
        private TextView tv_privateDomainCircle_commentNum;//评论
        private TextView tv_privateDomainCircle_goodNum;//点赞量
        private ImageView iv_privateDomainCircle_good;//点赞状态
        private ImageView iv_privateDomainCircle_del;//删除按钮
        private TextView tv_privateDomainCircleList_sTime;//发布时间
        private ImageView iv_privateDomainCircle_images_wei1;//一张图片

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
            iv_privateDomainCircle_del = itemView.findViewById(R.id.iv_privateDomainCircle_del);
            tv_privateDomainCircleList_sTime = itemView.findViewById(R.id.tv_privateDomainCircleList_sTime);
            iv_privateDomainCircle_images_wei1 = itemView.findViewById(R.id.iv_privateDomainCircle_images_wei1);
        }
    }
}
