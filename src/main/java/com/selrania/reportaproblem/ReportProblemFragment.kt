/*
 * Lets the user report a problem about one of their phone numbers: it collects a number, a problem
 * category, a description and a contact email, checks them, and sends them to the server through
 * the injected RxRealDataService. onAttach keeps the hosting BaseActivity, onCreate reads the
 * arguments, loads the first stored UserProfile from Realm and runs injection, onCreateView
 * inflates the binding, and onViewCreated wires the screen. When no phone number was passed, the
 * user's numbers are fetched and one is picked from a list; otherwise a header names the given
 * number. The reply's error, success and cooldown fields choose the toast and whether the activity
 * finishes or the support dialog opens.
 */
package com.selrania.reportaproblem

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.droidsoft.onfwa.R
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import com.selrania.BaseActivity
import com.selrania.databinding.ChooseNumberBaseBinding
import com.selrania.mynumbers.ContactMapper
import com.selrania.mynumbers.MyNumbersComponent
import com.selrania.utils.SupportDialogFactory
import app.analytics.TrackerFactory
import app.model.UserProfile
import app.network.AppModule
import io.realm.Realm
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * constants.
 */
private const val ARG_NUMBER_ID = "param1"
private const val ARG_PHONE_NUMBER = "param2"
private const val ARG_NICKNAME = "param3"
/**
 * A simple [Fragment] subclass.
 * Use the [ReportProblemFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ReportProblemFragment : Fragment() {
    /**
     * Id of the number being reported; -9999 means nothing chosen yet, and -1 is the extra "not
     * related" list entry. It comes from the arguments or from a tap in the fetched list.
     */
    private var selectedNumberId: Int? = null
    /**
     * Whether this is null decides, in onViewCreated, between fetching the number list and showing
     * a fixed header.
     */
    private var phoneNumber: String? = null
    private var nickname: String? = null
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Opened in onCreate and closed in onDestroy; user is read from it, so user should only be
     * used while it is open.
     */
    private var realm: Realm? = null
    /**
     * The first UserProfile in Realm. Its authorizationToken is the uid for both requests, and its
     * username is the fallback contact email. When it is null, nothing is fetched or sent and no
     * support dialog opens.
     */
    private var user: UserProfile? = null
    /**
     * Null until a reason radio button is checked; then -1 for other, 0 for payment, 1 for
     * reporting.
     */
    private var problemType: Int? = null

    /**
     * Filled by the MyNumbersComponent injection in onCreate; reading it earlier throws, because
     * it is lateinit.
     */
    @Inject
    lateinit var rxServerService: RxRealDataService

    /**
     * Holds only the latest request, so starting a report replaces the fetch's reference, and
     * onDestroyView cancels whichever one is held.
     */
    private var subscription: Subscription? = null

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding : ChooseNumberBaseBinding
    /**
     * Assigned in onAttach, so it is ready for every later lifecycle method.
     */
    private lateinit var defaultActivity: BaseActivity

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefills the email with the one saved by the last submission that passed validation. If
        // that is missing or blank, the user's username is used instead.
        var emailFromPrefs: String? = sharedPrefs.getString("CONTACT_EMAIL", "")
        if (emailFromPrefs.isNullOrBlank()) {
            emailFromPrefs = user?.username;
        }

        binding.contactEmailEdit.setText(emailFromPrefs)

        // Both the number list and the header text start hidden; the branch below
        // shows the one that applies.
        binding.chooseNumberContainer.visibility = View.GONE
        binding.selectedContactText.visibility  = View.GONE
        // If no phone number was provided, go fetch the registered numbers
        if (phoneNumber == null) {
            // The token acts as the uid; without a user or token nothing is requested and both the
            // list and the header stay hidden.
            val uid = user?.authorizationToken
            if (uid != null) {
                defaultActivity.showProgress(true, getString(R.string.loading_text))

                // A tap records the item's id as the selection and redraws the whole list through
                // its adapter.
                val onItemClick: (contactItem: ContactItem) -> Unit = {
                    selectedNumberId = it.getContactId()
                    binding.chooseNumber.adapter?.notifyDataSetChanged()
                }

                // The fetch runs on the computation scheduler. Each server item is mapped by
                // ContactMapper, and one more item with id -1 and the "not related" label is
                // appended, so the list is never empty: two numbers from the server give three
                // rows.
                subscription = rxServerService.getUserNumbers(uid)
                        .subscribeOn(Schedulers.computation())
                        .map {
                            it.map {
                                ContactMapper.toReportContact(it)
                            } + ContactItem(-1, getString(R.string.problem_contact_not_related), null)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Runs on the main thread after the observeOn above, so it can touch
                            // views: it sets up the list, shows its container and clears the
                            // loading state.
                            binding.chooseNumber.adapter = ContactAdapter(it, onItemClick)
                            binding.chooseNumber.layoutManager = LinearLayoutManager(requireContext())
                            binding.chooseNumberContainer.visibility = View.VISIBLE
                            defaultActivity.setLoading(false)
                        }, {
                            // When the fetch fails, the list container stays hidden and the
                            // support dialog is offered instead.
                            defaultActivity.setLoading(false)
                            showReallocationDialog()
                        })
            }
        } else {
            // Otherwise we already have one, so show the header text and the number
            binding.selectedContactText.visibility  = View.VISIBLE
            // The header is built from a formatted string with the number; when a nickname exists,
            // a second formatted string is appended to it.
            var headerText = getString(R.string.report_a_problem_for, phoneNumber)
            if (nickname != null)
                headerText += getString(R.string.with_nickname, nickname)
            binding.selectedContactText.text = headerText;
        }

        // Radio ids are mapped to the category code that is sent to the server; an unknown id
        // resets the category to null, which blocks sending.
        binding.reasonGroup.setOnCheckedChangeListener { group, checkedId ->
            problemType = when(checkedId){
                R.id.other_problem -> -1
                R.id.payment_problem -> 0
                R.id.reporting_problem -> 1
                else -> null
            }
        }

        // Checks run in order, and the first failure shows its toast and stops: a number must be
        // chosen, a category must be set, "other" needs a description, and the email must be
        // valid. Only after all of them pass is anything saved or sent.
        binding.contactSupport.setOnClickListener {
            if (selectedNumberId == -9999) {
                Toast.makeText(requireContext(), R.string.number_selection_error, Toast.LENGTH_LONG).show()
            } else if (problemType == null) {
                Toast.makeText(requireContext(), R.string.problem_description_error, Toast.LENGTH_LONG).show()
            } else if (problemType == -1 &&
                (binding.problemEdittext.text.isBlank() || binding.problemEdittext.text.length < 10)) {
                // Only the "other" category checks the description. "too slow" (8 characters)
                // fails on length, and ten spaces fail on isBlank even though their length is 10.
                Toast.makeText(requireContext(), R.string.problem_description_too_short, Toast.LENGTH_LONG).show()
            } else if (binding.contactEmailEdit.text.isBlank() || !isValidEmail(binding.contactEmailEdit.text)) {
                // The email must be non-blank and match Patterns.EMAIL_ADDRESS through
                // isValidEmail.
                Toast.makeText(requireContext(), R.string.problem_contact_email_invalid, Toast.LENGTH_LONG).show()
            } else {
                // The email is saved before the network check, so it is remembered even if there
                // is no connection or the request fails.
                sharedPrefs.edit().putString("CONTACT_EMAIL", binding.contactEmailEdit.text.toString()).apply()
                 // With no user or token, the flow ends here after saving the email, and no
                 // message is shown.
                 user?.authorizationToken?.also { uid ->
                     when {
                         // Without network only the no-network message is shown.
                         defaultActivity.hasNetworkConnection() -> {
                             defaultActivity.showProgress(true, getString(R.string.problem_sending_report))
                             // The description is sent for every category, even if empty;
                             // problemType is non-null here because of the checks above.
                             subscription = requireRxServerService().reportProblem(uid, selectedNumberId!!, problemType!!, binding.problemEdittext.text.toString(), binding.contactEmailEdit.text.toString())
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .subscribeOn(Schedulers.io())
                                     .subscribe({
                                         defaultActivity.setLoading(false)
                                         val err = it.error
                                         val success = it.success
                                         val cooldown = it.cooldown
                                         // An error code takes priority over a success code; when
                                         // the reply carries neither, an unknown-error toast is
                                         // shown and the support dialog opens.
                                         when {
                                             err != null -> {
                                                 when (err) {
                                                     // Codes 1, 2 and 5 show a toast and open the support
                                                     // dialog while the screen stays open. Codes 3 and 4
                                                     // show a cooldown message and close the activity.
                                                     // Any other error value matches no branch, so only
                                                     // the loading state is cleared.
                                                     1 -> {
                                                         Toast.makeText(
                                                             context,
                                                             defaultActivity.getString(R.string.reallocation_error_user_not_found),
                                                             Toast.LENGTH_LONG
                                                         ).show()
                                                         showReallocationDialog()
                                                     }
                                                     2 -> {
                                                         Toast.makeText(
                                                             context,
                                                             defaultActivity.getString(R.string.reallocation_error_number_not_found),
                                                             Toast.LENGTH_LONG
                                                         ).show()
                                                         showReallocationDialog()
                                                     }
                                                     3 -> {
                                                         // Code 3 uses the reallocation cooldown strings and
                                                         // code 4 the report cooldown strings; when a
                                                         // cooldown value is present, it is formatted into
                                                         // the message.
                                                         if (cooldown == null) {
                                                             Toast.makeText(
                                                                 context,
                                                                 defaultActivity.getString(R.string.reallocation_error_cooldown_generic),
                                                                 Toast.LENGTH_LONG
                                                             ).show()
                                                         } else {
                                                             Toast.makeText(
                                                                 context,
                                                                 defaultActivity.getString(
                                                                     R.string.reallocation_error_cooldown,
                                                                     cooldown
                                                                 ),
                                                                 Toast.LENGTH_LONG
                                                             ).show()
                                                         }
                                                         defaultActivity.finish()
                                                     }
                                                     4 -> {
                                                         if (cooldown == null) {
                                                             Toast.makeText(
                                                                 context,
                                                                 defaultActivity.getString(R.string.report_error_cooldown_generic),
                                                                 Toast.LENGTH_LONG
                                                             ).show()
                                                         } else {
                                                             Toast.makeText(
                                                                 context,
                                                                 defaultActivity.getString(
                                                                     R.string.report_error_cooldown,
                                                                     cooldown
                                                                 ),
                                                                 Toast.LENGTH_LONG
                                                             ).show()
                                                         }
                                                         defaultActivity.finish()
                                                     }
                                                     5 -> {
                                                         Toast.makeText(
                                                             context,
                                                             defaultActivity.getString(
                                                                 R.string.report_error_unknown
                                                             ),
                                                             Toast.LENGTH_LONG
                                                         ).show()
                                                         showReallocationDialog()
                                                     }
                                                 }
                                             }
                                             success != null -> {
                                                 // Success 3 picks the report messages and 1 or 2 the
                                                 // reallocation messages, each with a cooldown
                                                 // variant. Any success value, including one with no
                                                 // toast, finishes the activity.
                                                 when (success) {
                                                     3 -> if (cooldown == null) {
                                                         Toast.makeText(
                                                             context,
                                                             defaultActivity.getString(R.string.report_generic_success),
                                                             Toast.LENGTH_LONG
                                                         ).show()
                                                     } else {
                                                         Toast.makeText(
                                                             context,
                                                             defaultActivity.getString(
                                                                 R.string.report_generic_success_with_cooldown,
                                                                 cooldown
                                                             ),
                                                             Toast.LENGTH_LONG
                                                         ).show()
                                                     }
                                                     1, 2 -> {
                                                         if (cooldown == null) {
                                                             Toast.makeText(
                                                                 context,
                                                                 defaultActivity.getString(R.string.reallocation_generic_success),
                                                                 Toast.LENGTH_LONG
                                                             ).show()
                                                         } else {
                                                             Toast.makeText(
                                                                 context,
                                                                 defaultActivity.getString(
                                                                     R.string.reallocation_generic_success_with_cooldown,
                                                                     cooldown
                                                                 ),
                                                                 Toast.LENGTH_LONG
                                                             ).show()
                                                         }
                                                     }
                                                 }
                                                 defaultActivity.finish()
                                             }
                                             else -> {
                                                 Toast.makeText(
                                                     context,
                                                     defaultActivity.getString(R.string.report_error_unknown),
                                                     Toast.LENGTH_LONG
                                                 ).show()
                                                 showReallocationDialog()
                                             }
                                         }
                                     }, {
                                         // A failed call, as opposed to an error code in the
                                         // reply, skips any toast and goes straight to the support
                                         // dialog.
                                         defaultActivity.setLoading(false)
                                         showReallocationDialog()
                                     })
                         }
                         else -> Toast.makeText(context, defaultActivity.getString(R.string.no_network), Toast.LENGTH_LONG).show()
                     }
                 }
             }
        }
    }

    /**
     * Returns the injected service; because the field is lateinit, this throws if called before
     * the injection in onCreate.
     */
    fun requireRxServerService(): RxRealDataService {
        return this.rxServerService
    }

    /**
     * The dialog is built for the stored user, so with no user nothing is shown.
     */
    private fun showReallocationDialog() {
        user?.let {
            SupportDialogFactory(defaultActivity).createDialog(it).show()
        }
    }

    /**
     * Null or empty input is rejected without running the pattern; otherwise the whole sequence
     * must match Android's email pattern.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null || target.isEmpty()) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment assumes it is hosted by BaseActivity; any other host makes this cast
        // throw when the fragment attaches.
        defaultActivity = (requireActivity() as BaseActivity)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Private preferences file that holds the CONTACT_EMAIL value read and written in
        // onViewCreated.
        sharedPrefs = requireContext().getSharedPreferences("com.droidsoft.onfwa", Context.MODE_PRIVATE)
        arguments?.let {
            // A missing number id becomes -9999. If there are no arguments at all, all three
            // fields stay null.
            selectedNumberId = it.getInt(ARG_NUMBER_ID, -9999)
            phoneNumber = it.getString(ARG_PHONE_NUMBER)
            nickname = it.getString(ARG_NICKNAME)
        }

        // Realm's default instance is bound to this thread and must be closed, which onDestroy
        // does.
        realm = Realm.getDefaultInstance()
        user = realm?.where(UserProfile::class.java)?.findFirst()

        // Builds the component and injects rxServerService; this must finish before onViewCreated
        // starts any request.
        MyNumbersComponent.builder()
            .rxModule(RxRealModule())
            .appModule(AppModule())
            .trackerFactory(TrackerFactory(requireContext()))
            .build().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A request still running is dropped with the screen, and so is its progress.
        subscription?.unsubscribe()
        // Also clears any progress left running by the cancelled request.
        defaultActivity.setLoading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing Realm here ends access to the user loaded in onCreate.
        realm?.close()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the Fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_report_problem, container, false
        )
        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param numberId the id of the number the report is about
         * @param phoneNumber its phone number
         * @param nickname its nickname
         * @return A new instance of fragment ReportProblemFragment.
         */
        fun newInstance(
            numberId: Int?,
            phoneNumber: String?,
            nickname: String?
        ) = ReportProblemFragment().apply {
            // A null numberId is stored as -9999, so onCreate treats it as no selection and the
            // submit check asks the user to pick a number.
            arguments = Bundle().apply {
                putInt(ARG_NUMBER_ID, numberId ?: -9999)
                putString(ARG_PHONE_NUMBER, phoneNumber)
                putString(ARG_NICKNAME, nickname)
            }
        }
    }
}
