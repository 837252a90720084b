/*
 * Robolectric tests that walk the app from the home tab's class list to a class's subjects, then
 * to a subject's chapters and a chapter's exercises, and check the texts each screen shows. setUp
 * prepares the app and a backend, and tearDown stops that backend after every test, including one
 * that fails. The helpers subjectsOfClass and open can be chained. Each clicks a view on the
 * current activity, takes the activity that click started from Screens.next, and passes
 * Screens.waitFor a condition for loaded content before returning it.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.sytario.android.eduwizardsncert.activity.EduwizardsContainerV1;
import com.sytario.android.eduwizardsncert.activity.MyTestDetailsActivity;
import com.sytario.android.eduwizardsncert.activity.SubjectSectionLayerList;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

/** A class's subjects, a subject's chapters and a chapter's exercises, from the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {
    /**
     * Kept in a field so that tearDown can stop the backend that setUp started for this test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Screens.installedAsOnADevice();
        backend = Screens.backend();
        Screens.loggedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the class tile at position on the home tab: the subject list, once the backend answered. */
    static Activity subjectsOfClass(int position) throws Exception {
        Activity home = Screens.launch();
        RecyclerView classes = home.findViewById(R.id.subject_recycler_view);
        // RecyclerView only binds a row during a layout pass, and findViewHolderForAdapterPosition
        // returns null for an unbound row. The scroll and the wait on the next line are therefore
        // needed before the holder's itemView can be clicked without a NullPointerException.
        classes.scrollToPosition(position);
        Screens.waitFor(() -> classes.findViewHolderForAdapterPosition(position) != null);
        classes.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity subjects = Screens.next(home);
        // Either tile counts as a loaded screen, because class VI shows Hindi and class XII shows
        // Chemistry (see aClassShowsItsOwnSubjectsOnly). One condition thus covers both kinds of
        // class.
        Screens.waitFor(() -> subjects.findViewById(R.id.sub_hindi).isShown() || subjects.findViewById(R.id.sub_chem).isShown());
        return subjects;
    }

    /**
     * tile is a subject tile's view id on the subjects screen. The && checks that the list exists
     * before casting it, because findViewById gives null until the next screen has inflated its
     * list, and calling getCount on that null would throw.
     */
    static Activity open(Activity from, int tile) throws Exception {
        from.findViewById(tile).performClick();
        Activity next = Screens.next(from);
        Screens.waitFor(() -> next.findViewById(android.R.id.list) != null && ((ListView) next.findViewById(android.R.id.list)).getCount() > 0);
        return next;
    }

    @Test
    public void aClassShowsItsOwnSubjectsOnly() throws Exception {
        // Adapter position 0 is taken as class VI and 6 as class XII. The assertFalse lines name
        // subjects of other classes, so a screen that lists every subject for every class fails.
        List<String> six = Screens.texts(subjectsOfClass(0));
        assertTrue(six.containsAll(List.of("Science", "Mathematics", "English", "Hindi", "Sanskrit", "Social Studies", "16 Chapters")));
        assertFalse(six.contains("Chemistry") || six.contains("Accountancy-II") || six.contains("History"));

        List<String> twelve = Screens.texts(subjectsOfClass(6));
        assertTrue(twelve.containsAll(List.of("Physics", "Chemistry", "Biology", "Mathematics", "16 Chapters")));
        assertFalse(twelve.contains("Hindi") || twelve.contains("English") || twelve.contains("Psychology"));
    }

    @Test
    public void offlineOnAFirstVisitTheSubjectsStillShow() throws Exception {
        // Screens.offline() runs before any subjects screen has been opened in this test, so the
        // texts checked below come from a first visit.
        Screens.offline();
        Activity subjects = subjectsOfClass(0);
        assertTrue(Screens.texts(subjects).containsAll(List.of("Select a Subject", "Mathematics", "Science")));
    }

    @Test
    public void mathematicsShowsItsChaptersAndAChapterItsExercisesAndBackReturns() throws Exception {
        Activity chapters = open(subjectsOfClass(0), R.id.sub_math);
        assertTrue(chapters instanceof EduwizardsContainerV1);
        assertTrue(Screens.texts(chapters).containsAll(List.of("Class VI Maths", "Knowing Our Numbers", "2 Exercises", "Playing with Numbers", "Chapter test: tap to download")));

        ListView list = chapters.findViewById(android.R.id.list);
        // performItemClick(view, position, id) goes through the list's OnItemClickListener the
        // same way a tap does. getChildAt(0) is the first visible row, and that row is position 0
        // only because the list has not been scrolled.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity exercises = Screens.next(chapters);
        Screens.waitFor(() -> ((ListView) exercises.findViewById(android.R.id.list)).getCount() > 0);
        assertTrue(exercises instanceof MyTestDetailsActivity);
        assertTrue(Screens.texts(exercises).containsAll(List.of("Knowing Our Numbers", "Exercise 1.1", "Exercise 1.2")));
        // Whole Numbers is another chapter's title (it is listed on the chapters screen after
        // going back). Its absence shows that only the clicked chapter's exercises are listed.
        assertFalse(Screens.texts(exercises).contains("Whole Numbers"));

        exercises.onBackPressed();
        // The back press is followed by Screens.next, and the list is waited for again. Returning
        // is therefore checked as a newly started EduwizardsContainerV1, not as the earlier
        // chapters object.
        Activity back = Screens.next(exercises);
        Screens.waitFor(() -> ((ListView) back.findViewById(android.R.id.list)).getCount() > 0);
        assertTrue(back instanceof EduwizardsContainerV1);
        assertTrue(Screens.texts(back).containsAll(List.of("Class VI Maths", "Knowing Our Numbers", "Whole Numbers", "Playing with Numbers")));
    }

    @Test
    public void physicsOfClassXIShowsItsPartsAndAPartOpensItsChapters() throws Exception {
        // Position 5 is class XI, going by the Physics Class XI header asserted below. The physics
        // tile leads to a grid of parts rather than a ListView, so open() and its list wait are
        // not used here.
        Activity subjects = subjectsOfClass(5);
        subjects.findViewById(R.id.sub_phy).performClick();
        Activity parts = Screens.next(subjects);
        assertTrue(parts instanceof SubjectSectionLayerList);
        assertTrue(Screens.texts(parts).containsAll(List.of("Physics Class XI", "Part 1", "SECTION A", "Part 2", "SECTION B")));

        // The grid is taken as the first child of the activity's content frame, so this depends on
        // the parts screen's root view being a GridView. Position 1 is the second part, whose
        // chapters are asserted below.
        GridView partsGrid = (GridView) ((ViewGroup) parts.findViewById(android.R.id.content)).getChildAt(0);
        partsGrid.performItemClick(partsGrid.getChildAt(1), 1, 0);
        Activity chapters = Screens.next(parts);
        Screens.waitFor(() -> chapters.findViewById(android.R.id.list) != null && ((ListView) chapters.findViewById(android.R.id.list)).getCount() > 0);
        assertTrue(Screens.texts(chapters).containsAll(List.of("Mechanical Properties of Solids", "Thermal Properties of Matter")));
    }
}
