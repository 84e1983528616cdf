/*
 * Shows a screen whose button opens WriteOriginalArticlesNextActivity with the latest clipboard
 * text, and offers the same jump through a dialog. On each onStart and onResume it copies the
 * first clipboard item's text into the content field and hands a listener to the APP context. When
 * that listener is called with true, it builds a centered dialog that shows content: its confirm
 * button starts the same activity and its close icon dismisses it. The newest dialog is kept in
 * aboutDialog so onDestroy can dismiss it and clear the listener, while an idle-time hook paints
 * the status bar background white and repaints it after each layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.api.APP;

public class ReprintArticleActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; its clicks arrive in onViewClicked.
     */
    @BindView(R.id.tv_reprintArticle_goShare)
    TextView tv_reprintArticle_goShare;


    /**
     * The platform's status bar background view, looked up while still null, so a failed lookup is
     * tried again on the next call.
     */
    private View statusBarView;

    /**
     * Holds the most recent dialog built by a visibility callback; each new dialog overwrites it,
     * so onDestroy reaches only the last one.
     */
    private Dialog aboutDialog;
     /**
      * Starts empty and is overwritten only when the clipboard's first item has text, otherwise
      * keeping its previous value; it is sent as both the platform_name and content extras.
      */
     String content="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queued before setContentView, but the idle handler cannot run until onCreate returns and
        // the main queue drains, by which time the window's decor views exist.
        tintStatusBarWhenIdle();
        //状态栏文字颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_reprint_article_view);
        // Must follow setContentView, because the bound id is looked up in the inflated content.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.tv_reprintArticle_goShare})
    public void onViewClicked(View view) {
        // Only the share text view is routed here; any other id falls through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.tv_reprintArticle_goShare:
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(ReprintArticleActivity.this, WriteOriginalArticlesNextActivity.class);
                // Same flag and extras as the dialog's confirm button, so both paths open the next
                // screen with identical data.
                intent.putExtra("flagArticlesEdit", "1");
                intent.putExtra("platform_name", content);
                intent.putExtra("content", content);
                startActivity(intent);
                break;
        }
    }





    /**
     * Runs after onStart and also on a return from a merely paused state, repeating the clipboard
     * read and listener hand-off so content matches the clipboard as of the latest resume.
     */
    protected void onResume() {
        super.onResume();

        // Reaches the clipboard through the APP context rather than this activity; a null manager
        // skips the whole read.
        ClipboardManager cm = (ClipboardManager) APP.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm!=null) {
            ClipData data = cm.getPrimaryClip();
            if (data!=null) {
                // Only the first item is used; a clip whose first item has no text, such as a
                // URI-only clip, leaves content unchanged and hands over no listener.
                if (data.getItemCount() > 0) {
                    //获取剪贴板的剪贴数据集
                    ClipData.Item item = data.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        //获取剪贴板的文本数据
                         content = item.getText().toString();
                        Log.e("粘贴复制","=="+content);

                        // A new anonymous listener is handed over on each call; onDestroy is the
                        // only place that passes null.
                        APP.getContext().setOnVisibilityChangeListener(new APP.ValueChangeListener() {
                            @Override
                            public void onChanged(Boolean current) {
                                Log.e("TAG", "YoungerHu:\t"+current);
                                // Only a true value builds UI; false returns without showing
                                // anything.
                                if (current) {
                                    //调用对话框
                                    View inflate = LayoutInflater.from(ReprintArticleActivity.this).inflate(R.layout.chs_about_dialog, null);
                                    // The three controls are looked up inside the inflated dialog
                                    // layout, not the activity's views; tv_edit_http is the view
                                    // that displays the clipboard text.
                                    Button b_about_ok = (Button) inflate.findViewById(R.id.id_b_about_ok);
                                    TextView id_b_about_cancel = (TextView) inflate.findViewById(R.id.tv_edit_http);
                                    ImageView iv_chsAbout_dialog_del = (ImageView) inflate.findViewById(R.id.iv_chsAbout_dialog_del);
                                    // Reads the field at callback time, which APP places after
                                    // onStart, so it shows the text onStart just read.
                                    id_b_about_cancel.setText("" + content);
                                    final Dialog dialog = new Dialog(ReprintArticleActivity.this, R.style.DialogCentre);
                                    dialog.dismiss();
                                    dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
                                    dialog.setContentView(inflate);
                                    // Attributes are applied before show, so the dialog appears
                                    // centered and only as wide as its content.
                                    Window window = dialog.getWindow();
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.gravity = Gravity.CENTER; // 居中显示
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
                                    window.setAttributes(lp);
                                    dialog.show();
                                    aboutDialog = dialog;
                                    // These listeners read the content field when clicked, so they
                                    // send its value at click time rather than when the dialog was
                                    // built.
                                    b_about_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setClass(ReprintArticleActivity.this, WriteOriginalArticlesNextActivity.class);
                                            intent.putExtra("flagArticlesEdit", "1");
                                            intent.putExtra("platform_name", content);
                                            intent.putExtra("content", content);
                                            startActivity(intent);
                                        }
                                    });
                                    // The close icon only dismisses; tapping outside also closes
                                    // the dialog because of setCanceledOnTouchOutside.
                                    iv_chsAbout_dialog_del.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });

                    }
                }
            }
        }

    }

    /**
     * Same clipboard read and dialog hand-off as onResume; Android calls onStart first, so both
     * run back to back whenever the activity becomes visible again.
     */
    protected void onStart() {
        super.onStart();

        ClipboardManager cm = (ClipboardManager) APP.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm!=null) {
            ClipData data = cm.getPrimaryClip();
            if (data!=null) {
                if (data.getItemCount() > 0) {
                    //获取剪贴板的剪贴数据集
                    ClipData.Item item = data.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        //获取剪贴板的文本数据
                         content = item.getText().toString();
                        Log.e("粘贴复制","=="+content);


                        APP.getContext().setOnVisibilityChangeListener(new APP.ValueChangeListener() {
                            @Override
                            public void onChanged(Boolean current) {
                                Log.e("TAG", "YoungerHu:\t"+current);
                                if (current) {
                                    //调用对话框
                                    View inflate = LayoutInflater.from(ReprintArticleActivity.this).inflate(R.layout.chs_about_dialog, null);
                                    Button b_about_ok = (Button) inflate.findViewById(R.id.id_b_about_ok);
                                    TextView id_b_about_cancel = (TextView) inflate.findViewById(R.id.tv_edit_http);
                                    ImageView iv_chsAbout_dialog_del = (ImageView) inflate.findViewById(R.id.iv_chsAbout_dialog_del);
                                    id_b_about_cancel.setText("" + content);

                                    final Dialog dialog = new Dialog(ReprintArticleActivity.this, R.style.DialogCentre);
                                    dialog.dismiss();
                                    dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
                                    dialog.setContentView(inflate);
                                    Window window = dialog.getWindow();
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.gravity = Gravity.CENTER; // 居中显示
                                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
                                    window.setAttributes(lp);
                                    dialog.show();
                                    aboutDialog = dialog;
                                    b_about_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setClass(ReprintArticleActivity.this, WriteOriginalArticlesNextActivity.class);
                                            intent.putExtra("flagArticlesEdit", "1");
                                            intent.putExtra("platform_name", content);
                                            intent.putExtra("content", content);
                                            startActivity(intent);
                                        }
                                    });
                                    iv_chsAbout_dialog_del.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * One-shot idle handler: returning false removes it after its first run, while the layout
     * listener it adds stays on the decor view for the activity's lifetime.
     */
    private void tintStatusBarWhenIdle() {
        //空闲时设置状态栏背景，并在布局变化时重新设置
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()){
                    initStatusBar();
                    getWindow().getDecorView()
                            .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    initStatusBar();
                                }
                            });
                }
                return false;
            }
        });
    }

    /**
     * Looks up the framework view by its id name; when nothing is found, statusBarView stays null
     * and painting is skipped until a later call finds it.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");

            statusBarView = getWindow().findViewById(resourceId);

        }
        if (statusBarView != null) {
            // 状态栏背景设为白色
            statusBarView.setBackgroundResource(R.color.white);
        }



    }

    /**
     * Always true, so the status bar handling in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing on a destroyed activity leaks its window, so it is dismissed
        // before super.onDestroy.
        if (aboutDialog != null && aboutDialog.isShowing()) {
            aboutDialog.dismiss();
        }
        aboutDialog = null;
        // Clears the listener handed over in onStart and onResume, whose callbacks build dialogs
        // on this activity.
        APP.getContext().setOnVisibilityChangeListener(null);
        super.onDestroy();
    }

}
