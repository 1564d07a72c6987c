/*
 * Hides the soft keyboard on every focus change of the watched view, whether focus is gained or
 * lost. The call uses the window token of the IP input field, so it acts on that field's window
 * whichever view reported the change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

import com.eldavex.remotecontrol.CompMainActivity;

public class CompFocusListener implements OnFocusChangeListener {
	private CompMainActivity activity;

	public CompFocusListener(CompMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(CompMainActivity.getIpInput(activity)
				.getWindowToken(), 0);
	}
}
