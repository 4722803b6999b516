/*
 * Runs a Camera2 preview inside this TextureView and takes still JPEGs from the same capture
 * session. openCamera only checks permission and cameras and records the request; start() does the
 * real work once both the request and the surface texture exist, so it runs from whichever of
 * openCamera and onSurfaceTextureAvailable comes second. start creates a background HandlerThread,
 * picks the camera and sizes, and opens the device; onOpened then calls startPreview, which
 * configures one session feeding both the texture and an ImageReader. Device callbacks arrive on
 * the main thread and session and image callbacks on the camera thread, with picture results
 * posted back to the main thread. closeCamera undoes all of this and fails a picture still
 * pending.
 */
package com.talsanix.safety.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 前置摄像头预览 (Camera2): openCamera() shows the front camera (the first camera when there is
 * no front one) once the view's surface exists, filling the view without stretching.
 * takePicture(callback) hands the upright JPEG bytes to the callback on the main thread;
 * closeCamera() (also done when the view leaves the window) frees the camera.
 * The caller asks for the CAMERA permission before openCamera().
 */
public class Camera2TextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "Camera2TextureView";
    /**
     * Sizes are compared with their longer side against the width limit and their shorter side
     * against the height limit, so 1920x1080 bounds sizes listed either way round.
     */
    private static final int MAX_PREVIEW_W = 1920;
    private static final int MAX_PREVIEW_H = 1080;
    /**
     * The same limit on both sides caps the JPEG's longer side at 1920 whatever its aspect.
     */
    private static final int MAX_JPEG_SIDE = 1920;

    public interface PictureCallback {
        void onPictureTaken(byte[] jpeg);

        void onError(String message);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by openCamera and cleared by closeCamera; start runs only while it is true, and onOpened
     * closes a camera that arrives after it went false.
     */
    private volatile boolean openRequested;
    /**
     * Also serves as the started marker: start runs only while this is null, and onOpened compares
     * it with the thread captured in start to reject a camera opened for an earlier start.
     */
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private volatile CameraDevice cameraDevice;
    private volatile CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private Size previewSize;
    private int sensorOrientation;
    private boolean frontFacing;
    /**
     * The caller of the capture in flight; onJpeg's posted runnable, the failure path in
     * takePicture and closeCamera each clear it when they take it, so a stored callback is invoked
     * at most once.
     */
    private volatile PictureCallback pictureCallback;

    public Camera2TextureView(Context context) {
        this(context, null);
    }

    public Camera2TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * @return false when there is no camera or no CAMERA permission; true when it is opening
     */
    public boolean openCamera() {
        // Without the CAMERA permission this returns false before CameraManager is touched.
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // An empty id list returns false here, which lets start read ids[0] without a bounds
            // check.
            if (manager == null || manager.getCameraIdList().length == 0) {
                return false;
            }
        } catch (CameraAccessException e) {
            return false;
        }
        openRequested = true;
        // With no surface yet only the flag is set and onSurfaceTextureAvailable starts the camera
        // later; the null thread check keeps a repeated openCamera from starting twice.
        if (isAvailable() && cameraThread == null) {
            start();
        }
        return true;
    }

    public void takePicture(PictureCallback callback) {
        // All three are set only once onConfigured has run, so a call before the preview is live
        // fails at once with the error text.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            callback.onError("相机未打开");
            return;
        }
        try {
            // Stored before the request is sent so onJpeg can find it; cleared again below if
            // sending fails.
            pictureCallback = callback;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // The JPEG orientation is computed from the current display rotation at the moment of
            // capture, so the bytes come out upright for how the device is held.
            builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation());
            // No capture callback is passed; the result arrives only through the ImageReader
            // listener, onJpeg.
            captureSession.capture(builder.build(), null, cameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            pictureCallback = null;
            callback.onError("拍照失败");
        }
    }

    public void closeCamera() {
        // Cleared first so an onOpened still on its way closes its camera instead of keeping it.
        openRequested = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraThread != null) {
            // quitSafely lets messages already due on the camera looper run before it stops.
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
        // A picture not yet delivered is failed here so its caller is not left waiting.
        final PictureCallback pending = pictureCallback;
        pictureCallback = null;
        if (pending != null) {
            pending.onError("相机已关闭");
        }
    }

    private void start() {
        cameraThread = new HandlerThread("Camera2TextureView");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            // Defaults to the first camera; the loop replaces it with the first front-facing one,
            // if any.
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // Taken from the chosen camera, so it is false when the fallback camera is not
            // front-facing or reports no facing.
            frontFacing = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation != null ? orientation : 0;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // For example, from 2560x1440, 1920x1080 and 1280x720, 2560x1440 exceeds the limit and
            // 1920x1080 has the larger remaining area, so it is chosen.
            previewSize = largest(map.getOutputSizes(SurfaceTexture.class), MAX_PREVIEW_W, MAX_PREVIEW_H);
            Size jpegSize = largest(map.getOutputSizes(ImageFormat.JPEG), MAX_JPEG_SIDE, MAX_JPEG_SIDE);
            // The reader may hold two images at a time; onJpeg closes each one right after copying
            // it.
            imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(this::onJpeg, cameraHandler);
            // Captured so onOpened can tell whether closeCamera or a newer start replaced the
            // thread while this open was pending.
            final HandlerThread thread = cameraThread;
            // Device state callbacks run on the main handler, the same thread as openCamera and
            // closeCamera.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // A camera arriving after closeCamera, or for a thread since replaced, is
                    // closed and not stored.
                    if (!openRequested || cameraThread != thread) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Clearing cameraDevice makes takePicture fail and a pending onConfigured
                    // return early until the camera is opened again.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, mainHandler);
        } catch (CameraAccessException | RuntimeException e) {
            // A failed lookup or open is only logged; openCamera has already returned true, and
            // the view stays without a preview.
            Log.e(TAG, "open failed", e);
        }
    }

    private void startPreview() {
        SurfaceTexture texture = getSurfaceTexture();
        // Skips when the surface has gone or the device was cleared in the meantime.
        if (texture == null || cameraDevice == null) {
            return;
        }
        // The texture's buffer is sized to the chosen preview size, and fitPreview is queued on
        // the main thread to crop that buffer to the view.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        mainHandler.post(this::fitPreview);
        final Surface surface = new Surface(texture);
        try {
            // Both outputs are declared when the session is created, since later requests may
            // target only surfaces given here.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // If the device was cleared while the session was being configured,
                            // the session is not kept.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(surface);
                                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                // The repeating request targets only the texture surface, so the
                                // ImageReader receives frames only from takePicture's single
                                // captures.
                                session.setRepeatingRequest(builder.build(), null, cameraHandler);
                            } catch (CameraAccessException | IllegalStateException e) {
                                Log.e(TAG, "preview failed", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "session configuration failed");
                            // The Surface made for this session is released when configuration
                            // fails or, below, when the session closes.
                            surface.release();
                        }

                        @Override
                        public void onClosed(CameraCaptureSession session) {
                            surface.release();
                        }
                    }, cameraHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "session failed", e);
            surface.release();
        }
    }

    private void onJpeg(ImageReader reader) {
        // A null image is ignored.
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        // A JPEG image has one plane whose buffer holds the compressed bytes; they are copied out
        // so the image can be closed at once and free its slot in the reader.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        final byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        image.close();
        // The callback is read and cleared on the main thread, where closeCamera also clears it.
        mainHandler.post(() -> {
            PictureCallback callback = pictureCallback;
            pictureCallback = null;
            if (callback != null) {
                callback.onPictureTaken(bytes);
            }
        });
    }

    private int displayDegrees() {
        // A view with no display counts as rotation 0.
        Display display = getDisplay();
        int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int jpegOrientation() {
        int degrees = displayDegrees();
        // Front example: sensor 270, display 90 gives (270 + 90) % 360 = 0; back example: sensor
        // 90, display 90 gives (90 - 90 + 360) % 360 = 0. Adding 360 keeps the value non-negative
        // before the modulo.
        return frontFacing ? (sensorOrientation + degrees) % 360 : (sensorOrientation - degrees + 360) % 360;
    }

    /**
     * Centre-crops the preview to the view, as TextureView would otherwise stretch it.
     */
    private void fitPreview() {
        // Nothing to do before a preview size is chosen or before the view has been laid out.
        if (previewSize == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Width and height swap when sensor and display differ by 90 or 270 degrees; with sensor
        // 90 and display 0, 90 % 180 is not 0, so a 1920x1080 buffer is treated as 1080x1920.
        boolean swapped = (sensorOrientation - displayDegrees() + 360) % 180 != 0;
        float bufferW = swapped ? previewSize.getHeight() : previewSize.getWidth();
        float bufferH = swapped ? previewSize.getWidth() : previewSize.getHeight();
        // The larger ratio makes the buffer cover the view on both axes; a view of 1000x1000 and a
        // buffer of 1080x1920 give scale max(0.926, 0.521) = 0.926.
        float scale = Math.max(getWidth() / bufferW, getHeight() / bufferH);
        Matrix matrix = new Matrix();
        // TextureView already stretches the buffer to the view, so the scale is relative to the
        // view: 1080 * 0.926 / 1000 = 1.0 across and 1920 * 0.926 / 1000 = 1.78 down, the overflow
        // cut equally about the centre pivot.
        matrix.setScale(bufferW * scale / getWidth(), bufferH * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    private static Size largest(Size[] sizes, int maxW, int maxH) {
        Size best = null;
        for (Size s : sizes) {
            int w = Math.max(s.getWidth(), s.getHeight());
            int h = Math.min(s.getWidth(), s.getHeight());
            // Among sizes within the limits, the one with the largest area wins; the long product
            // avoids int overflow.
            if (w <= maxW && h <= maxH
                    && (best == null || (long) s.getWidth() * s.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = s;
            }
        }
        // When no size fits the limits, the last listed size is used.
        return best != null ? best : sizes[sizes.length - 1];
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Starts only when openCamera has asked and no start is running yet.
        if (openRequested && cameraThread == null) {
            start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The crop depends on the view size, so it is recomputed whenever that changes.
        fitPreview();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The request is kept across closeCamera so the camera reopens when the surface comes
        // back; returning true lets TextureView release the SurfaceTexture itself.
        boolean wanted = openRequested;
        closeCamera();
        // Reopens when the surface comes back (e.g. after the screen was in the background).
        openRequested = wanted;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unlike a lost surface, detaching clears the request too, so reattaching does not reopen
        // the camera until openCamera is called again.
        closeCamera();
        super.onDetachedFromWindow();
    }
}
