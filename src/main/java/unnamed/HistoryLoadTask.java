package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.welvinor.brandsaferq.ui.HistoryListActivity;
import com.welvinor.brandsaferq.ui.db.HistoryDBAdapter;

import java.sql.SQLException;

/**
 * Checks the database for changed rows on a background thread and reloads the history list when
 * they differ.
 */
public final class HistoryLoadTask extends AsyncTask<Void, Void, Void> {

	final HistoryListActivity activity;

	public HistoryLoadTask(HistoryListActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Void doInBackground(Void... params) {
		return loadHistory();
	}

	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		HistoryListActivity.getEmptyLayout(activity).setVisibility(activity.historyItems.size() > 0 ? View.GONE : View.VISIBLE);
		HistoryListActivity.getHistoryAdapter(activity).notifyDataSetInvalidated();
	}

	protected final void onPreExecute() {
		super.onPreExecute();

		// The empty layout stays visible while loading and afterwards only when
		// no rows exist.
		HistoryListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
	}

	private Void loadHistory() {
		HistoryDBAdapter historyDBAdapter = new HistoryDBAdapter(activity);
		try {
			historyDBAdapter.open();
			Cursor cursor = historyDBAdapter.fetchAllHistorys();
			int i = cursor.getCount();

			// reload only when the stored rows differ from the loaded list
			if (i != activity.historyItems.size() || (cursor.moveToFirst() && cursor.getLong(cursor.getColumnIndex(HistoryDBAdapter.KEY_ROWID)) != activity.historyItems.get(0).item._row_id)) {
				// The list the adapter shows is refilled on the main thread, which runs this before
				// onPostExecute invalidates the adapter.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						HistoryListActivity.loadHistory(activity);
						HistoryListActivity.getHistoryAdapter(activity).setListData(activity.historyItems);
					}
				});
			}

			cursor.close();
			historyDBAdapter.close();
		} catch (SQLException sqlE) {
			// A database failure leaves the loaded list as it was.
			sqlE.printStackTrace();
		}

		return null;
	}
}
