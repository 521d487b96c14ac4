package com.obmemex.ralvevik.utils.event;

/**
 * The state of the device location lookup, posted on the EventBus when it changes. Its error
 * message is null while the location is known.
 */
public class LocationEvent {
    private static final LocationEvent instance = new LocationEvent();

    private String errorMessage;

    public static LocationEvent getInstance() {
        return instance;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
