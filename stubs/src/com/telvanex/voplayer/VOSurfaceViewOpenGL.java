// Stand-in for the player SDK's OpenGL video view (com.telvanex.voplayer), absent from the tree. A
// plain GLSurfaceView with no renderer: it has no renderer texture to hand out.
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

public class VOSurfaceViewOpenGL extends GLSurfaceView {

    public interface OnRendererDeletedListener {
        void onRendererDeleted();
    }

    /** The texture the renderer draws video frames from. */
    public static class RendererTexture extends SurfaceTexture {
        public RendererTexture(int texName) {
            super(texName);
        }
    }

    private OnRendererDeletedListener onRendererDeletedListener;

    public VOSurfaceViewOpenGL(Context context) {
        super(context);
    }

    public void setOnRendererDeletedListener(OnRendererDeletedListener listener) {
        this.onRendererDeletedListener = listener;
    }

    public RendererTexture getRendererTexture() {
        return null;
    }
}
