/*
 * Binds the user's business cards (BusinessCardMyBcListBean.DataBean) to list rows with avatar,
 * name, position, company and a coloured type badge, reusing rows through a ViewHold kept in each
 * view's tag. Tapping a row posts its id to the set-default endpoint. On success the returned id
 * is saved as an int under "bc_id" and BusinessCardDisplayActivity is started with it. Tapping the
 * more icon opens a bottom sheet whose delete action posts the id for deletion; on success it
 * dismisses the sheet, removes the row from the list and refreshes. Both requests carry a Bearer
 * token read from SPUtils under "token", and the list is held by reference, so removals also
 * change the caller's list.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BusinessCardDelaBean;
import com.zennevia.vplusnumber.bean.BusinessCardMyBcListBean;
import com.zennevia.vplusnumber.bean.IsDefaultBcBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.utils.LogUtil;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class PassABusinessCardListAdapter extends BaseAdapter {
    private Context context;
    private List<BusinessCardMyBcListBean.DataBean> list;
    /**
     * Shared scratch reference: getView reassigns it on every call, either to a new holder or to
     * the one in the recycled view's tag, so it only describes the row being bound right now.
     */
    PassABusinessCardListAdapter.ViewHold viewHold = null;

    public PassABusinessCardListAdapter(Context context, List<BusinessCardMyBcListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count follows the live list, so after loadLogOff removes an entry and calls
        // notifyDataSetChanged the view shows one row fewer.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, not card ids, so they shift when a row above is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the ListView has none to recycle; the child lookups are
        // cached in a ViewHold so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_pass_a_business_card_list_item_adapter_view, null);
            viewHold = new PassABusinessCardListAdapter.ViewHold();
            viewHold.ll_passABusinessCard_item = (LinearLayout) convertView.findViewById(R.id.ll_passABusinessCard_item);
            viewHold.circleImageView_passABusinessCard = (CircleImageView) convertView.findViewById(R.id.circleImageView_passABusinessCard);
            viewHold.tv_passABusinessCard_name = (TextView) convertView.findViewById(R.id.tv_passABusinessCard_name);
            viewHold.tv_passABusinessCard_position = (TextView) convertView.findViewById(R.id.tv_passABusinessCard_position);
            viewHold.tv_passABusinessCard_type = (TextView) convertView.findViewById(R.id.tv_passABusinessCard_type);
            viewHold.tv_passABusinessCard_businessName = (TextView) convertView.findViewById(R.id.tv_passABusinessCard_businessName);
            viewHold.iv_passABusinessCard_more = (ImageView) convertView.findViewById(R.id.iv_passABusinessCard_more);
            viewHold.tv_passABusinessCard_expirationTime = (TextView) convertView.findViewById(R.id.tv_passABusinessCard_expirationTime);
            convertView.setTag(viewHold);
        } else {
            viewHold = (PassABusinessCardListAdapter.ViewHold) convertView.getTag();
        }

        BusinessCardMyBcListBean.DataBean dataBean = list.get(position);
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_passABusinessCard);
        // Concatenating with "" turns a null field into the text "null" rather than passing null
        // to setText; the same holds for position and company below.
        viewHold.tv_passABusinessCard_name.setText("" + dataBean.getName());
        viewHold.tv_passABusinessCard_position.setText("" + dataBean.getPosition());
        viewHold.tv_passABusinessCard_businessName.setText("" + dataBean.getCorp_name());
        viewHold.tv_passABusinessCard_expirationTime.setText("到期时间：" + dataBean.getCreate_time());

        // Only the codes com, shop and self restyle the badge, each setting text, text colour and
        // background together so a recycled row switches fully; any other code leaves the badge as
        // the recycled view last showed it.
        if (dataBean.getUser_type().equals("com")) {
            viewHold.tv_passABusinessCard_type.setText("企业");
            viewHold.tv_passABusinessCard_type.setTextColor(ContextCompat.getColor(context, R.color.lanse));
            viewHold.tv_passABusinessCard_type.setBackgroundResource(R.drawable.my_bg_yuanjiao_lanse);

        } else if (dataBean.getUser_type().equals("shop")) {
            viewHold.tv_passABusinessCard_type.setText("店铺");
            viewHold.tv_passABusinessCard_type.setTextColor(ContextCompat.getColor(context, R.color.juhuang));
            viewHold.tv_passABusinessCard_type.setBackgroundResource(R.drawable.my_bg_yuanjiao_juhuang);
        } else if (dataBean.getUser_type().equals("self")) {
            viewHold.tv_passABusinessCard_type.setText("个人");
            viewHold.tv_passABusinessCard_type.setTextColor(ContextCompat.getColor(context, R.color.qianhuang));
            viewHold.tv_passABusinessCard_type.setBackgroundResource(R.drawable.my_bg_yuanjiao_qianhuang);
        }

        /**
         * 更多按钮
         */
        viewHold.iv_passABusinessCard_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are reattached on every bind, so a recycled view always acts for the
                // card and position captured here, not for the row it showed before.
                LoadMore(dataBean.getId(), position);
            }
        });

        /**
         * 切换微站
         */
        viewHold.ll_passABusinessCard_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap sends only the card id; switching the default does not change the
                // list.
                LoadIsDefaultBc(dataBean.getId());
            }
        });

        return convertView;
    }

    /**
     * 切换微站
     */
    private void LoadIsDefaultBc(String bc_id) {
        // Posts bc_id asynchronously and the callbacks run when the call completes; a failure
        // reported to onError only shows a network toast, with no other state change.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card/is-default-bc")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("bc_id", bc_id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        Toast.makeText(context, "切换微站失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("切换微站", "==" + response);

                        IsDefaultBcBean isDefaultBcBean = new Gson().fromJson(response, IsDefaultBcBean.class);
                        // Success means error == 0 in the parsed body; any other code ends here
                        // with no message to the user.
                        if (isDefaultBcBean.getError() == 0) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("maigoo", Context.MODE_PRIVATE).edit();
                            // The id arrives as a string but is stored as an int, so "42" is saved
                            // as 42 and a non-numeric id makes parseInt throw before anything is
                            // written; commit() writes synchronously, so the value is persisted
                            // before the activity starts.
                            editor.putInt("bc_id", Integer.parseInt(isDefaultBcBean.getData().getId()));
                            editor.commit();
                            Toast.makeText(context, "切换微站成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, BusinessCardDisplayActivity.class);
                            // The same id goes to the display activity as a string extra under
                            // "m_bc_id".
                            intent.putExtra("m_bc_id", isDefaultBcBean.getData().getId());
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 更多弹出框
     *
     * @param id
     * @param position
     */
    private void LoadMore(String id, int position) {
        // A new bottom sheet is built on each tap of the more icon; it is passed to loadLogOff so
        // it is dismissed only once the delete succeeds.
        final BottomSheetDialog bottomSheetDialogLogOff = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_log_off_view, null, false);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_dialog_logOff_del);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_dialog_logOff_close);
        bottomSheetDialogLogOff.setContentView(view);
        // Makes the Material bottom-sheet container transparent so the inflated layout's own
        // background is what shows.
        bottomSheetDialogLogOff.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        bottomSheetDialogLogOff.show();

        /**
         * 删除微站接口
         */
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open while the delete request runs, so a second tap sends a
                // second request.
                loadLogOff(id, bottomSheetDialogLogOff, position);
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogLogOff.dismiss();
            }
        });
    }

    /**
     * 删除微站接口
     */
    private void loadLogOff(String bc_id, BottomSheetDialog bottomSheetDialogLogOff, int position) {
        // Posts the card id for deletion with the same Bearer header; onError shows a network
        // toast and leaves both the list and the sheet as they are.
        OkHttpUtils
                .post()
                .url("https://api.example/v1/app-business-card/del-my-bc")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(context).getString("token", null))
                .addParams("bc_id", bc_id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        Toast.makeText(context, "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("删除微站", "==" + response);
                        Gson gson = new Gson();
                        BusinessCardDelaBean businessCardDelaBean = gson.fromJson(response, BusinessCardDelaBean.class);
                        if (businessCardDelaBean.getError() == 0) {
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            bottomSheetDialogLogOff.dismiss();
                            // Removes by the index captured when the row was bound.
                            list.remove(position);
                            // notifyDataSetChanged makes the ListView call getCount and getView
                            // again, so rows are rebound and their listeners capture the new
                            // positions; a list of three with position 1 removed leaves two rows,
                            // indexed 0 and 1.
                            notifyDataSetChanged();
                        } else {
                            // Any other code reparses the same body as LoginRegisterBean just to
                            // read error_msg for the toast.
                            LoginRegisterBean loginRegisterBean = gson.fromJson(response, LoginRegisterBean.class);
                            Toast.makeText(context, loginRegisterBean.getError_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Child views of one row, cached in the row's tag so each lookup runs once per inflated row.
     */
    class ViewHold {
        private LinearLayout ll_passABusinessCard_item;
        private CircleImageView circleImageView_passABusinessCard;
        private TextView tv_passABusinessCard_name;
        private TextView tv_passABusinessCard_position;
        private TextView tv_passABusinessCard_type;
        private TextView tv_passABusinessCard_businessName;
        private ImageView iv_passABusinessCard_more;
        private TextView tv_passABusinessCard_expirationTime;
    }
}
