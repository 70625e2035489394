package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user, stored in Realm (schema name "User" in the migration) and parsed from the
 * server's profile answers. Its presence in Realm means a session exists.
 */
public class UserProfile extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("auth_token")
    private String authorizationToken;

    @SerializedName("push_token")
    private String pushToken;

    /** The account's e-mail, which the server sends as "email". */
    @SerializedName("email")
    private String username;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("terms_agreed")
    private boolean termsAgreed;

    /** 2 is an administrator. */
    @SerializedName("role")
    private int role;

    @SerializedName("app_version")
    private Integer appVersion;

    public UserProfile() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public void setAuthorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public boolean getTermsAgreed() {
        return termsAgreed;
    }

    public void setTermsAgreed(boolean termsAgreed) {
        this.termsAgreed = termsAgreed;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public Integer getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    /** One line about the account for support e-mails; it leaves the tokens out. */
    public String getSummary() {
        return "id " + id + ", " + username + ", role " + role + ", time zone " + timezone + ", app version " + appVersion;
    }
}
