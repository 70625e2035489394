/*
 * Shows a list of ContactItem rows, each with a phone number, an optional subtitle and a check
 * box, and passes a tapped row to the listener. onCreateViewHolder inflates a row binding held by
 * ContactViewHolder, and onBindViewHolder fills it from contacts. Check box state comes from
 * selectedPosition, which a tap sets.
 */
package com.selrania.reportaproblem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.droidsoft.onfwa.R
import com.selrania.databinding.PhoneNumberItemBinding

class ContactAdapter(private var contacts: List<ContactItem>, val listener: (ContactItem) -> Unit) : RecyclerView.Adapter<ContactViewHolder>() {

    /**
     * Null until the first tap, so no row starts checked.
     */
    private var selectedPosition: Int? = null

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.binding.phoneNumberView.text = contacts[position].getPhoneNumber()

        // A null or blank subtitle hides the view with GONE so it takes no space.
        if(contacts[position].getSubtitle().isNullOrBlank()){
            holder.binding.subtitleView.visibility = View.GONE
        }else{
            holder.binding.subtitleView.visibility = View.VISIBLE
        }

        holder.binding.subtitleView.text = contacts[position].getSubtitle()

        holder.binding.root.setOnClickListener {
            listener(contacts[position])
            selectedPosition = position
        }

        // Recomputed on every bind, so a row shows the latest tap once it is rebound.
        holder.binding.checkContact.isChecked = selectedPosition == position


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = DataBindingUtil.inflate<PhoneNumberItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.contact_problem_item,
            parent,
            false
        )
        return ContactViewHolder(binding)
    }

}
