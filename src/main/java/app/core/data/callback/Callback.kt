package app.core.data.callback

/**
 * The answer of one server call. onSuccess gets the parsed body; onError gets the failure and the
 * HTTP status code, 0 when no HTTP answer arrived.
 */
interface Callback<T> {

    fun onSuccess(result: T)

    fun onError(throwable: Throwable, code: Int)
}
