/*
 * Robolectric tests of the data board, team statistics, member filter, visitor histories and the
 * workbench. Each test seeds data by posting to the test server as one or more logged-in phones.
 * It then opens a screen and reads its counts, list rows and chart points. apiLogin logs extra
 * people in at the server only, and records each token's card id in bcIds for later lookups.
 * company turns the logged-in user's card into an enterprise card and joins colleagues to it, and
 * must follow that user's login because it reads bc_id from the app preferences. Date-range tests
 * work out yesterday from the device clock and tap the custom calendar by computed coordinates.
 */
package com.zennevia.vplusnumber;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonObject;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.ui.activity.DataBoardActivity;
import com.zennevia.vplusnumber.ui.activity.DataBoardListDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.DataBoardMemberListDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.DataStatisticsActivity;
import com.zennevia.vplusnumber.ui.activity.DataStatisticsMemberContactCustomerActivity;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardListDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.MemberFilteringActivity;
import com.zennevia.vplusnumber.ui.activity.WorkbenchActivity;
import com.zennevia.vplusnumber.view.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsTest extends AppTestBase {

    @Test
    public void dataBoardCountsTheStoredVisitsAndOpensOneVisitorsHistory() throws Exception {
        // The card owner logs in through the app, so its own card id is read from the preferences
        // the login wrote.
        loginInApp("13800000101");
        int myBc = prefs().getInt("bc_id", 0);
        String visitor = apiLogin("13800000102");
        post("/v1/app-business-card/get-business-card", visitor, "m_bc_id", myBc + "");
        // Server time moves on between the first visitor's two looks at the card, and both must be
        // counted in the history shown below.
        server.passTime(60000);
        post("/v1/app-business-card/get-business-card", visitor, "m_bc_id", myBc + "");
        // A third phone looks once, so the board holds two distinct visitors and three looks in
        // all.
        post("/v1/app-business-card/get-business-card", apiLogin("13800000103"), "m_bc_id", myBc + "");

        // BusinessCardDisplayActivity opens the board with the card id as a String.
        DataBoardActivity board = start(DataBoardActivity.class,
                new Intent(context(), DataBoardActivity.class).putExtra("bc_id", myBc + ""));
        settle();
        // The visit count is per visitor: 0102 and 0103 make 2, though there were three looks.
        assertEquals("2", text(board, R.id.tv_dataBoard_visitNum));
        assertEquals("0", text(board, R.id.tv_dataBoard_praiseNum));
        ListView list = board.findViewById(R.id.lv_dataBoard);
        assertEquals(2, list.getAdapter().getCount());
        // The latest visitor comes first; the first visitor looked twice.
        View second = list.getAdapter().getView(1, null, list);
        assertTrue(texts(second).contains("查看了2次"));
        float[] week = chart(board.findViewById(R.id.line_chart));
        assertEquals(7, week.length);
        // The last of the seven weekly points carries all three looks, 2 by 0102 plus 1 by 0103.
        assertEquals(3f, week[6], 0f);

        second.findViewById(R.id.ll_dataBoardNumber_item).performClick();
        Activity details = next(board);
        assertTrue(details instanceof DataBoardListDetailsActivity);
        settle();
        String shown = texts(details.getWindow().getDecorView());
        // Splitting on the name with limit -1 keeps trailing empty parts, so the part count minus
        // one is the number of occurrences; both of 0102's looks must be listed.
        assertEquals(2, shown.split("用户0102", -1).length - 1);
        assertTrue(!shown.contains("用户0103"));
    }

    @Test
    public void teamStatisticsRankTheSharesAndAnEmptyRangeShowsNone() throws Exception {
        String token = loginInApp("13800000111");
        post("/v1/article-platform-public/share-platform", token, "af_id", "1", "share_platform", "2",
                "share_type", "1", "share_code", "c1");
        post("/v1/article-platform-public/share-platform", token, "af_id", "2", "share_platform", "2",
                "share_type", "1", "share_code", "c2");

        // Home and Workbench open it without extras; it starts on card shares (none yet).
        DataStatisticsActivity stats = start(DataStatisticsActivity.class, new Intent(context(), DataStatisticsActivity.class));
        // With no card shares yet, the top-ten area starts hidden.
        assertEquals(View.GONE, stats.findViewById(R.id.ll_dataStatistics_top10_content).getVisibility());
        // This tab switches the ranking to article shares, where this user made two.
        stats.findViewById(R.id.ll_dataStatistics_followUpStatistics_text).performClick();
        settle();
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ll_dataStatistics_top1).getVisibility());
        // Only one person shared, so the second rank stays hidden.
        assertEquals(View.GONE, stats.findViewById(R.id.ll_dataStatistics_top2).getVisibility());
        assertEquals("用户0111", text(stats, R.id.tv_dataStatistics_top1_name));
        assertEquals("2次", text(stats, R.id.tv_dataStatistics_top1_frequency));
        float[] week = chart(stats.findViewById(R.id.line_charta));
        assertEquals(7, week.length);
        // Both shares were made today, so the last weekly point is 2.
        assertEquals(2f, week[6], 0f);

        // Range popup -> custom range -> yesterday to yesterday (the shares were made today).
        stats.findViewById(R.id.ll_dataStatistics_NearlySevenDays).performClick();
        settle();
        // The range popup was opened by the tap above, and this helper needs it to be the latest
        // popup.
        AlertDialog dialog = pickYesterdayAsACustomRange();
        String day = yesterday();
        assertEquals(day, ((TextView) dialog.findViewById(R.id.tv_startime)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // A custom range from a day to the same day is shown as that date twice joined by a tilde.
        assertEquals(day + "~" + day, text(stats, R.id.tv_dataStatistics_NearlySevenDays_text));
        assertEquals(View.GONE, stats.findViewById(R.id.ll_dataStatistics_top10_content).getVisibility());
        assertEquals(View.GONE, stats.findViewById(R.id.ll_dataStatistics_top1).getVisibility());
        assertFalse(texts(stats.getWindow().getDecorView()).contains("2次"));
        float[] range = chart(stats.findViewById(R.id.line_charta));
        // A one-day range gives a one-point chart, and yesterday has no shares, so that point is
        // 0.
        assertEquals(1, range.length);
        assertEquals(0f, range[0], 0f);
    }

    @Test
    public void theMemberFilterNarrowsTheRankingAndTheMemberTable() throws Exception {
        String boss = loginInApp("13800000151");
        String a = apiLogin("13800000152");
        String b = apiLogin("13800000153");
        // The boss's card id comes from the preferences written by the boss's app login.
        company(boss, prefs().getInt("bc_id", 0), a, b);
        post("/v1/article-platform-public/share-platform", a, "af_id", "1", "share_platform", "2", "share_type", "1", "share_code", "a1");
        post("/v1/article-platform-public/share-platform", a, "af_id", "2", "share_platform", "2", "share_type", "1", "share_code", "a2");
        // Colleague a shares twice and b once, which fixes the ranking order asserted below.
        post("/v1/article-platform-public/share-platform", b, "af_id", "1", "share_platform", "2", "share_type", "1", "share_code", "b1");

        DataStatisticsActivity stats = start(DataStatisticsActivity.class, new Intent(context(), DataStatisticsActivity.class));
        stats.findViewById(R.id.ll_dataStatistics_followUpStatistics_text).performClick();
        settle();
        // The boss made no shares, so only the two colleagues rank, 0152 first with 2.
        assertEquals("用户0152", text(stats, R.id.tv_dataStatistics_top1_name));
        assertEquals("2次", text(stats, R.id.tv_dataStatistics_top1_frequency));
        assertEquals("用户0153", text(stats, R.id.tv_dataStatistics_top2_name));
        assertEquals(View.GONE, stats.findViewById(R.id.ll_dataStatistics_top3).getVisibility());

        stats.findViewById(R.id.ll_dataStatistics_selectMembers).performClick();
        settle();
        Intent chosen = pickMembers(next(stats), "用户0153");
        // The filter's result is fed back under request code 1, the code the statistics screen is
        // assumed to have used.
        shadowOf(stats).receiveResult(new Intent(context(), MemberFilteringActivity.class), 1, chosen);
        settle();
        // After choosing only 0153, the ranking shows a single member with 1 share, and the second
        // rank disappears.
        assertEquals("1个成员", text(stats, R.id.tv_dataStatistics_selectNum));
        assertEquals("用户0153", text(stats, R.id.tv_dataStatistics_top1_name));
        assertEquals("1次", text(stats, R.id.tv_dataStatistics_top1_frequency));
        assertEquals(View.GONE, stats.findViewById(R.id.ll_dataStatistics_top2).getVisibility());

        // Member table: every member with card and article shares, then only the chosen one.
        stats.findViewById(R.id.ll_dataStatistics_memberDetails).performClick();
        settle();
        Activity table = next(stats);
        assertTrue(table instanceof DataStatisticsMemberContactCustomerActivity);
        ListView rows = table.findViewById(R.id.lv_dataStatistics_memberContactCustomer);
        // The unfiltered table has three rows: the boss and both colleagues.
        assertEquals(3, rows.getAdapter().getCount());
        table.findViewById(R.id.ll_dataStatisticsCustomer_member).performClick();
        settle();
        chosen = pickMembers(next(table), "用户0152");
        shadowOf(table).receiveResult(new Intent(context(), MemberFilteringActivity.class), 1, chosen);
        settle();
        // The same adapter object is read again after filtering, so the table must update its
        // existing list rather than install a new one.
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("用户0152", ((TextView) row.findViewById(R.id.tv_dataStatistics_memberContactCustomer_userName)).getText().toString());
        // 0152's two article shares appear as initiated applications; no customers were added, so
        // that count is 0.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_dataStatistics_memberContactCustomer_initiatedApplications)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_dataStatistics_memberContactCustomer_addCustomers)).getText().toString());
    }

    @Test
    public void theMemberFilterKeepsEachCheckThroughSearchAndSelectAll() throws Exception {
        String boss = loginInApp("13800000161");
        company(boss, prefs().getInt("bc_id", 0), apiLogin("13800000162"), apiLogin("13800000163"));
        Activity filter = start(MemberFilteringActivity.class, new Intent());
        // 0162 is ticked before searching, then the search narrows the list to 0163, which is
        // ticked too.
        tick(filter, "用户0162");
        ((EditText) filter.findViewById(R.id.et_memberFiltering_seal)).setText("0163");
        settle();
        // Both ids come back, so the tick made before the search survives it.
        assertEquals(2, pickMembers(filter, "用户0163").getStringArrayListExtra("idList").size());

        filter = start(MemberFilteringActivity.class, new Intent());
        filter.findViewById(R.id.iv_memberFiltering_selectAll).performClick();
        settle();
        // After select-all, tapping 0162's box still leaves two ids in the result.
        assertEquals(2, pickMembers(filter, "用户0162").getStringArrayListExtra("idList").size());

        // With the server stopped, the search typed into a fresh filter must fail and show the
        // load-failed toast.
        server.stop();
        filter = start(MemberFilteringActivity.class, new Intent());
        ((EditText) filter.findViewById(R.id.et_memberFiltering_seal)).setText("0162");
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColleaguesVisitorHistoryOpensFromTheMemberVisitorList() throws Exception {
        String boss = loginInApp("13800000161");
        String colleague = apiLogin("13800000162");
        company(boss, prefs().getInt("bc_id", 0), colleague);
        // The colleague's card id comes from bcIds, filled only by apiLogin, which is why the
        // colleague logs in that way.
        int colleagueBc = bcIds.get(colleague);
        String visitor = apiLogin("13800000163");
        post("/v1/app-business-card/get-business-card", visitor, "m_bc_id", colleagueBc + "");
        server.passTime(60000);
        post("/v1/app-business-card/get-business-card", visitor, "m_bc_id", colleagueBc + "");

        // The member list's row opens the colleague's visitors, whose row opens the details.
        MemberBusinessCardListDetailsActivity visitors = start(MemberBusinessCardListDetailsActivity.class,
                new Intent(context(), MemberBusinessCardListDetailsActivity.class).putExtra("bc_id", colleagueBc + ""));
        settle();
        ListView list = visitors.findViewById(R.id.lv_memberBusinessCardListDetails);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).contains("用户0163"));
        row.findViewById(R.id.ll_dataBoardNumber_item).performClick();
        Activity details = next(visitors);
        assertTrue(details instanceof DataBoardMemberListDetailsActivity);
        settle();
        String shown = texts(details.getWindow().getDecorView());
        // The details screen must list both of 0163's looks at the colleague's card, counted by
        // the same split trick as the data board test.
        assertEquals(2, shown.split("用户0163", -1).length - 1);
    }

    @Test
    public void workbenchOpensFromAnIntentAndItsStatusTabsSwitch() {
        WorkbenchActivity bench = start(WorkbenchActivity.class, new Intent(context(), WorkbenchActivity.class));
        TextView quoted = bench.findViewById(R.id.tv_workbench_Quoted);
        TextView noContact = bench.findViewById(R.id.tv_workbench_addedNoContact);
        noContact.performClick();
        settle();
        // The tapped status tab turns white and the other black, and the next tap swaps them back.
        assertEquals(Color.WHITE, noContact.getCurrentTextColor());
        assertEquals(Color.BLACK, quoted.getCurrentTextColor());
        quoted.performClick();
        settle();
        assertEquals(Color.WHITE, quoted.getCurrentTextColor());
        assertEquals(Color.BLACK, noContact.getCurrentTextColor());
        // These last two taps have no assertions, so the test only needs them to run without
        // throwing.
        bench.findViewById(R.id.ll_workbench_selectMembers).performClick();
        settle();
        bench.findViewById(R.id.ll_workbench_currentStatus).performClick();
    }

    // ---- helpers ----

    /**
     * Makes the boss's card an enterprise card site (what creating one by the enterprise edition
     * stores; that path is tested with the cards) and lets the colleagues join it through the
     * company's invite (invite-user, then the mini-program's accept-invite).
     */
    private void company(String boss, int bossBc, String... colleagues) throws Exception {
        // Reaches the server's private store and its cards map by reflection, then edits the
        // boss's card JSON in place, looked up by card id.
        Field storeField = server.getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field cards = store.getClass().getDeclaredField("cards");
        cards.setAccessible(true);
        JsonObject card = (JsonObject) ((Map<?, ?>) cards.get(store)).get(bossBc);
        card.addProperty("user_type", "com");
        card.addProperty("corp_name", "微站科技");
        // Enterprise info for the card is fetched once, before any invitations are sent.
        post("/v1/app-business-card-corp/get-corp-info", boss, "id", bossBc + "");
        for (int i = 0; i < colleagues.length; i++) {
            // Each colleague gets its own invite code, inv followed by the index. The matching
            // share_id is that code, an i, and the boss's card id, so i = 0 with card 7 sends inv0
            // then inv0i7.
            post("/v1/app-business-card-corp/invite-user", boss, "id", bossBc + "", "i_code", "inv" + i);
            post("/v1/app-business-card-corp/accept-invite", colleagues[i], "share_id", "inv" + i + "i" + bossBc);
        }
    }

    /** Ticks the named members in the member filter and confirms; returns the result it sets. */
    private static Intent pickMembers(Activity filter, String... names) {
        // Settles before looking for rows, so the member list is loaded when tick scans it.
        assertTrue(filter instanceof MemberFilteringActivity);
        settle();
        for (String name : names) {
            tick(filter, name);
        }
        filter.findViewById(R.id.tv_memberFiltering_true).performClick();
        assertTrue(filter.isFinishing());
        // Confirming must finish the filter with result code 1, and its result intent is returned
        // for receiveResult or idList checks.
        assertEquals(1, shadowOf(filter).getResultCode());
        return shadowOf(filter).getResultIntent();
    }

    /** Taps the check box of the shown member with this name. */
    private static void tick(Activity filter, String name) {
        // Only rows currently laid out as children of the RecyclerView are scanned.
        RecyclerView rv = filter.findViewById(R.id.rv);
        boolean found = false;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            // Matching is by substring over all the row's texts, and every matching row is tapped;
            // the assertion message is the name that found nothing.
            if (texts(item).contains(name)) {
                findCheckBox(item).performClick();
                found = true;
            }
        }
        assertTrue(name, found);
    }

    /**
     * Depth-first search that returns the first CheckBox met, or null when the subtree has none.
     */
    private static CheckBox findCheckBox(View v) {
        if (v instanceof CheckBox) {
            return (CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = findCheckBox(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private static float dp(float v) {
        // Converts dp to pixels with the display density, so the calendar taps scale with the
        // screen.
        return v * context().getResources().getDisplayMetrics().density;
    }

    /**
     * In the range popup just opened, picks the custom range and taps yesterday twice in its
     * calendar; the popup is closed first, as a touch on the date dialog closes it on a device.
     * Returns the date dialog, not yet confirmed.
     */
    private static AlertDialog pickYesterdayAsACustomRange() {
        // Takes the latest popup the application has shown, which must be the range popup the
        // caller just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_dataStatistics_pop_nearlySevenDays).performClick();
        settle();
        popup.dismiss();
        // The custom choice is expected to have opened the date dialog, the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendarview);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // When today is the first of the month, yesterday falls in the previous month, so the
        // calendar is moved back before tapping.
        if (yesterday.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            tap(calendar, calendar.getWidth() / 14f, dp(24)); // "‹": the month before
        }
        // The same day is tapped twice, so the chosen range starts and ends yesterday.
        tapDay(calendar, yesterday);
        tapDay(calendar, yesterday);
        return dialog;
    }

    /** Yesterday as the date dialog writes it. */
    private static String yesterday() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Formatted as yyyy-MM-dd in the default locale, to match the dialog's start date and the
        // range label.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(yesterday.getTime());
    }

    /** Taps the cell of this day in the month the calendar shows. */
    private static void tapDay(CalendarView calendar, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The cell index counts blank cells before the 1st, where DAY_OF_WEEK is 1 for Sunday. A
        // month starting on Wednesday (4) puts the 10th at 3 + 9 = 12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float cellWidth = calendar.getWidth() / 7f;
        // Taps the cell's centre. For cell 12, x is 5.5 cell widths, and y is dp(48) + dp(32) plus
        // 1.5 times dp(44).
        tap(calendar, cellWidth * (cell % 7 + 0.5f), dp(48) + dp(32) + dp(44) * (cell / 7 + 0.5f));
    }

    private static void tap(View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap delivered straight to the
        // view.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Logs in through the app's login screen (as StartAndLoginTest does); returns the stored token. */
    private String loginInApp(String phone) {
        RegisterLoginMainActivity login = logIn(phone);
        // The token is whatever the app's login stored in preferences; an empty default makes a
        // missing token fail the check.
        String token = prefs().getString("token", "");
        assertTrue(token.length() > 0);
        return token;
    }

    /** The default card of each token apiLogin handed out. */
    private final Map<String, Integer> bcIds = new HashMap<>();

    /** Another person, on another phone: logs in at the server and returns the token. */
    private String apiLogin(String phone) throws Exception {
        post("/v1/user/send-code", null, "phone", phone);
        // The code the server last sent to this phone is posted back, as the app's login does.
        JsonObject answer = post("/v1/user/verification-code", null, "phone", phone, "code", server.lastCode(phone));
        JsonObject list = answer.getAsJsonObject("data").getAsJsonObject("list");
        // The returned card id is stored under the new token, for tests that need another person's
        // card.
        bcIds.put(list.get("access_token").getAsString(), list.get("bc_id").getAsInt());
        return list.get("access_token").getAsString();
    }

    private JsonObject post(String path, String token, String... kv) throws Exception {
        JsonObject answer = postAs(path, token, kv);
        // A reply is a success when its error field, or otherwise its code field, is 0; the
        // failure message shows the path and the whole reply.
        int code = answer.has("error") ? answer.get("error").getAsInt() : answer.get("code").getAsInt();
        assertEquals(path + " " + answer, 0, code);
        return answer;
    }

    /** The y values of the chart's (only) line. */
    private static float[] chart(LineChart chart) throws Exception {
        // Reads the chart's data by reflection and returns the y values of its first data set in
        // entry order.
        Field f = LineChart.class.getDeclaredField("data");
        f.setAccessible(true);
        ILineDataSet set = ((LineData) f.get(chart)).getDataSets().get(0);
        float[] out = new float[set.getEntryCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = set.getEntryForIndex(i).getY();
        }
        return out;
    }

    @Test
    public void openingACardOnceCountsOneLook() throws Exception {
        String owner = apiLogin("13800002011");
        loginInApp("13800002012");
        BusinessCardDisplayActivity page = start(BusinessCardDisplayActivity.class,
                new Intent(context(), BusinessCardDisplayActivity.class).putExtra("m_bc_id", bcIds.get(owner) + ""));
        // The owner logs in at the server only, while 0012 opens the owner's card in the app and
        // taps its code entry.
        page.findViewById(R.id.ll_businessCardDisplay_code).performClick();
        next(page);

        // The owner then logs in through the app, so the board opens as the card's owner.
        loginInApp("13800002011");
        DataBoardActivity board = start(DataBoardActivity.class,
                new Intent(context(), DataBoardActivity.class).putExtra("bc_id", bcIds.get(owner) + ""));
        ListView list = board.findViewById(R.id.lv_dataBoard);
        // One opening of the card must count as a single look, both in the visitor row and in the
        // last chart point.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("查看了1次"));
        assertEquals(1f, chart(board.findViewById(R.id.line_chart))[6], 0f);
    }

    @Test
    public void theMemberTableShowsOnlyYesterdaysSharesForYesterday() throws Exception {
        String token = loginInApp("13800000171");
        post("/v1/article-platform-public/share-platform", token, "af_id", "1", "share_platform", "2",
                "share_type", "1", "share_code", "y1");
        // The statistics screen opens the table without extras; it starts on the last seven days.
        Activity table = start(DataStatisticsMemberContactCustomerActivity.class,
                new Intent(context(), DataStatisticsMemberContactCustomerActivity.class));
        ListView rows = table.findViewById(R.id.lv_dataStatistics_memberContactCustomer);
        int shares = R.id.tv_dataStatistics_memberContactCustomer_initiatedApplications;
        // The share made today counts in the starting seven-day range, so the only row shows 1.
        assertEquals("1", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(shares)).getText().toString());
        table.findViewById(R.id.ll_dataStatistics_nearlySevenDays).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_nearlySevenDays_yesterday).performClick();
        settle();
        // Choosing yesterday labels the range as yesterday and drops today's share from the count.
        assertEquals("昨天", text(table, R.id.tv_dataStatisticsCustomer_nearlySevenDays_text));
        assertEquals("0", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(shares)).getText().toString());

        // The same day as a custom range.
        table.findViewById(R.id.ll_dataStatistics_nearlySevenDays).performClick();
        // The custom range set to yesterday alone must give the same zero count as the preset
        // yesterday choice.
        pickYesterdayAsACustomRange().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String day = yesterday();
        assertEquals(day + "~" + day, text(table, R.id.tv_dataStatisticsCustomer_nearlySevenDays_text));
        assertEquals("0", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(shares)).getText().toString());
    }
}
