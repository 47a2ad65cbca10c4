/*
 * Shared setup for the task-tab tests. userWith signs in a unique user, sends one receive request
 * per ad id and waits until every one has succeeded. It then returns a set-up FragmentActivity
 * that hosts the tab. show attaches the fragment at once, and row binds any list position into a
 * holder.
 */
package com.cyrilia.task.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;

import org.robolectric.Robolectric;

import testsupport.SignedIn;

/** A new signed-in user who has received the given tasks, and a task tab hosted as the app hosts it. */
final class TaskLists {
    /**
     * Static helpers only, so there is no instance.
     */
    private TaskLists() {
    }

    static FragmentActivity userWith(String code, int... adIds) {
        // The nanoTime suffix gives each call its own user, so tasks received by other tests do
        // not show up.
        SignedIn.user(code + "-" + System.nanoTime());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-slot array, so the handlers can add to the count; captured locals must be
        // effectively final.
        int[] answered = new int[1];
        for (int adId : adIds) {
            // All requests go out at once, so they may answer in any order; only the count
            // matters.
            AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(adId), new JsonResponseHandler(host, ReceiveTaskResult.class) {
                @Override
                public void onRequestSuccess(BaseResult result) {
                    // Only successful receives count, so a failure leaves the total short and the
                    // wait times out.
                    answered[0] += result.isSuccess() ? 1 : 0;
                }
            });
        }
        // With no ids, the count is already 0 of 0 and the wait ends at once.
        SignedIn.waitFor("the tasks received", () -> answered[0] == adIds.length);
        return host;
    }

    /** The row at a position as the list would show it. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Creating and binding a holder by hand gives a row for any position, even one not laid
        // out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static <F extends Fragment> F show(FragmentActivity host, F fragment) {
        // commitNow adds the fragment synchronously, so its views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
