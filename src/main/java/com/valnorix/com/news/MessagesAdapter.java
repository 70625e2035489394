/*
 * Shows a list of messages in a RecyclerView, one row per Messages entry. Each row's text is
 * parsed as HTML, and its links can be tapped.
 */
package com.valnorix.com.news;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;

import com.drasabex.network.data.Messages;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesViewHolder> {

    private List<Messages> messages;
    private Context context;

    MessagesAdapter(Context context, List<Messages> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public void onBindViewHolder(MessagesViewHolder holder, int position) {
        Messages message = messages.get(position);
        // Html.fromHtml turns the message markup into styled text before display.
        holder.newsTextView.setText(Html.fromHtml(message.getMessage()));
        // Without LinkMovementMethod, links in the parsed HTML would show but not respond to taps.
        holder.newsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public MessagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessagesViewHolder(view, context);
    }
}
