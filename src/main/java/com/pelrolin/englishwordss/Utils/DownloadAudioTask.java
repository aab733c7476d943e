/*
 * Copies the bytes at a URL into a file of the given folder on a background thread, with the
 * listener's start and finish callbacks on the main thread around it. The caller passes one list,
 * URL first and file name second. A failed copy leaves no file behind.
 */
package com.pelrolin.englishwordss.Utils;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Downloads the file at [url, file name] into a folder off the main thread. processStart runs
 * before the download and processFinish after it, both on the main thread.
 */
public class DownloadAudioTask extends AsyncTask<List<String>, Void, Boolean> {

    private final File folder;
    private final AsyncDLResponse response;

    public DownloadAudioTask(File folder, AsyncDLResponse response) {
        this.folder = folder;
        this.response = response;
    }

    @Override
    protected void onPreExecute() {
        response.processStart();
    }

    @SafeVarargs
    @Override
    protected final Boolean doInBackground(List<String>... params) {
        // Only the first list is read. If folder does not exist, opening the output fails and the
        // task returns false.
        File file = new File(folder, params[0].get(1));
        try (InputStream in = new URL(params[0].get(0)).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            // This runs after try-with-resources has closed both streams, so the partial file is
            // no longer held open when it is deleted.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        response.processFinish();
    }

    public interface AsyncDLResponse {
        void processFinish();

        void processStart();
    }
}
