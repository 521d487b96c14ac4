package com.obmemex.ralvevik.model;

/**
 * One line of the alert bar: its id, which a closed alert is remembered by, and its text.
 */
public class AlertNews {
    private String alertId;
    private String text;

    public String getAlertId() {
        return alertId;
    }

    public String getText() {
        return text;
    }
}
