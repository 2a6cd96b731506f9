/*
 * Android permission names collected in one place; each is the Manifest string itself, so it can
 * be passed straight to PermissionUtils or to the platform permission APIs.
 */
package com.evvenor.softservice.tools;

import android.Manifest;

public class GlobalConstants {
    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String ACCESS_FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String READ_PHONE_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    public static final String ACCESS_CAMERA_PERMISSION = Manifest.permission.CAMERA;
}
