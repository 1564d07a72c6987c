/*
 * Click listener with an empty onClick; taps on its view have no effect.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class NoopClickListener implements OnClickListener {

	public NoopClickListener(compMouseActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
