/*
 * Binds a JSONArray of posts into a ListView, one recycled row per entry, and wires each row to
 * three actions. getView reads author fields, text, image grid, video cover and counters from the
 * entry at its position into a ViewHold cached in the row's tag. Tapping the row opens
 * PrivateDomainCircleDetailsActivity with the entry's id, tapping the like icon calls LoadGood,
 * and tapping delete calls LoadDialogDel, whose confirm button calls loaddel. Both network
 * callbacks change the shared list and then call notifyDataSetChanged, so visible rows are rebound
 * from the updated JSON.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class CompanyProfileDynamicListItemListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Backing data shared with the network callbacks: loaddel removes entries from it and LoadGood
     * edits entries in place. getCount reads its current length on every call.
     */
    private JSONArray list;
    /**
     * Scratch fields overwritten on every getView call, so each holds only the last row bound. The
     * click listeners therefore capture their own holder copy and position instead of reading
     * these.
     */
    ViewHold viewHold = null;
    JSONObject object = null;

    public CompanyProfileDynamicListItemListAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length();
    }

    @Override
    public Object getItem(int position) {
        try {
            // Returns the raw entry, normally a JSONObject. An out-of-range position is caught as
            // a JSONException and yields null.
            return list.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift down by one for later entries when loaddel
        // removes one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available. The layout is inflated once and
        // its child views are cached in a ViewHold stored as the tag, so later rebinds skip
        // findViewById.
        if (convertView == null) {
            //加载资源布局，并且实例化
            convertView = View.inflate(context, R.layout.xrelistview_private_domain_circle_list_adapter, null);
            viewHold = new ViewHold();

            //得到对应控件的ID，给ViewHolder中的变量赋值
            viewHold.ll_privateDomainCircle_item = convertView.findViewById(R.id.ll_privateDomainCircle_item);
            viewHold.circleImageView_privateDomainCircle_item_userImage = convertView.findViewById(R.id.circleImageView_privateDomainCircle_item_userImage);
            viewHold.tv_privateDomainCircle_userName = convertView.findViewById(R.id.tv_privateDomainCircle_userName);
            viewHold.tv_privateDomainCircle_position = convertView.findViewById(R.id.tv_privateDomainCircle_position);
            viewHold.tv_privateDomainCircle_content = convertView.findViewById(R.id.tv_privateDomainCircle_content);
            viewHold.gv_privateDomainCircle_images = convertView.findViewById(R.id.gv_privateDomainCircle_images);
            viewHold.ll_privateDomainCircle_videoImage = convertView.findViewById(R.id.ll_privateDomainCircle_videoImage);
            viewHold.iv_privateDomainCircle_videoImage = convertView.findViewById(R.id.iv_privateDomainCircle_videoImage);
            viewHold.tv_privateDomainCircle_look = convertView.findViewById(R.id.tv_privateDomainCircle_look);
            viewHold.tv_privateDomainCircle_commentNum = convertView.findViewById(R.id.tv_privateDomainCircle_commentNum);
            viewHold.tv_privateDomainCircle_goodNum = convertView.findViewById(R.id.tv_privateDomainCircle_goodNum);
            viewHold.iv_privateDomainCircle_good = convertView.findViewById(R.id.iv_privateDomainCircle_good);
            viewHold.iv_privateDomainCircle_del = convertView.findViewById(R.id.iv_privateDomainCircle_del);
            viewHold.tv_privateDomainCircleList_sTime = convertView.findViewById(R.id.tv_privateDomainCircleList_sTime);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        /*设置值*/
        viewHold.iv_privateDomainCircle_del.setVisibility(View.VISIBLE);
        //隐藏时间
        viewHold.tv_privateDomainCircleList_sTime.setVisibility(View.GONE);
        // The delete icon is shown and the time hidden on every bind, whatever the entry. Any
        // JSONException below, such as a missing key or a content array with fewer than four
        // entries, stops the bind at that point. The remaining views then keep the values the
        // recycled row last had.
        try {
            object = list.getJSONObject(position);
            // The entry id is stored on the like icon so that LoadGood's callback can tell whether
            // this holder still shows the same entry when the response arrives.
            viewHold.iv_privateDomainCircle_good.setTag(object.optString("id"));
            ImageUtils.gild(context, object.getString("avatar_url"), viewHold.circleImageView_privateDomainCircle_item_userImage);//用户头像
            viewHold.tv_privateDomainCircle_userName.setText("" + object.getString("nick_name"));//用户昵称
            viewHold.tv_privateDomainCircle_position.setText("" + object.getString("position"));//用户职位
            // content is read by fixed slot: index 0 holds the text object, index 1 the image
            // array and index 3 the videoimg array. Index 2 is not read here.
            JSONArray contentArr = object.getJSONArray("content");
            JSONArray imageArr = contentArr.getJSONObject(1).getJSONArray("image");
            // With no images the grid's adapter is set to null. This clears thumbnails that a
            // recycled row may still show from an earlier entry.
            if (imageArr.length() > 0) {
                PrivateDomainCircleDetailsImageItemGridAdapter adapter = new PrivateDomainCircleDetailsImageItemGridAdapter(context, imageArr);
                viewHold.gv_privateDomainCircle_images.setAdapter(adapter);
            } else {
                viewHold.gv_privateDomainCircle_images.setAdapter(null);
            }
            JSONObject textObject = contentArr.getJSONObject(0);
            // Both an empty string and the literal text "null" count as no text and hide the
            // content view. Any other value, for example "hi", makes the view visible and shows
            // it.
            if (textObject.getString("text").equals("") || textObject.getString("text").equals("null")) {
                viewHold.tv_privateDomainCircle_content.setVisibility(View.GONE);
            } else {
                viewHold.tv_privateDomainCircle_content.setVisibility(View.VISIBLE);
                viewHold.tv_privateDomainCircle_content.setText("" + textObject.getString("text"));//文本内容
            }
            JSONArray videoArr = contentArr.getJSONObject(3).getJSONArray("videoimg");
            // Only the first videoimg path is used. It is appended to the server base URL to load
            // the cover frame, and the cover block is hidden when the array is empty.
            if (videoArr.length() > 0) {
                viewHold.ll_privateDomainCircle_videoImage.setVisibility(View.VISIBLE);
                ImageUtils.gild(context, "https://api.example" + videoArr.get(0), viewHold.iv_privateDomainCircle_videoImage);//视频第一帧图片
            } else {
                viewHold.ll_privateDomainCircle_videoImage.setVisibility(View.GONE);
            }
            viewHold.tv_privateDomainCircle_look.setText(object.getString("look_sum"));//查看次数
            viewHold.tv_privateDomainCircle_commentNum.setText(object.getString("comment_sum"));//评论条数
            viewHold.tv_privateDomainCircle_goodNum.setText(object.getString("good_sum"));//点赞数量
            // good_status 0 shows the unliked icon and 1 shows the liked one. Any other value
            // leaves the icon from the row's previous bind.
            if (object.getInt("good_status") == 0) {
                viewHold.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan);
            } else if (object.getInt("good_status") == 1) {
                viewHold.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan_ture);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //当前行的控件，供点击回调使用
        final ViewHold holder = viewHold;
        // Listeners are replaced on every bind and capture this call's position and holder. The
        // viewHold field is overwritten by the next getView, so LoadGood receives the local copy.
        viewHold.iv_privateDomainCircle_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The id is read again from the list at click time, at the position captured
                    // when the row was bound.
                    LoadGood(list.getJSONObject(position).getString("id"), holder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        viewHold.ll_privateDomainCircle_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PrivateDomainCircleDetailsActivity.class);
                try {
                    intent.putExtra("d_id", list.getJSONObject(position).getString("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The activity starts even if reading the id failed. In that case the intent
                // carries no d_id extra.
                context.startActivity(intent);
            }
        });
        viewHold.iv_privateDomainCircle_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("我的圈子", "删除点击");
                try {
                    LoadDialogDel(list.getJSONObject(position).getString("id"), position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    class ViewHold {
        private LinearLayout ll_privateDomainCircle_item;//整体点击
        private CircleImageView circleImageView_privateDomainCircle_item_userImage;//用户头像
        private TextView tv_privateDomainCircle_userName;//用户姓名
        private TextView tv_privateDomainCircle_position;//用户职位
        private TextView tv_privateDomainCircle_content;//动态内容
        private MyGridView gv_privateDomainCircle_images;//动态图片
        private LinearLayout ll_privateDomainCircle_videoImage;//视频图片
        private ImageView iv_privateDomainCircle_videoImage;//视频封面
        private TextView tv_privateDomainCircle_look;//浏览次数
        private TextView tv_privateDomainCircle_commentNum;//评论数量
        private TextView tv_privateDomainCircle_goodNum;//点赞数量
        private ImageView iv_privateDomainCircle_good;//点赞按钮
        private ImageView iv_privateDomainCircle_del;//删除按钮
        private TextView tv_privateDomainCircleList_sTime;//头像下方时间
    }

    /**
     * Opens a confirmation bottom sheet for one entry. Only its confirm button reaches loaddel,
     * which gets the sheet so it can dismiss it after a successful delete; the other button just
     * dismisses it.
     */
    private void LoadDialogDel(String d_id, int position) {
        //1、使用底部弹窗
        final BottomSheetDialog bottomSheetDialogLogOff = new BottomSheetDialog(context);
        View dialogLogOff = LayoutInflater.from(context).inflate(R.layout.dialog_del_view, null, false);

        TextView tv_dialog_del_del = dialogLogOff.findViewById(R.id.tv_dialog_del_del);
        TextView tv_dialog_del_close = dialogLogOff.findViewById(R.id.tv_dialog_del_close);

        //2、设置弹窗内容布局
        bottomSheetDialogLogOff.setContentView(dialogLogOff);
        // design_bottom_sheet is the Material sheet's container, and making it transparent lets
        // the inflated layout's own background show. The lookup must come after setContentView,
        // which creates that container.
        bottomSheetDialogLogOff.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        //3、显示弹窗
        bottomSheetDialogLogOff.show();
        tv_dialog_del_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaddel(d_id, bottomSheetDialogLogOff, position);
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
     * Posts d_id with the stored bearer token. A network error shows a message, and the sheet
     * stays open.
     */
    private void loaddel(String s, BottomSheetDialog bottomSheetDialogLogOff, int position) {
        String url = "https://api.example/v1/app-business-card/del-dynamic";

        Log.e("我的圈子", "删除===" + url + "?d_id=" + s);
        OkHttpUtils.post().url(url).addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null)).addParams("d_id", s).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("删除动态", "==" + response);
                Gson gson = new Gson();
                BusinessCardDelBean businessCardDelBean = gson.fromJson(response, BusinessCardDelBean.class);
                // An error of 0 means success. Any other code makes the method re-read the same
                // response as LoginRegisterBean only to show its error_msg, and the sheet stays
                // open.
                if (businessCardDelBean.getError() == 0) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    bottomSheetDialogLogOff.dismiss();
                    // position is the one captured when the row was bound. Removing it shifts
                    // later entries down by one, and notifyDataSetChanged rebinds the rows so
                    // their listeners pick up the new positions.
                    list.remove(position);
                    notifyDataSetChanged();
                } else {
                    LoginRegisterBean bean = gson.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(context, bean.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts a like for entry s. On success it updates the data and, if the holder still shows that
     * entry, the row; the response only ever sets the liked state.
     */
    private void LoadGood(String s, ViewHold viewHold) {
        OkHttpUtils.post().url("https://api.example/v1/app-business-card/dynamic-good").addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null)).addParams("d_id", s).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("私域圈动态点赞", "==" + response);
                Gson gson = new Gson();
                DynamicGoodBean dynamicGoodBean = gson.fromJson(response, DynamicGoodBean.class);
                if (dynamicGoodBean.getError() == 0) {
                    // Every entry whose id equals s is marked liked and given the server's
                    // good_sum. This makes the change survive the rebind that notifyDataSetChanged
                    // triggers. Entries that are not JSONObjects are skipped.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        if (item != null && s.equals(item.optString("id"))) {
                            try {
                                item.put("good_status", 1);
                                item.put("good_sum", dynamicGoodBean.getData().getGood_sum());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The holder may have been recycled for another entry while the request ran,
                    // and the tag set in getView guards against this. For example, if the row now
                    // shows entry 42 and s is 17, the tag does not match and the row is left
                    // alone.
                    if (s.equals(viewHold.iv_privateDomainCircle_good.getTag())) {
                        viewHold.iv_privateDomainCircle_good.setImageResource(R.mipmap.siyuquan_dianzan_ture);
                        viewHold.tv_privateDomainCircle_goodNum.setText("" + dynamicGoodBean.getData().getGood_sum());
                    }
                    notifyDataSetChanged();
                } else {
                    LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(context, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
