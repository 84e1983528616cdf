/*
 * Shows a brochure read from the launching intent and, on edit, forwards the same extras to the
 * editor and closes itself. onCreate reads the five extras into fields that the click handler
 * reuses. Each comma-separated image path becomes its own full-width ImageView appended to the
 * image column. The white status bar is tinted from an idle handler, once the window's views
 * exist, and again on every layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.ImageUtils;

/**
 * Details of one of my brochures: title, description and every image, taken from the extras
 * TheBrochureListXrListAdapter sends (gallery_id, name, describe, image as a comma-joined list of
 * server paths, flagEdit). The edit button hands the same extras to AddBrochureActivity, whose
 * edit mode is flagEdit "2".
 */
public class AddBrochureDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_addBrochureDetails_back)
    ImageView iv_addBrochureDetails_back;
    @BindView(R.id.tv_addBrochureDetails_edit)
    TextView tv_addBrochureDetails_edit;
    @BindView(R.id.tv_addBrochureDetails_title)
    TextView tv_addBrochureDetails_title;
    @BindView(R.id.tv_addBrochureDetails_content)
    TextView tv_addBrochureDetails_content;
    @BindView(R.id.ll_addBrochureDetails_images)
    LinearLayout ll_addBrochureDetails_images;
    private View statusBarView;
    /**
     * Held as fields because onViewClicked sends them on unchanged, including the raw null or
     * "null" values the text views hide.
     */
    String gallery_id, name, describe, image, flagEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues work for the main thread's next idle moment; the tint itself happens after
        // the layout below is set.
        tintStatusBarWhenIdle();
        // Draws content under the status bar and asks for dark status icons, which suit the white
        // background initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_add_brochure_details_view);
        ButterKnife.bind(this);

        gallery_id = getIntent().getStringExtra("gallery_id");
        name = getIntent().getStringExtra("name");
        describe = getIntent().getStringExtra("describe");
        image = getIntent().getStringExtra("image");
        flagEdit = getIntent().getStringExtra("flagEdit");

        // A missing field arrives as null or as the text "null"; both show as empty.
        tv_addBrochureDetails_title.setText(name == null || name.equals("null") ? "" : name);
        tv_addBrochureDetails_content.setText(describe == null || describe.equals("null") ? "" : describe);
        // Empty, null and "null" mean no images. For "a.jpg,b.jpg" split gives two paths and two
        // image views; a trailing comma adds no empty path because split drops trailing empty
        // strings.
        if (image != null && !image.equals("") && !image.equals("null")) {
            String[] paths = image.split(",");
            for (int i = 0; i < paths.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Raw pixels, not dp, spacing each image from the one above.
                params.topMargin = 20;
                ll_addBrochureDetails_images.addView(imageView, params);
                // The paths are relative to the server, like in the brochure list.
                ImageUtils.gild(this, "https://app-server.example" + paths[i], imageView);
            }
        }
    }

    @OnClick({R.id.iv_addBrochureDetails_back, R.id.tv_addBrochureDetails_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addBrochureDetails_back:
                finish();
                break;
            case R.id.tv_addBrochureDetails_edit:
                Intent intent = new Intent(this, AddBrochureActivity.class);
                intent.putExtra("gallery_id", gallery_id);
                intent.putExtra("name", name);
                intent.putExtra("describe", describe);
                intent.putExtra("image", image);
                intent.putExtra("flagEdit", flagEdit);
                startActivity(intent);
                // Finishing here means returning from the editor skips this screen, which would
                // otherwise still show the values from before the edit.
                finish();
                break;
        }
    }

    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes the idle handler after its first run; the layout
                // listener covers later changes.
                return false;
            }
        });
    }

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's own status bar background view by name; if the window has
            // none, the lookup yields null and the tint is skipped.
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        // This runs on every layout change, so the cached view is reused rather than looked up
        // each time.
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    protected static boolean isStatusBar() {
        // Always true, so the tint is always attempted.
        return true;
    }
}
