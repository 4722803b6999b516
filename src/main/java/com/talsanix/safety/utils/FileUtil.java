package com.talsanix.safety.utils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * The file name of a URL: its last path segment, decoded, without query or fragment.
     * "https://host/files/cert.png?v=1" gives "cert.png".
     */
    public static String getNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? url : name;
    }

    /**
     * The whole text of a file under assets/, read as UTF-8.
     */
    public static String readAssert(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
