package com.talsanix.safety.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkUtils {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * Hands the downloaded APK at path to the system installer. From Android 7 the file goes out as a
     * content URI of UpdateApkFileProvider (authority "${applicationId}.fileprovider") with read permission
     * granted to the installer; before that as a file URI.
     */
    public static void installAPk(Context context, String path) {
        File apk = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        context.startActivity(intent);
    }
}
