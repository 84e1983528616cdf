/*
 * Shows a list of company business-card entries, one row per ListBean: avatar, name, position,
 * online time, a role label and a switch. Toggling a switch is reported by position to the
 * listener set through setOnItemClickListener. Each bind in getView first fills the static fields
 * from the bean. It then clears the member-avatar strip and calls LoadMemberList, which posts the
 * row's id. When the reply still matches the row on screen, it fills in up to four member avatars,
 * the summed view count and the card count. Tapping the strip opens the details screen for that
 * id, and the phone icon opens the dialer.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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

/**
 * 用户管理
 * 成员名片列表
 */
public class MemberBusinessCardSwitchItemListAdapter extends BaseAdapter {
    /**
     * Context used to inflate rows, load images, show toasts and start the dialer and the details
     * screen.
     */
    private Context context;
    /**
     * Backing rows; getCount and getItem read this list directly, so changes to it appear only
     * once the adapter is told to redraw.
     */
    private List<CorpListBean.DataBean.ListBean> list;
    /**
     * Holder of whichever row was bound most recently; every getView overwrites it, so
     * LoadMemberList receives the holder as a parameter and its callback writes to that captured
     * holder, not to this field.
     */
    ViewHold viewHold = null;
    /**
     * Receives switch changes; it is set through setOnItemClickListener and invoked without a null
     * check, so it must be set before a user can toggle any switch.
     */
    private OnCheckedChanged onCheckedChanged;

