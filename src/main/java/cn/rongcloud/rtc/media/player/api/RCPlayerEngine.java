/*
 * Posts every IPlayer call to one worker thread, where a single RCPlayer does the work, so the
 * calls return at once and run in the order they were made. After each successful prepare, restore
 * or switch, a quality task starts on a second thread and runs every delayMillis. It counts
 * consecutive readings below 4, and on the tenth it sends message 5057 to the RTC engine and
 * stops. quitLooper ends both threads once the tasks posted before it have run.
 */
package cn.rongcloud.rtc.media.player.api;

import android.os.Handler;
import android.os.HandlerThread;

import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.engine.RTCEngineImpl;
import cn.rongcloud.rtc.plugin.player.IPlayer;
import cn.rongcloud.rtc.plugin.player.IPlayerPrepareListener;
import cn.rongcloud.rtc.utils.ReportUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs every IPlayer call on the thread "RCPlayerThread_Work". A second thread polls network speed
 * after each successful prepare, switch or restore; RCPlayer synchronizes that poll with the work
 * thread's release and replacement of its media player.
 */
public class RCPlayerEngine implements IPlayer {
    private static final String TAG = RCPlayerEngine.class.getSimpleName();
    /**
     * Assigned only by the constructor's first post to the worker thread. Posts run in order, so
     * every later task already sees it.
     */
    private RCPlayer mPlayer;
    private Handler mHandler;
    private Handler mHandler_Q;
    public static String getVersion(){
        return "5.2.3";
    }
    /**
     * Length of the current run of slow readings. It resets on a reading of 4 or more, and after
     * message 5057 is sent.
     */
    private AtomicInteger mCount = null;
    /**
     * Delay in milliseconds before the first poll and between polls.
     */
    private int delayMillis = 1000;
    public RCPlayerEngine() {
        HandlerThread handlerThread = new HandlerThread("RCPlayerThread_Work");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // The player is created on the worker thread so that all of its methods run there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPlayer = new RCPlayer();
            }
        });

        // countQuality
        mCount = new AtomicInteger(0);
        HandlerThread HandlerThread_Quality = new HandlerThread("RCPlayerThread_Quality");
        HandlerThread_Quality.start();
        mHandler_Q = new Handler(HandlerThread_Quality.getLooper());
    }

    @Override
    public void prepare(final String path, final RCRTCBaseView videoView, final int videoFps, final int startOnPrepared, final IPlayerPrepareListener prepareListener) {
        // On this failure path onError runs on the caller's thread, not the worker thread.
        if (mHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.prepare. handler is empty");
            if (prepareListener != null) {
                prepareListener.onError();
            }
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    mPlayer.prepare(path, videoView, videoFps, startOnPrepared, new IPlayerPrepareListener() {
                        @Override
                        public void onCompletion() {
                            if (mHandler_Q != null) {
                                // The pending poll is removed before a new one is posted, so
                                // repeated prepares never leave two polls running. The first poll
                                // comes about a second after prepareAsync returns.
                                mHandler_Q.removeCallbacks(runnable_Quality);
                                mHandler_Q.postDelayed(runnable_Quality, delayMillis);
                            }
                            if (prepareListener != null) {
                                prepareListener.onCompletion();
                            }
                        }

                        @Override
                        public void onError() {
                            if (prepareListener != null) {
                                prepareListener.onError();
                            }
                        }
                    });
                } else {
                    ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.prepare. player is empty");
                    if (prepareListener != null) {
                        prepareListener.onError();
                    }
                }
            }
        });
    }

    @Override
    public void switchPlaybackAddress(final String address, final int videoFps, final IPlayerPrepareListener prepareListener) {
        if (mHandler == null) {
            if (prepareListener != null) {
                prepareListener.onError();
            }
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.switchPlaybackAddress. handler is empty");
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    // Polling stops before the old player is torn down. onCompletion posts again
                    // without removing anything, relying on this earlier removal.
                    if (mHandler_Q != null) {
                        mHandler_Q.removeCallbacks(runnable_Quality);
                    }
                    mPlayer.switchPlaybackAddress(address, videoFps, new IPlayerPrepareListener() {
                        @Override
                        public void onCompletion() {
                            if (prepareListener != null) {
                                prepareListener.onCompletion();
                            }
                            if (mHandler_Q != null) {
                                mHandler_Q.postDelayed(runnable_Quality, delayMillis);
                            }
                        }

                        @Override
                        public void onError() {
                            if (prepareListener != null) {
                                prepareListener.onError();
                            }
                        }
                    });
                } else {
                    ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.switchPlaybackAddress. player is empty");
                    if (prepareListener != null) {
                        prepareListener.onError();
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        if (mHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.release. handler is empty");
            return;
        }
        // Queued like the other calls, so a release made right after a prepare runs only after
        // that prepare's setup finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    mPlayer.release();
                } else {
                    ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.release. player is empty");
                }
            }
        });
    }

    @Override
    public void start() {
        if (mHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.start. handler is empty");
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    mPlayer.start();
                } else {
                    ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.start. player is empty");
                }
            }
        });
    }

    @Override
    public void restore(final String newPath, final IPlayerPrepareListener prepareListener) {
        if (mHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.restore. handler is empty");
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    mPlayer.restore(newPath, new IPlayerPrepareListener() {
                        @Override
                        public void onCompletion() {
                            if (prepareListener != null) {
                                prepareListener.onCompletion();
                            }
                            if (mHandler_Q != null) {
                                // Same restart as prepare: remove, then post, so restores never
                                // stack polls.
                                mHandler_Q.removeCallbacks(runnable_Quality);
                                mHandler_Q.postDelayed(runnable_Quality, delayMillis);
                            }
                        }

                        @Override
                        public void onError() {
                            if (prepareListener != null) {
                                prepareListener.onError();
                            }
                        }
                    });
                } else {
                    ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.restore. player is empty");
                }
            }
        });
    }

    @Override
    public void pause() {
        if (mHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.pause. handler is empty");
            return;
        }
        // Queued behind earlier calls, so a pause made just after a prepare tears down the player
        // that was just prepared.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    mPlayer.pause();
                } else {
                    ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.pause. player is empty");
                }
            }
        });
    }

    @Override
    public void quitLooper() {
        if (mHandler == null) {
            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc", "RCPlayerEngine.release. handler is empty");
            return;
        }
        // The quit is posted, so earlier calls finish first. Looper.quit drops any messages still
        // queued, including pending polls, and nothing posted afterwards runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.getLooper().quit();
                mHandler_Q.getLooper().quit();
            }
        });
    }

    /**
     * A reading of -1 ends polling. Example: readings 2, 3, 5, 1 give counts 1, 2, 0, 1 and keep
     * polling. Ten readings below 4 in a row send message 5057, reset the count and end polling
     * until the next prepare, switch or restore.
     */
    private Runnable runnable_Quality = new Runnable() {
        @Override
        public void run() {
            RCPlayer rcPlayer = mPlayer;
            if (rcPlayer != null){
                float speed = PlayerModuleUtils.formatedSpeed(rcPlayer.getTcpSpeed());
                if (speed != -1) {
                    if (speed < 4) {
                        if (null != mCount) {
                            mCount.incrementAndGet();
                            ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "tcpSpeed|count", speed, mCount.get());
                        }
                    } else {
                        if (null != mCount) {
                            mCount.set(0);
                        }
                    }
                    if (null != mCount  && mCount.get() == 10) {
                        RTCEngineImpl.getInstance().sendMessage(5057);// 异步上报
                        if (null != mCount) {
                            mCount.set(0);
                        }
                    } else {
                        if (null != mHandler_Q) {
                            mHandler_Q.postDelayed(this, delayMillis);
                        }
                    }
                }}
        }
    };

}
