/*
 * Feeds a spinner of NowEvent entries and shows each event's message in both the closed view and
 * the drop-down list. It can also map an event id back to a spinner position. The constructor adds
 * one default event so the spinner is not empty before setList runs.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obmemex.ralvevik.model.socialnews.NowEvent;

import java.util.List;

public class NowEventAdapter extends ArrayAdapter<NowEvent> {


    public NowEventAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item);
        add(new NowEvent()); // default list
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses the platform row view but replaces its text, which would otherwise be the item's
        // toString, with the event message.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        if (view != null)
            view.setText(getItem(position).getMessage());
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_item, parent, false);

        TextView view = (TextView) convertView;
        view.setTextColor(Color.BLACK); // selected text color
        NowEvent event = getItem(position);
        if (event != null)
            view.setText(event.getMessage());

        return convertView;
    }

    /**
     * A null list is ignored and the current entries stay. Otherwise clear() also removes the
     * constructor's default entry, so position 0 becomes the first supplied event.
     */
    public void setList(List<NowEvent> events) {

        if (events == null)
            return;
        clear();
        addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Searches linearly by id and returns 0 when nothing matches; for example, an id absent from
     * three events gives 0. A null id throws.
     */
    public int getPosition(String id) {
        for (int i = 0; i < getCount(); i++) {
            if (id.equals(getItem(i).getId()))
                return i;
        }

        return 0; // select the default event
    }
}
