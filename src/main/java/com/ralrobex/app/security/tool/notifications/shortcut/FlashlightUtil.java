package com.ralrobex.app.security.tool.notifications.shortcut;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.ralrobex.app.security.tool.SecurityAApplication;

/**
 * Utils for Flashlight
 */

public class FlashlightUtil {

    /**
     * Does nothing on M and later. Before M it opens and releases the camera only to read the
     * flash mode.
     */
    public static void checkFlashStatus() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Camera cam = Camera.open();
            try {
                Camera.Parameters params = cam.getParameters();
                String flashMode = params.getFlashMode();
            } finally {
                cam.release();
            }
        }
    }


    /** Before M, the camera that holds the torch on; released when the torch goes off. */
    private static Camera camera;

    /**
     * On M and later this uses CameraManager torch mode; before M it sets torch mode through the
     * old Camera API and keeps the camera open while the torch is on. Failures are printed; the
     * result is false when the torch could not be set (turning it off before M always ends with
     * the camera released).
     */
    public static boolean setTorch(boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CameraManager camManager = (CameraManager) SecurityAApplication.getContext().getSystemService(Context.CAMERA_SERVICE);

            try {
                for (String id : camManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = camManager.getCameraCharacteristics(id);

                    // check hasFlash
                    Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    // check lensFacing
                    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    // Skips cameras that report no flash or leave the value null.
                    if (available == null || !available) {
                        continue;
                    }
                    // Only back-facing cameras are switched, and every one that qualifies is set,
                    // not just the first.
                    if (lensFacing == null || lensFacing != CameraCharacteristics.LENS_FACING_BACK) {
                        continue;
                    }
                    camManager.setTorchMode(id, enable);
                }
            } catch (Exception e) {
                // An exception ends the loop, so cameras after the failing one keep their state.
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                if (camera == null) {
                    camera = Camera.open();
                }
                Camera.Parameters params = camera.getParameters();
                params.setFlashMode(enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                // Releasing the camera turns the torch off, so it stays open while the torch is on.
                if (enable) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return !enable;
        }
        return true;
    }
}
