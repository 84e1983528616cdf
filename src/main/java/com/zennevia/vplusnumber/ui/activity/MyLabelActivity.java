/*
 * Lets the user pick tags for a business card and saves them as one comma-joined string. On create
 * it fetches tag groups from the server with the stored bearer token. The response callback fills
 * up to five group lists and shows one section per group, then initData builds the chip views and
 * wires their listeners. Tapping a group chip toggles a copy of it in mFlowLayout, whose last
 * child is the custom-entry EditText, so inserts and the shown count both use getChildCount() - 1.
 * Long-pressing a chosen chip offers deletion, and the save button posts the joined tags with
 * bc_id.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.example.library.AutoFlowLayout;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.bean.AddBusinessCardErrorBean;
import com.zennevia.vplusnumber.bean.LoginRegisterBean;
import com.zennevia.vplusnumber.bean.TagModuleBean;
import com.zennevia.vplusnumber.utils.SPUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * ButterKnife.bind in onCreate fills the bound views, so none of them may be touched before that
 * call. The tag lists are filled by the LoadLabel callback and read afterwards by initData, the
 * click handlers and setNetWorkStatues.
 */
public class MyLabelActivity extends AppCompatActivity {

            @BindView(R.id.iv_myLabel_back)
            ImageView iv_myLabel_back;
            @BindView(R.id.tv_myLabel_save)
            TextView tv_myLabel_save;
            /**
             * Holds the chosen tags as item_label chips followed by the EditText that initData
             * appends. New chips go in at getChildCount() - 1 so that the EditText stays last.
             */
            @BindView(R.id.flowLayout)
            AutoFlowLayout mFlowLayout;/*已选*/


            /**
             * Shows the first server group; child i of this layout is the chip for
             * netWorkList.get(i).
             */
            @BindView(R.id.mFlowLayout)
            AutoFlowLayout mFlowLayoutTui;/*推荐*/

            /**
             * Shows the second server group, one chip per entry of personalAbilityList, in list
             * order.
             */
            @BindView(R.id.mFlowLayout_personalAbility)
            AutoFlowLayout mFlowLayout_personalAbility;
            /**
             * Shows the third server group or its fallback names, one chip per entry of
             * recommendList.
             */
            @BindView(R.id.mFlowLayout_recommend)
            AutoFlowLayout mFlowLayout_recommend;
            /**
             * Shows the fourth server group or its fallback names, one chip per entry of
             * languageList.
             */
            @BindView(R.id.mFlowLayout_language)
            AutoFlowLayout mFlowLayout_language;

            /**
             * Shows the fifth server group or its fallback names, one chip per entry of
             * doOfficeWorkList.
             */
            @BindView(R.id.mFlowLayout_doOfficeWork)
            AutoFlowLayout mFlowLayout_doOfficeWork;
            /*Selected*/
            @BindView(R.id.tv_myLabel_Selected_number)
            TextView tv_myLabel_Selected_number;

            /**
             * Set to this in onCreate; the long-press listener passes it to the popup builder as
             * the Context.
             */
            private Context mContext;

            /**
             * Tag names of server group 0. Their index order must match the chip order in
             * mFlowLayoutTui, because click positions and setNetWorkStatues look names up by
             * index.
             */
            private List<String> netWorkList = new ArrayList<>();
            /**
             * Tag names of server group 1, in the same index order as the chips of
             * mFlowLayout_personalAbility.
             */
            private List<String> personalAbilityList = new ArrayList<>();
            /**
             * Tag names of server group 2; initData puts six placeholder names here when it is
             * still empty.
             */
            private List<String> recommendList = new ArrayList<>();
            /**
             * Tag names of server group 3; initData puts four default language names here when it
             * is still empty.
             */
            private List<String> languageList = new ArrayList<>();
            /**
             * Tag names of server group 4; initData puts three default names here when it is still
             * empty.
             */
            private List<String> doOfficeWorkList = new ArrayList<>();//办公


            /**
             * Set by initView and used by initData and every handler that inflates a chip.
             */
            private LayoutInflater mLayoutInflater;
            /**
             * Read once in onCreate and used only by LoadLabel. If no token is stored it is null,
             * and string concatenation then turns the header into "Bearer null".
             */
            String token;
            /**
             * Card id sent with the save request. When the intent carries none, it is the stored
             * int turned into a string, so an absent stored value gives "0".
             */
            String bc_id;

