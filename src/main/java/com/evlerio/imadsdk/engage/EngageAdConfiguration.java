/*
 * Carries the options for an engage ad load: the screen area the ad may use and an optional
 * callback that supplies a container for expansion. The nested Builder collects both, and any
 * value it was not given is null.
 */
package com.evlerio.imadsdk.engage;

import android.graphics.RectF;
import android.widget.FrameLayout;

public class EngageAdConfiguration {

    private RectF availableArea;
    private EngageAdConfiguration.ExpansionCallback expansionCallback;

    /**
     * Both references are stored as given, so later changes to the RectF are visible through
     * getAvailableArea.
     */
    public EngageAdConfiguration(RectF availableArea, EngageAdConfiguration.ExpansionCallback expansionCallback) {
        this.availableArea = availableArea;
        this.expansionCallback = expansionCallback;
    }

    public RectF getAvailableArea() {
        return availableArea;
    }

    public ExpansionCallback getExpansionCallback() {
        return expansionCallback;
    }

    /**
     * Only the expansion callback can change after construction; the area stays fixed.
     */
    public void setExpansionCallback(ExpansionCallback expansionCallback) {
        this.expansionCallback = expansionCallback;
    }

    public static class Builder {
        private RectF availableArea;
        private ExpansionCallback expansionCallback;

        public Builder setAvailableArea(RectF availableArea) {
            this.availableArea = availableArea;
            return this;
        }

        public Builder setExpansionCallback(ExpansionCallback expansionCallback) {
            this.expansionCallback = expansionCallback;
            return this;
        }

        public EngageAdConfiguration build() {
            return new EngageAdConfiguration(availableArea, expansionCallback);
        }
    }

    public interface ExpansionCallback {
        FrameLayout getContainer();
    }
}
