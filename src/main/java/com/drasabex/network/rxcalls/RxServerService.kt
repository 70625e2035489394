/*
 * Declares the REST endpoints as a Retrofit interface whose methods return RxJava 1 Observables of
 * the Gson-parsed response types. POST methods send form-encoded bodies, GET methods send query
 * parameters, and calls bound to a session take a complete Authorization header value. Every
 * method has Kotlin defaults for app_version, taken from BuildConfig.VERSION_CODE, and for
 * package_name. Kotlin fills these defaults at the call site, so each request carries both even
 * when the caller omits them.
 */
package com.drasabex.network.rxcalls

import com.drasabex.network.BuildConfig
import com.drasabex.network.data.Contact
import com.drasabex.network.data.ContactInResults
import com.drasabex.network.data.InitialConfiguration
import com.drasabex.network.data.IsNewNumbersAllowedResponse
import com.drasabex.network.data.LoginResponse
import com.drasabex.network.data.Messages
import com.drasabex.network.data.ModuleConfigurationResponse
import com.drasabex.network.data.PaymentItem
import com.drasabex.network.data.Profile
import com.drasabex.network.data.RatingPopupResponse
import com.drasabex.network.data.ReallocationResponse
import com.drasabex.network.data.Transaction

import rx.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RxServerService {

    @FormUrlEncoded
    @POST("api/v3/users")
    fun serviceCreateUser(@Field("user[email]") email: String?, @Field("user[password]") password: String?, @Field("user[timezone]") timezone: String, @Field("app_version") app_version: Int = BuildConfig.VERSION_CODE, @Field("package_name") package_name: String = "com.example.tracker"): Observable<LoginResponse>

    /**
     * Login posts to a v1 path while account creation uses v3. The session[fcm_uid] field carries
     * the Firebase id that the wrapper passes in.
     */
    @FormUrlEncoded
    @POST("api/v1/login")
    fun serviceLoginUser(@Field("session[email]") email: String?, @Field("session[fcm_uid]") firebaseUid: String?, @Field("session[timezone]") timezone: String, @Field("app_version") app_version: Int = BuildConfig.VERSION_CODE, @Field("package_name") package_name: String = "com.example.tracker"): Observable<Profile>

    /**
     * token must already be the full header value, for example "Token token=abc". A null nickname
     * omits user_number[nickname] from the form.
     */
    @FormUrlEncoded
    @POST("api/v1/update_nickname")
    fun updateNickname(@Header("Authorization") token: String, @Field("user_number[id]") userNumberId: Int, @Field("user_number[nickname]") nickname: String?, @Field("app_version") app_version: Int = BuildConfig.VERSION_CODE, @Field("package_name") package_name: String = "com.example.tracker"): Observable<Contact>

    @FormUrlEncoded
    @POST("api/v1/delete_nickname")
    fun deleteNickname(@Header("Authorization") token: String, @Field("user_number[id]") userNumberId: Int, @Field("app_version") app_version: Int = BuildConfig.VERSION_CODE, @Field("package_name") package_name: String = "com.example.tracker"): Observable<Contact>

    /**
     * Carries no Authorization header, and its query holds only app_version and package_name.
     */
    @GET("api/v1/can_add_new_numbers")
    fun isNewNumbersAllowed(@Query("app_version") appVersion: Int = BuildConfig.VERSION_CODE,
                            @Query("package_name") packageName: String = "com.example.tracker"): Observable<IsNewNumbersAllowedResponse>

    @GET("api/v1/module_configuration")
    fun getModuleConfiguration(@Query("app_version") appVersion: Int = BuildConfig.VERSION_CODE,
                               @Query("package_name") packageName: String = "com.example.tracker"): Observable<ModuleConfigurationResponse>

    /**
     * userNumberId goes into the query as user_number_id, so 42 gives user_number_id=42 next to
     * the version and package parameters.
     */
    @GET("api/v1/in_app_products")
    fun getPaymentOptions(@Header("Authorization") token: String, @Query("user_number_id") userNumberId: Int,
                          @Query("app_version") appVersion: Int = BuildConfig.VERSION_CODE,
                          @Query("package_name") packageName: String = "com.example.tracker"): Observable<List<PaymentItem>>

    @GET("api/v1/ratingpopup")
    fun getRatingPopupConfiguration(@Header("Authorization") token: String, @Query("app_version") appVersion: Int = BuildConfig.VERSION_CODE,
                                    @Query("package_name") packageName: String = "com.example.tracker"): Observable<RatingPopupResponse>

    /**
     * config_version defaults to 5 here and also, separately, in RxRealDataService. The wrapper's
     * value is the one sent, so changing only this default has no effect on calls made through the
     * wrapper.
     */
    @GET("api/v3/initial_configuration")
    fun getInitialConfiguration(@Query("config_version") config_version: Int = 5, @Query("app_version") appVersion: Int = BuildConfig.VERSION_CODE,
                                @Query("package_name") packageName: String = "com.example.tracker"): Observable<InitialConfiguration>

    /**
     * A Boolean query value is written with toString, which gives module=false by default.
     */
    @GET("api/v1/messages")
    fun getMessages(@Query("module") module: Boolean = false, @Query("app_version") appVersion: Int = BuildConfig.VERSION_CODE,
                    @Query("package_name") packageName: String = "com.example.tracker"): Observable<List<Messages>>

    /**
     * This is the only method that nests package_name as transaction[package_name] and takes a
     * Long id, while app_version stays top-level. Because package_name comes before app_version, a
     * positional call with five arguments sets package_name.
     */
    @FormUrlEncoded
    @POST("api/v2/transactions")
    fun addTransaction(@Field("transaction[user_number_id]") user_number_id: Long,
                       @Field("transaction[product_id]") product_id: String?, @Field("transaction[transaction_token]") transaction_token: String?,
                       @Field("transaction[order_id]") order_id: String, @Field("transaction[package_name]") package_name: String = "com.example.tracker",
                                @Field("app_version") app_version: Int = BuildConfig.VERSION_CODE): Observable<Transaction>

    /**
     * Shares its header and query shape with getUserNumbers but uses the v2 path and returns
     * ContactInResults elements.
     */
    @GET("api/v2/user_numbers_for_results")
    fun getUserNumbersForResults(@Header("Authorization") token: String, @Query("app_version") app_version: Int = BuildConfig.VERSION_CODE,
                                 @Query("package_name") package_name: String = "com.example.tracker"): Observable<List<ContactInResults>>

    @GET("api/v1/user_numbers")
    fun getUserNumbers(@Header("Authorization") token: String, @Query("app_version") app_version: Int = BuildConfig.VERSION_CODE,
                       @Query("package_name") package_name: String = "com.example.tracker"): Observable<List<Contact>>

    /**
     * problem_type is sent as an integer code. explanation may be null and is then omitted, while
     * contact_mail is non-null and always sent.
     */
    @FormUrlEncoded
    @POST("api/v1/problems")
    fun reportProblem(@Header("Authorization") token: String, @Field("problem[user_number_id]") user_number_id: Int,
                      @Field("problem[problem_type]") problem_type: Int, @Field("problem[explanation]") explanation: String?,
                      @Field("problem[contact_mail]") contact_mail: String, @Field("app_version") app_version: Int = BuildConfig.VERSION_CODE,
                      @Field("package_name") package_name: String = "com.example.tracker"): Observable<ReallocationResponse>

    /**
     * A GET that names the number by user_number_id in the query and, like reportProblem, is
     * parsed as a ReallocationResponse.
     */
    @GET("api/v1/user_numbers/reallocate")
    fun reallocateNumber(@Header("Authorization") token: String, @Query("user_number_id") user_number_id: Int,
                         @Query("app_version") app_version: Int = BuildConfig.VERSION_CODE,
                         @Query("package_name") package_name: String = "com.example.tracker"): Observable<ReallocationResponse>

}
