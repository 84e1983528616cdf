/*
 * Shows a JSON array of posted items as rows with the poster's avatar, the poster's nickname and
 * the company name, and gives each row a menu that leads to a delete confirmation. getView reads
 * each row's object by position and fills the holder's cached views. A row's delete icon calls
 * LoadDel, which shows a bottom sheet; the sheet's delete entry opens LoadDialogDel's centered
 * dialog and then dismisses the sheet. Neither the sheet nor the dialog receives the row's
 * position or data. The holder and the current JSON object are both kept in fields that every
 * getView call overwrites.
 */
package com.zennevia.vplusnumber.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.utils.ImageUtils;
import com.zennevia.vplusnumber.view.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyProfileDynamicItemListAdapter extends BaseAdapter {

    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    ViewHold viewHold = null;
    /**
     * Holds the JSON object of the row most recently bound.
     */
    JSONObject object = null;

    private Context context;
    /**
     * getCount uses this array's length, and getView fetches entries from it by index.
     */
    private JSONArray list;


    public CompanyProfileDynamicItemListAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length();
    }

    @Override
    public Object getItem(int i) {
        // JSONArray.get throws when no value exists at the index; the exception is printed and
        // null is returned instead.
        Object item = null;
        try {
            item = list.get(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.layout_company_profile_dynamic_list_item_adapter_view, null);
            viewHold = new ViewHold();
            viewHold.iv_companyProfileDynamic_item_del = view.findViewById(R.id.iv_companyProfileDynamic_item_del);
            viewHold.circleImageView_CompanyProfile_dynamic = view.findViewById(R.id.circleImageView_CompanyProfile_dynamic);
            viewHold.tv_companyProfile_dynamic_cropName = view.findViewById(R.id.tv_companyProfile_dynamic_cropName);
            viewHold.tv_companyProfile_dynamic_nickName = view.findViewById(R.id.tv_companyProfile_dynamic_nickName);
            viewHold.tv_companyProfileDynamic_content = view.findViewById(R.id.tv_companyProfileDynamic_content);

            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        // getJSONObject and getString throw JSONException for a non-object entry or an absent key.
        // The setters that follow the failing call are then skipped, and the exception is only
        // printed.
        try {
            object = list.getJSONObject(i);
            //发布者头像
            ImageUtils.gild(context, object.getString("avatar_url"), viewHold.circleImageView_CompanyProfile_dynamic);
            //发布者名字
            viewHold.tv_companyProfile_dynamic_nickName.setText("发布者：" + object.getString("nick_name"));
            //企业名字
            viewHold.tv_companyProfile_dynamic_cropName.setText(object.getString("corp_name"));
            //动态内容
            JSONArray content = object.getJSONArray("content");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //删除当前条
        viewHold.iv_companyProfileDynamic_item_del.setOnClickListener(new View.OnClickListener() {
            // A fresh listener is attached on every bind; it opens the same menu whichever row is
            // tapped.
            @Override
            public void onClick(View view) {
                //删除
                LoadDel();
            }
        });

        return view;
    }


    class ViewHold {

        private ImageView iv_companyProfileDynamic_item_del;
        private CircleImageView circleImageView_CompanyProfile_dynamic;
        private TextView tv_companyProfile_dynamic_cropName;
        private TextView tv_companyProfile_dynamic_nickName;
        private TextView tv_companyProfileDynamic_content;

    }

    private void LoadDel() {
        // A new sheet is built on each tap, and its buttons are wired to that sheet instance only.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_company_profile_dynamic_view, null, false);
        bottomSheetDialog.setContentView(view);
        TextView tv_companyProfileDynamic_dialog_edit = view.findViewById(R.id.tv_companyProfileDynamic_dialog_edit);
        TextView tv_companyProfileDynamic_dialog_del = view.findViewById(R.id.tv_companyProfileDynamic_dialog_del);
        TextView tv_companyProfileDynamic_dialog_close = view.findViewById(R.id.tv_companyProfileDynamic_dialog_close);
        //设置背景颜色
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Clears the background of the Material sheet container so that only the inflated layout's
        // own background is visible.
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
        //编辑
        tv_companyProfileDynamic_dialog_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //删除
        tv_companyProfileDynamic_dialog_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除弹窗
                LoadDialogDel();
                // The confirmation dialog is opened before the sheet is dismissed; the dialog is
                // built from the adapter's context, so it does not depend on the sheet.
                bottomSheetDialog.dismiss();
            }
        });
        //关闭
        tv_companyProfileDynamic_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the sheet.
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void LoadDialogDel() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_centre_dynamic_del, null);
        TextView tv_dialog_dynamic_close = view.findViewById(R.id.tv_dialog_dynamic_close);
        TextView tv_dialog_dynamic_del = view.findViewById(R.id.tv_dialog_dynamic_del);
        // Uses the DialogCentre style, and touches outside the dialog cancel it.
        final Dialog dialog = new Dialog(context, R.style.DialogCentre);
        //设置点击屏幕外部区域是否可取消
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Gravity and width are changed on a copy of the window attributes and written back with
        // setAttributes; the height keeps the window's existing value.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; //宽度
        window.setAttributes(lp);
        //显示Dialog
        dialog.show();
        //关闭dialog
        tv_dialog_dynamic_close.setOnClickListener(new View.OnClickListener() {
            // Dismisses the confirmation dialog without any other action.
            @Override
            public void onClick(View view) {
                //消失
                dialog.dismiss();
            }
        });
        //删除
        tv_dialog_dynamic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
