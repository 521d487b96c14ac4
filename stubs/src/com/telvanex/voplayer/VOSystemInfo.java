// Stand-in for the player SDK's system info (com.telvanex.voplayer), absent from the tree: what the
// player reads about the device, filled by VOSystemInfoRetriever.
package com.telvanex.voplayer;

/**
 * Public fields only; VOSystemInfoRetriever sets the version, emulator, TV, screen and audio
 * fields, leaving codec names and every performance point array null.
 */
public class VOSystemInfo {

    public int androidVersion;
    public boolean isEmulator;
    public boolean isTV;
    public int screenWidth;
    public int screenHeight;
    public int audioChannels;
    public int[] audioEncodings = new int[0];
    public String codecNameAC3;
    public String codecNameEC3;
    public int codecTypeException;
    public VOPerformancePoint[] performancePointsForH264;
    public VOPerformancePoint[] performancePointsForSecureH264;
    public VOPerformancePoint[] performancePointsForHEVC;
    public VOPerformancePoint[] performancePointsForSecureHEVC;
    public VOPerformancePoint[] measuredPerformancePointsForH264;
    public VOPerformancePoint[] measuredPerformancePointsForSecureH264;
    public VOPerformancePoint[] measuredPerformancePointsForHEVC;
    public VOPerformancePoint[] measuredPerformancePointsForSecureHEVC;
    public VOPerformancePoint[] cachedPerformancePointsH264;
    public VOPerformancePoint[] cachedPerformancePointsSecureH264;
    public VOPerformancePoint[] cachedPerformancePointsHEVC;
    public VOPerformancePoint[] cachedPerformancePointsSecureHEVC;
    public VOPerformancePoint[] avcPerformancePoints;
    public VOPerformancePoint[] avcLivePerformancePoints;
    public VOPerformancePoint[] hevcPerformancePoints;
    public VOPerformancePoint[] hevcLivePerformancePoints;
}
