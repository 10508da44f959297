/*
 * Handles uncaught exceptions by turning the throwable's full stack trace into text and starting
 * FCActivity with it under the "errortxt" extra. It then kills its own process.
 */
package ir.melvono.nahjolbalaghe.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import ir.melvono.nahjolbalaghe.FCActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Opens the crash screen with the stack trace of an uncaught exception, then ends the process.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        Intent intent = new Intent(context, FCActivity.class);
        intent.putExtra("errortxt", stackTrace.toString());
        // Required because the stored context need not be an activity, and starting an activity
        // from any other kind of context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
