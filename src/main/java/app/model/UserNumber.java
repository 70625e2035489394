package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A number the server has just added to the user's account.
 */
public class UserNumber {

    /** The id of the new user-number record. */
    @SerializedName("id")
    private int number;

    @SerializedName("phone_number")
    private String phoneNumber;

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "UserNumber{id=" + number + ", phoneNumber='" + phoneNumber + "'}";
    }
}
