/*
 * Back listener for the main control screen; a tap finishes it.
 */
package unnamed;

import com.eldavex.remotecontrol.CompMainActivity;

public class CompCloseListener extends BackClickListener {

	public CompCloseListener(CompMainActivity activity) {
		super(activity);
	}
}
