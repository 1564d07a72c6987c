/*
 * Inherits ExeSpinnerListener's handling unchanged: one selected entry, or none.
 */
package unnamed;

import com.eldavex.remotecontrol.AbstractAction;

public class FileSpinnerListener extends ExeSpinnerListener {

	public FileSpinnerListener(AbstractAction activity) {
		super(activity);
	}
}
