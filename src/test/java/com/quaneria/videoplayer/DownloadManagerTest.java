/*
 * Runs the DownloadManager service under Robolectric on local file URIs and checks both outcomes.
 * A readable file is copied into the public Downloads folder under the app's downloader path. A
 * missing file triggers the failure listener. Each test registers a listener, starts the service
 * with an intent carrying link, name and type, and waits on a latch, because completion is
 * reported asynchronously.
 */
package com.quaneria.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.quaneria.videoplayer.activities.downloader.download_manager.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private Intent downloadIntent(String link) {
        // The app's launch intent serves as the carrier; the service gets the link, the name and
        // the type ("clip", "mp4") as extras.
        Intent intent = AppController.getInstance().getLaunchIntent();
        intent.putExtra("link", link);
        intent.putExtra("name", "clip");
        intent.putExtra("type", "mp4");
        return intent;
    }

    @Test
    public void writesTheLinkToTheDownloadsFolderThenSaysFinished() throws Exception {
        File source = File.createTempFile("source", ".mp4");
        // A real temporary file gives the service a file: URI it can read, with known content to
        // compare afterwards.
        Files.write(source.toPath(), "video bytes".getBytes());
        CountDownLatch finished = new CountDownLatch(1);
        // The listener is set before the service starts, so the finish cannot fire before the
        // latch is waiting for it.
        DownloadManager.setOnDownloadFinishedListener(finished::countDown);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as on a first
        // start.
        Robolectric.buildService(DownloadManager.class, downloadIntent(source.toURI().toString())).create().startCommand(0, 1);
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // The expected path is Downloads/<video_downloader_path>/clip.mp4, the name and type
        // extras joined by a dot.
        File written = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.video_downloader_path) + "/clip.mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(written.toPath())));
    }

    @Test
    public void aLinkThatCannotBeReadSaysFailed() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        DownloadManager.setOnDownloadFailedListener(failed::countDown);
        // A file URI to a path that does not exist makes the read fail. If no failure is reported
        // within 10 seconds, the await returns false and the test fails.
        Robolectric.buildService(DownloadManager.class, downloadIntent("file:///no/such/file")).create().startCommand(0, 1);
        assertTrue(failed.await(10, TimeUnit.SECONDS));
    }
}
