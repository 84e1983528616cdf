/*
 * Swaps five tab fragments in one container as the bottom bar's text views are tapped, creating
 * each fragment on its first visit and afterwards only hiding and showing it, so each tab keeps
 * its state. fragments and current are the shared state: showTab is the one path that changes
 * them, and onCreate first reclaims fragments the system restored by tag so they are not added
 * twice.
 */
package com.zennevia.vplusnumber.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.fragment.HomePageFragment;
import com.zennevia.vplusnumber.ui.fragment.MyFragment;
import com.zennevia.vplusnumber.ui.fragment.PrivateDomainCircleFragment;
import com.zennevia.vplusnumber.ui.fragment.RadarFragment;
import com.zennevia.vplusnumber.ui.fragment.WorkbenchFragment;

/**
 * The launcher: hosts the five tabs behind a bottom bar. Permission results are handed on to the
 * tab on screen, because the tabs request them through their activity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * An index into this array is the tab index used by fragments, newTab and the tag "tab"+index,
     * so the order must match newTab's switch.
     */
    private static final int[] TAB_IDS = {R.id.tv_main_home, R.id.tv_main_workbench, R.id.tv_main_radar,
            R.id.tv_main_circle, R.id.tv_main_my};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    /**
     * -1 means no tab is shown yet; showTab's early return and its hide step both rely on it.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_activity_view);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
        // After recreation the manager already holds the old fragments; hiding them all lets
        // showTab(0) show just the first one, and reusing them stops showTab from adding a second
        // copy under the same tag. Tabs never opened come back null and are created on first
        // visit.
        if (savedInstanceState != null) {
            FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    restore.hide(fragments[i]);
                }
            }
            restore.commitNow();
        }
        showTab(0);
    }

    private void showTab(int index) {
        // Tapping the current tab does nothing, which also keeps it from hiding and re-showing
        // itself.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fl_main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, so a fragment added here is in place before the
        // next tap can hide it.
        transaction.commitNow();
        current = index;
        // Recolors all five labels each time so the previous tab loses the main color; each tab id
        // must be a TextView or the cast throws.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.main : R.color.black_83));
        }
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new WorkbenchFragment();
            case 2:
                return new RadarFragment();
            case 3:
                return new PrivateDomainCircleFragment();
            default:
                // Index 4 and any index outside 0 to 3 land here.
                return new MyFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // current is -1 only before onCreate's first showTab, so a result normally reaches a tab;
        // a hidden tab that asked receives nothing.
        if (current >= 0) {
            fragments[current].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
