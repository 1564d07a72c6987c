/*
 * Sends a key command and then swaps two views, hiding one and showing the other. The public form
 * sends "key|116" and shows the pause image in place of the play image; the hide subclass reverses
 * the pair.
 */
package unnamed;

import android.view.View;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendPairShowClickListener extends LeftMouseClickListener {
	private View shown;
	private View hidden;

	public SendPairShowClickListener(compMouseActivity activity) {
		// Both views are looked up once, when the listener is built, so they must already exist at
		// that point.
		this(activity, "key|116", compMouseActivity.getPauseImage(activity),
				compMouseActivity.getPlayImage(activity));
	}

	protected SendPairShowClickListener(compMouseActivity activity,
			String command, View shown, View hidden) {
		super(activity, command);
		this.shown = shown;
		this.hidden = hidden;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		hidden.setVisibility(View.GONE);
		shown.setVisibility(View.VISIBLE);
	}
}
