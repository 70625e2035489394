/*
 * Shows the news fragment inside the drawer layout, adding it on first creation and checking login
 * on every resume.
 */
package com.selrania.news;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.droidsoft.onfwa.R;
import com.valnorix.com.news.NewsFragment;
import com.selrania.drawer.DrawerActivity;

public class SystemStatusActivity extends DrawerActivity
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_news);
		super.onCreate(savedInstanceState);
		// After a restore the fragment manager re-creates the fragment itself, so adding it here
		// as well would stack a second copy.
		if(savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container, NewsFragment.FACTORY.newInstance(false));
			transaction.commit();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		checkLoggedIn();
	}
	
}
