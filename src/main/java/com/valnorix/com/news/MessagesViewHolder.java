/*
 * Holds the text view for one message row, filled by ButterKnife from the item layout.
 */
package com.valnorix.com.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MessagesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.news_text_view)
    TextView newsTextView;

    public MessagesViewHolder(View itemView, Context context) {
        super(itemView);
        // Sets newsTextView from the R.id.news_text_view child of itemView.
        ButterKnife.bind(this,itemView);
    }


}
