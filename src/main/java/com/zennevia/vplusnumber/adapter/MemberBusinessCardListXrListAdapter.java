/*
 * Shows corporate business cards in a RecyclerView and, for each bound card, fetches and shows a
 * preview of its members. onBindViewHolder fills the card's own fields and its dial button. It
 * then resets the member strip and calls LoadMemberList, which posts the card id with a stored
 * bearer token. The response fills up to four member avatars, a summed look count and a member
 * count. The holder's member-strip view carries the bound bean as its tag, and each response
 * checks that tag first, so a reply that arrives after the holder has been recycled for another
 * card is dropped. Tapping the strip opens MemberBusinessCardListDetailsActivity for the card.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.zennevia.vplusnumber.bean.CorpListBean;
import com.zennevia.vplusnumber.bean.MemberListBean;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardListDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class MemberBusinessCardListXrListAdapter extends RecyclerView.Adapter<MemberBusinessCardListXrListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Held by reference, so getItemCount and binding always reflect the caller's current list
     * contents.
     */
    private List<CorpListBean.DataBean.ListBean> list;
    JSONObject object;
    public MemberBusinessCardListXrListAdapter(Context context, List<CorpListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_member_business_card_list_adapter, parent, false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The bean fetched here is captured by the dial listener and the network callback, so both
        // act on this card even if the position later changes.
        CorpListBean.DataBean.ListBean dataBean = list.get(position);
        ImageUtils.gild(context,dataBean.getAvatar_url(),holder.circleImageView_memberBusinessCardList);
        // Null and the literal string "null" both give empty text, through the caught
        // NullPointerException or the equals check. For example, long_time "10:30" shows "10:30"
        // followed by the fixed suffix text, while a null long_time shows nothing.
        try {
            if (dataBean.getName().equals("null")){
                holder.tv_memberBusinessCardList_userName.setText("");
            }else {
                holder.tv_memberBusinessCardList_userName.setText(""+dataBean.getName());
            }
        }catch (NullPointerException e){
            holder.tv_memberBusinessCardList_userName.setText("");
        }
        try {
            if (dataBean.getPosition().equals("null")){
                holder.tv_memberBusinessCardList_position.setText("");
            }else{
                holder.tv_memberBusinessCardList_position.setText(""+dataBean.getPosition());
            }
        }catch (NullPointerException e){
            holder.tv_memberBusinessCardList_position.setText("");
        }
        try {
            if (dataBean.getLong_time().equals("null")){
                holder.tv_memberBusinessCardList_sTime.setText("");
            }else {
                holder.tv_memberBusinessCardList_sTime.setText(dataBean.getLong_time()+"在线");
            }
        }catch (NullPointerException e){
            holder.tv_memberBusinessCardList_sTime.setText("");
        }
        // auth_user codes 1, 2 and 10000 each show one role label. Any other code sets GONE, so a
        // recycled holder never keeps the previous card's badge.
        if (dataBean.getAuth_user()==1){
            holder.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            holder.tv_memberBusinessCardList_authUser.setText("超级管理员");
        }else if (dataBean.getAuth_user()==2){
            holder.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            holder.tv_memberBusinessCardList_authUser.setText("普通管理员");
        }else if (dataBean.getAuth_user()==10000){
            holder.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            holder.tv_memberBusinessCardList_authUser.setText("普通用户");
        }else
            holder.tv_memberBusinessCardList_authUser.setVisibility(View.GONE);
        // A new listener on every bind replaces the one left by the holder's previous card, so the
        // button dials this card's phone.
        holder.iv_memberBusinessCardList_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(dataBean.getPhone());
            }
        });

        // Runs on every bind, so scrolling a row back into view issues a fresh request. The
        // callback writes into the holder captured here while it still shows this card.
        holder.ll_memberBusinessCardList_num.setTag(dataBean);
        // Clears everything the previous response for this holder may have set: the strip is
        // hidden, its click listener removed and both totals blanked. Without this, a recycled row
        // would show another card's members until its own reply arrived or if the request failed.
        holder.ll_memberBusinessCardList_num.setVisibility(View.GONE);
        holder.ll_memberBusinessCardList_num.setOnClickListener(null);
        holder.tv_memberBusinessCardList_totalVisit.setText("");
        holder.tv_memberBusinessCardList_totalNumber.setText("");
        // One request per bind; the response is applied asynchronously through the holder and bean
        // captured here.
        LoadMemberList(dataBean, holder);
    }

    /**
     * Posts bc_id = card id with an Authorization header built from the "token" string in SPUtils.
     * The request is tagged with the adapter's context. On success the result is written into the
     * given holder only if that holder is still bound to dataBean.
     */
    private void LoadMemberList(CorpListBean.DataBean.ListBean dataBean, MyViewHolder holder) {
        OkHttpUtils
                .post()
                .url("https://api.cardservice.example/v1/app-business-card-corp/corp-member-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("bc_id", dataBean.getId())
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Shown for any failed request, whether or not the holder still shows this
                        // card, and the strip stays as reset at bind.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String s) {
                        // Compares identity, not equality, against the tag set at bind. Example: a
                        // holder bound to card A is rebound to card B before A's reply returns;
                        // the tag is now B's bean, so A's reply returns here without touching B's
                        // row.
                        if (holder.ll_memberBusinessCardList_num.getTag() != dataBean) {
                            return;
                        }
                        // Gson maps the body to MemberListBean; a body that is not valid JSON
                        // makes Gson throw, which this callback does not catch.
                        MemberListBean memberListBean = fromToJson(s, MemberListBean.class);
                        // Only a zero error code with a non-empty list updates the member strip.
                        // Otherwise the strip stays hidden and the totals empty, as reset at bind.
                        if (memberListBean.getError() == 0) {
                            // Each branch shows as many avatar slots as there are members, up to
                            // four, and sets GONE on the unused slots so a recycled holder does
                            // not keep extra avatars.
                            if (memberListBean.getData().getList().size() > 0) {
                                if (memberListBean.getData().getList().size() == 1) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(0).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num1);
                                } else if (memberListBean.getData().getList().size() == 2) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(0).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(1).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num2);
                                } else if (memberListBean.getData().getList().size() == 3) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(0).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(1).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(2).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num3);
                                } else if (memberListBean.getData().getList().size() >= 4) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.VISIBLE);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(0).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(1).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(2).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num3);
                                    ImageUtils.gild(context,memberListBean.getData().getList().get(3).getAvatar_url(),holder.circleImageView_memberBusinessCardList_num4);
                                } else {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.GONE);
                                }
                                // Sums look_sum over the members returned in this response; for
                                // example, "3" and "5" give 8. A null or empty value is skipped; any
                                // other non-integer string throws NumberFormatException, which is
                                // not caught here.
                                int num = 0;
                                for (int x = 0; x < memberListBean.getData().getList().size(); x++) {
                                    String lookSum = memberListBean.getData().getList().get(x).getLook_sum();
                                    if (lookSum != null && lookSum.length() > 0) {
                                        num += Integer.parseInt(lookSum);
                                    }
                                }
                                // The sum of look_sum over every member in the response, not only
                                // the ones whose avatars are shown.
                                holder.tv_memberBusinessCardList_totalVisit.setText(num+"");
                                // Taken from the response's count field rather than the returned
                                // list's size.
                                holder.tv_memberBusinessCardList_totalNumber.setText(memberListBean.getData().getCount()+"");
                                // Only attached when the list is non-empty; for an empty list or a
                                // nonzero error the strip keeps the null listener set at bind. The
                                // bean captured here is the one this response was checked against.
                                holder.ll_memberBusinessCardList_num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(context, MemberBusinessCardListDetailsActivity.class);
                                        intent.putExtra("bc_id", dataBean.getId());
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }
    /**
     * T is inferred from the assignment at the call site and is not checked against type, so a
     * mismatch surfaces as a ClassCastException where the result is assigned.
     */
    public <T> T fromToJson(String params, Type type) {
        return new Gson().fromJson(params, type);
    }
    /**
     * ACTION_DIAL opens the dialer with the tel: URI prefilled and leaves placing the call to the
     * user.
     */
    public void callPhone( String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up each child view once per inflated row; onBindViewHolder and the network callback
     * then write through these fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView_memberBusinessCardList;
        private TextView tv_memberBusinessCardList_userName;
        private TextView tv_memberBusinessCardList_position;
        private TextView tv_memberBusinessCardList_sTime;
        private ImageView iv_memberBusinessCardList_callPhone;
        private TextView tv_memberBusinessCardList_authUser;
        private LinearLayout ll_memberBusinessCardList_num;
        private CircleImageView circleImageView_memberBusinessCardList_num1;
        private CircleImageView circleImageView_memberBusinessCardList_num2;
        private CircleImageView circleImageView_memberBusinessCardList_num3;
        private CircleImageView circleImageView_memberBusinessCardList_num4;
        private TextView tv_memberBusinessCardList_totalNumber;
        private TextView tv_memberBusinessCardList_totalVisit;
        public MyViewHolder(View itemView) {
            super(itemView);
            circleImageView_memberBusinessCardList = (CircleImageView) itemView.findViewById(R.id.circleImageView_memberBusinessCardList);
            tv_memberBusinessCardList_userName = (TextView) itemView.findViewById(R.id.tv_memberBusinessCardList_userName);
            tv_memberBusinessCardList_position = (TextView) itemView.findViewById(R.id.tv_memberBusinessCardList_position);
            tv_memberBusinessCardList_sTime = (TextView) itemView.findViewById(R.id.tv_memberBusinessCardList_sTime);
            iv_memberBusinessCardList_callPhone = (ImageView) itemView.findViewById(R.id.iv_memberBusinessCardList_callPhone);
            tv_memberBusinessCardList_authUser = (TextView) itemView.findViewById(R.id.tv_memberBusinessCardList_authUser);
            ll_memberBusinessCardList_num = (LinearLayout) itemView.findViewById(R.id.ll_memberBusinessCardList_num);
            circleImageView_memberBusinessCardList_num1 = (CircleImageView) itemView.findViewById(R.id.circleImageView_memberBusinessCardList_num1);
            circleImageView_memberBusinessCardList_num2 = (CircleImageView) itemView.findViewById(R.id.circleImageView_memberBusinessCardList_num2);
            circleImageView_memberBusinessCardList_num3 = (CircleImageView) itemView.findViewById(R.id.circleImageView_memberBusinessCardList_num3);
            circleImageView_memberBusinessCardList_num4 = (CircleImageView) itemView.findViewById(R.id.circleImageView_memberBusinessCardList_num4);
            tv_memberBusinessCardList_totalNumber = (TextView) itemView.findViewById(R.id.tv_memberBusinessCardList_totalNumber);
            tv_memberBusinessCardList_totalVisit = (TextView) itemView.findViewById(R.id.tv_memberBusinessCardList_totalVisit);
        }
    }
}
