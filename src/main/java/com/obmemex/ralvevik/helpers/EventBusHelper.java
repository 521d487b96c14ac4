package com.obmemex.ralvevik.helpers;

/**
 * Declares no members, so it can only serve as a type.
 */
public class EventBusHelper {
}
