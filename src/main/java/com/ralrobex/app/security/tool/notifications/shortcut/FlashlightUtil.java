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
            Camera.Parameters p = cam.getParameters();
            String s = p.getFlashMode();
            String message = "checkFlashLightStatus: " + s;
            cam.release();
        }
    }


    /**
     * On M and later this uses CameraManager torch mode; before M it sets torch mode through the
     * old Camera API. Failures are only printed.
     */
    public static void setTorch(boolean enable) {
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
            }
        } else {
            try {
                Camera camera = Camera.open();
                Camera.Parameters params = camera.getParameters();
                params.setFlashMode(enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
