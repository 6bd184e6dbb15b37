/*
 * Binds a list of WorkoutItem to cards inflated from item_recent_workout, reusing
 * WorkoutAdapter.RowHolder for the image, name and duration. Taps reach an OnRecentClickListener
 * as adapter positions, which the caller can map back to an item with getItem. The caller's list
 * is kept by reference, so changes to it show only after the caller notifies the adapter.
 */
package workout.homeworkouts.workouttrainer.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.homeworkouts.mianfjsjl.R;

import java.util.ArrayList;

import workout.homeworkouts.workouttrainer.adapter.recent.RecentWorkoutCallbacks.OnRecentClickListener;
import workout.homeworkouts.workouttrainer.model.WorkoutItem;

/**
 * The recent workouts as cards; a tap reports the card's position.
 */
public class RecentWorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.RowHolder> {
    private final Activity activity;
    private final ArrayList<WorkoutItem> items;
    private final OnRecentClickListener listener;

    public RecentWorkoutAdapter(Activity activity, ArrayList<WorkoutItem> items, OnRecentClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public WorkoutItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WorkoutAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkoutAdapter.RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_recent_workout, parent, false));
    }

    @Override
    public void onBindViewHolder(final WorkoutAdapter.RowHolder holder, int position) {
        WorkoutItem item = items.get(position);
        // A null or empty duration leaves the subtitle blank instead of an x_mins text with
        // nothing in it.
        holder.bind(item.getImgResId(), item.getName(),
                TextUtils.isEmpty(item.getDuration()) ? null : activity.getString(R.string.x_mins, item.getDuration()));
        // The position is read at tap time rather than at bind, so it stays right after rows move;
        // it is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }
}
