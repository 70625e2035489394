package com.selrania.drawer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.data.callback.Callback;
import app.core.SessionValidator;
import app.model.UserProfile;
import app.network.AppModule;
import app.network.ServerRepository;

import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.ConfigurationDao;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.AdministratorActivity;
import com.selrania.BaseActivity;
import com.selrania.helpcenter.HelpCenterActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import com.selrania.news.SystemStatusActivity;
import com.selrania.profile.ProfileActivity;
import com.selrania.results.ResultActivity;
import com.selrania.settings.NewSettingsActivity;
import com.selrania.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Es la base de las activities que tendran la navegacion por drawers. Si una clase hereda de esta
 * puede especificar lo que debe suceder en el metodo selectItem(...)
 */
public abstract class DrawerActivity extends BaseActivity {

    /**
     * Base for activities with drawer navigation. menuItems is rebuilt on each resume and gives
     * the row order the list adapter and highlightMenuItem use.
     */
    private final String TAG = DrawerActivity.class.getSimpleName();

    protected Realm realm;
    protected UserProfile userModel;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;

    private CharSequence title;
    private ConfigurationDao configurationDao;
    private List<NavigationItem> menuItems;
    private String newUpdateLink;
    private Disposable configSubscription;

    @Inject
    protected ServerRepository dataService;

    public DrawerActivity() {
        // The DAO is taken in the constructor, so the database singleton has to be ready before
        // any drawer activity is created.
        this.configurationDao = DatabaseIntializer.INSTANCE.getDb().configurationDao();
        this.menuItems = new ArrayList<>();
    }

    private void addMenuItem(NavigationItem item) {
        menuItems.add(item);
    }

