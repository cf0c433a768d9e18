/*
 * run only starts a new thread for writeProfile and returns at once, so the caller never waits on
 * file input or output. writeProfile streams the asset into the target file in 8 KB chunks.
 * Try-with-resources closes both streams, and any IOException ends the copy with nothing reported.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * kind 1: writes the app's baseline profile (asset dexopt/baseline.prof) where ART reads the
 * app's current profile, on a thread of its own; an app without the asset has nothing to write.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final byte kind;

    public ContextTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(this::writeProfile).start();
    }

    public void writeProfile() {
        // The path is built for user 0 from the app's package name; FileOutputStream creates the
        // file or truncates an existing one.
        File target = new File("/data/misc/profiles/cur/0/" + context.getPackageName(), "primary.prof");
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof");
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // no asset, or no profile directory for this app: the app runs unprofiled
        }
    }
}
