/*
 * Wraps a row binding so the adapter can reach its views directly.
 */
package com.selrania.reportaproblem

import androidx.recyclerview.widget.RecyclerView
import com.selrania.databinding.PhoneNumberItemBinding

class ContactViewHolder(val binding: PhoneNumberItemBinding) : RecyclerView.ViewHolder(
    binding.root
)
