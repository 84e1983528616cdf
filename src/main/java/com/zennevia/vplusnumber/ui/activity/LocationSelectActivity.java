/*
 * Lets the user search a keyword through AMap's POI search and pick a place. A tap on search
 * checks the keyword and starts an asynchronous query whose callback refills the shared poiList
 * and refreshes the adapter. A tap on a row reads the POI at that position from the same list and
 * finishes with it. onCreate sets the AMap privacy flags before any search object is built. The
 * status bar is tinted white once the main thread first goes idle, and again after each later
 * layout change.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zennevia.vplusnumber.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Address picker: a keyword is searched as AMap POIs, and tapping a result returns it to the
 * caller with result code 2 (the callers' request code, which they also require as result code)
 * and the extras latitude, longitude (double) and address (String). Back returns nothing.
 */
public class LocationSelectActivity extends AppCompatActivity {

    /**
     * Sent only on a pick. Back calls finish without setResult, so the caller receives
     * RESULT_CANCELED.
     */
    private static final int RESULT_SELECT_ADDRESS_CODE = 2;

    @BindView(R.id.iv_locationSelect_back)
    ImageView iv_locationSelect_back;
    @BindView(R.id.et_locationSelect_keyword)
    EditText et_locationSelect_keyword;
    @BindView(R.id.tv_locationSelect_search)
    TextView tv_locationSelect_search;
    @BindView(R.id.lv_locationSelect)
    ListView lv_locationSelect;
    private View statusBarView;
    /**
     * Shared by the adapter and the row click handler. It is cleared and refilled in place, never
     * replaced, so the adapter's reference stays valid.
     */
    List<PoiItem> poiList = new ArrayList<>();
    PoiItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The idle handler runs later, once the main queue is empty and the window's views exist.
        tintStatusBarWhenIdle();
        // Lets content draw under the status bar and switches to dark status bar icons, which suit
        // the white tint.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.layout_location_select_view);
        ButterKnife.bind(this);
        // AMap search refuses to run until the privacy flags are set.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        adapter = new PoiItemListAdapter(this, poiList);
        lv_locationSelect.setAdapter(adapter);
        lv_locationSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the ListView, so the click position is also the
                // index into poiList.
                PoiItem poiItem = poiList.get(position);
                Intent intent = new Intent();
                intent.putExtra("latitude", poiItem.getLatLonPoint().getLatitude());
                intent.putExtra("longitude", poiItem.getLatLonPoint().getLongitude());
                // A missing part shows as "null"; the callers strip that text.
                intent.putExtra("address", poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet() + poiItem.getTitle());
                setResult(RESULT_SELECT_ADDRESS_CODE, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_locationSelect_back, R.id.tv_locationSelect_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_locationSelect_back:
                finish();
                break;
            case R.id.tv_locationSelect_search:
                // Trimming means input of only spaces counts as empty and gets the toast.
                String keyword = et_locationSelect_keyword.getText().toString().trim();
                if (keyword.equals("")) {
                    Toast.makeText(this, "请输入地址关键字", Toast.LENGTH_SHORT).show();
                } else {
                    LoadPoi(keyword);
                }
                break;
        }
    }

    /**
     * 搜索地址（全国范围，第一页20条）
     */
    private void LoadPoi(String keyword) {
        // Empty type and city strings leave the query unrestricted by category and by city.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            // Building the search can throw AMapException, which is caught below and reported with
            // a toast.
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // Cleared before the result code is checked. A failed or empty search
                    // therefore also removes the previous results, and the toast below fires.
                    poiList.clear();
                    // 1000 is AMap's success code.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                        poiList.addAll(poiResult.getPois());
                    }
                    // Must follow every change to poiList, so the ListView never uses a stale
                    // count.
                    adapter.notifyDataSetChanged();
                    if (poiList.size() == 0) {
                        Toast.makeText(LocationSelectActivity.this, "未找到相关地址", Toast.LENGTH_SHORT).show();
                    }
                }

                // Only searchPOIAsyn is used here, so this single-item callback has nothing to do.
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Toast.makeText(this, "地址搜索不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One row per POI: its name, and below it city, district and street.
     */
    class PoiItemListAdapter extends BaseAdapter {
        private Context context;
        private List<PoiItem> list;

        PoiItemListAdapter(Context context, List<PoiItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // The item id is the position itself.
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused, and only a missing one is inflated. Both texts are set
            // every time, so a reused row never keeps the previous POI.
            if (view == null) {
                view = View.inflate(context, R.layout.item_select_address, null);
            }
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_address = view.findViewById(R.id.tv_address);
            PoiItem item = list.get(i);
            tv_title.setText(item.getTitle());
            // The title is shown in its own view above, so it is left out of this line.
            tv_address.setText(item.getCityName() + item.getAdName() + item.getSnippet());
            return view;
        }
    }

    private void tintStatusBarWhenIdle() {
        // The idle handler runs once. The layout listener it adds then reapplies the tint after
        // every relayout, because the system can reset the bar's background.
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
                // Returning false removes the idle handler after its first run.
                return false;
            }
        });
    }

    private void initStatusBar() {
        // Looked up once by the platform id name and then cached. If the name is unknown,
        // getIdentifier gives 0, findViewById returns null and the tint is skipped.
        if (statusBarView == null) {
            int identifier = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(identifier);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Always true, so the tinting branch always runs.
     */
    protected static boolean isStatusBar() {
        return true;
    }
}
