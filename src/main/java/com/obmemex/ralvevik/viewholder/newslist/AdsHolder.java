/*
 * Pairs an ad type number with an arbitrary payload object and a loaded flag that starts false;
 * toString prints all three.
 */
package com.obmemex.ralvevik.viewholder.newslist;

public class AdsHolder {
    public int adType;
    public boolean loaded;
    /**
     * Typed as Object, so readers must cast it back to whatever type was stored.
     */
    private Object object;

    public AdsHolder(int adType, Object object) {
        this.adType = adType;
        this.object = object;
        loaded = false;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        return "AdsHolder{" +
                "adType=" + adType +
                ", object=" + object +
                ", loaded=" + loaded +
                '}';
    }
}
