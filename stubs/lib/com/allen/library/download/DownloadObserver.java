// Stand-in for DownloadObserver (com.allen.library.download), not served by the registry: writes a
// downloaded body to destFileDir/fileName and reports progress and errors on the main thread.
package com.allen.library.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public abstract class DownloadObserver implements Observer<ResponseBody> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String fileName;
    private final String destFileDir;

    public DownloadObserver(String fileName, String destFileDir) {
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    protected abstract void onError(String errorMsg);

    /**
     * Called on the main thread while the body is written (percent 0-100; 0 while the length is
     * unknown) and once more with done true and the saved file's path.
     */
    protected abstract void onSuccess(long bytesRead, long contentLength, float percent, boolean done, String savePath);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        // Reading the body is network I/O, which Android refuses on the main thread, so the
        // copy always runs on an io thread whatever thread delivers the body.
        Schedulers.io().scheduleDirect(() -> write(body));
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        MAIN.post(() -> onError(msg));
    }

    @Override
    public void onComplete() {
    }

    private void write(ResponseBody body) {
        File dir = new File(destFileDir);
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long read = 0;
        int lastPercent = -1;
        try (ResponseBody b = body; InputStream in = b.byteStream()) {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(read, total, percent, false, file.getPath());
                    }
                }
            }
            post(read, total, 100, true, file.getPath());
        } catch (IOException e) {
            file.delete();
            onError(e);
        }
    }

    private void post(long read, long total, float percent, boolean done, String path) {
        MAIN.post(() -> onSuccess(read, total, percent, done, path));
    }
}
