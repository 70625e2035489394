/*
 * Generated-style ButterKnife binding that finds news_text_view in the row and stores it in the
 * holder's field.
 */
package com.valnorix.com.news;

import android.view.View;
import android.widget.TextView;

import com.droidsoft.onfwa.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessagesViewHolder_ViewBinding implements Unbinder {
    public MessagesViewHolder_ViewBinding(MessagesViewHolder target, View source) {
        target.newsTextView = Utils.findRequiredViewAsType(source, R.id.news_text_view, "field 'newsTextView'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view reference.
     */
    @Override
    public void unbind() {
    }

}
