package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VoDrmAgent;
import com.telvanex.drm.impl.WidevineAgent;
import com.telvanex.exceptions.VOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer {
    /**
     * Static, so this value is shared by every player in the process; it is passed to the check
     * that picks the embedded or the default PlayReady agent.
     */
    private static int drmEngineFlag = 7;
    /**
     * Static and shared by all players. It must be non-null before getSubtitle meets format 0 or 1
     * text, because it is read there without a null check.
     */
    private static String charsetMetadata;
    private WidevineAgent widevineAgent = null;
    private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    private String contentUrl = null;
    private VerimatrixAgent verimatrixAgent = null;
    private VOSubtitleFile[] subtitleFiles = null;

    public enum VOMediaType {
        VOMediaTypeUnkwown,
        VOMediaTypeVideo,
        VOMediaTypeAudio
    }

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    }

    public enum VoContentProtocolType {
        VOCONTENT_UNKNOWN,
        VOCONTENT_HTTP_HLS,
        VOCONTENT_HTTP_DASH,
        VOCONTENT_HTTP_SMOOTHSTREAMING,
        VOCONTENT_IPTV_RTP
    }

    private PlayReadyAgent defaultDrmAgent = null;
    private EmbeddedDrmAgent embeddedDrmAgent = null;
    private MediaDrmAgent mediaDrmAgent = null;
    private VoDrmAgent vodrmAgent = null;
    private String drmServerUrl = null;
    private Context appContext = null;
    private String codecName = null;
    private int audioTrackIndex = -1;
    private VOSystemInfo systemInfo = null;
    private int bufferedPercent = 0;
    private String adRequestUrl = null;
    private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;
    private String drmLicenseUrl = null;
    /**
     * When non-null this always holds a CastController; every use casts it to that type.
     */
    private Object adLock = null;
    private boolean enabled = true;
    PlaybackController controller = null;
    private VOLifecycleObserver lifecycleObserver = null;
    private boolean attached = false;
    /**
     * A set, so adding the same listener twice has no effect. Copy-on-write lets listeners be
     * iterated while others are added or removed.
     */
    private CopyOnWriteArraySet<OnCompletionListener> completionListeners;

    public enum PlayerState {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        PLAYING,
        PLAYBACK_COMPLETE,
        PAUSED,
        ERROR,
        RELEASED,
        CASTING
    }

    private enum PlayerPhase {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    public enum EDrmType {
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    /**
     * Each engine's agent is created on first request and reused after that. DefaultEngine and
     * Embedded both resolve to the embedded or the default agent, depending on the static flag. A
     * non-null result records PlayReady as the current DRM type and the engine used.
     */
    public VOPlayreadyAgent getAgentPlayready(EDrmEngineType type) {
        VOPlayreadyAgent voPlayreadyAgent;
        switch (type) {
            case MediaDrm:
                if (this.mediaDrmAgent == null) {
                    this.mediaDrmAgent = new MediaDrmAgent(this.appContext, this);
                }
                voPlayreadyAgent = this.mediaDrmAgent;
                break;
            case DefaultEngine:
            case Embedded:
                if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(drmEngineFlag)) {
                    if (this.embeddedDrmAgent == null) {
                        this.embeddedDrmAgent = new EmbeddedDrmAgent(this.appContext);
                    }
                    voPlayreadyAgent = this.embeddedDrmAgent;
                } else {
                    if (this.defaultDrmAgent == null) {
                        this.defaultDrmAgent = new PlayReadyAgent(this.appContext, this);
                    }
                    voPlayreadyAgent = this.defaultDrmAgent;
                }
                break;
            default:
                voPlayreadyAgent = null;
                break;
        }
        if (voPlayreadyAgent != null) {
            this.drmType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
            this.drmEngineType = type;
        }
        return voPlayreadyAgent;
    }

    /**
     * The license URL is copied only when the agent is first created, and the engine type is set
     * to MediaDrm only then. Later calls just make VODRM the current DRM type again.
     */
    public VOViaccessAgent getAgentVodrm() {
        if (this.vodrmAgent == null) {
            this.vodrmAgent = new VoDrmAgent(this.appContext, this);
            this.drmEngineType = EDrmEngineType.MediaDrm;
            this.vodrmAgent.setLicenseUrl(this.drmLicenseUrl);
        }
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_VODRM;
        return this.vodrmAgent;
    }

    /**
     * Same lifecycle as getAgentVodrm: the license URL and engine type are set once at creation.
     * Every call makes Widevine the current DRM type.
     */
    public VOWidevineAgent getAgentWidevine() {
        if (this.widevineAgent == null) {
            this.widevineAgent = new WidevineAgent(this.appContext, this);
            this.drmEngineType = EDrmEngineType.MediaDrm;
            this.widevineAgent.setLicenseUrl(this.drmLicenseUrl);
        }
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
        return this.widevineAgent;
    }

    /**
     * If the identifier cannot be read, the failure is printed and the instance is still fetched
     * with a null identifier. Each call fetches the instance again with the current content URL.
     */
    public VOVerimatrixAgent getAgentVerimatrix() {
        String str;
        try {
            str = getUniqueIdentifier(this.appContext);
        } catch (VOException e) {
            e.printStackTrace();
            str = null;
        }
        VerimatrixAgent verimatrixAgent2 = VerimatrixAgent.getInstance(this, this.contentUrl, str);
        this.verimatrixAgent = verimatrixAgent2;
        this.drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        return verimatrixAgent2;
    }

    public int getCurrentBufferLevel() {
        return QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();
    }

    protected int getCodecTypeForce() {
        return this.bufferedPercent;
    }

    private String codecType = null;
    private boolean iptvEnabled = false;
    private boolean frameGrabEnabled = false;

    /**
     * Returns -1 in the RELEASING phase without touching codecType. Codes 1 to 9 map to labels;
     * any other code leaves codecType null.
     */
    public int getCodecsType() {
        String str;
        if (PlayerPhase.RELEASING == this.state) {
            return -1;
        }
        int codecsType = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(this.systemInfo, this.bufferedPercent, true);
        switch (codecsType) {
            case 1:
                str = "HW/MC_TU";
                break;
            case 2:
                str = "HW/MC_NT";
                break;
            case 3:
                str = "HW/SF_TU";
                break;
            case 4:
                str = "HW/SF_NT";
                break;
            case 5:
                str = "SW";
                break;
            case 6:
                str = "HW/AML";
                break;
            case 7:
                str = "HW/MC_TU_TV";
                break;
            case 8:
                str = "HW/MC_TU_GL";
                break;
            case 9:
                str = "HW/TUNER_HAL";
                break;
            default:
                str = null;
                break;
        }
        this.codecType = str;
        return codecsType;
    }

    public double getPlaybackSpeed() {
        return this.playbackSpeed;
    }

    private double playbackSpeed = 1.0d;

    private VOSafeTVManager safeTVManager = null;

    /**
     * The player is rebound on every call, not only when the manager is created.
     */
    public VOSafeTVManager getSafeTVManager() {
        if (this.safeTVManager == null) {
            this.safeTVManager = new VOSafeTVManager();
        }
        this.safeTVManager.setPlayer(this);
        return this.safeTVManager;
    }

    /**
     * While casting, the position comes from the cast controller. Otherwise an
     * IllegalStateException yields 0. Any positive result is pushed to the cast controller
     * whenever one exists, even if casting is not active.
     */
    public int getCurrentPosition() {
        int i;
        if (isCasting()) {
            i = ((CastController) this.adLock).getCurrentPosition();
        } else {
            i = 0;
            try {
                i = MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();
            } catch (IllegalStateException e) {
            }
        }
        if (i > 0 && this.adLock != null) {
            ((CastController) this.adLock).updatePosition(i);
        }
        return i;
    }

    public int getPrimaryCurrentPosition() {
        return RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();
    }

    public int getPrimaryDuration() {
        return NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();
    }

    public int getCurrentPositionAbsolute() {
        int i;
        if (isCasting()) {
            i = ((CastController) this.adLock).getCurrentPosition();
        } else {
            i = 0;
            try {
                i = MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();
            } catch (IllegalStateException e) {
            }
        }
        if (i > 0 && this.adLock != null) {
            ((CastController) this.adLock).updatePosition(i);
        }
        return i;
    }

    public int getDuration() {
        return M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();
    }

    public int getHttpStreamingCurrentBitrate() {
        return RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();
    }

    public int getHttpStreamingAlternateBitrate() {
        return MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();
    }

    public int[] getHttpStreamingSeekableRange() {
        // Keeps only the first two entries, the start and end of the range.
        return Arrays.copyOfRange(getHttpStreamingSeekableRangeExtended(), 0, 2);
    }

    /**
     * Returns the third entry, or 0 when the range is null or has fewer than three entries.
     */
    public int getHttpStreamingEdgePosition() {
        int[] httpStreamingSeekableRangeExtended = getHttpStreamingSeekableRangeExtended();
        if (httpStreamingSeekableRangeExtended == null || 3 > httpStreamingSeekableRangeExtended.length) {
            return 0;
        }
        return httpStreamingSeekableRangeExtended[2];
    }

    protected int[] getHttpStreamingSeekableRangeExtended() {
        int[] range = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
        if (range == null || -1 == range[0]) {
            // No range reported: the whole duration is seekable
            range = new int[]{0, 0, 0};
            // For example, a duration of 60000 gives {0, 60000, 60000}.
            range[1] = range[2] = getDuration();
        }
        return range;
    }

    public ByteBuffer getHttpStreamingMetadataId3() {
        // A size of zero or less means there is nothing to return, so the result is null.
        int size = N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();
        if (size <= 0) {
            return null;
        }
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(size);
        if (allocateDirect != null) {
            N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(allocateDirect, size);
        }
        return allocateDirect;
    }

    public int getCurrentUTCTime() {
        return ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();
    }

    public long getCurrentPTS() {
        return ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();
    }

    public VOAudioTrack[] getAudioTracks() {
        return isCasting() ? ((CastController) this.adLock).getAudioTracks() : (VOAudioTrack[]) QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();
    }

    public VOSubtitleTrack[] getSubtitleTracks() {
        return isCasting() ? ((CastController) this.adLock).getSubtitleTracks() : (VOSubtitleTrack[]) RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks();
    }

    public VOAlternateInfo[] getAlternatesInfo() {
        return (VOAlternateInfo[]) QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();
    }

    public VODownloadedFragment getDownloadedFragment(int i) {
        VODownloadedFragment vODownloadedFragment = (VODownloadedFragment) REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(i);
        return vODownloadedFragment == null ? null : vODownloadedFragment;
    }

    public PlayerState getState() {
        // The returned int is used as an ordinal of PlayerState, so the enum's order must match
        // it. CASTING is only reported through isCasting.
        return isCasting() ? PlayerState.CASTING : PlayerState.values()[ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM()];
    }

    protected int getPsrId() {
        return RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();
    }

    public String getRealtimeEventReport() {
        return nativeMP_getRealtimeEventReport();
    }

    private PlayerPhase state = PlayerPhase.CREATED;

    public String getStreamURL() {
        QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();
        return this.drmServerUrl;
    }

    /**
     * The type is only queried in PREPARED, PLAYING and PAUSED. The int is an ordinal of
     * VOPlayerType, so that enum's order must match it.
     */
    public VOPlayerType getPlayerType() {
        PlayerState state2 = getState();
        if (PlayerState.PREPARED == state2 || PlayerState.PLAYING == state2 || PlayerState.PAUSED == state2) {
            return VOPlayerType.values()[NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK()];
        }
        return VOPlayerType.TYPE_UNKNOWN;
    }

    public String getStreamUri() {
        return this.adRequestUrl;
    }

    /**
     * Multicast wins first. After that, case-insensitive substring tests run in order, and the
     * first match wins. A URI containing both ".mpd" and ".m3u8" anywhere, including the query, is
     * reported as DASH.
     */
    public VoContentProtocolType getMainContentProtocol() {
        if (isMulticastStream()) {
            return VoContentProtocolType.VOCONTENT_IPTV_RTP;
        }
        if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".mpd")) {
            return VoContentProtocolType.VOCONTENT_HTTP_DASH;
        }
        if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".m3u8")) {
            return VoContentProtocolType.VOCONTENT_HTTP_HLS;
        }
        return (getStreamUri() == null || !getStreamUri().toLowerCase().contains("/manifest")) ? VoContentProtocolType.VOCONTENT_UNKNOWN : VoContentProtocolType.VOCONTENT_HTTP_SMOOTHSTREAMING;
    }

    /**
     * The call with 1 selects audio and 0 selects video before codecName is read. A null or empty
     * name becomes "voplayer.sw.unknow".
     */
    public String getCodecName(VOMediaType vOMediaType) {
        String str;
        switch (vOMediaType) {
            case VOMediaTypeAudio:
                NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(1);
                str = this.codecName;
                break;
            case VOMediaTypeVideo:
                NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(0);
                str = this.codecName;
                break;
            default:
                str = "Media type Unknow";
                break;
        }
        return (str == null || str.equals("")) ? "voplayer.sw.unknow" : str;
    }

    public VOSubtitleFile[] getSubtitleFiles() {
        return this.subtitleFiles;
    }

    /**
     * Asking for the Widevine level creates the Widevine agent if needed, which makes Widevine the
     * current DRM type and MediaDrm the engine type. MediaDrm exists from API 18. FairPlay is
     * always "None". Verimatrix is "Software" only when the SDK version contains "_vmx".
     */
    public ArrayList<Map.Entry<EDrmType, String>> getDRMAgentCapabilities(Context context) throws VOException {
        String str;
        ArrayList<Map.Entry<EDrmType, String>> arrayList = new ArrayList<>();
        String str2 = "None";
        arrayList.add(new AbstractMap.SimpleEntry(EDrmType.FAIRPLAY, str2));
        if (Build.VERSION.SDK_INT >= 18) {
            str = getAgentWidevine().getMaxSecurityLevelString();
        } else {
            str = str2;
        }
        arrayList.add(new AbstractMap.SimpleEntry(EDrmType.WIDEVINE, str));
        try {
            String lowerCase = getSdkVersion(this.appContext).toLowerCase();
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VODRM, getVodrmCapability(lowerCase)));
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.PLAYREADY, getPlayreadyCapability(lowerCase)));
            if (lowerCase.contains("_vmx")) {
                str2 = "Software";
            }
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VERIMATRIX, str2));
        } catch (Exception e) {
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VODRM, "Unknown"));
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.PLAYREADY, "Unknown"));
            arrayList.add(new AbstractMap.SimpleEntry(EDrmType.VERIMATRIX, "Unknown"));
        }
        return arrayList;
    }

    /**
     * Returns null when the fill call reports failure. Format 2 is UTF-8, format 3 is UTF-16LE,
     * and formats above 3 are "unicode". Formats 0 and 1 use charsetMetadata.
     */
    public VOSubtitle getSubtitle(int i) throws UnsupportedEncodingException {
        byte[] rAWText;
        String str;
        VOSubtitle vOSubtitle = new VOSubtitle("emptySub");
        if (!RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(vOSubtitle, i)) {
            return null;
        }
        int format = vOSubtitle.getFormat();
        boolean z = true;
        if (!(format == 0 || format == 1)) {
            if (format != 2) {
                if (format != 3) {
                    rAWText = vOSubtitle.getRAWText();
                    str = "unicode";
                    vOSubtitle.setText(rAWText, str);
                } else {
                    rAWText = vOSubtitle.getRAWText();
                    str = "UTF-16LE";
                    vOSubtitle.setText(rAWText, str);
                }
            } else {
                rAWText = vOSubtitle.getRAWText();
                str = "UTF-8";
                vOSubtitle.setText(rAWText, str);
            }
            return vOSubtitle;
        }
        // Text that does not survive a UTF-8 round trip is decoded as Cp1252 instead
        if (charsetMetadata.equals("UTF-8") && new String(vOSubtitle.getRAWText(), "UTF-8").getBytes().length != vOSubtitle.getRAWText().length) {
            z = false;
        }
        if (z) {
            vOSubtitle.setText(vOSubtitle.getRAWText(), charsetMetadata);
            return vOSubtitle;
        }
        vOSubtitle.setText(vOSubtitle.getRAWText(), "Cp1252");
        return vOSubtitle;
    }

    /**
     * Only "video/avc" and "video/hevc" are accepted, compared case-insensitively; anything else
     * throws IllegalArgumentException. z selects the secure-decoder table.
     */
    public VOPerformancePoint[] getDefaultPerformancePoints(String str, boolean z) {
        VOPerformancePoint[] vOPerformancePointArr;
        if ("video/avc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.performancePointsForSecureH264 : this.systemInfo.performancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.performancePointsForSecureHEVC : this.systemInfo.performancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }
        return vOPerformancePointArr;
    }

    /**
     * Measured points are preferred. When they are null, the default points for the same type and
     * security are returned.
     */
    public VOPerformancePoint[] getPerformancePoints(String str, boolean z) {
        VOPerformancePoint[] vOPerformancePointArr;
        if ("video/avc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.measuredPerformancePointsForSecureH264 : this.systemInfo.measuredPerformancePointsForH264;
        } else if ("video/hevc".equalsIgnoreCase(str)) {
            vOPerformancePointArr = z ? this.systemInfo.measuredPerformancePointsForSecureHEVC : this.systemInfo.measuredPerformancePointsForHEVC;
        } else {
            throw new IllegalArgumentException();
        }
        return vOPerformancePointArr == null ? getDefaultPerformancePoints(str, z) : vOPerformancePointArr;
    }

    /**
     * Returns null unless needsPlatformBenchmark() is true and a controller is set.
     */
    public Bitmap getFrameAt(int i) {
        PlaybackController playbackController;
        if (needsPlatformBenchmark() && (playbackController = this.controller) != null) {
            return playbackController.getFrameAt(i);
        }
        return null;
    }

    VOPlaybackSessionReport getNonFilteredPlaybackSessionReport() {
        VOPlaybackSessionReport vOPlaybackSessionReport = new VOPlaybackSessionReport();
        if (!QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ()) {
            return null;
        }
        vOPlaybackSessionReport.sessionValues = NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();
        vOPlaybackSessionReport.streamValues = OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();
        return vOPlaybackSessionReport;
    }

    /**
     * Rejects reports with no session id or with negative values; a content duration of -1 is
     * still accepted. Float values are truncated toward zero before comparison, so -0.5 becomes 0
     * and passes.
     */
    public VOPlaybackSessionReport getPlaybackSessionReport() {
        if (!QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ()) {
            return null;
        }
        VOPlaybackSessionReport nonFilteredPlaybackSessionReport = getNonFilteredPlaybackSessionReport();
        if (nonFilteredPlaybackSessionReport == null) {
            return null;
        }
        String str = (String) nonFilteredPlaybackSessionReport.getValue("SES_SESSION_ID");
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            if (((int) ((Float) nonFilteredPlaybackSessionReport.getValue("SES_SESSION_DURATION")).floatValue()) < 0) {
                return null;
            }
            if (((int) ((Float) nonFilteredPlaybackSessionReport.getValue("SES_CONTENT_DURATION")).floatValue()) < -1) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_BANDWIDTH_AVG")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_BANDWIDTH_AVG")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_ALTERNATE_SWITCH-DN")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_ALTERNATE_SWITCH-UP")).intValue() < 0) {
                return null;
            }
            if (((Integer) nonFilteredPlaybackSessionReport.getValue("STR_REBUFFERING_NB")).intValue() < 0) {
                return null;
            }
            if (((int) ((Float) nonFilteredPlaybackSessionReport.getValue("STR_REBUFFERING_TIME_AVG")).floatValue()) < 0) {
                return null;
            }
            return nonFilteredPlaybackSessionReport;
        } catch (Exception e) {
            return nonFilteredPlaybackSessionReport;
        }
    }

    /**
     * Any exception is turned into a null result.
     */
    public IPTVStatistics getIPTVStatistics() {
        try {
            return (IPTVStatistics) GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();
        } catch (Exception e) {
            return null;
        }
    }

    public int getCurrentLiveLatency() {
        return NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();
    }

    public int getExperienceMetricsSuccess() throws UnsupportedOperationException {
        return QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();
    }

    public int getExperienceMetricsFail() throws UnsupportedOperationException {
        return Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();
    }

    /**
     * Follows whichever agent getter ran last. For PlayReady only the MediaDrm-engine agent is
     * returned, which stays null unless getAgentPlayready was called with MediaDrm.
     */
    public VOBaseMediaDrmAgent getCurrentMediaDrmAgent() {
        VOBaseMediaDrmAgent agent;
        switch (this.drmType) {
            case DRM_TYPE_PLAYREADY:
                agent = this.mediaDrmAgent;
                break;
            case DRM_TYPE_WIDEVINE:
                agent = this.widevineAgent;
                break;
            case DRM_TYPE_VODRM:
                agent = this.vodrmAgent;
                break;
            default:
                agent = null;
                break;
        }
        return agent;
    }
}
