/*
 * Plays one media stream at a time and hands its decoded video to a view. prepare_internal builds
 * a fresh RCMediaPlayer with fixed options, gives it a Surface backed by a texture helper,
 * installs a PlayerEventListener and calls prepareAsync. The helper then calls onSink once per
 * drawn frame, and onSink wraps the texture as a VideoFrame for the view. release_internal and
 * switchPlaybackAddress_internal detach the listeners and tear down the native player and the
 * rendering objects. pause keeps mPath, mFPS and mVideoView, so a later restore can rebuild the
 * same stream.
 */
package cn.rongcloud.rtc.media.player.api;

import android.text.TextUtils;
import android.view.Surface;

import cn.rongcloud.rtc.api.stream.RCRTCSurfaceTextureHelper;
import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.TextureBufferImpl;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.engine.RTCEngineImpl;
import cn.rongcloud.rtc.media.player.IMediaPlayer;
import cn.rongcloud.rtc.media.player.RCMediaPlayer;
import cn.rongcloud.rtc.plugin.player.IPlayer;
import cn.rongcloud.rtc.plugin.player.IPlayerPrepareListener;
import cn.rongcloud.rtc.utils.FinLog;
import cn.rongcloud.rtc.utils.ReportUtil;

/**
 * Owns at most one RCMediaPlayer at a time and sends its decoded frames to an RCRTCBaseView
 * through a SurfaceTexture helper. RCPlayerEngine makes every call from its single work thread,
 * except getTcpSpeed, which its quality thread polls; so getTcpSpeed and the paths that release
 * or replace mMediaPlayer are synchronized on this player.
 */
public class RCPlayer implements IPlayer {

    private static final String TAG = RCPlayer.class.getSimpleName();
    private RCMediaPlayer mMediaPlayer;
    private PlayerEventListener mPlayerEventListener;
    /**
     * The path restore falls back to. It is set before setDataSource, and release resets it to "".
     */
    private String mPath = "";
    /**
     * The frame rate of the last prepare or switch, which restore reuses.
     */
    private int mFPS = 0;
    /**
     * Kept after teardown: releaseVideoView calls release on the view but leaves this field set,
     * so restore renders to the same view.
     */
    private RCRTCBaseView mVideoView;
    /**
     * Null when there is no view, when creation failed, or after teardown. The size listener and
     * onSink copy it to a local before use because teardown can null it.
     */
    private RCRTCSurfaceTextureHelper textureHelper;
    private Surface mSurface;

    protected RCPlayer(){
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayer init");
    }

