/*
 * Runs one downloaded test offline. onCreate reads its questions from the test's folder and,
 * unless the status extra is "c", shows the instructions and the clock. start() then reveals the
 * question panel, shows question 0 and starts a per-second countdown. Each answer or review mark
 * is written at once to the test's questions rows, which answers() reads back to restore a
 * question's choice and colour the palette. onPause stores the seconds left with status "p", and
 * onResume restarts the timer from them. submit(), reached by the button or by the timer running
 * out, marks the test "c", scores it from those rows and, when online, sends them.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.QuestionDetailAdapter;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.activity.pojo.Contact;
import com.sytario.android.eduwizardsncert.activity.pojo.InstructionPOJO;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionDetailPOJO;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionGridviewPOJO;
import com.sytario.android.eduwizardsncert.fragments.Internet_connection;
import com.sytario.android.eduwizardsncert.loader.ImageLoader;
import com.sytario.android.eduwizardsncert.services.InsertTestDetailsOnstartClickMethods;
import com.sytario.android.eduwizardsncert.services.SynAndGetResultUrlWithOutGivenTestIDOfflineMethod;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * The offline test screen for the downloaded test "testid": its instructions, then one question
 * at a time against the clock, with its palette; the answers are kept in the questions rows and
 * the time left and status in the test's record, so a test left half-way resumes; Submit scores
 * it with the test's marks and negative marking, and shows (and, online, sends) the result.
 */
