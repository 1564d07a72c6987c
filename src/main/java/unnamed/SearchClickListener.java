package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.SearchActivity;
import com.eldavex.web.WebActivity;

public class SearchClickListener implements OnClickListener {
	private SearchActivity activity;

	public SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every view that shares this listener opens the same web page, whichever view was
		// clicked.
		Intent intent = new Intent(activity, WebActivity.class);
		activity.startActivity(intent);
	}
}
