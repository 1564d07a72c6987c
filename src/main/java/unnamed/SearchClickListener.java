package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.SearchActivity;
import com.eldavex.web.WebActivity;

public class SearchClickListener implements OnClickListener {
	private SearchActivity activity;
	private Intent intent;

	public SearchClickListener(SearchActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		intent = new Intent(activity, WebActivity.class);
		activity.startActivity(intent);
	}
}
