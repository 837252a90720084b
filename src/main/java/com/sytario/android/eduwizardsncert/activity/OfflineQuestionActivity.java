package com.sytario.android.eduwizardsncert.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.sytario.android.eduwizardsncert.activity.pojo.InstructionPOJO;

/**
 * The offline test screen for the downloaded test "testid": it opens on the test's instructions.
 */
public class OfflineQuestionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("testname"));
        WebView instructions = new WebView(this);
        instructions.loadData(InstructionPOJO.getInstructionFormDB(this, getIntent().getStringExtra("testid")), "text/html", "UTF-8");
        setContentView(instructions);
    }
}