    public MemberBusinessCardSwitchItemListAdapter(Context context, List<CorpListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The row count is the list size; the list must not be null.
     */
    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Ids are just positions, so they change meaning whenever the list is reordered or trimmed.
     */
    public long getItemId(int position) {
        return position;

    }

    /**
     * Binds one row: reuses the recycled view's holder if there is one, fills the text and role,
     * and rewires the call and switch listeners to this position's bean. It then clears the avatar
     * strip and starts its asynchronous load.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are looked up only when a row is inflated; the holder is stored as the view's tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.xrelistview_member_business_card_list_adapter, null);
            viewHold = new ViewHold();
            viewHold.circleImageView_memberBusinessCardList = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberBusinessCardList);
            viewHold.tv_memberBusinessCardList_userName = convertView.findViewById(R.id.tv_memberBusinessCardList_userName);
            viewHold.tv_memberBusinessCardList_position = convertView.findViewById(R.id.tv_memberBusinessCardList_position);
            viewHold.tv_memberBusinessCardList_sTime = convertView.findViewById(R.id.tv_memberBusinessCardList_sTime);
            viewHold.iv_memberBusinessCardList_callPhone = convertView.findViewById(R.id.iv_memberBusinessCardList_callPhone);
            viewHold.tv_memberBusinessCardList_authUser = convertView.findViewById(R.id.tv_memberBusinessCardList_authUser);
            viewHold.ll_memberBusinessCardList_timePhone = convertView.findViewById(R.id.ll_memberBusinessCardList_timePhone);
            viewHold.switch_memberBusinessCardList = convertView.findViewById(R.id.switch_memberBusinessCardList);
            viewHold.ll_memberBusinessCardList_num = convertView.findViewById(R.id.ll_memberBusinessCardList_num);
            viewHold.circleImageView_memberBusinessCardList_num1 = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberBusinessCardList_num1);
            viewHold.circleImageView_memberBusinessCardList_num2 = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberBusinessCardList_num2);
            viewHold.circleImageView_memberBusinessCardList_num3 = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberBusinessCardList_num3);
            viewHold.circleImageView_memberBusinessCardList_num4 = (CircleImageView) convertView.findViewById(R.id.circleImageView_memberBusinessCardList_num4);
            viewHold.tv_memberBusinessCardList_totalNumber = convertView.findViewById(R.id.tv_memberBusinessCardList_totalNumber);
            viewHold.tv_memberBusinessCardList_totalVisit = convertView.findViewById(R.id.tv_memberBusinessCardList_totalVisit);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Final so the listeners created below can capture it; each bind replaces those listeners,
        // so they always refer to the bean the row currently shows.
        final CorpListBean.DataBean.ListBean dataBean = list.get(position);
        if (MemberBusinessCardActivity.delbtn == 3) {
            viewHold.ll_memberBusinessCardList_timePhone.setVisibility(View.GONE);
            viewHold.switch_memberBusinessCardList.setVisibility(View.VISIBLE);
        } else {
            viewHold.ll_memberBusinessCardList_timePhone.setVisibility(View.VISIBLE);
            viewHold.switch_memberBusinessCardList.setVisibility(View.GONE);
        }
        //头像
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_memberBusinessCardList);
        //姓名
        viewHold.tv_memberBusinessCardList_userName.setText(dataBean.getName() + "");
        //职位
        viewHold.tv_memberBusinessCardList_position.setText(dataBean.getPosition() + "");
        //在线时长
        viewHold.tv_memberBusinessCardList_sTime.setText(dataBean.getLong_time() + "在线");
        // 回收的视图上仍挂着上一行的监听，先移除，避免 setChecked 误触发
        viewHold.switch_memberBusinessCardList.setOnCheckedChangeListener(null);
        // Role codes 1 and 2 check the switch and 10000 unchecks it; any other code hides the
        // label and unchecks it. Every bind therefore sets the switch, and no state carries over
        // from a recycled row. No listener is attached at this point, so these calls reach no
        // callback.
        if (dataBean.getAuth_user() == 1) {//1.超级管理员 2.普通管理员 10000普通用户
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            viewHold.tv_memberBusinessCardList_authUser.setText("超级管理员");
            viewHold.switch_memberBusinessCardList.setChecked(true);
        } else if (dataBean.getAuth_user() == 2) {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            viewHold.tv_memberBusinessCardList_authUser.setText("普通管理员");
            viewHold.switch_memberBusinessCardList.setChecked(true);
        } else if (dataBean.getAuth_user() == 10000) {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.VISIBLE);
            viewHold.tv_memberBusinessCardList_authUser.setText("普通用户");
            viewHold.switch_memberBusinessCardList.setChecked(false);
        } else {
            viewHold.tv_memberBusinessCardList_authUser.setVisibility(View.GONE);
            viewHold.switch_memberBusinessCardList.setChecked(false);
        }
        // A new listener is made on each bind, so a recycled row dials the number of the bean it
        // now shows; a null phone becomes the URI tel:null.
        viewHold.iv_memberBusinessCardList_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(dataBean.getPhone());
            }
        });
        viewHold.switch_memberBusinessCardList.setVisibility(View.VISIBLE);
        viewHold.ll_memberBusinessCardList_timePhone.setVisibility(View.GONE);
        // Attached only after setChecked above, so only later changes, such as a user toggle,
        // reach the callback; it reports the position captured for this bind.
        viewHold.switch_memberBusinessCardList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChanged.onItemClick(buttonView, isChecked, position);
            }
        });

        // The strip's tag holds the id this row is loading for; onResponse compares it with the
        // reply's id to drop replies meant for an earlier binding of a recycled row.
        viewHold.ll_memberBusinessCardList_num.setTag(dataBean.getId());
        // Hiding the strip, removing its click listener and clearing the totals stops a recycled
        // row from showing the previous bean's members while the new request runs. The row stays
        // this way if the request fails or returns nothing.
        viewHold.ll_memberBusinessCardList_num.setVisibility(View.GONE);
        viewHold.ll_memberBusinessCardList_num.setOnClickListener(null);
        viewHold.tv_memberBusinessCardList_totalNumber.setText("");
        viewHold.tv_memberBusinessCardList_totalVisit.setText("");
        // One request is sent per bind, including each time a row scrolls back into view.
        LoadMemberList(dataBean.getId(), viewHold);

        return convertView;
    }

    //成员名片列表
    private void LoadMemberList(final String id, final ViewHold holder) {
        // Posts the card id as bc_id with a bearer token read from SPUtils at call time; the
        // callback touches only the holder passed in.
        OkHttpUtils
                .post()
                .url("https://api.cardservice.example/v1/app-business-card-corp/corp-member-list")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("bc_id", id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast appears; the row keeps the cleared state set
                        // during bind.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Example: a row loading id "7" is recycled for id "9" before the reply
                        // comes back. The tag now reads "9", so the reply for "7" is dropped.
                        // String.valueOf makes a null id compare as "null".
                        if (!String.valueOf(id).equals(String.valueOf(holder.ll_memberBusinessCardList_num.getTag()))) {
                            return;
                        }
                        // getData and getList are read without null checks, so a reply with error
                        // 0 must contain both.
                        MemberListBean memberListBeans = new Gson().fromJson(response, MemberListBean.class);
                        // Only error == 0 updates the row; any other code leaves the strip hidden
                        // and the totals empty, as reset at bind.
                        if (memberListBeans.getError() == 0) {
                            // An empty list leaves the row as reset at bind and sets no click
                            // listener on the avatar strip.
                            if (memberListBeans.getData().getList().size() > 0) {
                                // The number of visible avatars follows the list size up to four.
                                // With six members, only the first four avatars appear, and all
                                // six still count toward the visit total.
                                if (memberListBeans.getData().getList().size() == 1) {//一个头像
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(0).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num1);
                                } else if (memberListBeans.getData().getList().size() == 2) {//两个头像
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.GONE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(0).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(1).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num2);
                                } else if (memberListBeans.getData().getList().size() == 3) {//三个头像
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.GONE);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(0).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(1).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(2).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num3);
                                } else if (memberListBeans.getData().getList().size() >= 4) {//四个头像
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num1.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num2.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num3.setVisibility(View.VISIBLE);
                                    holder.circleImageView_memberBusinessCardList_num4.setVisibility(View.VISIBLE);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(0).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num1);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(1).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num2);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(2).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num3);
                                    ImageUtils.gild(context, memberListBeans.getData().getList().get(3).getAvatar_url(), holder.circleImageView_memberBusinessCardList_num4);
                                } else {
                                    holder.ll_memberBusinessCardList_num.setVisibility(View.GONE);
                                }
                                // The total covers every member in the list, not just those whose
                                // avatar is shown.
                                int totalVisit = 0;
                                // Each look_sum must parse as a base-10 int; for example "3", "5"
                                // and "12" sum to 20. A null or empty one is skipped.
                                for (int j = 0; j < memberListBeans.getData().getList().size(); j++) {//累计浏览量
                                    String lookSum = memberListBeans.getData().getList().get(j).getLook_sum();
                                    if (lookSum != null && lookSum.length() > 0) {
                                        totalVisit += Integer.parseInt(lookSum);
                                    }
                                }
                                holder.tv_memberBusinessCardList_totalVisit.setText("" + totalVisit);
                                //名片数量
                                holder.tv_memberBusinessCardList_totalNumber.setText(memberListBeans.getData().getCount() + "");

                                // Set only after a successful, non-empty reply; the tap opens the
                                // details screen with this row's id as bc_id.
                                holder.ll_memberBusinessCardList_num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, MemberBusinessCardListDetailsActivity.class);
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
     * Replaces any earlier listener; rows bound before this call use the new one too, because the
     * switch callback reads the field when it fires.
     */
    public void setOnItemClickListener(OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    /**
     * Despite its name, onItemClick reports switch changes: the switch, its new state and the row
     * position.
     */
    public interface OnCheckedChanged {
        void onItemClick(CompoundButton buttonView, boolean isChecked, int position);
    }

    //拨打电话
    public void callPhone(String phone) {
        // The dial action opens the dialer with the number filled in; it does not place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        //开启系统拨号器
        context.startActivity(phoneIntent);
    }

    /**
     * Caches one row's views; kept as the row view's tag and passed to LoadMemberList so each
     * reply writes to the row it was requested for.
     */
    class ViewHold {
        private CircleImageView circleImageView_memberBusinessCardList;
        private TextView tv_memberBusinessCardList_userName;
        private TextView tv_memberBusinessCardList_position;
        private TextView tv_memberBusinessCardList_sTime;
        private ImageView iv_memberBusinessCardList_callPhone;
        private TextView tv_memberBusinessCardList_authUser;
        private LinearLayout ll_memberBusinessCardList_timePhone;
        private Switch switch_memberBusinessCardList;
        private LinearLayout ll_memberBusinessCardList_num;
        private CircleImageView circleImageView_memberBusinessCardList_num1;
        private CircleImageView circleImageView_memberBusinessCardList_num2;
        private CircleImageView circleImageView_memberBusinessCardList_num3;
        private CircleImageView circleImageView_memberBusinessCardList_num4;
        private TextView tv_memberBusinessCardList_totalNumber;
        private TextView tv_memberBusinessCardList_totalVisit;
    }
}
