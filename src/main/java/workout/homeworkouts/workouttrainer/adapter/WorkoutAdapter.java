/*
 * Shows the home tab's mixed list. getItemViewType maps each WorkoutItem subclass to a TYPE_
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row
 * and attaches the click listener given for that kind. Challenge rows use ChallengeHolder and
 * every other kind uses RowHolder, which copes with layouts that lack any of its three views. The
 * reminder row reads the weekly goal from WorkoutPrefs at bind time, the header formats the
 * current date, and an ad row hosts a container view owned by its AdItem.
 */
package workout.homeworkouts.workouttrainer.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeworkouts.mianfjsjl.R;

import java.util.ArrayList;

import workout.homeworkouts.workouttrainer.adapter.holder.ChallengeHolder;
import workout.homeworkouts.workouttrainer.adapter.holder.WorkoutListeners;
import workout.homeworkouts.workouttrainer.model.AdItem;
import workout.homeworkouts.workouttrainer.model.ChallengeItem;
import workout.homeworkouts.workouttrainer.model.HeaderItem;
import workout.homeworkouts.workouttrainer.model.PlaceholderItem;
import workout.homeworkouts.workouttrainer.model.PlanItem;
import workout.homeworkouts.workouttrainer.model.ReminderItem;
import workout.homeworkouts.workouttrainer.model.SectionItem;
import workout.homeworkouts.workouttrainer.model.WorkoutItem;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * The home tab's rows: one layout per item kind. The header shows today's date, so it is redrawn
 * when the day changes.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view-type ids only; they are not contiguous, and an item that matches no known
     * subclass gets TYPE_PLACEHOLDER.
     */
    public static final int TYPE_CHALLENGE = 2;
    public static final int TYPE_SECTION = 3;
    public static final int TYPE_PLAN = 4;
    public static final int TYPE_REMINDER = 7;
    public static final int TYPE_AD = 8;
    public static final int TYPE_HEADER = 9;
    public static final int TYPE_PLACEHOLDER = 10;

    private final Activity activity;
    /**
     * Not final, because setItems replaces the whole list.
     */
    private ArrayList<WorkoutItem> items;
    private final ChallengeHolder.ChallengeListener challengeListener;
    private final WorkoutListeners.ItemClickListener itemClickListener;
    private final View.OnClickListener planClickListener;
    private final View.OnClickListener reminderClickListener;
    private final View.OnClickListener adClickListener;

    public WorkoutAdapter(Activity activity, ArrayList<WorkoutItem> items,
                          ChallengeHolder.ChallengeListener challengeListener,
                          WorkoutListeners.ItemClickListener itemClickListener,
                          View.OnClickListener planClickListener,
                          View.OnClickListener reminderClickListener,
                          View.OnClickListener adClickListener) {
        this.activity = activity;
        this.items = items;
        this.challengeListener = challengeListener;
        this.itemClickListener = itemClickListener;
        this.planClickListener = planClickListener;
        this.reminderClickListener = reminderClickListener;
        this.adClickListener = adClickListener;
    }

    public ArrayList<WorkoutItem> getItems() {
        return items;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the header's date and the reminder's goal are
     * read again too.
     */
    public void setItems(ArrayList<WorkoutItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The first matching instanceof check wins; anything unmatched, a plain WorkoutItem included,
     * becomes TYPE_PLACEHOLDER.
     */
    @Override
    public int getItemViewType(int position) {
        WorkoutItem item = items.get(position);
        if (item instanceof ChallengeItem) return TYPE_CHALLENGE;
        if (item instanceof SectionItem) return TYPE_SECTION;
        if (item instanceof PlanItem) return TYPE_PLAN;
        if (item instanceof ReminderItem) return TYPE_REMINDER;
        if (item instanceof AdItem) return TYPE_AD;
        if (item instanceof HeaderItem) return TYPE_HEADER;
        return TYPE_PLACEHOLDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_CHALLENGE:
                return new ChallengeHolder(inflater.inflate(R.layout.item_workout_challenge, parent, false), challengeListener);
            case TYPE_SECTION:
                return new RowHolder(inflater.inflate(R.layout.item_workout_section, parent, false));
            case TYPE_PLAN:
                return new RowHolder(inflater.inflate(R.layout.item_workout_plan, parent, false));
            case TYPE_REMINDER:
                return new RowHolder(inflater.inflate(R.layout.item_workout_reminder, parent, false));
            case TYPE_HEADER:
                return new RowHolder(inflater.inflate(R.layout.item_workout_header, parent, false));
            // TYPE_AD and TYPE_PLACEHOLDER both land here: an empty LinearLayout, which for an ad
            // row becomes the parent of the ad container in onBindViewHolder.
            default:
                return new RowHolder(new LinearLayout(activity));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkoutItem item = items.get(position);
        View view = holder.itemView;
        // Placeholder rows match no case below and stay empty.
        switch (getItemViewType(position)) {
            case TYPE_CHALLENGE:
                ((ChallengeHolder) holder).bind((ChallengeItem) item);
                break;
            case TYPE_PLAN:
                ((RowHolder) holder).bind(item.getImgResId(), item.getName(),
                        activity.getString(R.string.x_mins, item.getDuration()));
                // Set on every bind because a recycled view may come from another row; the
                // position is read when the tap happens.
                view.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
                break;
            case TYPE_SECTION:
                ((RowHolder) holder).bind(0, item.getName(), null);
                break;
            case TYPE_REMINDER:
                // A default of 0 means no goal is saved yet and shows the set_weekly_goal prompt
                // instead. SetGoalActivity saves the picked index plus one under this key.
                int goalDays = WorkoutPrefs.getPrefInt(activity, "exercise_goal_days", 0);
                ((RowHolder) holder).bind(0, goalDays > 0 ? activity.getString(R.string.weekly_goal_days, goalDays)
                        : activity.getString(R.string.set_weekly_goal), null);
                view.setOnClickListener(reminderClickListener);
                break;
            case TYPE_HEADER:
                ((RowHolder) holder).bind(0, DateFormat.format("EEEE, MMM d", System.currentTimeMillis()), null);
                view.setOnClickListener(planClickListener);
                break;
            case TYPE_AD:
                // The same container view is reused on every bind. A View can have only one
                // parent, so it is detached from the row that held it before; otherwise addView
                // would throw IllegalStateException.
                LinearLayout container = ((AdItem) item).getAdContainer();
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                ((ViewGroup) view).removeAllViews();
                ((ViewGroup) view).addView(container);
                view.setOnClickListener(adClickListener);
                break;
        }
    }

    /**
     * Shared with RecentWorkoutAdapter. findViewById returns null for views a layout lacks, such
     * as all three in the plain LinearLayout row.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
        }

        /**
         * Null views are skipped, so one bind serves every layout. Callers pass 0 when there is no
         * image, and null when there is no subtitle, which clears it.
         */
        void bind(int imgResId, CharSequence titleText, CharSequence subtitleText) {
            if (image != null) image.setImageResource(imgResId);
            if (title != null) title.setText(titleText);
            if (subtitle != null) subtitle.setText(subtitleText);
        }
    }
}
