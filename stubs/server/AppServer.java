// Stand-in for the app's HTTP server (the one at com.drasabex.network.BuildConfig.BASE_URL): it
// serves every endpoint of RxServerService and ServerRepository on a loopback port, answering from
// the in-memory ServerState.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import server.ServerState.Problem;
import server.ServerState.Product;
import server.ServerState.Transaction;
import server.ServerState.User;
import server.ServerState.UserNumber;

/**
 * The app's server on 127.0.0.1. Requests carry form fields (POST) or query parameters (GET),
 * the user's auth token in "Authorization: Token token=...", and answer JSON in the shapes of the
 * app's DTOs (com.drasabex.network.data, app.model). A wrong or missing token gets 401, except on
 * the problem and reallocation calls, which answer "user not found" (error 1) in the body as the
 * app expects. Errors carry {"message": ...}.
 */
public final class AppServer implements HttpHandler {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ServerState state;

    private AppServer(ServerState state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts a server on the port (0: any free one) with the state read from the seed JSON. */
    public static AppServer start(Reader seed, int port) throws IOException {
        return new AppServer(ServerState.load(seed), port);
    }

    public static AppServer start(Path seedFile, int port) throws IOException {
        Reader reader = new InputStreamReader(Files.newInputStream(seedFile), StandardCharsets.UTF_8);
        try {
            return start(reader, port);
        } finally {
            reader.close();
        }
    }

    /** The base URL to give the app (the setting app.server.url), ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: seed file (default stubs/server/seed.json), port (default 0). Prints the URL. */
    public static void main(String[] args) throws IOException {
        Path seed = Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        System.out.println(start(seed, port).url());
    }

    /** One request: its form or query fields and its answer. */
    private static final class Call {
        final Map<String, String> params = new HashMap<String, String>();
        String token;
        int status = 200;
        JsonElement body = new JsonObject();

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        void fail(int status, String message) {
            this.status = status;
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            body = error;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call();
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            parse(exchange.getRequestURI().getRawQuery(), call.params);
            if ("POST".equals(method)) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), call.params);
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null && authorization.startsWith("Token token=")) {
                call.token = authorization.substring("Token token=".length());
            }
            synchronized (state) {
                route(method, path, call);
            }
            byte[] bytes = call.body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(call.status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private void route(String method, String path, Call call) {
        if ("GET".equals(method)) {
            if (path.equals("api/v1/can_add_new_numbers")) canAddNewNumbers(call);
            else if (path.equals("api/v1/module_configuration")) call.body = state.moduleConfiguration;
            else if (path.equals("api/v3/initial_configuration")) call.body = state.initialConfiguration;
            else if (path.equals("api/v1/messages")) messages(call);
            else if (path.equals("api/v1/in_app_products")) products(call);
            else if (path.equals("api/v1/ratingpopup")) ratingPopup(call);
            else if (path.equals("api/v1/user_numbers")) userNumbers(call);
            else if (path.equals("api/v2/user_numbers_for_results")) userNumbersForResults(call);
            else if (path.equals("api/v1/user_numbers/reallocate")) reallocate(call);
            else if (path.equals("api/v1/admin_configuration")) adminConfiguration(call);
            else call.fail(404, "Not found");
        } else if ("POST".equals(method)) {
            if (path.equals("api/v3/users")) register(call);
            else if (path.equals("api/v1/login")) googleLogin(call);
            else if (path.equals("api/v1/sessions")) emailLogin(call);
            else if (path.equals("api/v1/reset_password")) resetPassword(call);
            else if (path.equals("api/v1/change_password")) changePassword(call);
            else if (path.equals("api/v1/update_password")) updatePassword(call);
            else if (path.equals("api/v1/update_timezone")) updateTimezone(call);
            else if (path.equals("api/v1/update_app_version")) updateAppVersion(call);
            else if (path.equals("api/v1/update_push_token")) updatePushToken(call);
            else if (path.equals("api/v1/user_numbers")) addNumber(call);
            else if (path.equals("api/v1/update_nickname")) updateNickname(call, true);
            else if (path.equals("api/v1/delete_nickname")) updateNickname(call, false);
            else if (path.equals("api/v2/transactions")) addTransaction(call);
            else if (path.equals("api/v1/problems")) reportProblem(call);
            else call.fail(404, "Not found");
        } else {
            call.fail(405, "Method not allowed");
        }
    }

    // --- accounts ---

    private void register(Call call) {
        String email = call.param("user[email]");
        String password = call.param("user[password]");
        JsonObject answer = new JsonObject();
        String refusal = null;
        if (email == null || !email.contains("@")) refusal = "Invalid e-mail";
        else if (password == null || password.isEmpty()) refusal = "Password required";
        else if (state.userByEmail(email) != null) refusal = "E-mail already registered";
        if (refusal != null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", refusal);
            answer.add("error", error);
        } else {
            User user = newUser(email, call.param("user[timezone]"));
            user.password = password;
            // Registering requires agreeing to the terms.
            user.termsAgreed = true;
            user.appVersion = call.intParam("app_version", 0);
            answer.add("user", userJson(user));
        }
        call.body = answer;
    }

    /** Google sign-in: the e-mail with its Firebase uid, a name-based UUID of the e-mail. */
    private void googleLogin(Call call) {
        String email = call.param("session[email]");
        if (email == null || email.isEmpty()) {
            call.fail(422, "E-mail required");
            return;
        }
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        if (!uid.equals(call.param("session[fcm_uid]"))) {
            call.fail(401, "Sign-in not verified");
            return;
        }
        User user = state.userByEmail(email);
        if (user == null) {
            user = newUser(email, call.param("session[timezone]"));
            user.appVersion = call.intParam("app_version", 0);
        }
        call.body = userJson(user);
    }

    private void emailLogin(Call call) {
        User user = state.userByEmail(call.param("session[email]"));
        if (user == null || user.password == null || !user.password.equals(call.param("session[password]"))) {
            call.status = 401;
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid e-mail or password");
            JsonObject answer = new JsonObject();
            answer.add("error", error);
            call.body = answer;
            return;
        }
        if (user.authToken == null) user.authToken = newToken();
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(user));
        call.body = answer;
    }

