/*
 * Binds a list of business-card entries into rows that show an avatar, name, position, company and
 * a colored type badge, and opens the data board screen for a tapped card. The ListView reads the
 * list passed to the constructor through getCount and getItem. getView reuses row views through a
 * holder stored as the view tag, so each inflated row looks up its child views only once. Each
 * bind reads one DataBean, loads its avatar through ImageUtils, picks the badge text and styling
 * from the bean's user type, and attaches a click listener that passes the card's id as the
 * "bc_id" extra.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.BusinessCardMyBcListBean;
import com.zennevia.vplusnumber.ui.activity.DataBoardActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class CardListDataBoardListAdapter extends BaseAdapter {
    /**
     * Holds the holder of the row being bound. Every getView call reassigns it, so it refers to
     * the current row only during that call.
     */
    ViewHold viewHold = null;

    private Context context;
    /**
     * The adapter keeps the caller's list reference rather than a copy, so it reads the caller's
     * current contents on every call.
     */
    private List<BusinessCardMyBcListBean.DataBean> list;

    public CardListDataBoardListAdapter(Context context, List<BusinessCardMyBcListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position and not the card if
        // the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means there is no recycled row to reuse, so a row is inflated and its
        // children are cached in the tag; later binds of that row read them back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.layout_card_list_data_board_list_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.ll_cardListDataBoard_item = view.findViewById(R.id.ll_cardListDataBoard_item);
            viewHold.circleImageView_cardListDataBoard = view.findViewById(R.id.circleImageView_cardListDataBoard);
            viewHold.tv_cardListDataBoard_name = view.findViewById(R.id.tv_cardListDataBoard_name);
            viewHold.tv_cardListDataBoard_position = view.findViewById(R.id.tv_cardListDataBoard_position);
            viewHold.tv_cardListDataBoard_type = view.findViewById(R.id.tv_cardListDataBoard_type);
            viewHold.tv_cardListDataBoard_businessName = view.findViewById(R.id.tv_cardListDataBoard_businessName);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }

        // Declared final so the click listener below can capture this row's bean.
        final BusinessCardMyBcListBean.DataBean dataBean = list.get(i);

        //头像
        ImageUtils.gild(context, dataBean.getAvatar_url(), viewHold.circleImageView_cardListDataBoard);
        //名字
        viewHold.tv_cardListDataBoard_name.setText("" + dataBean.getName());
        //职位
        viewHold.tv_cardListDataBoard_position.setText("" + dataBean.getPosition());
        //公司名字
        viewHold.tv_cardListDataBoard_businessName.setText("" + dataBean.getCorp_name());
        //类型
        if ("com".equals(dataBean.getUser_type())) {
            //企业
            viewHold.tv_cardListDataBoard_type.setText("企业");
            // Each branch sets the text, color and background together because a recycled row
            // still carries the previous row's badge styling.
            viewHold.tv_cardListDataBoard_type.setTextColor(ContextCompat.getColor(context, R.color.lanse));
            viewHold.tv_cardListDataBoard_type.setBackgroundResource(R.drawable.my_bg_yuanjiao_lanse);
        } else if ("shop".equals(dataBean.getUser_type())) {
            //店铺
            viewHold.tv_cardListDataBoard_type.setText("店铺");
            viewHold.tv_cardListDataBoard_type.setTextColor(ContextCompat.getColor(context, R.color.juhuang));
            viewHold.tv_cardListDataBoard_type.setBackgroundResource(R.drawable.my_bg_yuanjiao_juhuang);
        } else if ("self".equals(dataBean.getUser_type())) {
            //个人
            viewHold.tv_cardListDataBoard_type.setText("个人");
            viewHold.tv_cardListDataBoard_type.setTextColor(ContextCompat.getColor(context, R.color.qianhuang));
            viewHold.tv_cardListDataBoard_type.setBackgroundResource(R.drawable.my_bg_yuanjiao_qianhuang);
        } else {
            // Because equals is called on the literal, a null user type lands here without
            // throwing; the text is cleared and resource id 0 removes the background drawable.
            viewHold.tv_cardListDataBoard_type.setText("");
            viewHold.tv_cardListDataBoard_type.setBackgroundResource(0);
        }

        // A new listener replaces the previous one on every bind, so a recycled row opens the card
        // for the position it now shows.
        viewHold.ll_cardListDataBoard_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dataBoardIntent = new Intent(context, DataBoardActivity.class);
                //名片id
                dataBoardIntent.putExtra("bc_id", dataBean.getId());
                context.startActivity(dataBoardIntent);
            }
        });

        return view;
    }


    /**
     * Caches the six child views of one inflated row. One instance is kept per row view in its
     * tag.
     */
    class ViewHold {
        private LinearLayout ll_cardListDataBoard_item;
        private CircleImageView circleImageView_cardListDataBoard;
        private TextView tv_cardListDataBoard_name;
        private TextView tv_cardListDataBoard_position;
        private TextView tv_cardListDataBoard_type;
        private TextView tv_cardListDataBoard_businessName;
    }
}
