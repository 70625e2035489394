/*
 * Wraps one Retrofit client for the app's REST API and exposes each endpoint as an RxJava 1
 * Observable. Construction builds an OkHttp client, hands it to Retrofit with Gson JSON parsing
 * and the Rx call adapter, and creates the RxServerService proxy that every method forwards to.
 * Methods bound to a user session take the bare token and prefix it with "Token token=" to form
 * the Authorization header. Each returned Observable is cold, so nothing is sent until it is
 * subscribed.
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

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.Header
import retrofit2.http.Query

import java.util.concurrent.TimeUnit

class RxRealDataService {

    private val retrofit: Retrofit
    /**
     * Generated proxy that every public method delegates to; it supplies the interface defaults
     * for app_version and package_name.
     */
    private val service: RxServerService
    private val okHttpClient: OkHttpClient


    init {
        val builder = OkHttpClient.Builder()

        // Connecting and writing each give up after 5 seconds, and reading keeps OkHttp's default
        // because no read timeout is set here. With retryOnConnectionFailure, OkHttp may retry a
        // failed connection attempt itself before the Observable sees an error.
        okHttpClient = builder
                .connectTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .writeTimeout(5, TimeUnit.SECONDS)
                // no idle connections are kept alive between calls
                .connectionPool(ConnectionPool(0, 5, TimeUnit.SECONDS))
                .build()

        // RxJavaCallAdapterFactory.create() runs each call synchronously on the subscribing
        // thread, so callers pick the scheduler. GsonConverterFactory maps JSON bodies to the data
        // classes. Retrofit rejects a BASE_URL that does not end in a slash, and endpoint paths
        // resolve relative to it.
        retrofit = Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()

        // Building the proxy does not check the interface's annotations; an error in a method's
        // annotations surfaces only when that method is first called.
        service = retrofit.create(RxServerService::class.java)
    }

    /**
     * Retrofit reads only the proxied interface, so the annotations on this class's parameters
     * have no effect on the request and the wire names come from RxServerService. Login sends no
     * Authorization header.
     */
    fun serviceLoginUser(@Field("session[email]") email: String, @Field("session[fcm_uid]") firebaseUid: String, @Field("session[timezone]") timezone: String): Observable<Profile> {
        return service.serviceLoginUser(email, firebaseUid, timezone)
    }

    fun serviceCreateUser(@Field("user[email]") email: String, @Field("user[password]") password: String, @Field("user[timezone]") timezone: String): Observable<LoginResponse> {
        return service.serviceCreateUser(email, password, timezone)
    }

    /**
     * authorization is the bare token: "abc" becomes "Token token=abc". A value that already
     * carries the prefix would be sent with it twice.
     */
    fun getUserNumbers(@Header("Authorization") authorization: String): Observable<List<Contact>> {
        return service.getUserNumbers("Token token="+authorization)
    }

    fun updateNickname(@Header("Authorization") authorization: String, @Field("user_number[id]") userNumberId: Int, @Field("user_number[nickname]") nickname: String): Observable<Contact> {
        return service.updateNickname("Token token="+authorization, userNumberId, nickname)
    }

    fun deleteNickname(@Header("Authorization") authorization: String, @Field("user_number[id]") userNumberId: Int): Observable<Contact> {
        return service.deleteNickname("Token token="+authorization, userNumberId)
    }

    fun isNewNumbersAllowed(): Observable<IsNewNumbersAllowedResponse> {
        return service.isNewNumbersAllowed()
    }

    fun getModuleConfiguration(): Observable<ModuleConfigurationResponse> {
        return service.getModuleConfiguration()
    }

    fun getPaymentOptions(@Header("Authorization") authorization: String, @Query("user_number_id") userNumberId: Int): Observable<List<PaymentItem>> {
        return service.getPaymentOptions("Token token="+authorization, userNumberId)
    }

    fun getRatingPopupConfiguration(@Header("Authorization") authorization: String): Observable<RatingPopupResponse> {
        return service.getRatingPopupConfiguration("Token token=" + authorization)
    }

    /**
     * The default of 5 here is the value that reaches the server through this wrapper, because
     * config_version is passed explicitly and the interface default is bypassed.
     */
    fun getInitialConfiguration(@Query("config_version") config_version: Int = 5): Observable<InitialConfiguration> {
        return service.getInitialConfiguration(config_version)
    }

    /**
     * module is sent as the query text "true" or "false".
     */
    fun getMessages(@Query("module") module: Boolean = false): Observable<List<Messages>> {
        return service.getMessages(module)
    }

    /**
     * Unlike the token-based calls, this sends no Authorization header. product_id and
     * transaction_token may be null, and a null value leaves that field out of the form body.
     */
    fun addTransaction(@Field("transaction[user_number_id]") user_number_id: Long, @Field("transaction[product_id]") product_id: String?, @Field("transaction[transaction_token]") transaction_token: String?, @Field("transaction[order_id]") orderId: String): Observable<Transaction> {
        return service.addTransaction(user_number_id, product_id, transaction_token, orderId)
    }

    fun getUserNumbersForResults(@Header("Authorization") authorization: String): Observable<List<ContactInResults>> {
        return service.getUserNumbersForResults("Token token="+authorization)
    }

    /**
     * explanation may be null, and then problem[explanation] is left out of the form body. The
     * server's answer is parsed as a ReallocationResponse.
     */
    fun reportProblem(authorization: String, user_number_id: Int, problem_type: Int, explanation: String?, contactMail: String): Observable<ReallocationResponse> {
        return service.reportProblem("Token token="+authorization, user_number_id, problem_type, explanation, contactMail)
    }

}
