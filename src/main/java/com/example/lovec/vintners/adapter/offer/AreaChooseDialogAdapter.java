/*
 * Lists the child areas of a parent area for a chooser dialog. It reads them from the local
 * ORMLite table first and fetches from the server in the background only when nothing is stored.
 * Fetched areas are appended on the UI thread and written to the table, so the next load of that
 * parent is served locally. Tapping a row's card passes its Area to the listener.
 */
package com.example.lovec.vintners.adapter.offer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.json.address.Area;
import com.example.lovec.vintners.json.address.AreaListRest;
import com.example.lovec.vintners.myinterface.OfferRestClient;
import com.example.lovec.vintners.myinterface.Token_;
import com.example.lovec.vintners.sql.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.ormlite.annotations.OrmLiteDao;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class AreaChooseDialogAdapter extends RecyclerView.Adapter<AreaChooseDialogAdapter.ViewHolder>{

    @Pref
    Token_ token;
    /**
     * Filled by loadPid on the caller's thread and by handlResult on the UI thread.
     */
    private List<Area> areas = new LinkedList<>();
    public interface AreaChooseListener {
        void onAreaChoose(Area sub);
    }
    /**
     * Taps are ignored while this is null.
     */
    AreaChooseListener listener;
    @OrmLiteDao(helper = DatabaseHelper.class)
    Dao<Area, Long> areaLongDao;
    @RestService
    OfferRestClient client;



    public AreaChooseListener getListener() {
        return listener;
    }

    public void setListener(AreaChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on a worker thread in the subclass. The pid is sent in its string form with the access
     * token, or an empty string if there is none.
     */
    @Background
    void loadAreaByPid(Long pid){
        // A network or server error is only printed, and the list stays as it is.
        try {
            client.setBearerAuth(token.accessToken().getOr(""));
            AreaListRest areaListRest = client.getArea(pid + "");
            handlResult(areaListRest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void handlResult(AreaListRest content) {
        // A null or not-ok response leaves the list untouched.
        if (content != null && content.isOk()) {
            // Appends rather than replaces, because loadPid cleared the list before this fetch.
            areas.addAll(content.getContent());
            notifyDataSetChanged();
            // Every area now in the list is inserted or updated by id. A row that fails is printed
            // and the loop moves on.
            for (Area area :
                    areas) {
                try {
                    areaLongDao.createOrUpdate(area);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the full-width layout params are set by hand.
        View view = View.inflate(parent.getContext(),R.layout.item_area_dialog_list,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bingArea(areas.get(position));
    }


    @Override
    public long getItemId(int i) {
        // Uses the area's own id rather than its position.
        return areas.get(i).getId();
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public void loadPid(Long pid) {
        // A null pid falls back to 1.
        Long areaPid = pid == null ? 1L:pid;
        // Cleared first so the new level's areas replace the previous level's.
        areas.clear();
        try {
            // Loads the stored areas whose pid column matches. An SQL error is printed and leaves
            // the list empty, which then triggers a fetch.
            areas.addAll(areaLongDao.queryForEq("pid",areaPid));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The server is asked only when nothing is stored. A pid with cached children makes no
        // network call.
        if (areas.isEmpty()){
            loadAreaByPid(areaPid);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Area area;
        private TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The label is android.R.id.text1, but taps are taken from the card1 view.
            textView = (TextView) itemView.findViewById(android.R.id.text1);
            itemView.findViewById(R.id.card1).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both the listener and a bound area are needed; area stays null until the first bind.
            if (listener != null && area != null){
                listener.onAreaChoose(area);
            }
        }

        public void bingArea(Area area) {
            this.area = area;
            // The row shows whatever Area.toString returns.
            textView.setText(area.toString());
        }
    }
}