    /** Makes a reset code; the printed line stands for the e-mail that carries it. */
    private void resetPassword(Call call) {
        String email = call.param("user[email]");
        User user = state.userByEmail(email);
        if (user == null) {
            call.fail(404, "Account not found");
            return;
        }
        user.resetCode = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        System.out.println("Password reset code for " + user.email + ": " + user.resetCode);
        call.body = message("Reset code sent");
    }

    private void changePassword(Call call) {
        String code = call.param("user[reset_code]");
        String password = call.param("user[password]");
        User user = null;
        for (User candidate : state.users) {
            if (code != null && !code.isEmpty() && code.equals(candidate.resetCode)) user = candidate;
        }
        if (user == null) {
            call.fail(404, "Invalid reset code");
        } else if (password == null || password.isEmpty()) {
            call.fail(422, "Password required");
        } else {
            user.password = password;
            user.resetCode = null;
            call.body = message("Password changed");
        }
    }

    private void updatePassword(Call call) {
        User user = authorized(call);
        if (user == null) return;
        String password = call.param("user[password]");
        if (user.password != null && !user.password.equals(call.param("user[old_password]"))) {
            call.fail(422, "Old password is wrong");
        } else if (password == null || password.isEmpty()) {
            call.fail(422, "Password required");
        } else {
            user.password = password;
            call.body = userJson(user);
        }
    }

    private void updateTimezone(Call call) {
        User user = authorized(call);
        if (user == null) return;
        String timezone = call.param("user[timezone]");
        if (timezone == null || timezone.isEmpty()) {
            call.fail(422, "Time zone required");
            return;
        }
        user.timezone = timezone;
        call.body = userJson(user);
    }

