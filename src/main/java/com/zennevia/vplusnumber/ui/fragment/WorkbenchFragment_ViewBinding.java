/*
 * Binds the workbench screen's views into a WorkbenchFragment and later releases them, using
 * ButterKnife's helper calls. The constructor looks up each view by resource id inside the given
 * root, checks its type, and stores it in the matching fragment field. Nine containers also get a
 * click listener that sends the click to the fragment's single onViewClicked method. The binding
 * keeps its own references to those nine views so that unbind can detach their listeners after it
 * has nulled every fragment field it filled.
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
import com.zennevia.vplusnumber.view.MyListView;

/**
 * One instance serves one fragment and one inflated view tree. It can be unbound only once,
 * because unbind clears the target it checks.
 */
public class WorkbenchFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private WorkbenchFragment target;

    /**
     * These hold the nine views that got click listeners, used only so unbind can remove those
     * listeners. The fragment fields are nulled first, so unbind cannot read the views back from
     * the fragment.
     */
    private View view7f090461;
    private View view7f090463;
    private View view7f090466;
    private View view7f090467;
    private View view7f090471;
    private View view7f090469;
    private View view7f090468;
    private View view7f09046f;
    private View view7f090473;

    /**
     * source must be the root that holds every id looked up below. A missing or wrongly typed view
     * stops construction with an exception, leaving the fragment partly bound. Each listener
     * captures target, so until unbind runs, the view tree keeps the fragment reachable.
     */
    public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source. The
        // quoted description is placed in that message to say which field and method needed the
        // view.
        view = Utils.findRequiredView(source, R.id.ll_workbench_businessCardDisplay, "field 'll_workbench_businessCardDisplay' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws with the same kind of
        // message if the layout puts another widget type under this id.
        target.ll_workbench_businessCardDisplay = Utils.castView(view, R.id.ll_workbench_businessCardDisplay, "field 'll_workbench_businessCardDisplay'", LinearLayout.class);
        // Kept here because unbind nulls the fragment field before it detaches listeners.
        view7f090461 = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // finished with the first. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same method with the clicked view. The fragment has
                // to tell the sources apart from v itself, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_workbench_dataBoard, "field 'll_workbench_dataBoard' and method 'onViewClicked'");
        target.ll_workbench_dataBoard = Utils.castView(view, R.id.ll_workbench_dataBoard, "field 'll_workbench_dataBoard'", LinearLayout.class);
        view7f090463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_workbench_makingArticles, "field 'll_workbench_makingArticles' and method 'onViewClicked'");
        target.ll_workbench_makingArticles = Utils.castView(view, R.id.ll_workbench_makingArticles, "field 'll_workbench_makingArticles'", LinearLayout.class);
        view7f090466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_workbench_makingPosters, "field 'll_workbench_makingPosters' and method 'onViewClicked'");
        target.ll_workbench_makingPosters = Utils.castView(view, R.id.ll_workbench_makingPosters, "field 'll_workbench_makingPosters'", LinearLayout.class);
        view7f090467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_workbench_theBrochure, "field 'll_workbench_theBrochure' and method 'onViewClicked'");
        target.ll_workbench_theBrochure = Utils.castView(view, R.id.ll_workbench_theBrochure, "field 'll_workbench_theBrochure'", LinearLayout.class);
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only this container is made clickable for the articles section. The four article slots
        // bound next get fields but no listeners here, including their share-button text views.
        view = Utils.findRequiredView(source, R.id.ll_workbench_myArticles, "field 'll_workbench_myArticles' and method 'onViewClicked'");
        target.ll_workbench_myArticles = Utils.castView(view, R.id.ll_workbench_myArticles, "field 'll_workbench_myArticles'", LinearLayout.class);
        view7f090469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Slots 1 to 4 each bind six views in the same pattern: container, image, title, share
        // count, look count and share button. findRequiredViewAsType combines the lookup and the
        // type check, so a missing id or a wrong type throws just as above.
        target.ll_workbench_myArticles1 = Utils.findRequiredViewAsType(source, R.id.ll_workbench_myArticles1, "field 'll_workbench_myArticles1'", LinearLayout.class);
        target.iv_workbench_myArticles_image1 = Utils.findRequiredViewAsType(source, R.id.iv_workbench_myArticles_image1, "field 'iv_workbench_myArticles_image1'", ImageView.class);
        target.tv_workbench_myArticles_title1 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_title1, "field 'tv_workbench_myArticles_title1'", TextView.class);
        target.tv_workbench_myArticles_shareNum1 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareNum1, "field 'tv_workbench_myArticles_shareNum1'", TextView.class);
        target.tv_workbench_myArticles_lookNum1 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_lookNum1, "field 'tv_workbench_myArticles_lookNum1'", TextView.class);
        target.tv_workbench_myArticles_shareBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareBtn1, "field 'tv_workbench_myArticles_shareBtn1'", TextView.class);
        target.ll_workbench_myArticles2 = Utils.findRequiredViewAsType(source, R.id.ll_workbench_myArticles2, "field 'll_workbench_myArticles2'", LinearLayout.class);
        target.iv_workbench_myArticles_image2 = Utils.findRequiredViewAsType(source, R.id.iv_workbench_myArticles_image2, "field 'iv_workbench_myArticles_image2'", ImageView.class);
        target.tv_workbench_myArticles_title2 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_title2, "field 'tv_workbench_myArticles_title2'", TextView.class);
        target.tv_workbench_myArticles_shareNum2 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareNum2, "field 'tv_workbench_myArticles_shareNum2'", TextView.class);
        target.tv_workbench_myArticles_lookNum2 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_lookNum2, "field 'tv_workbench_myArticles_lookNum2'", TextView.class);
        target.tv_workbench_myArticles_shareBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareBtn2, "field 'tv_workbench_myArticles_shareBtn2'", TextView.class);
        target.ll_workbench_myArticles3 = Utils.findRequiredViewAsType(source, R.id.ll_workbench_myArticles3, "field 'll_workbench_myArticles3'", LinearLayout.class);
        target.iv_workbench_myArticles_image3 = Utils.findRequiredViewAsType(source, R.id.iv_workbench_myArticles_image3, "field 'iv_workbench_myArticles_image3'", ImageView.class);
        target.tv_workbench_myArticles_title3 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_title3, "field 'tv_workbench_myArticles_title3'", TextView.class);
        target.tv_workbench_myArticles_shareNum3 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareNum3, "field 'tv_workbench_myArticles_shareNum3'", TextView.class);
        target.tv_workbench_myArticles_lookNum3 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_lookNum3, "field 'tv_workbench_myArticles_lookNum3'", TextView.class);
        target.tv_workbench_myArticles_shareBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareBtn3, "field 'tv_workbench_myArticles_shareBtn3'", TextView.class);
        // Slot 4 is the last of the fixed slots. A layout with fewer slots fails here, because
        // every slot view is required.
        target.ll_workbench_myArticles4 = Utils.findRequiredViewAsType(source, R.id.ll_workbench_myArticles4, "field 'll_workbench_myArticles4'", LinearLayout.class);
        target.iv_workbench_myArticles_image4 = Utils.findRequiredViewAsType(source, R.id.iv_workbench_myArticles_image4, "field 'iv_workbench_myArticles_image4'", ImageView.class);
        target.tv_workbench_myArticles_title4 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_title4, "field 'tv_workbench_myArticles_title4'", TextView.class);
        target.tv_workbench_myArticles_shareNum4 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareNum4, "field 'tv_workbench_myArticles_shareNum4'", TextView.class);
        target.tv_workbench_myArticles_lookNum4 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_lookNum4, "field 'tv_workbench_myArticles_lookNum4'", TextView.class);
        target.tv_workbench_myArticles_shareBtn4 = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_shareBtn4, "field 'tv_workbench_myArticles_shareBtn4'", TextView.class);
        // Like the earlier containers, this one is stored in a field and sent to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_workbench_myPoster, "field 'll_workbench_myPoster' and method 'onViewClicked'");
        target.ll_workbench_myPoster = Utils.castView(view, R.id.ll_workbench_myPoster, "field 'll_workbench_myPoster'", LinearLayout.class);
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recommended-poster list must be a RecyclerView. The recommended-articles list must
        // be the project's MyListView, so a plain ListView under that id fails the type check.
        target.recyclerView_workbench_recommendedPoster = Utils.findRequiredViewAsType(source, R.id.recyclerView_workbench_recommendedPoster, "field 'recyclerView_workbench_recommendedPoster'", RecyclerView.class);
        target.lv_workbench_recommendedArticles = Utils.findRequiredViewAsType(source, R.id.lv_workbench_recommendedArticles, "field 'lv_workbench_recommendedArticles'", MyListView.class);
        // A separate clickable container from ll_workbench_theBrochure. Both call onViewClicked,
        // so the fragment must handle the two as different sources.
        view = Utils.findRequiredView(source, R.id.ll_workbench_theBrochure_more, "field 'll_workbench_theBrochure_more' and method 'onViewClicked'");
        target.ll_workbench_theBrochure_more = Utils.castView(view, R.id.ll_workbench_theBrochure_more, "field 'll_workbench_theBrochure_more'", LinearLayout.class);
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only stored here. Binding gives no visibility, so any switching between
        // the no-data text and ll_workbench_myArticles_data is up to the fragment.
        target.tv_workbench_myArticles_noData = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myArticles_noData, "field 'tv_workbench_myArticles_noData'", TextView.class);
        target.ll_workbench_myArticles_data = Utils.findRequiredViewAsType(source, R.id.ll_workbench_myArticles_data, "field 'll_workbench_myArticles_data'", LinearLayout.class);
        target.tv_workbench_myPoster_noData = Utils.findRequiredViewAsType(source, R.id.tv_workbench_myPoster_noData, "field 'tv_workbench_myPoster_noData'", TextView.class);
        target.tv_workbench_theBrochure_noData = Utils.findRequiredViewAsType(source, R.id.tv_workbench_theBrochure_noData, "field 'tv_workbench_theBrochure_noData'", TextView.class);
        // Bound last, but its reference field view7f090468 is declared seventh. Declaration order
        // plays no part; unbind detaches it last.
        view = Utils.findRequiredView(source, R.id.ll_workbench_makingVideo, "field 'll_workbench_makingVideo' and method 'onViewClicked'");
        target.ll_workbench_makingVideo = Utils.castView(view, R.id.ll_workbench_makingVideo, "field 'll_workbench_makingVideo'", LinearLayout.class);
        view7f090468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run at most once, while the fragment still holds this binding. After it runs, the
     * fragment's view fields are null and any use of them fails.
     */
    @Override
    public void unbind() {
        WorkbenchFragment target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so a repeated call is caught by the check above.
        this.target = null;

        // Every field filled by the constructor is nulled, clickable containers included. The
        // views then stop being reachable through the fragment after its view tree is torn down.
        target.ll_workbench_businessCardDisplay = null;
        target.ll_workbench_dataBoard = null;
        target.ll_workbench_makingArticles = null;
        target.ll_workbench_makingPosters = null;
        target.ll_workbench_theBrochure = null;
        target.ll_workbench_myArticles = null;
        target.ll_workbench_myArticles1 = null;
        target.iv_workbench_myArticles_image1 = null;
        target.tv_workbench_myArticles_title1 = null;
        target.tv_workbench_myArticles_shareNum1 = null;
        target.tv_workbench_myArticles_lookNum1 = null;
        target.tv_workbench_myArticles_shareBtn1 = null;
        target.ll_workbench_myArticles2 = null;
        target.iv_workbench_myArticles_image2 = null;
        target.tv_workbench_myArticles_title2 = null;
        target.tv_workbench_myArticles_shareNum2 = null;
        target.tv_workbench_myArticles_lookNum2 = null;
        target.tv_workbench_myArticles_shareBtn2 = null;
        target.ll_workbench_myArticles3 = null;
        target.iv_workbench_myArticles_image3 = null;
        target.tv_workbench_myArticles_title3 = null;
        target.tv_workbench_myArticles_shareNum3 = null;
        target.tv_workbench_myArticles_lookNum3 = null;
        target.tv_workbench_myArticles_shareBtn3 = null;
        target.ll_workbench_myArticles4 = null;
        target.iv_workbench_myArticles_image4 = null;
        target.tv_workbench_myArticles_title4 = null;
        target.tv_workbench_myArticles_shareNum4 = null;
        target.tv_workbench_myArticles_lookNum4 = null;
        target.tv_workbench_myArticles_shareBtn4 = null;
        target.ll_workbench_myPoster = null;
        target.recyclerView_workbench_recommendedPoster = null;
        target.lv_workbench_recommendedArticles = null;
        target.ll_workbench_theBrochure_more = null;
        target.tv_workbench_myArticles_noData = null;
        target.ll_workbench_myArticles_data = null;
        target.tv_workbench_myPoster_noData = null;
        target.tv_workbench_theBrochure_noData = null;
        target.ll_workbench_makingVideo = null;

        // Removing each listener breaks the link from the view, through the listener's captured
        // target, back to the fragment. Nulling the stored reference then lets the view go too.
        view7f090461.setOnClickListener(null);
        view7f090461 = null;
        view7f090463.setOnClickListener(null);
        view7f090463 = null;
        view7f090466.setOnClickListener(null);
        view7f090466 = null;
        view7f090467.setOnClickListener(null);
        view7f090467 = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
        view7f090469.setOnClickListener(null);
        view7f090469 = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        // The ninth and last listener; the count matches the nine setOnClickListener calls in the
        // constructor. A container added there also needs a field and a step here, or its listener
        // keeps the fragment reachable.
        view7f090468.setOnClickListener(null);
        view7f090468 = null;
    }
}
