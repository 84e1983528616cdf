/* Stand-in for the native library "wwisesdk" of the RongCloud Wwise voice-effect plugin (not served):
 * the JNI methods of cn.rongcloud.wwise.Library, in plain C. Built for the machine it runs on by
 * src/build/android.sh into target/native/libwwisesdk.so.
 *
 * A handle is a session: createHandle makes it, init readies it, startProcess sets the voice
 * effect (by EffectType ordinal: 0 original, 1 echo 100 ms at half level, 2 robot = ring
 * modulation at 50 Hz), the channels, the sample rate and the frame time, and the listener.
 * process/processBuffer take 16-bit little-endian PCM in any pieces; each time a whole frame
 * (rate * frameTime / 1000 samples per channel) has gathered, it is processed, mixed with the mix
 * effect (0 none, 1 a 1 kHz beep at 1/8 level) and handed to the listener's
 * onFrame(byte[], 0, length, 0) on the calling thread. playSoundEffect changes the voice effect of
 * a running session. Codes: 0 success, 1 not initialised, 2 bad argument, 3 not processing. */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define OK 0
#define UNINIT 1
#define BAD_ARG 2
#define NOT_PROCESSING 3
#define EFFECTS 3
#define MIX_EFFECTS 2

typedef struct {
    int initialised;
    int processing;
    int effect;
    int mix;
    int channels;
    int rate;
    int frame_bytes;
    unsigned char *pending;
    int pending_len;
    int16_t *history;      /* the last rate/10 frames of input, for the echo */
    int history_len;        /* in samples (frames * channels) */
    int history_pos;
    long long sample_clock; /* frames processed so far, for the robot and beep phases */
    jobject listener;
} session;

static session *of(jlong handle) {
    return handle <= 0 ? NULL : (session *) (intptr_t) handle;
}