    private void updateAppVersion(Call call) {
        User user = authorized(call);
        if (user == null) return;
        int version = call.intParam("user[app_version]", -1);
        if (version < 0) {
            call.fail(422, "Invalid app version");
            return;
        }
        user.appVersion = version;
        call.body = userJson(user);
    }

    /** An empty token clears it (logout). */
    private void updatePushToken(Call call) {
        User user = authorized(call);
        if (user == null) return;
        String token = call.param("user[push_token]");
        user.pushToken = token == null || token.isEmpty() ? null : token;
        call.body = userJson(user);
    }

    // --- numbers ---

    private void canAddNewNumbers(Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("new_numbers_allowed", state.adminConfiguration.canAddNewNumbers);
        answer.addProperty("message", state.adminConfiguration.newNumbersMessage);
        call.body = answer;
    }

    private void userNumbers(Call call) {
        User user = authorized(call);
        if (user == null) return;
        JsonArray list = new JsonArray();
        for (UserNumber number : state.numbersOf(user)) list.add(contactJson(number));
        call.body = list;
    }

    private void userNumbersForResults(Call call) {
        User user = authorized(call);
        if (user == null) return;
        JsonArray list = new JsonArray();
        for (UserNumber number : state.numbersOf(user)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", number.id);
            item.addProperty("sort_order", number.sortOrder);
            item.addProperty("phone_number", number.phoneNumber);
            item.addProperty("nickname", number.nickname);
            item.addProperty("tracked_number_id", number.trackedNumberId);
            list.add(item);
        }
        call.body = list;
    }

    private void addNumber(Call call) {
        User user = authorized(call);
        if (user == null) return;
        String phone = call.param("user_number[phone_number]");
        phone = phone == null ? "" : phone.replaceFirst("^\\+", "");
        if (!state.adminConfiguration.canAddNewNumbers) {
            call.fail(403, state.adminConfiguration.newNumbersMessage != null
                    ? state.adminConfiguration.newNumbersMessage : "New numbers cannot be added now");
            return;
        }
        if (!phone.matches("[0-9]{6,15}")) {
            call.fail(422, "Invalid phone number");
            return;
        }
        int nextId = 1;
        int nextOrder = 1;
        for (UserNumber number : state.numbers) {
            nextId = Math.max(nextId, number.id + 1);
            if (number.userId == user.id) {
                if (number.phoneNumber.equals(phone)) {
                    call.fail(422, "Number already added");
                    return;
                }
                nextOrder = Math.max(nextOrder, number.sortOrder + 1);
            }
        }
        UserNumber number = new UserNumber();
        number.id = nextId;
        number.userId = user.id;
        number.phoneNumber = phone;
        number.nickname = emptyToNull(call.param("user_number[nickname]"));
        number.sortOrder = nextOrder;
        number.trial = true;
        number.validating = true;
        number.expireDate = iso(System.currentTimeMillis() + state.settings.trialDays * 86400000L);
        number.trackedNumberId = nextId;
        state.numbers.add(number);
        call.body = contactJson(number);
    }

    private void updateNickname(Call call, boolean set) {
        User user = authorized(call);
        if (user == null) return;
        UserNumber number = state.number(user, call.intParam("user_number[id]", -1));
        if (number == null) {
            call.fail(404, "Number not found");
            return;
        }
        number.nickname = set ? emptyToNull(call.param("user_number[nickname]")) : null;
        call.body = contactJson(number);
    }

    // --- payments ---

    private void products(Call call) {
        User user = authorized(call);
        if (user == null) return;
        if (state.number(user, call.intParam("user_number_id", -1)) == null) {
            call.fail(404, "Number not found");
            return;
        }
        JsonArray list = new JsonArray();
        for (Product product : state.products) {
            JsonObject item = new JsonObject();
            item.addProperty("identifier", product.identifier);
            item.addProperty("is_featured", product.isFeatured);
            list.add(item);
        }
        call.body = list;
    }

