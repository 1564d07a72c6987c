/*
 * Hides the keyboard on any touch by reusing the focus handler. It returns false so the view still
 * receives and handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.eldavex.remotecontrol.CompMainActivity;

public class CompTouchListener extends CompFocusListener implements
		OnTouchListener {

	public CompTouchListener(CompMainActivity activity) {
		super(activity);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		onFocusChange(v, true);
		return false;
	}
}
