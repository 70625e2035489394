package com.valnorix.com.news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.list.res.Ids;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MessagesViewHolder extends RecyclerView.ViewHolder {
    @BindView(Ids.news_text_view)
    TextView newsTextView;

    /**
     * context is not used here; binding fills newsTextView from itemView.
     */
    public MessagesViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