    private void refreshUser() {
        // If realm.isClosed() is true the current instance is replaced by a new one before the profile is
        // read again; this is needed after onDestroy or a logout closed it.
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
            userModel = realm.where(UserProfile.class).findFirst();
        } else userModel = realm.where(UserProfile.class).findFirst();
    }

    /**
     * The link is kept for UPDATE_APP; a null link leaves the item out, and on a later emission a
     * null also clears the stored link. The item is added once and the adapter told.
     */
    private void addUpdateItem(NavigationItem updateAppOption, RoomConfiguration configuration) throws Exception {
        newUpdateLink = configuration.getUpdateLink();
        if (newUpdateLink != null && !menuItems.contains(updateAppOption)) {
            addMenuItem(updateAppOption);
            ((NavigationAdapter) drawerList.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * A zero-duration transition and REORDER_TO_FRONT bring an existing drawer activity forward
     * instead of stacking a new copy.
     */
    private void launchActivity(Intent intent) {
        // Esto para que no haga feo cuando se detecta el cambio de activity
        overridePendingTransition(0, 0);

        // esto es el flag para que pase de una activity a otra sin problemas
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * On a failed check the session is logged out and a toast shown, so callers only have to stop
     * on false.
     */
    protected boolean checkLoggedIn() {
        if (!SessionValidator.INSTANCE.isConfigured()) {
            // Agregamos que si el usuario no pudo ser recuperado por completo
            // enviamos al usuario a Login , de alguna manera no estamos anidando con exceptions
            AppUtils.logout(realm, this);
            Toast.makeText(this, getString(R.string.realm_error_on_get_user), Toast.LENGTH_LONG).show();
            return false;
        }else
            return true;
    }

    protected void highlightMenuItem(NavigationItem item) {
        // Items are compared by identity; an item not in the current menu leaves the checked row
        // as it was.
        for(int i = 0 ; i < menuItems.size() ; i++)
            if(menuItems.get(i) == item){
                drawerList.setItemChecked(i, true);
                break;
            }
    }

    /**
     * LOGOUT with network clears the push token first and only logs out on success; if the server
     * call fails the user stays logged in. Without network the logout is local only.
     */
    protected void selectItem(NavigationItem item) {
        switch (item) {
            case MY_NUMBERS:
                launchActivity(new Intent(this, MyNumbersActivity.class));
                break;
            case RESULTS:
                launchActivity(new Intent(this, ResultActivity.class));
                break;
            case SETTINGS:
                launchActivity(new Intent(this, NewSettingsActivity.class));
                break;
            case PROFILE:
                launchActivity(new Intent(this, ProfileActivity.class));
                break;
            case SYSTEM_STATUS:
                launchActivity(new Intent(this, SystemStatusActivity.class));
                break;
            case HELP_CENTER:
                launchActivity(new Intent(this, HelpCenterActivity.class));
                break;
            case UPDATE_APP:
                AppUtils.openUrl(this, newUpdateLink);
                break;
            case LOGOUT:
                if (hasNetworkConnection()) {
                    if (checkLoggedIn())
                        dataService.updateFireBasePushToken(userModel.getAuthorizationToken(), "", new Callback<UserProfile>() {
                            @Override
                            public void onError(Throwable th, int err) {
                                Log.d(TAG, getString(R.string.server_error_at_updateFireBasePushToken));
                            }

                            @Override
                            public void onSuccess(UserProfile user) {
                                AppUtils.logout(realm, DrawerActivity.this);
                                Log.d(TAG, getString(R.string.logout_succes_message));
                                Toast.makeText(getApplicationContext(), getString(R.string.logout_successful), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                } else {
                    Toast.makeText(DrawerActivity.this, getString(R.string.no_network), Toast.LENGTH_LONG).show();
                    AppUtils.logout(realm , this);
                }
                break;
            case ADMINISTRATOR:
                launchActivity(new Intent(this, AdministratorActivity.class));
                break;
            default:
                Log.d(TAG, "selectItem with default position");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before anything else in onCreate, because selectItem LOGOUT needs
        // dataService.
        DaggerDrawerInjector
                .builder()
                .setApiModule(new AppModule())
                .build()
                .inject(this);

        // This activity closes its own Realm in onDestroy.
        realm = Realm.getDefaultInstance();
        userModel = realm.where(UserProfile.class).findFirst();
        title = getTitle();

        // getting Drawer view elements
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
        }

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu(); // view de Menu
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        };
        invalidateOptionsMenu();
        // Turning the indicator off, setting the icon and turning it back on lets the custom
        // drawer icon take effect.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
        drawerToggle.setDrawerIndicatorEnabled(true);

        drawerLayout.addDrawerListener(drawerToggle);

        // chequeamos si estamos busy
        if (actionbar != null)
            if (this.busy)
                actionbar.hide();
            else if (checkLoggedIn()) {
                actionbar.setSubtitle(userModel.getUsername());
            }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is why refreshUser may need to reopen the instance.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUser();
        // Cleared so that repeated resumes do not add duplicate entries.
        menuItems.clear();

        for (NavigationItem item : NavigationItem.values()) {
            // las opciones de tipo 2 solo se muestran a cuentas de tipo 2
            if (item.getType() == 2) {
                if (userModel != null && userModel.getRole() == 2) {
                    addMenuItem(item);
                }
            } else if (item == NavigationItem.UPDATE_APP) {
                // The config is read on a background scheduler and added on the main thread after
                // the adapter is set, so the update item shows at the end of the list, possibly
                // after the first draw. Each resume's subscription is disposed in onPause.
                configSubscription = configurationDao.getConfigurationObs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(conf -> addUpdateItem(item, conf), Throwable::printStackTrace);
            } else {
                addMenuItem(item);
            }
        }

        // Set the adapter for the list view
        drawerList.setAdapter(new NavigationAdapter(this, R.layout.navigation_drawer_list_item, menuItems));
        // Set the list's click listener
        drawerList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, ((TextView) view).getText().toString());
                // The list index maps straight to menuItems, so the list and the adapter must stay
                // the same object.
                selectItem(menuItems.get(position));
                drawerLayout.closeDrawer(drawerList);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (configSubscription != null) {
            configSubscription.dispose();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // getSupportActionBar() returns the action bar, which may be null; onCreate checks for
        // that, but this method does not.
        getSupportActionBar().setTitle(title);
    }
}
