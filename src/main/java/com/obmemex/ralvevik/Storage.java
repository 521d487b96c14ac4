/*
 * Holds string key-value pairs in memory for the life of the process through one lazily created
 * shared instance. Typed put methods store values as strings, and the matching get methods parse
 * them back, returning the given default when a key is absent or maps to null. clear empties the
 * map and also resets the two static activity fields.
 */
package com.obmemex.ralvevik;

import java.util.HashMap;

public final class Storage {
  public static Storage mSessionStorage;
  private HashMap<String, String> list = new HashMap<>();
  public static String DATA_FROM_ACTIVITY = null;
  public static String DATA_CURRENT_ACTIVITY = null;
  public Storage() {

  }
  public static Storage getInstance() {
    if (mSessionStorage == null) {
      mSessionStorage = new Storage();
    }
    return mSessionStorage;
  }

  public static String get(String key) {
    return getInstance().getData(key);
  }

  public static int get(String key, int def) {
    String data = getInstance().getData(key);
    // Throws NumberFormatException when the stored text isn't an integer, for example after
    // put(key, "abc").
    return data == null ? def : Integer.parseInt(data);
  }

  public static long get(String key, long def) {
    String data = getInstance().getData(key);
    return data == null ? def : Long.parseLong(data);
  }

  public static String get(String key, String def) {
    String data = getInstance().getData(key);
    return data == null ? def : data;
  }

  public static boolean get(String key, boolean def) {
    String data = getInstance().getData(key);
    // Any stored text other than true, ignoring case, parses as false.
    return data == null ? def : Boolean.parseBoolean(data);
  }

  public static void put(String key, String val) {
    getInstance().putData(key, val);
  }

  public static void put(String key, boolean val) {
    getInstance().putData(key, Boolean.toString(val));
  }

  public static void put(String key, int val) {
    getInstance().putData(key, Integer.toString(val));
  }
  public static void put(String key, long val) {
    getInstance().putData(key, Long.toString(val));
  }
  public static void clear() {
    getInstance().clearAll();
  }
  public String getData(String key) {
    // A key stored with a null value also returns null, so the typed getters return their default
    // for it.
    return (list.containsKey(key)) ? (list.get(key)) : null;
  }
  public void putData(String key, String val) {
    list.put(key, val);
  }

  public void clearAll() {
    list.clear();
    DATA_FROM_ACTIVITY = null;
    DATA_CURRENT_ACTIVITY = null;
  }
}
