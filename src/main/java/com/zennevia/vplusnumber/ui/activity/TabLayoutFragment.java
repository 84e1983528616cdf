package com.zennevia.vplusnumber.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * One page per article category in BitPlusLibraryActivity's ViewPager. The page itself is empty:
 * the pager only drives the TabLayout, and the activity shows the chosen category's articles in
 * its own list below.
 */
public class TabLayoutFragment extends Fragment {

    /**
     * index is the 1-based tab position; an empty page needs nothing from it.
     */
    public static TabLayoutFragment newInstance(int index) {
        return new TabLayoutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
