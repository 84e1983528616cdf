/*
 * Wires HomePageFragment to its layout: the constructor finds each view the fragment uses under
 * the given root view and stores it in the fragment's fields, and unbind undoes that. Nine of
 * those views also get click listeners, and all nine call the fragment's single onViewClicked, so
 * the fragment has to tell them apart by the view it receives. The constructor needs the inflated
 * layout under source, and unbind is meant to run once when the fragment drops its view; a second
 * call throws. Between the two calls this object holds the fragment and the nine clickable views
 * so it can detach their listeners later.
 */
package com.zennevia.vplusnumber.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyListView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private HomePageFragment target;

  /**
   * The nine clickable views are also kept here, apart from the fragment's fields, so unbind can
   * still remove their listeners after it has cleared the fragment's references.
   */
  private View llHomePageLibraryView;
  private View llHomePagePosterView;
  private View llHomePagePassABusinessCardView;
  private View llHomePageDataBoardView;
  private View llHomePageMakingArticlesView;
  private View llHomePageMakingPostersView;
  private View llHomePageNotLoggedInView;
  private View tvHomePageOneClickSharingView;
  private View llHomePageTheBrochureView;

  /**
   * Every lookup is required: if source has no view with an id, or the view there is of another
   * class, the library throws and binding stops there, leaving later fields unset. The message
   * string names the field, or the field and method, so the failing id is easy to find.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // The view variable is reused for each clickable lookup, so each result is copied into its own
    // field right away before the next lookup overwrites it.
    View view;
    // Clickable views are found as a plain View first because the listener field keeps the untyped
    // view, and castView then gives the fragment its typed LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_home_page_library, "field 'll_home_page_library' and method 'onViewClicked'");
    target.ll_home_page_library = Utils.castView(view, R.id.ll_home_page_library, "field 'll_home_page_library'", LinearLayout.class);
    llHomePageLibraryView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener reaches the fragment through the final constructor parameter, not
        // this.target, so it keeps calling the fragment for as long as it stays attached; unbind
        // removes it for that reason.
        target.onViewClicked(v);
      }
    });
    // Same pattern as above: every clickable view shares onViewClicked, and the fragment tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_home_page_poster, "field 'll_home_page_poster' and method 'onViewClicked'");
    target.ll_home_page_poster = Utils.castView(view, R.id.ll_home_page_poster, "field 'll_home_page_poster'", LinearLayout.class);
    llHomePagePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_page_PassABusinessCard, "field 'll_home_page_PassABusinessCard' and method 'onViewClicked'");
    target.ll_home_page_PassABusinessCard = Utils.castView(view, R.id.ll_home_page_PassABusinessCard, "field 'll_home_page_PassABusinessCard'", LinearLayout.class);
    llHomePagePassABusinessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_page_dataBoard, "field 'll_home_page_dataBoard' and method 'onViewClicked'");
    target.ll_home_page_dataBoard = Utils.castView(view, R.id.ll_home_page_dataBoard, "field 'll_home_page_dataBoard'", LinearLayout.class);
    llHomePageDataBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on most views are display-only: they are found and cast in one call, with no
    // listener and no field in this class.
    target.tv_homePage_news_title = Utils.findRequiredViewAsType(source, R.id.tv_homePage_news_title, "field 'tv_homePage_news_title'", TextView.class);
    // The four sharing avatars must be CircleImageView in the layout, or the cast fails while
    // binding.
    target.circleImageView_top_bitPlus_sharing1 = Utils.findRequiredViewAsType(source, R.id.circleImageView_top_bitPlus_sharing1, "field 'circleImageView_top_bitPlus_sharing1'", CircleImageView.class);
    target.circleImageView_top_bitPlus_sharing2 = Utils.findRequiredViewAsType(source, R.id.circleImageView_top_bitPlus_sharing2, "field 'circleImageView_top_bitPlus_sharing2'", CircleImageView.class);
    target.circleImageView_top_bitPlus_sharing3 = Utils.findRequiredViewAsType(source, R.id.circleImageView_top_bitPlus_sharing3, "field 'circleImageView_top_bitPlus_sharing3'", CircleImageView.class);
    target.circleImageView_top_bitPlus_sharing4 = Utils.findRequiredViewAsType(source, R.id.circleImageView_top_bitPlus_sharing4, "field 'circleImageView_top_bitPlus_sharing4'", CircleImageView.class);
    target.tv_homePage_news_shareNumber = Utils.findRequiredViewAsType(source, R.id.tv_homePage_news_shareNumber, "field 'tv_homePage_news_shareNumber'", TextView.class);
    target.tv_homePage_news_getNumber = Utils.findRequiredViewAsType(source, R.id.tv_homePage_news_getNumber, "field 'tv_homePage_news_getNumber'", TextView.class);
    target.tv_homePage_toutiao1 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_toutiao1, "field 'tv_homePage_toutiao1'", TextView.class);
    target.tv_homePage_toutiao2 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_toutiao2, "field 'tv_homePage_toutiao2'", TextView.class);
    target.tv_homePage_toutiao3 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_toutiao3, "field 'tv_homePage_toutiao3'", TextView.class);
    target.tv_homePage_toutiao4 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_toutiao4, "field 'tv_homePage_toutiao4'", TextView.class);
    // List, banner and container views are stored like plain views; nothing here sets adapters,
    // data or listeners on them.
    target.recyclerView_bitplus_recommendedPoster = Utils.findRequiredViewAsType(source, R.id.recyclerView_bitplus_recommendedPoster, "field 'recyclerView_bitplus_recommendedPoster'", RecyclerView.class);
    target.lv_bitPlus_recommendedArticles = Utils.findRequiredViewAsType(source, R.id.lv_bitPlus_recommendedArticles, "field 'lv_bitPlus_recommendedArticles'", MyListView.class);
    target.banner_homePage = Utils.findRequiredViewAsType(source, R.id.banner_homePage, "field 'banner_homePage'", Banner.class);
    target.ll_homePage_touTiao_more = Utils.findRequiredViewAsType(source, R.id.ll_homePage_touTiao_more, "field 'll_homePage_touTiao_more'", LinearLayout.class);
    target.ll_homePage_poster_more = Utils.findRequiredViewAsType(source, R.id.ll_homePage_poster_more, "field 'll_homePage_poster_more'", LinearLayout.class);
    target.ll_homePage_article_more = Utils.findRequiredViewAsType(source, R.id.ll_homePage_article_more, "field 'll_homePage_article_more'", LinearLayout.class);
    // Clickable again: the making-articles and making-posters entries get the debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_homePage_makingArticles, "field 'll_homePage_makingArticles' and method 'onViewClicked'");
    target.ll_homePage_makingArticles = Utils.castView(view, R.id.ll_homePage_makingArticles, "field 'll_homePage_makingArticles'", LinearLayout.class);
    llHomePageMakingArticlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homePage_makingPosters, "field 'll_homePage_makingPosters' and method 'onViewClicked'");
    target.ll_homePage_makingPosters = Utils.castView(view, R.id.ll_homePage_makingPosters, "field 'll_homePage_makingPosters'", LinearLayout.class);
    llHomePageMakingPostersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.circleImageView_homePage_userAvatar = Utils.findRequiredViewAsType(source, R.id.circleImageView_homePage_userAvatar, "field 'circleImageView_homePage_userAvatar'", CircleImageView.class);
    target.tv_homePage_userName = Utils.findRequiredViewAsType(source, R.id.tv_homePage_userName, "field 'tv_homePage_userName'", TextView.class);
    target.tv_homePage_position = Utils.findRequiredViewAsType(source, R.id.tv_homePage_position, "field 'tv_homePage_position'", TextView.class);
    target.tv_homePage_cropName = Utils.findRequiredViewAsType(source, R.id.tv_homePage_cropName, "field 'tv_homePage_cropName'", TextView.class);
    // The not-logged-in block is clickable, while the user avatar, name, position and company
    // views above it are not.
    view = Utils.findRequiredView(source, R.id.ll_homePage_notLoggedIn, "field 'll_homePage_notLoggedIn' and method 'onViewClicked'");
    target.ll_homePage_notLoggedIn = Utils.castView(view, R.id.ll_homePage_notLoggedIn, "field 'll_homePage_notLoggedIn'", LinearLayout.class);
    llHomePageNotLoggedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bitPlus_businessCard = Utils.findRequiredViewAsType(source, R.id.ll_bitPlus_businessCard, "field 'll_bitPlus_businessCard'", LinearLayout.class);
    target.ll_homePage_news = Utils.findRequiredViewAsType(source, R.id.ll_homePage_news, "field 'll_homePage_news'", LinearLayout.class);
    target.ll_homePage_toutiao1 = Utils.findRequiredViewAsType(source, R.id.ll_homePage_toutiao1, "field 'll_homePage_toutiao1'", LinearLayout.class);
    target.ll_homePage_toutiao2 = Utils.findRequiredViewAsType(source, R.id.ll_homePage_toutiao2, "field 'll_homePage_toutiao2'", LinearLayout.class);
    target.ll_homePage_toutiao3 = Utils.findRequiredViewAsType(source, R.id.ll_homePage_toutiao3, "field 'll_homePage_toutiao3'", LinearLayout.class);
    target.ll_homePage_toutiao4 = Utils.findRequiredViewAsType(source, R.id.ll_homePage_toutiao4, "field 'll_homePage_toutiao4'", LinearLayout.class);
    // This clickable view is a TextView, so castView gets TextView.class instead of
    // LinearLayout.class; changing its class in the layout breaks this cast.
    view = Utils.findRequiredView(source, R.id.tv_homePage_oneClickSharing, "field 'tv_homePage_oneClickSharing' and method 'onViewClicked'");
    target.tv_homePage_oneClickSharing = Utils.castView(view, R.id.tv_homePage_oneClickSharing, "field 'tv_homePage_oneClickSharing'", TextView.class);
    tvHomePageOneClickSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homePage_theBrochure, "field 'll_homePage_theBrochure' and method 'onViewClicked'");
    target.ll_homePage_theBrochure = Utils.castView(view, R.id.ll_homePage_theBrochure, "field 'll_homePage_theBrochure'", LinearLayout.class);
    llHomePageTheBrochureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two fixed article slots, suffixed hot1 and hot2, are each bound as eight separate views;
    // another slot would need its own lookups here and matching nulls in unbind.
    target.ll_recommendedArticlesList_item_hot1 = Utils.findRequiredViewAsType(source, R.id.ll_recommendedArticlesList_item_hot1, "field 'll_recommendedArticlesList_item_hot1'", LinearLayout.class);
    target.iv_homePage_article_image_hot1 = Utils.findRequiredViewAsType(source, R.id.iv_homePage_article_image_hot1, "field 'iv_homePage_article_image_hot1'", ImageView.class);
    target.tv_homePage_article_title_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_title_hot1, "field 'tv_homePage_article_title_hot1'", TextView.class);
    target.tv_homePage_article_source_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_source_hot1, "field 'tv_homePage_article_source_hot1'", TextView.class);
    target.tv_homePage_article_longTime_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_longTime_hot1, "field 'tv_homePage_article_longTime_hot1'", TextView.class);
    target.tv_homePage_article_shareNum_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_shareNum_hot1, "field 'tv_homePage_article_shareNum_hot1'", TextView.class);
    target.tv_homePage_Article_lookNum_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_Article_lookNum_hot1, "field 'tv_homePage_Article_lookNum_hot1'", TextView.class);
    target.tv_bitPlusCommendedPoster_isHot_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusCommendedPoster_isHot_hot1, "field 'tv_bitPlusCommendedPoster_isHot_hot1'", TextView.class);
    target.ll_recommendedArticlesList_item_hot2 = Utils.findRequiredViewAsType(source, R.id.ll_recommendedArticlesList_item_hot2, "field 'll_recommendedArticlesList_item_hot2'", LinearLayout.class);
    target.iv_homePage_article_image_hot2 = Utils.findRequiredViewAsType(source, R.id.iv_homePage_article_image_hot2, "field 'iv_homePage_article_image_hot2'", ImageView.class);
    target.tv_homePage_article_title_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_title_hot2, "field 'tv_homePage_article_title_hot2'", TextView.class);
    target.tv_homePage_article_source_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_source_hot2, "field 'tv_homePage_article_source_hot2'", TextView.class);
    target.tv_homePage_article_longTime_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_longTime_hot2, "field 'tv_homePage_article_longTime_hot2'", TextView.class);
    target.tv_homePage_article_shareNum_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_article_shareNum_hot2, "field 'tv_homePage_article_shareNum_hot2'", TextView.class);
    target.tv_homePage_Article_lookNum_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_homePage_Article_lookNum_hot2, "field 'tv_homePage_Article_lookNum_hot2'", TextView.class);
    target.tv_bitPlusCommendedPoster_isHot_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusCommendedPoster_isHot_hot2, "field 'tv_bitPlusCommendedPoster_isHot_hot2'", TextView.class);
    // This is the last binding. The constructor does no other work, so the fragment can use all
    // its view fields once it returns.
    target.ll_Home_itemPtye_home = Utils.findRequiredViewAsType(source, R.id.ll_Home_itemPtye_home, "field 'll_Home_itemPtye_home'", LinearLayout.class);
  }

  /**
   * Meant to be called once per binding; afterwards the fragment's view fields are null, so any
   * fragment code that still touches them throws NullPointerException.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the rest of the method can
    // still reach it.
    HomePageFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, so the fragment no longer refers to the view
    // tree it has dropped.
    target.ll_home_page_library = null;
    target.ll_home_page_poster = null;
    target.ll_home_page_PassABusinessCard = null;
    target.ll_home_page_dataBoard = null;
    target.tv_homePage_news_title = null;
    target.circleImageView_top_bitPlus_sharing1 = null;
    target.circleImageView_top_bitPlus_sharing2 = null;
    target.circleImageView_top_bitPlus_sharing3 = null;
    target.circleImageView_top_bitPlus_sharing4 = null;
    target.tv_homePage_news_shareNumber = null;
    target.tv_homePage_news_getNumber = null;
    target.tv_homePage_toutiao1 = null;
    target.tv_homePage_toutiao2 = null;
    target.tv_homePage_toutiao3 = null;
    target.tv_homePage_toutiao4 = null;
    target.recyclerView_bitplus_recommendedPoster = null;
    target.lv_bitPlus_recommendedArticles = null;
    target.banner_homePage = null;
    target.ll_homePage_touTiao_more = null;
    target.ll_homePage_poster_more = null;
    target.ll_homePage_article_more = null;
    target.ll_homePage_makingArticles = null;
    target.ll_homePage_makingPosters = null;
    target.circleImageView_homePage_userAvatar = null;
    target.tv_homePage_userName = null;
    target.tv_homePage_position = null;
    target.tv_homePage_cropName = null;
    target.ll_homePage_notLoggedIn = null;
    target.ll_bitPlus_businessCard = null;
    target.ll_homePage_news = null;
    target.ll_homePage_toutiao1 = null;
    target.ll_homePage_toutiao2 = null;
    target.ll_homePage_toutiao3 = null;
    target.ll_homePage_toutiao4 = null;
    target.tv_homePage_oneClickSharing = null;
    target.ll_homePage_theBrochure = null;
    target.ll_recommendedArticlesList_item_hot1 = null;
    target.iv_homePage_article_image_hot1 = null;
    target.tv_homePage_article_title_hot1 = null;
    target.tv_homePage_article_source_hot1 = null;
    target.tv_homePage_article_longTime_hot1 = null;
    target.tv_homePage_article_shareNum_hot1 = null;
    target.tv_homePage_Article_lookNum_hot1 = null;
    target.tv_bitPlusCommendedPoster_isHot_hot1 = null;
    target.ll_recommendedArticlesList_item_hot2 = null;
    target.iv_homePage_article_image_hot2 = null;
    target.tv_homePage_article_title_hot2 = null;
    target.tv_homePage_article_source_hot2 = null;
    target.tv_homePage_article_longTime_hot2 = null;
    target.tv_homePage_article_shareNum_hot2 = null;
    target.tv_homePage_Article_lookNum_hot2 = null;
    target.tv_bitPlusCommendedPoster_isHot_hot2 = null;
    target.ll_Home_itemPtye_home = null;

    // Each listener is removed before its view is dropped, because the listener refers to the
    // fragment; left attached, a view that outlives the fragment would keep it reachable and could
    // still deliver clicks to it.
    llHomePageLibraryView.setOnClickListener(null);
    llHomePageLibraryView = null;
    llHomePagePosterView.setOnClickListener(null);
    llHomePagePosterView = null;
    llHomePagePassABusinessCardView.setOnClickListener(null);
    llHomePagePassABusinessCardView = null;
    llHomePageDataBoardView.setOnClickListener(null);
    llHomePageDataBoardView = null;
    llHomePageMakingArticlesView.setOnClickListener(null);
    llHomePageMakingArticlesView = null;
    llHomePageMakingPostersView.setOnClickListener(null);
    llHomePageMakingPostersView = null;
    llHomePageNotLoggedInView.setOnClickListener(null);
    llHomePageNotLoggedInView = null;
    tvHomePageOneClickSharingView.setOnClickListener(null);
    tvHomePageOneClickSharingView = null;
    llHomePageTheBrochureView.setOnClickListener(null);
    // After this the object holds no references and cannot bind again; a new binding needs a new
    // instance.
    llHomePageTheBrochureView = null;
  }
}
