/*
 * One capture runs as a chain of callbacks on the main-thread handler. takePicture opens the
 * camera, onOpened starts a session, and onConfigured issues a single still request. The reader's
 * listener then saves the JPEG and releases everything. The three fields hold the live camera,
 * session and reader; releaseCamera closes whichever are set and nulls them. It runs on success,
 * on each failure path and at the start of each takePicture, and a null imageReader marks an
 * abandoned capture.
 */
package com.caltefen.fitpix.mediavault.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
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
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the intruder selfie: opens the front camera, captures one JPEG still and saves it in
 * Config.PATH_INTRUDER_SELFIE as "<PIN tried>_<time of the try in ms>.jpg", which is how the
 * selfie list reads back the PIN (the name up to its last '_') and the time (after it). When the
 * texture view is ready it shows the camera's preview while the still is taken. Without the camera
 * permission or a front camera nothing is taken.
 */
public class Camera2Controller {
    private static final String TAG = "Camera2Controller";

    @Nullable
    private final TextureView textureView;
    private final Activity activity;
    /**
     * Camera, session and reader callbacks are all posted here, so they run one at a time on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;

    public Camera2Controller(@Nullable TextureView textureView, Activity activity) {
        this.textureView = textureView;
        this.activity = activity;
    }

    public void takePicture(String pin) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, openCamera would throw SecurityException, so the method
            // returns before touching the camera.
            return;
        }
        // Closes any earlier capture still in progress, so only one device and one reader are held
        // at a time.
        releaseCamera();
        CameraManager manager = (CameraManager) activity.getSystemService(Activity.CAMERA_SERVICE);
        try {
            String cameraId = frontCameraId(manager);
            if (cameraId == null) return;
            Size size = jpegSize(manager.getCameraCharacteristics(cameraId));
            // The name is fixed here, so its time is when takePicture was called, not when the
            // picture arrives.
            File file = new File(Config.PATH_INTRUDER_SELFIE, pin + "_" + System.currentTimeMillis() + ".jpg");
            // Passed to JPEG_ORIENTATION so the saved picture is turned by the sensor's mounting
            // angle. A missing value becomes 0.
            Integer orientation = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_ORIENTATION);
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(reader -> {
                // try-with-resources closes the Image and frees the reader's single slot.
                // acquireLatestImage may return null when nothing is queued.
                try (Image image = reader.acquireLatestImage()) {
                    if (image != null) save(image, file);
                }
                // Released after the first picture whether or not it was saved, which ends the
                // session and closes the camera.
                releaseCamera();
            }, handler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // Released before the camera opened: nothing is to be taken any more.
                    if (imageReader == null) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startCapture(camera, orientation == null ? 0 : orientation);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "takePicture", e);
            // openCamera can still throw SecurityException if the permission is revoked after the
            // check above.
            releaseCamera();
        }
    }

    private void startCapture(CameraDevice camera, int orientation) {
        final Surface stillSurface = imageReader.getSurface();
        Surface preview = null;
        // isAvailable is true only once the TextureView has its SurfaceTexture. Before that, the
        // still is taken with no preview.
        if (textureView != null && textureView.isAvailable()) {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture != null) preview = new Surface(texture);
        }
        final Surface previewSurface = preview;
        List<Surface> outputs = new ArrayList<>();
        outputs.add(stillSurface);
        // Every surface a request targets must be in the session's output list, so the preview is
        // added only when one was made.
        if (previewSurface != null) outputs.add(previewSurface);
        try {
            camera.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    try {
                        if (previewSurface != null) {
                            CaptureRequest.Builder previewRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            previewRequest.addTarget(previewSurface);
                            // The repeating preview keeps the view live, and the still below is
                            // queued alongside it.
                            session.setRepeatingRequest(previewRequest.build(), null, handler);
                        }
                        CaptureRequest.Builder still = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                        still.addTarget(stillSurface);
                        still.set(CaptureRequest.JPEG_ORIENTATION, orientation);
                        // One capture only. The picture arrives through the reader listener set in
                        // takePicture.
                        session.capture(still.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "capture", e);
                        releaseCamera();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    releaseCamera();
                }
            }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "createCaptureSession", e);
            releaseCamera();
        }
    }

    private static void save(Image image, File file) {
        // A JPEG Image has one plane whose buffer holds the whole compressed file, so its bytes
        // are written out unchanged.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // Creates the selfie folder when missing. mkdirs returns false when the folder already
        // exists, and that result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "save", e);
        }
    }

    @Nullable
    private static String frontCameraId(CameraManager manager) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            // Cameras are tried in getCameraIdList order, and the first front-facing one is used.
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) return id;
        }
        return null;
    }

    /**
     * The smallest JPEG size the camera offers that is at least 640 wide, else 640x480.
     */
    private static Size jpegSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size best = null;
        if (map != null && map.getOutputSizes(ImageFormat.JPEG) != null) {
            for (Size size : map.getOutputSizes(ImageFormat.JPEG)) {
                // Example: of 320x240, 640x480 and 1280x720, 320 is too narrow and 640x480 has the
                // smaller area, so it is chosen.
                if (size.getWidth() >= 640 && (best == null || size.getWidth() * size.getHeight() < best.getWidth() * best.getHeight())) {
                    best = size;
                }
            }
        }
        // Used when the map lists no JPEG sizes or all of them are under 640 wide.
        return best != null ? best : new Size(640, 480);
    }

    /**
     * Each field is checked and then nulled, so a repeat call closes nothing.
     */
    public void releaseCamera() {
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
    }
}
