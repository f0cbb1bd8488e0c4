/*
 * Reads the server override file that HallInterface.userAccepted applies when DDZConfig.isZsf is
 * false. The file is ddz_config.json at the root of external storage and maps an IntClientId to
 * gameserver, adserver and isZsf.
 */
package com.sybelix.tysdk;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileHandler {
    private static final String TAG = "FileHandler";
    public static final String FILE_NAME = "ddz_config.json";

    public static String readSdcard() {
        File file = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.d(TAG, "no config at " + file);
            return "";
        }
    }
}
