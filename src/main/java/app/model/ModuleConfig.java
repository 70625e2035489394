package app.model;

import io.realm.RealmObject;

/**
 * The payment module settings from the initial configuration, kept in Realm (schema name
 * "InitialConfigurationResponse" in the migration, whose field for the package is modulePackage).
 */
public class ModuleConfig extends RealmObject {

    private String modulePackage;

    private String paymentLink;

    /** "google", "paypal" or "module". */
    private String paymentMethod;

    public ModuleConfig() {
    }

    public String getPackageName() {
        return modulePackage;
    }

    public void setPackageName(String packageName) {
        this.modulePackage = packageName;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
