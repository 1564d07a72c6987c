/*
 * Sends "key|27" and swaps the pair the other way from its parent: the play image is shown and the
 * pause image hidden.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendPairHideClickListener extends SendPairShowClickListener {

	public SendPairHideClickListener(compMouseActivity activity) {
		super(activity, "key|27", compMouseActivity.getPlayImage(activity),
				compMouseActivity.getPauseImage(activity));
	}
}
