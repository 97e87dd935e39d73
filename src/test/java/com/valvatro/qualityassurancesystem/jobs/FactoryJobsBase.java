/*
 * Helpers for the factory-audit job tests. They find a role's tab fragments anywhere in the
 * fragment tree, read and click the rows of those fragments' lists, reach the dialog shown last,
 * and read a report back from the stub server. Reading and clicking rows go through
 * InspectorJobsTest, which lays a list out tall enough to bind every row a user could scroll to.
 * All waiting goes through waitFor and idle from the base class. Clicks always end with idle, so
 * the click's effects have run before the test looks again.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryReportBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetAuditFactoryReportListImpl;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Steps the factory-audit job tests share: the lists of a role's tab fragments, their rows, the dialogs. */
abstract class FactoryJobsBase extends CommonJobsBase
{
    /** The shown fragments of this type, searched through the child fragments too. */
    static <F extends Fragment> List<F> fragments(FragmentActivity a, Class<F> type)
    {
        // The search starts at the activity's top fragment manager and recurses, so matches come
        // in depth-first order, each parent before its own children.
        List<F> out = new ArrayList<>();
        collect(a.getSupportFragmentManager(), type, out);
        return out;
    }

    /**
     * Unchecked only in name: the cast below runs after isInstance has checked the type, so it
     * can't fail.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> void collect(FragmentManager fm, Class<F> type, List<F> out)
    {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                out.add((F) f);
            }
            // Only fragments that have a view are searched into, so child fragments of a fragment
            // without a view are not found.
            if (f.getView() != null) {
                collect(f.getChildFragmentManager(), type, out);
            }
        }
    }

    /**
     * Every tab fragment is expected to hold its list under the id rcv_view; if the fragment's
     * view isn't created yet, getView is null and this throws a NullPointerException.
     */
    static RecyclerView list(Fragment f)
    {
        return f.getView().findViewById(com.valvatro.qualityassurancesystem.R.id.rcv_view);
    }

    static void waitRows(RecyclerView rv, int atLeast)
    {
        // Counts the adapter's items, not the laid-out rows, so rows beyond the screen count too;
        // a list whose adapter isn't set yet simply keeps the wait going.
        waitFor(atLeast + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast);
    }

    /** The texts of all rows of a list, laid out as far as a user scrolls. */
    static List<List<String>> allRows(RecyclerView rv)
    {
        return InspectorJobsTest.rowTexts(rv);
    }

    /**
     * True on the first cell whose text contains the given text, so a search for "700" also
     * matches a row showing "7001".
     */
    static boolean hasRow(RecyclerView rv, String text)
    {
        for (List<String> r : allRows(rv)) {
            for (String t : r) {
                if (t.contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(RecyclerView rv, String text)
    {
        // rowWith waits for the row to arrive before this looks inside it for a view that takes
        // clicks.
        View row = InspectorJobsTest.rowWith(rv, text);
        View c = clickable(row);
        assertNotNull("nothing to click in the row " + text, c);
        c.performClick();
        idle();
    }

    /**
     * Depth-first: the view itself if it has a click listener, else the first descendant that has
     * one; null when none has one, which the caller turns into an assertion failure.
     */
    private static View clickable(View v)
    {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    static void click(View v)
    {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    /**
     * Only the dialog shown last is looked at, so a dialog still open behind it is never returned.
     */
    static Dialog dialog()
    {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", d != null && d.isShowing());
        return d;
    }

    /** A report of the factory-audit list as the stand-in has stored it, read through the app's own list call. */
    static AuditFactoryReportBean.DataBean.ListBean storedReport(String plantId, String reportId)
    {
        // Asks for the first page of at most 20 reports of the plant; a report that is not among
        // those 20 is not found and the method throws.
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantId", plantId);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        AuditFactoryReportBean b = InspectorJobsTest.answer(cb -> new GetAuditFactoryReportListImpl("t").getAuditFactoryReportList(map, cb));
        // Reports are matched by their id with equals, so the id must be given exactly as the list
        // answer holds it.
        for (AuditFactoryReportBean.DataBean.ListBean r : b.getData().getList()) {
            if (reportId.equals(r.getReportId())) {
                return r;
            }
        }
        throw new AssertionError("no report " + reportId);
    }
}
