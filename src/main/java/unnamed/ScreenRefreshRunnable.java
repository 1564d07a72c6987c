/*
 * Runs on the UI thread through the handler. It decodes the bytes from the last grab into a bitmap
 * and shows the bitmap on the main image button.
 */
package unnamed;

import android.graphics.Bitmap;

import com.eldavex.remotecontrol.compMouseActivity;

public class ScreenRefreshRunnable implements Runnable {
	private compMouseActivity activity;

	public ScreenRefreshRunnable(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Bitmap bitmap = activity.decodeImage(
				compMouseActivity.getBuffer(activity), 0,
				compMouseActivity.getBufferSize(activity));
		// When decoding returns null, the previous bitmap stays on screen and the stored bitmap is
		// not replaced.
		if (bitmap != null) {
			compMouseActivity.setBitmap(activity, bitmap);
			compMouseActivity.getMainImageButton(activity).setImageBitmap(bitmap);
		}
	}
}
