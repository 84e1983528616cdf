/*
 * Declares the native entry points that RCWwiseSdk calls with the handle createHandle stores in
 * element 0. The int results of createHandle, init, playSoundEffect, playMixEffect and
 * startProcess are checked against RCWwiseError.success. startProcess delivers processed frames
 * through the given IEffectFrame.
 */
package cn.rongcloud.wwise;

import android.content.Context;

import java.nio.ByteBuffer;

class Library {
    public static native int createHandle(long[] handle);

    public static native int init(long handle, Context context);

    public static native int playSoundEffect(long handle, int effect);

    public static native int startProcess(long handle, int type, int ch, int sampleRate, int frameTime, IEffectFrame listener, int[] result);

    public static native void stopProcess(long handle);

    public static native int playMixEffect(long handle, int effect);

    public static native int process(long handle, byte[] data, int offset, int length);

    public static native int processBuffer(long handle, ByteBuffer data, int offset, int length);

    public static native void deInit(long handle);
}
