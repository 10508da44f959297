/*
 * Drives the SendBugs opinion form. Helpers fill both fields, click send, then wait for the alert
 * with the expected title and press its positive button. After that, each test checks what the
 * server got and whether the form is finishing. The crash test instead calls the default
 * uncaught-exception handler that is set once SendBugs starts, and follows the crash screen
 * through to the report it posts.
 */
package ir.melvono.nahjolbalaghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class SendBugsTest extends AppTest {

    SendBugs send(String name, String message) {
        return send(start(SendBugs.class, new Intent(context, SendBugs.class)), name, message);
    }

    /**
     * Returns the form so callers can check its progress dialog and finishing state after
     * answering the alert.
     */
    SendBugs send(SendBugs form, String name, String message) {
        ((EditText) form.findViewById(R.id.EdtName)).setText(name);
        ((EditText) form.findViewById(R.id.EdtTxT)).setText(message);
        form.findViewById(R.id.btnSend).performClick();
        return form;
    }

    /** Waits for the alert titled with that string, then presses its button. */
    void answer(String title) throws Exception {
        // The null check covers the part of the wait before any alert exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(0);
    }

    @Test
    public void opinionReachesTheServerAndTheSuccessAlertClosesTheForm() throws Exception {
        startServer();
        MainActivity main = launch();
        // Consuming the splash intent here makes the next lastStarted call return the form's
        // intent.
        lastStarted(); // the splash
        assertTrue(shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.action_send_message, 0));
        Intent opened = lastStarted();
        assertEquals(SendBugs.class.getName(), opened.getComponent().getClassName());
        SendBugs form = send(start(SendBugs.class, opened), "علی", " نظر من ");
        answer(context.getString(R.string.SendMessage));
        // The server joins name and opinion with ": ", so the message's own leading space becomes
        // a second space and its trailing space stays. This shows the text is sent untrimmed.
        assertEquals("علی:  نظر من ", server.opinions.get(0));
        assertTrue(form.isFinishing());
    }

    @Test
    public void unreachableServerGivesTheFailureAlert() throws Exception {
        // No server is started in this test, so the post cannot succeed.
        SendBugs form = send("علی", "نظر من");
        answer(context.getString(R.string.error));
        assertEquals(context.getString(R.string.failed_Send),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void nameUnderThreeOrMessageUnderSixTrimmedCharactersKeepsTheForm() throws Exception {
        // Trimmed, " عل " has two letters (under three) and " نظرم  " has four (under six), while
        // the other field of each pair passes on its own.
        for (String[] entry : new String[][] {{" عل ", "نظر من"}, {"علی", " نظرم  "}}) {
            SendBugs form = send(entry[0], entry[1]);
            answer("خطا");
            assertNull(form.progressDialog);
            assertFalse(form.isFinishing());
        }
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreenWhichReportsIt() throws Exception {
        startServer();
        // Saved before start because starting SendBugs can replace the process-wide handler; it is
        // restored in finally so later tests do not inherit it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        start(SendBugs.class, new Intent(context, SendBugs.class));
        try {
            // The handler is called directly on the test thread rather than by throwing, so the
            // test keeps running to check the effects.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent crash = lastStarted();
        assertTrue((crash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        FCActivity screen = start(FCActivity.class, crash);
        String text = ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
        // Throwable.toString gives the class name and message, so only that opening of the shown
        // text is fixed.
        assertTrue(text.startsWith("java.lang.IllegalStateException: boom"));
        waitFor(() -> server.crashReports.contains(text));
        screen.findViewById(R.id.btnok).performClick();
        assertTrue(screen.isFinishing());
    }
}
