// Stand-in for the player SDK's licence renewal timer (com.telvanex.drm.impl), absent from the tree.
// While it runs it tells the session every tick interval; when the licence's remaining time is up it
// tells the session once more, so the session can renew.
package com.telvanex.drm.impl;

import java.util.Timer;
import java.util.TimerTask;

public class LicenseRenewalTimer {

    private final long remainingSeconds;
    private final long tickInterval;
    private final VOMediaDrmSession session;
    private Timer timer;

    public LicenseRenewalTimer(long remainingSeconds, long tickInterval, VOMediaDrmSession session) {
        this.remainingSeconds = remainingSeconds;
        this.tickInterval = tickInterval;
        this.session = session;
    }

    public synchronized void start() {
        cancel();
        timer = new Timer("LicenseRenewalTimer", true);
        if (tickInterval > 0) {
            timer.schedule(update(), tickInterval * 1000, tickInterval * 1000);
        }
    }

    public synchronized void scheduleRenewal() {
        if (timer != null) {
            timer.schedule(update(), Math.max(0L, remainingSeconds) * 1000);
        }
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private TimerTask update() {
        return new TimerTask() {
            @Override
            public void run() {
                session.onUpdate();
            }
        };
    }
}
