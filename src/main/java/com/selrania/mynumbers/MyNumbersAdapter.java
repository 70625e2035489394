package com.selrania.mynumbers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackerFactory;
import app.model.ContactRecord;
import app.network.AppModule;

import com.droidsoft.onfwa.R;
import com.drasabex.network.rxcalls.RxRealDataService;
import com.drasabex.network.rxcalls.RxRealModule;
import com.selrania.ContactPolicy;
import com.selrania.utils.AppUtils;

import droids.wmwh.com.payments.PaymentsView;

import io.realm.Realm;

import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One card per number of the list the activity fills and sorts (the same instance, so a position
 * here is a position there). The status comes from ContactPolicy; the nickname is set and removed on
 * the server, after which the list is reloaded; the two notification switches are kept per number in
 * Realm's ContactRecord, where the push handler reads them.
 */
public class MyNumbersAdapter extends RecyclerView.Adapter<ContactsViewHolder> {

  private static final int MENU_SET_NICKNAME = 0;
  private static final int MENU_REMOVE_NICKNAME = 1;
  private static final int MENU_REPORT_PROBLEM = 2;

  private final List<ContactNumber> numbers;
  private final String userId;
  private final StatusRefreshListener refreshListener;
  private final Context context;
  private final ContactPolicy contactPolicy = new ContactPolicy();
  private PaymentsView paymentHelper;
  RxRealDataService dataService;

  MyNumbersAdapter(List<ContactNumber> numbers, String userId, StatusRefreshListener refreshListener,
      Context context) {
    this.numbers = numbers;
    this.userId = userId;
    this.refreshListener = refreshListener;
    this.context = context;
    MyNumbersComponent.builder()
        .rxModule(new RxRealModule())
        .appModule(new AppModule())
        .trackerFactory(new TrackerFactory(context))
        .build().inject(this);
  }

  public void setPaymentHelper(PaymentsView paymentHelper) {
    this.paymentHelper = paymentHelper;
  }

