/*
 * Shows a full-screen translucent dialog that lists certification history entries, numbered so the
 * first row gets the highest number, and lets a row with coordinates open a location screen.
 * onCreate inflates the layout, hands mCertHistoryList to OverCountHistoryAdapter, and wires the
 * row click and the close button. getView renders each row through a ViewHolder cached in the
 * row's tag. The list must be assigned before the dialog is shown, because onCreate reads it then.
 * The click handler and the adapter index the same list object, so a clicked position maps to the
 * row that was drawn.
 */
package com.welvinor.brandsaferq.ui.elements;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvinor.brandsaferq.R;
import com.welvinor.brandsaferq.https.response.CertHistoryListItem;
import com.welvinor.brandsaferq.ui.LocationViewShowOnlyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OverCountHistoryListPopup extends Dialog {

	/**
	 * Dismisses this dialog; it is created when the instance is constructed and attached to the
	 * close button in onCreate.
	 */
	private View.OnClickListener closeClickListener = new DismissClickListener(this);

	public ArrayList<CertHistoryListItem> mCertHistoryList;
	private ListView listView;
	private Button closeButton;

	Context context;

	/**
	 * Leaves mCertHistoryList null, so a caller must set the public field before showing the
	 * dialog.
	 */
	public OverCountHistoryListPopup(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.context = context;
	}

	public OverCountHistoryListPopup(Context context,ArrayList<CertHistoryListItem> certList) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mCertHistoryList = certList;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_overcount_history_popup);

		listView = (ListView)findViewById(R.id.listview);
		closeButton = (Button)findViewById(R.id.close_button);

		OverCountHistoryAdapter adapter = new OverCountHistoryAdapter(mCertHistoryList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows whose item has no coordinates ignore the click.
				CertHistoryListItem item = mCertHistoryList.get(position);
				if (item.getIsLatLong()) {
					showLocation(OverCountHistoryListPopup.this, item.getLatitude(),
							item.getLongtitude());
				}
			}
		});


		closeButton.setOnClickListener(closeClickListener);
	}

	/**
	 * Static nested, so it keeps only the explicit reference to the popup it is given.
	 */
	private static class DismissClickListener implements View.OnClickListener {
		private OverCountHistoryListPopup popup;

		DismissClickListener(OverCountHistoryListPopup popup) {
			this.popup = popup;
		}

		@Override
		public void onClick(View v) {
			popup.dismiss();
		}
	}

	public class OverCountHistoryAdapter extends BaseAdapter {
		private ArrayList<CertHistoryListItem> items;
		/**
		 * The enclosing dialog, used in getView to reach its context for the date-format resource.
		 */
		final OverCountHistoryListPopup popup = OverCountHistoryListPopup.this;

		public OverCountHistoryAdapter() {
			items = new ArrayList<>();
		}

		public OverCountHistoryAdapter(ArrayList<CertHistoryListItem> certList) {
			items = certList;
		}

		/**
		 * Replaces only this adapter's list; notifyDataSetChanged is still needed for rows to
		 * redraw, and the dialog's click handler keeps reading mCertHistoryList.
		 */
		public void setListData(ArrayList<CertHistoryListItem> Data) {
			items = Data;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so an id identifies a row only while the list order
			// is unchanged.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Context context = parent.getContext();
			final CertHistoryListItem item = items.get(position);
			ViewHolder holder;

			// Inflates a row and caches its child views only when no recycled view is offered; a
			// recycled row reuses the ViewHolder stored in its tag.
			if( convertView == null ) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.list_item_overcount_history_popup, parent, false);

				holder = new ViewHolder();
				holder.numberText = (TextView)convertView.findViewById(R.id.number_text_view);
				holder.dateText = (TextView)convertView.findViewById(R.id.date_text_view);
				holder.resultText = (TextView)convertView.findViewById(R.id.result_text_view);
				holder.divider = (View) convertView.findViewById(R.id.bottom_divider);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}


			// The last row, which shows number 1, is bold; the else branch resets to normal
			// because a recycled view may still be bold from an earlier last row.
			if (position == items.size() - 1) {
				holder.numberText.setTypeface(null, Typeface.BOLD);
				holder.dateText.setTypeface(null, Typeface.BOLD);
				holder.resultText.setTypeface(null, Typeface.BOLD);
			}
			else {
				holder.numberText.setTypeface(null, Typeface.NORMAL);
				holder.dateText.setTypeface(null, Typeface.NORMAL);
				holder.resultText.setTypeface(null, Typeface.NORMAL);
			}

			// Numbers count down from the list size: with 3 items, positions 0, 1 and 2 show 3, 2
			// and 1.
			holder.numberText.setText(""+(items.size()-position));
			// The pattern comes from a string resource, and getDateTime is passed to Date as
			// milliseconds since the epoch.
			SimpleDateFormat df = new SimpleDateFormat(popup.context.getString(R.string.format_cert_history_time));
			holder.dateText.setText(df.format(new Date(item.getDateTime())));

			// Result codes map by range: 100–199 pass, 200–399 pending, 400–499 location pending,
			// 700 and up invalid; a code such as 550 or 50 sets no text here.
			if (item.getCertResult() >= 100 && item.getCertResult() < 200) {
				holder.resultText.setText(R.string.pass_result_string);
			}
			else if (item.getCertResult() >= 200 && item.getCertResult() < 400) {
				holder.resultText.setText(R.string.pend_result_string);
			}
			else if (item.getCertResult() >= 400 && item.getCertResult() < 500) {
				holder.resultText.setText(R.string.locationpend_reuslt_string);
			}
			else if (item.getCertResult() >= 700) {
				holder.resultText.setText(R.string.invalid_result_string);
			}

			// Only the divider under the last row is hidden; every other row shows it.
			if (position == items.size() - 1) {
				holder.divider.setVisibility(View.INVISIBLE);
			}
			else {
				holder.divider.setVisibility(View.VISIBLE);
			}


			return convertView;
		}
	}

	/**
	 * Holds a row's child views so recycled rows skip the findViewById lookups.
	 */
	private static class ViewHolder{
		TextView numberText;
		TextView dateText;
		TextView resultText;
		View divider;
	}

	/**
	 * Starts the location screen from the dialog's context with the coordinates as double extras;
	 * CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity rather than stacking
	 * another.
	 */
	public static void showLocation(OverCountHistoryListPopup popup, double latitude, double longitude) {
		Intent intent = new Intent(popup.context,
				LocationViewShowOnlyActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("LOCATION_LAT", latitude);
		intent.putExtra("LOCATION_LNG", longitude);

		popup.context.startActivity(intent);
	}

}
