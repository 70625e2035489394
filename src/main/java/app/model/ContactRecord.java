package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The notification switches of one tracked phone number, kept in Realm. A new record notifies on
 * both online and offline.
 */
public class ContactRecord extends RealmObject {

    @PrimaryKey
    private long id;

    private String phoneNumber;

    private boolean notifyOnline = true;

    private boolean notifyOffline = true;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isNotifyOnline() {
        return notifyOnline;
    }

    public void setNotifyOnline(boolean notifyOnline) {
        this.notifyOnline = notifyOnline;
    }

    public boolean isNotifyOffline() {
        return notifyOffline;
    }

    public void setNotifyOffline(boolean notifyOffline) {
        this.notifyOffline = notifyOffline;
    }
}
