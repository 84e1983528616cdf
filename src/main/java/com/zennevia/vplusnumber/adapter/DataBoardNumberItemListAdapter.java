/*
 * Binds a list of card-view records into ListView rows, one record per row, showing avatar, a
 * user-type badge, name, position, time, company and a view count. getView either takes the holder
 * cached in a recycled row's tag or inflates a new row and caches its child views, then fills
 * every field from the record at that position. Text fields show both a null value and the literal
 * string "null" as empty. Tapping a row opens the details screen with the card id given to the
 * constructor and that row's user id.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BusinessCardLookListBean;
import com.zennevia.vplusnumber.ui.activity.DataBoardListDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class DataBoardNumberItemListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Card id passed unchanged to every row's details screen, so it is the same for all rows.
     */
    private String bc_id;
    private List<BusinessCardLookListBean.DataBean.ListBean> list;
    /**
     * Holder of the row being bound; getView reassigns it on every call, so it only refers to the
     * current row during that call.
     */
    ViewHold viewHold=null;
    public DataBoardNumberItemListAdapter(Context context, List<BusinessCardLookListBean.DataBean.ListBean> list,String bc_id) {
        this.context = context;
        this.list=list;
        this.bc_id = bc_id;

    }

    @Override
    public int getCount() {
        // The stored list reference is read on each call, so the list must not be null and later
        // changes show after a data-set-changed notification.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items move.
        return i;
    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup) {
        if (view==null){
            // View.inflate is static, so calling it through the null reference does not
            // dereference it; no parent is given for the row.
            view=view.inflate(context, R.layout.layout_data_board_number_item_adapter_view,null);
            viewHold=new ViewHold();
            viewHold.ll_dataBoardNumber_item=view.findViewById(R.id.ll_dataBoardNumber_item);
            viewHold.circleImageView_dataBoard_item_userImage=view.findViewById(R.id.circleImageView_dataBoard_item_userImage);
            viewHold.tv_dataBoard_item_userType=view.findViewById(R.id.tv_dataBoard_item_userType);
            viewHold.tv_dataBoard_item_userName=view.findViewById(R.id.tv_dataBoard_item_userName);
            viewHold.tv_dataBoard_item_position=view.findViewById(R.id.tv_dataBoard_item_position);
            viewHold.tv_dataBoard_item_time=view.findViewById(R.id.tv_dataBoard_item_time);
            viewHold.tv_dataBoard_item_cropName=view.findViewById(R.id.tv_dataBoard_item_cropName);
            viewHold.tv_dataBoard_item_lookNum=view.findViewById(R.id.tv_dataBoard_item_lookNum);
            // The tag lets a recycled row skip the findViewById lookups on later binds.
            view.setTag(viewHold);
        }else{
            viewHold= (ViewHold) view.getTag();
        }
        BusinessCardLookListBean.DataBean.ListBean dataBean = list.get(i);
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_dataBoard_item_userImage);

        try {
            // Reset to visible first, because a recycled row may have been hidden by the catch
            // below while showing an earlier record.
            viewHold.tv_dataBoard_item_userType.setVisibility(View.VISIBLE);

            // Only these three types set a badge background. Any other value shows its text with
            // no background.
            if (dataBean.getUser_type().equals("游客")){
                viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
                viewHold.tv_dataBoard_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_black);
            }else
             if (dataBean.getUser_type().equals("企业")){
                viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
                viewHold.tv_dataBoard_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_lanse);
            }else
             if (dataBean.getUser_type().equals("店铺")){
                viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
                viewHold.tv_dataBoard_item_userType.setBackgroundResource(R.drawable.my_bg_yuanjiao_white_huangse_bg);
            }else {
                viewHold.tv_dataBoard_item_userType.setText(dataBean.getUser_type());
                // Clears any badge background left over from a recycled row of another type.
                viewHold.tv_dataBoard_item_userType.setBackgroundResource(0);
            }

        }catch (NullPointerException E){
            // A null user type makes the first equals call throw, so the badge is hidden for that
            // record.
            viewHold.tv_dataBoard_item_userType.setVisibility(View.GONE);
        }

        try {
             // A null nick name throws here and lands in the catch; both that and the literal
             // "null" leave the name blank, so a nick name of "null" never shows as the word.
             if (dataBean.getNick_name().equals("null")){
                 viewHold.tv_dataBoard_item_userName.setText("");
             }else {

                 viewHold.tv_dataBoard_item_userName.setText(""+ dataBean.getNick_name());
             }
        }catch (NullPointerException E){
            viewHold.tv_dataBoard_item_userName.setText("");
        }

        try {
            if (dataBean.getPosition().equals("null")){
                viewHold.tv_dataBoard_item_position.setText("");

            }else {
                viewHold.tv_dataBoard_item_position.setText(""+ dataBean.getPosition());

            }
        }catch (NullPointerException E){
            viewHold.tv_dataBoard_item_position.setText("");

        }

        try {
            if (dataBean.getLong_time().equals("null")){
                viewHold.tv_dataBoard_item_time.setText("");

            }else {
                viewHold.tv_dataBoard_item_time.setText(""+ dataBean.getLong_time());
            }
        }catch (NullPointerException E){
            viewHold.tv_dataBoard_item_time.setText("");

        }


        try {
            if (dataBean.getCorp_name().equals("null")){
                viewHold.tv_dataBoard_item_cropName.setText("");

            }else {
                viewHold.tv_dataBoard_item_cropName.setText(""+ dataBean.getCorp_name());
            }
        }catch (NullPointerException E){
            viewHold.tv_dataBoard_item_cropName.setText("");

        }


        // The count is placed between two fixed strings, e.g. a look sum of 3 gives 查看了3次.
        viewHold.tv_dataBoard_item_lookNum.setText("查看了"+dataBean.getLook_sum()+"次");
        // A new listener is set on every bind so a recycled row opens the record now at this
        // position; dataBean is captured by the closure, not the shared holder.
        viewHold.ll_dataBoardNumber_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, DataBoardListDetailsActivity.class);
                intent.putExtra("bc_id",bc_id);
                intent.putExtra("user_id",dataBean.getUser_id());
                context.startActivity(intent);
            }
        });
        return view;
    }
    /**
     * Caches one row's child views; an instance is kept in the row's tag.
     */
    class ViewHold{
        private CircleImageView circleImageView_dataBoard_item_userImage;
        private TextView tv_dataBoard_item_userType;//游客，企业，店铺
        private TextView tv_dataBoard_item_userName;
        private TextView tv_dataBoard_item_position;
        private TextView tv_dataBoard_item_time;
        private TextView tv_dataBoard_item_cropName;
        private TextView tv_dataBoard_item_lookNum;
        private LinearLayout ll_dataBoardNumber_item;
    }
}
