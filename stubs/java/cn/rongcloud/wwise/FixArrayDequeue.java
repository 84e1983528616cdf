/* Stand-in for the RongCloud Wwise voice-effect plugin class cn.rongcloud.wwise.FixArrayDequeue (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.wwise;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Queues at most capacity frames of bytes; enqueueing onto a full queue drops the oldest frame.
 * dequeue takes a whole frame; read takes bytes across frames, leaving the rest of a frame queued.
 * Not synchronized (the caller locks).
 */
public class FixArrayDequeue {
    private final int capacity;
    private final ArrayDeque<byte[]> frames = new ArrayDeque<>();
    /** Bytes already read from the head frame. */
    private int headOffset;

    public FixArrayDequeue(int capacity) {
        this.capacity = capacity;
    }

    public void clear() {
        frames.clear();
        headOffset = 0;
    }

    public void enqueue(byte[] frame) {
        if (frames.size() == capacity) {
            dequeue();
        }
        frames.addLast(frame);
    }

    /** The oldest frame (what is left of it after a read), or null when empty. */
    public byte[] dequeue() {
        byte[] head = frames.pollFirst();
        if (head != null && headOffset > 0) {
            byte[] rest = new byte[head.length - headOffset];
            System.arraycopy(head, headOffset, rest, 0, rest.length);
            head = rest;
        }
        headOffset = 0;
        return head;
    }

    /** Copies up to length queued bytes into result from offset on; returns how many. */
    public int read(byte[] result, int offset, int length) {
        int done = 0;
        while (done < length && !frames.isEmpty()) {
            byte[] head = frames.peekFirst();
            int n = Math.min(length - done, head.length - headOffset);
            System.arraycopy(head, headOffset, result, offset + done, n);
            done += n;
            advance(head, n);
        }
        return done;
    }

    /** As read(byte[],...), into the buffer at index offset on (its position is left alone). */
    public int read(ByteBuffer result, int offset, int length) {
        int done = 0;
        while (done < length && !frames.isEmpty()) {
            byte[] head = frames.peekFirst();
            int n = Math.min(length - done, head.length - headOffset);
            for (int i = 0; i < n; i++) {
                result.put(offset + done + i, head[headOffset + i]);
            }
            done += n;
            advance(head, n);
        }
        return done;
    }

    private void advance(byte[] head, int n) {
        headOffset += n;
        if (headOffset >= head.length) {
            frames.pollFirst();
            headOffset = 0;
        }
    }
}
