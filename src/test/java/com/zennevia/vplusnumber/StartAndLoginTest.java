package com.zennevia.vplusnumber;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestBase {
    private static final int[] TABS = {R.id.tv_main_home, R.id.tv_main_workbench, R.id.tv_main_radar,
            R.id.tv_main_circle, R.id.tv_main_my};

    @Test
    public void startsOnMainActivityAndEachTabOpens() throws Exception {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        for (int tab : TABS) {
            main.findViewById(tab).performClick();
            settle();
        }
        assertEquals(5, ((MainActivity) main).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void loginRefusesAnEmptyPhoneNumber() {
        RegisterLoginMainActivity login = start(RegisterLoginMainActivity.class, null);
        login.findViewById(R.id.tv_registerLoginMain_Login).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithTheSentCodeStoresTheTokenAndOpensMain() throws Exception {
        RegisterLoginMainActivity login = start(RegisterLoginMainActivity.class, null);
        ((EditText) login.findViewById(R.id.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber)).setText("13800000001");
        login.findViewById(R.id.tv_registerLoginMain_getVerificationCode).performClick();
        settle();
        String code = server.lastCode("13800000001");
        assertNotNull(code);
        ((EditText) login.findViewById(R.id.et_registerLoginMain_PleaseInputPassword)).setText(code);
        login.findViewById(R.id.iv_registerLoginMain_agreest).performClick();
        login.findViewById(R.id.tv_registerLoginMain_Login).performClick();
        settle();
        SharedPreferences prefs = context().getSharedPreferences("maigoo", 0);
        assertTrue(prefs.getString("token", "").length() > 0);
        assertTrue(next(login) instanceof MainActivity);
    }
}