            /**
             * Section containers for the five groups. LoadLabel makes the first n of them visible
             * for n groups and hides the rest.
             */
            @BindView(R.id.ll_myLabel_1)
            LinearLayout ll_myLabel_1;
            @BindView(R.id.ll_myLabel_2)
            LinearLayout ll_myLabel_2;
            @BindView(R.id.ll_myLabel_3)
            LinearLayout ll_myLabel_3;
            @BindView(R.id.ll_myLabel_4)
            LinearLayout ll_myLabel_4;
            @BindView(R.id.ll_myLabel_5)
            LinearLayout ll_myLabel_5;


            /**
             * Section titles, each set from the matching group's type tag.
             */
            @BindView(R.id.tv_myLabel_title_1)
            TextView tv_myLabel_title_1;

            @BindView(R.id.tv_myLabel_title_2)
            TextView tv_myLabel_title_2;
            @BindView(R.id.tv_myLabel_title_3)
            TextView tv_myLabel_title_3;

            @BindView(R.id.tv_myLabel_title_4)
            TextView tv_myLabel_title_4;
            @BindView(R.id.tv_myLabel_title_5)
            TextView tv_myLabel_title_5;

    /**
     * Framework status-bar background view, looked up by initStatusBar and cached once it is
     * found.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The idle handler registered here runs only after onCreate returns and the queue empties,
        // so the window views exist by then even though setContentView comes later.
        tintStatusBarWhenIdle();
        // Lays the content out under the status bar and asks for dark status-bar icons, so they
        // stay visible on the white background that initStatusBar sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.layout_my_label_view);
        // Must come after setContentView, because binding looks the annotated ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        token = SPUtils.getInstance(this).getString("token", null);
        // BusinessCardEditActivity sends no bc_id: then the stored default card is meant.
        bc_id = getIntent().getStringExtra("bc_id");
        if (bc_id == null) {
            bc_id = SPUtils.getInstance(this).getInt("bc_id", 0) + "";
        }
        // initView has to run before LoadLabel so that mLayoutInflater is ready when the response
        // arrives and initData inflates chips.
        initView();
        LoadLabel();
    }

    private void initView() {

        mLayoutInflater = LayoutInflater.from(this);

    }


    @OnClick({R.id.iv_myLabel_back, R.id.tv_myLabel_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myLabel_back:
                finish();

                break;
            case R.id.tv_myLabel_save:
                // Resets the shared field so that a second tap on save does not append to the
                // previous tag string.
                lab = "";
                // Stops one short of the end to skip the trailing EditText. Each non-empty trimmed
                // chip text is added with a comma after it, so chips "PPT" and "Excel" give
                // "PPT,Excel," with the trailing comma kept. With no chips the string stays empty
                // and is still posted.
                for (int i = 0; i < mFlowLayout.getChildCount() - 1; i++) {

                    textView = (TextView) mFlowLayout.getChildAt(i).findViewById(R.id.labelTv);
                    Log.e("我的标签", "==" + textView.getText().toString().trim());
                    if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                        lab = lab + textView.getText().toString().trim() + ",";
                    }
                }

                // The parameter of LoadMyLabel has the same name as the field and shadows it
                // inside that method.
                LoadMyLabel(lab);
                break;
        }
    }

    /**
     * Scratch fields used only by the save loop in onViewClicked.
     */
    String lab = "";
    TextView textView ;

