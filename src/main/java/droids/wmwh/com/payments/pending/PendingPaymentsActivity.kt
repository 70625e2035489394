/*
 * Shows the pending payments that PaymentsManager reports and handles each row's menu actions.
 * onCreate wires the RecyclerView to a PendingPaymentsAdapter with this activity as its listener,
 * registers a Room invalidation observer and loads the list once. onDestroy unregisters that
 * observer. Loading fetches the list in a coroutine and hands it to the adapter on the UI thread.
 * Mark resolved enqueues subscription work, delete asks for confirmation first, and email support
 * opens a prefilled support email.
 */
package droids.wmwh.com.payments.pending

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import android.wmwh.com.payments.R

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker

import app.model.UserProfile

import com.drasabex.database.DatabaseIntializer

import droids.wmwh.com.payments.PaymentsManager

import io.realm.Realm

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PendingPaymentsActivity : AppCompatActivity(), PendingPaymentListener {
  private var recyclerView: RecyclerView? = null
  private lateinit var adapter: PendingPaymentsAdapter
  // Reloads the list whenever a stored transaction is added, uploaded or deleted.
  private val transactionsObserver = object : InvalidationTracker.Observer("RoomTransaction") {
    // loadPayments does its own thread switching, so it can be called from whichever thread
    // delivers this notification.
    override fun onInvalidated(tables: Set<String>) {
      loadPayments()
    }
  }

  override fun markResolved(pendingPayment: PendingPayment) {
    Toast.makeText(this, R.string.payment_marked_resolved, Toast.LENGTH_LONG).show()
    // When orderId is null, no work is enqueued, although the toast has already been shown.
    pendingPayment.orderId?.let { PaymentsManager.instance.enqueueSubscriptionWork(it, pendingPayment.productId) }
  }

  override fun confirmDelete(pendingPayment: PendingPayment) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.delete_payment_title)
    builder.setMessage(getString(R.string.delete_payment_message))
    // The confirm button deletes through ConfirmDeleteListener; the cancel button only dismisses
    // the dialog.
    builder.setPositiveButton(getString(R.string.delete_payment_confirm),
        ConfirmDeleteListener(pendingPayment))
    builder.setNegativeButton(getString(R.string.delete_payment_cancel),
        DismissListener.DISMISS_LISTENER)
    val dialog: Dialog = builder.create()
    dialog.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_pending_payments)
    super.onCreate(savedInstanceState)

    this.recyclerView = findViewById(R.id.recycler_view)
    this.adapter = PendingPaymentsAdapter(this)

    recyclerView?.let {
      it.layoutManager = LinearLayoutManager(this)
    }

    recyclerView?.let {
      it.adapter = adapter
    }
    // When db is null, no observer is registered, and the list is loaded only once, by the call
    // below.
    DatabaseIntializer.db?.invalidationTracker?.addObserver(transactionsObserver)
    loadPayments()
  }

  override fun onDestroy() {
    // Unregistering here stops a destroyed activity from being told to reload.
    DatabaseIntializer.db?.invalidationTracker?.removeObserver(transactionsObserver)
    super.onDestroy()
  }

  private fun loadPayments() {
    // launch without a dispatcher runs the fetch on the default background dispatcher; the adapter
    // is touched only on the UI thread.
    GlobalScope.launch {
      val payments = PaymentsManager.instance.getPendingPayments()
      runOnUiThread { adapter.replacePayments(payments) }
    }
  }

  override fun emailSupport(pendingPayment: PendingPayment) {
    // The first format argument is the stored user's summary and the second a fixed value; the
    // order must match the string resource placeholders.
    val realm = Realm.getDefaultInstance()
    // Takes the first stored UserProfile; the result is null when none is stored, which the
    // fallbacks below handle.
    val user = realm.where(UserProfile::class.java).findFirst()
    val body = getString(R.string.payment_email_body, user?.summary ?: "", "1.5.0", pendingPayment.orderId, pendingPayment.userNumberId)
    val email = getString(R.string.support_email)


    // Send email intent
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.type = "text/plain"
    // A bare mailto: URI makes ACTION_SENDTO match email apps; the recipient is given through
    // EXTRA_EMAIL.
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    emailIntent.putExtra(Intent.EXTRA_TEXT, body)
    // Each value is an integer from 100 to 998: for example, a random 0.5 gives 549.5, which
    // truncates to 549. The two values surround the user id in the subject, and the id is 0 when
    // no profile exists.
    val randomInt1 = (Math.random() * 899 + 100).toInt()
    val randomInt2 = (Math.random() * 899 + 100).toInt()
    emailIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        " Payment " + getString(R.string.payment_email_subject, randomInt1, user?.id ?: 0, randomInt2)
    )
    // The realm is closed only after every field of user has been read, since its objects cannot
    // be used once it is closed.
    realm.close()
    startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_chooser_title)))
  }

}
