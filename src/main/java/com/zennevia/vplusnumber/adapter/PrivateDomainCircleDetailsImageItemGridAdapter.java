/*
 * Shows a post's image paths from a JSONArray in a grid, loading each as the fixed server base
 * followed by the array entry. Tapping a thumbnail opens a full-width dialog holding a ViewPager
 * with one zoomable TouchImageView per entry, loaded with Picasso and a placeholder and started at
 * the tapped index. Tapping any page dismisses the dialog. Pages are created lazily in
 * instantiateItem and removed in destroyItem, and each created page is also recorded in
 * mImageViews.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.TouchImageView;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

public class PrivateDomainCircleDetailsImageItemGridAdapter extends BaseAdapter {
    private Context context;
    private JSONArray list;
    /**
     * Shared scratch reference, reassigned on each getView call to the holder of the row being
     * bound.
     */
    PrivateDomainCircleDetailsImageItemGridAdapter.ViewHold viewHold = null;
    /**
     * Indexed by pager position. It is recreated on every bind and every click.
     */
    ImageView[] mImageViews;

    public PrivateDomainCircleDetailsImageItemGridAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
        Log.e("私域圈动态消息详情GridView图片", "list===" + list);
    }

    @Override
    public int getCount() {
        return list.length();
    }

    @Override
    public Object getItem(int position) {
        // JSONArray.get throws JSONException for an index with no value or a JSON null; that case
        // is printed and null is returned instead.
        try {
            return list.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_circle_details_image_item_adapter_view, null);
            viewHold = new PrivateDomainCircleDetailsImageItemGridAdapter.ViewHold();
            viewHold.iv_companyProfileImage_item = (ImageView) convertView.findViewById(R.id.iv_companyProfileImage_item);
            convertView.setTag(viewHold);
        } else {
            viewHold = (PrivateDomainCircleDetailsImageItemGridAdapter.ViewHold) convertView.getTag();
        }

        try {
            Log.e("私域圈动态消息详情GridView图片", "===https://api.example" + list.get(position));
            // Each entry is appended to the fixed server base, so an entry such as /img/a.jpg
            // becomes the base followed by /img/a.jpg; a JSONException here is only printed and
            // leaves the image view as it was.
            ImageUtils.gild(context, "https://api.example" + list.get(position), viewHold.iv_companyProfileImage_item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //实例化数组，数组长度？要根据拿到接口的数据的张数，其他布局也一样
        mImageViews = new ImageView[list.length()];


        // The click handler is reattached on every bind and captures this cell's position, which
        // later selects the starting page.
        viewHold.iv_companyProfileImage_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final View layout = LayoutInflater.from(context).inflate(R.layout.shopping_detail_banner_dialog, null);
                final ViewPager viewPager = (ViewPager) layout.findViewById(R.id.detail_banner_viewpager);
                // setCancelable(true) lets the back key close the dialog, besides tapping a page.
                final Dialog dialog = builder.setCancelable(true).setView(layout).create();
                final Window window = dialog.getWindow();
                // Zero decor padding plus a MATCH_PARENT width, written back through
                // setAttributes, makes the dialog span the full screen width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                // An exception from show() is only printed; the pager is still set up below.
                try {
                    dialog.show();
                } catch (Exception i) {
                    i.printStackTrace();
                }

                //实例化数组，数组长度？要根据拿到接口的数据的张数，其他布局也一样
                mImageViews = new ImageView[PrivateDomainCircleDetailsImageItemGridAdapter.this.list.length()];


                viewPager.setAdapter(new PagerAdapter() {

                    @Override
                    public boolean isViewFromObject(View arg0, Object arg1) {
                        // instantiateItem returns the page view itself as the key, so identity
                        // comparison is enough to match them.
                        return arg0 == arg1;
                    }


                    @Override
                    public int getCount() {
                        // The pager covers the whole list and opens on the tapped image.
                        return list.length();
                    }


                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        TouchImageView imageView = new TouchImageView(context);
                        try {
                            // The empty catch also swallows a JSONException from list.get, which
                            // leaves that page blank; Picasso shows the same drawable while
                            // loading and on error.
                            Picasso
                                    .with(context)
                                    .load("https://api.example" + list.get(position))
                                    .placeholder(R.mipmap.defual_fang)
                                    .error(R.mipmap.defual_fang)
                                    .into(imageView);
                        } catch (Exception e) {
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Kept by position.
                        mImageViews[position] = imageView;
                        return imageView;
                    }


                    @Override
                    public void destroyItem(ViewGroup container, int position,
                                            Object object) {
                        // Pages leaving the ViewPager's retained range are removed from the
                        // container, while their entries in mImageViews are left in place.
                        container.removeView((View) object);
                    }
                });
                // setCurrentItem must follow setAdapter, because the ViewPager ignores it while no
                // adapter with pages is set.
                viewPager.setCurrentItem(position);
            }
        });

        return convertView;
    }

    /**
     * Holds the single thumbnail view of a grid cell, stored in the cell's tag.
     */
    class ViewHold {
        private ImageView iv_companyProfileImage_item;
    }
}