    @Override
    public void prepare(String path, RCRTCBaseView videoView, int videoFps, int startOnPrepared, IPlayerPrepareListener prepareListener) {
        // The measured time covers only the setup up to prepareAsync, not the asynchronous
        // preparation itself.
        long timeStart = System.currentTimeMillis();
        prepare_internal(path, videoView, videoFps, startOnPrepared, prepareListener);
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "path|videoFps|logLevel|prepareTime", path, videoFps, PlayerModuleUtils.getPlayerLogLevel().getCode(), (System.currentTimeMillis()-timeStart));
    }

    @Override
    public void release() {
        long timeStart = System.currentTimeMillis();
        release_internal();
        // Unlike pause, release also forgets the path and frame rate that restore would otherwise
        // reuse.
        mPath = "";
        mFPS = 0;
        textureHelper = null;
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|releaseTime", "release", (System.currentTimeMillis()-timeStart));
    }

    @Override
    public void start() {
        // The listener exists only after a successful prepare. Without one, no state is set, and
        // _start does nothing because the player is null too.
        if (mPlayerEventListener != null) {
            mPlayerEventListener.setStartState(1);
        }
        _start();
    }

    /**
     * Nothing to stop here; RCPlayerEngine quits its own loopers.
     */
    @Override
    public void quitLooper() {

    }

    @Override
    public void restore(String newPath, IPlayerPrepareListener prepareListener) {
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|path|fps|newPath", "restore", mPath, mFPS, newPath);
        String tmpPath = mPath;
        // A non-empty newPath wins, otherwise the saved path is used. Example: mPath "a" with
        // newPath "b" gives "b", and with newPath "" or null it gives "a". Restore always starts
        // on prepare and keeps the saved view and fps.
        if (!TextUtils.isEmpty(newPath) && (TextUtils.isEmpty(mPath) || !TextUtils.equals(mPath, newPath))) {
            tmpPath = newPath;
        }
        prepare_internal(tmpPath, mVideoView, mFPS, 1, prepareListener);
    }

    @Override
    public void pause() {
        // Pause tears down the whole native player instead of pausing it, and reports how long
        // that took. Playback resumes only through restore, which prepares from scratch.
        if (null != mMediaPlayer) {
            try {
                long timeStart = System.currentTimeMillis();
                release_internal();
                ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|pauseTime", "pause", (System.currentTimeMillis()-timeStart));
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "player pause error : " + e.getMessage());
            }
        }
    }

    private void _start() {
        if (null != mMediaPlayer) {
            // Failures are logged and reported but not rethrown, so the caller's thread keeps
            // running.
            try {
                mMediaPlayer.start();
                ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc", "_start");
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "player _start error : " + e.getMessage());
            }
        }
    }

    @Override
    public void switchPlaybackAddress(String address, int videoFps, IPlayerPrepareListener prepareListener) {
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc", "switchPlaybackAddress. mMediaPlayer : " + (mMediaPlayer != null));
        // After this internal release mMediaPlayer is null, so prepare_internal skips its own
        // teardown branch and builds the new player with the new fps.
        switchPlaybackAddress_internal(address, videoFps);
        prepare_internal(address, mVideoView, videoFps, 1, prepareListener);
    }

    /**
     * Same teardown as release_internal, except that the player log level is left as it is.
     */
    private synchronized void switchPlaybackAddress_internal(String address, int videoFps) {
        releaseVideoView();
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.setOnErrorListener(null);
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.setOnInfoListener(null);
                mMediaPlayer.setOnVideoSizeChangedListener(null);
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                RCMediaPlayer.native_profileEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer = null;
        PlayerModuleUtils.init(mMediaPlayer);
        mPlayerEventListener = null;
    }

    private synchronized void prepare_internal(String path, RCRTCBaseView videoView, int videoFps, int startOnPrepared, final IPlayerPrepareListener prepareListener) {
        try {
            // Reached when prepare is called again without a release in between. The old player is
            // stopped and released before the new one replaces it.
            if (mMediaPlayer != null) {
                releaseVideoView();
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // Libraries load before the profile begins. The release paths call native_profileEnd
            // to close it.
            RCMediaPlayer.loadLibrariesOnce(null);
            RCMediaPlayer.native_profileBegin("lib_RongRTC_player.so");

            mFPS = videoFps;
            mMediaPlayer = new RCMediaPlayer();
            PlayerModuleUtils.init(mMediaPlayer);
            RCMediaPlayer.native_setLogLevel(PlayerModuleUtils.getPlayerLogLevel().getCode());
            // startOnPrepared comes from the caller; restore and switch always pass 1. These
            // values go straight to the native player.
            mMediaPlayer.setOption(4, "start-on-prepared", startOnPrepared);
            mMediaPlayer.setOption(4, "mediacodec", 0);
            mMediaPlayer.setOption(1, "max-fps", videoFps);
            mMediaPlayer.setOption(1, "http-detect-range-support", 0);
            mMediaPlayer.setOption(2, "skip_loop_filter", 48);
            mMediaPlayer.setOption(4, "framedrop", 5);
            // Looping makes playback restart from the beginning when the source ends.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOption(1, "max-buffer-size", 1024 * 1024);
            mMediaPlayer.setOption(4, "packet-buffering", 0);//调整长链接拉流数据不触发缓冲

            mMediaPlayer.setOption(4, "min-frames", 50000);
            // 设置渲染显示
            mVideoView = videoView;
            if (null != mVideoView) {
                onSetSurface();
            }

            // The path is stored before setDataSource, so restore can retry it even if
            // setDataSource throws.
            mPath = path;
            mMediaPlayer.setDataSource(mPath);
            // Adds one step to the base listener: it resizes the texture to the video's reported
            // width and height whenever they change.
            mPlayerEventListener = new PlayerEventListener(this) {
                @Override
                public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                    super.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
                    RCRTCSurfaceTextureHelper helper = textureHelper;
                    if (null != helper) {
                        helper.setTextureSize(mp.getVideoWidth(), mp.getVideoHeight());
                    }
                }
            };
            mMediaPlayer.setOnErrorListener(mPlayerEventListener);
            mMediaPlayer.setOnPreparedListener(mPlayerEventListener);
            mMediaPlayer.setOnInfoListener(mPlayerEventListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mPlayerEventListener);
            // prepareListener.onCompletion fires as soon as prepareAsync returns, not when the
            // player reports it is prepared. onError fires only if an exception is thrown during
            // this setup.
            mMediaPlayer.prepareAsync();
            ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|time", "prepareAsync()", System.currentTimeMillis());
            if (prepareListener!=null){
                prepareListener.onCompletion();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "player module init error : " + e);
            if (prepareListener!=null){
                prepareListener.onError();
            }
        }
    }

    private void onSetSurface() {

        // The helper runs on its own named thread and uses the RTC engine's EGL context. If
        // creation fails, the player gets no surface.
        textureHelper = RCRTCSurfaceTextureHelper.create("RCPlayer_TextureHelperThread", RTCEngineImpl.getInstance().getEglBaseContext());
        if (null == textureHelper) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "create RCRTCSurfaceTextureHelper failed");
            return;
        }
        textureHelper.startListening(new RCRTCSurfaceTextureHelper.Sink() {
            @Override
            public void onTexture(int width, int height, int textureId, float[] mtx, int rotation, long timestamp) {
                onSink(width, height, textureId, mtx, rotation, timestamp);
            }
        });
        // The player draws into this Surface over the helper's SurfaceTexture. It is kept in
        // mSurface so releaseVideoView can release it.
        Surface surface = new Surface(textureHelper.getSurfaceTexture());
        mSurface = surface;
        mMediaPlayer.setSurface(surface);
    }

    /**
     * Both fields are copied once so the whole frame uses the same pair. The texture becomes an
     * OES buffer whose matrix is converted to an Android Matrix, with the helper's handler and YUV
     * converter and no release callback; rotation and timestamp pass through unchanged.
     */
    private void onSink(int width, int height, int textureId, float[] mtx, int rotation, long timestamp) {
        RCRTCBaseView videoView = mVideoView;
        RCRTCSurfaceTextureHelper helper = textureHelper;
        if (videoView == null) {
            FinLog.e(TAG, "RCRTCBaseView is null");
            return;
        }
        TextureBufferImpl buffer = new TextureBufferImpl(
                width,
                height,
                VideoFrame.TextureBuffer.Type.OES,
                textureId,
                RendererCommon.convertMatrixToAndroidGraphicsMatrix(mtx),
                helper.getHandler(),
                helper.getYuvConverter(),
                null);
        videoView.onFrame(new VideoFrame(buffer, rotation, timestamp));
    }


    /**
     * Listeners are detached first so stop, reset and release cannot call back into the event
     * listener. Exceptions are swallowed so the fields below are always cleared. The log level
     * falls back to LOG_ERROR, which the next prepare passes to native_setLogLevel.
     */
    private synchronized void release_internal() {
        releaseVideoView();
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.setOnErrorListener(null);
                mMediaPlayer.setOnPreparedListener(null);
                mMediaPlayer.setOnInfoListener(null);
                mMediaPlayer.setOnVideoSizeChangedListener(null);

                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                RCMediaPlayer.native_profileEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlayerModuleUtils.setPlayerLogLevel(PlayerModuleUtils.PlayerLogLevel.LOG_ERROR);
        mMediaPlayer = null;
        PlayerModuleUtils.init(mMediaPlayer);
        mPlayerEventListener = null;
    }

    /**
     * The helper stops listening before it is disposed, so no onTexture arrives after disposal.
     * The view field stays set so restore can reuse it.
     */
    private void releaseVideoView() {
        if (textureHelper != null) {
            textureHelper.stopListening();
            textureHelper.dispose();
            textureHelper = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * 获取当前的网速，-1表示无有效值
     */
    public synchronized long getTcpSpeed() {
        // Synchronized so a poll from the engine's quality thread never reads a player that is
        // halfway through release.
        if (mMediaPlayer != null) {
           return mMediaPlayer.getTcpSpeed();
        }
        return -1;
    }

}
