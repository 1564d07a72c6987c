/*
 * Text watcher that asks the activity to re-parse its command after every edit. The before-change
 * and during-change callbacks are empty, so parsing only ever sees the finished text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.eldavex.remotecontrol.AbstractAction;

public class InputWatcher implements TextWatcher {
	private AbstractAction activity;

	public InputWatcher(AbstractAction activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.parseCommand();
	}
}
