package com.telvanex.voplayer;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.VoDrmAgent;
import com.telvanex.drm.impl.WidevineAgent;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer {

    /**
     * Shared by every VOPlayer instance, not reset per player.
     */
    private static boolean assetsExtracted = false;
    private String sourcePath;
    private boolean screenOnWhilePlaying;
    private boolean stayAwake;
    private VOSurfaceView surfaceView = null;
    private Context appContext = null;
    private boolean cancelled = false;
    private PlayerHandler eventHandler = null;
    private boolean debugEnabled = false;
    private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
    private EDrmEngineType drmEngineType = EDrmEngineType.DefaultEngine;
    private PlayReadyAgent defaultDrmAgent = null;
    private MediaDrmAgent mediaDrmAgent = null;
    private VoDrmAgent vodrmAgent = null;
    private WidevineAgent widevineAgent = null;
    private boolean active = true;
    PlaybackController controller = null;
    private String logTag;
    private CopyOnWriteArraySet<OnPreparedListener> preparedListeners;
    private CopyOnWriteArraySet<OnDownloadUpdateListener> downloadListeners;

    /**
     * A fresh instance starts with both values 0 and enabled set.
     */
    private static class PairState {
        public int first = 0;
        public int second = 0;
        public boolean enabled = true;

        public PairState() {}
    }

    private native void NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(String value);

    private native void NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(Object object) throws IllegalArgumentException, UnsupportedOperationException;

    private native void NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(String value);

    private native void NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(String value);

    private native void NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(int first, int second);

    private native int NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();

    private native int NzIxQjI5RTQ5RjY2NDczMThFQUNEOUNCMDIyMjE2MjE();

    private native int NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK();

    private native int NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(int value);

    private native int NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();

    private native void NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();

    private static native boolean Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(int value);

    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();

    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(double value, int mode);

    private native int Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(int value);

    private void reportSecurityLevel() {
        int vDrmEngineId = this.drmTypeToEngineId(this.drmType);
        // The enum ordinal is sent, so reordering the EDrmType constants changes the value native
        // code receives.
        this.Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(this.drmType.ordinal(), vDrmEngineId);
    }

    private native void ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(String value);

    private final native void ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(Object object, String value);

    private native int ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();

    private native void ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();

    private native void ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(String value);

    private native void ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();

    private native long ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();

    private native int ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM();

    private native void ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(boolean enabled);

    private final native void ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();

    private native void OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(Object object);

    private native int OENCQjg0N0ZDMTY4NEE0RDlGMTUyRDFCMjQwRjM4NEY();

    private native void OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();

    private native void OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(String value);

    private native void OTRDMTE1ODY2NzMwNEMyMkJEREVDNUQ3RTdBQ0UxNDE(int value) throws IllegalStateException;

    private native void OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(int value);

    private native void OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(int value) throws UnsupportedOperationException;

    private native void OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(Object object, int value);

    private native String OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();

    private native boolean OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U() throws UnsupportedOperationException;

    private native void OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(boolean enabled);

    private native void OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(boolean enabled);

    private void reportNetworkType() {
        String networkType = null;
        String ssid = null;
        try {
            // Type 1, 0 and 9 are the ConnectivityManager constants for Wi-Fi, mobile and
            // Ethernet. The checks run in the order Ethernet, then Wi-Fi, then cellular, so a
            // connected Ethernet link hides a connected Wi-Fi one.
            ConnectivityManager connectivityManager = (ConnectivityManager) this.appContext.getSystemService("connectivity");
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
            NetworkInfo ethernetInfo = connectivityManager.getNetworkInfo(9);
            if (ethernetInfo != null && ethernetInfo.isAvailable() && ethernetInfo.isConnected()) {
                networkType = "ETHERNET";
            } else if (wifiInfo != null && wifiInfo.isAvailable() && wifiInfo.isConnected()) {
                // The SSID is read only from a Wi-Fi network in the CONNECTED state. If several
                // qualify, the last one in the list wins. The type can be "WIFI" while the SSID
                // stays null.
                for (NetworkInfo ni : connectivityManager.getAllNetworkInfo()) {
                    if (ni.getType() == 1) {
                        WifiManager wifiMgr = (WifiManager) this.appContext.getApplicationContext().getSystemService("wifi");
                        if (ni.getState() == NetworkInfo.State.CONNECTED) {
                            ssid = wifiMgr.getConnectionInfo().getSSID();
                        }
                    }
                }
                networkType = "WIFI";
            } else if (mobileInfo != null && mobileInfo.isAvailable() && mobileInfo.isConnected()) {
                networkType = "CELLULAR";
            }
        } catch (Exception ex) {
            // Errors are swallowed unless debugging is on, in which case they propagate to the
            // caller. The rethrow compiles without a throws clause because the try body throws
            // only unchecked exceptions.
            if (this.debugEnabled) throw ex;
        }
        // Nothing is reported when no network is connected or the lookup failed.
        if (networkType != null) this.NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(networkType, ssid);
    }

    private void updateScreenOnFlag() {
        if (this.surfaceView != null) {
            // The screen stays on only while both flags are true. Without a surface view the call
            // does nothing, so it must run again once a view is attached.
            this.surfaceView.setKeepScreenOn(this.screenOnWhilePlaying && this.stayAwake);
        }
    }

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(FileDescriptor fd, long offset, long length) throws IOException, IllegalArgumentException;

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path) throws IOException, IllegalArgumentException;

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path, Map<String, String> headers) throws IOException, IllegalArgumentException;

    private native int[] Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();

    private native void Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();

    private native void Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(String key, String value);

    private native void Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(int drmTypeOrdinal, int securityLevel);

    private native int Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();

    private native void QTM3MEQ4OTNEODM1NEUwQ0I5NUVGMjYyMUE2QzBGM0EK(Object object) throws UnsupportedOperationException;

    private native int QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();

    private native void QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(String first, int firstValue, int secondValue, String second, String third);

    private native boolean QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ();

    private native boolean QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();

    private native Object[] QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();

    private native void QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(boolean enabled);

    private native void QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(int value);

    private static native void QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(String value);

    private native void QjNBRDRGMTEwMTZCNDg2NDhDQTU1RTE4MTFCQ0U4QTM(String value);

    private native void QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(int value) throws UnsupportedOperationException;

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzUContentProtectionDrmObject();

    private native void QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(int value) throws UnsupportedOperationException;

    private native boolean QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(Object object, int value);

    private native void QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(Object first, Object second, boolean firstFlag, boolean secondFlag);

    private native void QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(Context context, String value, boolean enabled);

    private native void QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();

    private native void QzAyQUI0NjcxMkU5NDhFMkI4QkE1MjM5QTIyNjg0NUU();

    private native Object[] QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();

    private native void QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(long startMs, long endMs);

    private native int QzJERjMwRDY2RjQ5NDA2MkI3Mjg5REY0OTYwMEJCRTgK();

    private native int QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();

    private native void QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();

    private native void QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();

    private final native void QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(Object object, int mode);

    private native void RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(boolean enabled);

    private native int RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();

    private native int RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(Object object, int value, boolean enabled);

    private native boolean RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(Object object, int value);

    private native Object[] RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks() throws UnsupportedOperationException;

    private native void RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(int value) throws UnsupportedOperationException;

    private final native void RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(double level);

    private native void RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(String keyData, Object keyInfo) throws IllegalArgumentException, UnsupportedOperationException;

    private native Object REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(int index);

    private native void REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(int value);

    private native int RTMzNjdGRjI1NEE4NENENjk5QUFDM0Y1RkQ3QkQzQkE();

    private native void RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(boolean enabled, int value) throws IllegalStateException, IOException;

    private native int RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();

    private native void RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();

    private native Object[] RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();

    private native void RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(boolean enabled);

    private native void RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(boolean enabled);

    private native void RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(String path, int value, Object object) throws IOException, IllegalArgumentException;

    private native void RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(String url);

    private native void RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(int width, int height, int bitrate);

    private native void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int value) throws UnsupportedOperationException;

    private native void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();

    private native boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException;

    private native int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();

    private native int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();

    private native boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();

    private native int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();

    private native void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM();

    private native void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String value);

    private native void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int eventId, float value, int flags, int key, int length);

    private native void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String value);

    private native void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String key, String value);

    private native int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();

    private native void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int value);

    private native void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object object);

    private native int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String value, int index) throws UnsupportedOperationException;

    private native Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();

    private native int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int value);

    private native void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float x, float y, float scale);

    private native void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value);

    /**
     * Returns the agent's current security level, or its maximum level when the current one is 0.
     * The result is 0 when the matching agent is absent or the type is not PlayReady, Widevine or
     * VODRM.
     */
    private int drmTypeToEngineId(DrmAgent.EDrmType drmType) {
        int drmEngineId = 0;
        if (DrmAgent.EDrmType.DRM_TYPE_PLAYREADY == drmType) {
            // PlayReady goes on when either the MediaDrm agent or the default agent exists. The
            // agent is then chosen by drmEngineType.
            if (this.mediaDrmAgent == null && this.defaultDrmAgent == null) {
                return drmEngineId;
            }
            if ((drmEngineId = this.getAgentPlayready(this.drmEngineType).getSecurityLevel()) == 0)
                drmEngineId = this.getAgentPlayready(this.drmEngineType).getMaxSecurityLevel();
        } else if (DrmAgent.EDrmType.DRM_TYPE_WIDEVINE == drmType && this.widevineAgent != null) {
            if ((drmEngineId = this.getAgentWidevine().getSecurityLevel()) == 0)
                drmEngineId = this.getAgentWidevine().getMaxSecurityLevel();
        } else if (DrmAgent.EDrmType.DRM_TYPE_VODRM == drmType && this.vodrmAgent != null) {
            if ((drmEngineId = this.getAgentVodrm().getSecurityLevel()) == 0)
                drmEngineId = this.getAgentVodrm().getMaxSecurityLevel();
        } else {
            DrmAgent.EDrmType eDrm = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
        }
        return drmEngineId;
    }

    // Returns false when VOPlayer keeps its class name and either the flag is set or VOSubtitle was renamed.
    private Boolean resolveFlag(Boolean flag) {
        boolean value = flag;
        // Unboxing the flag throws a NullPointerException when it is null. The class-name checks
        // use fragments of the class names, so renaming VOPlayer or VOSubtitle changes the result.
        if ((!VOSubtitle.class.getName().contains("ubtitl") || value)
                && VOPlayer.class.getName().contains("layer")) {
            return false;
        }
        return true;
    }

    // Copies the "dc=" assets of an android_asset path once into the files dir and returns that directory.
    private String extractAssetPath(Context context, String path) {
        if (path != null && path.contains("/android_asset/") && context != null) {
            String newPath = context.getFilesDir().getAbsolutePath() + "/tmpforqp";
            // The flag is static, so extraction runs at most once per process for all instances.
            // Later calls with any other asset path get the same directory back without copying
            // anything.
            if (!assetsExtracted) {
                String IPath = path.replaceAll("file:///android_asset/", "").replaceAll("/android_asset/", "");
                AssetManager assetMgr = context.getAssets();
                String files[];
                try {
                    // Only the list call trims a trailing slash. The open call below joins IPath
                    // and filename directly, so the asset path is expected to end with '/'.
                    files = assetMgr.list(IPath.length() > 0 && IPath.charAt(IPath.length() - 1) == '/'
                            ? IPath.substring(0, IPath.length() - 1) : IPath);
                } catch (IOException Ex) {
                    // The flag is not set on this path, so a later call tries the listing again.
                    // Callers must handle a null result here.
                    return null;
                }
                if (files.length > 0) {
                    for (String filename : files) {
                        if (filename != null && filename.startsWith("dc=")) {
                            InputStream in;
                            OutputStream out;
                            try {
                                in = assetMgr.open(IPath + filename);
                                File outFile = new File(newPath + "/" + filename);
                                // mkdir creates only one level, the "tmpforqp" directory under the
                                // files dir. It returns false without harm when that directory
                                // already exists.
                                outFile.getParentFile().mkdir();
                                out = new FileOutputStream(outFile);
                                byte[] buffer = new byte[1024];
                                int read;
                                // read returns -1 at end of stream. The "> 0" test stops the loop
                                // there.
                                while ((read = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, read);
                                }
                                out.close();
                                in.close();
                            } catch (IOException Ex1) {
                            }
                        }
                    }
                }
                // The flag is set even when nothing matched or some copies failed. Those files are
                // not retried for the rest of the process.
                assetsExtracted = true;
            }
            return newPath;
        }
        // Paths outside android_asset, and calls with a null context, come back unchanged. A null
        // path returns null.
        return path;
    }

    // Names with a PlayReady marker map to "SL150" (general) or "SL2000"; others to "NA".
    private String getSecurityLevelFromName(String protection) {
        // The non-short-circuit '|' runs every contains check. A null name throws a
        // NullPointerException. For example, "a_pr_general_b" gives "SL150", "a_wvpr_b" gives
        // "SL2000", and "a_wv_b" gives "NA".
        boolean model = protection.contains("_pr_") | (protection.contains("_wvpr_") | (protection.contains("_prwv_") | (protection.contains("_plr_"))));
        boolean kind = protection.contains("_general_");
        return model ? kind ? "SL150" : "SL2000" : "NA";
    }
}
