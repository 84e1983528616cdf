/*
 * Robolectric tests of start-up and login: the launcher's five tabs each show their own fragment,
 * a recreated main screen falls back to the home tab, and login refuses an empty phone number.
 * With a code read back from the test server, login stores a token and leads to the tabbed screen.
 * openEachTab is shared by the logged-out and logged-in cases.
 */
package com.zennevia.vplusnumber;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.fragment.HomePageFragment;
import com.zennevia.vplusnumber.ui.fragment.MyFragment;
import com.zennevia.vplusnumber.ui.fragment.PrivateDomainCircleFragment;
import com.zennevia.vplusnumber.ui.fragment.RadarFragment;
import com.zennevia.vplusnumber.ui.fragment.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestBase {
    /**
     * TABS and TAB_CLASSES are parallel: tapping the view at index i must show the fragment class
     * at the same index.
     */
    private static final int[] TABS = {R.id.tv_main_home, R.id.tv_main_workbench, R.id.tv_main_radar,
            R.id.tv_main_circle, R.id.tv_main_my};
    private static final Class<?>[] TAB_CLASSES = {HomePageFragment.class, WorkbenchFragment.class,
            RadarFragment.class, PrivateDomainCircleFragment.class, MyFragment.class};

    @Test
    public void startsOnMainActivityAndEachTabOpensLoggedOut() throws Exception {
        openEachTab(launch());
    }

    /**
     * Taps each tab in order and checks that the fragment now shown in the content container
     * matches; the caller passes the activity that must be the MainActivity.
     */
    private static void openEachTab(Activity main) {
        assertTrue(main instanceof MainActivity);
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            settle();
            Fragment shown = null;
            // Only a visible fragment in fl_main_content counts; if several match, the last in the
            // manager's list wins, and if none match, shown stays null and the check below throws.
            for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.fl_main_content) {
                    shown = f;
                }
            }
            assertEquals(TAB_CLASSES[i], shown.getClass());
        }
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyTheHomeTab() {
        // setup drives the controller through creation to resumed, which recreate needs before it
        // can rebuild the activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_main_my).performClick();
        settle();
        // The My tab is shown before recreation, so the check below proves the rebuilt screen
        // shows only the home fragment rather than the tab that was open.
        main.recreate();
        settle();
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown.add(f.getClass());
            }
        }
        assertEquals(Collections.singletonList(HomePageFragment.class), shown);
    }

    @Test
    public void loginRefusesAnEmptyPhoneNumber() {
        RegisterLoginMainActivity login = start(RegisterLoginMainActivity.class, null);
        // Tapping login with the phone field never filled must produce the empty-phone toast.
        login.findViewById(R.id.tv_registerLoginMain_Login).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithTheSentCodeStoresTheTokenAndEachTabOpens() throws Exception {
        RegisterLoginMainActivity login = start(RegisterLoginMainActivity.class, null);
        ((EditText) login.findViewById(R.id.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber)).setText("13800000001");
        login.findViewById(R.id.tv_registerLoginMain_getVerificationCode).performClick();
        settle();
        // The code is read back from the server for this phone, so the request sent by the tap
        // must have reached it.
        String code = server.lastCode("13800000001");
        assertNotNull(code);
        ((EditText) login.findViewById(R.id.et_registerLoginMain_PleaseInputPassword)).setText(code);
        // The agreement icon is tapped before login, the last step before the login tap.
        login.findViewById(R.id.iv_registerLoginMain_agreest).performClick();
        settle();
        login.findViewById(R.id.tv_registerLoginMain_Login).performClick();
        settle();
        // Success is judged by a non-empty token string in the app's private preferences, read
        // with an empty default.
        SharedPreferences prefs = context().getSharedPreferences("maigoo", Context.MODE_PRIVATE);
        assertTrue(prefs.getString("token", "").length() > 0);
        // The activity started after login must be the tabbed main screen, and every tab must open
        // there as well.
        openEachTab(next(login));
    }
}
