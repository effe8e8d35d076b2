/*
 * Collects typed feedback and, on the send button, runs an AsyncTask that requests the feedback
 * address with the text in its query. onCreate must run first, since the task uses the text field
 * and loader found there. The worker thread stores in sent whether the server answered 200.
 * onPostExecute then reads that flag on the main thread to either finish or stay open with an
 * error toast.
 */
package com.caltefen.fitpix.mediavault.ui.feedback;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.caltefen.fitpix.mediavault.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the typed feedback as a GET query parameter and closes the screen once the server took it.
 */
public class FeedbackActivity extends Activity
{

    /**
     * System property naming the feedback server's address; runs and tests point it at the local
     * stand-in on 127.0.0.1.
     */
    public static final String FEEDBACK_SERVER_SETTING = "fitpix.feedback.server";

    /**
     * Its text is read inside doInBackground when the request URL is built.
     */
    private EditText feedback;
    /**
     * Made visible in onPreExecute and hidden again only on failure; on success the activity
     * finishes instead.
     */
    private ProgressBar loader;

    @Override
    protected final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);

        feedback = findViewById(R.id.editText);
        loader = findViewById(R.id.progressBar);
    }

    public final void onClick(final View v)
    {
        // Dispatches on the clicked view's id; views with any other id are ignored.
        if (v.getId() == R.id.button2)
        {
            // The task runs on AsyncTask's thread pool with one parameter. That parameter is the
            // server base, from the fitpix.feedback.server system property or the built-in
            // default, plus the feed-b.php path and a feedback query holding %s.
            new AsyncTask<String, Void, Void>()
            {
                // Written on the worker thread, read in onPostExecute; it stays false when an
                // exception is thrown before the status is read.
                private boolean sent;

                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                protected Void doInBackground(final String... params)
                {
                    HttpURLConnection connection = null;
                    try
                    {
                        // The text is URL-encoded as UTF-8 before it replaces %s, so typing hi
                        // there&x sends feedback=hi+there%26x, and spaces or ampersands cannot
                        // split the query.
                        final URL url = new URL(String.format(params[0],
                                URLEncoder.encode(feedback.getText().toString(), "UTF-8")));
                        connection = (HttpURLConnection) url.openConnection();
                        // getResponseCode below waits for the server's status line, so the result
                        // is known before the task ends.
                        connection.connect();

                        // Any status other than 200, like a failed connection, leaves sent false.
                        sent = connection.getResponseCode() == 200;
                        if (!sent)
                        {
                            Log.e("BACKEND", "Registration fault. Server response:" + connection.getResponseCode());
                        }

                    } catch (final IOException e)
                    {
                        // The error is only printed; sent keeps its false value, so onPostExecute
                        // shows the not-sent toast.
                        e.printStackTrace();
                    } finally
                    {
                        connection.disconnect();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(final Void result)
                {
                    // On failure the screen stays open with the typed text, so it can be sent again.
                    if (!sent)
                    {
                        loader.setVisibility(View.GONE);
                        Toast.makeText(FeedbackActivity.this, R.string.feedback_toast_not_sent, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("BACKEND", "Feedback has been sent");
                    Toast.makeText(FeedbackActivity.this, R.string.feedback_toast_wo_confirm, Toast.LENGTH_SHORT).show();
                    FeedbackActivity.this.finish();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    System.getProperty(FEEDBACK_SERVER_SETTING, "https://feedback.example") + "/feed-b.php?feedback=%s");
        } else if (v.getId() == R.id.closeFeedbackBtn)
        {
            // Closes the screen without sending; a task already started still runs to completion.
            finish();
        }
    }


}
