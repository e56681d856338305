/*
 * Shows Question items as single-title rows, diffing list updates by question id and rebinding a
 * row when Question.equals reports a change. Binding only writes the question text into the title
 * view; rows have no click handling.
 */
package app.articles2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.model.Question;

import com.evdanix.R;

import ui.ViewInflater;

public class TopicAdapter extends ListAdapter<Question, RecyclerView.ViewHolder> {

    /**
     * The context argument is not stored or used.
     */
    public TopicAdapter(Context context) {
        super(diffCallback);
    }

    public static final DiffUtil.ItemCallback<Question> diffCallback = new DiffUtil.ItemCallback<Question>() {
        // Same item when the ids match
        @Override
        public boolean areItemsTheSame(Question oldItem, Question newItem) {
            // Compares the ids as decimal strings, which matches comparing the ints: 7 and 7 both
            // give "7" and match, 7 and 70 do not.
            return Integer.toString(oldItem.id).equals(Integer.toString(newItem.id));
        }

        @Override
        public boolean areContentsTheSame(Question oldItem, Question newItem) {
            // Depends entirely on how Question implements equals.
            return oldItem.equals(newItem);
        }
    };

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create view
        View view = ViewInflater.inflate(parent, R.layout.question_view_item, parent, false);
        return new TopicViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assign data to the views present inside the viewholder
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        Question question = getCurrentList().get(position);
        // Only the text is bound; no other Question field reaches the row.
        topicViewHolder.title.setText(question.text);
    }


    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public TopicViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.article_item_title);

        }
    }
}
