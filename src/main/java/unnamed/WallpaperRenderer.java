/*
 * Draws a depth-shifted photo on a full-screen quad with one shader program and two textures.
 * setImages runs on a worker thread and hands its decoded bitmaps over under this object's lock,
 * with dirty set. onDrawFrame, on the GL thread, uploads them under the same lock and clears
 * dirty. onSurfaceCreated must run before any frame, since it builds the program and the texture
 * names; onSurfaceChanged supplies the size used for the crop, and the tilt is read from the
 * sensor controller on each frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLES 2 renderer of the 3D wallpaper (preview and service): the photo fills the surface
 * (centre-cropped) and each pixel is shifted by the device tilt in proportion to its depth in
 * the depth map, so near parts move against far ones. setImages fetches and decodes the pair off
 * the GL thread; the textures are made on the next frame, and again for each new GL context.
 */
public final class WallpaperRenderer implements GLSurfaceView.Renderer {
    /**
     * Maps clip space to texture space with y flipped: corner (-1,-1) gets uv (0,1) and (1,1) gets
     * (1,0), so the bitmap's first row lands at the top of the screen.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 aPos;\n"
            + "varying vec2 vUv;\n"
            + "void main() {\n"
            + "  vUv = vec2((aPos.x + 1.0) * 0.5, (1.0 - aPos.y) * 0.5);\n"
            + "  gl_Position = vec4(aPos, 0.0, 1.0);\n"
            + "}\n";
    /**
     * Depth 0.5 stays put; depth 1 moves by 0.03 of the texture per unit of tilt and depth 0 moves
     * as far the other way. The clamp keeps every sample inside the photo.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D uImage;\n"
            + "uniform sampler2D uDepth;\n"
            + "uniform vec2 uTilt;\n"
            + "uniform vec2 uScale;\n"
            + "varying vec2 vUv;\n"
            + "void main() {\n"
            + "  vec2 uv = (vUv - 0.5) * uScale + 0.5;\n"
            + "  float depth = texture2D(uDepth, uv).r;\n"
            + "  vec2 shifted = uv + uTilt * (depth - 0.5) * 0.06;\n"
            + "  gl_FragColor = texture2D(uImage, clamp(shifted, 0.0, 1.0));\n"
            + "}\n";
    /** Largest side a texture is decoded at. */
    private static final int MAX_SIZE = 2048;

    private final Context context;
    private final ParallaxSensorController sensorController;
    private final FloatBuffer quad;
    /**
     * These, image, depthMap and dirty are read and written only under this object's lock, because
     * setImages and the GL thread share them.
     */
    private String loadedOriginal, loadedDepth;
    private Bitmap image, depthMap;
    private boolean dirty;
    private int program;
    private final int[] textures = new int[2];
    /**
     * Touched only from the GL callbacks, so no lock is needed.
     */
    private boolean hasTextures;
    private float imageAspect = 1f;
    /**
     * Start at 1 so the aspect ratio never divides by zero before onSurfaceChanged runs.
     */
    private int surfaceWidth = 1, surfaceHeight = 1;

    public WallpaperRenderer(Context context, ParallaxSensorController sensorController) {
        this.context = context.getApplicationContext();
        this.sensorController = sensorController;
        float[] corners = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
        // Eight floats of 4 bytes each, in native order so GL can read the direct buffer; the
        // position is reset so drawing starts at the first corner. The corner order (bottom-left,
        // bottom-right, top-left, top-right) suits a triangle strip.
        quad = ByteBuffer.allocateDirect(corners.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(corners).position(0);
    }

    /**
     * Fetches (http URLs, kept in the cache folder) or reads (file paths) the photo and its depth
     * map. Blocking: call it off the main thread. The same pair twice is loaded once.
     */
    public void setImages(String original, String depth) {
        if (original == null || depth == null) {
            return;
        }
        synchronized (this) {
            // The lock is dropped while decoding, so a slow download or decode never holds up
            // frames.
            if (original.equals(loadedOriginal) && depth.equals(loadedDepth)) {
                return;
            }
        }
        Bitmap newImage = loadBitmap(original);
        Bitmap newDepth = loadBitmap(depth);
        // If either load fails, the current pair stays and the loaded names are unchanged, so the
        // same pair can be tried again.
        if (newImage == null || newDepth == null) {
            return;
        }
        synchronized (this) {
            image = newImage;
            depthMap = newDepth;
            dirty = true;
            loadedOriginal = original;
            loadedDepth = depth;
        }
    }

    private Bitmap loadBitmap(String source) {
        boolean remote = source.startsWith("http");
        // The cache name comes from the URL's hash, so the same URL reuses its file on later
        // calls.
        File file = remote ? new File(context.getCacheDir(), "parallax_" + Integer.toHexString(source.hashCode())) : new File(source);
        try {
            // A zero-length file counts as missing and is fetched again.
            if (remote && (!file.exists() || file.length() == 0)) {
                ParallaxPreviewActivity.downloadFile(source, file);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This pass reads only the size, into outWidth and outHeight, without allocating
            // pixels.
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the factor until the longer side fits: a 5000-pixel side gives 5000, then
            // 2500, then 1250, so inSampleSize ends at 4.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            // Returns null for a file that cannot be decoded; setImages treats that as a failure.
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (IOException e) {
            Log.e("WallpaperRenderer", "Could not load " + source, e);
            // A broken download is not kept as the cached copy.
            if (remote) {
                file.delete();
            }
            return null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(2, textures, 0);
        // Until the next upload, frames are cleared to black.
        hasTextures = false;
        // A new GL context has no textures: the pair is uploaded again.
        synchronized (this) {
            // A new GL context has lost any textures, so a pair already held is marked for upload;
            // with no pair there is nothing to do until setImages.
            dirty = image != null;
        }
    }

    private static int compile(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Clamped to at least 1 so the aspect ratio never divides by zero.
        surfaceWidth = Math.max(1, width);
        surfaceHeight = Math.max(1, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        synchronized (this) {
            if (dirty) {
                upload(textures[0], image);
                upload(textures[1], depthMap);
                // Taken from the photo; a 1080 by 1920 image gives 0.5625.
                imageAspect = (float) image.getWidth() / image.getHeight();
                dirty = false;
                hasTextures = true;
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Until a pair has been uploaded, each frame is plain black.
        if (!hasTextures) {
            return;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPos");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        // Centre-crop to the surface, zoomed in a little so the shifted samples stay inside.
        float viewAspect = (float) surfaceWidth / surfaceHeight;
        // Keeps the axis the photo overflows: a 1.5 photo on a 0.5 surface gives scaleX 0.5 / 1.5
        // = 0.333 and scaleY 1, so a third of the width is sampled at full height.
        float scaleX = imageAspect > viewAspect ? viewAspect / imageAspect : 1f;
        float scaleY = imageAspect > viewAspect ? 1f : imageAspect / viewAspect;
        // The 0.94 zoom spans uv 0.03 to 0.97, leaving a margin equal to the shift at depth 0 or 1
        // under a tilt of 1.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uScale"), scaleX * 0.94f, scaleY * 0.94f);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uTilt"), sensorController.getTiltX(), sensorController.getTiltY());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Unit 0 holds the photo and unit 1 the depth map, matching the sampler uniforms set next.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uImage"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uDepth"), 1);
        // Four strip vertices form two triangles that cover the surface.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * No mipmaps are made, so the min filter must be non-mipmapped or the texture would be
     * incomplete. Clamp-to-edge also lets GLES 2 sample textures whose sides are not powers of
     * two.
     */
    private static void upload(int texture, Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
}