static void stop(JNIEnv *env, session *s) {
    if (s->listener != NULL) {
        (*env)->DeleteGlobalRef(env, s->listener);
        s->listener = NULL;
    }
    free(s->pending);
    free(s->history);
    s->pending = NULL;
    s->history = NULL;
    s->pending_len = 0;
    s->processing = 0;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_createHandle(JNIEnv *env, jclass cls, jlongArray out) {
    if (out == NULL || (*env)->GetArrayLength(env, out) < 1) {
        return BAD_ARG;
    }
    session *s = calloc(1, sizeof(session));
    if (s == NULL) {
        return BAD_ARG;
    }
    jlong h = (jlong) (intptr_t) s;
    (*env)->SetLongArrayRegion(env, out, 0, 1, &h);
    return OK;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_init(JNIEnv *env, jclass cls, jlong handle, jobject context) {
    session *s = of(handle);
    if (s == NULL || context == NULL) {
        return BAD_ARG;
    }
    s->initialised = 1;
    return OK;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_playSoundEffect(JNIEnv *env, jclass cls, jlong handle, jint effect) {
    session *s = of(handle);
    if (s == NULL || !s->initialised) {
        return UNINIT;
    }
    if (effect < 0 || effect >= EFFECTS) {
        return BAD_ARG;
    }
    s->effect = effect;
    return OK;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_playMixEffect(JNIEnv *env, jclass cls, jlong handle, jint mix) {
    session *s = of(handle);
    if (s == NULL || !s->initialised) {
        return UNINIT;
    }
    if (mix < 0 || mix >= MIX_EFFECTS) {
        return BAD_ARG;
    }
    s->mix = mix;
    return OK;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_startProcess(JNIEnv *env, jclass cls, jlong handle, jint type,
        jint ch, jint rate, jint frame_time, jobject listener, jintArray result) {
    session *s = of(handle);
    if (s == NULL || !s->initialised) {
        return UNINIT;
    }
    if (type < 0 || type >= EFFECTS || ch < 1 || ch > 2 || rate < 8000 || frame_time < 1 || listener == NULL) {
        return BAD_ARG;
    }
    stop(env, s);
    s->effect = type;
    s->channels = ch;
    s->rate = rate;
    s->frame_bytes = (int) ((long long) rate * frame_time / 1000) * ch * 2;
    s->pending = malloc(s->frame_bytes);
    s->history_len = rate / 10 * ch;
    s->history = calloc(s->history_len, sizeof(int16_t));
    s->history_pos = 0;
    s->sample_clock = 0;
    s->listener = (*env)->NewGlobalRef(env, listener);
    s->processing = 1;
    if (result != NULL && (*env)->GetArrayLength(env, result) > 0) {
        jint fb = s->frame_bytes;
        (*env)->SetIntArrayRegion(env, result, 0, 1, &fb);
    }
    return OK;
}

JNIEXPORT void JNICALL Java_cn_rongcloud_wwise_Library_stopProcess(JNIEnv *env, jclass cls, jlong handle) {
    session *s = of(handle);
    if (s != NULL) {
        stop(env, s);
    }
}

static int16_t clip(double v) {
    if (v > 32767) return 32767;
    if (v < -32768) return -32768;
    return (int16_t) lrint(v);
}

/* Processes the gathered frame and hands it to the listener. */
static void deliver(JNIEnv *env, session *s) {
    int samples = s->frame_bytes / 2;
    unsigned char *out = malloc(s->frame_bytes);
    for (int i = 0; i < samples; i++) {
        int16_t in = (int16_t) (s->pending[2 * i] | (s->pending[2 * i + 1] << 8));
        double t = (double) (s->sample_clock + i / s->channels) / s->rate;
        double v = in;
        if (s->effect == 1) {
            v = in + 0.5 * s->history[s->history_pos];
        } else if (s->effect == 2) {
            v = in * sin(2 * M_PI * 50 * t);
        }
        if (s->mix == 1) {
            v += 4096 * sin(2 * M_PI * 1000 * t);
        }
        s->history[s->history_pos] = in;
        s->history_pos = (s->history_pos + 1) % s->history_len;
        int16_t o = clip(v);
        out[2 * i] = (unsigned char) (o & 0xff);
        out[2 * i + 1] = (unsigned char) ((o >> 8) & 0xff);
    }
    s->sample_clock += samples / s->channels;
    jbyteArray frame = (*env)->NewByteArray(env, s->frame_bytes);
    (*env)->SetByteArrayRegion(env, frame, 0, s->frame_bytes, (jbyte *) out);
    free(out);
    jclass lc = (*env)->GetObjectClass(env, s->listener);
    jmethodID on_frame = (*env)->GetMethodID(env, lc, "onFrame", "([BIII)V");
    if (on_frame != NULL) {
        (*env)->CallVoidMethod(env, s->listener, on_frame, frame, 0, s->frame_bytes, 0);
    }
    (*env)->DeleteLocalRef(env, frame);
    (*env)->DeleteLocalRef(env, lc);
}

static jint feed(JNIEnv *env, session *s, const unsigned char *data, int len) {
    while (len > 0 && s->processing) {
        int n = s->frame_bytes - s->pending_len;
        if (n > len) n = len;
        memcpy(s->pending + s->pending_len, data, n);
        s->pending_len += n;
        data += n;
        len -= n;
        if (s->pending_len == s->frame_bytes) {
            s->pending_len = 0;
            deliver(env, s);
            if ((*env)->ExceptionCheck(env)) {
                return BAD_ARG;
            }
        }
    }
    return OK;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_process(JNIEnv *env, jclass cls, jlong handle, jbyteArray data,
        jint offset, jint length) {
    session *s = of(handle);
    if (s == NULL || !s->initialised) return UNINIT;
    if (!s->processing) return NOT_PROCESSING;
    if (data == NULL || offset < 0 || length < 0 || offset + length > (*env)->GetArrayLength(env, data)) return BAD_ARG;
    unsigned char *copy = malloc(length > 0 ? length : 1);
    (*env)->GetByteArrayRegion(env, data, offset, length, (jbyte *) copy);
    jint r = feed(env, s, copy, length);
    free(copy);
    return r;
}

JNIEXPORT jint JNICALL Java_cn_rongcloud_wwise_Library_processBuffer(JNIEnv *env, jclass cls, jlong handle, jobject data,
        jint offset, jint length) {
    session *s = of(handle);
    if (s == NULL || !s->initialised) return UNINIT;
    if (!s->processing) return NOT_PROCESSING;
    unsigned char *base = data == NULL ? NULL : (*env)->GetDirectBufferAddress(env, data);
    if (base == NULL || offset < 0 || length < 0 || offset + length > (*env)->GetDirectBufferCapacity(env, data)) return BAD_ARG;
    return feed(env, s, base + offset, length);
}

JNIEXPORT void JNICALL Java_cn_rongcloud_wwise_Library_deInit(JNIEnv *env, jclass cls, jlong handle) {
    session *s = of(handle);
    if (s != NULL) {
        stop(env, s);
        free(s);
    }
}
