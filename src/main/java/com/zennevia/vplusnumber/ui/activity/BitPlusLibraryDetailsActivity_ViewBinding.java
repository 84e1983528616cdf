/*
 * Connects BitPlusLibraryDetailsActivity to its layout: the constructor looks up each view by
 * resource id under a root view, stores it in the matching activity field, and wires the back and
 * share-now views to the activity's onViewClicked. unbind reverses this by clearing every field
 * and both click listeners, and it can run only once per binding. Every lookup is required and
 * fails if the id is absent, so the constructor must run after the activity's content view is set.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class BitPlusLibraryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private BitPlusLibraryDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view; viewShareNow plays the
   * same role for the share-now view.
   */
  private View viewBack;

  private View viewShareNow;

  /**
   * Uses the window's decor view as the root so the whole window is searched, which means this
   * must be created after setContentView has inflated the layout.
   */
  public BitPlusLibraryDetailsActivity_ViewBinding(BitPlusLibraryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BitPlusLibraryDetailsActivity_ViewBinding(final BitPlusLibraryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing and uses this
    // description in the message; castView on the next line also throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_bitPlusLibraryDetails_back, "field 'ivBitPlusLibraryDetailsBack' and method 'onViewClicked'");
    target.ivBitPlusLibraryDetailsBack = Utils.castView(view, R.id.iv_bitPlusLibraryDetails_back, "field 'ivBitPlusLibraryDetailsBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener shares one switch with every other debounced view. After one click,
    // further clicks are ignored until a re-enable step posted to the main thread runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These lookups find the view and check its type in one call; the views have no listener, so
    // unbind needs no saved reference to them.
    target.tvBitPlusLibraryDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_title, "field 'tvBitPlusLibraryDetailsTitle'", TextView.class);
    target.tvBitPlusLibraryDetailsContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_contentTitle, "field 'tvBitPlusLibraryDetailsContentTitle'", TextView.class);
    target.tvBitPlusLibraryDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_time, "field 'tvBitPlusLibraryDetailsTime'", TextView.class);
    target.webViewBitPlusLibraryDetails = Utils.findRequiredViewAsType(source, R.id.webView_bitPlusLibraryDetails, "field 'webViewBitPlusLibraryDetails'", WebView.class);
    target.circleImageViewBitPlusLibraryDetailsHead1 = Utils.findRequiredViewAsType(source, R.id.circleImageView_bitPlusLibraryDetails_head1, "field 'circleImageViewBitPlusLibraryDetailsHead1'", CircleImageView.class);
    target.circleImageViewBitPlusLibraryDetailsHead2 = Utils.findRequiredViewAsType(source, R.id.circleImageView_bitPlusLibraryDetails_head2, "field 'circleImageViewBitPlusLibraryDetailsHead2'", CircleImageView.class);
    target.circleImageViewBitPlusLibraryDetailsHead3 = Utils.findRequiredViewAsType(source, R.id.circleImageView_bitPlusLibraryDetails_head3, "field 'circleImageViewBitPlusLibraryDetailsHead3'", CircleImageView.class);
    target.circleImageViewBitPlusLibraryDetailsHead4 = Utils.findRequiredViewAsType(source, R.id.circleImageView_bitPlusLibraryDetails_head4, "field 'circleImageViewBitPlusLibraryDetailsHead4'", CircleImageView.class);
    target.circleImageViewBitPlusLibraryDetailsHead5 = Utils.findRequiredViewAsType(source, R.id.circleImageView_bitPlusLibraryDetails_head5, "field 'circleImageViewBitPlusLibraryDetailsHead5'", CircleImageView.class);
    target.tvBitPlusLibraryDetailsShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_shareNumber, "field 'tvBitPlusLibraryDetailsShareNumber'", TextView.class);
    target.tvBitPlusLibraryDetailsKeNumber = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_keNumber, "field 'tvBitPlusLibraryDetailsKeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bitPlusLibraryDetails_shareNow, "field 'tvBitPlusLibraryDetailsShareNow' and method 'onViewClicked'");
    // The share-now view is bound as an ImageView, so the layout must place an ImageView or a
    // subclass at this id or binding fails.
    target.tvBitPlusLibraryDetailsShareNow = Utils.castView(view, R.id.tv_bitPlusLibraryDetails_shareNow, "field 'tvBitPlusLibraryDetailsShareNow'", ImageView.class);
    viewShareNow = view;
    // Both click listeners call the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_bitPlusLibraryDetails_deng = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_deng, "field 'tv_bitPlusLibraryDetails_deng'", TextView.class);
    target.tv_bitPlusLibraryDetails_docTitle = Utils.findRequiredViewAsType(source, R.id.tv_bitPlusLibraryDetails_docTitle, "field 'tv_bitPlusLibraryDetails_docTitle'", TextView.class);
    target.ll_bitPlusLibrary_doc = Utils.findRequiredViewAsType(source, R.id.ll_bitPlusLibrary_doc, "field 'll_bitPlusLibrary_doc'", LinearLayout.class);
    target.iv_bitPlusLibraryDetails_doc_xiala = Utils.findRequiredViewAsType(source, R.id.iv_bitPlusLibraryDetails_doc_xiala, "field 'iv_bitPlusLibraryDetails_doc_xiala'", ImageView.class);
    target.wv_bitPlusLibrary_doc = Utils.findRequiredViewAsType(source, R.id.wv_bitPlusLibrary_doc, "field 'wv_bitPlusLibrary_doc'", WebView.class);
  }

  @Override
  public void unbind() {
    BitPlusLibraryDetailsActivity target = this.target;
    // target is cleared before anything else, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the activity; these fields must not be
    // read after unbind.
    target.ivBitPlusLibraryDetailsBack = null;
    target.tvBitPlusLibraryDetailsTitle = null;
    target.tvBitPlusLibraryDetailsContentTitle = null;
    target.tvBitPlusLibraryDetailsTime = null;
    target.webViewBitPlusLibraryDetails = null;
    target.circleImageViewBitPlusLibraryDetailsHead1 = null;
    target.circleImageViewBitPlusLibraryDetailsHead2 = null;
    target.circleImageViewBitPlusLibraryDetailsHead3 = null;
    target.circleImageViewBitPlusLibraryDetailsHead4 = null;
    target.circleImageViewBitPlusLibraryDetailsHead5 = null;
    target.tvBitPlusLibraryDetailsShareNumber = null;
    target.tvBitPlusLibraryDetailsKeNumber = null;
    target.tvBitPlusLibraryDetailsShareNow = null;
    target.tv_bitPlusLibraryDetails_deng = null;
    target.tv_bitPlusLibraryDetails_docTitle = null;
    target.ll_bitPlusLibrary_doc = null;
    target.iv_bitPlusLibraryDetails_doc_xiala = null;
    target.wv_bitPlusLibrary_doc = null;

    // Removing the listeners drops the anonymous classes' hold on the activity; the saved views
    // are needed here because the activity fields above are already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShareNow.setOnClickListener(null);
    viewShareNow = null;
  }
}
