/*
 * Turns finger drags into relative mouse moves. Each move event sends its offset from the previous
 * event's position, then stores the current position as the new reference.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class MouseMoveTouchListener implements OnTouchListener {
	private compMouseActivity activity;
	private float lastX, lastY;

	public MouseMoveTouchListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int dx = (int) (event.getX() - lastX);
			int dy = (int) (event.getY() - lastY);
			activity.runCommandThread("mouse|move," + dx + "," + dy);
		}
		// The position is recorded on every action, including down, so the first move is measured
		// from where the finger landed; for example, down at (100,50) then a move to (112,47)
		// sends "mouse|move,12,-3".
		lastX = event.getX();
		lastY = event.getY();
		// Returning true consumes the touch so the view keeps receiving the following move events.
		return true;
	}
}
