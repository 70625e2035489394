/*
 * Shows the signed-in user's phone numbers as a list, with separate empty and error states, and
 * leads on to adding a number, paying for it or reporting a problem. Numbers load on each resume,
 * on retry and on broadcasts. The server call and the mapping run on a computation thread, then
 * the numbers list is refilled, sorted and shown on the main thread. The data service is set by
 * injection in onCreate, so no load may start before that. The load subscription and the local
 * receiver follow pause and resume, and the app-wide receiver follows create and destroy.
 */
package com.selrania.mynumbers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.TrackerFactory;
import app.network.AppModule;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.droidsoft.onfwa.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasabex.network.data.Contact;
import com.drasabex.network.data.IsNewNumbersAllowedResponse;
import com.drasabex.network.rxcalls.RxRealDataService;
import com.drasabex.network.rxcalls.RxRealModule;
import com.selrania.addnumber.AddNumberActivity;
import com.selrania.databinding.MyNumbersBinding;
import com.selrania.drawer.DrawerActivity;
import com.selrania.drawer.NavigationItem;
import com.selrania.payment.PaymentLauncher;
import com.selrania.reportaproblem.ProblemActivity;
import com.selrania.utils.AppUtils;

import droids.wmwh.com.payments.PaymentsView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNumbersActivity extends DrawerActivity implements PaymentsView {

  private final String TAG = MyNumbersActivity.class.getSimpleName();
  /**
   * False only while a newly added number is waiting for its success toast. It is set from the
   * launch extras and turns true after the next non-empty load.
   */
  protected boolean firstLoad = true;
  protected List<ContactNumber> numbers = new ArrayList<>();
  MyNumbersAdapter adapter;
  /**
   * -1 means there is no added number to look for. Otherwise it holds the id from the number_added
   * extra, and it is reset once the toast has shown.
   */
  int addedNumberId = -1;
  private Subscription numbersSubscription;
  private FirebaseAnalytics analytics;
  private MyNumbersBinding binding;
  private BroadcastReceiver messageReceiver;
  RxRealDataService rxDataService;

  // Reloads the list when the number in the result is still being validated
  private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String phoneNumber = intent.getStringExtra("ResultPhoneNumber");
      if (numbers != null) {
        // Only the first contact with a matching number is checked. The list reloads only when
        // that contact is still validating, so results for settled or unknown numbers change
        // nothing.
        for (ContactNumber contact : numbers) {
          if (contact.getPhoneNumber() != null && contact.getPhoneNumber()
              .equals(phoneNumber)) {
            if (Boolean.TRUE.equals(contact.getValidating())) {
              loadNumbers();
            }
            break;
          }
        }
      }
    }
  };

  /**
   * Asks the server whether a new number may be added. If allowed, it opens AddNumberActivity. If
   * refused, it shows the server's message. A failed call still opens AddNumberActivity but logs
   * its own event. The subscription is not stored, so pausing does not cancel it.
   */
  private void checkServiceStatus() {

    showProgress(true, getString(R.string.checking_service_status));
    rxDataService.isNewNumbersAllowed()
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<IsNewNumbersAllowedResponse>() {
          @Override
          public void onNext(IsNewNumbersAllowedResponse result) {
            if (result.isNewNumbersAllowed()) {
              analytics.logEvent("add_number_pressed", null);
              Intent pushIntent = new Intent(MyNumbersActivity.this, AddNumberActivity.class);
              startActivity(pushIntent);
            }
            else {
              Toast.makeText(MyNumbersActivity.this, result.getMessage(), Toast.LENGTH_LONG)
                  .show();
            }
            setLoading(false);
          }

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {
            setLoading(false);
            Intent pushIntent = new Intent(MyNumbersActivity.this, AddNumberActivity.class);
            startActivity(pushIntent);
            analytics.logEvent("add_number_press_error", null);
          }
        });
  }

  /**
   * showEmptyState, showError and showNumbers each leave exactly one of the list, the empty view
   * and the error view visible, and each ends loading.
   */
  private void showEmptyState() {
    binding.recyclerView.setVisibility(View.GONE);
    binding.emptyView.emptyContainer.setVisibility(View.VISIBLE);
    binding.errorView.setVisibility(View.GONE);
    setLoading(false);
  }

  private void showError(String message) {
    binding.emptyView.emptyContainer.setVisibility(View.GONE);
    binding.recyclerView.setVisibility(View.GONE);
    binding.errorView.setVisibility(View.VISIBLE);
    ((TextView) binding.errorView.findViewById(R.id.error_message)).setText(message);
    setLoading(false);
  }

  private void showNumbers() {
    binding.recyclerView.setVisibility(View.VISIBLE);
    binding.emptyView.emptyContainer.setVisibility(View.GONE);
    binding.errorView.setVisibility(View.GONE);
    setLoading(false);
  }

  /**
   * Both add buttons go through refreshNumbers, so a press runs the service check and does not
   * reload the list.
   */
  private void onAddNewNumberClicked(View v) {
    refreshNumbers();
  }

  private void onEmptyViewAddClicked(View v) {
    refreshNumbers();
  }

  /**
   * Runs on the computation thread; the returned list stays unsorted. The shared numbers list is
   * replaced and sorted on the main thread, where the adapter reads it.
   */
  private List<ContactNumber> mapContacts(List<Contact> contacts) {
    ContactMapper mapper = ContactMapper.INSTANCE;
    List<ContactNumber> result = new ArrayList<>();
    // Each mapped contact is normalized in place before it is added. An empty server list gives an
    // empty result.
    for (Contact contact : contacts) {
      ContactNumber contactNumber = mapper.toContactNumber(contact);
      mapper.normalizeContactNumber(contactNumber);
      result.add(contactNumber);
    }
    return result;
  }

  /**
   * Returns at once when not logged in. When offline, it shows the no-network error and makes no
   * server call.
   */
  private void loadNumbers() {
    if (!checkLoggedIn()) {
      return;
    }
    if (hasNetworkConnection()) {
      showProgress(true, getString(R.string.getting_contacts_string));
      // The subscription is kept so onPause, or a newer load, can cancel a load that is still
      // running.
      if (numbersSubscription != null) {
        numbersSubscription.unsubscribe();
      }
      numbersSubscription = rxDataService.getUserNumbers(userModel.getAuthorizationToken())
          .subscribeOn(Schedulers.computation())
          .map(this::mapContacts)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<List<ContactNumber>>() {
            @Override
            public void onNext(List<ContactNumber> contacts) {
              Log.d(TAG, "Successfully getting the numbers from the server!");
              // The list is changed in place rather than replaced, because this same instance was
              // handed to the adapter in onCreate.
              numbers.clear();
              numbers.addAll(contacts);
              AppUtils.sortByNumber(numbers);
              // An empty result shows the empty state and skips notifying the adapter.
              if (contacts.isEmpty()) {
                showEmptyState();
              }
              else {
                // The adapter is notified before the state switch because numbers was already
                // replaced above.
                adapter.notifyDataSetChanged();
                // Example: launched with number_added 42, firstLoad starts false. The first
                // non-empty load sets it true. If the contact with id 42 has a trial value of
                // true, a 10000 ms toast appears and addedNumberId goes back to -1. Later loads
                // skip this block.
                if (!firstLoad) {
                  firstLoad = true;
                  if (addedNumberId > -1) {
                    for (int i = 0; i < numbers.size(); i++) {
                      if (numbers.get(i).getId() == addedNumberId
                          && numbers.get(i).getTrial() != null && numbers.get(i).getTrial()) {
                        showTimedToast(getString(R.string.add_subscription_successfully), 10000);
                        addedNumberId = -1;
                        break;
                      }
                    }
                  }
                }
                showNumbers();
              }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
              // The throwable goes to handleUnauthorized first. After that, every failure logs an
              // event and shows the error view.
              AppUtils.handleUnauthorized(throwable, MyNumbersActivity.this);
              Log.d(TAG, "Server error. Could not get the numbers");
              analytics.logEvent("my_numbers_error", null);
              showError(getString(R.string.numbers_error));
            }
          });
    }
    else {
      analytics.logEvent("network_connection_error", null);
      showError(getString(R.string.no_network));
    }
  }

  @Override
  public void onSubscriptionChanged(int subscriptionId, int position, boolean enabled) {
    // position indexes the numbers list, so it has to match the order the list was sorted into.
    new PaymentLauncher(this, getSupportFragmentManager(), R.id.payment_fragment, binding.paymentFragment).startPayment(
        subscriptionId,
        numbers.get(position)
            .getPhoneNumber(), userModel.getAuthorizationToken());
  }

  @Override
  public void showError(int numberId, String phoneNumber, String nickname) {
    // The number's id, phone number and nickname go to the problem screen as extras param1, param2
    // and param3.
    Intent pushIntent = new Intent(this, ProblemActivity.class);
    pushIntent.putExtra("param1", numberId);
    pushIntent.putExtra("param2", phoneNumber);
    pushIntent.putExtra("param3", nickname);
    startActivity(pushIntent);
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open payment panel. Otherwise the task moves to the background and the
    // activity is not finished.
    if (binding.paymentFragment.getVisibility() == View.VISIBLE) {
      binding.paymentFragment.setVisibility(View.GONE);
    }
    else {
      moveTaskToBack(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_my_numbers);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    analytics = FirebaseAnalytics.getInstance(this);
    // Returning here leaves adapter and messageReceiver unset, which is why onDestroy checks the
    // receiver for null.
    if (!checkLoggedIn()) {
      return;
    }
    adapter = new MyNumbersAdapter(numbers, userModel.getAuthorizationToken(), this::loadNumbers, this);
    adapter.setPaymentHelper(this);
    MyNumbersComponent.Builder builder = MyNumbersComponent.builder();
    builder.rxModule(new RxRealModule());
    builder.appModule(new AppModule());
    builder.trackerFactory(new TrackerFactory(this));
    // Fills rxDataService. Anything that loads numbers has to wait until after this line.
    builder.build().inject(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.setAdapter(adapter);
    // On this app-wide broadcast, the payment panel is hidden and the list reloads.
    messageReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        binding.paymentFragment.setVisibility(View.GONE);
        loadNumbers();
      }
    };
    final IntentFilter intentFilter = new IntentFilter("com.mycompany.myapp.SOME_MESSAGE");
    registerReceiver(messageReceiver, intentFilter);
    Bundle bundle = getIntent().getExtras();
    // Example: number_added 7 gives addedNumberId 7 and firstLoad false. A negative value keeps
    // firstLoad true, so no toast is looked for.
    if (bundle != null) {
      addedNumberId = bundle.getInt("number_added");
      firstLoad = addedNumberId < 0;
    }
    binding.addNewNumber.setOnClickListener(this::onAddNewNumberClicked);
    binding.emptyView.addNumberButton.setOnClickListener(this::onEmptyViewAddClicked);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (messageReceiver != null) {
      unregisterReceiver(messageReceiver);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    setLoading(false);
    // Cancels a load that is still running, so its callbacks do not update views after pause.
    if (numbersSubscription != null && !numbersSubscription.isUnsubscribed()) {
      numbersSubscription.unsubscribe();
    }
    // Unregisters the local receiver, matching its registration in onResume.
    LocalBroadcastManager.getInstance(this)
        .unregisterReceiver(resultReceiver);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each resume reloads the list, including the first one after onCreate and each return from
    // another screen.
    loadNumbers();
    highlightMenuItem(NavigationItem.MY_NUMBERS);
    invalidateOptionsMenu();
    LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver,
        new IntentFilter("result_from_server"));
  }

  @OnClick(R.id.retry_button)
  public void onRetryButtonClicked() {
    loadNumbers();
  }

  /**
   * Runs only the service status check. The list itself is reloaded only through loadNumbers.
   */
  public void refreshNumbers() {
    checkServiceStatus();
  }
}
