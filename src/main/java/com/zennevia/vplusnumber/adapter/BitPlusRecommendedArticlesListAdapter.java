/*
 * Binds recommended articles to a ListView through BaseAdapter. getView reuses convertView rows,
 * caches their views in a ViewHold stored as the row tag, and then fills the thumbnail, title,
 * source, time, share and look counts and a hot badge. The thumbnail host is chosen from the
 * path's prefix. Tapping a row opens BitPlusLibraryDetailsActivity with the article id.
 */
package com.zennevia.vplusnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.ApiHomePageInformationBean;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 推荐文章列表适配器
 */

public class BitPlusRecommendedArticlesListAdapter extends BaseAdapter {
    private Context context;//上下文对象
    /**
     * Held by reference; getCount, getItem and getView all read it directly.
     */
    private List<ApiHomePageInformationBean.DataBean.ArticleBean> list;//列表
    ArrayList<String> isHotList = new ArrayList<>();

    public BitPlusRecommendedArticlesListAdapter(Context context, List<ApiHomePageInformationBean.DataBean.ArticleBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids are not stable if the list is reordered.
        return position;
    }

    /**
     * A field rather than a local, so it holds the holder of whichever row was bound last; each
     * getView call reassigns it before any use.
     */
    ViewHold viewHold = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView passes null when it has no recycled row. In that case the row is inflated and
        // its views cached on the tag; otherwise the cached holder is read back.
        if (convertView == null) {
            /** 布局填充器，获取列表item布局的根布局对象 */
            convertView = View.inflate(context, R.layout.layout__recommended_articles_list_item_adapter_view, null);
            viewHold = new ViewHold();

            viewHold.iv_homePage_article_image = convertView.findViewById(R.id.iv_homePage_article_image);
            viewHold.tv_homePage_article_title = convertView.findViewById(R.id.tv_homePage_article_title);
            viewHold.tv_homePage_article_source = convertView.findViewById(R.id.tv_homePage_article_source);
            viewHold.tv_homePage_article_longTime = convertView.findViewById(R.id.tv_homePage_article_longTime);
            viewHold.tv_homePage_article_shareNum = convertView.findViewById(R.id.tv_homePage_article_shareNum);
            viewHold.tv_homePage_Article_lookNum = convertView.findViewById(R.id.tv_homePage_Article_lookNum);
            viewHold.ll_recommendedArticlesList_item = convertView.findViewById(R.id.ll_recommendedArticlesList_item);
            viewHold.tv_bitPlusCommendedPoster_isHot = convertView.findViewById(R.id.tv_bitPlusCommendedPoster_isHot);
            // The else branch relies on this tag to get the holder back; without it getTag returns
            // null and binding throws.
            convertView.setTag(viewHold);
        } else {
            /** 复用convertView */
            viewHold = (ViewHold) convertView.getTag();
        }

        isHotList.clear();

        final ApiHomePageInformationBean.DataBean.ArticleBean dataBean = list.get(position);

        //文章缩略图加载
        Glide.with(context).clear(viewHold.iv_homePage_article_image);
        // The old image was cleared just before this, so a recycled row does not show the previous
        // thumbnail; a null thumb leaves the image empty.
        try {
            if (dataBean.getThumb() != null) {
                // Characters 1 to 8 pick the host. A thumb "/ntj_data/x.jpg" yields "ntj_data" and
                // loads from the store host, and any other prefix uses the images host. A thumb
                // shorter than 9 characters throws StringIndexOutOfBoundsException, which is
                // caught, leaving the image empty.
                String substring = dataBean.getThumb().substring(1, 9);
                Log.e("图片前缀", "===" + substring);
                if (substring.equals("ntj_data")) {
                    Log.e("图片前缀", "===https://store.example" + dataBean.getThumb());
                    ImageUtils.gild(context, "https://store.example" + dataBean.getThumb(), viewHold.iv_homePage_article_image);
                } else {
                    ImageUtils.gild(context, "https://images.example" + dataBean.getThumb(), viewHold.iv_homePage_article_image);
                }
            }
        } catch (StringIndexOutOfBoundsException e) {

        }


        // Each text field follows the same rule: the literal "null" or a null value blanks the
        // view, so recycled rows never keep stale text.
        try {
            if (dataBean.getTitle().equals("null")) {
                viewHold.tv_homePage_article_title.setText("");
            } else {
                viewHold.tv_homePage_article_title.setText("" + dataBean.getTitle());
            }
        } catch (NullPointerException e) {
            viewHold.tv_homePage_article_title.setText("");
        }

        try {
            if (dataBean.getSource().equals("null")) {
                viewHold.tv_homePage_article_source.setText("");
            } else {
                viewHold.tv_homePage_article_source.setText("" + dataBean.getSource());
            }
        } catch (NullPointerException e) {
            viewHold.tv_homePage_article_source.setText("");
        }

        try {
            if (dataBean.getLook_time_handle().equals("null")) {
                viewHold.tv_homePage_article_longTime.setText("");
            } else {
                viewHold.tv_homePage_article_longTime.setText("" +
                        dataBean.getLook_time_handle());
            }
        } catch (NullPointerException e) {
            viewHold.tv_homePage_article_longTime.setText("");
        }

        // Counts fall back to "0" rather than blank. The share view is checked against
        // getShare_nums but shows getVisitors_nums, and the look view is checked against
        // getLook_nums but shows getSet_look_nums.
        try {
            if (dataBean.getShare_nums().equals("null")) {
                viewHold.tv_homePage_article_shareNum.setText("0");
            } else {
                viewHold.tv_homePage_article_shareNum.setText("" + dataBean.getVisitors_nums());
            }
        } catch (NullPointerException e) {
            viewHold.tv_homePage_article_shareNum.setText("0");
        }

        try {
            if (dataBean.getLook_nums().equals("null")) {
                viewHold.tv_homePage_Article_lookNum.setText("0");
            } else {
                viewHold.tv_homePage_Article_lookNum.setText("" + dataBean.getSet_look_nums());
            }
        } catch (NullPointerException e) {
            viewHold.tv_homePage_Article_lookNum.setText("0");
        }

        try {
            // The badge appears only when is_hot is "1" and the row is at position 0 or 1; for
            // example, a hot article at position 2 stays hidden. GONE is set explicitly so a
            // recycled badge does not linger.
            if (dataBean.getIs_hot().equals("1") && position < 2) {
                viewHold.tv_bitPlusCommendedPoster_isHot.setVisibility(View.VISIBLE);
            } else {
                viewHold.tv_bitPlusCommendedPoster_isHot.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            viewHold.tv_bitPlusCommendedPoster_isHot.setVisibility(View.GONE);
        }


        // A new listener on every call captures this position's dataBean, replacing the one left
        // on a reused row.
        viewHold.ll_recommendedArticlesList_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BitPlusLibraryDetailsActivity.class);
                intent.putExtra("id", dataBean.getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Plain holder kept in the row's tag; its fields are filled once, when the row is inflated.
     */
    class ViewHold {
        private ImageView iv_homePage_article_image;//文章缩略图
        private TextView tv_homePage_article_title;//文章标题
        private TextView tv_homePage_article_source;//文章来源
        private TextView tv_homePage_article_longTime;//文章发布时间
        private TextView tv_homePage_article_shareNum;//文章分享量
        private TextView tv_homePage_Article_lookNum;//文章浏览量
        private TextView tv_bitPlusCommendedPoster_isHot;//是否热门
        private LinearLayout ll_recommendedArticlesList_item;
    }
}
