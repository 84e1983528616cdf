/*
 * Wraps the wwise native library around one native handle, for playing effects and for processing
 * audio frames. init creates and initializes the handle, and every other call except deInit throws
 * unInit until then. startProcess registers the fixed mCallback with native code, which forwards
 * each processed frame to the current listener. The sync variants use DefaultEffectFrame as that
 * listener and read frames back from its queue after each native process call. stopProcess ends
 * processing and drops the listener; deInit, also run from finalize, releases the handle.
 */
package cn.rongcloud.wwise;

import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;

public class RCWwiseSdk {
    /**
     * Native code is given only this callback; reading mListener into a local keeps a concurrent
     * stopProcess from nulling it between the check and the call.
     */
    private final IEffectFrame mCallback = new IEffectFrame() {

        @Override
        public void onFrame(byte[] data, int offset, int length, int codec) {
            IEffectFrame listener = mListener;
            if (listener != null) {
                listener.onFrame(data, offset, length, codec);
            }
        }
    };
    private static final String TAG = "RCWwiseSdk";
    private static final int INVALID = -1;
    /**
     * -1 marks that there is no handle; volatile makes a handle set or cleared on one thread
     * visible to others.
     */
    private volatile long mHandle = INVALID;
    private IEffectFrame mListener;



    /**
     * Buffers delivered frames in a FixArrayDequeue created with capacity 4, locking the queue for
     * enqueue and reads.
     */
    private static class DefaultEffectFrame implements IEffectFrame {

        private static final int QUEUE_CAPACITY = 4;

        final FixArrayDequeue queue = new FixArrayDequeue(QUEUE_CAPACITY);

        int channel, sampleRate;

        void set(int channel, int sampleRate) {
            this.channel = channel;
            this.sampleRate = sampleRate;
            queue.clear();
        }

        @Override
        public void onFrame(byte[] buffer, int offset, int length, int codec) {
            synchronized (queue) {
                queue.enqueue(buffer);
            }
        }


        public byte[] getResult() {
            synchronized (queue) {
                return queue.dequeue();
            }
        }

        public int read(byte[] result, int offset, int length) {
            synchronized (queue) {
                return queue.read(result, offset, length);
            }
        }

        public int read(ByteBuffer result, int offset, int length) {
            synchronized (queue) {
                return queue.read(result, offset, length);
            }
        }

        void reset() {
            queue.clear();
        }
    }

    private final DefaultEffectFrame mDefaultListener = new DefaultEffectFrame();

    private void checkResult(int ret) throws RCWwiseException {
        if (ret != RCWwiseError.success.getCode()) {
            throw new RCWwiseException(ret);
        }
    }

    /**
     * A failed createHandle is caught here and leaves mHandle at INVALID, so the caller gets
     * unInit instead of the native code; a failed native init throws its own code, with the handle
     * already stored.
     */
    public void init(Context context) throws RCWwiseException {
        long[] t = new long[1];
        int ret = Library.createHandle(t);

        try {
            checkResult(ret);
            mHandle = t[0];
        } catch (RCWwiseException e) {
            e.printStackTrace();
        }
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        ret = Library.init(mHandle, context);
        checkResult(ret);
    }

    public void playSoundEffect(EffectType type) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        // The enum's ordinal is the native effect id, so reordering the EffectType constants
        // changes which effect plays.
        int ret = Library.playSoundEffect(mHandle, type.ordinal());
        checkResult(ret);
    }

    public void playMixEffect(MixEffectType type) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        int ret = Library.playMixEffect(mHandle, type.getValue());
        checkResult(ret);
    }

    public void startProcess(EffectType type, int ch, int sampleRate, int frameTime, IEffectFrame listener) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        int[] r = new int[1];
        // The listener is stored only after native start succeeds; on failure the previous one
        // stays.
        int ret = Library.startProcess(mHandle, type.ordinal(), ch, sampleRate, frameTime, mCallback, r);
        checkResult(ret);
        mListener = listener;
    }

    public void startProcessSync(EffectType type, int ch, int sampleRate, int frameTime) throws RCWwiseException {
        startProcess(type, ch, sampleRate, frameTime, mDefaultListener);
    }

    public void process(byte[] data, int length) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        Library.process(mHandle, data, 0, length);
    }

    public byte[] processSync(byte[] data, int length) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        Library.process(mHandle, data, 0, length);
        // Returns the oldest queued frame at the moment process returns, so the result depends on
        // native code delivering frames within that call.
        return mDefaultListener.getResult();
    }

    public int processSync(byte[] data, int sourceOffset, int sourceLen, byte[] target, int targetOffset, int targetLen) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        Library.process(mHandle, data, sourceOffset, sourceLen);
        return mDefaultListener.read(target, targetOffset, targetLen);
    }

    public int processSyncBuffer(ByteBuffer data, int sourceOffset, int sourceLen, ByteBuffer target, int targetOffset, int targetLen) throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        Library.processBuffer(mHandle, data, sourceOffset, sourceLen);
        return mDefaultListener.read(target, targetOffset, targetLen);
    }
    /**
     * The same length bounds both input and output, and both offsets are 0.
     */
    public int processSync(byte[] data, int length, byte[] target) throws RCWwiseException {
        return processSync(data, 0, length, target, 0, length);
    }



    public void stopProcess() throws RCWwiseException {
        if (mHandle == INVALID) {
            throw new RCWwiseException(RCWwiseError.unInit);
        }
        // Resetting the default queue keeps frames left from this run out of the next processSync
        // result.
        Library.stopProcess(mHandle);
        IEffectFrame listener = mListener;
        if (listener != null) {
            if (listener instanceof DefaultEffectFrame) {
                ((DefaultEffectFrame) listener).reset();
            }
            mListener = null;
        }
    }
    public void deInit() {
        // A second call returns at once because the handle has been reset to INVALID.
        if (mHandle == INVALID) return;
        Library.deInit(mHandle);
        mHandle = INVALID;
    }

    @Override
    protected void finalize() throws Throwable {
        deInit();
        super.finalize();
    }

    static {
        // Runs once on class load, before any native method is used; a missing library throws
        // UnsatisfiedLinkError.
        Log.d(TAG, "load initializer: ");
        System.loadLibrary("wwisesdk");
    }
}
