/*
 * Holds the views of the week challenge row and fills them from a ChallengeItem: image, title,
 * subtitle and intro text. The click listener is attached once in the constructor, because a tap
 * means the same thing whatever item is bound. It calls onChallengeClick with no position.
 */
package workout.homeworkouts.workouttrainer.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.model.ChallengeItem;

/**
 * The week challenge row; a tap goes to the ChallengeListener.
 */
public class ChallengeHolder extends RecyclerView.ViewHolder {

    /**
     * WorkoutAdapter receives this and passes it unchanged to each holder it creates.
     */
    public interface ChallengeListener {
        void onChallengeClick();
    }

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final TextView intro;

    public ChallengeHolder(View itemView, final ChallengeListener listener) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        subtitle = itemView.findViewById(R.id.subtitle);
        intro = itemView.findViewById(R.id.intro);
        itemView.setOnClickListener(v -> listener.onChallengeClick());
    }

    /**
     * All four views must exist in the layout: unlike RowHolder.bind, nothing here checks for
     * null.
     */
    public void bind(ChallengeItem item) {
        image.setImageResource(item.getImgResId());
        title.setText(item.getName());
        subtitle.setText(item.getSubtitle());
        intro.setText(item.getIntro());
    }
}
