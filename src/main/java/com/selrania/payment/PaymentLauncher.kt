/*
 * Starts a payment for one user number by the method in Realm's first ModuleConfig: an in-app
 * payment fragment, an external link carrying the profile's token, or a separate module app
 * launched with the number details. The Realm instance opened at the start is closed before each
 * return.
 */
package com.selrania.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import app.model.ModuleConfig
import app.model.UserProfile
import app.util.intents.IntentLauncher
import com.selrania.utils.AppUtils

import droids.wmwh.com.payments.options.PaymentFragment

import io.realm.Realm

class PaymentLauncher(private val context: Context,
                      private val fragmentManager: FragmentManager,
                      private val containerId: Int,
                      private val containerView: View) {

    fun startPayment(userNumberId: Int, phoneNumber: String, authToken: String) {
        val realm = Realm.getDefaultInstance()
        val userProfile = realm.where(UserProfile::class.java).findFirst()
        val moduleConfig = realm.where(ModuleConfig::class.java).findFirst()

        // A null config or a method other than the three below does nothing beyond closing Realm.
        when (moduleConfig?.paymentMethod) {
            "google" -> {
                containerView.visibility = View.VISIBLE

                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(containerId, PaymentFragment.newInstance(userNumberId, phoneNumber, authToken))
                // Added to the back stack under "payment", so pressing back removes the fragment.
                fragmentTransaction.addToBackStack("payment")
                fragmentTransaction.commit()
            }
            "paypal" -> AppUtils.openUrl(context, moduleConfig?.paymentLink + "?auth_token=" + userProfile?.authorizationToken)
            "module" -> {
                val args = Bundle()
                args.putInt("user_number_id", userNumberId)
                args.putString("phone_number", phoneNumber)
                args.putString("auth_token", authToken)

                val packageName = moduleConfig?.packageName
                // Without a package name nothing is launched.
                if (packageName == null) {
                    realm.close()
                    return
                }
                IntentLauncher.launchModule(context, args, packageName, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        realm.close()
    }

}
