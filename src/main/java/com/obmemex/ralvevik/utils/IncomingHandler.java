/*
 * Handler that forwards messages to a weakly held MessageListener, so pending messages do not keep
 * the listener reachable; destory drops the listener and all queued messages.
 */
package com.obmemex.ralvevik.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class IncomingHandler extends Handler {

    public static final int DATA_LOADED = 1;
    public static final int DATA_FAILED = 2;
    public static final int BANNER_LOADED = 3;
    public static final int BANNER_FAILED = 4;
    public static final int BANNER_CLOSED = 5;
    public static final int GEOCHECK_LOADED = 6;
    public static final int GEOCHECK_FAILED = 7;

    private WeakReference<MessageListener> reference;

    /**
     * The superclass no-argument constructor binds to the calling thread's Looper, so this must be
     * built on a thread that has one.
     */
    public IncomingHandler(MessageListener listener) {
        reference = new WeakReference<>(listener);
    }

    public boolean sendMessage(int what, Bundle bundle) {
        Message message = Message.obtain();
        message.setData(bundle);
        message.what = what;
        // A zero delay still queues the message, so the listener runs on a later loop pass on the
        // handler's thread.
        return sendMessageDelayed(message, 0);
    }

    public boolean sendMessage(int what, Object object) {
        Message message = Message.obtain();
        message.obj = object;
        message.what = what;
        return sendMessageDelayed(message, 0);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener;
        if(reference!=null) {
            listener = reference.get();
            if(listener !=null) {
                listener.handleMessage(msg);
            }
        }
    }

    public void destory() {
        if(reference!=null) {
            reference.clear();
            reference = null;
        }
        // A null token removes every pending callback and message of this handler.
        removeCallbacksAndMessages(null);
    }

    public interface MessageListener {
        void handleMessage(Message msg);
    }
}
