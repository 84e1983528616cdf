/*
 * Lists address search results (PoiBean) as rows with a title, a check mark shown only for
 * selected entries, and an address line that is hidden when isLoc() is true.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.PoiBean;

import java.util.List;

/**
 * 搜索结果地址集
 *
 */
public class PoiAdapter extends BaseAdapter {

	Context context;
	List<PoiBean> data;
	public PoiAdapter(Context context, List<PoiBean> data){
		this.context = context;
		this.data = data;
	}


	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A new row is inflated on every call and the recycled view argument is not used, so
		// scrolling rebuilds each row.
		View row = View.inflate(context, R.layout.item_select_address, null);
		TextView tv_title = (TextView)ViewHolder.get(row, R.id.tv_title);
		TextView tv_address = (TextView)ViewHolder.get(row, R.id.tv_address);
		ImageView iv_checked = ViewHolder.get(row, R.id.iv_checked);
		PoiBean item = data.get(i);

		if(item.isSelected()){
			iv_checked.setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE keeps the check mark's space so titles stay aligned, while GONE below lets
			// rows with isLoc() collapse the address line.
			iv_checked.setVisibility(View.INVISIBLE);
		}

		if(item.isLoc()){
			tv_address.setVisibility(View.GONE);
		}else {
			tv_address.setVisibility(View.VISIBLE);
		}
		tv_title.setText(item.getTitleName());
		// Parts are joined with no separator: city "Shenzhen", ad "Nanshan" and snippet "Keji Rd"
		// give "ShenzhenNanshanKeji Rd".
		tv_address.setText(item.getCityName()+item.getAd()+item.getSnippet());
		return row;
	}
}
