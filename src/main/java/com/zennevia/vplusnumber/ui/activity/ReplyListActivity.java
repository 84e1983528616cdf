/*
 * Shows a reply list in MyListView, binding it after setContentView and attaching a
 * ReplyListItemListAdapter that onCreate builds. No network request or status-bar handling runs
 * here.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.ReplyListItemListAdapter;
import com.zennevia.vplusnumber.view.MyListView;

import java.util.ArrayList;

public class ReplyListActivity extends AppCompatActivity {

    @BindView(R.id.myLv_replyList)
    MyListView myLv_replyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_reply_list_view);
        ButterKnife.bind(this);

        // The list starts empty, so the view has no rows when the screen is first shown.
        ArrayList<String> replyList = new ArrayList<>();
        ReplyListItemListAdapter replyListItemListAdapter = new ReplyListItemListAdapter(this, replyList);
        myLv_replyList.setAdapter(replyListItemListAdapter);
    }
}
