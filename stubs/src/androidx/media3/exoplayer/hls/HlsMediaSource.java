// Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls is not served here), whose
// HlsMediaSource.Factory DefaultMediaSourceFactory loads by reflection for .m3u8 items. It hands on
// to media3's progressive source: the playlist is read when the source opens (a multivariant
// playlist's first variant is taken), and its segments are read one after another as one stream
// for the default extractors (TS among them). No DRM, no ABR, no live reload.
package androidx.media3.exoplayer.hls;

import android.net.Uri;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Playlist tags other than #EXT-X-STREAM-INF are skipped, so segment encryption keys, byte ranges
 * and init-segment maps, which media3's HLS source applies, have no effect in this stub.
 */
public final class HlsMediaSource {
    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory progressiveFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressiveFactory = new ProgressiveMediaSource.Factory(
                    () -> new PlaylistDataSource(dataSourceFactory.createDataSource()),
                    new DefaultExtractorsFactory());
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            progressiveFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            progressiveFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() { return new int[] {C.CONTENT_TYPE_HLS}; }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return progressiveFactory.createMediaSource(mediaItem);
        }
    }

    /** Reads a media playlist's segments through the upstream source as one stream of unknown length. */
    private static final class PlaylistDataSource implements DataSource {
        private final DataSource upstream;
        private List<String> segments = new ArrayList<>();
        private Uri uri;
        private int nextSegment;
        private boolean segmentOpen;

        PlaylistDataSource(DataSource upstream) { this.upstream = upstream; }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            upstream.addTransferListener(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            String playlistUri = uri.toString();
            String playlist = readText(playlistUri);
            List<String> uris = uriLines(playlistUri, playlist);
            if (playlist.contains("#EXT-X-STREAM-INF") && !uris.isEmpty()) {
                playlistUri = uris.get(0);
                uris = uriLines(playlistUri, readText(playlistUri));
            }
            segments = uris;
            nextSegment = 0;
            byte[] skipped = new byte[4096];
            // A seek here starts again at the first segment and reads and throws away position
            // bytes, whereas media3's HLS source starts loading at the segment that holds the seek
            // time.
            for (long left = dataSpec.position; left > 0; ) {
                int read = read(skipped, 0, (int) Math.min(left, skipped.length));
                if (read == C.RESULT_END_OF_INPUT) break;
                left -= read;
            }
            return C.LENGTH_UNSET;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) return 0;
            while (true) {
                if (!segmentOpen) {
                    if (nextSegment == segments.size()) return C.RESULT_END_OF_INPUT;
                    upstream.open(new DataSpec(Uri.parse(segments.get(nextSegment++))));
                    segmentOpen = true;
                }
                int read = upstream.read(buffer, offset, length);
                if (read != C.RESULT_END_OF_INPUT) return read;
                upstream.close();
                segmentOpen = false;
            }
        }

        @Override
        public Uri getUri() { return uri; }

        @Override
        public void close() throws IOException {
            if (segmentOpen) upstream.close();
            segmentOpen = false;
        }

        private String readText(String playlistUri) throws IOException {
            try {
                upstream.open(new DataSpec(Uri.parse(playlistUri)));
                return new String(DataSourceUtil.readToEnd(upstream), StandardCharsets.UTF_8);
            } finally {
                upstream.close();
            }
        }

        /** The playlist's URI lines (variants or segments), resolved against the playlist's URI. */
        private static List<String> uriLines(String playlistUri, String playlist) {
            List<String> uris = new ArrayList<>();
            for (String line : playlist.split("\r?\n")) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) uris.add(UriUtil.resolve(playlistUri, line));
            }
            return uris;
        }
    }
}
