/*
 * Adapts CorpListBean entries to ListView rows showing avatar, name, position, last online time, a
 * role label and a dial button. getView reuses a ViewHold kept as the row's tag and fills it from
 * the bean. It then calls LoadMemberList, which posts a member-list request and, on success, shows
 * up to four member avatars, a summed visit count and the member total. A reply is applied only
 * while its token is still the holder's pendingRequest. The static
 * MemberBusinessCardActivity.delbtn is read on each bind to show or hide the time and phone strip.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.CorpListBean;
import com.zennevia.vplusnumber.bean.MemberListBean;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardListDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class MemberBusinessCardItemListAdapter extends BaseAdapter {

    /**
     * Holder of the row being bound, reassigned on every getView. For this reason LoadMemberList
     * takes the holder as a parameter, and its callback keeps that instance instead of reading
     * this field later.
     */
    ViewHold viewHold = null;

    private Context context;
    /**
     * Stored by reference. getCount, getItem and getView read it directly.
     */
    private List<CorpListBean.DataBean.ListBean> list;

    public MemberBusinessCardItemListAdapter(Context context, List<CorpListBean.DataBean
            .ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One row per bean entry.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a slot, not a particular card.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse: one is inflated, its views are looked
        // up once, and the holder is kept as the view's tag. Otherwise the holder comes back from
        // the tag and only the content below is rebound.
        if (convertView == null) {
            viewHold = new ViewHold();
            // Inflated without a parent, so the root layout params from the XML are not applied at
            // inflate time.
            convertView = View.inflate(context, R.layout
                    .xrelistview_member_business_card_list_adapter, null);
            //头像
            viewHold.circleImageView_memberBusinessCardList = (CircleImageView) convertView
                    .findViewById(R.id.circleImageView_memberBusinessCardList);
            //姓名
            viewHold.tv_memberBusinessCardList_userName = (TextView) convertView.findViewById
                    (R.id.tv_memberBusinessCardList_userName);
            //职位
            viewHold.tv_memberBusinessCardList_position = (TextView) convertView.findViewById
                    (R.id.tv_memberBusinessCardList_position);
            //最后在线
            viewHold.tv_memberBusinessCardList_sTime = (TextView) convertView.findViewById(R.id
                    .tv_memberBusinessCardList_sTime);
            //打电话
            viewHold.iv_memberBusinessCardList_callPhone = (ImageView) convertView.findViewById(R
                    .id.iv_memberBusinessCardList_callPhone);
            //级别
            viewHold.tv_memberBusinessCardList_authUser = (TextView) convertView.findViewById(R
                    .id.tv_memberBusinessCardList_authUser);

            viewHold.ll_memberBusinessCardList_timePhone = (LinearLayout) convertView
                    .findViewById(R.id.ll_memberBusinessCardList_timePhone);

            //成员列表
            viewHold.ll_memberBusinessCardList_num = (LinearLayout) convertView.findViewById(R.id
                    .ll_memberBusinessCardList_num);
            //成员头像1
            viewHold.circleImageView_memberBusinessCardList_num1 = (CircleImageView) convertView
                    .findViewById(R.id.circleImageView_memberBusinessCardList_num1);
            //成员头像2
            viewHold.circleImageView_memberBusinessCardList_num2 = (CircleImageView) convertView
                    .findViewById(R.id.circleImageView_memberBusinessCardList_num2);
            //成员头像3
            viewHold.circleImageView_memberBusinessCardList_num3 = (CircleImageView) convertView
                    .findViewById(R.id.circleImageView_memberBusinessCardList_num3);
            //成员头像4
            viewHold.circleImageView_memberBusinessCardList_num4 = (CircleImageView) convertView
                    .findViewById(R.id.circleImageView_memberBusinessCardList_num4);
            //累计获取
            viewHold.tv_memberBusinessCardList_totalNumber = (TextView) convertView.findViewById
                    (R.id.tv_memberBusinessCardList_totalNumber);
            //累计访问
            viewHold.tv_memberBusinessCardList_totalVisit = (TextView) convertView.findViewById
                    (R.id.tv_memberBusinessCardList_totalVisit);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }


        // final so the dial listener below captures this row's bean.
        final CorpListBean.DataBean.ListBean listBean = list.get(position);

        // A static field of MemberBusinessCardActivity, read on each bind. The value 2 hides the
        // time and phone strip, and any other value shows it. A change there appears only when
        // rows are bound again.
        if (MemberBusinessCardActivity.delbtn == 2) {
            viewHold.ll_memberBusinessCardList_timePhone.setVisibility(View.GONE);
        } else {
            viewHold.ll_memberBusinessCardList_timePhone.setVisibility(View.VISIBLE);
        }

        //头像
        ImageUtils.gild(context, listBean.getAvatar_url(), viewHold
                .circleImageView_memberBusinessCardList);

        //姓名
        viewHold.tv_memberBusinessCardList_userName.setText("" + listBean.getName());

        //职位
        viewHold.tv_memberBusinessCardList_position.setText("" + listBean.getPosition());

        //最后在线
        viewHold.tv_memberBusinessCardList_sTime.setText(listBean.getLong_time() + "在线");

        // auth_user 1, 2 and 10000 show the labels super administrator, ordinary administrator and
        // ordinary user. Any other value hides the label, which clears one left on a recycled row.
        if (listBean.getAuth_user() == 1) {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            viewHold.tv_memberBusinessCardList_authUser.setText("超级管理员");
        } else if (listBean.getAuth_user() == 2) {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            viewHold.tv_memberBusinessCardList_authUser.setText("普通管理员");
        } else if (listBean.getAuth_user() == 10000) {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            viewHold.tv_memberBusinessCardList_authUser.setText("普通用户");
        } else {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.GONE);
        }

        // Replaced on every bind, so the dialer opens with this row's phone number.
        viewHold.iv_memberBusinessCardList_callPhone.setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View v) {
                callPhone(listBean.getPhone());
            }
        });

        // Runs on every getView, so each bind sends a request. The result is written into the
        // holder passed here only if no later bind of that row has sent a newer request.
        LoadMemberList(listBean.getId(), viewHold);

        return convertView;
    }

    private void LoadMemberList(final String id, final ViewHold holder) {
        // A new token per request. Storing it on the holder marks this request as the newest for
        // the row. Example: a holder bound for card A and then for card B holds B's token, so A's
        // late reply fails the check in onResponse and is dropped.
        final Object token = new Object();
        holder.pendingRequest = token;
        // Reset before the request so a reused row shows no members or totals from its previous
        // card while waiting. The same state stays if the reply fails or is not used.
        holder.ll_memberBusinessCardList_num.setVisibility(View.GONE);
        holder.tv_memberBusinessCardList_totalVisit.setText("");
        holder.tv_memberBusinessCardList_totalNumber.setText("");
        //获取成员列表
        OkHttpUtils
                .post()
                .url("https://server.example/v1/app-business-card-corp/corp-member-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString
                        ("token", null))
                .addParams("bc_id", id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // onError does not compare the token, so a failed earlier request still
                        // shows the toast.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Identity comparison: only the object stored by the latest LoadMemberList
                        // call for this holder passes. Replies for earlier binds return before
                        // anything is parsed.
                        if (holder.pendingRequest != token) {
                            return;
                        }
                        // The body is mapped onto MemberListBean with Gson. Only error, data.list
                        // with avatar_url and look_sum, and data.count are read.
                        MemberListBean listBean = new Gson().fromJson(response, MemberListBean
                                .class);

                        // Only error code 0 is handled. A failure, another code or an empty list
                        // leaves the member strip hidden and the totals blank, as reset at bind.
                        if (listBean.getError() == 0) {

                            // For n returned members, the first min(n, 4) avatar views are shown
                            // and loaded from entries 0 to min(n, 4) - 1 in order, and the rest
                            // are hidden. Example: 2 members show avatars 1 and 2, while 7 members
                            // show all four, filled from the first four entries.
                            if (listBean.getData().getList().size() > 0) {
                                if (listBean.getData().getList().size() == 1) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View
                                            .VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2
                                            .setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num3
                                            .setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num4
                                            .setVisibility(View.GONE);
                                    ImageUtils.gild(context, listBean.getData().getList().get(0)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num1);
                                } else if (listBean.getData().getList().size() == 2) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View
                                            .VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3
                                            .setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num4
                                            .setVisibility(View.GONE);
                                    ImageUtils.gild(context, listBean.getData().getList().get(0)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context, listBean.getData().getList().get(1)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num2);
                                } else if (listBean.getData().getList().size() == 3) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View
                                            .VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num4
                                            .setVisibility(View.GONE);
                                    ImageUtils.gild(context, listBean.getData().getList().get(0)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context, listBean.getData().getList().get(1)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(context, listBean.getData().getList().get(2)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num3);
                                } else if (listBean.getData().getList().size() >= 4) {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View
                                            .VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3
                                            .setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num4
                                            .setVisibility(View.VISIBLE);
                                    ImageUtils.gild(context, listBean.getData().getList().get(0)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context, listBean.getData().getList().get(1)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(context, listBean.getData().getList().get(2)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num3);
                                    ImageUtils.gild(context, listBean.getData().getList().get(3)
                                            .getAvatar_url(), holder
                                            .circleImageView_memberBusinessCardList_num4);
                                } else {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.GONE);
                                }

                                // Total visits is the sum of look_sum over every returned member,
                                // parsed from strings. For example, "3", "10" and "0" give 13. A
                                // null or empty look_sum is skipped, a non-numeric one throws
                                // NumberFormatException inside the callback, and an int sum past
                                // 2147483647 wraps.
                                int sumVisit = 0;

                                for (int i = 0; i < listBean.getData().getList().size(); i++) {
                                    String lookSum = listBean.getData().getList().get(i)
                                            .getLook_sum();
                                    if (lookSum != null && lookSum.length() > 0) {
                                        sumVisit += Integer.parseInt(lookSum);
                                    }
                                }

                                // Both totals are written only when the list is non-empty.
                                // Otherwise they stay blank from the reset.
                                holder.tv_memberBusinessCardList_totalVisit.setText(sumVisit + "");

                                // The member total is the reply's count field, shown as given and
                                // independent of how many avatars appear.
                                holder.tv_memberBusinessCardList_totalNumber.setText(listBean
                                        .getData().getCount() + "");


                                // Set only once members arrive. The strip is hidden at each reset,
                                // so a listener from an earlier bind cannot be tapped until a new
                                // reply shows the strip again.
                                holder.ll_memberBusinessCardList_num.setOnClickListener(new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(context,
                                                MemberBusinessCardListDetailsActivity.class);
                                        // id is the card's bc_id, the same value sent as the
                                        // request's form field.
                                        intent.putExtra("bc_id", id);
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public void callPhone(String phoneNumber) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(dialIntent);
    }


    /**
     * Views of one inflated row, found once in getView, plus the token of its newest member-list
     * request.
     */
    class ViewHold {
        //头像
        private CircleImageView circleImageView_memberBusinessCardList;
        //姓名
        private TextView tv_memberBusinessCardList_userName;
        //职位
        private TextView tv_memberBusinessCardList_position;
        //最后在线
        private TextView tv_memberBusinessCardList_sTime;
        //打电话
        private ImageView iv_memberBusinessCardList_callPhone;
        //级别
        private TextView tv_memberBusinessCardList_authUser;
        //打电话布局
        private LinearLayout ll_memberBusinessCardList_timePhone;
        //成员列表
        private LinearLayout ll_memberBusinessCardList_num;
        //成员头像1
        private CircleImageView circleImageView_memberBusinessCardList_num1;
        //成员头像2
        private CircleImageView circleImageView_memberBusinessCardList_num2;
        //成员头像3
        private CircleImageView circleImageView_memberBusinessCardList_num3;
        //成员头像4
        private CircleImageView circleImageView_memberBusinessCardList_num4;
        //累计获取
        private TextView tv_memberBusinessCardList_totalNumber;
        //累积访问
        private TextView tv_memberBusinessCardList_totalVisit;
        // Identifies the newest member-list request sent for this row
        private Object pendingRequest;
    }

}
