/*
 * Binds BitPlusPosterContentImageActivity to its layout. The constructor looks up every view under
 * a root and stores each in the matching activity field. Six of them (back, generate-poster, btn,
 * close, erweima and the scan-card row) get a debounced listener that forwards to the single
 * onViewClicked. unbind, allowed once, clears all thirteen fields and detaches all six listeners.
 * Every lookup is required, so the layout must contain each id with a compatible type.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class BitPlusPosterContentImageActivity_ViewBinding implements Unbinder {
  private BitPlusPosterContentImageActivity target;

  /**
   * One saved view per clickable binding; unbind needs them because the activity fields are nulled
   * before the listeners are removed.
   */
  private View viewBack;

  private View viewGeneratePoster;

  private View viewBtn;

  private View viewClose;

  private View viewErweima;

  private View viewScanEnterCard;

  /**
   * Uses the window's decor view as the root, so it must be called after the content view is set.
   */
  public BitPlusPosterContentImageActivity_ViewBinding(BitPlusPosterContentImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BitPlusPosterContentImageActivity_ViewBinding(
      final BitPlusPosterContentImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent; the description names both the field and
    // the method for that message.
    view = Utils.findRequiredView(source, R.id.iv_bitPlus_poster_content_image_back, "field 'ivBitPlusPosterContentImageBack' and method 'onViewClicked'");
    target.ivBitPlusPosterContentImageBack = Utils.castView(view, R.id.iv_bitPlus_poster_content_image_back, "field 'ivBitPlusPosterContentImageBack'", ImageView.class);
    viewBack = view;
    // Every listener here shares one debounce switch: after one click, clicks on any debounced
    // view are ignored until the re-enable step posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The generate-poster and btn views are bound as TextView, so the layout must use a TextView
    // or a subclass at these ids.
    view = Utils.findRequiredView(source, R.id.tv_bitPlus_poster_content_image_generatePoster, "field 'tvBitPlusPosterContentImageGeneratePoster' and method 'onViewClicked'");
    target.tvBitPlusPosterContentImageGeneratePoster = Utils.castView(view, R.id.tv_bitPlus_poster_content_image_generatePoster, "field 'tvBitPlusPosterContentImageGeneratePoster'", TextView.class);
    viewGeneratePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bitPlus_poster_content_image_btn, "field 'tvBitPlusPosterContentImageBtn' and method 'onViewClicked'");
    target.tvBitPlusPosterContentImageBtn = Utils.castView(view, R.id.tv_bitPlus_poster_content_image_btn, "field 'tvBitPlusPosterContentImageBtn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bitPlus_poster_content_image_close, "field 'ivBitPlusPosterContentImageClose' and method 'onViewClicked'");
    target.ivBitPlusPosterContentImageClose = Utils.castView(view, R.id.iv_bitPlus_poster_content_image_close, "field 'ivBitPlusPosterContentImageClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bitPlus_poster_content_image_erweima, "field 'ivBitPlusPosterContentImageErweima' and method 'onViewClicked'");
    target.ivBitPlusPosterContentImageErweima = Utils.castView(view, R.id.iv_bitPlus_poster_content_image_erweima, "field 'ivBitPlusPosterContentImageErweima'", ImageView.class);
    viewErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scan-card row is a LinearLayout with its own click listener, so taps on the row itself
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bitPlus_poster_content_item_scanEnterCard, "field 'llBitPlusPosterContentItemScanEnterCard' and method 'onViewClicked'");
    target.llBitPlusPosterContentItemScanEnterCard = Utils.castView(view, R.id.ll_bitPlus_poster_content_item_scanEnterCard, "field 'llBitPlusPosterContentItemScanEnterCard'", LinearLayout.class);
    viewScanEnterCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound for display only; they have no listener, so unbind keeps no
    // saved reference to them.
    target.llBitPlusPosterContentImage = Utils.findRequiredViewAsType(source, R.id.ll_bitPlus_poster_content_image, "field 'llBitPlusPosterContentImage'", LinearLayout.class);
    target.iv_bitPlusPosterContentImage_image = Utils.findRequiredViewAsType(source, R.id.iv_bitPlusPosterContentImage_image, "field 'iv_bitPlusPosterContentImage_image'", ImageView.class);
    target.Rl_bitPlusPosterContentImage_image = Utils.findRequiredViewAsType(source, R.id.Rl_bitPlusPosterContentImage_image, "field 'Rl_bitPlusPosterContentImage_image'", RelativeLayout.class);
    target.circleImageView_bitPlusPosterContentImage = Utils.findRequiredViewAsType(source, R.id.circleImageView_bitPlusPosterContentImage, "field 'circleImageView_bitPlusPosterContentImage'", CircleImageView.class);
    target.tv_bitPlusPosterContentImage_userName = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusPosterContentImage_userName, "field 'tv_bitPlusPosterContentImage_userName'", TextView.class);
    target.tv_bitPlusPosterContentImage_position = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusPosterContentImage_position, "field 'tv_bitPlusPosterContentImage_position'", TextView.class);
    target.tv_bitPlusPosterContentImage_cropName = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusPosterContentImage_cropName, "field 'tv_bitPlusPosterContentImage_cropName'", TextView.class);
  }

  @Override
  public void unbind() {
    BitPlusPosterContentImageActivity target = this.target;
    // target is cleared before any field, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity stops holding the views; nothing may read these fields after unbind.
    target.ivBitPlusPosterContentImageBack = null;
    target.tvBitPlusPosterContentImageGeneratePoster = null;
    target.tvBitPlusPosterContentImageBtn = null;
    target.ivBitPlusPosterContentImageClose = null;
    target.ivBitPlusPosterContentImageErweima = null;
    target.llBitPlusPosterContentItemScanEnterCard = null;
    target.llBitPlusPosterContentImage = null;
    target.iv_bitPlusPosterContentImage_image = null;
    target.Rl_bitPlusPosterContentImage_image = null;
    target.circleImageView_bitPlusPosterContentImage = null;
    target.tv_bitPlusPosterContentImage_userName = null;
    target.tv_bitPlusPosterContentImage_position = null;
    target.tv_bitPlusPosterContentImage_cropName = null;

    // Each listener is removed so that its anonymous class no longer keeps the activity reachable
    // through the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGeneratePoster.setOnClickListener(null);
    viewGeneratePoster = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewErweima.setOnClickListener(null);
    viewErweima = null;
    viewScanEnterCard.setOnClickListener(null);
    viewScanEnterCard = null;
  }
}
