/*
 * Lists the entries for one page in a single-column RecyclerView, where the pageName extra picks
 * both the background colour and the source of the entries. "questions" builds fixed "Set" entries
 * in place; "basic", "longnotes" and "ncertclass" reload from mathsDatabase on every onResume; all
 * other pages load once from onCreate. loadItems queries the database on a background thread into
 * its own list and copies it into items on the UI thread. For "questionsets", loadRounds then
 * replaces that list with numbered rounds.
 */
package com.priririo.maths.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.priririo.maths.R;

import java.util.ArrayList;

import app.listing.ContentListAdapter;
import app.listeners.QuescatBackClickListener;
import model.Question;

public class QuescatActivity extends BaseActivity {

	public RecyclerView recyclerView;
	public ImageView backButton;
	public String category;
	public String subjects;
	public TextView titleView;
	public LinearLayout rootLayout;
	public int categoryId;
	public ArrayList<Question> items;
	public ContentListAdapter adapter;
	/**
	 * A span count of 1 makes the GridLayoutManager show a single column.
	 */
	public int spanCount = 1;
	public int count = 0;
	public int mainId = 0;
	public Animation animation;
	public String pageName;
	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quescat);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		animation = AnimationUtils.loadAnimation(QuescatActivity.this, R.anim.animation_1);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.backcontainer);
		rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
		titleView = findViewById(R.id.subtitle);
		// Every extra comes from getExtras(), so the starter must pass a bundle; absent ints read
		// as 0 and absent strings as null, and a null pageName fails at its first equals call.
		categoryId = getIntent().getExtras().getInt("categoryid");
		count = getIntent().getExtras().getInt("count");
		subjects = getIntent().getExtras().getString("subjects");
		pageName = getIntent().getExtras().getString("pagename");
		category = getIntent().getExtras().getString("category");
		mainId = getIntent().getExtras().getInt("mainid");
		titleView.setText(category);

		backButton = findViewById(R.id.backimage);
		backButton.setOnClickListener(new QuescatBackClickListener(QuescatActivity.this));
		items = new ArrayList<>();
		recyclerView = (RecyclerView) findViewById(R.id.catrecview);
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), spanCount);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new ContentListAdapter(QuescatActivity.this, items, getDisplaySize().x, pageName, category);
		recyclerView.setAdapter(adapter);
		// pageName is compared exactly and case-sensitively, so "NCERT" gets its own colour while
		// "NCERTcategory" falls to the default.
		if (pageName.equals("oneliner")) {
			rootLayout.setBackgroundColor(Color.parseColor("#0e1b33"));
		} else if (pageName.equals("NCERT")) {
			rootLayout.setBackgroundColor(Color.parseColor("#F8FBFB"));
		} else {
			rootLayout.setBackgroundColor(Color.parseColor("#FDFBF2"));
		}
		if (pageName.equals("questions")) {
			items.clear();
			// Builds nine entries, "Set 1" to "Set 9", with ids 0 to 8, each carrying this
			// screen's categoryId.
			for (int i = 0; i < 9; i++) {
				Question item = new Question();
				item.category = "Set " + (i + 1);
				item.categoryId = categoryId;
				item.id = i;
				items.add(item);
			}
		} else if (pageName.equals("basic") || pageName.equals("longnotes") || pageName.equals("ncertclass")) {
			// these pages load their items in onResume
		} else {
			loadItems();
		}


	}

	@Override
	public void onBackPressed() {
		super.playSound("click.mp3");
		finish();
		overridePendingTransition(R.anim.animation_pull_in_right, R.anim.animation_pull_out_left);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading here instead of in onCreate reloads these pages every time the screen returns to
		// the front, without a second load on first start.
		if (pageName.equals("basic") || pageName.equals("longnotes") || pageName.equals("ncertclass")) {
			loadItems();
		}
	}

	public void loadRounds() {
		items.clear();
		// Turns the question count into rounds of 20, rounding up: 45 gives 45.0 / 20 = 2.25,
		// ceiling 3; 40 gives 2; 0 gives none. count is overwritten, so a second call would divide
		// the already reduced value.
		count = (int) Math.ceil(Math.ceil(count) / 20);
		String table = getIntent().getExtras().getString("Table");
		// Round titles start with a space, e.g. " Round 1", and ids start at 0.
		for (int i = 0; i < count; i++) {
			Question item = new Question();
			item.topic = table;
			item.category = " Round " + (i + 1);
			item.categoryId = categoryId;
			item.topic = getIntent().getExtras().getString("Table");
			item.id = i;
			item.mainId = mainId;
			items.add(item);
		}
	}

	public void loadItems() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading Please Wait...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		new AsyncTask<Void, Void, Void>() {
			// The task's own list, filled off the UI thread; the adapter's list changes only on the
			// UI thread, in onPostExecute.
			final ArrayList<Question> items = new ArrayList<>();

			@Override
			public Void doInBackground(Void... voids) {
				items.clear();
				// An exception from the database ends the query quietly, and the screen shows
				// whatever had been added up to that point.
				try {
					// A pageName that matches no branch, such as "questionsets", leaves this list
					// empty.
					if (pageName.equals("questioncategory")) {
						items.addAll(mathsDatabase.getCategories());
					} else if (pageName.equals("Short") || pageName.equals("shortnotescategory") || pageName.equals("shortnotes")) {
						items.addAll(mathsDatabase.getAssetsByType(category));
					} else if (pageName.equals("Practicals") || pageName.equals("Mockcategory") || pageName.equals("Science")) {
						items.addAll(mathsDatabase.getTopicAssets(subjects, category));
					} else if (pageName.equals("NCERT")) {
						items.addAll(mathsDatabase.getNcertClasses());
					} else if (pageName.equals("htmlcategory")) {
						items.addAll(mathsDatabase.getTopicAssets(subjects, category));
					} else if (pageName.equals("NCERTcategory")) {
						items.addAll(mathsDatabase.getNcertByClass(category));
					} else if (pageName.equals("NCERTUrl")) {
						items.addAll(mathsDatabase.getNcertByCategory(subjects, category));
					} else if (pageName.equals("Quizcategory") || pageName.equals("Fractions") || pageName.equals("Test")) {
						String tableName = getIntent().getExtras().getString("Table");
						// mainId is refreshed from the extras on the background thread before it
						// is used as the quiz query key.
						mainId = getIntent().getExtras().getInt("mainid");
						items.addAll(mathsDatabase.getQuizSets(tableName, mainId));
					}
				} catch (Exception e) {

				}
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				progressDialog.dismiss();
				super.onPostExecute(result);
				// clear and addAll refill the activity's existing list in place rather than
				// replacing the object, and one notifyDataSetChanged then redraws it.
				QuescatActivity.this.items.clear();
				QuescatActivity.this.items.addAll(items);
				// For "questionsets", loadRounds discards the loaded list and fills it with rounds
				// computed from count.
				if (pageName.equals("questionsets")) {
					loadRounds();
				}
				adapter.notifyDataSetChanged();
			}
		}.execute();
	}
}
