package com.sytario.android.eduwizardsncert.activity;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.activity.pojo.Contact;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * Base of screens that send requests through WebServiceUtility with themselves as the target:
 * the reply and the failure arrive here unless the screen overrides them. The screens that list
 * chapters also host the test downloads (DownloadTestZipAsync, DownloadJsonZipAsync), which hand
 * their results to onDownloadData and saveJsonData here.
 */
public class ParentActivity extends AppCompatActivity {
    public void onDataResponseFromService(RequestData requestData) {
    }

    public void onErrorServiceCallback(RequestData requestData) {
    }

    /** The test's pictures are unpacked in its folder, where its questions look for them. */
    public void onDownloadData(String result) {
    }

    /**
     * Keeps a downloaded test: its package (tPackages, downloadedPackages), its record for the
     * offline screens (mtbTestsnew, not started and not synced), one questions row per question,
     * and the questions themselves in the test's folder for the test screen.
     */
    public void saveJsonData(String json, String testId) {
        JsonObject test = new JsonUtils(json).getJsonObject();
        String name = test.get("test_name").getAsString();
        PackageDbHelper packages = new PackageDbHelper(this);
        packages.savePackageRecord(name, testId, test.get("package_code").getAsString(), test.get("chapter_name").getAsString(), "0");
        packages.insertDownloadedPackageId(testId);
        packages.close();
        SharedPreferences student = getSharedPreferences(getString(R.string.MY_PREFRENCE), MODE_PRIVATE);
        TestDBHelper tests = new TestDBHelper(this);
        tests.saveCategoryRecord(testId, name, "n", "no", student.getString(getString(R.string.Pref_stuID_Key), ""),
                "0", student.getString(getString(R.string.Pref_usrname_Key), ""), name, "",
                test.get("marks_per_question").getAsString(), test.get("negative_marking").getAsString(), test.get("total_time").getAsString(), test.get("chapter_name").getAsString());
        tests.close();
        DatabaseHandler questions = new DatabaseHandler(this);
        questions.open();
        for (JsonElement question : test.getAsJsonArray("questions"))
            questions.insertQuestion(new Gson().fromJson(question, Contact.class));
        questions.close();
        try {
            FileUtils.writeStringToFile(new File(getFilesDir(), "DownloadedTestsList/eduwizards/" + testId + "/questions.json"), json, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, name + " downloaded", Toast.LENGTH_SHORT).show();
        refreshLists(getWindow().getDecorView());
    }

    /** Redraws the rows of every list on the screen, so a downloaded test shows as such. */
    private static void refreshLists(View view) {
        if (view instanceof ListView)
            ((ListView) view).invalidateViews();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                refreshLists(((ViewGroup) view).getChildAt(i));
    }
}