    /**
     * Posts bc_id and the tag string to the add-business-card endpoint. The token is read fresh
     * from SPUtils here rather than taken from the token field, and the request is tagged with
     * this activity.
     */
    private void LoadMyLabel(String lab) {
        Log.e("编辑", "我的标签保存url==https://api.cardapp.example/api/business-card/add-business-card?Authorization=Bearer ***&sub_id=" + SPUtils.getInstance(this).getInt("local_sub", 0) + "&tags=" + lab);
        OkHttpUtils.post().url("https://api.cardapp.example/v1/app-business-card/add-business-card")
                .addHeader("Authorization", "Bearer " + SPUtils.getInstance(this).getString("token", null))
                .addParams("bc_id", bc_id).addParams("tags", lab).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure the screen stays open with the user's picks, so save can be tapped
                // again.
                Toast.makeText(MyLabelActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("编辑", "我的家乡=" + response);

                /*先解析错误的bean*/
                AddBusinessCardErrorBean addBusinessCardErrorBean = GsonUtils.fromJson(response, AddBusinessCardErrorBean.class);
                // The same JSON is parsed twice. The first parse reads only the error code; on a
                // non-zero code the response is parsed again as LoginRegisterBean so that its
                // error_msg can be shown in the toast.
                if (addBusinessCardErrorBean.getError() == 0) {
                    Toast.makeText(MyLabelActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success, so a server error leaves every chosen
                    // chip in place.
                    finish();
                } else {

                    LoginRegisterBean loginRegisterBean_error = GsonUtils.fromJson(response, LoginRegisterBean.class);
                    Toast.makeText(MyLabelActivity.this, loginRegisterBean_error.getError_msg(), Toast.LENGTH_SHORT).show();

                }


            }
        });


    }

    /**
     * Fetches the tag groups, sending one empty form parameter and the token field. The callback
     * fills the five lists by group index and then calls initData, which builds all the chips.
     */
    private void LoadLabel() {
        Log.e("编辑", "标签url=https://api.cardapp.example/v1/app-business-card/get-tag-module?Authorization=Bearer ***");
        OkHttpUtils.post().url("https://api.cardapp.example/v1/app-business-card/get-tag-module")
                .addHeader("Authorization", "Bearer " + this.token)
                .addParams("", "").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MyLabelActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                LogUtils.e("编辑", "标签==" + response);

                TagModuleBean tagModuleBean = GsonUtils.fromJson(response, TagModuleBean.class);
                // Only a zero error code builds the screen. Any other code skips initData, so no
                // chips, no EditText and no click handlers are set up.
                if (tagModuleBean.getError() == 0) {

                    // Each branch handles one group count from one to five. It shows that many
                    // sections, hides the rest, and copies group k's title and tag names into
                    // section k and list k. For example, three groups show sections 1 to 3 and
                    // fill netWorkList, personalAbilityList and recommendList. A count of zero or
                    // more than five matches no branch, so visibility is left unchanged and every
                    // list stays empty.
                    if (tagModuleBean.getData().size() == 1) {
                        ll_myLabel_1.setVisibility(View.VISIBLE);
                        ll_myLabel_2.setVisibility(View.GONE);
                        ll_myLabel_3.setVisibility(View.GONE);
                        ll_myLabel_4.setVisibility(View.GONE);
                        ll_myLabel_5.setVisibility(View.GONE);
//第一个symbol
                        tv_myLabel_title_1.setText(tagModuleBean.getData().get(0).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(0).getList().size(); i++) {
                            // Tag names are copied in server order, and that order becomes the
                            // chip order in mFlowLayoutTui.
                            netWorkList.add(tagModuleBean.getData().get(0).getList().get(i).getTag_name());
                        }

                    } else if (tagModuleBean.getData().size() == 2) {
                        ll_myLabel_1.setVisibility(View.VISIBLE);
                        ll_myLabel_2.setVisibility(View.VISIBLE);
                        ll_myLabel_3.setVisibility(View.GONE);
                        ll_myLabel_4.setVisibility(View.GONE);
                        ll_myLabel_5.setVisibility(View.GONE);


                        tv_myLabel_title_1.setText(tagModuleBean.getData().get(0).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(0).getList().size(); i++) {
                            netWorkList.add(tagModuleBean.getData().get(0).getList().get(i).getTag_name());
                        }

                        //第二个symbol
                        tv_myLabel_title_2.setText(tagModuleBean.getData().get(1).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(1).getList().size(); i++) {
                            personalAbilityList.add(tagModuleBean.getData().get(1).getList().get(i).getTag_name());
                        }


                    } else if (tagModuleBean.getData().size() == 3) {
                        ll_myLabel_1.setVisibility(View.VISIBLE);
                        ll_myLabel_2.setVisibility(View.VISIBLE);
                        ll_myLabel_3.setVisibility(View.VISIBLE);
                        ll_myLabel_4.setVisibility(View.GONE);
                        ll_myLabel_5.setVisibility(View.GONE);

                        tv_myLabel_title_1.setText(tagModuleBean.getData().get(0).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(0).getList().size(); i++) {
                            netWorkList.add(tagModuleBean.getData().get(0).getList().get(i).getTag_name());
                        }

                        //第二个symbol
                        tv_myLabel_title_2.setText(tagModuleBean.getData().get(1).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(1).getList().size(); i++) {
                            personalAbilityList.add(tagModuleBean.getData().get(1).getList().get(i).getTag_name());
                        }


                        //第三个symbol
                        tv_myLabel_title_3.setText(tagModuleBean.getData().get(2).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(2).getList().size(); i++) {
                            recommendList.add(tagModuleBean.getData().get(2).getList().get(i).getTag_name());
                        }

                    } else if (tagModuleBean.getData().size() == 4) {
                        ll_myLabel_1.setVisibility(View.VISIBLE);
                        ll_myLabel_2.setVisibility(View.VISIBLE);
                        ll_myLabel_3.setVisibility(View.VISIBLE);
                        ll_myLabel_4.setVisibility(View.VISIBLE);
                        ll_myLabel_5.setVisibility(View.GONE);


                        tv_myLabel_title_1.setText(tagModuleBean.getData().get(0).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(0).getList().size(); i++) {
                            netWorkList.add(tagModuleBean.getData().get(0).getList().get(i).getTag_name());
                        }

                        //第二个symbol
                        tv_myLabel_title_2.setText(tagModuleBean.getData().get(1).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(1).getList().size(); i++) {
                            personalAbilityList.add(tagModuleBean.getData().get(1).getList().get(i).getTag_name());
                        }


                        //第三个symbol
                        tv_myLabel_title_3.setText(tagModuleBean.getData().get(2).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(2).getList().size(); i++) {
                            recommendList.add(tagModuleBean.getData().get(2).getList().get(i).getTag_name());
                        }

                        //第四个symbol
                        tv_myLabel_title_4.setText(tagModuleBean.getData().get(3).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(3).getList().size(); i++) {
                            languageList.add(tagModuleBean.getData().get(3).getList().get(i).getTag_name());
                        }


                    } else if (tagModuleBean.getData().size() == 5) {
                        ll_myLabel_1.setVisibility(View.VISIBLE);
                        ll_myLabel_2.setVisibility(View.VISIBLE);
                        ll_myLabel_3.setVisibility(View.VISIBLE);
                        ll_myLabel_4.setVisibility(View.VISIBLE);
                        ll_myLabel_5.setVisibility(View.VISIBLE);

                        tv_myLabel_title_1.setText(tagModuleBean.getData().get(0).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(0).getList().size(); i++) {
                            netWorkList.add(tagModuleBean.getData().get(0).getList().get(i).getTag_name());
                        }

                        //第二个symbol
                        tv_myLabel_title_2.setText(tagModuleBean.getData().get(1).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(1).getList().size(); i++) {
                            personalAbilityList.add(tagModuleBean.getData().get(1).getList().get(i).getTag_name());
                        }


                        //第三个symbol
                        tv_myLabel_title_3.setText(tagModuleBean.getData().get(2).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(2).getList().size(); i++) {
                            recommendList.add(tagModuleBean.getData().get(2).getList().get(i).getTag_name());
                        }

                        //第四个symbol
                        tv_myLabel_title_4.setText(tagModuleBean.getData().get(3).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(3).getList().size(); i++) {
                            languageList.add(tagModuleBean.getData().get(3).getList().get(i).getTag_name());
                        }

                        //第五个symbol
                        tv_myLabel_title_5.setText(tagModuleBean.getData().get(4).getType_tag());
                        for (int i = 0; i < tagModuleBean.getData().get(4).getList().size(); i++) {
                            doOfficeWorkList.add(tagModuleBean.getData().get(4).getList().get(i).getTag_name());
                        }

                    }

                    // Runs for every zero-error response, including counts that match no branch,
                    // so the EditText and the fallback lists are still set up.
                    initData();


                }
            }
        });


    }

    /**
     * The custom-entry field inside the item_label1 view that initData places in mFlowLayout; the
     * key listener reads it and resets it.
     */
    private EditText tvAttrTagEdittext;

    /**
     * Builds everything that depends on the loaded lists. It appends the EditText, sets the key
     * and long-press listeners, fills the fallback lists, adds one chip per name to each group
     * layout and sets each group's click handler. Any exception here is caught and only printed,
     * so a failure midway leaves the later chips and listeners unset.
     */
    private void initData() {
        try {

            View editInflate = mLayoutInflater.inflate(R.layout.item_label1, null);
            tvAttrTagEdittext = (EditText) editInflate.findViewById(R.id.labelTvs);
            // Added before any chip, so it starts as the only child and every later insert at
            // getChildCount() - 1 lands in front of it.
            mFlowLayout.addView(editInflate);





        /*自定义标签添加手动填写 ： 点击添加按钮 输入完毕，按了software keyboard 中enter键  保存该文字  创建新的TextView加入别的TextView 的左侧 */
            tvAttrTagEdittext.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The ACTION_DOWN check makes one Enter press add the text once, since the
                    // matching key-up does not pass this test.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { //监听hardware 的回车键
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(MyLabelActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The text is not trimmed and not compared with existing chips, so
                        // whitespace-only text or a repeated custom tag is added exactly as typed.
                        if (!TextUtils.isEmpty(tvAttrTagEdittext.getText().toString())) {//不是空就添加

                            View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                            TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                            labelTv.setText(tvAttrTagEdittext.getText().toString());
                            labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                            labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                            tvAttrTagEdittext.setText("");
                            tvAttrTagEdittext.setHint(" + 自定义添加");
                            tvAttrTagEdittext.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.main));
                            tvAttrTagEdittext.setHintTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.main));
                            tvAttrTagEdittext.setBackgroundResource(R.drawable.my_bg_yuan_main_biankuang_tab);
                            tvAttrTagEdittext.clearFocus();
                            // The new chip is inserted just before the EditText and the count is
                            // then refreshed. With chips A and B plus the EditText, the new chip
                            // goes to index 2 and the count shows 3.
                            mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));

                        }
                    }
                    // Returning false leaves the key event unconsumed, so the EditText still does
                    // its own handling of the key after this listener.
                    return false;
                }
            });


            //Long item clicked popup
            mFlowLayout.setOnLongItemClickListener(new AutoFlowLayout.OnLongItemClickListener() {
                @Override
                public void onLongItemClick(int position,final View view) {


                    QuickPopupBuilder.with(mContext)
                            .contentView(R.layout.popup_normal)
                            .config(new QuickPopupConfig()
                                    .gravity(Gravity.BOTTOM)
                                    .withClick(R.id.down_delete_tv, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The chip text is read so that setNetWorkStatues can
                                            // clear the selected mark on each group chip with the
                                            // same text, and one tap in that group will add it
                                            // again. The colour and background set here are the
                                            // ones every added chip already has.
                                            TextView TextView = (TextView) view.findViewById(R.id.labelTv);
                                            TextView.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                                            TextView.setBackgroundResource(R.mipmap.label_addlabel_bg);
                                            setNetWorkStatues(TextView.getText().toString());
                                            // The chip is removed by view, and the count is
                                            // recomputed from the remaining children minus the
                                            // EditText.
                                            mFlowLayout.removeView(view);
                                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                                            Log.e("gggdeletelist", "" + (mFlowLayout.getChildCount() - 1));
                                        }
                                    }, true)
                                    .withClick(R.id.down_cancel_tv, new View.OnClickListener() {
                                        // Cancel changes no state.
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, true)

                            ).show(view);

                }
            });






        /*------填充数据------*/

            if (recommendList.isEmpty()) {
                // Fallback names for group 2, used when the server sent fewer than three groups or
                // an empty third group. They are added to the layout even when the third section
                // is hidden.
                recommendList.add("推荐1");
                recommendList.add("推荐2");
                recommendList.add("推荐3");
                recommendList.add("推荐4");
                recommendList.add("推荐5");
                recommendList.add("推荐6");
            }


            // Fallback names for group 3, used under the same rule. Groups 0 and 1 have no
            // fallback, so their layouts stay empty when the server omits them.
            if (languageList.isEmpty()) {
                languageList.add("英语");
                languageList.add("日语");
                languageList.add("法语");
                languageList.add("中文");
            }


            // Fallback names for group 4, used when the server sent fewer than five groups or an
            // empty fifth group.
            if (doOfficeWorkList.isEmpty()) {
                doOfficeWorkList.add("PPT");
                doOfficeWorkList.add("Excel");
                doOfficeWorkList.add("Word办公软件");
            }

            mFlowLayoutTui.setMultiChecked(true);
            mFlowLayout_personalAbility.setMultiChecked(true);
            mFlowLayout_recommend.setMultiChecked(true);
            mFlowLayout_language.setMultiChecked(true);
            mFlowLayout_doOfficeWork.setMultiChecked(true);
            LogUtils.e("编辑", "标签生活==" + netWorkList);


            // One item_label2 chip per name is added in list order, here and in the four loops
            // below. That order is the index contract that the click handlers and
            // setNetWorkStatues rely on.
            for (int i = 0; i < netWorkList.size(); i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_label2, null);
                TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                labelTv.setText(netWorkList.get(i));
                mFlowLayoutTui.addView(inflate);
            }


            for (int i = 0; i < personalAbilityList.size(); i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_label2, null);
                TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                labelTv.setText(personalAbilityList.get(i));
                mFlowLayout_personalAbility.addView(inflate);
            }


            for (int i = 0; i < recommendList.size(); i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_label2, null);
                TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                labelTv.setText(recommendList.get(i));
                mFlowLayout_recommend.addView(inflate);
            }


            for (int i = 0; i < languageList.size(); i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_label2, null);
                TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                labelTv.setText(languageList.get(i));
                mFlowLayout_language.addView(inflate);
            }


            for (int i = 0; i < doOfficeWorkList.size(); i++) {
                View inflate = mLayoutInflater.inflate(R.layout.item_label2, null);
                TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                labelTv.setText(doOfficeWorkList.get(i));
                mFlowLayout_doOfficeWork.addView(inflate);
            }


        /*------点击事件------*/

            mFlowLayout_doOfficeWork.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View view) {

                    if (mFlowLayout.getChildCount() == 1) {
                        View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                        TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                        labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                        labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                        labelTv.setText(doOfficeWorkList.get(pos));
                        mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                        tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                        view.setSelected(true);
                    } else {

                        // Example: with chip Excel plus the EditText, tapping Excel here removes
                        // that chip and the count shows 0. Tapping PPT instead adds it at index 1,
                        // and the count shows 2.
                        boolean needAdd = checkmFlowLayout(doOfficeWorkList.get(pos));


                        if (needAdd) {

                            //加标签
                            View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                            TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                            labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                            labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                            labelTv.setText(doOfficeWorkList.get(pos));
                            mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                            view.setSelected(true);
                        } else {


                            view.setSelected(false);

                        }
                    }
                }
            });


            // The same toggle as the office group, reading names from languageList by tap
            // position.
            mFlowLayout_language.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View view) {

                    if (mFlowLayout.getChildCount() == 1) {
                        View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                        TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                        labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                        labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                        labelTv.setText(languageList.get(pos));
                        mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                        tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                        view.setSelected(true);
                    } else {

                        boolean needAdd = checkmFlowLayout(languageList.get(pos));


                        if (needAdd) {

                            //加标签
                            View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                            TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                            labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                            labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                            labelTv.setText(languageList.get(pos));
                            mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                            view.setSelected(true);
                        } else {


                            view.setSelected(false);

                        }
                    }
                }
            });

            // The same toggle, reading names from recommendList by tap position.
            mFlowLayout_recommend.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View view) {


                    if (mFlowLayout.getChildCount() == 1) {
                        View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                        TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                        labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                        labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                        labelTv.setText(recommendList.get(pos));
                        mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                        tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                        view.setSelected(true);
                    } else {

                        //hide or add
                        boolean needAdd = checkmFlowLayout(recommendList.get(pos));


                        if (needAdd) {

                            //加标签
                            View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                            TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                            labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                            labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                            labelTv.setText(recommendList.get(pos));
                            mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                            view.setSelected(true);
                        } else {

                            view.setSelected(false);

                        }
                    }

                }
            });

            // The same toggle, reading names from personalAbilityList by tap position.
            mFlowLayout_personalAbility.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View view) {
                    if (mFlowLayout.getChildCount() == 1) {
                        View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                        TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                        labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                        labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                        labelTv.setText(personalAbilityList.get(pos));
                        mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                        tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                        view.setSelected(true);
                    } else {


                        boolean needAdd = checkmFlowLayout(personalAbilityList.get(pos));


                        if (needAdd) {

                            //加标签
                            View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                            TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                            labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                            labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                            labelTv.setText(personalAbilityList.get(pos));
                            mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                            view.setSelected(true);
                        } else {


                            view.setSelected(false);

                        }
                    }
                }
            });

            // The same toggle, reading names from netWorkList by tap position.
            mFlowLayoutTui.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View view) {
                    if (mFlowLayout.getChildCount() == 1) {
                        View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                        TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                        labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                        labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                        labelTv.setText(netWorkList.get(pos));
                        mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                        tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                        view.setSelected(true);
                    } else {

                        //hide or add
                        boolean needAdd = checkmFlowLayout(netWorkList.get(pos));


                        if (needAdd) {

                            //加标签
                            View inflate = mLayoutInflater.inflate(R.layout.item_label, null);
                            TextView labelTv = (TextView) inflate.findViewById(R.id.labelTv);
                            labelTv.setTextColor(ContextCompat.getColor(MyLabelActivity.this, R.color.white));
                            labelTv.setBackgroundResource(R.mipmap.label_addlabel_bg);
                            labelTv.setText(netWorkList.get(pos));
                            mFlowLayout.addView(inflate, mFlowLayout.getChildCount() - 1);
                            tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                            view.setSelected(true);
                        } else {

                            view.setSelected(false);

                        }
                    }
                }
            });

        } catch (Exception e) {
            // The exception is only printed; the screen stays up with whatever was built before
            // it.
            e.printStackTrace();
        }


    }

    /*------校验是否添加------*/

    //hide or add
    private boolean checkmFlowLayout(String s) {
        boolean needAdd = false;

        for (int i = 0; i < mFlowLayout.getChildCount() - 1; i++) {
            needAdd = true;
            TextView childCount = (TextView) mFlowLayout.getChildAt(i)
                    .findViewById(R.id.labelTv);
            if (s.equals(childCount.getText().toString())) {
                // Only the first match is removed; the break stops the search, so a repeated
                // custom chip with the same text stays.
                mFlowLayout.deleteView(i);
                tv_myLabel_Selected_number.setText("" + (mFlowLayout.getChildCount() - 1));
                needAdd = false;
                break;
            }


        }
        return needAdd;
    }


    /**
     * Clears the selected mark on each chip in any of the five groups whose list name equals s. It
     * relies on child i of each group layout being the chip for list entry i. An empty s changes
     * nothing, and a name found in several groups is deselected in each of them.
     */
    private void setNetWorkStatues(String s) {
        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < netWorkList.size(); i++) {
                if (s.equals(netWorkList.get(i))) {
                    mFlowLayoutTui.getChildAt(i).setSelected(false);
                }

            }

        }

        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < personalAbilityList.size(); i++) {
                if (s.equals(personalAbilityList.get(i))) {
                    mFlowLayout_personalAbility.getChildAt(i).setSelected(false);
                }

            }

        }

        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < recommendList.size(); i++) {
                if (s.equals(recommendList.get(i))) {
                    mFlowLayout_recommend.getChildAt(i).setSelected(false);
                }

            }

        }

        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < languageList.size(); i++) {
                if (s.equals(languageList.get(i))) {
                    mFlowLayout_language.getChildAt(i).setSelected(false);
                }

            }

        }

        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < doOfficeWorkList.size(); i++) {
                if (s.equals(doOfficeWorkList.get(i))) {
                    mFlowLayout_doOfficeWork.getChildAt(i).setSelected(false);
                }

            }

        }


    }






    /*------获取色彩------*/
    private void tintStatusBarWhenIdle() {

        // The handler runs when the main thread's queue next goes idle, which happens after
        // onCreate has returned.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (isStatusBar()) {
                    initStatusBar();
                    // The layout-change listener applies the colour again on every later layout of
                    // the decor view, so the white background is kept after each relayout.
                    getWindow().getDecorView()
                            .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                                    initStatusBar();

                                }
                            });
                }
                // Returning false unregisters the idle handler, so this setup runs once for each
                // onCreate.
                return false;
            }
        });
    }



    /**
     * Resolves the framework's statusBarBackground id and caches the view once it is found. If no
     * view is found, the field stays null, colouring is skipped, and the lookup is tried again on
     * the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // getIdentifier returns 0 when the platform defines no such id.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }

    }

    /**
     * Always true, so the status bar colouring in tintStatusBarWhenIdle always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
