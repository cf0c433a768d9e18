/*
 * Frame callback that does one of two things on the next frame, chosen by the constructor used.
 * Type 0 runs a FrameRunnable immediately. Type 1 posts a ContextTask for the stored context to
 * the main looper after a delay of five to six seconds.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameTask implements Choreographer.FrameCallback {
	public final byte type;  // 0 = FrameRunnable, 1 = Context
	public final Object argument;

	public FrameTask(FrameRunnable task) { // type 0
		this.type = 0;
		this.argument = task;
	}


	public FrameTask(ProfileInstallerInitializer initializer, Context context) { // type 1
		this.type = 1;
		this.argument = context;
	}


	@Override
	public final void doFrame(final long frameTimeNanos) {
		byte type = this.type;
		Object arg = this.argument;

		switch (type) {
		case 0: // execute the runnable directly
			FrameRunnable task = (FrameRunnable) arg;
			task.run();
			break;

		default: // get handler and schedule a delayed task on the main looper
			Context context = (Context) arg;
			Handler handler;

			// Handler.createAsync, added in Android 9 (API 28), posts asynchronous messages that
			// sync barriers do not hold back; older versions fall back to a plain handler.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				handler = Handler.createAsync(Looper.getMainLooper());
			} else // below Android P (28)
			{
				handler = new Handler(Looper.getMainLooper());
			}

			Random random = new Random();
			// Math.max(1000, 1) is 1000, so the random part is 0 to 999 ms and the total delay is
			// 5000 to 5999 ms.
			int randomDelay = random.nextInt(Math.max(1000, 1));

			handler.postDelayed(new ContextTask(context, (byte) 1), 5000L + randomDelay);
			break;
		}
	}
}