public class OfflineQuestionActivity extends ParentActivity implements View.OnClickListener {
    /**
     * This prefix is stripped from image question names, so the image loader and the image screen
     * are given only the remainder.
     */
    private static final String IMAGES = "http://questions.example/testengine/images/questions/";
    private String testId, userId;
    private QuestionDetailPOJO[] questions;
    /**
     * current is the index into questions of the question on screen. secondsLeft is the remaining
     * time that the timer, the clock text and the stored record all use.
     */
    private int current, secondsLeft;
    /**
     * running is true only between start() and submit(), so onPause and onResume only save and
     * restart the timer while a test is in progress.
     */
    private boolean running;
    private CountDownTimer timer;
    private TextView timerView, questionText, result;
    private ImageView questionImage;
    private RadioGroup options;
    private CheckBox mark;
    private GridView palette;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_question);
        setTitle(getIntent().getStringExtra("testname"));
        testId = getIntent().getStringExtra("testid");
        // A student with no stored id gets the empty string as userId.
        userId = getSharedPreferences(getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getString(R.string.Pref_stuID_Key), "");
        try {
            // The questions are read from the copy that saveJsonData wrote into the test's folder
            // when the test was downloaded.
            JsonArray list = new JsonUtils(FileUtils.readFileToString(new File(getFilesDir(), "DownloadedTestsList/eduwizards/" + testId + "/questions.json"),
                    StandardCharsets.UTF_8)).getJsonObject().getAsJsonArray("questions");
            questions = new Gson().fromJson(list, QuestionDetailPOJO[].class);
        } catch (IOException e) {
            // If the file is missing or cannot be read, the screen gets an empty question list
            // instead of failing in onCreate.
            questions = new QuestionDetailPOJO[0];
        }
        timerView = (TextView) findViewById(R.id.test_timer);
        questionText = (TextView) findViewById(R.id.test_question_text);
        questionImage = (ImageView) findViewById(R.id.test_question_image);
        options = (RadioGroup) findViewById(R.id.test_options);
        mark = (CheckBox) findViewById(R.id.test_mark);
        palette = (GridView) findViewById(R.id.test_palette);
        result = (TextView) findViewById(R.id.test_result);
        // All of these views send their clicks to the single onClick below.
        for (int id : new int[]{R.id.test_start, R.id.test_previous, R.id.test_next, R.id.test_bookmark, R.id.test_submit, R.id.test_mark, R.id.test_question_image})
            findViewById(id).setOnClickListener(this);
        palette.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                show(position);
            }
        });
        String status = getIntent().getStringExtra("status");
        // A completed test ("c") goes straight to its score, and no time or instructions are set
        // up.
        if ("c".equals(status)) {
            showResult();
            return;
        }
        // A paused test resumes with the seconds saved by onPause. Otherwise the total time is
        // stored in minutes, so "30" becomes 1800 seconds.
        secondsLeft = "p".equals(status) ? Integer.parseInt(getIntent().getStringExtra("time_left"))
                : Integer.parseInt(new TestDBHelper(this).getTotalTime(testId)) * 60;
        ((WebView) findViewById(R.id.test_instructions)).loadData(InstructionPOJO.getInstructionFromDB(this, testId), "text/html", "UTF-8");
        if ("p".equals(status))
            ((TextView) findViewById(R.id.test_start)).setText("Continue the test");
        // The full time is shown before Start is pressed, so the student sees how long the test
        // runs.
        showTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_start:
                start();
                break;
            case R.id.test_previous:
                // The index is clamped, so Previous on the first question stays on question 0.
                show(Math.max(0, current - 1));
                break;
            case R.id.test_next:
                // Next on the last question stays on it. For example, with 20 questions, index 19
                // stays at 19.
                show(Math.min(questions.length - 1, current + 1));
                break;
            case R.id.test_mark:
                // The review mark is saved the moment the box changes, with question time "0", in
                // the same row that holds the answer.
                Contact marked = contact();
                marked.setMarked(mark.isChecked() ? "1" : "0");
                marked.setQuestionTime("0");
                DatabaseHandler db = new DatabaseHandler(this);
                db.open();
                db.updateMarked(marked);
                db.close();
                break;
            case R.id.test_bookmark:
                bookmark();
                break;
            case R.id.test_question_image:
                Intent image = new Intent(this, CustomImageVIew.class);
                // The image screen gets the image name without the shared prefix, plus the test id
                // that locates the test's folder.
                image.putExtra("url", questions[current].getQues_name().replace(IMAGES, ""));
                image.putExtra("testid", testId);
                startActivity(image);
                break;
            case R.id.test_submit:
                AlertDialog confirm = new AlertDialog.Builder(this).create();
                confirm.setMessage("Do you want to submit the test?");
                confirm.setButton(DialogInterface.BUTTON_POSITIVE, "Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                });
                // The cast picks the listener overload of setButton, because a bare null would
                // match more than one overload.
                confirm.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
                confirm.show();
                break;
        }
    }

    private void start() {
        // When online, the server is told the test has started with status "p". The reply goes to
        // onDataResponseFromService, which this screen does not override.
        if (new Internet_connection(this).isConnectingToInternet())
            new InsertTestDetailsOnstartClickMethods().init(this, this, userId, "0", testId, "p", getIntent().getStringExtra("package_code"), "onDataResponseFromService");
        // The local record is set to "p" straight away, so the test resumes even if the screen is
        // left before the first pause.
        new TestDBHelper(this).updateTest(testId, "p");
        findViewById(R.id.test_instructions).setVisibility(View.GONE);
        findViewById(R.id.test_start).setVisibility(View.GONE);
        findViewById(R.id.test_question_panel).setVisibility(View.VISIBLE);
        // running is set before the timer starts, so a pause from here on stores the time left.
        running = true;
        show(0);
        countDown();
    }

    private void countDown() {
        // The timer runs for secondsLeft and ticks every second. For example, 1800 seconds gives a
        // 1,800,000 ms countdown.
        timer = new CountDownTimer(secondsLeft * 1000L, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated, so 1,799,400 ms left shows as 1799.
                secondsLeft = (int) (millisUntilFinished / 1000);
                showTime();
            }

            public void onFinish() {
                // When time runs out, the test is submitted without asking, and 0 is stored as the
                // time left.
                secondsLeft = 0;
                submit();
            }
        }.start();
    }

    private void showTime() {
        // The time is shown as minutes and two-digit seconds. For example, 125 seconds shows as
        // "Time left 2:05".
        timerView.setText(String.format(Locale.US, "Time left %d:%02d", secondsLeft / 60, secondsLeft % 60));
    }

    /** The answer row of the current question in the questions table. */
    private Contact contact() {
        // Only the question and test ids are set here; they pick out the row to update, and each
        // caller fills in the field it changes.
        Contact contact = new Contact();
        contact.setQuesId(questions[current].getQuestionId());
        contact.setTestId(testId);
        return contact;
    }

    private void show(int index) {
        current = index;
        QuestionDetailPOJO question = questions[index];
        // Any type other than "text" is treated as an image question, whose ques_text becomes the
        // caption shown beside the picture.
        boolean image = !question.getQues_type().equalsIgnoreCase("text");
        questionText.setText((index + 1) + ". " + (image ? question.getQues_text() : question.getQues_name()));
        questionImage.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image)
            new ImageLoader(this).DecodeAndDisplayImage(question.getQues_name().replace(IMAGES, ""), questionImage, testId, false);
        // answer[0] holds the saved option number and answer[1] holds the review mark.
        String[] answer = answers().get(question.getQuestionId());
        // The listener is removed before the options are rebuilt and the saved answer is
        // re-checked, so restoring a question does not write it back as a new choice.
        options.setOnCheckedChangeListener(null);
        options.removeAllViews();
        String[] texts = {question.getOpt_1(), question.getOpt_2(), question.getOpt_3(), question.getOpt_4(), question.getOpt_5()};
        // Options stop at the first null text. Each button's id is its option number, 1 to 5,
        // which is the same number stored as option_sno and passed to check().
        for (int n = 0; n < texts.length && texts[n] != null; n++) {
            RadioButton option = new RadioButton(this);
            option.setId(n + 1);
            option.setText(texts[n]);
            options.addView(option);
        }
        // An empty option number means the question has no answer, so nothing is checked.
        if (!answer[0].isEmpty())
            options.check(Integer.parseInt(answer[0]));
        mark.setChecked("1".equals(answer[1]));
        options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Contact chosen = contact();
                // The choice is saved immediately, in both the combined id and the option number,
                // with question time "0".
                chosen.setOptionChooseId(questions[current].getQuestionId() + checkedId);
                chosen.setOptionChooseSno(String.valueOf(checkedId));
                chosen.setQuestionTime("0");
                DatabaseHandler db = new DatabaseHandler(OfflineQuestionActivity.this);
                db.open();
                db.updateSaveNext(chosen);
                db.close();
                // The palette is rebuilt after each choice, so the question's cell shows it as
                // answered at once.
                showPalette();
            }
        });
        showPalette();
    }

    /** For each question id: the chosen option's number ("" when none) and its review mark. */
    private Map<String, String[]> answers() {
        // The rows are read fresh from the database on every call, so the map always reflects the
        // latest saved choices and marks.
        DatabaseHandler db = new DatabaseHandler(this);
        db.open();
        Cursor rows = db.getQuesRecordList(testId);
        Map<String, String[]> answers = new HashMap<>();
        while (rows.moveToNext()) {
            String sno = rows.getString(rows.getColumnIndex("option_sno"));
            // A null option_sno is stored as "", which show() and showPalette() read as
            // unanswered.
            answers.put(rows.getString(rows.getColumnIndex("question_id")), new String[]{sno == null ? "" : sno, rows.getString(rows.getColumnIndex("marked"))});
        }
        rows.close();
        db.close();
        return answers;
    }

    private void showPalette() {
        Map<String, String[]> answers = answers();
        QuestionGridviewPOJO[] cells = new QuestionGridviewPOJO[questions.length];
        for (int n = 0; n < questions.length; n++) {
            // A question counts as answered only when it has a saved option number; a review mark
            // alone does not count.
            boolean answered = !answers.get(questions[n].getQuestionId())[0].isEmpty();
            cells[n] = new QuestionGridviewPOJO(n, answered ? 1 : 0, !answered);
        }
        // A new adapter is set each time, so every cell is redrawn from the current answers.
        palette.setAdapter(new QuestionDetailAdapter(this, cells));
    }

    private void bookmark() {
        QuestionDetailPOJO question = questions[current];
        DatabaseHandler db = new DatabaseHandler(this);
        db.open();
        // Each question id can be bookmarked only once. A repeat only shows a toast.
        if (db.isQuestionExist(question.getQuestionId())) {
            Toast.makeText(this, "Already bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            question.setBookmark_id(question.getQuestionId());
            question.setBookmark_state("1");
            // The bookmark date is stored as day-month-year, for example 05-03-2024.
            question.setBookmark_date(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            question.setTest_id(testId);
            db.insertBookmarkDetail(question);
            Toast.makeText(this, "Bookmarked", Toast.LENGTH_SHORT).show();
        }
        db.close();
    }

    /** Scores the answers kept in the questions rows, stores the test as completed, shows and sends the result. */
    private void submit() {
        // timer is null if the countdown was never started.
        if (timer != null)
            timer.cancel();
        // Clearing running stops onPause from setting the completed test back to "p".
        running = false;
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The status, submit time and time left are stored before the result is shown, so
        // reopening the test goes straight to its score.
        new TestDBHelper(this).updateTest(testId, "c");
        new TestDBHelper(this).updateSubmitted(testId, date);
        new TestDBHelper(this).updateTimeLeft(secondsLeft, testId);
        // The score comes only from local rows, so it is shown before, and without, any network
        // request.
        showResult();
        if (new Internet_connection(this).isConnectingToInternet()) {
            // Each question row is sent with its chosen option and its right option.
            JsonArray answers = new JsonArray();
            DatabaseHandler db = new DatabaseHandler(this);
            db.open();
            Cursor rows = db.getQuesRecordList(testId);
            while (rows.moveToNext()) {
                JsonObject row = new JsonObject();
                row.addProperty("question_id", rows.getString(rows.getColumnIndex("question_id")));
                row.addProperty("option_choose", rows.getString(rows.getColumnIndex("option_choose")));
                row.addProperty("right_option", rows.getString(rows.getColumnIndex("rightOption")));
                answers.add(row);
            }
            rows.close();
            db.close();
            // The server's reply is passed to onResultSynced by name.
            new SynAndGetResultUrlWithOutGivenTestIDOfflineMethod().init(this, this, testId, userId, answers.toString(), "0",
                    getIntent().getStringExtra("package_code"), "onResultSynced");
        }
    }

    public void onResultSynced(RequestData requestData) {
        // The test is marked synced ("yes", with the time) only when the reply contains
        // result_url; any other reply leaves it unsynced.
        if (new JsonUtils(requestData.responseData.toString()).getJsonObject().has("result_url"))
            new TestDBHelper(this).updateSync(testId, "yes", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    }

    private void showResult() {
        Contact test = new Contact();
        test.setTestId(testId);
        DatabaseHandler db = new DatabaseHandler(this);
        db.open();
        // Questions that are neither right nor wrong count as skipped. For example, with 20
        // questions, 12 right and 5 wrong, 3 are skipped.
        int right = db.getCorrectCount(test), wrong = db.getInCorrectCount(test), skipped = questions.length - right - wrong;
        db.close();
        TestDBHelper record = new TestDBHelper(this);
        // Marks per question and the negative marking come from the test's stored record as
        // strings.
        float marks = Float.parseFloat(record.getMarksPerQuestion(testId)), negative = Float.parseFloat(record.getNegativeMarking(testId));
        record.close();
        findViewById(R.id.test_instructions).setVisibility(View.GONE);
        findViewById(R.id.test_start).setVisibility(View.GONE);
        findViewById(R.id.test_question_panel).setVisibility(View.GONE);
        timerView.setVisibility(View.GONE);
        result.setVisibility(View.VISIBLE);
        // For example, with 4 marks per question and 1 negative mark, 12 right and 5 wrong over 20
        // questions give "Your score: 43 of 80".
        result.setText(String.format(Locale.US, "Your score: %s of %s\nRight: %d\nWrong: %d\nSkipped: %d",
                number(right * marks - wrong * negative), number(questions.length * marks), right, wrong, skipped));
    }

    private static String number(float value) {
        // Whole values lose their ".0": 43.0 prints as "43", while 42.5 stays "42.5".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** Leaving half-way keeps the time left and the status "p", so the test resumes from there. */
    @Override
    protected void onPause() {
        super.onPause();
        // The time left and status are saved only while a test is running, so pausing during the
        // instructions or after submitting stores nothing.
        if (running) {
            timer.cancel();
            new TestDBHelper(this).updateTimeLeft(secondsLeft, testId);
            new TestDBHelper(this).updateTest(testId, "p");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new timer is started from the secondsLeft saved when the screen paused, because
        // onPause cancelled the old one.
        if (running)
            countDown();
    }

    /** Back goes to the tests of the chapter, as the downloads screen expects from here. */
    @Override
    public void onBackPressed() {
        // The screen's own extras are passed on, so the downloads screen reopens on the same
        // chapter section.
        Intent intent = new Intent(this, EduwizardsContainerV1.class);
        intent.putExtras(getIntent());
        intent.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
        intent.putExtra("flag_section", "yes");
        intent.putExtra("information", "fromQuesScreen");
        intent.putExtra("section_package_name", getIntent().getStringExtra("parent_name"));
        startActivity(intent);
        finish();
    }
}
