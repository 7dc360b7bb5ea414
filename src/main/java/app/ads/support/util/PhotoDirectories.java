/*
 * Builds absolute paths of three standard folders under Environment.getExternalStorageDirectory(),
 * always in the order DCIM, Pictures, Download, in a new list on each call. SimilarPhotoFinder
 * scans these in order, so this order sets the order of its groups.
 */
package app.ads.support.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folders on shared storage where pictures are kept: the camera's (DCIM, screenshots included),
 * Pictures and Download, at the top of shared storage as FileUtils sees it.
 */
public class PhotoDirectories {

    private static final String[] FOLDERS = {
            Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS};

    public static List<String> get(Context context) {
        List<String> paths = new ArrayList<>();
        for (String folder : FOLDERS) {
            paths.add(new File(Environment.getExternalStorageDirectory(), folder).getAbsolutePath());
        }
        return paths;
    }
}