  @Override
  public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_number_card, parent, false);
    return new ContactsViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ContactsViewHolder holder, int position) {
    final ContactNumber contact = numbers.get(position);
    holder.phoneNumberTextView.setText("+" + contact.getPhoneNumber());
    if (contact.getNickname() == null || contact.getNickname().isEmpty()) {
      holder.subtitle.setVisibility(View.GONE);
    }
    else {
      holder.subtitle.setVisibility(View.VISIBLE);
      holder.subtitle.setText(contact.getNickname());
    }
    holder.statusTextView.setText(statusText(contact));
    holder.validatingTextView.setVisibility(
        Boolean.TRUE.equals(contact.getValidating()) ? View.VISIBLE : View.GONE);

    holder.trackingButton.setOnClickListener(v -> {
      int current = holder.getAdapterPosition();
      if (current != RecyclerView.NO_POSITION && paymentHelper != null) {
        ContactNumber number = numbers.get(current);
        paymentHelper.onSubscriptionChanged(number.getId(), current, contactPolicy.isAllowed(number));
      }
    });
    holder.moreButton.setOnClickListener(v -> showMoreMenu(v, contact));
    bindSwitches(holder, contact.getPhoneNumber());
  }

  @Override
  public int getItemCount() {
    return numbers.size();
  }

  private String statusText(ContactNumber contact) {
    if (contactPolicy.isNeverChecked(contact)) {
      return context.getString(R.string.status_never_checked);
    }
    int status;
    if (!contactPolicy.isAllowed(contact)) {
      status = R.string.status_expired;
    }
    else if (Boolean.TRUE.equals(contact.getTrial())) {
      status = R.string.status_trial;
    }
    else {
      status = R.string.status_active;
    }
    if (contact.getExpireDate() == null) {
      return context.getString(status);
    }
    return context.getString(R.string.status_with_date, context.getString(status),
        AppUtils.formatDateOf(contact.getExpireDate()));
  }

  private void showMoreMenu(View anchor, final ContactNumber contact) {
    PopupMenu menu = new PopupMenu(context, anchor);
    menu.getMenu().add(0, MENU_SET_NICKNAME, 0, R.string.set_nickname);
    if (contact.getNickname() != null) {
      menu.getMenu().add(0, MENU_REMOVE_NICKNAME, 1, R.string.remove_nickname);
    }
    menu.getMenu().add(0, MENU_REPORT_PROBLEM, 2, R.string.report_a_problem);
    menu.setOnMenuItemClickListener(item -> {
      switch (item.getItemId()) {
        case MENU_SET_NICKNAME:
          askNickname(contact);
          return true;
        case MENU_REMOVE_NICKNAME:
          removeNickname(contact);
          return true;
        case MENU_REPORT_PROBLEM:
          if (paymentHelper != null) {
            paymentHelper.showError(contact.getId(), contact.getPhoneNumber(), contact.getNickname());
          }
          return true;
        default:
          return false;
      }
    });
    menu.show();
  }

  private void askNickname(final ContactNumber contact) {
    final EditText input = new EditText(context);
    input.setHint(R.string.nickname_hint);
    input.setText(contact.getNickname());
    new AlertDialog.Builder(context)
        .setTitle(R.string.set_nickname)
        .setView(input)
        .setPositiveButton(R.string.save, (dialog, which) -> {
          String nickname = input.getText().toString().trim();
          if (!nickname.isEmpty()) {
            setNickname(contact, nickname);
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  private void setNickname(ContactNumber contact, String nickname) {
    dataService.updateNickname(userId, contact.getId(), nickname)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> refreshListener.onRefresh(), this::onNicknameError);
  }

  private void removeNickname(ContactNumber contact) {
    dataService.deleteNickname(userId, contact.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> refreshListener.onRefresh(), this::onNicknameError);
  }

  private void onNicknameError(Throwable throwable) {
    AppUtils.handleUnauthorized(throwable, context);
    Toast.makeText(context, R.string.nickname_error, Toast.LENGTH_LONG).show();
  }

  /**
   * The listeners are detached while the stored values are shown, so a recycled card does not
   * write its previous number's state.
   */
  private void bindSwitches(ContactsViewHolder holder, final String phoneNumber) {
    Realm realm = Realm.getDefaultInstance();
    ContactRecord record = findOrCreateRecord(realm, phoneNumber);
    holder.notificationStatusButton.setOnCheckedChangeListener(null);
    holder.notificationStatusButton.setChecked(record.isNotifyOnline());
    holder.offlineNotificationStatusButton.setOnCheckedChangeListener(null);
    holder.offlineNotificationStatusButton.setChecked(record.isNotifyOffline());
    realm.close();
    holder.notificationStatusButton.setOnCheckedChangeListener(
        (button, checked) -> saveSwitch(phoneNumber, true, checked));
    holder.offlineNotificationStatusButton.setOnCheckedChangeListener(
        (button, checked) -> saveSwitch(phoneNumber, false, checked));
  }

  private void saveSwitch(String phoneNumber, boolean online, boolean checked) {
    Realm realm = Realm.getDefaultInstance();
    ContactRecord record = findOrCreateRecord(realm, phoneNumber);
    realm.beginTransaction();
    if (online) {
      record.setNotifyOnline(checked);
    }
    else {
      record.setNotifyOffline(checked);
    }
    realm.commitTransaction();
    realm.close();
  }

  /**
   * One record per number, looked up by phoneNumber as the push handler does, and created the same
   * way when missing, so both read the same record.
   */
  private ContactRecord findOrCreateRecord(Realm realm, String phoneNumber) {
    ContactRecord record = realm.where(ContactRecord.class).equalTo("phoneNumber", phoneNumber).findFirst();
    if (record == null) {
      realm.beginTransaction();
      record = realm.createObject(ContactRecord.class,
          UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
      record.setPhoneNumber(phoneNumber);
      realm.commitTransaction();
    }
    return record;
  }
}