    /** Records a purchase once (a repeated order id answers the stored one) and extends the number. */
    private void addTransaction(Call call) {
        String orderId = call.param("transaction[order_id]");
        String token = call.param("transaction[transaction_token]");
        long numberId = call.intParam("transaction[user_number_id]", -1);
        if (orderId == null || orderId.isEmpty() || token == null || token.isEmpty()) {
            call.fail(422, "Order id and purchase token required");
            return;
        }
        for (Transaction stored : state.transactions) {
            if (stored.orderId.equals(orderId)) {
                call.body = transactionJson(stored);
                return;
            }
        }
        UserNumber number = null;
        for (UserNumber candidate : state.numbers) {
            if (candidate.id == numberId) number = candidate;
        }
        Product product = state.product(call.param("transaction[product_id]"));
        if (number == null) {
            call.fail(404, "Number not found");
            return;
        }
        if (product == null) {
            call.fail(422, "Unknown product");
            return;
        }
        Transaction transaction = new Transaction();
        transaction.userNumberId = numberId;
        transaction.orderId = orderId;
        transaction.productId = product.identifier;
        transaction.transactionToken = token;
        transaction.packageName = call.param("transaction[package_name]");
        transaction.createdAt = iso(System.currentTimeMillis());
        state.transactions.add(transaction);
        long from = Math.max(System.currentTimeMillis(), millis(number.expireDate));
        number.expireDate = iso(from + product.days * 86400000L);
        number.trial = false;
        call.body = transactionJson(transaction);
    }

    // --- problems ---

    /**
     * Answers in ReallocationResponse's codes. Errors: 1 user not found, 2 number not found,
     * 3 reallocation cooldown, 4 report cooldown, 5 unknown. Successes: 2 number reallocated
     * (with the cooldown before the next), 3 report received.
     */
    private void reportProblem(Call call) {
        User user = state.userByToken(call.token);
        int type = call.intParam("problem[problem_type]", Integer.MIN_VALUE);
        int numberId = call.intParam("problem[user_number_id]", Integer.MIN_VALUE);
        UserNumber number = user == null ? null : state.number(user, numberId);
        long now = System.currentTimeMillis();
        if (user == null) {
            call.body = code("error", 1, null);
        } else if (type < -1 || type > 1 || numberId == Integer.MIN_VALUE) {
            call.body = code("error", 5, null);
        } else if (numberId != -1 && number == null) {
            call.body = code("error", 2, null);
        } else if (type == 1 && number != null) {
            Integer wait = remaining(number.lastReallocation, state.settings.reallocationCooldownHours, now);
            if (wait != null) {
                call.body = code("error", 3, wait);
            } else {
                number.lastReallocation = iso(now);
                addProblem(call, user, numberId, type, true, now);
                call.body = code("success", 2, state.settings.reallocationCooldownHours);
            }
        } else {
            String last = null;
            for (Problem problem : state.problems) {
                if (problem.userId == user.id && !problem.reallocation) last = problem.createdAt;
            }
            Integer wait = remaining(last, state.settings.reportCooldownHours, now);
            if (wait != null) {
                call.body = code("error", 4, wait);
            } else {
                addProblem(call, user, numberId, type, false, now);
                call.body = code("success", 3, null);
            }
        }
    }

    /** The same reallocation a report of type 1 makes, answered with success 1. */
    private void reallocate(Call call) {
        User user = state.userByToken(call.token);
        if (user == null) {
            call.body = code("error", 1, null);
            return;
        }
        UserNumber number = state.number(user, call.intParam("user_number_id", -1));
        long now = System.currentTimeMillis();
        if (number == null) {
            call.body = code("error", 2, null);
            return;
        }
        Integer wait = remaining(number.lastReallocation, state.settings.reallocationCooldownHours, now);
        if (wait != null) {
            call.body = code("error", 3, wait);
        } else {
            number.lastReallocation = iso(now);
            call.body = code("success", 1, null);
        }
    }

    private void addProblem(Call call, User user, int numberId, int type, boolean reallocation, long now) {
        Problem problem = new Problem();
        problem.userId = user.id;
        problem.userNumberId = numberId;
        problem.problemType = type;
        problem.explanation = call.param("problem[explanation]");
        problem.contactMail = call.param("problem[contact_mail]");
        problem.createdAt = iso(now);
        problem.reallocation = reallocation;
        state.problems.add(problem);
    }

