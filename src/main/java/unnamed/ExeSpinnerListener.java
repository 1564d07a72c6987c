/*
 * Copies the spinner choice into the activity's selectedItems list, which holds at most one entry.
 * The run listeners read that entry as the target to launch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.eldavex.remotecontrol.AbstractAction;

public class ExeSpinnerListener implements OnItemSelectedListener {
	private AbstractAction activity;

	public ExeSpinnerListener(AbstractAction activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedItems.clear();
		// Position 0 leaves the list empty, so the first spinner row means nothing is chosen and
		// the run listener then sends nothing.
		if (position > 0) {
			activity.selectedItems.add(parent.getItemAtPosition(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
