/*
 * Shows the app's sections in a list and opens the one tapped. onCreate reads the class names and
 * titles string arrays once, and each click uses the row's position as an index into both. Both
 * arrays must therefore follow the adapter's row order entry for entry.
 */
package net.mivorio.dev354518.app332798;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: the main list of the app's sections. Tapping a row opens its section.
 */
public class MainActivity extends SherlockActivity implements AdapterView.OnItemClickListener {
    private String[] classNames;
    private String[] titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_list);
        classNames = getResources().getStringArray(R.array.activity_000_classes);
        titles = getResources().getStringArray(R.array.activity_000_titles);
        ListView list = (ListView) findViewById(R.id.section_list);
        list.setAdapter(new ListItemBackgroundAdapter(this));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 2 launches classNames[2] with titles[2]. A position beyond either
        // array throws ArrayIndexOutOfBoundsException.
        ActivityLauncher.launchActivityByName(this, classNames[position], titles[position]);
    }
}
