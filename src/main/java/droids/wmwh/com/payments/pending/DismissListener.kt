/*
 * Click handler that only dismisses the dialog; the private constructor leaves DISMISS_LISTENER as
 * its one shared instance.
 */
package droids.wmwh.com.payments.pending

import android.content.DialogInterface

class DismissListener private constructor() : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, which: Int) {
    dialogInterface.dismiss()
  }

  companion object {
    val DISMISS_LISTENER = DismissListener()
  }
}
