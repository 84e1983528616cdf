/*
 * Shows a list of ChangeBcBean entries as rows with an avatar, name, position and company, plus a
 * check icon that marks one selected row. The selected row is the index passed to setCurrentItem,
 * and each bind compares it with the row's position to pick the selected or unselected image. Taps
 * on a row's check icon go, with that row's position, to the listener given to
 * setOnItemClickListener, so the listener has to be set before the list can be tapped.
 */
package com.zennevia.vplusnumber.ui.activity.ry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.activity.ry.BusinessCardHolderBean;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import java.util.List;

public class MemberCardListItemXrListAdapter extends RecyclerView.Adapter<MemberCardListItemXrListAdapter.MyViewHolder> implements View.OnClickListener {

  private Context context;
  private List<BusinessCardHolderBean.DataBean.ChangeBcBean> list;
  private OnItemClickListener onItemClickListener;
  /**
   * Index of the selected row; an int field starts at 0, so the first row shows as selected until
   * setCurrentItem is called, and a new value only shows on rows as they are next bound.
   */
  private int currentItem;

  /**
   * The list is kept by reference, not copied, so getItemCount and binding always read its current
   * contents.
   */
  public MemberCardListItemXrListAdapter(Context context, List<BusinessCardHolderBean.DataBean.ChangeBcBean> list) {
    this.context = context;
    this.list = list;
  }

  public void setCurrentItem(int currentItem) {
    this.currentItem = currentItem;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_member_card_list_item_list_adapter, parent, false);
    // Every row's root view gets this adapter as its click listener.
    view.setOnClickListener(this);
    return new MyViewHolder((view));
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    BusinessCardHolderBean.DataBean.ChangeBcBean changeBcBean = list.get(position);

    // A null avatar URL throws NullPointerException, which is caught below: the row's pending
    // load is cancelled and its image cleared.
    try {
      String avatar_url = changeBcBean.getAvatar_url();
      // Any URL starting with "http", https included, is loaded as given; a value such as "/a.png"
      // instead gets the host prefix put in front of it.
      if (avatar_url.startsWith("http")){
        ImageUtils.gild(context,changeBcBean.getAvatar_url(),holder.circleImageView_memberCard_item);

      }else {
        // relative avatar paths are served from the app's own host
        ImageUtils.gild(context, "https://images.example" + changeBcBean.getAvatar_url(), holder.circleImageView_memberCard_item);


      }
    }catch (NullPointerException e){
      Glide.with(context).clear(holder.circleImageView_memberCard_item);
    }

    // Adding "" makes a null field show as the text "null" instead of passing null to setText.
    holder.tv_memberCard_item_name.setText(changeBcBean.getName()+"");
    holder.tv_memberCard_item_position.setText(changeBcBean.getPosition()+"");
    holder.tv_memberCard_item_company.setText(changeBcBean.getCorp_name()+"");

    holder.iv_memberCard_item_check.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position passed here is the one captured when this row was last bound.
        onItemClickListener.onItemClick(v, position);
      }
    });

    // Only the row whose index equals currentItem gets the selected image, and every other row is
    // set back to unselected, which keeps reused holders from keeping an old check mark.
    if (currentItem == position) {//相等表示选中
      holder.iv_memberCard_item_check.setImageResource(R.mipmap.my_tracks_xuanzhong);
    } else {
      holder.iv_memberCard_item_check.setImageResource(R.mipmap.my_tracks_weixuanzhong);
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * 常规的item 点击
   */

  @Override
  public void onClick(View v) {

  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    public void onItemClick(View v, int position);//点击事件，参数是view和他的位置。
  }


  public class MyViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_memberCard_item_name, tv_memberCard_item_position, tv_memberCard_item_company;
    private CircleImageView circleImageView_memberCard_item;
    private ImageView iv_memberCard_item_check;

    public MyViewHolder(View itemView) {
      super(itemView);


      circleImageView_memberCard_item = itemView.findViewById(R.id.circleImageView_memberCard_item);
      tv_memberCard_item_name = itemView.findViewById(R.id.tv_memberCard_item_name);
      tv_memberCard_item_position = itemView.findViewById(R.id.tv_memberCard_item_position);
      tv_memberCard_item_company = itemView.findViewById(R.id.tv_memberCard_item_company);
      iv_memberCard_item_check = itemView.findViewById(R.id.iv_memberCard_item_check);
    }
  }



}
