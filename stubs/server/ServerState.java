// Stand-in for the app's server data (accounts, numbers, messages, configuration, products,
// transactions, problem reports): the in-memory state of AppServer, seeded from a JSON file.
package server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's data. JSON names are the snake_case forms of the field names (authToken is
 * "auth_token"). Dates are ISO 8601 strings in UTC, as the server sends them. AppServer locks this
 * object while it answers a request; a test that changes it should do the same.
 */
public class ServerState {

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .create();

    public List<User> users = new ArrayList<User>();
    public List<UserNumber> numbers = new ArrayList<UserNumber>();
    public List<Message> messages = new ArrayList<Message>();
    public List<Product> products = new ArrayList<Product>();
    public List<Transaction> transactions = new ArrayList<Transaction>();
    public List<Problem> problems = new ArrayList<Problem>();
    /** Sent as is by GET api/v3/initial_configuration (InitialConfiguration's keys). */
    public JsonObject initialConfiguration = new JsonObject();
    /** Sent as is by GET api/v1/module_configuration (ModuleConfigurationResponse's keys). */
    public JsonObject moduleConfiguration = new JsonObject();
    /** Sent as is by GET api/v1/ratingpopup (RatingPopupResponse's keys). */
    public JsonObject ratingPopup = new JsonObject();
    public AdminConfiguration adminConfiguration = new AdminConfiguration();
    public Settings settings = new Settings();

    public static class User {
        public int id;
        public String email;
        /** Null for an account made by Google sign-in. */
        public String password;
        public String authToken;
        public String pushToken;
        public String timezone;
        public boolean termsAgreed;
        /** 2 is an administrator. */
        public int role = 1;
        public Integer appVersion;
        /** The code of the last password reset request, until it is used. */
        public String resetCode;
    }

    public static class UserNumber {
        public int id;
        public int userId;
        /** Digits only, no leading '+'. */
        public String phoneNumber;
        public String nickname;
        public int sortOrder;
        public String expireDate;
        public boolean trial;
        public boolean validating;
        public int trackedNumberId;
        public String lastReallocation;
    }

    public static class Message {
        public int id;
        /** HTML. */
        public String message;
        /** Shown to the module app (GET api/v1/messages?module=true) instead of this one. */
        public boolean module;
    }

    public static class Product {
        public String identifier;
        public boolean isFeatured;
        /** How long a purchase extends the number's subscription. */
        public int days;
    }

    public static class Transaction {
        public long userNumberId;
        public String orderId;
        public String productId;
        public String transactionToken;
        public String packageName;
        public String createdAt;
    }

    public static class Problem {
        public int userId;
        public int userNumberId;
        public int problemType;
        public String explanation;
        public String contactMail;
        public String createdAt;
        /** Whether the report moved the number to another tracker. */
        public boolean reallocation;
    }

    public static class AdminConfiguration {
        public boolean canAddNewNumbers = true;
        /** Shown by the app when adding numbers is switched off. */
        public String newNumbersMessage;
        public String lastDeadDevicesCheck;
    }

    public static class Settings {
        public int trialDays = 1;
        /** Minimum time between two problem reports of one user (not reallocations). */
        public int reportCooldownHours = 1;
        /** Minimum time between two reallocations of one number. */
        public int reallocationCooldownHours = 24;
    }

    public static ServerState load(Reader json) {
        ServerState state = GSON.fromJson(json, ServerState.class);
        return state != null ? state : new ServerState();
    }

    public User userByEmail(String email) {
        for (User user : users) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.authToken)) {
                return user;
            }
        }
        return null;
    }

    /** The number with this id if it belongs to the user, else null. */
    public UserNumber number(User user, int id) {
        for (UserNumber number : numbers) {
            if (number.id == id && number.userId == user.id) {
                return number;
            }
        }
        return null;
    }

    public List<UserNumber> numbersOf(User user) {
        List<UserNumber> result = new ArrayList<UserNumber>();
        for (UserNumber number : numbers) {
            if (number.userId == user.id) {
                result.add(number);
            }
        }
        return result;
    }

    public Product product(String identifier) {
        for (Product product : products) {
            if (product.identifier != null && product.identifier.equals(identifier)) {
                return product;
            }
        }
        return null;
    }
}
