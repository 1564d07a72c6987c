/*
 * Fetches one screen image from the computer. It connects, sends the screen command, reads the
 * reply into the activity's fixed buffer until the buffer is full or the stream ends, and records
 * the byte count. A single instance is created lazily under a lock.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class ScreenGrabber {
	private static ScreenGrabber instance;

	public static synchronized ScreenGrabber getInstance() {
		if (instance == null) {
			instance = new ScreenGrabber();
		}
		return instance;
	}

	public void grab(compMouseActivity activity) {
		byte[] buffer = compMouseActivity.getBuffer(activity);
		int size = 0;
		try {
			Socket socket = SendCommandTask.connect(activity.store.getRemark(),
					"screen|");
			InputStream in = socket.getInputStream();
			int n;
			// Bytes beyond the buffer's length are never read, so a larger image is cut off at the
			// buffer size.
			while (size < buffer.length
					&& (n = in.read(buffer, size, buffer.length - size)) > 0) {
				size += n;
			}
			socket.close();
		} catch (IOException e) {
			// An I/O error resets the size to 0, even if part of the data had already arrived.
			size = 0;
		}
		compMouseActivity.setBufferSize(activity, size);
	}
}
