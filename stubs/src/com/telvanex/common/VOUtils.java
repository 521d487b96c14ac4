// Stand-in for the player SDK's helpers (com.telvanex.common), absent from the tree: hex and UUID
// conversions, the video rectangle, and the plain HTTP request the DRM agents send.
package com.telvanex.common;

import android.graphics.Rect;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.UUID;

public class VOUtils {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static class RequestResponse {
        public byte[] data;
        public int responseCode;
        public byte[] responseError;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static UUID bytesToUUID(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public static byte[] uuidToBytesArray(UUID uuid) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    /** No revocation list is known here, so no device counts as revoked. */
    public static boolean isDeviceRevoked() {
        return false;
    }

    /**
     * The largest rectangle with the video's display aspect ratio that fits in the surface, centred.
     */
    public static Rect getMediaCodecSurfacePosition(int displayMode, int videoWidth, int videoHeight,
                                                    float pixelAspectRatio, int surfaceWidth, int surfaceHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return new Rect(0, 0, surfaceWidth, surfaceHeight);
        }
        float ratio = videoWidth * (pixelAspectRatio > 0 ? pixelAspectRatio : 1f) / videoHeight;
        int width = surfaceWidth;
        int height = Math.round(width / ratio);
        if (height > surfaceHeight) {
            height = surfaceHeight;
            width = Math.round(height * ratio);
        }
        int left = (surfaceWidth - width) / 2;
        int top = (surfaceHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Sends one request and returns its code with the body (2xx) or the error body. Returns null when
     * the request could not be made.
     */
    public static RequestResponse sendHTTPRequest(String url, String method, byte[] body,
                                                  Map<String, String> headers, boolean followRedirects) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setInstanceFollowRedirects(followRedirects);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            RequestResponse response = new RequestResponse();
            response.responseCode = connection.getResponseCode();
            if (response.responseCode >= 200 && response.responseCode < 300) {
                response.data = readAll(connection.getInputStream());
            } else if (connection.getErrorStream() != null) {
                response.responseError = readAll(connection.getErrorStream());
            }
            return response;
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
