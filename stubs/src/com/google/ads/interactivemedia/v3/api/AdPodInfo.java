// Stand-in for the IMA SDK's AdPodInfo: the type VideoAdPlayer.loadAd takes; the callers read none
// of it.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
}
