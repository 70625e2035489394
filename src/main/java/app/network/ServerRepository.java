package app.network;

import android.os.Handler;
import android.os.Looper;

import com.drasabex.network.BuildConfig;
import com.drasabex.network.data.Contact;
import com.drasabex.network.data.LoginResponse;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.data.callback.Callback;
import app.model.AdminConfig;
import app.model.UserNumber;
import app.model.UserProfile;
import io.realm.RealmObject;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback-style client of the app's server, beside RxRealDataService. Each call sends one HTTP
 * request to BuildConfig.BASE_URL (with app_version and package_name, as RxServerService does) and
 * hands the parsed answer, or the failure with its HTTP status code (0 when no HTTP answer
 * arrived), to the callback on the main thread.
 */
public class ServerRepository {

    private static final String PACKAGE_NAME = "com.example.tracker";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    // Realm's own bookkeeping fields are no part of the JSON.
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == RealmObject.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** E-mail and password login: POST api/v1/sessions. */
    public void loginUser(String email, String password, Callback<LoginResponse> callback) {
        post("api/v1/sessions", null, new FormBody.Builder()
                .add("session[email]", email)
                .add("session[password]", password), LoginResponse.class, callback);
    }

    /** Asks the server to send a reset code for the account: POST api/v1/reset_password. */
    public void resetPassword(String email, Callback<Void> callback) {
        post("api/v1/reset_password", null, new FormBody.Builder()
                .add("user[email]", email), Void.class, callback);
    }

    /** Sets a new password with the reset code: POST api/v1/change_password. */
    public void changePassword(String password, String code, Callback<Void> callback) {
        post("api/v1/change_password", null, new FormBody.Builder()
                .add("user[password]", password)
                .add("user[reset_code]", code), Void.class, callback);
    }

    /** Changes the password of the logged-in user: POST api/v1/update_password. */
    public void changePasswordFromProfile(String authToken, String newPassword, String oldPassword, Callback<UserProfile> callback) {
        post("api/v1/update_password", authToken, new FormBody.Builder()
                .add("user[password]", newPassword)
                .add("user[old_password]", oldPassword), UserProfile.class, callback);
    }

    /** POST api/v1/update_timezone. */
    public void updateTimezone(String authToken, String timezone, Callback<UserProfile> callback) {
        post("api/v1/update_timezone", authToken, new FormBody.Builder()
                .add("user[timezone]", timezone), UserProfile.class, callback);
    }

    /** Reports the installed app version: POST api/v1/update_app_version. */
    public void updateAppVersion(String authToken, int versionCode, Callback<UserProfile> callback) {
        post("api/v1/update_app_version", authToken, new FormBody.Builder()
                .add("user[app_version]", String.valueOf(versionCode)), UserProfile.class, callback);
    }

    /** Stores the push token; an empty one clears it: POST api/v1/update_push_token. */
    public void updateFireBasePushToken(String authToken, String pushToken, Callback<UserProfile> callback) {
        post("api/v1/update_push_token", authToken, new FormBody.Builder()
                .add("user[push_token]", pushToken), UserProfile.class, callback);
    }

    /** Adds a number to the user's account: POST api/v1/user_numbers. */
    public void addNumber(String authToken, BigInteger number, String nickname, Callback<UserNumber> callback) {
        post("api/v1/user_numbers", authToken, new FormBody.Builder()
                .add("user_number[phone_number]", number.toString())
                .add("user_number[nickname]", nickname), UserNumber.class, callback);
    }

    /** GET api/v1/user_numbers. */
    public void getUserNumbers(String authToken, Callback<List<Contact>> callback) {
        get("api/v1/user_numbers", authToken, new TypeToken<List<Contact>>() {
        }.getType(), callback);
    }

    /** GET api/v1/admin_configuration, for administrators only. */
    public void getAdminConfiguration(String authToken, Callback<AdminConfig> callback) {
        get("api/v1/admin_configuration", authToken, AdminConfig.class, callback);
    }

    private <T> void post(String path, String authToken, FormBody.Builder form, Type type, Callback<T> callback) {
        form.add("app_version", String.valueOf(BuildConfig.VERSION_CODE));
        form.add("package_name", PACKAGE_NAME);
        send(request(HttpUrl.get(BuildConfig.INSTANCE.getBASE_URL()).newBuilder().addPathSegments(path).build(), authToken)
                .post(form.build()).build(), type, callback);
    }

    private <T> void get(String path, String authToken, Type type, Callback<T> callback) {
        HttpUrl url = HttpUrl.get(BuildConfig.INSTANCE.getBASE_URL()).newBuilder().addPathSegments(path)
                .addQueryParameter("app_version", String.valueOf(BuildConfig.VERSION_CODE))
                .addQueryParameter("package_name", PACKAGE_NAME)
                .build();
        send(request(url, authToken).get().build(), type, callback);
    }

    private Request.Builder request(HttpUrl url, String authToken) {
        Request.Builder builder = new Request.Builder().url(url);
        if (authToken != null) {
            builder.header("Authorization", "Token token=" + authToken);
        }
        return builder;
    }

    private <T> void send(Request request, final Type type, final Callback<T> callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        error(callback, new IOException(errorMessage(body, code)), code);
                        return;
                    }
                    final T result = type == Void.class ? null : GSON.<T>fromJson(body, type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    error(callback, e, code);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void error(final Callback<T> callback, final Throwable throwable, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable, code);
            }
        });
    }

    /** The server's "message" (or "error" text) when the body carries one, else the status. */
    private static String errorMessage(String body, int code) {
        try {
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                JsonElement message = object.get("message");
                if (message == null && object.get("error") != null && object.get("error").isJsonObject()) {
                    message = object.getAsJsonObject("error").get("message");
                }
                if (message != null && message.isJsonPrimitive()) {
                    return message.getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: fall back to the status
        }
        return "HTTP " + code;
    }
}
