package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A cached copy of one of the user's numbers, written after login or registration and cleared on
 * logout and on a time-zone change.
 */
public class CachedContact extends RealmObject {

    @PrimaryKey
    private int id;

    private String phoneNumber;

    private String nickname;

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
