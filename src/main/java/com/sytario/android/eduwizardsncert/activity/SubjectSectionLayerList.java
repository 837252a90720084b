/*
 * Shows a two-column grid with "Part 1" and "Part 2" for the subject named by the SECTION_TYPE
 * extra, and sets a matching title. Tapping a part opens EduwizardsContainerV1 for that part's
 * package code, carrying all incoming extras forward. Whether the container shows the tests screen
 * or the downloads screen depends on connectivity at the moment of the tap.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.fragments.Internet_connection;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The parts of a subject that comes in sections (Physics XI, Chemistry XI and XII); a part opens
 * its chapters, online the tests screen (frag_id 3), offline the downloads (frag_id 2).
 */
public class SubjectSectionLayerList extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SECTION_TYPE must be present, because it is compared with equals below.
        final String sectionType = getIntent().getStringExtra("SECTION_TYPE");
        final ArrayList<String> parts = new ArrayList<>(Arrays.asList("Part 1", "Part 2"));
        // "PHYSICS" maps to "11PH" and "CHEMISTRY11" to "11CH". Any other value, not only a Class
        // XII chemistry value, falls through to "12CH", and the title below follows the same
        // three-way choice.
        final String codePrefix = sectionType.equals("PHYSICS") ? "11PH" : sectionType.equals("CHEMISTRY11") ? "11CH" : "12CH";
        setTitle(sectionType.equals("PHYSICS") ? "Physics Class XI" : sectionType.equals("CHEMISTRY11") ? "Chemistry Class XI" : "Chemistry Class XII");
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(new CustomGridViewAdapter(this, parts, sectionType));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SubjectSectionLayerList.this, EduwizardsContainerV1.class);
                // Copying the incoming extras passes SECTION_TYPE and any other extras on to the
                // container.
                intent.putExtras(getIntent());
                // Connectivity is checked at each tap, so the same part can open the tests screen
                // online and the downloads screen offline.
                intent.putExtra("frag_id", new Internet_connection(SubjectSectionLayerList.this).isConnectingToInternet()
                        ? EduwizardsContainerV1.MY_TESTS_FRAGMENT : EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                intent.putExtra("flag_section", "yes");
                // The grid position is zero-based, so Part 2 of "PHYSICS" gets the package code
                // "11PH2".
                intent.putExtra("package_code", codePrefix + (position + 1));
                // section_package_name is the tapped part's label, for example "Part 1".
                intent.putExtra("section_package_name", parts.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        setContentView(grid);
    }
}
