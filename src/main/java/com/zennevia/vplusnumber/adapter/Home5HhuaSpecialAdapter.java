/*
 * Renders the items of a special-topic list as RecyclerView rows of an image and a text, using the
 * same row layout as the home-page entries. Each item holds a type and a data string; the listener
 * set during binding chooses the target screen by type and passes the data string on as an id or
 * an address. A "keyword" type or any other unlisted value opens nothing on tap. The row root also
 * reports to this adapter's onClick, which is empty.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.HomeSpecialBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.LookTheBrochureDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.SpecialActivity;
import com.zennevia.vplusnumber.ui.activity.WebViewUrlActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.List;

public class Home5HhuaSpecialAdapter extends RecyclerView.Adapter<Home5HhuaSpecialAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;

    /**
     * Items in display order; each position reads straight from this list.
     */
    private List<HomeSpecialBean.DataBean.ListBean.ItemBean.ItemBeanx> list;

    public Home5HhuaSpecialAdapter(Context context, List<HomeSpecialBean.DataBean.ListBean.ItemBean.ItemBeanx> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrelistview_home5hua_h_list_adapter, parent, false);

        // Root clicks go to the empty onClick below; only the listener set in onBindViewHolder
        // navigates.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Home5HhuaSpecialAdapter.MyViewHolder holder, int position) {

        // Final so the click listener created below can capture this position's item.
        final HomeSpecialBean.DataBean.ListBean.ItemBean.ItemBeanx dataBean = list.get(position);
        // ImageUtils loads the item's image address into the row's image view.
        ImageUtils.gild(context, dataBean.getImage(), holder.iv_home5hua_image);
        holder.tv_home5hua_text.setText("" + dataBean.getText());
        // Replaced on every bind so a recycled row acts on the item it shows now.
        holder.ll_home5hua_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                关键字
//                专题
//                URL
//                文章
//                画册

                if (!dataBean.getType().equals("keyword")) {

                    // Types are compared exactly and case-sensitively; a null type makes the outer
                    // equals throw on tap. For example "special" opens SpecialActivity with the
                    // data string as special_id.
                    if (dataBean.getType().equals("special")) {
                        Intent intent = new Intent(context, SpecialActivity.class);
                        intent.putExtra("special_id", dataBean.getData());
                        context.startActivity(intent);

                    } else if (dataBean.getType().equals("url")) {
                        // For "url" the data string is the address to load; a null image title
                        // arrives as the text "null" because of the concatenation.
                        Intent intent = new Intent(context, WebViewUrlActivity.class);
                        intent.putExtra("Url", dataBean.getData());
                        intent.putExtra("title", "" + dataBean.getImage_title());
                        intent.putExtra("image", dataBean.getImage());
                        context.startActivity(intent);

                    } else if (dataBean.getType().equals("article")) {
                        // "article" sends the data string as id and "gallery" sends it as
                        // galleryId, the key each screen is given.
                        Intent intent = new Intent(context, BitPlusLibraryDetailsActivity.class);
                        intent.putExtra("id", dataBean.getData());
                        context.startActivity(intent);


                    } else if (dataBean.getType().equals("gallery")) {
                        Intent intent = new Intent(context, LookTheBrochureDetailsActivity.class);
                        intent.putExtra("galleryId", dataBean.getData());
                        context.startActivity(intent);


                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the stored list reference each time, so the list must not be null.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_home5hua_image;
        private TextView tv_home5hua_text;
        private LinearLayout ll_home5hua_item;

        public MyViewHolder(View view) {
            super(view);
            iv_home5hua_image = view.findViewById(R.id.iv_home5hua_image);
            tv_home5hua_text = view.findViewById(R.id.tv_home5hua_text);
            ll_home5hua_item = view.findViewById(R.id.ll_home5hua_item);
        }
    }

    /**
     * Gets root clicks from every row and does nothing with them.
     */
    @Override
    public void onClick(View v) {

    }
}
