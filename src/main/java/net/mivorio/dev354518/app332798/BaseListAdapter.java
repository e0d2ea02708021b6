package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The main list's rows: each section's title, and its icon from activity_000_icons, loaded off the
 * main thread by the IconLoader.
 */
public class BaseListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String[] titles;
    final IconLoader iconLoader;
    private int lastRequestId = 0;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        titles = context.getResources().getStringArray(R.array.activity_000_titles);
        iconLoader = new IconLoader(new LruDrawableCache(context), context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row drops its old icon and is tagged with a new request id, so a late delivery of
     * the row's former icon is ignored.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.main_list_row, parent, false);
        ((TextView) view.findViewById(R.id.row_title)).setText(titles[position]);
        ImageView icon = (ImageView) view.findViewById(R.id.row_icon);
        icon.setImageDrawable(null);
        lastRequestId++;
        icon.setTag(lastRequestId);
        IconRequest request = new IconRequest(iconLoader, (byte) 0);
        request.iconIndex = position;
        request.callback = new ImageViewTarget(icon, lastRequestId);
        loadIcon(request);
        return view;
    }

    /**
     * The worker holds its own lock while it empties the queue and takes no request added after
     * that, so the request is queued under the same lock. A worker blocked on the lock will take
     * it; a thread that is still new is started, and in any other state the thread may be past
     * its loop, so a new one is started (a second worker finds nothing left to do).
     */
    private void loadIcon(IconRequest request) {
        synchronized (iconLoader.loaderTask) {
            iconLoader.pendingRequests.add(request);
            Thread.State state = iconLoader.loaderThread.getState();
            if (state != Thread.State.BLOCKED) {
                if (state != Thread.State.NEW) {
                    iconLoader.loaderThread = new Thread(iconLoader.loaderTask);
                }
                iconLoader.loaderThread.start();
            }
        }
    }
}
