// Stand-in for the picker screen of ImageSelector (com.donkingliang.imageselector), not served by the
// registry: opens the system image picker (and the camera when allowed), copies the picked images
// into the cache dir and returns RESULT_OK with "select_result" = their paths.
package com.donkingliang.imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_USE_CAMERA = "use_camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_CAN_PREVIEW = "can_preview";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        // EXTRA_CAN_PREVIEW is never read, and the choosing happens in the system picker, unlike
        // ImageSelector, which shows its own album grid with a preview screen.
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, true);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        Intent chooser = Intent.createChooser(pick, null);
        // An app that declares CAMERA may start the camera only once it is granted.
        if (getIntent().getBooleanExtra(EXTRA_USE_CAMERA, false)
                && checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The capture intent carries no output file, so a photo comes back only as the small
            // thumbnail that copyAll saves, unlike ImageSelector, which saves the full-size photo.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(() -> {
            ArrayList<String> paths = copyAll(data);
            runOnUiThread(() -> {
                if (paths.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
                }
                finish();
            });
        }).start();
    }

    private ArrayList<String> copyAll(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uris.get(i)));
            // The paths handed back point at these cache copies, not at the images' own files as
            // ImageSelector returns them.
            File out = new File(dir, "img_" + stamp + "_" + i + "." + (ext != null ? ext : "jpg"));
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    continue;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
                paths.add(out.getPath());
            } catch (IOException | RuntimeException e) {
                out.delete();
            }
        }
        // The camera without an output file answers with a thumbnail bitmap.
        Object thumb = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (uris.isEmpty() && thumb instanceof Bitmap) {
            File out = new File(dir, "img_" + stamp + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, os);
                paths.add(out.getPath());
            } catch (IOException e) {
                out.delete();
            }
        }
        return paths;
    }
}