    // --- messages, configuration ---

    private void messages(Call call) {
        boolean module = "true".equals(call.param("module"));
        JsonArray list = new JsonArray();
        for (ServerState.Message message : state.messages) {
            if (message.module == module) {
                JsonObject item = new JsonObject();
                item.addProperty("id", message.id);
                item.addProperty("message", message.message);
                list.add(item);
            }
        }
        call.body = list;
    }

    private void ratingPopup(Call call) {
        if (authorized(call) != null) call.body = state.ratingPopup;
    }

    /** For administrators (role 2) only. */
    private void adminConfiguration(Call call) {
        User user = authorized(call);
        if (user == null) return;
        if (user.role != 2) {
            call.fail(403, "Administrators only");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("can_add_new_numbers", state.adminConfiguration.canAddNewNumbers);
        answer.addProperty("last_dead_devices_check", state.adminConfiguration.lastDeadDevicesCheck);
        call.body = answer;
    }

    // --- helpers ---

    /** The caller's account, or null after answering 401. */
    private User authorized(Call call) {
        User user = state.userByToken(call.token);
        if (user == null) call.fail(401, "Invalid or missing auth token");
        return user;
    }

    private User newUser(String email, String timezone) {
        User user = new User();
        for (User other : state.users) user.id = Math.max(user.id, other.id);
        user.id++;
        user.email = email.toLowerCase();
        user.timezone = timezone;
        user.authToken = newToken();
        state.users.add(user);
        return user;
    }

    private static String newToken() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    /** The profile, in ApiUser's and Profile's keys. */
    private static JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("auth_token", user.authToken);
        json.addProperty("push_token", user.pushToken);
        json.addProperty("email", user.email);
        json.addProperty("timezone", user.timezone);
        json.addProperty("terms_agreed", user.termsAgreed);
        json.addProperty("role", user.role);
        json.addProperty("app_version", user.appVersion);
        return json;
    }

    /** A number, in Contact's keys (UserNumber reads id and phone_number of it). */
    private static JsonObject contactJson(UserNumber number) {
        JsonObject json = new JsonObject();
        json.addProperty("id", number.id);
        json.addProperty("sort_order", number.sortOrder);
        json.addProperty("phone_number", number.phoneNumber);
        json.addProperty("nickname", number.nickname);
        json.addProperty("expire_date", number.expireDate);
        json.addProperty("trial", number.trial);
        json.addProperty("validating", number.validating);
        return json;
    }

    /** Transaction has no JSON names of its own, so its field names are the keys. */
    private static JsonObject transactionJson(Transaction transaction) {
        JsonObject json = new JsonObject();
        json.addProperty("userNumberId", transaction.userNumberId);
        json.addProperty("orderId", transaction.orderId);
        json.addProperty("productId", transaction.productId);
        json.addProperty("transactionToken", transaction.transactionToken);
        json.addProperty("createdAt", transaction.createdAt);
        return json;
    }

    private static JsonObject code(String kind, int code, Integer cooldown) {
        JsonObject json = new JsonObject();
        json.addProperty(kind, code);
        if (cooldown != null) json.addProperty("cooldown", cooldown);
        return json;
    }

    private static JsonObject message(String text) {
        JsonObject json = new JsonObject();
        json.addProperty("message", text);
        return json;
    }

    /** Hours (rounded up) left of a cooldown that started at the given time, or null when over. */
    private static Integer remaining(String since, int hours, long now) {
        if (since == null) return null;
        long left = millis(since) + hours * 3600000L - now;
        return left > 0 ? Integer.valueOf((int) ((left + 3599999) / 3600000)) : null;
    }

    private static String iso(long millis) {
        return java.time.Instant.ofEpochMilli(millis).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    private static long millis(String iso) {
        return iso == null ? 0 : java.time.Instant.parse(iso).toEpochMilli();
    }

    private static String emptyToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
