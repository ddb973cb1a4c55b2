package com.velrivex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.velrivex.json.search.SearchTopicContentList;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics found by the topic search. Picking one keeps its name in selectedTopic (read by the
 * publish screen) and closes the search through closeSearch.
 */
public class TopicsSearchAdapter extends RecyclerView.Adapter<TopicsSearchAdapter.TopicHolder> {
    /**
     * The topic picked last, as "#name#"; the publish screen takes it when told by broadcast.
     */
    public static String selectedTopic;

    private Context context;
    private closeSearch close;
    private List<SearchTopicContentList> contents = new ArrayList<>();

    public interface closeSearch {
        void close();
    }

    public TopicsSearchAdapter(Context context, closeSearch close) {
        this.context = context;
        this.close = close;
    }

    public void setContents(List<SearchTopicContentList> contents) {
        this.contents = new ArrayList<>(contents);
        notifyDataSetChanged();
    }

    public void clean() {
        contents.clear();
        notifyDataSetChanged();
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.topics_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, int position) {
        final SearchTopicContentList topic = contents.get(position);
        holder.name.setText(topic.getTopicname());
        holder.count.setText(topic.getId() == null ? "新话题" : (topic.getViewcount() == null ? 0 : topic.getViewcount()) + "人浏览");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = topic.getTopicname() == null ? "" : topic.getTopicname();
                if (!name.startsWith("#")) {
                    name = "#" + name + "#";
                }
                selectedTopic = name;
                if (close != null) {
                    close.close();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;

        TopicHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.topics_search_item_name);
            count = (TextView) itemView.findViewById(R.id.topics_search_item_count);
        }
    }
}
