package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The administrator's view of the service: whether new numbers may be added, and when the server
 * last checked for dead devices.
 */
public class AdminConfig {

    @SerializedName("can_add_new_numbers")
    private boolean canAddNewNumbers;

    @SerializedName("last_dead_devices_check")
    private Date lastDeadDevicesCheck;

    public boolean getCanAddNewNumbers() {
        return canAddNewNumbers;
    }

    public Date getLastDeadDevicesCheck() {
        return lastDeadDevicesCheck;
    }
}
