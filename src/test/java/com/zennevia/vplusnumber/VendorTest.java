/*
 * Runs several third-party SDK components end to end under Robolectric: the RTC media player and
 * its PCM tap, SoundTouch voice levels and the Wwise effect pipeline, the whiteboard SDK against a
 * local WhiteboardServer, and the location kit against a local AmapServer. Player progress is read
 * back from ShadowLog entries under the ReportUtil tag, polled by waitFor. Callback results arrive
 * through the latch-backed Result and Outcome classes. Audio checks move between 16-bit
 * little-endian PCM bytes and short samples with pcm and samples, and measure pitch with a
 * Goertzel scan. Each server-backed test starts its server first and stops it in finally, so a
 * failed assertion does not leave it running.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.ServiceSettings;

import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.media.player.api.RCPlayerEngine;
import cn.rongcloud.rtc.media.player.custom.AudioTrackProxy;
import cn.rongcloud.rtc.plugin.player.IPlayerPrepareListener;
import cn.rongcloud.rtc.plugin.soundEffect.IPreSoundEffectOperation;
import cn.rongcloud.soundtouch.RTCMagicOperation;
import cn.rongcloud.whiteboard.sdk.IRCWBCallback;
import cn.rongcloud.whiteboard.sdk.RCWhiteBoard;
import cn.rongcloud.whiteboard.sdk.model.IRCWBEnum;
import cn.rongcloud.whiteboard.sdk.model.PermissionType;
import cn.rongcloud.whiteboard.sdk.model.Role;
import cn.rongcloud.whiteboard.sdk.model.RoomConfig;
import cn.rongcloud.whiteboard.sdk.widget.WBWebView;
import cn.rongcloud.wwise.EffectType;
import cn.rongcloud.wwise.IEffectFrame;
import cn.rongcloud.wwise.RCWwiseError;
import cn.rongcloud.wwise.RCWwiseException;
import cn.rongcloud.wwise.RCWwiseSdk;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.location.AMapLocationActivity;
import io.rong.location.api.LocationSDKManager;
import io.rong.location.api.MapViewType;
import io.rong.location.api.SearchLocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import vplus.server.AmapServer;
import vplus.server.WhiteboardServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The vendor SDK pieces, each run through its public entry points on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VendorTest extends AppTestBase {

    // ---- 1. RTC player ----

    @Test
    public void rtcPlayer() throws Exception {
        // The two sources get different sizes, and media seeds its random fill with the size, so
        // their contents differ and are the same on every run.
        File a = media("live-a", 96 * 1024);
        File b = media("live-b", 32 * 1024);
        RCPlayerEngine engine = new RCPlayerEngine();
        RCRTCBaseView view = new RCRTCBaseView(context());

        Result prepared = new Result();
        // The listener's completion only means prepare was accepted; the onPrepared state is then
        // awaited separately in the log.
        engine.prepare(a.getPath(), view, 15, 0, prepared);
        assertEquals("completion", prepared.await());
        waitFor(() -> reported("PLAYER_STATE desc|startState=onPrepared|0"));
        // The onInfo 3 report must be absent before start, which shows it comes from start and not
        // from prepare.
        assertFalse(reported("PLAYER_STATE desc|what|extra=onInfo|3|0"));
        engine.start();
        waitFor(() -> reported("PLAYER_STATE desc|what|extra=onInfo|3|0"));
        engine.pause();
        waitFor(() -> reported("PLAYER_STATE desc|pauseTime=pause|"));

        // Snapshot the reports before ShadowLog.clear discards them; played then collects each
        // phase's reports in order.
        List<String> played = reports();
        ShadowLog.clear();
        Result switched = new Result();
        // No start call follows the switch, so the onInfo report awaited next must come from the
        // switch itself.
        engine.switchPlaybackAddress(b.getPath(), 30, switched);
        assertEquals("completion", switched.await());
        // A switch starts on prepared.
        waitFor(() -> reported("PLAYER_STATE desc|what|extra=onInfo|3|0"));
        engine.release();
        waitFor(() -> reported("PLAYER_STATE desc|releaseTime=release|"));
        played.addAll(reports());

        // A source that cannot be read: prepareAsync was issued, then the player reports the error.
        ShadowLog.clear();
        Result missing = new Result();
        // A missing file in the same temp directory, with no view; prepare still completes, and
        // the failure arrives only as the onError -1004 report.
        engine.prepare(new File(a.getParent(), "gone").getPath(), null, 15, 1, missing);
        assertEquals("completion", missing.await());
        waitFor(() -> reported("PLAYER_STATE desc|what|extra=onError|-1004|0"));
        engine.release();
        // quitLooper comes after the last release; the engine is not used again in this test.
        engine.quitLooper();

        // AudioTrackProxy: listeners see each PCM write, also while playback is off.
        AudioTrackProxy track = new AudioTrackProxy(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 3200, AudioTrack.MODE_STREAM);
        List<String> heard = new ArrayList<>();
        // The listener is registered by key through a static call and removed by the same key
        // below. Each entry is the written slice as text, plus rate, channel count and format;
        // ENCODING_PCM_16BIT is 2 and mono gives 1 channel, hence "@16000/1/2".
        AudioTrackProxy.addListener("tap", (data, off, size, rate, channels, format) ->
                heard.add(new String(data, off, size) + "@" + rate + "/" + channels + "/" + format));
        byte[] pcm = "0123456789abcdef".getBytes();
        // Offset 4, size 8 hands the listener bytes 4 to 11, heard as "456789ab".
        track.write_with_pcm(pcm, 4, 8);
        AudioTrackProxy.setPlayerAble(false);
        // With playback turned off the write returns 0, yet the expected list still holds "0123",
        // so the listener sees the data anyway.
        assertEquals(0, track.write_with_pcm(pcm, 0, 4));
        AudioTrackProxy.setPlayerAble(true);
        AudioTrackProxy.removeListener("tap");
        // After removal this full 16-byte write is not heard, which keeps the list at exactly two
        // entries.
        track.write_with_pcm(pcm, 0, 16);
        assertEquals(Arrays.asList("456789ab@16000/1/2", "0123@16000/1/2"), heard);
        System.out.println("rtcPlayer: player reports " + played);
        System.out.println("rtcPlayer: PCM listener heard " + heard);
    }

    // ---- 2. Voice effects ----

    @Test
    public void voiceEffects() throws Exception {
        // SoundTouch through RTCMagicOperation: 4 s of a 440 Hz tone per level.
        double[][] expected = {
                // level, frequency factor, output share of the input
                {0, Math.pow(2, 1 / 12.0), 1}, {1, Math.pow(2, -2 / 12.0), 1}, {2, Math.pow(2, 6 / 12.0), 1},
                {3, Math.pow(2, 8 / 12.0), 0.5}, {4, Math.pow(2, -3 / 12.0) * 0.9, 1}};
        // Each row is level, expected frequency factor and expected output length as a share of
        // the input. For example, level 3 shifts 440 Hz by 2^(8/12), about 1.587, to roughly 698
        // Hz, with about 32000 of the 64000 input samples. Level 4 combines 2^(-3/12) and 0.9,
        // about 0.757, giving roughly 333 Hz.
        for (double[] e : expected) {
            RTCMagicOperation.MagicLevel level = RTCMagicOperation.MagicLevel.parseValue((int) e[0]);
            // 40 chunks of 100 ms at 16 kHz give 4 s, that is 64000 input samples.
            short[] out = magic(level, 440, 16000, 40);
            double hz = frequency(out, 16000);
            System.out.println("voiceEffects: " + level + " 440 Hz -> " + Math.round(hz) + " Hz, "
                    + out.length + " of 64000 samples");
            // The frequency tolerance is 2 % of the expected pitch. For level 0 that is about 466
            // Hz ± 9 Hz.
            assertEquals(level.name(), 440 * e[1], hz, 440 * e[1] * 0.02);
            // The length tolerance is a fixed 6 % of the input, 3840 samples, whatever the
            // expected share.
            assertEquals(level.name(), 64000 * e[2], out.length, 64000 * 0.06);
        }

        // Wwise through the native stand-in: 20 ms frames of 640 bytes at 16 kHz mono.
        RCWwiseSdk sdk = new RCWwiseSdk();
        sdk.init(context());
        // A thread-safe list, so appends from the frame listener and reads from the test need no
        // locking. The listener copies each slice because the SDK's buffer may be reused.
        List<byte[]> frames = new CopyOnWriteArrayList<>();
        IEffectFrame listener = (data, off, len, codec) -> frames.add(Arrays.copyOfRange(data, off, off + len));
        // 20 ms at 16 kHz mono is 320 samples of 2 bytes each, so every frame delivered is 640
        // bytes.
        sdk.startProcess(EffectType.ORIGINAL, 1, 16000, 20, listener);
        byte[] voice = pcm(tone(440, 16000, 1000));
        // voice is 1000 samples, 2000 bytes. The first 1000 bytes make one full frame and leave
        // 360 bytes held back.
        sdk.process(voice, 1000);
        assertEquals(1, frames.size());
        // 360 held plus 1000 new bytes is 1360, enough for two more frames (1280 bytes), leaving
        // 80. That makes three frames in total.
        sdk.process(Arrays.copyOfRange(voice, 1000, 2000), 1000);
        assertEquals(3, frames.size());
        assertArrayEquals(Arrays.copyOfRange(voice, 0, 640), frames.get(0));
        // Frame 2 equals bytes 1280 to 1920 of the input, so the held-back bytes are carried over
        // in order and ORIGINAL leaves samples unchanged.
        assertArrayEquals(Arrays.copyOfRange(voice, 1280, 1920), frames.get(2));
        sdk.stopProcess();

        // Echo: an impulse comes back 100 ms later at half level.
        frames.clear();
        sdk.startProcess(EffectType.ECHO, 1, 16000, 20, listener);
        // 2000 samples are 4000 bytes, which fill six frames (3840 bytes, 1920 samples), with 160
        // bytes left unflushed.
        short[] impulse = new short[2000];
        impulse[0] = 16000;
        sdk.process(pcm(impulse), 4000);
        short[] echoed = samples(join(frames));
        assertEquals(1920, echoed.length);
        assertEquals(16000, echoed[0]);
        // 100 ms at 16 kHz is 1600 samples, where the 16000 impulse comes back halved to 8000.
        assertEquals(8000, echoed[1600]);
        // At 50 ms (800 samples) the output is silent, so the echo is a single delayed copy, not a
        // smeared tail.
        assertEquals(0, echoed[800]);
        sdk.stopProcess();

        // The synchronous calls read the frames back from the queue.
        sdk.startProcessSync(EffectType.ROBOT, 1, 16000, 20);
        // In the synchronous mode one full frame of input comes back as one 640-byte frame. ROBOT
        // makes it differ from the input.
        byte[] frame = sdk.processSync(voice, 640);
        assertEquals(640, frame.length);
        assertFalse(Arrays.equals(Arrays.copyOfRange(voice, 0, 640), frame));
        byte[] target = new byte[640];
        // This overload fills the caller's buffer and returns the number of bytes written.
        assertEquals(640, sdk.processSync(Arrays.copyOfRange(voice, 640, 1280), 640, target));
        sdk.stopProcess();
        sdk.deInit();
        System.out.println("voiceEffects: wwise echo " + echoed[0] + " -> " + echoed[1600] + " after 100 ms");
    }

    @Test
    public void anUnknownMagicLevelIsTheNormalVoice() throws Exception {
        // parseValue maps out-of-range values, above and below, to NORMAL.
        assertEquals(RTCMagicOperation.MagicLevel.NORMAL, RTCMagicOperation.MagicLevel.parseValue(7));
        assertEquals(RTCMagicOperation.MagicLevel.NORMAL, RTCMagicOperation.MagicLevel.parseValue(-1));
        // 20 chunks, 2 s of tone. The unknown level must match NORMAL sample for sample.
        short[] unknown = magic(RTCMagicOperation.MagicLevel.parseValue(7), 440, 16000, 20);
        short[] normal = magic(RTCMagicOperation.MagicLevel.NORMAL, 440, 16000, 20);
        assertArrayEquals(normal, unknown);
    }

    @Test
    public void wwiseRefusesProcessBeforeInitAndAfterDeInit() throws Exception {
        RCWwiseSdk sdk = new RCWwiseSdk();
        // The SDK signals errors by throwing RCWwiseException; the test compares error codes, not
        // messages.
        try {
            sdk.process(new byte[640], 640);
            fail("process before init");
        } catch (RCWwiseException e) {
            assertEquals(RCWwiseError.unInit.getCode(), e.getCode());
        }
        sdk.init(context());
        // deInit returns the SDK to the uninitialised state, so a later start fails with the same
        // unInit code as before init.
        sdk.deInit();
        try {
            sdk.startProcess(EffectType.ORIGINAL, 1, 16000, 20, (d, o, l, c) -> { });
            fail("start after deInit");
        } catch (RCWwiseException e) {
            assertEquals(RCWwiseError.unInit.getCode(), e.getCode());
        }
    }

    // ---- 3. Whiteboard ----

    @Test
    public void whiteboard() throws Exception {
        WhiteboardServer wb = new WhiteboardServer().start();
        try {
            // The issued token carries text before an '@' and the server's navigation address
            // after it, as the next test shows by cutting and forging it.
            String token = wb.issueToken("vplus-app", "u1");
            WBWebView web = new WBWebView(context());
            RCWhiteBoard board = new RCWhiteBoard();
            board.init(context(), web);
            List<String> events = new CopyOnWriteArrayList<>();
            board.setPermissionChangeListener(type -> events.add("permission " + type));
            board.setRoomStatusListener(new IRCWBCallback.RoomStatusListener() {
                @Override
                public void onRoomQuit() {
                    events.add("quit");
                }

                @Override
                public void onRoomException(int code, String reason) {
                    events.add("exception " + code + " " + reason);
                }

                @Override
                public void onCaptureEnd(android.graphics.Bitmap bitmap) {
                    events.add("capture " + bitmap);
                }
            });
            board.setRecordStatusListener(new IRCWBCallback.RecordStatusListener() {
                @Override
                public void onRecordStart() {
                    events.add("record start");
                }

                @Override
                public void onRecordEnd(String url) {
                    events.add("record end " + url);
                }
            });

            Outcome joined = new Outcome();
            // Joins as presenter with a 30-minute booking; the callback reports "success" only
            // after the server has admitted the member checked next.
            board.joinRoom(RoomConfig.newBuilder("vplus-app", token, "room-1", Role.PRESENTER, "Ann", "u1").minutes(30).build(), joined);
            assertEquals("success", joined.await());
            assertEquals(Collections.singleton("u1"), wb.members("room-1"));
            // settle runs before the shadow's last loaded URL is read.
            settle();
            String url = shadowOf(web).getLastLoadedUrl();
            // The loaded page comes from the server's base URL, with the room id as key.
            assertTrue(url, url.startsWith(wb.baseUrl() + "/conf/conference/index.html?key=room-1&iwbLeaseUri="));

            // The page's calls through the JS bridge reach the listeners on the main thread.
            page(web, "RCNativeBridge.onStatusChange", "{\"data\":{\"status\":1}}");
            page(web, "RCNativeBridge.onRecordStart", "{\"data\":{}}");
            page(web, "RCNativeBridge.onRecordEnd", "{\"data\":{\"url\":\"" + wb.baseUrl() + "/rec/1.mp4\"}}");
            page(web, "RCNativeBridge.onRoomException", "{\"data\":{\"code\":7,\"msg\":\"kicked\"}}");
            page(web, "RCNativeBridge.onRoomQuited", "{\"data\":{}}");
            // settle runs before the listener order is checked, which must match the order of the
            // page calls.
            settle();
            assertEquals(Arrays.asList("permission " + PermissionType.WRITEABLE, "record start",
                    "record end " + wb.baseUrl() + "/rec/1.mp4", "exception 7 kicked", "quit"), events);

            Outcome quit = new Outcome();
            board.quitRoom("room-1", "u1", quit);
            assertEquals("success", quit.await());
            assertTrue(wb.members("room-1").isEmpty());
            // Quitting again: the server no longer has the user.
            Outcome again = new Outcome();
            board.quitRoom("room-1", "u1", again);
            // A second quit of a user the server no longer holds comes back as a request-parameter
            // error.
            assertEquals(IRCWBEnum.ErrorCode.RC_WB_REQUEST_PARAMETER_ERROR.name(), again.await());
            System.out.println("whiteboard: joined " + url + ", then " + events + ", quit");
        } finally {
            wb.stop();
        }
    }

    @Test
    public void aTokenWithoutNavigationCannotJoin() throws Exception {
        WhiteboardServer wb = new WhiteboardServer().start();
        try {
            String token = wb.issueToken("vplus-app", "u1");
            // Keeps only the part before the first '@', dropping the navigation address.
            String bare = token.substring(0, token.indexOf('@'));
            RCWhiteBoard board = new RCWhiteBoard();
            board.init(context(), new WBWebView(context()));
            Outcome joined = new Outcome();
            board.joinRoom(RoomConfig.newBuilder("vplus-app", bare, "room-1", Role.VIEWER, "Ann", "u1").build(), joined);
            // Only RongCloud's own navigation hosts are left, and they are out of reach.
            assertEquals(IRCWBEnum.ErrorCode.RC_WB_NAVI_HTTP_ERROR.name(), joined.await());
            assertTrue(wb.members("room-1").isEmpty());
            // A token the server did not issue, though it carries the navigation address: the server
            // refuses it, and the SDK reports the failure of the last navigation host it tried.
            Outcome forged = new Outcome();
            // Carries the local server's address but a token the server never issued.
            board.joinRoom(RoomConfig.newBuilder("vplus-app", "forged@" + wb.baseUrl(), "room-1", Role.VIEWER, "Ann", "u1").build(), forged);
            assertEquals(IRCWBEnum.ErrorCode.RC_WB_NAVI_HTTP_ERROR.name(), forged.await());
            assertTrue(wb.members("room-1").isEmpty());
        } finally {
            wb.stop();
        }
    }

    // ---- 4. Location kit ----

    /** Without Conscrypt, TLS trusts the AMap stand-in's certificate through the trust store setting it sets. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void locationKit() throws Exception {
        AmapServer amap = new AmapServer().start();
        try {
            // Privacy consent is set on ServiceSettings before searching.
            ServiceSettings.updatePrivacyShow(context(), true, true);
            ServiceSettings.updatePrivacyAgree(context(), true);
            LocationSDKManager kit = LocationSDKManager.getInstance();
            List<SearchLocationInfo> found = new ArrayList<>();
            CountDownLatch done = new CountDownLatch(1);
            kit.searchLocation(context(), "天河", "", 10, 1, data -> {
                found.addAll(data);
                done.countDown();
            });
            // Polls with settle instead of blocking on the latch, giving up after 20 rounds; a
            // miss then shows up as a size failure below.
            for (int i = 0; i < 20 && done.getCount() > 0; i++) {
                settle();
            }
            assertEquals(3, found.size());
            SearchLocationInfo first = found.get(0);
            assertEquals("天河城", first.getName());
            assertEquals("天河路208号", first.getAddress());
            assertEquals(23.132282, first.getLatitude(), 1e-6);
            assertEquals(113.322912, first.getLongitude(), 1e-6);
            String mapUrl = kit.getAdapter().getMapUrl(23.132282, 113.322912);
            // The map URL puts longitude before latitude.
            assertTrue(mapUrl, mapUrl.contains("location=113.322912,23.132282"));

            // The AMap 2D map of a sent location: centred on it, with its marker.
            AMapLocationActivity screen = Robolectric.buildActivity(AMapLocationActivity.class).setup().get();
            // The preview flow runs create, resume, draw marker, pause and destroy, in that order,
            // on one activity.
            kit.onActivityCreate(MapViewType.Preview, screen, null);
            kit.onActivityResume(MapViewType.Preview, screen);
            kit.drawMarker(LocationMessage.obtain(first.getLatitude(), first.getLongitude(), first.getPoi()));
            MapView map = (MapView) kit.getMapView();
            CameraPosition camera = map.getMap().getCameraPosition();
            assertEquals(23.132282, camera.target.latitude, 1e-5);
            assertEquals(113.322912, camera.target.longitude, 1e-5);
            // The preview opens at zoom 16; the locating flow below opens at 17.
            assertEquals(16, camera.zoom, 1e-3);
            kit.onActivityPause(MapViewType.Preview, screen);
            kit.onActivityDestroy(MapViewType.Preview, screen);

            // Locating needs the AMap location privacy consent: without it there is no location
            // client, and the kit reports the failure.
            AMapLocationClient.updatePrivacyAgree(context(), false);
            kit.onActivityCreate(MapViewType.Location, screen, null);
            kit.updateMyLocation();
            // get(0) needs this message to be the first entry under the LocationSDKManager tag in
            // this test. The expected text ends with a space.
            assertEquals("update my location failed ", ShadowLog.getLogsForTag("LocationSDKManager").get(0).msg);
            kit.onActivityDestroy(MapViewType.Location, screen);

            // With the consent and GPS fixes from the device (Robolectric's location manager), the map
            // moves to the fix (in AMap's coordinates, a few hundred metres off the GPS point) and the
            // screen shows the address of the place nearest its new centre.
            AMapLocationClient.updatePrivacyShow(context(), true, true);
            AMapLocationClient.updatePrivacyAgree(context(), true);
            // Locating needs the fine-location permission, location enabled and the GPS provider
            // enabled, all set on the shadows before onActivityCreate.
            shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager gps = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(gps).setLocationEnabled(true);
            shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            kit.onActivityCreate(MapViewType.Location, screen, null);
            kit.updateMyLocation();
            // Posts a new fix up to 30 times, each with current timestamps, sleeping and settling
            // in between, and stops once the title shows the expected place.
            for (int i = 0; i < 30 && !"天河路208号".equals(String.valueOf(screen.getTitle())); i++) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(23.13);
                fix.setLongitude(113.32);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(gps).simulateLocation(fix);
                SystemClock.sleep(1000);
                settle();
            }
            assertEquals("天河路208号", String.valueOf(screen.getTitle()));
            CameraPosition located = ((MapView) kit.getMapView()).getMap().getCameraPosition();
            assertEquals(17, located.zoom, 1e-3);
            // A tolerance of 0.01 degrees, roughly a kilometre, covers the offset between the GPS
            // point and the map's coordinates.
            assertEquals(23.13, located.target.latitude, 0.01);
            assertEquals(113.32, located.target.longitude, 0.01);
            kit.onActivityDestroy(MapViewType.Location, screen);
            System.out.println("locationKit: 天河 -> " + found.size() + " places, first " + first.getName()
                    + " at " + first.getLatitude() + "," + first.getLongitude() + "; map centred on "
                    + camera.target + " at zoom " + camera.zoom + "; GPS 23.13,113.32 located at " + located.target
                    + ", showing " + screen.getTitle());
        } finally {
            amap.stop();
        }
    }

    /** Android destroys a finished screen only after the next one is created. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void aPlaceScreenOpenedBeforeTheLastOneIsDestroyedKeepsItsMapAndPick() throws Exception {
        AmapServer amap = new AmapServer().start();
        try {
            ServiceSettings.updatePrivacyShow(context(), true, true);
            ServiceSettings.updatePrivacyAgree(context(), true);
            LocationSDKManager kit = LocationSDKManager.getInstance();
            AMapLocationActivity last = Robolectric.buildActivity(AMapLocationActivity.class).setup().get();
            AMapLocationActivity screen = Robolectric.buildActivity(AMapLocationActivity.class).setup().get();
            // Both screens are created before the first is destroyed, so destroying last comes
            // after screen's create.
            kit.onActivityCreate(MapViewType.Location, last, null);
            kit.onActivityCreate(MapViewType.Location, screen, null);
            kit.onActivityDestroy(MapViewType.Location, last);
            // Destroying the earlier screen must leave the kit holding the newer screen's map
            // view.
            assertTrue(kit.getMapView() instanceof MapView);
            kit.refreshSelectedLocation(23.132282, 113.322912, "天河城");
            // The pick is shown on the screen that is still alive, not on the destroyed one.
            assertEquals("天河城", String.valueOf(screen.getTitle()));
            kit.onActivityDestroy(MapViewType.Location, screen);
        } finally {
            amap.stop();
        }
    }

    // ---- helpers ----

    private static File media(String name, int size) throws Exception {
        // deleteOnExit removes the temp file when the JVM ends.
        File f = File.createTempFile(name, ".flv");
        f.deleteOnExit();
        byte[] data = new byte[size];
        // Seeding with the size makes the bytes repeatable for any given size.
        new java.util.Random(size).nextBytes(data);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    /**
     * True if any ReportUtil log message starts with the prefix; earlier entries count until
     * ShadowLog.clear is called.
     */
    private static boolean reported(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportUtil")) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The player's own reports (not the timing ones), in order. */
    private static List<String> reports() {
        List<String> r = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportUtil")) {
            if (item.msg.startsWith("PLAYER_STATE desc")) {
                // Drops the "PLAYER_STATE " part, so entries start with "desc|".
                r.add(item.msg.substring("PLAYER_STATE ".length()));
            }
        }
        return r;
    }

    /**
     * Polls every 25 ms, up to 200 times (about 5 s), then asserts once more so that a timeout
     * fails instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What a player prepare listener was told. */
    private static final class Result implements IPlayerPrepareListener {
        private final CountDownLatch latch = new CountDownLatch(1);
        /**
         * volatile, so the test thread sees the value written by whichever thread calls the
         * listener.
         */
        private volatile String what;

        @Override
        public void onCompletion() {
            what = "completion";
            latch.countDown();
        }

        @Override
        public void onError() {
            what = "error";
            latch.countDown();
        }

        String await() throws InterruptedException {
            // Fails if no callback arrives within 10 s. Only the first callback releases the
            // latch, but a later one could still overwrite what.
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            return what;
        }
    }

    /** What a whiteboard result callback was told: "success" or the error's name. */
    private static final class Outcome implements IRCWBCallback.ResultCallback {
        private final CountDownLatch latch = new CountDownLatch(1);
        /**
         * The error's enum name, or "success", compared as a plain string.
         */
        private volatile String what;

        @Override
        public void onSuccess() {
            what = "success";
            latch.countDown();
        }

        @Override
        public void onError(IRCWBEnum.ErrorCode errorCode) {
            what = errorCode.name();
            latch.countDown();
        }

        String await() throws InterruptedException {
            // Allows 20 s, more than the player's 10, since joins and quits go over HTTP.
            assertTrue(latch.await(20, TimeUnit.SECONDS));
            return what;
        }
    }

    /** A call the whiteboard page makes through the JS bridge. */
    private static void page(WBWebView web, String method, String args) throws Exception {
        // Looks up the object registered under "_dsbridge" and calls its call(String, String) by
        // reflection. setAccessible lets the call go through even if the bridge's class is not
        // public.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        assertEquals("{\"code\":0}", call.invoke(bridge, method, args));
    }

    /** The output of RTCMagicOperation for chunks of 100 ms of a tone, 16-bit mono. */
    private static short[] magic(RTCMagicOperation.MagicLevel level, double hz, int rate, int chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies from a duplicate so the SDK's buffer position stays untouched, then appends the
        // bytes to out.
        IPreSoundEffectOperation sink = (data, size) -> {
            byte[] b = new byte[size];
            data.duplicate().get(b, 0, size);
            out.write(b, 0, size);
        };
        RTCMagicOperation op = new RTCMagicOperation(sink);
        op.initParams(rate, 1, 2);
        op.setMagicLevel(level);
        // rate / 10 is 1600 samples per 100 ms chunk at 16 kHz, so 40 chunks need 64000 samples.
        short[] all = tone(hz, rate, rate / 10 * chunks);
        for (int i = 0; i < chunks; i++) {
            // Chunk i covers samples i*1600 to (i+1)*1600, fed in order.
            op.operate(pcm(Arrays.copyOfRange(all, i * rate / 10, (i + 1) * rate / 10)));
        }
        op.release();
        // The output is collected only after release.
        return samples(out.toByteArray());
    }

    private static short[] tone(double hz, int rate, int n) {
        short[] s = new short[n];
        for (int i = 0; i < n; i++) {
            // An amplitude of 12000 stays inside the 16-bit range with room to spare.
            s[i] = (short) Math.round(12000 * Math.sin(2 * Math.PI * hz * i / rate));
        }
        return s;
    }

    /** The strongest frequency from 100 to 1500 Hz (by 1 Hz, Goertzel), leaving out the first 0.2 s. */
    private static double frequency(short[] s, int rate) {
        // rate / 5 skips 3200 samples, the first 0.2 s, so the SDK's start-up output does not skew
        // the result.
        int from = rate / 5;
        double best = 0;
        int bestHz = 0;
        for (int hz = 100; hz <= 1500; hz++) {
            // The Goertzel coefficient for one 1 Hz bin. The recurrence below keeps only the last
            // two states.
            double w = 2 * Math.PI * hz / rate;
            double c = 2 * Math.cos(w);
            double s1 = 0;
            double s2 = 0;
            for (int i = from; i < s.length; i++) {
                double s0 = s[i] + c * s1 - s2;
                s2 = s1;
                s1 = s0;
            }
            // The squared magnitude of the bin. A strictly greater test keeps the lowest frequency
            // on ties.
            double power = s1 * s1 + s2 * s2 - c * s1 * s2;
            if (power > best) {
                best = power;
                bestHz = hz;
            }
        }
        // Returns 0 if every bin has zero power, for example on silence.
        return bestHz;
    }

    private static byte[] pcm(short[] s) {
        // Little-endian, matching the byte order samples reads back.
        ByteBuffer b = ByteBuffer.allocate(s.length * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (short v : s) {
            b.putShort(v);
        }
        return b.array();
    }

    private static short[] samples(byte[] b) {
        // An odd trailing byte is dropped by the integer division.
        short[] s = new short[b.length / 2];
        ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
        return s;
    }

    private static byte[] join(List<byte[]> parts) {
        // Joins the frames in list order into one byte stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
